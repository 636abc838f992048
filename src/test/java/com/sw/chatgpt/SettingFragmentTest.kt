/*
 * Drives the settings tab of MainActivity under Robolectric and checks what it shows and what its
 * rows and dialogs lead to. Tests seed the stored user through user(), open tab 3 with mainOnTab,
 * and tap views with click so queued main-looper work runs. Results are read from the bound views,
 * the latest toast or the next started intent. showsUserAndMembership keeps one controller and
 * reseeds between checks, calling pause then resume so the fragment shows the new status.
 */
package com.sw.chatgpt

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.chache.SpVoice
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    /**
     * Writes a fixed user record into the "user" preferences, where only status changes between
     * calls; commit rather than apply puts it in place before the next screen reads it.
     */
    private fun user(status: Int) = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
        .putString("name", "小明").putInt("userId", 7).putInt("type", 3).putInt("status", status)
        .putString("outDate", "2030-01-31 12:00").putInt("alertCount", 5).commit()

    @Test
    fun showsUserAndMembership() {
        user(2)
        val controller = mainOnTab(3)
        val b = fragment<SettingFragment>(controller.get()).binding
        // With status 2 the expiry line is built from the date part of outDate, and alertCount 5
        // shows as "5"; the voice row starts as the male voice.
        assertEquals(listOf("用户:小明", "用户ID:7", "点击绑定", "VIP会员：2030-01-31到期", "男声", "5"),
            listOf(b.tvUserName, b.tvUserId, b.tvBind, b.tvEndData, b.tvVoice, b.tvSensitiveCount).map { it.text.toString() })
        user(3)
        controller.pause().resume()
        assertEquals("终身会员", b.tvEndData.text)
        // Status 1 is expected to show the not-a-member block and hide the member block, and
        // tapping it opens the subscription screen.
        user(1)
        controller.pause().resume()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.clVipStateNo, b.clVipStateYes).map { it.visibility })
        click(b.clVipStateNo)
        assertEquals("SubscriptionActivity", started(controller.get()))
    }

    @Test
    fun rowsOpenTheirScreens() {
        user(2)
        val a = mainOnTab(3).get()
        // started() takes the next started intent off the queue, so each assertion sees only the
        // screen its own row opened.
        mapOf(R.id.tv_user_center to "UserCenterActivity", R.id.tv_about_us to "AboutUsActivity",
            R.id.tv_delete_user to "WithdrawAccountActivity", R.id.cl_sensitive_alert to "SensitiveAlertActivity",
            R.id.tv_feedback to "FeedbackActivity", R.id.tv_answer_feedback to "AnswerFeedbackListActivity"
        ).forEach { (row, screen) -> click(a.findViewById(row)); assertEquals(screen, started(a)) }
        // These rows are expected to pass the page address in the "url" extra; the privacy row
        // must match ConfigManager's PRIVACY_POLICY_URL.
        mapOf(R.id.tv_user_agreement to "http://www.app-site.example/static/html/ai_mzsm.html",
            R.id.tv_privacy_policy to ConfigManager.getInstance().PRIVACY_POLICY_URL
        ).forEach { (row, url) -> click(a.findViewById(row)); assertEquals(url, shadowOf(a).nextStartedActivity.getStringExtra("url")) }
        click(a.findViewById(R.id.tv_customer_server))
        // KfClient.openSession shows this toast: the access id, the visitor label, then the user
        // id 7 in brackets.
        assertEquals("客服会话 chat-kf-access：AI问答:小明:会员:7（7）", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dialogsDoTheirWork() {
        val a = mainOnTab(3).get()
        val f = fragment<SettingFragment>(a)
        // single() fails unless exactly one child fragment exists, so each dialog must close after
        // its button is tapped.
        fun choose(row: Int, button: Int) {
            click(a.findViewById(row))
            click((f.childFragmentManager.fragments.single() as DialogFragment).requireView().findViewById(button))
        }
        // Tapping the cancel button of the voice dialog is still expected to switch to the female
        // voice and store false.
        choose(R.id.cl_change_voice, R.id.tv_cancel)
        assertEquals("女声", f.binding.tvVoice.text)
        assertFalse(SpVoice.getVoice())

        // Clearing the cache must delete files under cacheDir and also empty the chat tab's
        // message list.
        val chat = fragment<ChatFragment>(a).viewModel
        chat.messages.value = listOf("问：你好")
        val cached = File(a.cacheDir, "answer").apply { writeText("x") }
        choose(R.id.tv_clear_cache, R.id.tv_confirm)
        assertFalse(cached.exists())
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), chat.messages.value)

        // Confirming share is expected to start a chooser and show a success toast.
        choose(R.id.tv_share, R.id.tv_confirm)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).nextStartedActivity.action)
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
    }
}
