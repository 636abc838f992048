/*
 * Shows a three-page guide in a ViewPager2 that cannot be swiped, so only each page's confirm
 * button moves it on. initData fills guideItems, and initView hands that list to the adapter.
 * initListener steps the pager forward and replays the new page's animation through a payload
 * update, and on the last page it closes this screen and opens the main one. Back presses are
 * swallowed.
 */
package com.sw.chatgpt.core.guide

import androidx.viewpager2.widget.ViewPager2
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.R
import com.sw.chatgpt.core.guide.bean.GuideItem
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.databinding.ActivityGuideBinding

class GuideActivity : BaseMvvmActivity<ActivityGuideBinding, BaseViewModel>() {
    
    private lateinit var adapter: GuideAdapter
    /**
     * Each page passes only one of bot, bot2 or bot3, and the adapter skips any that are 0.
     */
    private val guideItems = ArrayList<GuideItem>()

    override fun useEventBus(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.activity_guide
    }

    override fun initIntentData() {

    }

    override fun initData() {
        guideItems.add(
            GuideItem(
                title = R.mipmap.ic_guide_title_baike,
                question = "您可以提问任何您想问的",
                subTitle = "推荐5本科幻小说",
                answer = "guide_one.svga",
                bot = R.mipmap.ic_bot_1
            )
        )
        guideItems.add(
            GuideItem(
                title = R.mipmap.ic_guide_title_zhushou,
                question = "我将是您学习的智能辅助助手",
                subTitle = "把下边这句话翻译成法语、西班牙语、日语、英语、德语我爱你",
                answer = "guide_two.svga",
                bot2 = R.mipmap.ic_bot_2
            )
        )
        guideItems.add(
            GuideItem(
                title = R.mipmap.ic_guide_title_biancheng,
                question = "提出您的功能要求，直接生成代码",
                subTitle = "使用python编写代码。要求 :输入一个数判断其是否素数。素数是大于的自然数中除了1和它本身以外不再有其他因数。",
                answer = "guide_three.svga",
                bot3 = R.mipmap.ic_bot_3
            )
        )

    }

    override fun initView() {
        adapter = GuideAdapter(this@GuideActivity)
        binding.guideViewPager.adapter = adapter
        binding.guideViewPager.currentItem = 0
        binding.guideViewPager.isUserInputEnabled = true
        binding.guideViewPager.overScrollMode = ViewPager2.OVER_SCROLL_NEVER
        binding.guideViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        adapter.setNewInstance(guideItems)
        // Swiping is turned off after the list is set, so the earlier true has no lasting effect
        // and pages change only through currentItem in the click handler.
        binding.guideViewPager.isUserInputEnabled = false
    }

    override fun initResume() {

    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (binding.guideViewPager.currentItem < 2) {
                binding.guideViewPager.currentItem += 1
                // The view id is sent as a payload, so the adapter's payload convert re-decodes
                // only this page's animation. For example, moving from page 0 to 1 replays
                // guide_two.svga.
                adapter.notifyItemChanged(binding.guideViewPager.currentItem, R.id.svga_guide_tip)
            } else {
                // finish runs before the main screen is started, so the guide is not left on the
                // back stack.
                finish()
                startActivity(MainActivity::class.java)
            }
        }
        // Asks once, when listeners are set up, for the first page's animation through the same
        // payload path.
        adapter.notifyItemChanged(0, R.id.svga_guide_tip)
    }

    /**
     * The empty body does not call super, so the back key has no effect while the guide is shown.
     */
    override fun onBackPressed() {

    }

}
