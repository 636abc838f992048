// Stand-in for the customer-service SDK (an outside chat service that cannot be had here): it shows
// the session that would open, with the visitor label it was given.
package com.kf.sdk

import android.content.Context
import android.widget.Toast

object KfClient {

    fun openSession(context: Context, accessId: String, visitorLabel: String, userId: String) {
        Toast.makeText(context, "客服会话 $accessId：$visitorLabel（$userId）", Toast.LENGTH_LONG).show()
    }
}
