/*
 * Coroutine block that emits the held WebLogoutEvent onto the SharedFlowBus flow keyed by the
 * WebLogoutEvent class.
 */
package com.allania.landenex.ui.webmain

import com.allania.landenex.event.WebLogoutEvent
import com.cylalia.base.utils.SharedFlowBus
import kotlinx.coroutines.CoroutineScope

class PublishWebLogoutEvent(private val t: WebLogoutEvent): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SharedFlowBus.getEventFlow(WebLogoutEvent::class.java).emit(t)
    }
}
