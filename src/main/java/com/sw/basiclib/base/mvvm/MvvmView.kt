package com.sw.basiclib.base.mvvm

/**
 * The steps that BaseMvvmActivity and BaseMvvmFragment run, in the order initIntentData, initData,
 * initView, initListener; initResume on every resume.
 */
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
