/*
 * Shows AI assistant categories as a vertical tab list beside a ViewPager2 with one page per
 * category. initData requests the types, and the observer in initResponseListener passes a
 * non-empty list to setViewPager, which builds both adapters from it. Tab clicks move the pager.
 * The pager's page callback then keeps the tab highlight and scroll position in step. The title
 * bar opens the character list and search screens.
 */
package com.sw.chatgpt.core.main.assistant

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.character.CharacterListActivity
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.core.main.assistant.tab.AssistanTabAdapter
import com.sw.chatgpt.core.main.assistant.tab.AssistanVerticalTabAdapter
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.databinding.FragmentAssistantBinding
import com.sw.chatgpt.listener.OnFastClickListener

class AssistantFragment() : BaseMvvmFragment<FragmentAssistantBinding, AssistantViewModel>() {

    override fun getLayout(): Int {
        return R.layout.fragment_assistant
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initIntentData() {
    }

    override fun initData() {
        viewModel.getAIAssistTypes()
    }

    override fun initView() {
        //在沉浸模式下 沉浸将状态栏
        StatusBarHelper.initFragmentStatusBar(
            requireActivity() as BaseActivity,
            binding.clChatTitle
        )
    }

    override fun initListener() {
        //角色列表
        binding.tvAssistantDefinitionCharacter.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CharacterListActivity::class.java)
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
        // Null results and empty lists are ignored, so a failed or empty fetch leaves both the
        // tabs and the pager unset.
        viewModel.getAIAssistTypesResult.observe(this) { bean ->
            bean?.let { data ->
                if (data.list.size > 0) {
                    setViewPager(bean.list)
                }
            }
        }
    }

    /**
     * Both adapters get the same list, so tab position n always refers to page n in the pager.
     */
    private fun setViewPager(list: MutableList<AssistantTypeBean.Item>) {
        // ViewPager2 throws on an offscreen page limit of 0, so an empty list must stop here
        // before list.size is used below.
        if (list.isEmpty()) {
            return
        }
        //垂直的yab
        binding.rvTab.layoutManager = LinearLayoutManager(requireContext())
        val verticalTabAdapter = AssistanVerticalTabAdapter(list)
        binding.rvTab.adapter = verticalTabAdapter

        //viewpager2
        binding.viewPagerAssistant.offscreenPageLimit = list.size
        //禁止滑动，手动点击切换
        binding.viewPagerAssistant.isUserInputEnabled = false
        // Swiping is disabled just above, so the pager changes page only through setCurrentItem in
        // the tab click handler.
        binding.viewPagerAssistant.adapter = AssistanTabAdapter(requireActivity(), list, false)
        binding.viewPagerAssistant.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This runs for every page change, including those started by the tab click
                // handler, so the highlight always follows the pager.
                verticalTabAdapter.setCheck(position)
                //tabLayout滚动
                binding.rvTab.post(Runnable {
                    if (binding.rvTab != null) {
                        // The scroll is posted so that it runs after pending layout work on the
                        // tab list rather than inside this callback.
                        binding.rvTab.smoothScrollToPosition(position)
                    }
                })
            }
        })

        //点击tab 只能手动切换
        verticalTabAdapter.setOnItemClickListener { adapter, _, position ->
            verticalTabAdapter.setCheck(position)
            // The setCheck above is still needed because clicking the current tab fires no
            // onPageSelected; for other tabs the callback repeats it.
            binding.viewPagerAssistant.setCurrentItem(position)
            //tabLayout滚动
            binding.rvTab.post(Runnable {
                if (binding.rvTab != null) {
                    binding.rvTab.smoothScrollToPosition(position)
                }
            })
        }
    }
}
