/*
 * Handles a failed reconnect reported by DialogInterrupted. It first tracks
 * STREAM_INTERRUPTED_FAILED, then asks the owning activity to stop streaming, passing false.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.dialog.interrupted.DialogInterrupted
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

// 重连失败的处理回调.
internal class InterruptedFailureAction(private val activity: RtmpMainActivity) : (DialogInterrupted) -> Unit {
	// 重连失败.
	override fun invoke(interrupted: DialogInterrupted) {
		TrackerManager.trackEvent(TrackEvent.STREAM_INTERRUPTED_FAILED)
		activity.stopStreaming(false)
	}
}
