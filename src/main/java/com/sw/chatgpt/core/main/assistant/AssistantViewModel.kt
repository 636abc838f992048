/*
 * Supplies the assistant screen's categories. getAIAssistTypes reads the "assistant" list from
 * assets/types.json synchronously and sets it on the LiveData, so it must be called on the main
 * thread.
 */
package com.sw.chatgpt.core.main.assistant

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.core.main.tab.readTypeCategories

class AssistantViewModel : BaseViewModel() {

    val getAIAssistTypesResult = MutableLiveData<AssistantTypeBean>()

    fun getAIAssistTypes() {
        getAIAssistTypesResult.value = AssistantTypeBean(readTypeCategories("assistant", AssistantTypeBean::Item))
    }
}
