package com.sw.basiclib.utils.statusbar

import android.graphics.Color
import android.view.View
import com.sw.basiclib.base.BaseActivity

object StatusBarHelper {

    // Lays the activity out under a transparent status bar and pads the view by its height.
    @Suppress("DEPRECATION")
    fun initFragmentStatusBar(activity: BaseActivity, view: View) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Looks up the platform's status_bar_height dimension; if it is not found, the padding is
        // 0.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // Adds to the existing top padding, so calling this twice on one view pads twice.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
