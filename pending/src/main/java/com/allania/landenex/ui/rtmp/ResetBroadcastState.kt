/*
 * Tears down a broadcast. It hides the web behavior panel, stops the timer and the preview, and
 * shuts down the stream and its recording. It then clears the chat, coins, tracker session and
 * socket state. The view model goes back to not broadcasting and ready. StreamEnd is posted last,
 * so listeners see the fully reset state.
 */
package com.allania.landenex.ui.rtmp

import android.content.pm.ActivityInfo
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.WebStreamStatus
import com.pedro.library.base.recording.RecordController
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.app.appCacheData

/**
 * Reset to the "just-opened page, not yet started" state.
 */
private fun RtmpMainFragment.resetBroadcastState() {
    mainWebViewModel.postState(LiveWebSideEffect.BehaviorStateHidden)
    // The timer text is reset explicitly because stopping a chronometer leaves its last shown
    // value.
    binding.livingView.chronometer.text = "00:00:00"
    rtmpToken = ""
    account = ""
    platformName = ""
    binding.livingView.chronometer.stop()
    liveStreamViewModel.stopPreview()
    val stream = liveStreamViewModel.stream
    if (stream.g) {
        stream.g = false
        stream.m()
        if (!stream.e.b()) {
            stream.l()
            stream.g()
        }
    }
    val recordController = stream.e
    if (recordController.b()) {
        recordController.a = RecordController.Status.STOPPED
        if (!stream.g) {
            stream.l()
            stream.g()
        }
    }
    if (stream.h) {
        stream.k()
    }
    stream.l()
    stream.i.c()
    appCacheData.clear("extras_stream_info")
    // The screen goes back to portrait whatever orientation was used while streaming.
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    mainWebViewModel.isBroadcasting.value = false
    mainWebViewModel.isReady.value = true
    msgList.clear()
    msgAdapter.setData(msgList)
    binding.livingView.coinText.setText("")
    binding.livingView.bottomSheetChatBox.hide()
    LiveTrackerManager.socketInfo = null
    StreamParameters.eranCoin = 0
    LiveTrackerManager.showId = ""
    // Marks the tracked session as ended and zeroes its counters. Its totalDuration matches the
    // cleared timer text.
    LiveTrackerManager.updateLivingSession(
        errorCode = 0,
        beginningPublishHeight = 0,
        isEnd = true,
        bindUserAgent = "",
        user = "",
        bindPlatform = "",
        rtmpRegion = "",
        totalPublishTime = 0,
        totalDuration = "00:00:00",
        startTime = null,
        totalTokens = 0
    )
    firstFansCheck.set(true)
    privateMsgBadge.value.clearNumber()
    // Closes the socket connection and empties the tracking map, so no data from this broadcast
    // carries into the next one.
    LiveTrackerManager.socketIoClient.value.disconnect()
    LiveTrackerManager.liveTrackMap.value.clear()
    mainWebViewModel.postState(WebStreamStatus.StreamEnd)
}
