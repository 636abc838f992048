/*
 * Checks the Create and Assistant tabs, which share one pattern: a category list above a
 * ViewPager2 whose pages each hold a chip list. tapCategoryAndChip checks that the first category
 * starts selected, that tapping category 1 moves the pager and the selection, and that the tapped
 * chip is marked by its text colour. Two tests also check where the tabs' header buttons lead. The
 * last test empties both type results and expects the pagers to get no adapter.
 */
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

    /**
     * The !! fails if position i is not laid out at the moment.
     */
    private fun RecyclerView.item(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Casting each item to TextView assumes every position is laid out and is a bare TextView.
     */
    private fun texts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.item(it) as TextView }

    // Taps category 1, then its chip 1; checks both lists' selection and the chip colours.
    private fun tapCategoryAndChip(tabs: RecyclerView, pager: ViewPager2, chip: String) {
        assertEquals(listOf(true, false, false), texts(tabs).map { it.isSelected })
        click(tabs.item(1))
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(false, true, false), texts(tabs).map { it.isSelected })
        // A ViewPager2's first child is its inner RecyclerView; page 1's first child is the chip
        // list.
        val chips = ((pager.getChildAt(0) as RecyclerView).item(1) as ViewGroup).getChildAt(0) as RecyclerView
        click(chips.item(1))
        assertEquals(chip, texts(chips)[1].text)
        // Only the tapped chip is expected to turn black; the others stay white.
        assertEquals(listOf(Color.WHITE, Color.BLACK, Color.WHITE), texts(chips).map { it.currentTextColor })
    }

    @Test
    fun createTab() {
        val activity = mainOnTab(1).get()
        fragment<CreateFragment>(activity).binding.run {
            tapCategoryAndChip(rvTab, viewPagerCreate, "邮件")
            // Each view is clicked and its started screen read in order, so the list pairs buttons
            // with screens.
            assertEquals(listOf("CreateRecordActivity", "SearchActivity"), listOf(tvCreateMy, tvSearch).map { click(it); started(activity) })
        }
    }

    @Test
    fun assistantTab() {
        val activity = mainOnTab(2).get()
        fragment<AssistantFragment>(activity).binding.run {
            tapCategoryAndChip(rvTab, viewPagerAssistant, "旅行规划")
            assertEquals(listOf("CharacterListActivity", "SearchActivity"),
                listOf(tvAssistantDefinitionCharacter, tvSearch).map { click(it); started(activity) })
        }
    }

    @Test
    fun emptyResultLeavesPagersWithoutAdapter() {
        // Only create() runs here, so the callback can be registered before any fragment view
        // exists.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val empty = object : FragmentManager.FragmentLifecycleCallbacks() {
            // Sets empty type results as soon as each view exists.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: Bundle?) {
                (f as? CreateFragment)?.viewModel?.getAICreateTypeResult?.value = CreateTypeBean(mutableListOf())
                (f as? AssistantFragment)?.viewModel?.getAIAssistTypesResult?.value = AssistantTypeBean(mutableListOf())
            }
        }
        // false limits the callback to fragments held directly by the activity's manager.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(empty, false)
        val activity = controller.start().resume().visible().get()
        // An empty type list is expected to leave both pagers with no adapter.
        assertNull(fragment<CreateFragment>(activity).binding.viewPagerCreate.adapter)
        assertNull(fragment<AssistantFragment>(activity).binding.viewPagerAssistant.adapter)
    }
}
