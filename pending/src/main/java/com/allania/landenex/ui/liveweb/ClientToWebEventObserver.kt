/*
 * Routes each CallToWebEvent to a call on the fragment's webViewRtmp view, keyed by
 * callbackMethodType, with some branches reading arguments by position from callParams. SHOW_TITLE
 * stores currentUrl and webEvent on the fragment. GO_TO_LIVE and STREAM_INFO read those values
 * later, so SHOW_TITLE has to arrive first for them to use the right URL.
 */
package com.allania.landenex.ui.liveweb

import android.net.Uri
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.web.CallToWebEvent
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.runAfter
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.web.BroadcastMode
import com.cylalia.buzzee.wear_data.web.GoalData

/**
 * Implementing the function type lets an instance be passed directly wherever an (Any?) -> Unit
 * observer is expected.
 */
class ClientToWebEventObserver(private val fragment: MainWebViewFragmentNew) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        LogKit.d("observeOn ${CallToWebEvent::class.simpleName}: ${it.toJson()}")
        // This is an unchecked cast, so null or any other type throws here before any branch runs.
        val event = it as CallToWebEvent
        val callbackMethodType = event.callbackMethodType
        val callParams = event.callParams

        when (callbackMethodType) {
            WebCallbackEvent.GET_TIP_COUNTS_LIST -> {
                fragment.binding.webViewRtmp.handleGetTipCountsList()
            }

            WebCallbackEvent.GET_TIP_LIST -> {
                fragment.binding.webViewRtmp.handleGetTipList()
            }

            WebCallbackEvent.GET_AUDIENCE_NUM -> {
                fragment.binding.webViewRtmp.getAudienceNum()
            }

            WebCallbackEvent.GET_FENS_NUM -> {
                fragment.binding.webViewRtmp.getFensNum()
            }

            WebCallbackEvent.GET_GOAL_DATA -> {
                fragment.binding.webViewRtmp.getGoalData()
            }

            WebCallbackEvent.SET_GOAL_DATA -> {
                // Expects a goal list at index 0 and a Boolean at index 1. Missing or mismatched
                // entries throw, and the list's element type is not checked.
                fragment.binding.webViewRtmp.changeGoalData(callParams[0] as List<GoalData>, callParams[1] as Boolean)
            }

            WebCallbackEvent.GET_MODEL_STATE -> {
                fragment.binding.webViewRtmp.getModelState()
            }

            WebCallbackEvent.GET_BROADCAST_TITLE -> {
                fragment.binding.webViewRtmp.getBroadcastTitle()
            }

            WebCallbackEvent.SET_BROADCAST_TITLE -> {
                fragment.binding.webViewRtmp.changeBroadcastTitle(callParams[0] as String)
            }

            WebCallbackEvent.GO_TO_LIVE -> {
                // After 500 ms, webEvent is checked again, so the room opens only if webEvent is
                // still GOTO_LIVE_ROOM at that moment.
                runAfter(500) {
                    if (fragment.webEvent == WebEvent.GOTO_LIVE_ROOM) {
                        fragment.binding.webViewRtmp.goToLiveRoom(fragment.currentUrl)
                    }
                }
            }
            WebCallbackEvent.SHOW_TITLE -> {
                // A missing or non-String first argument leaves currentUrl empty instead of
                // throwing.
                fragment.currentUrl = runCatching { callParams[0] as String }.getOrDefault("")
                // The default, GOTO_LIVE_ROOM, is the value the delayed GO_TO_LIVE check looks
                // for.
                fragment.webEvent = event.webEvent ?: WebEvent.GOTO_LIVE_ROOM
                if (PlatformHelper.isCbOrTestbed(event.callSite)) {
                    fragment.binding.webViewRtmp.switchToDesktopSite()
                } else {
                    fragment.binding.webViewRtmp.goToLiveRoom(fragment.currentUrl)
                }
            }

            WebCallbackEvent.SET_BROADCAST_MODE -> {
                // The mode is forwarded only when isOtherPlatform accepts the name; a null
                // platformInfo passes null to it.
                if (PlatformHelper.isOtherPlatform(fragment.platformInfo?.getPlatformName())) {
                    fragment.binding.webViewRtmp.setBroadcastMode(callParams[0] as BroadcastMode)
                }
            }

            WebCallbackEvent.STREAM_INFO -> {
                fragment.binding.webViewRtmp.setShowId(LiveTrackerManager.getShowId())
                LiveTrackerManager.updateLivingSession(
                    streamUrl = runCatching {
                        Uri.parse(fragment.binding.webViewRtmp.url).run {
                            "$scheme://$authority/${fragment.currentUrl}"
                        }
                    }.getOrDefault("")
                )
            }

            else -> {}
        }
    }
}
