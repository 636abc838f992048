/*
 * Device checks that MainActivity combines. enableAdb reads the global ADB setting, treats a
 * missing setting as off and returns false for a null context. isEmulator matches the build
 * fingerprint or hardware name.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

object EmulatorUtil {

    fun enableAdb(context: Context?): Boolean {
        return context != null && Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
    }

    fun isEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
    }
}
