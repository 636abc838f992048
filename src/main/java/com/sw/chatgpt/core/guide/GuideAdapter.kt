/*
 * Binds each guide page: its question, subtitle, title image, any non-zero bot images, and an SVGA
 * animation loaded from assets and played once. The full convert runs when a row is bound. The
 * payload convert is reached through notifyItemChanged with the svga_guide_tip id and only reloads
 * and replays that animation. tv_confirm is registered for child clicks, which GuideActivity uses
 * to step through pages.
 */
package com.sw.chatgpt.core.guide

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.guide.bean.GuideItem

/**
 * mContext is the context given by the activity, and it is used to build each SVGAParser.
 */
class GuideAdapter(var mContext: Context) :
    BaseQuickAdapter<GuideItem, BaseViewHolder>(R.layout.item_guide, null) {

    init {
        // Registering this id routes clicks on tv_confirm to the item child click listener that
        // GuideActivity sets.
        addChildClickViewIds(R.id.tv_confirm)
    }

    override fun convert(holder: BaseViewHolder, item: GuideItem) {
        val svgaImageView = holder.getView<SVGAImageView>(R.id.svga_guide_tip)
        val tvQuestion = holder.getView<TextView>(R.id.tv_guide_question)
        val ivTitle = holder.getView<ImageView>(R.id.iv_guide_title)
        val tvTip = holder.getView<TextView>(R.id.tv_guide_tip)
        val ivBot = holder.getView<ImageView>(R.id.iv_guide_bot)
        val ivBot2 = holder.getView<ImageView>(R.id.iv_guide_bot2)
        val ivBot3 = holder.getView<ImageView>(R.id.iv_guide_bot3)

        tvQuestion.text = item.question
        ivTitle.setImageResource(item.title)
        tvTip.text = item.subTitle
        // A 0 resource means this page has no image for that slot, so the view keeps whatever it
        // already shows.
        if (item.bot != 0) {
            ivBot.setImageResource(item.bot)
        }
        if (item.bot2 != 0) {
            ivBot2.setImageResource(item.bot2)
        }
        if (item.bot3 != 0) {
            ivBot3.setImageResource(item.bot3)
        }

        // The parser reports back through the callback, which sets the decoded item on the view
        // captured here, limits it to one loop and starts it. onError leaves the view as it was.
        SVGAParser(mContext).decodeFromAssets(item.answer, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.setVideoItem(videoItem)
                svgaImageView.loops = 1
                svgaImageView.startAnimation()
            }

            override fun onError() {

            }

        })
    }

    override fun convert(holder: BaseViewHolder, item: GuideItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // An empty payload list means no partial update was asked for, so nothing more is done
        // here.
        if (payloads.isNotEmpty()) {
            val svgaImage = holder.getView<SVGAImageView>(R.id.svga_guide_tip)
            // Only the first payload is read, as an Int view id; ids other than svga_guide_tip
            // fall through with no effect.
            when (payloads[0] as Int) {
                R.id.svga_guide_tip -> {
                    // A new parser decodes the page's asset again, so each request replays the
                    // animation from the start, once.
                    SVGAParser(mContext).decodeFromAssets(item.answer, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            svgaImage.setVideoItem(videoItem)
                            svgaImage.loops = 1
                            svgaImage.startAnimation()
                        }

                        override fun onError() {

                        }

                    })
                }
            }
        }
    }
}
