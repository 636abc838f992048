/*
 * Base for the app's dialogs: a subclass gives the layout and view setup, and may override hooks
 * for width, full window, the back key and cancelling. onCreateDialog reads the cancel hooks once
 * per dialog. onViewCreated runs initView, initListener and initResponseListener in that order.
 * onStart sizes the window on every start.
 */
package com.sw.basiclib.base

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayout(): Int

    open fun isFullWindow(): Boolean {
        return false
    }

    open fun setWidth(): Float {
        return 0.8f
    }

    open fun getCanBack(): Boolean {
        return true
    }

    open fun setCancelable(): Boolean {
        return true
    }

    open fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    abstract fun initView()

    open fun initListener() {
    }

    open fun initResponseListener() {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = setCancelable()
        dialog.setCanceledOnTouchOutside(setCanceledOnTouchOutside())
        if (!getCanBack()) {
            // Returning true for KEYCODE_BACK consumes that key, so back never closes the dialog;
            // other keys pass through.
            dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initResponseListener()
    }

    override fun onStart() {
        super.onStart()
        val full = ViewGroup.LayoutParams.MATCH_PARENT
        // Width is screen width times setWidth(), e.g. 1080 px × 0.8 = 864 px, and the height
        // wraps the content; a full window fills both ways. The safe calls skip sizing if there is
        // no window.
        dialog?.window?.setLayout(
            if (isFullWindow()) full else (resources.displayMetrics.widthPixels * setWidth()).toInt(),
            if (isFullWindow()) full else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
