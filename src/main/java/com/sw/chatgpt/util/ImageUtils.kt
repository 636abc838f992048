/*
 * Loads an image URL into the ImageView with Glide, cropped to a circle.
 */
package com.sw.chatgpt.util

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {

    fun loadRound(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).circleCrop().into(imageView)
    }
}
