/*
 * A fixed-size dialog, 0.8 of the window width, whose overrides return false for back, cancel and
 * outside touch, so it closes only through its confirm button. initView swaps in a different tip
 * when ADB debugging is on and wires two fast-click buttons. Confirm dismisses the dialog and then
 * notifies the registered listener. Customer service opens a support session labelled with the app
 * name and the stored user's name, membership status and id.
 */
package com.sw.chatgpt.core.emulator

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.EmulatorUtil
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.listener.OnFastClickListener

class EmulatorDialog : BaseDialogFragment() {

    private var mListener: Listener? = null
    /**
     * Returns the dialog itself, so the listener can be set in the same chain that creates and
     * shows it.
     */
    fun setListener(listener: Listener): EmulatorDialog {
        mListener = listener
        return this
    }
    override fun isFullWindow(): Boolean {
        return false
    }

    override fun getCanBack(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.dialog_emulator
    }

    override fun setWidth(): Float {
        return 0.8f
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initView() {
        // The tip is replaced only when enableAdb reports true; otherwise the layout's own text
        // stays.
        if (EmulatorUtil.enableAdb(activity)) {
            requireView().findViewById<TextView>(R.id.tv_tip).text = "请关闭USB调试模式后使用"
        }
        requireView().findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener(object : OnFastClickListener() {
                override fun onViewClick(view: View) {
                    // The dialog is dismissed before the callback runs, and state loss is allowed,
                    // so dismissing after the host's state was saved does not throw.
                    dismissAllowingStateLoss()
                    mListener?.onConfirm()
                }
            })
        requireView().findViewById<TextView>(R.id.tv_customer_service)
            .setOnClickListener(object : OnFastClickListener() {
                override fun onViewClick(view: View) {
                    // The label joins app name, user name, status and user id with colons: status
                    // 1 becomes non-member, 2 becomes member and any other value becomes lifetime
                    // member. The user id is also passed on its own as the last argument.
                    ChatCustomerServerHelper().startServer(
                        ConfigManager.getInstance().KF_ACCESS_ID,
                        "${AppInfoUtils.getAppName(requireContext())}:${SpUser.getUserInfo().name}:${if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员"}:${SpUser.getUserInfo().userId}",
                        "${SpUser.getUserInfo().userId}"
                    )
                }

            })
    }

    override fun initListener() {

    }

    override fun initResponseListener() {

    }

    interface Listener {
        fun onConfirm()
    }

}
