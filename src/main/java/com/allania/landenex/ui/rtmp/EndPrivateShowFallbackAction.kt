package com.allania.landenex.ui.rtmp

/** Ends the private show on the user's side. */
internal class EndPrivateShowFallbackAction(
    private val fragment: RtmpMainFragment,
) : () -> Unit {
    /**
     * All ending logic is in RtmpMainFragment.userEndPrivate.
     */
    override fun invoke() {
        fragment.userEndPrivate()
    }
}
