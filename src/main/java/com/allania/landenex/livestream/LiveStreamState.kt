/*
 * Mutable snapshot of a stream's state, resolution, fps, bitrate and quality, starting stopped at
 * HD.
 */
package com.allania.landenex.livestream

import androidx.annotation.Keep

@Keep
data class LiveStreamState(
	var streamState: StreamState = StreamState.STOP,
	var streamResolution: StreamResolution = StreamResolution.HD,
	var currentFps: Int = 0,
	var currentBitrate: Int = 0,
	var streamQuality: StreamQuality = StreamQuality.Bad
)
