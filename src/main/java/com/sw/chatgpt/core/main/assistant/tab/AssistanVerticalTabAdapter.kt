/*
 * Alias fixing VerticalTabAdapter's item type to assistant categories.
 */
package com.sw.chatgpt.core.main.assistant.tab

import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.core.main.tab.VerticalTabAdapter

typealias AssistanVerticalTabAdapter = VerticalTabAdapter<AssistantTypeBean.Item>
