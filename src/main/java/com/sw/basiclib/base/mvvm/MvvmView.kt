package com.sw.basiclib.base.mvvm

import org.greenrobot.eventbus.EventBus

// The steps of BaseMvvmActivity and BaseMvvmFragment: setUp, then initListener and initResponseListener;
// initResume on each resume.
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

    // Registers with EventBus when asked, then runs the steps up to initView.
    fun setUp() {
        if (useEventBus()) {
            // EventBus register throws if the class has no @Subscribe method, so return true only
            // when there is one.
            EventBus.getDefault().register(this)
        }
        initIntentData()
        initData()
        initView()
    }

    /**
     * Must pair with setUp's register; both sides read useEventBus, so its answer must not change.
     */
    fun tearDown() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }
}
