package com.cylalia.buzzee.common.ktx

import org.greenrobot.eventbus.EventBus

/**
 * Uses the process-wide default bus, the same one register and unregister use.
 */
fun postEvent(event: Any) {
    EventBus.getDefault().e(event)
}

fun Any.register() {
    EventBus.getDefault().i(this)
}

fun Any.unregister() {
    EventBus.getDefault().k(this)
}
