/*
 * Alias giving TypePagerAdapter a name in the create tab code.
 */
package com.sw.chatgpt.core.main.create.tab

import com.sw.chatgpt.core.main.tab.TypePagerAdapter

typealias CreateTabAdapter = TypePagerAdapter
