/*
 * Holds the chat transcript as LiveData. Each answer is fetched on its own background thread and
 * handed back through a main-looper Handler before the list is touched. ask records the question
 * line at once, then adds the answer line, or shows a toast if the request failed with an
 * IOException.
 */
package com.sw.chatgpt.core.main.chat

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.silas.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.config.ConfigManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

// A question is POSTed as plain text to the backend's chat path; the reply body is the answer.
class ChatViewModel : BaseViewModel() {

    /**
     * Starts empty; each change replaces the whole list instead of mutating it, so every update
     * reaches observers.
     */
    val messages = MutableLiveData<List<String>>(emptyList())
    /**
     * LiveData.value may only be set on the main thread, so results from the worker thread are
     * posted here.
     */
    private val main = Handler(Looper.getMainLooper())

    fun ask(question: String) {
        add("问：$question")
        // Each question gets its own thread, so overlapping questions add their answers in the
        // order they finish.
        thread {
            val answer = try {
                val connection = URL(ConfigManager.getInstance().BASE_URL + "chat").openConnection() as HttpURLConnection
                // Enabling output turns the request into a POST once the body is written.
                connection.doOutput = true
                connection.outputStream.use { it.write(question.toByteArray()) }
                // Reading the input stream sends the request and reads the whole reply; an HTTP
                // error status throws IOException here, so it ends in the toast as well.
                connection.inputStream.bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                null
            }
            main.post {
                if (answer != null) add("答：$answer") else ToastUtil.show("无法连接服务器，请稍后再试")
            }
        }
    }

    fun clear() {
        messages.value = emptyList()
    }

    private fun add(line: String) {
        // orEmpty treats a null value as empty before the new line is appended.
        messages.value = messages.value.orEmpty() + line
    }
}
