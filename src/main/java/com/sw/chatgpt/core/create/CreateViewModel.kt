/*
 * Supplies the create screen's categories. getAICreateTypes reads the "create" list from
 * assets/types.json synchronously and sets it on getAICreateTypeResult. Because it sets
 * LiveData.value, it must run on the main thread.
 */
package com.sw.chatgpt.core.create

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.tab.readTypeCategories

class CreateViewModel : BaseViewModel() {

    val getAICreateTypeResult = MutableLiveData<CreateTypeBean>()

    fun getAICreateTypes() {
        getAICreateTypeResult.value = CreateTypeBean(readTypeCategories("create", CreateTypeBean::Item))
    }
}
