/*
 * Shows a dialog in the fragment's child manager, tagged with the dialog's simple class name.
 */
package com.sw.chatgpt.util

import androidx.fragment.app.Fragment
import com.sw.basiclib.base.BaseDialogFragment

object DialogHelper {

    fun show(fragment: Fragment, dialog: BaseDialogFragment) {
        dialog.show(fragment.childFragmentManager, dialog.javaClass.simpleName)
    }
}
