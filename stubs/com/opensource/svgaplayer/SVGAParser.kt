// Stand-in for the SVGA player library (a renderer, not served by any registry): it reads the
// asset as a plain image and shows it, with no animation.
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.BitmapFactory
import java.io.IOException

class SVGAParser(private val context: Context) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)

        fun onError()
    }

    /**
     * Calls back synchronously, while SVGA parses in the background.
     */
    fun decodeFromAssets(name: String, callback: ParseCompletion) {
        val bitmap = try {
            context.assets.open(name).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
        if (bitmap != null) callback.onComplete(SVGAVideoEntity(bitmap)) else callback.onError()
    }
}
