/*
 * A callable that passes ending the private show to the activity's userEndPrivate.
 */
package com.allania.landenex.ui.rtmp

internal class EndPrivateShowAction(val activity: RtmpMainActivity) : () -> Unit {

    override fun invoke() {
        activity.userEndPrivate()
    }

}
