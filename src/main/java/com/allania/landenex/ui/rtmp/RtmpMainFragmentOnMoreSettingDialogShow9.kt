/*
 * Callback that shares the living session's model live address through the host activity, passing
 * an empty string when the address is null.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.common.ktx.shareUrl
import com.cylalia.buzzee.common.manager.LiveTrackerManager

internal class RtmpMainFragmentOnMoreSettingDialogShow9(private val fragment: RtmpMainFragment) : () -> Unit {

    override fun invoke() {
        val it = fragment.activity
        // Does nothing when the fragment has no activity.
        if (it != null) {
            var url = LiveTrackerManager.livingSession.modelLiveAddress
            if (url == null) {
                url = ""
            }
            it.shareUrl(url)
        }
    }
}
