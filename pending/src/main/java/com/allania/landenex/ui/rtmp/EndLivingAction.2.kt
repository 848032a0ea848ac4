/*
 * Callback that ends the fragment's broadcast. For platforms PlatformHelper reports as other, it
 * first sends the web layer a non-automatic broadcast mode event.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.wear_data.web.BroadcastMode

private class EndLivingAction(private val fragment: RtmpMainFragment) : () -> Unit {
    override fun invoke() {
        if (PlatformHelper.isOtherPlatform(fragment.platformInfo?.platformName)) {
            WebViewHelper.sendEvent(
                WebCallbackEvent.SET_BROADCAST_MODE,
                listOf(BroadcastMode.NOT_AUTOMATIC)
            )
        }
        // Runs for every platform, after the optional web event.
        fragment.endBroadcast(true)
    }
}
