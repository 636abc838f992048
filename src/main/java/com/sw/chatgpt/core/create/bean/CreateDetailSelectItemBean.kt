/*
 * One selectable type label; isSelect is mutable so the grid can switch selection in place.
 */
package com.sw.chatgpt.core.create.bean

data class CreateDetailSelectItemBean(val content: String, var isSelect: Boolean)
