/*
 * Shows the app's label and its installed version name, centred in a TextView built in code
 * instead of a layout. The version comes from this package's own PackageInfo.
 */
package com.sw.chatgpt.core.setting

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.utils.AppInfoUtils

class AboutUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "${AppInfoUtils.getAppName(this@AboutUsActivity)}\n版本 $version"
        })
    }
}
