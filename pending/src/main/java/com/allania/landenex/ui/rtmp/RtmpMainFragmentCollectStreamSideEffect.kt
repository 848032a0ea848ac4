/*
 * Collects RTMP side effects until the flow ends or the collecting coroutine is cancelled. Each
 * effect passes through two stages: it is logged and reported under "stream_event", with the
 * fragment's first-connect flag choosing the wording, and then a second branch acts on it in the
 * UI.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.livestream.StreamSideEffect
import com.allania.landenex.ui.dialog.PrivateEndShowDialog
import com.allania.landenex.ui.dialog.interrupted.StreamInterruptedDialog
import com.allania.landenex.ui.web.WebViewHelper
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Reports each RTMP side effect and reacts to it: a successful connection opens the live room
 * on the web side, a disconnect while live may show the interrupted dialog.
 */
internal suspend fun collectStreamSideEffect(
    rtmpMainFragment: RtmpMainFragment,
    flow: Flow<StreamSideEffect>,
    coroutineScope: CoroutineScope
) {
    flow.collect { effect ->
        LogKit.d("streamSideEffect: $effect")
        // Read once per effect, so both stages see the same value. A false value means a
        // connection already happened, so a success counts as a reconnect.
        val isFirstConnect = rtmpMainFragment.isFirstConnect.get()
        val interruptedDialog: () -> Unit = {}
        if (effect == StreamSideEffect.ConnectionSuccessRtmp) {
            if (!isFirstConnect) {
                ReportManager.report("stream_event", "connection_success_rtmp" to " reconnect success")
            } else {
                ReportManager.report("stream_event", "connection_success_rtmp" to "success")
            }
        } else if (effect == StreamSideEffect.DisconnectRtmp) {
            if (!isFirstConnect) {
                ReportManager.report("stream_event", "disconnect_rtmp" to "living disconnect")
                LogKit.d("RTMP State StreamSideEffect.DisconnectRtmp")
                interruptedDialog()
            } else {
                ReportManager.report("stream_event", "disconnect_rtmp" to "disconnect")
            }
        } else if (effect is StreamSideEffect.ConnectionFailedRtmp) {
            // Only failures carry their own reason string into the report.
            ReportManager.report("stream_event", "connection_failed_rtmp" to effect.reason)
        }

        if (effect == StreamSideEffect.ConnectionSuccessRtmp) {
            // requireActivity throws when the fragment is detached; runCatching turns that into a
            // silent skip.
            runCatching { rtmpMainFragment.requireActivity() }.onSuccess { activity ->
                if (activity.isValid()) {
                    // Missing platform info sends an empty account and platform name instead of
                    // skipping the callback.
                    WebViewHelper.callbackToWeb(
                        WebCallbackEvent.GOTO_LIVE_ROOM,
                        listOf(rtmpMainFragment.platformInfo?.account ?: ""),
                        rtmpMainFragment.platformInfo?.platformName ?: ""
                    )
                }
            }
        } else if (effect == StreamSideEffect.DisconnectRtmp) {
            // All three checks must pass: live time above 5, dialog state 1, and no private end
            // dialog showing.
            if (LiveTrackerManager.liveTime > 5 &&
                StreamInterruptedDialog.state == 1 &&
                !PrivateEndShowDialog.isShowing
            ) {
                rtmpMainFragment.showDialogInterrupted()
            }
        }
    }
}
