/*
 * Mirrors each toy state update in the live screen. The Bluetooth icon's level is 1 when Bluetooth
 * is on and 0 otherwise. Connected, disconnected, connecting and battery updates refresh the
 * panels, and connect and disconnect also send a properties event. Other statuses change only the
 * icon.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.R
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.viewmodel.toy.BleState
import com.cylalia.buzzee.common.viewmodel.toy.ToyState
import com.cylalia.buzzee.common.viewmodel.toy.ToyStatus
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent

internal class ToyStateRenderer(private val receiver: RtmpMainActivity) {
    suspend operator fun invoke(state: ToyState) {
        receiver.binding.livingView.bluetoothIcon.setImageLevel(if (state.bleState == BleState.StateON) 1 else 0)
        when (state.status) {
            ToyStatus.CONNECTED -> {
                if (LiveTrackerManager.isSDKOpened != 0) {
                    LiveTrackerManager.sendEvent(LiveLogEvent.TOY_PROPERTIES)
                }
                receiver.refreshPanels()
            }

            ToyStatus.DISCONNECTED -> {
                if (LiveTrackerManager.isSDKOpened != 0) {
                    LiveTrackerManager.sendEvent(LiveLogEvent.TOY_PROPERTIES)
                }
                // The event above needs a non-zero isSDKOpened, but the toast needs a positive
                // one, so a negative value sends the event without a toast.
                if (LiveTrackerManager.isSDKOpened > 0) {
                    val toyCache = state.toyCache
                    // A null or empty name falls back to the generic toy string; either way, a
                    // trailing space separates the name from the message.
                    val toyName = if (!toyCache?.name.isNullOrEmpty()) {
                        "${toyCache?.name ?: ""} "
                    } else {
                        "${receiver.getString(R.string.common_toy)} "
                    }
                    ToastUtils.showWarningToast(
                        "$toyName${receiver.getString(R.string.has_disconnected_please_reconnect)}"
                    )
                }
                receiver.refreshPanels()
            }

            ToyStatus.CONNECTING -> {
                receiver.refreshPanels()
            }

            ToyStatus.UPDATE_BATTERY -> {
                receiver.refreshPanels()
            }

            else -> {}
        }
    }
}
