package com.allania.landenex.ui.rtmp

/** Confirms ending the live stream. */
internal class EndBroadcastAction(
    private val fragment: RtmpMainFragment,
) : () -> Unit {
    /**
     * The call to confirmEndLiving always passes true.
     */
    override fun invoke() {
        fragment.confirmEndLiving(true)
    }
}
