/*
 * Lets the strength view model ask the shared BLE manager's command manager to stop all commands.
 */
package com.cylalia.buzzee.toy.ui.strength

import com.allania.btservice.BleManager

private object StopToyVibe : () -> Unit {
    override fun invoke() {
        BleManager.getInstance().commandMgr.stopAllCommands()
    }
}

internal fun ToyStrengthViewModel.stopToyVibe() = StopToyVibe()
