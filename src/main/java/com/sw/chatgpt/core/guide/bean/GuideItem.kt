/*
 * Data for one guide entry: an Int title, three texts, and three Ints that default to zero.
 */
package com.sw.chatgpt.core.guide.bean

data class GuideItem(
    val title: Int,
    val question: String,
    val subTitle: String,
    val answer: String,
    val bot: Int = 0,
    val bot2: Int = 0,
    val bot3: Int = 0
)
