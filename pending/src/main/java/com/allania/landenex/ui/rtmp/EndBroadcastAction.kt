/*
 * Tears down a finished broadcast on the RTMP activity. It hides the bottom sheet and clears the
 * stream credentials, timer, chat list and coin display. It then returns the view models to a
 * non-streaming portrait state and blanks the shared LiveTrackerManager session. Every step writes
 * activity fields or singletons directly, so the next broadcast starts from these defaults.
 */
package com.allania.landenex.ui.rtmp

import android.content.pm.ActivityInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.livestream.StreamParameters
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.manager.LiveTrackerManager

class EndBroadcastAction(
    private val activity: RtmpMainActivity
) {
    suspend operator fun invoke() {
        activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        activity.binding.get().liveContent.liveTimer.text = "00:00:00"
        // Token, account and platform name are blanked together, so none of the ended stream's
        // credentials carry over.
        activity.rtmpToken = ""
        activity.account = ""
        activity.platformName = ""
        activity.binding.get().liveContent.liveTimer.stop()
        activity.liveStreamViewModel.resetLive()
        activity.firstEntry = true
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity.mainWebViewViewModel.isStreaming.value = false
        activity.mainWebViewViewModel.rotation.value = Rotation.PORTRAIT
        activity.pendingToys.clear()
        // The list is emptied first, so the adapter is handed the same, now empty, instance.
        activity.msgAdapter.setMessages(activity.pendingToys)
        activity.binding.get().liveContent.coinCount.text = ""
        activity.binding.get().liveContent.bottomSheetChatBox.hideView()
        LiveTrackerManager.socketInfo = null
        // The coin total is zeroed here; InitChatMessageAction also zeroes it before rebuilding
        // it.
        StreamParameters.coins = 0
        LiveTrackerManager.showId = ""
        // Reset the tracked session to an ended, empty state
        LiveTrackerManager.updateLivingSession(
            0,
            0,
            isEnded = true,
            showId = "",
            platformName = "",
            title = "",
            coverUrl = "",
            coinCount = 0,
            duration = "00:00:00",
            startTime = null,
            giftCount = 0
        )
        activity.fansCheckPending.set(true)
        activity.privateMsgBadge.value.clearNumber()
        // The socket disconnect and map clear run last, after socketInfo, showId and the session
        // record are already blank.
        LiveTrackerManager.socketIoClient.value.disconnect()
        LiveTrackerManager.liveTrackMap.value.clear()
    }
}
