/*
 * Shows a confirmation dialog over the activity with a fixed message, a Pause label and the shared
 * cancel string.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.showConfirmDialog

private class PauseDialogAction(val activity: RtmpMainActivity) : Function0<Unit> {
    override fun invoke() {

        showConfirmDialog(
            activity,
            "You can resume your show when you`re ready",
            "Pause",
            activity.getString(R.string.common_cancel)
        )
    }
}
