/*
 * Subscribes the view model to SharedFlowBus events for toy connect and disconnect, toy list
 * changes, toy renames and web logout, passing each event to a small observer object. Every
 * subscription is tied to the given lifecycle owner and registered on the main dispatcher from
 * inside one Orbit intent. The intent's syntax is captured so that observers can reduce state
 * later, after the intent block has returned. With a null owner, nothing is registered.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.allania.landenex.event.WebLogoutEvent
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun NavMoreViewModel.initObserveOn(
    lifecycleOwner: LifecycleOwner?
) {
    intent {
        // Captured so callbacks that fire long after this intent can still reduce state through
        // it.
        val syntax = this
        viewModelScope.launch(Dispatchers.Main) {
            lifecycleOwner?.let { owner ->
                SharedFlowBus.observeEvent(ToyEvent.UpdateToyConnectedEvent::class.java)
                    .observe(owner) { UpdateToyConnectedObserver(this@initObserveOn)(it) }
            }
            lifecycleOwner?.let { owner ->
                SharedFlowBus.observeEvent(ToyEvent.UpdateToyDisConnectedEvent::class.java)
                    .observe(owner) { UpdateToyDisconnectedObserver(this@initObserveOn)(it) }
            }
            // Only TOY_RENAME events change state here, replacing the nav state type with
            // UpdateToyStatus carrying the event's toys.
            lifecycleOwner?.let { owner ->
                SharedFlowBus.observeStickyEvent(ToysEvent::class.java)
                    .observe(owner) { toysEvent ->
                        LogKit.forest.d("observeOnSticky ${ToysEvent::class.simpleName}: ${toysEvent.toJson()}")
                        val (eventType, toys) = toysEvent
                        if (eventType == ToyEventEnum.TOY_RENAME) {
                            // reduce suspends, so it is launched in the view model scope instead
                            // of being called straight from the observer callback.
                            viewModelScope.launch {
                                syntax.reduce { NavMoreState.fromType(NavStateType.UpdateToyStatus(toys)) }
                            }
                        }
                    }
            }
            lifecycleOwner?.let { owner ->
                SharedFlowBus.observeEvent(ToysEvent::class.java)
                    .observe(owner) { SelectConnectToysObserver(this@initObserveOn, syntax)(it) }
            }
            lifecycleOwner?.let { owner ->
                SharedFlowBus.observeEvent(WebLogoutEvent::class.java)
                    .observe(owner) { WebLogoutObserver(this@initObserveOn, syntax)(it) }
            }
            // This is a second non-sticky ToysEvent subscription, so each such event reaches both
            // SelectConnectToysObserver and SelectConnectToysSecondObserver.
            if (lifecycleOwner != null) {
                SharedFlowBus.observeEvent(ToysEvent::class.java).observe(
                    lifecycleOwner
                ) { SelectConnectToysSecondObserver(this@initObserveOn, syntax)(it) }
            }
        }
    }
}
