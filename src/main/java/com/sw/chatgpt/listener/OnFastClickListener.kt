package com.sw.chatgpt.listener

import android.os.SystemClock
import android.view.View

// Drops a click that comes within 500 ms of the last one it passed on.
abstract class OnFastClickListener : View.OnClickListener {

    /**
     * Kept per listener instance, so each view with its own listener is throttled separately.
     */
    private var lastClick = 0L

    abstract fun onViewClick(view: View)

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // For example, clicks at 1000, 1300 and 1500 ms pass at 1000 and 1500 only.
        if (lastClick == 0L || now - lastClick >= 500) {
            lastClick = now
            onViewClick(view)
        }
    }
}
