/*
 * Activity base adding startActivity(Class), which opens that activity by explicit intent.
 */
package com.sw.basiclib.base

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }
}
