/*
 * Supplies the main ViewPager2 with four tab pages. Each time the pager asks for a page, it builds
 * a fresh fragment from that position's factory, and it reports the number of factories as the
 * page count.
 */
package com.sw.chatgpt.core.main.tab

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.setting.SettingFragment

class MainAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * Keys must run from 0 with no gaps, because the map's size becomes the page count and the
     * pager asks for every position below it.
     */
    private val tabFragmentsCreators: Map<Int, () -> BaseFragment> = mapOf(
        0 to chatTabFragmentCreator(),
        1 to createTabFragmentCreator(),
        2 to assistantTabFragmentCreator(),
        3 to {
            SettingFragment()
        },
    )

    override fun createFragment(position: Int): BaseFragment {
        return tabFragmentsCreators[position]?.invoke()
            ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int = tabFragmentsCreators.size
}
