/*
 * Presents AI creation categories as a vertical tab list paired with a ViewPager2 holding one page
 * per category. initData requests the types from the view model. The observer in
 * initResponseListener passes every non-null result to setViewPager, which fills both widgets from
 * one list so their indices line up. Tab clicks switch pages, and the page callback updates the
 * highlighted tab and scrolls it into view. The title bar opens the creation record and search
 * screens.
 */
package com.sw.chatgpt.core.main.create

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateRecordActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.create.tab.CreateTabAdapter
import com.sw.chatgpt.core.main.create.tab.CreateVerticalTabAdapter
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.databinding.FragmentCreateBinding
import com.sw.chatgpt.listener.OnFastClickListener

class CreateFragment() : BaseMvvmFragment<FragmentCreateBinding, CreateViewModel>() {

    override fun getLayout(): Int {
        return R.layout.fragment_create
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initIntentData() {
    }

    override fun initData() {
        viewModel.getAICreateTypes()
    }

    override fun initView() {
        //在沉浸模式下 沉浸式将状态栏
        StatusBarHelper.initFragmentStatusBar(
            requireActivity() as BaseActivity,
            binding.clChatTitle
        )
    }

    override fun initListener() {
        //创作记录
        binding.tvCreateMy.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CreateRecordActivity::class.java)
            }
        })
        //搜索
        binding.tvSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
    }

    override fun initResume() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        //AI创作：类别
        viewModel.getAICreateTypeResult.observe(this) { bean ->
            bean?.let { data ->
                setViewPager(bean.list)
            }
        }

    }

    /**
     * This receives any non-null result, empty lists included, because the observer does no size
     * check.
     */
    private fun setViewPager(list: MutableList<CreateTypeBean.Item>) {
        // This is the only empty check on this path; it keeps offscreenPageLimit from being set to
        // 0, which ViewPager2 rejects with an exception.
        if (list.isEmpty()) {
            return
        }
        //垂直的yab
        binding.rvTab.layoutManager = LinearLayoutManager(requireContext())
        // The tab adapter and the pager adapter share this list, so tab n always maps to page n.
        val verticalTabAdapter = CreateVerticalTabAdapter(list)
        binding.rvTab.adapter = verticalTabAdapter

        //viewpager2
        binding.viewPagerCreate.offscreenPageLimit = list.size
        //禁止滑动，手动点击切换
        binding.viewPagerCreate.isUserInputEnabled = false
        // With user swiping turned off above, only setCurrentItem from a tab click moves this
        // pager.
        binding.viewPagerCreate.adapter = CreateTabAdapter(requireActivity(), list, false)
        binding.viewPagerCreate.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                verticalTabAdapter.setCheck(position)
                //tabLayout滚动
                binding.rvTab.post(Runnable {
                    if (binding.rvTab != null) {
                        // This is posted so it runs after pending layout work on the tab list
                        // instead of inside the page callback.
                        binding.rvTab.smoothScrollToPosition(position)
                    }
                })
            }
        })

        //点击tab 只能手动切换
        verticalTabAdapter.setOnItemClickListener { adapter, _, position ->
            verticalTabAdapter.setCheck(position)
            // Clicking the already-current tab fires no onPageSelected, so the setCheck just above
            // covers that case; for other tabs the callback sets the same check again.
            binding.viewPagerCreate.setCurrentItem(position)
            //tabLayout滚动
            binding.rvTab.post(Runnable {
                if (binding.rvTab != null) {
                    binding.rvTab.smoothScrollToPosition(position)
                }
            })
        }
    }
}
