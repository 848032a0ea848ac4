/*
 * Turns a BleEvent's Bluetooth adapter state into one doBleEvent call, run inside an Orbit intent
 * on the view model.
 */
package com.allania.landenex.ui.dialog.navmore

import android.bluetooth.BluetoothAdapter
import com.cylalia.buzzee.common.event.BleEvent
import org.orbitmvi.orbit.syntax.simple.intent

internal fun NavMoreViewModel.onBleEvent(bleEvent: BleEvent) {
    intent {
        // Off, on and the two transitional states each get their own flag set; any other state
        // value matches no branch and calls nothing.
        when (bleEvent.state) {
            BluetoothAdapter.STATE_OFF ->
                doBleEvent(false, bleEvent.state, false)

            BluetoothAdapter.STATE_TURNING_OFF,
            BluetoothAdapter.STATE_TURNING_ON ->
                doBleEvent(true, bleEvent.state, false)

            BluetoothAdapter.STATE_ON ->
                doBleEvent(false, bleEvent.state, true)
        }
    }
}
