// Stand-in for the toast library that the app calls: a plain Toast.
package com.silas.toast

import android.content.Context
import android.widget.Toast

object ToastUtil {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun show(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
