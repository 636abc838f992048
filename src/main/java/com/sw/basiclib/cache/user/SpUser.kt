package com.sw.basiclib.cache.user

import android.content.Context
import com.sw.basiclib.base.BaseApplication

// The logged-in user, kept in the "user" preferences; the defaults stand until a user is written.
object SpUser {

    /**
     * Fetched on every access, so BaseApplication.instance must already be set.
     */
    private val sp get() = BaseApplication.instance.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun getUserInfo(): UserInfo = UserInfo(
        sp.getString("name", "") ?: "",
        sp.getInt("userId", 0),
        sp.getString("imgUrl", "") ?: "",
        sp.getInt("type", 0)
    )

    /**
     * Status defaults to 1, unlike the other ints, which default to 0.
     */
    fun getStatus(): Int = sp.getInt("status", 1)

    fun getOutDate(): String = sp.getString("outDate", "") ?: ""

    fun getAlertCount(): Int = sp.getInt("alertCount", 0)

    /**
     * A userId of 0 is the unwritten default, so it counts as logged out.
     */
    fun checkLogin(): Boolean = getUserInfo().userId != 0
}

data class UserInfo(val name: String, val userId: Int, val imgUrl: String, val type: Int)
