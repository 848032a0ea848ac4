/*
 * Mirrors UpdateToyConnectedObserver for disconnects: the event's toy goes to
 * NavMoreViewModel.updateToy with DISCONNECTED status.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent

class UpdateToyDisconnectedObserver(
    private val model: NavMoreViewModel
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        LogKit.d("observeOn ${ToyEvent.UpdateToyDisConnectedEvent::class.simpleName}: ${it.toJson()}")
        // The cast throws for any other value, so updateToy is never reached with one.
        val event = it as ToyEvent.UpdateToyDisConnectedEvent
        model.updateToy(ToyStatus.DISCONNECTED, event.toy)
    }
}
