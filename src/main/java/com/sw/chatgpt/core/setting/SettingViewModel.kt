/*
 * deleteAll recursively deletes everything in the activity's cache directory, then sets true. If
 * the directory cannot be listed, nothing is deleted and the result is still true.
 */
package com.sw.chatgpt.core.setting

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel

class SettingViewModel : BaseViewModel() {

    val deleteAllResult = MutableLiveData<Boolean>()

    fun deleteAll(activity: Activity) {
        activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        deleteAllResult.value = true
    }
}
