/*
 * Stateless reducer that ignores the current state and always yields the Bluetooth-authorized
 * state.
 */
package com.allania.landenex.ui.dialog.navmore

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object NavMoreViewModelOnNewDeviceEventReducer : (SimpleContext<NavMoreState>) -> NavMoreState {

    override fun invoke(context: SimpleContext<NavMoreState>): NavMoreState {
        // The incoming context is never read.
        return NavMoreState.fromType(NavStateType.HasAuthorizedBluetooth)
    }
}
