/*
 * Shared Robolectric helpers: build MainActivity, switch its tabs, tap views and read which screen
 * was started.
 */
package com.sw.chatgpt

import android.app.Activity
import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.sw.chatgpt.core.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Moves the paused main looper one second ahead, running every task due in that time.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

// A click, then a second's wait, so that the next click is not dropped as a fast repeat.
fun click(view: View) {
    view.performClick()
    idle()
}

fun mainOnTab(index: Int): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // The !! fails the test if the tab index does not exist.
    controller.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
    idle()
    return controller
}

inline fun <reified T> fragment(activity: MainActivity) = activity.supportFragmentManager.fragments.first { it is T } as T

/**
 * Consumes the next started intent and returns its class's simple name.
 */
fun started(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className.substringAfterLast('.')
