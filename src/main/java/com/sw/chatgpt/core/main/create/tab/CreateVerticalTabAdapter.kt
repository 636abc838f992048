package com.sw.chatgpt.core.main.create.tab

import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.tab.VerticalTabAdapter

class CreateVerticalTabAdapter(list: MutableList<CreateTypeBean.Item>) : VerticalTabAdapter<CreateTypeBean.Item>(list)
