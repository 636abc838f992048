/*
 * Asks before clearing the cache; only confirm reaches the listener, and cancel just closes the
 * dialog.
 */
package com.sw.chatgpt.core.setting.dialog

import com.sw.chatgpt.interface_.SingleListener

class ClearCacheDialog : ConfirmDialog<SingleListener>("确定清理缓存吗？", "取消", "确定") {

    override fun onChoose(confirm: Boolean) {
        if (confirm) {
            mListener?.onConfirm()
        }
    }
}
