/*
 * A singleton that reports a reconnect timeout as a stream_event, with the given time in the
 * message.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.base.report.ReportManager

// 重连超时的回调.
internal object InterruptedTimeoutLogger : (Int) -> Unit {
	// 重连超时的处理.
	override fun invoke(time: Int) {
		val message = "try connecting onConnectingTimeout: $time"
		ReportManager.logEvent2(
			"stream_event",
			"stream_interrupted_connecting" to message
		)
	}
}
