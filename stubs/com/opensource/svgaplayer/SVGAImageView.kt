// Stand-in for the SVGA player library: an ImageView that shows its item when started.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SVGAImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    var loops = 0
    private var videoItem: SVGAVideoEntity? = null

    fun setVideoItem(videoItem: SVGAVideoEntity) {
        this.videoItem = videoItem
    }

    /**
     * Shows one still image and ignores loops, unlike SVGA, which plays the animation.
     */
    fun startAnimation() {
        videoItem?.let { setImageBitmap(it.bitmap) }
    }
}
