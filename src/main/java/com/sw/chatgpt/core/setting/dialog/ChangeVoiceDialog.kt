/*
 * Voice picker built on ConfirmDialog: the confirm button saves true through SpVoice, cancel saves
 * false, and the listener gets the same value.
 */
package com.sw.chatgpt.core.setting.dialog

import com.sw.chatgpt.chache.SpVoice
import com.sw.chatgpt.interface_.SingleParameterListener

class ChangeVoiceDialog : ConfirmDialog<SingleParameterListener<Boolean>>("选择声音", "女声", "男声") {

    override fun onChoose(confirm: Boolean) {
        SpVoice.setVoice(confirm)
        mListener?.onConfirm(confirm)
    }
}
