/*
 * A callable that shows the tippers dialog. On Twitch it returns early, so the click does nothing
 * there.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.dialog.TippersDialog
import com.allania.landenex.utils.PlatformHelper

internal class ClickChatBoxTippersListener(val activity: RtmpMainActivity) : () -> Unit {

    override fun invoke() {
        if (PlatformHelper.isTwitch(activity.platformInfo?.platformName)) {
            return
        }
        TippersDialog.show()
    }

}
