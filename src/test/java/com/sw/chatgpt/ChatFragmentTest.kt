/*
 * Runs the chat tab against a local server launched as a separate Java process from
 * stubs/ChatServer.java. It checks that a blank question shows a toast, that a real question gets
 * the server's reply, and that RefreshChatEvent empties the transcript. Once the server stops, a
 * question must end in the connection toast.
 */
package com.sw.chatgpt

import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.event.RefreshChatEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    @Test
    fun questionGetsTheStandInsAnswer() {
        // ServerSocket(0) picks a free port and is closed at once, so the server process can bind
        // to that port.
        val port = ServerSocket(0).use { it.localPort }
        val server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ChatServer.java", "$port").start()
        // Waits for the server's first line of output before any request is sent.
        server.inputStream.bufferedReader().readLine()
        // BASE_URL is read on every ask, so setting it here points ChatViewModel at this server.
        ConfigManager.getInstance().BASE_URL = "http://localhost:$port/"
        val b = fragment<ChatFragment>(mainOnTab(0).get()).binding
        fun ask(question: String, until: () -> Boolean) {
            b.etQuestion.setText(question)
            click(b.tvSend)
            // Polls up to 100 times, 50 ms apart, about 5 s at most, and stops early once the
            // condition holds.
            repeat(100) { if (!until()) Thread.sleep(50).also { idle() } }
        }
        // A single space trims to empty, so no request goes out and there is nothing to wait for.
        ask(" ") { true }
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast())
        ask("你好") { b.tvConversation.text.contains("答") }
        // The question line and the answer line, joined by a blank line.
        assertEquals("问：你好\n\n答：「你好」倒过来读是「好你」。", b.tvConversation.text.toString())

        EventBusHelper.post(RefreshChatEvent())
        // EventBus delivers on the posting thread and LiveData dispatches at once, so the text is
        // already empty without waiting.
        assertEquals("", b.tvConversation.text.toString())

        server.destroy()
        // waitFor makes sure the process has exited, so the next request cannot connect.
        server.waitFor()
        // Waits until the latest toast is no longer the blank-question one.
        ask("再问") { ShadowToast.getTextOfLatestToast() != "请输入问题" }
        assertEquals("无法连接服务器，请稍后再试", ShadowToast.getTextOfLatestToast())
    }
}
