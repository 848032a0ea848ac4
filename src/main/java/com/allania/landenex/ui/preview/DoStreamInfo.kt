/*
 * Handles a StreamInfo that reaches the preview screen. It first asks the web view for broadcast
 * data chosen by the stream's platform, then copies platform, rotation and web event into state.
 * The callbacks are sent before the reduce, inside the same Orbit intent.
 */
package com.allania.landenex.ui.preview

import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.ui.web.WebViewHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.ktx.getStripPlatform
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

fun PreviewStreamViewModel.doStreamInfo(streamInfo: StreamInfo) {
    intent {
        LogKit.forest.d("RtmpMainFragment streamInfo: $streamInfo")
        val platformInfo = streamInfo.platformInfo
        val rotation = streamInfo.rotation
        // A null web event is stored as WebEvent.UNDEFINED, so this field of state is never set to
        // null here.
        val webEvent = streamInfo.webEvent ?: WebEvent.UNDEFINED
        // A missing platform or name becomes an empty string. A name matching none of the three
        // platforms sends no callback, but state is still updated below.
        when (platformInfo?.platformName ?: "") {
            getCbPlatform() -> {
                WebViewHelper.sendCallback(WebCallbackEvent.GET_BROADCAST_TITLE)
            }

            // This platform is the only one that requests both the broadcast title and the goal
            // data.
            getStripPlatform() -> {
                WebViewHelper.sendCallback(WebCallbackEvent.GET_BROADCAST_TITLE)
                WebViewHelper.sendCallback(WebCallbackEvent.GET_GOAL_DATA)
            }

            getCamPlatform() -> {
                WebViewHelper.sendCallback(WebCallbackEvent.GET_GOAL_DATA)
            }
        }
        // StateType.StreamInfo tags this update so observers can tell it apart from the verify and
        // disguising updates.
        reduce {
            state.copy(
                platformInfo = platformInfo,
                rotation = rotation,
                webEvent = webEvent,
                stateType = StateType.StreamInfo
            )
        }
    }
}
