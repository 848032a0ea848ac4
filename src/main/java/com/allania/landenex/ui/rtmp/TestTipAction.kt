/*
 * Opens the test tip dialog with the activity's platform info. When the dialog's callback fires,
 * only its first argument, the level, is used to queue a test vibe task on the toy vibe view
 * model.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.dialog.TestTipDialog

internal class TestTipAction(val activity: RtmpMainActivity) : Function0<Unit> {
    override fun invoke() {
        TestTipDialog.show(
            activity.supportFragmentManager,
            activity.platformInfo
        ) { level, _, _, _ ->
            activity.toyVibeViewModel.addTestTipVibeTask(activity, activity.platformInfo, level)
        }
    }
}
