/*
 * Alias giving TypePagerAdapter a name in the assistant tab code.
 */
package com.sw.chatgpt.core.main.assistant.tab

import com.sw.chatgpt.core.main.tab.TypePagerAdapter

typealias AssistanTabAdapter = TypePagerAdapter
