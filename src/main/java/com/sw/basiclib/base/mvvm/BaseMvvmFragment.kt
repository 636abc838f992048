/*
 * Fragment base that binds the layout in onCreateView. In onViewCreated it gets the view model,
 * runs setUp and then initResponseListener; initListener waits for a later resume. Each view's
 * setUp registers with EventBus and is paired with tearDown in onDestroyView, so a fragment whose
 * view is rebuilt registers only once at a time.
 */
package com.sw.basiclib.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sw.basiclib.base.BaseFragment

abstract class BaseMvvmFragment<VB : Any, VM : BaseViewModel> : BaseFragment(), MvvmView {

    lateinit var binding: VB
    lateinit var viewModel: VM
    private var listenerSet = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayout(), container, false)
        binding = bindingOf(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, not its view, so its data outlives a destroyed
        // and rebuilt view.
        viewModel = viewModelOf(this)
        setUp()
        initResponseListener()
    }

    // initListener waits for the first resume, when listeners can look views up through the activity.
    override fun onResume() {
        super.onResume()
        if (!listenerSet) {
            listenerSet = true
            initListener()
        }
        initResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is reset so the next view's first resume wires listeners onto the new views.
        listenerSet = false
        tearDown()
    }
}
