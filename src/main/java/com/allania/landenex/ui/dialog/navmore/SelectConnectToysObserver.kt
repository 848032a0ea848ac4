/*
 * Maps a ToysEvent, delivered as an untyped value, onto the NavMore state; only
 * SELECT_CONNECT_TOYS events change it, through the Orbit syntax passed in.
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

class SelectConnectToysObserver(
    private val model: NavMoreViewModel,
    private val syntax: SimpleSyntax<NavMoreState, NavMoreSideEffect>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        LogKit.d("observeOn ${ToysEvent::class.simpleName}: ${it.toJson()}")
        // Any other value, null included, makes this cast throw.
        val event = it as ToysEvent
        if (event.toyEventType == ToyEventEnum.SELECT_CONNECT_TOYS) {
            model.viewModelScope.launch {
                // The new state ignores the previous one and is built from the event's toys alone.
                syntax.reduce { NavMoreState.fromType(NavStateType.UpdateToyStatus(event.toys)) }
            }
        }
    }
}
