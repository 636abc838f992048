package com.sw.chatgpt.core.main.create.tab

import androidx.fragment.app.FragmentActivity
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.tab.TypePagerAdapter

class CreateTabAdapter(activity: FragmentActivity, list: MutableList<CreateTypeBean.Item>, val flag: Boolean) :
    TypePagerAdapter(activity, list)
