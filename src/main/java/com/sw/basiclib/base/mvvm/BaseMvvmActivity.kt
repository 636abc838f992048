/*
 * Activity base that inflates getLayout, binds it through its first type argument, gets its second
 * as the view model, then runs MvvmView's steps. On destroy, tearDown unregisters from EventBus.
 */
package com.sw.basiclib.base.mvvm

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity

abstract class BaseMvvmActivity<VB : Any, VM : BaseViewModel> : BaseActivity(), MvvmView {

    lateinit var binding: VB
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(getLayout(), null)
        binding = bindingOf(this, view)
        setContentView(view)
        viewModel = viewModelOf(this)
        // binding and viewModel are set before setUp, because subclasses' initView reads binding.
        setUp()
        initListener()
        initResponseListener()
    }

    override fun onResume() {
        super.onResume()
        initResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        tearDown()
    }
}
