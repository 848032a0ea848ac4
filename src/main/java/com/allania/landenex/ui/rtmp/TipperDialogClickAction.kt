package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.dialog.TippersDialog
import com.allania.landenex.utils.PlatformHelper

/**
 * Shows the tippers dialog unless the current platform excludes it.
 */
internal class TipperDialogClickAction(
    private val fragment: RtmpMainFragment,
) : () -> Unit {
    /**
     * A Twitch platform name makes this a no-op; a null platformInfo passes a null name to the
     * check.
     */
    override fun invoke() {
        if (PlatformHelper.isTwitch(fragment.platformInfo?.platformName)) return
        TippersDialog.show()
    }
}
