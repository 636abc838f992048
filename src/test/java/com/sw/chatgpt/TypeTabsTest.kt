package com.sw.chatgpt

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.assistant.AssistantFragment
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypeTabsTest {

    private fun RecyclerView.item(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    private fun texts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.item(it) as TextView }

    // Taps category 1, then its chip 1; checks both lists' selection and the chip colours.
    private fun tapCategoryAndChip(tabs: RecyclerView, pager: ViewPager2, chip: String) {
        assertEquals(listOf(true, false, false), texts(tabs).map { it.isSelected })
        click(tabs.item(1))
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(false, true, false), texts(tabs).map { it.isSelected })
        val chips = ((pager.getChildAt(0) as RecyclerView).item(1) as ViewGroup).getChildAt(0) as RecyclerView
        click(chips.item(1))
        assertEquals(chip, texts(chips)[1].text)
        assertEquals(listOf(Color.WHITE, Color.BLACK, Color.WHITE), texts(chips).map { it.currentTextColor })
    }

    @Test
    fun createTab() {
        val activity = mainOnTab(1).get()
        val binding = fragment<CreateFragment>(activity).binding
        tapCategoryAndChip(binding.rvTab, binding.viewPagerCreate, "邮件")
        click(binding.tvCreateMy)
        assertEquals("CreateRecordActivity", started(activity))
        click(binding.tvSearch)
        assertEquals("SearchActivity", started(activity))
    }

    @Test
    fun assistantTab() {
        val activity = mainOnTab(2).get()
        val binding = fragment<AssistantFragment>(activity).binding
        tapCategoryAndChip(binding.rvTab, binding.viewPagerAssistant, "旅行规划")
        click(binding.tvAssistantDefinitionCharacter)
        assertEquals("CharacterListActivity", started(activity))
        click(binding.tvSearch)
        assertEquals("SearchActivity", started(activity))
    }

    @Test
    fun emptyResultLeavesPagersWithoutAdapter() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: Bundle?) {
                (f as? CreateFragment)?.viewModel?.getAICreateTypeResult?.value = CreateTypeBean(mutableListOf())
                (f as? AssistantFragment)?.viewModel?.getAIAssistTypesResult?.value = AssistantTypeBean(mutableListOf())
            }
        }, false)
        controller.start().resume().visible()
        idle()
        assertNull(fragment<CreateFragment>(controller.get()).binding.viewPagerCreate.adapter)
        assertNull(fragment<AssistantFragment>(controller.get()).binding.viewPagerAssistant.adapter)
    }
}
