package com.sw.chatgpt.core.setting.dialog

import com.sw.chatgpt.interface_.SingleListener

class ClearCacheDialog : ConfirmDialog("确定清理缓存吗？", "取消", "确定") {

    private var mListener: SingleListener? = null

    fun setListener(listener: SingleListener): ClearCacheDialog {
        mListener = listener
        return this
    }

    override fun onChoose(confirm: Boolean) {
        if (confirm) {
            mListener?.onConfirm()
        }
    }
}
