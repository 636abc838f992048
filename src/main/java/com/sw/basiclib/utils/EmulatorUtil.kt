package com.sw.basiclib.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

object EmulatorUtil {

    fun enableAdb(context: Context?): Boolean {
        return context != null && Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
    }

    // The build properties that the stock emulators report.
    fun isEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.contains("sdk_gphone")
    }
}
