/*
 * Shares the activity's platform host, or an empty string when platform info is missing.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.common.ktx.shareUrl

private class ShareAction(val activity: RtmpMainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.shareUrl(activity.platformInfo?.platformHost ?: "")
    }
}
