package com.sw.chatgpt.chache

import android.content.Context
import com.sw.basiclib.base.BaseApplication

// The answer voice: true is male, false female.
object SpVoice {

    private val sp get() = BaseApplication.instance.getSharedPreferences("voice", Context.MODE_PRIVATE)

    /**
     * Male until setVoice stores a choice; apply writes to disk asynchronously.
     */
    fun getVoice(): Boolean = sp.getBoolean("male", true)

    fun setVoice(male: Boolean) {
        sp.edit().putBoolean("male", male).apply()
    }
}
