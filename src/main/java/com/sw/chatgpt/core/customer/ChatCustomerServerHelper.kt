/*
 * Opens a KfClient session with the application context and the given access ID, visitor label and
 * user ID.
 */
package com.sw.chatgpt.core.customer

import com.sw.basiclib.base.BaseApplication
import com.kf.sdk.KfClient

class ChatCustomerServerHelper {

    fun startServer(accessId: String, visitorLabel: String, userId: String) {
        KfClient.openSession(BaseApplication.instance, accessId, visitorLabel, userId)
    }
}
