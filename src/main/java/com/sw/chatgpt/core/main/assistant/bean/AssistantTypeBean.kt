/*
 * Wraps the assistant categories; Item adds nothing to TypeCategory except a distinct type.
 */
package com.sw.chatgpt.core.main.assistant.bean

import com.sw.chatgpt.core.main.tab.TypeCategory

class AssistantTypeBean(val list: MutableList<Item>) {
    class Item(name: String, types: ArrayList<String>) : TypeCategory(name, types)
}
