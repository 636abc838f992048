package com.sw.chatgpt

import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sw.chatgpt.core.emulator.EmulatorDialog
import com.sw.chatgpt.core.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun tabTapShowsItsPage() {
        val activity = mainOnTab(2).get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(listOf("问答", "创作", "助理", "我的"), (0..3).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text })
        assertEquals(2, pager.currentItem)
        assertFalse(pager.isUserInputEnabled)
        assertTrue(activity.supportFragmentManager.fragments.any { it.isResumed && it.javaClass.simpleName == "AssistantFragment" })
        // Only the selected tab's icon is left untinted.
        val icons = (0..3).map { tabs.getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.tab_image) }
        assertEquals(listOf(true, true, false, true), icons.map { it.imageTintList!!.getColorForState(it.drawableState, 0) != 0 })
        assertNull(activity.supportFragmentManager.findFragmentByTag("EmulatorDialog"))
    }

    @Test
    fun emulatorDialogWithAdbOnClosesMain() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ADB_ENABLED, 1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("EmulatorDialog") as EmulatorDialog
        val view = dialog.requireView()
        assertEquals("请关闭USB调试模式后使用", view.findViewById<TextView>(R.id.tv_tip).text)
        assertFalse(dialog.isCancelable)
        dialog.requireDialog().onBackPressed()
        assertTrue(dialog.requireDialog().isShowing)

        click(view.findViewById(R.id.tv_customer_service))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("AI问答::非会员:0"))

        click(view.findViewById(R.id.tv_confirm))
        assertFalse(dialog.isAdded)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emulatorBuildShowsTheLayoutTip() {
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("EmulatorDialog") as EmulatorDialog
        assertEquals("检测到您正在使用模拟器，请在真机上使用", dialog.requireView().findViewById<TextView>(R.id.tv_tip).text)
    }
}
