/*
 * Drives the live-stream timer display and session bookkeeping on each chronometer tick. The owner
 * supplies platform info and an achievement view model. Each tick sets the display format and may
 * ask the web layer for model state. It then reports live stats, passes the tick count to
 * achievement handling and advances the shared LiveTrackerManager counter.
 */
package com.allania.landenex.ui.rtmp

import android.widget.Chronometer
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.ui.web.WebViewHelper
import com.cylalia.buzzee.common.ktx.elapsedTime
import com.cylalia.buzzee.common.manager.LiveTrackerManager

/**
 * Per-second tick of the live chronometer; [type] 0 means [owner] is a [RtmpMainActivity],
 * anything else a [RtmpMainFragment].
 */
class ChronoTickListener(
    private val chronometer: Chronometer,
    private val owner: Any,
    private val type: Int
) : Chronometer.OnChronometerTickListener {
    /**
     * Both branches run the same steps and differ only in the owner cast and the callback
     * interval; a [type] that does not match the owner throws ClassCastException on the first
     * tick.
     */
    override fun onChronometerTick(chronometer: Chronometer) {
        when (type) {
            0 -> {
                val mainActivity = owner as RtmpMainActivity
                // The format chosen from the current text applies to the next update; the two
                // exact texts mark the tick just before the hour part gains a digit, otherwise a
                // 00 hour is put in front of the text.
                val s =
                    if (this.chronometer.text == "00:59:59") "0%s" else if (this.chronometer.text == "09:59:59") "%s" else "00:%s"
                this.chronometer.format = s
                val instance = LiveTrackerManager
                // Checked before the increment, so it fires at counts 20, 30, 40 and so on.
                if (LiveTrackerManager.eventCount >= 15 && LiveTrackerManager.eventCount % 10 == 0) {
                    WebViewHelper.sendWebCallback(WebCallbackEvent.GET_MODEL_STATE)
                }
                RtmpMainViewModel.reportLiveStats(mainActivity.platformInfo)
                // Receives the count before this tick's increment, while the session update below
                // stores the incremented value.
                mainActivity.achievementViewModel.dealLivingDuration(
                    LiveTrackerManager.eventCount
                )
                instance.updateLivingSession(
                    eventCount = ++LiveTrackerManager.eventCount,
                    livingDuration = this.chronometer.elapsedTime()
                )
            }

            else -> {
                val rtmpMainFragment = owner as RtmpMainFragment
                val s =
                    if (this.chronometer.text == "00:59:59") "0%s" else if (this.chronometer.text == "09:59:59") "%s" else "00:%s"
                this.chronometer.format = s
                val instance = LiveTrackerManager
                // This branch fires every 15 ticks instead, at counts 15, 30, 45 and so on.
                if (LiveTrackerManager.eventCount >= 15 && LiveTrackerManager.eventCount % 15 == 0) {
                    WebViewHelper.sendWebCallback(WebCallbackEvent.GET_MODEL_STATE)
                }
                RtmpMainViewModel.reportLiveStats(
                    rtmpMainFragment.platformInfo
                )
                rtmpMainFragment.achievementViewModel.dealLivingDuration(
                    LiveTrackerManager.eventCount
                )
                instance.updateLivingSession(
                    eventCount = ++LiveTrackerManager.eventCount,
                    livingDuration = this.chronometer.elapsedTime()
                )
            }
        }
    }


}
