/*
 * The chat tab. A send tap trims the question, rejects a blank one with a toast, clears the field
 * and passes the question to ChatViewModel. The transcript LiveData is redrawn into a single text
 * view. A posted RefreshChatEvent empties the transcript.
 */
package com.sw.chatgpt.core.main.chat

import android.view.View
import com.silas.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.FragmentChatBinding
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.listener.OnFastClickListener
import org.greenrobot.eventbus.Subscribe

class ChatFragment : BaseMvvmFragment<FragmentChatBinding, ChatViewModel>() {

    override fun getLayout(): Int {
        return R.layout.fragment_chat
    }

    /**
     * Returning true makes setUp register this fragment, so onRefreshChat receives events;
     * tearDown unregisters it when the view is destroyed.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initIntentData() {
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
        // OnFastClickListener drops taps within 500 ms of the last one, which keeps a double tap
        // from sending twice.
        binding.tvSend.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                val question = binding.etQuestion.text.toString().trim()
                // After trim, a question of only spaces is empty, so it shows the toast and sends
                // nothing.
                if (question.isEmpty()) {
                    ToastUtil.show("请输入问题")
                    return
                }
                binding.etQuestion.setText("")
                viewModel.ask(question)
            }
        })
    }

    override fun initResume() {
    }

    override fun initResponseListener() {
        // Observing with viewLifecycleOwner ties the observer to this view; a rebuilt view
        // observes again and at once gets the current list.
        viewModel.messages.observe(viewLifecycleOwner) {
            // Lines are separated by a blank line, e.g. ["问：a", "答：b"] becomes "问：a\n\n答：b".
            binding.tvConversation.text = it.joinToString("\n\n")
        }
    }

    /**
     * EventBus's default mode calls this on the posting thread; clear sets LiveData.value, so the
     * event must be posted from the main thread.
     */
    @Subscribe
    fun onRefreshChat(event: RefreshChatEvent) {
        viewModel.clear()
    }
}
