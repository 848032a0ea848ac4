/*
 * Short helpers for posting to, registering with and unregistering from the default EventBus.
 */
package com.cylalia.buzzee.common.ktx

import org.greenrobot.eventbus.EventBus

fun postEvent(event: Any) {
    EventBus.getDefault().post(event)
}

fun Any.register() {
    EventBus.getDefault().register(this)
}

fun Any.unregister() {
    EventBus.getDefault().unregister(this)
}
