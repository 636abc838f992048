package com.sw.basiclib.base.mvvm

// The steps of BaseMvvmActivity and BaseMvvmFragment, run in the order declared; initResume on each resume.
interface MvvmView {

    fun getLayout(): Int

    fun useEventBus(): Boolean {
        return false
    }

    fun initIntentData()

    fun initData()

    fun initView()

    fun initListener()

    fun initResume()

    fun initResponseListener() {
    }
}
