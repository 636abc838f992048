/*
 * Alias fixing VerticalTabAdapter's item type to create categories.
 */
package com.sw.chatgpt.core.main.create.tab

import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.tab.VerticalTabAdapter

typealias CreateVerticalTabAdapter = VerticalTabAdapter<CreateTypeBean.Item>
