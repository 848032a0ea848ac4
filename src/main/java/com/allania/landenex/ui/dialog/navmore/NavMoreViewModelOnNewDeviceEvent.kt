/*
 * Orbit intent step that reacts to device events by swapping the whole state for a
 * Bluetooth-authorized one.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<NavMoreState, NavMoreSideEffect>.onNewDeviceEvent(event: NewDeviceEvent) {
    // Any other event type leaves the state untouched.
    if (event.toyEventType == ToyEventEnum.HAS_AUTHORIZED_BLUETOOTH) {
        reduce(NavMoreViewModelOnNewDeviceEventReducer)
    }
}
