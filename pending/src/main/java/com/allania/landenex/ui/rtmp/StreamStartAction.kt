/*
 * Moves the screen from preparation to live once a stream has started: it records the start,
 * clears startPending, swaps the prepare layout for the living view and starts the chronometer.
 * For non-Twitch platforms with a known name, it loads the rules panel for the current orientation
 * and launches refreshRulesImage in lifecycleScope, where it runs until that scope ends. Any
 * countdown job is cancelled last.
 */
package com.allania.landenex.ui.rtmp

import android.content.res.Configuration
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StreamStartAction(private val activity: RtmpMainActivity) {
    operator fun invoke() {
        TrackerManager.trackEvent(
            TrackEvent.STREAMING_START, activity.platformInfo?.platformName.orEmpty()
        )
        activity.binding.livingView.apply {
            WebViewHelper.dispatchEvent(WebCallbackEvent.HANDLE_PUSH_SHOWID)
            activity.startPending.set(false)
            activity.onStreamStarted()
            SystemClock.elapsedRealtime()
            activity.binding.prepareLayout.root.hide()
            root.show()
            clLiving.show()
            clCountDown.gone()
            liveChronometer.apply {
                // The chronometer puts its elapsed text in place of %s, so 05:30 elapsed reads
                // 00:05:30.
                format = "00:%s"
                // Using the current elapsed realtime as the base makes the count start from zero.
                base = SystemClock.elapsedRealtime()
                start()
                setOnChronometerTickListener { activity.onLiveChronometerTick(this) }
            }
            if (!PlatformHelper.isTwitch(activity.platformName)) {
                activity.rtmpMainViewModel.biLogTrack(
                    activity.platformInfo?.platformName.orEmpty(),
                    activity.platformInfo?.account.orEmpty()
                )
                activity.platformInfo?.platformName.orEmpty().run {
                    // This checks the account's platformName, which may differ from the
                    // activity.platformName checked above; an empty name skips both the rules and
                    // the refresh loop.
                    if (isNotEmpty() && !PlatformHelper.isTwitch(this)) {
                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            activity.binding.rulePortraitPanel?.updatePlatformRules(this)
                        }
                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            activity.binding.ruleLandPanel?.loadRules(this)
                        }
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            refreshRulesImage(activity)
                        }
                    }
                }

            }
            activity.countDownJob?.cancel()
        }
    }
}
