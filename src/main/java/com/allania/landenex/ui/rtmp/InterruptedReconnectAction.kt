/*
 * Runs when the interrupted dialog asks for a reconnect. It may first tell the web side to switch
 * to automatic broadcast mode, then restarts the broadcast through the activity's view model.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.livestream.LiveStreamViewModel
import com.allania.landenex.ui.dialog.interrupted.DialogInterrupted
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.wear_data.web.BroadcastMode

// 重连的回调.
internal class InterruptedReconnectAction(private val activity: RtmpMainActivity) : (DialogInterrupted) -> Unit {
	// 重连.
	override fun invoke(interrupted: DialogInterrupted) {
		PlatformHelper.run {
			// Only platforms that isOtherPlatform accepts get the web message. A null platformInfo
			// passes null as the name.
			if (isOtherPlatform(activity.platformInfo?.platformName)) {
				WebViewHelper.send(
					WebCallbackEvent.SET_BROADCAST_MODE,
					listOf(BroadcastMode.AUTO)
				)
			}
		}
		// This runs whatever the platform check decided, and uses the activity's rtmpToken at call
		// time.
		activity.liveStreamViewModel.startBroadcastAuto(activity.rtmpToken)
	}
}
