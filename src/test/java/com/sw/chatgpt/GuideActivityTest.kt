/*
 * Walks GuideActivity's three-page pager. It checks the first page's question and that its SVGA
 * tip has a drawable, and that back does not finish the activity. Two confirm taps must step to
 * pages 1 and 2, and the third confirm must finish the activity and start MainActivity.
 */
package com.sw.chatgpt

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.opensource.svgaplayer.SVGAImageView
import com.sw.chatgpt.core.guide.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    @Test
    fun confirmWalksThreePagesThenOpensMain() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.guide_view_pager)
        // Casts the pager's first child to its RecyclerView to reach the current page's item view;
        // the !! fails if that page has no view holder.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        assertEquals("您可以提问任何您想问的", page().findViewById<TextView>(R.id.tv_guide_question).text)
        assertNotNull(page().findViewById<SVGAImageView>(R.id.svga_guide_tip).drawable)

        // The guide must not be left with the back key.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // Each confirm tap moves to the next page, expected at 1 and then 2, and every page must
        // show its tip drawable.
        for (expected in 1..2) {
            click(page().findViewById(R.id.tv_confirm))
            assertEquals(expected, pager.currentItem)
            assertNotNull(page().findViewById<SVGAImageView>(R.id.svga_guide_tip).drawable)
        }
        assertEquals("提出您的功能要求，直接生成代码", page().findViewById<TextView>(R.id.tv_guide_question).text)
        page().findViewById<TextView>(R.id.tv_confirm).performClick()
        assertTrue(activity.isFinishing)
        // Expects started(activity) to give "MainActivity".
        assertEquals("MainActivity", started(activity))
    }
}
