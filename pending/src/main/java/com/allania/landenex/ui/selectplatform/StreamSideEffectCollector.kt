/*
 * Logs every live-stream side effect and acts only on a successful RTMP connection. For platforms
 * that PlatformHelper.isCbOrTestbed accepts, that event updates the fragment's status text to
 * "connected", shows the connected toy and makes the connected views visible. Any other platform
 * instead gets a GOTO_LIVE_ROOM web callback.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.livestream.StreamSideEffect
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class StreamSideEffectCollector(
    private val scope: CoroutineScope,
    private val fragment: LiveStreamNextFragment,
) : FlowCollector<StreamSideEffect> {
    override suspend fun emit(value: StreamSideEffect) {
        LogKit.forest.d("streamSideEffect: $value")
        if (value == StreamSideEffect.ConnectionSuccessRtmp) {
            val platformInfo = fragment.platformInfo
            if (PlatformHelper.isCbOrTestbed(platformInfo?.platformName)) {
                fragment.setStreamStatusText(fragment.binding, "connected")
                fragment.showConnectedToy(fragment.binding)
                fragment.setConnectedVisible(fragment.binding, true)
            } else {
                // A missing account or platform name is sent as an empty string, so the callback
                // still fires.
                WebViewHelper.sendCallback(WebCallbackEvent.GOTO_LIVE_ROOM, listOf(fragment.platformInfo?.account ?: ""), fragment.platformInfo?.platformName ?: "")
            }
        }
    }
}
