/*
 * Posts any event to the default EventBus, reaching subscribers registered for its type.
 */
package com.sw.basiclib.event.base

import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
