/*
 * Turns each live stream state into changes on the streaming screen. It logs the state, closes the
 * interrupted dialog when a retry starts, sets the wifi icon from the stream quality, and asks the
 * fragment to update its bad-network warning once the tracker has counted more than 30 events. All
 * changes go through the fragment's binding.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.R
import com.allania.landenex.livestream.LiveStreamState
import com.allania.landenex.livestream.StreamQuality
import com.allania.landenex.livestream.StreamState
import com.allania.landenex.ui.dialog.interrupted.StreamInterruptedDialog
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StreamStateCollector(
        val scope: CoroutineScope,
        val fragment: RtmpMainFragment,
    ) : FlowCollector<LiveStreamState> {

        override suspend fun emit(state: LiveStreamState) {
            LogKit.d("observeStreamState: ${JSONUtils.toJson2(state)}")

            when (state.streamState) {
                StreamState.STREAM_STATE_RETRY -> {
                    // The dismiss call runs only while the dialog is showing, so repeated retry
                    // states do nothing once it has closed.
                    if(StreamInterruptedDialog.isShowing) {
                        StreamInterruptedDialog.dismiss(fragment.childFragmentManager)
                    }
                }
                StreamState.STATE_DISCONNECTED -> {
                    fragment.binding.livingView.ivWifi.setImageResource(R.mipmap.room_wifi_bad)
                }
                else -> {}
            }

            // This step runs for every state, after the branch above, so the icon left showing
            // always follows streamQuality.
            fragment.binding.livingView.ivWifi.setImageResource(when (state.streamQuality) {
                is StreamQuality.Bad -> R.mipmap.room_wifi_bad
                is StreamQuality.Medium -> R.mipmap.room_wifi_mediu
                is StreamQuality.Good -> R.mipmap.room_wifi_good
            })

                if (LiveTrackerManager.getEventCount() > 30) {
                    fragment.checkNetworkStatus(
                        fragment.binding.livingView.llBadWarning,
                        state.streamQuality
                    )
                }
        }
    }
