package com.sw.chatgpt.core.main.assistant.tab

import androidx.fragment.app.FragmentActivity
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.core.main.tab.TypePagerAdapter

class AssistanTabAdapter(activity: FragmentActivity, list: MutableList<AssistantTypeBean.Item>, val flag: Boolean) :
    TypePagerAdapter(activity, list)
