/*
 * Asks whether to share the app. Confirming opens the system chooser with a plain-text message
 * that names the app, then notifies the listener. Cancel does nothing further.
 */
package com.sw.chatgpt.core.share

import android.content.Intent
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.core.setting.dialog.ConfirmDialog
import com.sw.chatgpt.interface_.SingleListener

class ShareDialog : ConfirmDialog<SingleListener>("把应用分享给好友", "取消", "分享") {

    override fun onChoose(confirm: Boolean) {
        if (confirm) {
            val text = "我在用「${AppInfoUtils.getAppName(requireContext())}」，快来试试！"
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, "分享到"))
            mListener?.onConfirm()
        }
    }
}
