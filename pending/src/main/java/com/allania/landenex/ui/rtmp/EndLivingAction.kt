/*
 * A callable that hands ending the live stream to the activity's confirmEndLiving(true).
 */
package com.allania.landenex.ui.rtmp

internal class EndLivingAction(val activity: RtmpMainActivity) : () -> Unit {

    override fun invoke() {
        activity.confirmEndLiving(true)
    }

}
