// Stand-in for the SVGA player library: what SVGAParser read from an asset.
package com.opensource.svgaplayer

import android.graphics.Bitmap

class SVGAVideoEntity(val bitmap: Bitmap)
