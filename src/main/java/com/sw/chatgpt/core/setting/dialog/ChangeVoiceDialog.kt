package com.sw.chatgpt.core.setting.dialog

import com.sw.chatgpt.chache.SpVoice
import com.sw.chatgpt.interface_.SingleParameterListener

class ChangeVoiceDialog : ConfirmDialog("选择声音", "女声", "男声") {

    private var mListener: SingleParameterListener<Boolean>? = null

    fun setListener(listener: SingleParameterListener<Boolean>): ChangeVoiceDialog {
        mListener = listener
        return this
    }

    override fun onChoose(confirm: Boolean) {
        SpVoice.setVoice(confirm)
        mListener?.onConfirm(confirm)
    }
}
