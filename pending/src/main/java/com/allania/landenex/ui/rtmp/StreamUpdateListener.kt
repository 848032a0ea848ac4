/*
 * Ignores the boolean it receives and tells the activity's live stream view model to update the
 * stream.
 */
package com.allania.landenex.ui.rtmp

private class StreamUpdateListener(val activity: RtmpMainActivity):
    Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        activity.liveStreamViewModel.updateStream()
    }
}
