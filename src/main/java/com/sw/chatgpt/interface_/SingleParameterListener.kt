/*
 * Callback whose confirm passes one value; ChangeVoiceDialog passes the chosen Boolean.
 */
package com.sw.chatgpt.interface_

interface SingleParameterListener<T> {
    fun onConfirm(t: T)
}
