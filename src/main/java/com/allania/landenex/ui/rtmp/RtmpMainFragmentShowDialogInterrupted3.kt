/*
 * Handler for the interrupted dialog that retries streaming by starting the stream on the
 * live-stream view model with the result of CameraHelper.a(application) and the fragment's rtmp
 * token.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.ui.dialog.interrupted.DialogInterrupted
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.pedro.encoder.input.video.CameraHelper
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.wear_data.web.BroadcastMode

internal class RtmpMainFragmentShowDialogInterrupted3(private val fragment: RtmpMainFragment) : (DialogInterrupted) -> Unit {

    override fun invoke(it: DialogInterrupted) {
        // For platform names that PlatformHelper reports as other platforms, the web layer is
        // first sent a callback setting the broadcast mode to AUTO, before the restart.
        if (PlatformHelper.isOtherPlatform(fragment.platformInfo?.platformName)) {
            WebViewHelper.sendCallback(WebCallbackEvent.SET_BROADCAST_MODE, listOf(BroadcastMode.AUTO))
        }
        fragment.liveStreamViewModel.startStream(CameraHelper.a(application), fragment.rtmpToken)
    }
}
