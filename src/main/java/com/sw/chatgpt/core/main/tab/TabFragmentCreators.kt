/*
 * Factories for the main tabs' pages. Each returns a lambda that builds a new fragment on every
 * call, so no fragment instance is shared between calls.
 */
package com.sw.chatgpt.core.main.tab

import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.main.assistant.AssistantFragment
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.create.CreateFragment

fun chatTabFragmentCreator(): () -> BaseFragment = { ChatFragment() }

fun createTabFragmentCreator(): () -> BaseFragment = { CreateFragment() }

fun assistantTabFragmentCreator(): () -> BaseFragment = { AssistantFragment() }
