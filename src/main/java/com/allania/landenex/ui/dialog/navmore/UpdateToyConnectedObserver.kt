/*
 * Passes a connected-toy event straight to the view model, marking its toy CONNECTED; the state
 * change itself happens in NavMoreViewModel.updateToy.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent

class UpdateToyConnectedObserver(
    private val model: NavMoreViewModel
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        LogKit.d("observeOn ${ToyEvent.UpdateToyConnectedEvent::class.simpleName}: ${it.toJson()}")
        // Any other value, null included, makes this cast throw.
        val event = it as ToyEvent.UpdateToyConnectedEvent
        model.updateToy(ToyStatus.CONNECTED, event.toy)
    }
}
