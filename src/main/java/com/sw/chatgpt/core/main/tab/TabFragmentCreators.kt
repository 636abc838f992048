package com.sw.chatgpt.core.main.tab

import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.main.assistant.AssistantFragment
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.create.CreateFragment

fun tabFragmentCreator1(): () -> BaseFragment = { ChatFragment() }

fun tabFragmentCreator2(): () -> BaseFragment = { CreateFragment() }

fun tabFragmentCreator3(): () -> BaseFragment = { AssistantFragment() }
