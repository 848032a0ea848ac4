/*
 * Switches the RTMP fragment's living view into the on-air state when called as a no-argument
 * callback. It tracks a start event, notifies the web layer, sets the fragment's live flag and
 * view model status to false, refreshes the view state, then shows the living layout and starts
 * the elapsed-time chronometer. For non-Twitch platforms it also reports platform and account and
 * loads rules into the panel that matches the current orientation. It always ends by cancelling
 * the fragment's job, if one is set.
 */
package com.allania.landenex.ui.rtmp

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LiveStartAction(private val fragment: RtmpMainFragment) : Function0<Unit> {
    private fun invoke0() {
        TrackerManager.trackEvent(TrackEvent.STREAMING_START, fragment.platformInfo?.platformName ?: "")
        val binding = fragment.binding.livingView
        WebViewHelper.sendEvent(WebCallbackEvent.HANDLE_PUSH_SHOWID)
        fragment.liveFlag.set(false)
        fragment.mainWebViewModel.statusLive.value = false
        fragment.updateViewState()
        SystemClock.elapsedRealtime()
        show(binding.livingLayout)
        hide(binding.countDownLayout)
        val liveTimeChronometer = binding.liveTimeChronometer
        // The chronometer's own text is prefixed, so an elapsed "05:12" is shown as "00:05:12".
        liveTimeChronometer.format = "00:%s"
        // Setting the base to the current elapsed time makes the display count up from zero at the
        // moment streaming starts.
        liveTimeChronometer.base = SystemClock.elapsedRealtime()
        liveTimeChronometer.start()
        liveTimeChronometer.onChronometerTickListener = ChronometerTickListener(liveTimeChronometer, fragment, 1)
        if (!PlatformHelper.isTwitch(fragment.platformName)) {
            val rtmpMainViewModel = fragment.rtmpMainViewModel
            var strPlatform: String = fragment.platformInfo?.platformName ?: ""
            var strAccount: String = fragment.platformInfo?.account ?: ""
            rtmpMainViewModel.biLogTrack(strPlatform, strAccount)
            val platform = fragment.platformInfo?.platformName
            
            // This tests the name from platformInfo, which is a separate value from the
            // fragment.platformName checked above, so empty names and Twitch are excluded again
            // for this source.
            if (!platform.isNullOrEmpty() && !PlatformHelper.isTwitch(platform) 
            ) {
                // Only the panel for the current orientation is updated; any other orientation
                // updates neither panel, but refreshRules still runs.
                if (fragment.getActivity()?.resources?.configuration?.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
                    val binding = fragment.binding
                    val d2 = binding.rulePanelPortraitView
                    d2?.updatePlatformRules(platform)
                }
                if (fragment.getActivity()?.resources?.configuration?.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                    val binding3 = fragment.binding
                    val c2 = binding3.rulePanelLandView
                    c2?.loadRules(platform)
                }
                fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.refreshRules() }
            }
        }
        fragment.job?.cancel()
    }

    override fun invoke() {
        invoke0()
    }
}
