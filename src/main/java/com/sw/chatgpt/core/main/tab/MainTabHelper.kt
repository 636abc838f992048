/*
 * Wires the main TabLayout to a ViewPager2 backed by MainAdapter, giving each tab a custom
 * icon-and-text view. init must be called once with both views. After that, the mediator calls
 * getTabItemLayout for each position, which takes the label and icon from two position switches.
 * Those switches cover 0 to 3 and must stay in step with the adapter's page count.
 */
package com.sw.chatgpt.core.main.tab

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.MainActivity

class MainTabHelper(private val activity: MainActivity) {

    private var firstClick = false

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) = with(view_pager) {
        // Swiping is turned off, so pages change only when a tab is selected.
        isUserInputEnabled = false
        // With four pages, a limit of 4 keeps every page created and retained instead of
        // rebuilding it on each switch.
        offscreenPageLimit = 4
        adapter = MainAdapter(activity)
        // The two false flags turn off refreshing the tabs on adapter changes and smooth
        // scrolling, so tapping a distant tab jumps straight to it.
        TabLayoutMediator(tab_layout, view_pager, false, false) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!firstClick) {
                    firstClick = true
                }
            }
        })
    }

    private fun getTabItemLayout(i: Int): View {
        val tabView = LayoutInflater.from(activity).inflate(R.layout.tab_layout_main, null)
        val mImage: ImageView = tabView.findViewById(R.id.tab_image)
        val mText: TextView = tabView.findViewById(R.id.tab_text)
        if (getTabIcon(i) != 0) {
            mImage.setImageResource(getTabIcon(i))
        }
        if (!TextUtils.isEmpty(getTabText(i))) {
            mText.text = getTabText(i)
        }
        return tabView
    }

    /**
     * Tab的文字
     */
    private fun getTabText(position: Int): String {
        return when (position) {
            0 -> "问答"
            1 -> "创作"
            2 -> "助理"
            3 -> "我的"
            else -> {
                // Any position outside 0 to 3 throws, the same as MainAdapter does for an unknown
                // key.
                throw IndexOutOfBoundsException()
            }
        }
    }

    @DrawableRes
    private fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.main_tab_ai_chat
            1 -> R.drawable.main_tab_ai_create
            2 -> R.drawable.main_tab_ai_assistant
            3 -> R.drawable.main_tab_ai_my
            else -> {
                throw IndexOutOfBoundsException()
            }
        }
    }

}
