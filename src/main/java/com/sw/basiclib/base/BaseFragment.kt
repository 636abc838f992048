/*
 * Fragment base adding startActivity(Class); requireContext throws when the fragment is not
 * attached.
 */
package com.sw.basiclib.base

import android.content.Intent
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(requireContext(), cls))
    }
}
