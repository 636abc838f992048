package com.sw.basiclib.base

import android.app.Application
import com.silas.toast.ToastUtil

// Gives the static helpers (SpUser, SpVoice, ToastUtil) the application context.
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first in onCreate; reading the lateinit instance before this line throws.
        instance = this
        ToastUtil.init(this)
    }

    companion object {
        lateinit var instance: Application
    }
}
