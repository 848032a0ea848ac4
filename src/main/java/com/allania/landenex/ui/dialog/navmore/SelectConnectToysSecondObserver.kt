/*
 * Behaves the same as SelectConnectToysObserver: a SELECT_CONNECT_TOYS ToysEvent replaces the
 * NavMore state with one built from its toys, while other event types are only logged.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.viewModelScope
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.toJson
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SelectConnectToysSecondObserver(
    private val model: NavMoreViewModel,
    private val syntax: SimpleSyntax<NavMoreState, NavMoreSideEffect>
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        LogKit.d("observeOn ${ToysEvent::class.simpleName}: ${it.toJson()}")
        val event = it as ToysEvent
        if (event.toyEventType == ToyEventEnum.SELECT_CONNECT_TOYS) {
            // reduce is suspending, so it runs in a coroutine tied to the view model's scope, and
            // invoke returns before the state changes.
            model.viewModelScope.launch {
                syntax.reduce { NavMoreState.fromType(NavStateType.UpdateToyStatus(event.toys)) }
            }
        }
    }
}
