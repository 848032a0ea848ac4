/*
 * Updates the live screen when the toy state changes. The status icon follows Bluetooth state, and
 * every connection change refreshes the panels. Connect and disconnect also send tracker events.
 * On disconnect the user gets a warning toast when the tracker's event count is positive, and the
 * widget is reported unloaded only when no toy is still connected.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.R
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ktx.connectedToyMap
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.viewmodel.toy.BleState
import com.cylalia.buzzee.common.viewmodel.toy.ToyConnectState
import com.cylalia.buzzee.common.viewmodel.toy.ToyState
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

private fun RtmpMainFragment.renderToyState(state: ToyState) {
    // Level 1 only when Bluetooth is on; every other state gives level 0.
    binding.livingView.toyStatusIcon.setImageLevel(if (state.bleState == BleState.StateON) 1 else 0)
    when (state.connection) {
        ToyConnectState.CONNECTING -> updatePanels()
        ToyConnectState.CONNECTED -> {
            if (LiveTrackerManager.eventCount != 0) {
                LiveTrackerManager.sendEvent(LiveLogEvent.TOY_PROPERTIES)
            }
            updatePanels()
            LiveTrackerManager.sendEvent(LiveLogEvent.WIDGET_LOADED, widgetLoad = true)
        }
        ToyConnectState.DISCONNECTED -> {
            if (LiveTrackerManager.eventCount != 0) {
                LiveTrackerManager.sendEvent(LiveLogEvent.TOY_PROPERTIES)
            }
            // The toast starts with the cached toy name and a space, or with the generic toy
            // string when the name is null or empty. For example, a toy named "Toy A" gives "Toy A
            // " followed by the reconnect text.
            if (LiveTrackerManager.eventCount > 0) {
                ToastUtils.showWarningToast(
                    "${
                        if (state.toyCache?.name?.isNotEmpty() == true) {
                            state.toyCache?.name.orEmpty().plus(" ")
                        } else {
                            getString(
                                R.string.common_toy
                            ).plus(" ")
                        }
                    }${getString(R.string.has_disconnected_please_reconnect)}"
                )
            }
            updatePanels()
            // If another toy is still connected, the widget stays reported as loaded.
            if (connectedToyMap.isEmpty()) {
                LiveTrackerManager.sendEvent(LiveLogEvent.WIDGET_LOADED, widgetLoad = false)
            }
        }
        ToyConnectState.UPDATE_BATTERY -> updatePanels()
        else -> {
        }
    }
}
