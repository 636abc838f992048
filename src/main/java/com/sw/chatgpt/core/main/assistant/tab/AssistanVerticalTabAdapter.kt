package com.sw.chatgpt.core.main.assistant.tab

import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.core.main.tab.VerticalTabAdapter

class AssistanVerticalTabAdapter(list: MutableList<AssistantTypeBean.Item>) :
    VerticalTabAdapter<AssistantTypeBean.Item>(list)
