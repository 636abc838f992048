/*
 * The app's main screen: it binds activity_main, uses the plain BaseViewModel and hands the tab
 * layout and pager to MainTabHelper. If the device looks like an emulator or has ADB on, it shows
 * EmulatorDialog, and confirming that dialog finishes this activity.
 */
package com.sw.chatgpt.core.main

import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.utils.EmulatorUtil
import com.sw.chatgpt.R
import com.sw.chatgpt.core.emulator.EmulatorDialog
import com.sw.chatgpt.core.main.tab.MainTabHelper
import com.sw.chatgpt.databinding.ActivityMainBinding

class MainActivity : BaseMvvmActivity<ActivityMainBinding, BaseViewModel>() {

    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    override fun initIntentData() {
    }

    override fun initData() {
    }

    override fun initView() {
        // binding is ready here because BaseMvvmActivity binds before setUp calls initView.
        MainTabHelper(this).init(binding.tabLayout, binding.viewPager)
        // Either condition is enough, so a real device with USB debugging on also gets the dialog.
        if (EmulatorUtil.isEmulator() || EmulatorUtil.enableAdb(this)) {
            // Tests find the dialog by the tag given to show.
            EmulatorDialog().setListener(object : EmulatorDialog.Listener {
                override fun onConfirm() {
                    finish()
                }
            }).show(supportFragmentManager, "EmulatorDialog")
        }
    }

    override fun initListener() {
    }

    override fun initResume() {
    }
}
