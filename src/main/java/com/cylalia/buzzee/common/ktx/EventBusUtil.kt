/*
 * Removes the sticky event on the default EventBus whose type matches the given object's runtime
 * class; the removed value is thrown away.
 */
package com.cylalia.buzzee.common.ktx

import org.greenrobot.eventbus.EventBus

object EventBusUtil {

    private val eventBus by lazy {
        EventBus.getDefault()
    }

    @JvmStatic
    fun removeStickyEvent(event: Any) {
        val eventType = event::class.java

        eventBus.run {
            eventType.cast(removeStickyEvent(eventType))
        }
    }
}
