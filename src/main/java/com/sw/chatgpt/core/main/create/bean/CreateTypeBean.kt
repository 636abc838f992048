/*
 * Wraps the create categories; Item adds nothing to TypeCategory except a distinct type.
 */
package com.sw.chatgpt.core.main.create.bean

import com.sw.chatgpt.core.main.tab.TypeCategory

class CreateTypeBean(val list: MutableList<Item>) {
    class Item(name: String, types: ArrayList<String>) : TypeCategory(name, types)
}
