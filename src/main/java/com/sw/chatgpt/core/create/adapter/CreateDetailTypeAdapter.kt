/*
 * Binds each selectable type option to a row: the text view shows the option's content, mirrors
 * its isSelect flag in the view's selected state, and uses black text when selected and white
 * otherwise, with load-more support from the mixed-in module.
 */
package com.sw.chatgpt.core.create.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.bean.CreateDetailSelectItemBean

class CreateDetailTypeAdapter : BaseQuickAdapter<CreateDetailSelectItemBean, BaseViewHolder>(
    R.layout.item_create_detail_type, null
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CreateDetailSelectItemBean) {
        val tvType = holder.getView<TextView>(R.id.tv_type)
        tvType.text = item.content
        tvType.isSelected = item.isSelect
        // The colour is set in both branches, so a recycled row never keeps the colour of the item
        // it showed before.
        if (item.isSelect) {
            tvType.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            tvType.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

    }
}
