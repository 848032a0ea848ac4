/*
 * Steers the encoder bitrate from this app's measured upload rate, and each adjustBitrate call may
 * report a new value to the listener's b. An upload rate at or below the encoder's rate cuts the
 * bitrate and doubles the wait before the next raise. A raise moves 15% toward maxBitrate, and the
 * wait halves when no cut came since the last raise.
 */
package com.allania.landenex.livestream

import android.net.TrafficStats
import android.os.Process

import com.pedro.library.util.BitrateAdapter

import timber.log.Timber

class CustomBitrateAdapter(listener: BitrateAdapter.Listener) : BitrateAdapter() {

	private val listener: BitrateAdapter.Listener = listener
	// the ceiling set through setMaxBitrate
	private val targetBitrate: Int get() = maxBitrate

	private var periodCounter = 0
	private var hasIncreased = false
	private val minPeriod = 5
	private val maxPeriod = 60
	private var period = minPeriod

	private val uid = Process.myUid()
	private var lastTxBytes = TrafficStats.getUidTxBytes(uid)
	private var lastTimeMillis = System.currentTimeMillis()

	companion object {
		private val TAG = CustomBitrateAdapter::class.simpleName ?: ""
	}

	init {
		a = listener
	}

	fun adjustBitrate(actualBitrate: Long) {
		Timber.tag(TAG).d("period: %s", period)
		Timber.tag(TAG).d("actualBitrate: ${actualBitrate / 1024} Kb/s")

		val nowTxBytes = TrafficStats.getUidTxBytes(uid)
		val byte = nowTxBytes - lastTxBytes
		val intervalBits = byte * 8
		val intervalTime = System.currentTimeMillis() - lastTimeMillis
		lastTxBytes = nowTxBytes
		lastTimeMillis = System.currentTimeMillis()
		// Converts to bits per second: for example, 500,000 bytes sent in 2,000 ms gives 4,000,000
		// bits / 2 s = 2,000,000 bits/s.
		val uploadSpeed = (intervalBits.toFloat() / (intervalTime.toFloat() / 1000f))
		Timber.tag(TAG).i("uploadSpeed: ${uploadSpeed / 1024} Kb/s")

		//decrease
		if (uploadSpeed <= actualBitrate) {
			//adjust decrease bitrate
			listener.b((uploadSpeed * 0.90).toInt())
			hasIncreased = true

			//expanding period
			period *= 2
			// The period grows 5, 10, 20, 40, and then 80 is clamped to 60.
			if (period > maxPeriod) {
				period = maxPeriod
			}

			periodCounter = 0
		} else if (periodCounter >= period) {
			//increase (when not increase in a period, then do shrinking the period)
			if (!hasIncreased) {
				//shrinking period
				period /= 2
				if (period < minPeriod) {
					period = minPeriod
				}
			}

			//adjust increase bitrate (the bitrate of increase: within uploadSpeed)
			listener.b(
				if (uploadSpeed > targetBitrate) {
					// An upload above the ceiling just restores maxBitrate; otherwise, with an
					// upload of 2,000,000 and a max of 3,000,000, the new rate is 2,000,000 + 0.15
					// × 1,000,000 = 2,150,000.
					targetBitrate
				} else {
					(uploadSpeed + (targetBitrate.toFloat() - uploadSpeed) * 0.15).toInt()
				}
			)

			hasIncreased = false

			//reset periodCounter
			periodCounter = 0
		}
		// Runs after a reset too, so counting restarts at 1.
		periodCounter++
	}
}
