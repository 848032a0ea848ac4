/*
 * Routes native-side requests to the page. Each CallToWebEvent is logged as JSON, and its callback
 * method type then picks which call is made on the fragment's webViewRtmp view. Unknown types are
 * ignored. Because the handler is a plain function, it can be passed wherever a (CallToWebEvent)
 * -> Unit observer is expected. It reads the fragment's binding and platform info each time it is
 * invoked, not when it is built.
 */
package com.allania.landenex.ui.liveweb

import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.ui.web.CallToWebEvent
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.web.BroadcastMode

class ClientToWebEventHandler(val fragment: MainWebViewFragment) : (CallToWebEvent) -> Unit {
    override fun invoke(event: CallToWebEvent) {
        LogKit.forest.d("observeOn ${CallToWebEvent::class.simpleName}: ${event.toJson()}")
        when (event.callbackMethodType) {
            WebCallbackEvent.HANDLE_GET_TIP_LIST -> {
                fragment.binding.webViewRtmp.handleGetTipList()
            }

            WebCallbackEvent.HANDLE_GET_TIP_COUNTS_LIST -> {
                fragment.binding.webViewRtmp.handleGetTipCountsList()
            }

            WebCallbackEvent.GET_FANS_NUM -> {
                fragment.binding.webViewRtmp.getFensNum()
            }

            WebCallbackEvent.GET_AUDIENCE_NUM -> {
                fragment.binding.webViewRtmp.getAudienceNum()
            }

            WebCallbackEvent.GET_MODEL_STATE -> {
                fragment.binding.webViewRtmp.getModelState()
            }

            WebCallbackEvent.SET_BROADCAST_MODE -> {
                // Only platforms accepted by PlatformHelper.isOtherPlatform receive the mode. The
                // first call parameter is cast to BroadcastMode, so any other type there throws
                // ClassCastException.
                if (PlatformHelper.isOtherPlatform(fragment.platformInfo?.platformName)) {
                    fragment.binding.webViewRtmp.setBroadcastMode(event.callParams[0] as BroadcastMode)
                }
            }

            WebCallbackEvent.HANDLE_PUSH_SHOWID -> {
                // The show id is read from LiveTrackerManager when the event is handled, not
                // carried in the event's parameters.
                fragment.binding.webViewRtmp.handlePushShowId(LiveTrackerManager.showId)
            }

            else -> {}
        }
    }
}
