/*
 * Checks MainActivity in two cases. Opened on tab 2, it must show four labelled tabs with only
 * that tab's icon untinted, the pager on page 2 with swiping off, and no emulator dialog. With an
 * emulator fingerprint, and then ADB on as well, it must show EmulatorDialog with the matching
 * tip. That dialog ignores back, toasts on the customer-service tap and finishes the activity on
 * confirm.
 */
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
        // mainOnTab(2) opens the main screen on the tab at index 2.
        val activity = mainOnTab(2).get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val tabs = (0..3).map { activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(it)!!.customView!! }
        assertEquals(listOf("问答", "创作", "助理", "我的"), tabs.map { it.findViewById<TextView>(R.id.tab_text).text })
        // Only the selected tab's icon is left untinted.
        assertEquals(listOf(true, true, false, true), tabs.map {
            // With 0 as the fallback, a tint that resolves to 0 counts as untinted; for selected
            // index 2 that gives [true, true, false, true].
            it.findViewById<ImageView>(R.id.tab_image).run { imageTintList!!.getColorForState(drawableState, 0) != 0 }
        })
        assertEquals(2, pager.currentItem)
        // Pages change only through the tabs, because swiping is off.
        assertFalse(pager.isUserInputEnabled)
        // With the default build values and ADB off, neither check in MainActivity fires.
        assertNull(activity.supportFragmentManager.findFragmentByTag("EmulatorDialog"))
    }

    /**
     * Builds a new MainActivity on each call; the cast fails if no dialog was shown.
     */
    private fun dialog() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .supportFragmentManager.findFragmentByTag("EmulatorDialog") as EmulatorDialog

    @Test
    fun emulatorDialogOnEmulatorOrAdb() {
        // A fingerprint starting with "generic" makes isEmulator true.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86")
        assertEquals("检测到您正在使用模拟器，请在真机上使用", dialog().requireView().findViewById<TextView>(R.id.tv_tip).text)
        // With ADB on and the fingerprint still generic, both conditions hold, and the test
        // expects the ADB tip.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ADB_ENABLED, 1)
        val dialog = dialog()
        val activity = dialog.requireActivity()
        val view = dialog.requireView()
        assertEquals("请关闭USB调试模式后使用", view.findViewById<TextView>(R.id.tv_tip).text)
        assertFalse(dialog.isCancelable)
        // The back press must leave the dialog showing.
        dialog.requireDialog().onBackPressed()
        assertTrue(dialog.requireDialog().isShowing)
        click(view.findViewById(R.id.tv_customer_service))
        // The expected toast starts with ConfirmManager's access ID, chat-kf-access.
        assertEquals("客服会话 chat-kf-access：AI问答::非会员:0（0）", ShadowToast.getTextOfLatestToast())
        click(view.findViewById(R.id.tv_confirm))
        assertFalse(dialog.isAdded)
        // Confirm dismisses the dialog, and MainActivity's listener finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
