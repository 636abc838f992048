/*
 * Base for two-button dialogs on dialog_confirm; subclasses decide in onChoose what each answer
 * does. initView fills the three text views by position and wires both buttons through
 * OnFastClickListener. A tap dismisses the dialog first, then calls onChoose.
 */
package com.sw.chatgpt.core.setting.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.listener.OnFastClickListener

// texts: the question, the cancel label and the confirm label; L: the listener that the choice goes to.
abstract class ConfirmDialog<L>(private vararg val texts: String) : BaseDialogFragment() {

    protected var mListener: L? = null

    /**
     * Returns this so that setListener can be chained before show.
     */
    fun setListener(listener: L): ConfirmDialog<L> {
        mListener = listener
        return this
    }

    /**
     * Receives true for the confirm button and false for cancel.
     */
    abstract fun onChoose(confirm: Boolean)

    override fun getLayout(): Int {
        return R.layout.dialog_confirm
    }

    override fun initView() {
        val ids = intArrayOf(R.id.tv_content, R.id.tv_cancel, R.id.tv_confirm)
        // texts is indexed 0 to 2, so a subclass passing fewer than three texts makes this throw.
        ids.forEachIndexed { i, id -> requireView().findViewById<TextView>(id).text = texts[i] }
        // drop(1) skips the content view, so only cancel and confirm react to taps.
        for (id in ids.drop(1)) {
            requireView().findViewById<TextView>(id).setOnClickListener(object : OnFastClickListener() {
                override fun onViewClick(view: View) {
                    dismissAllowingStateLoss()
                    onChoose(view.id == R.id.tv_confirm)
                }
            })
        }
    }
}
