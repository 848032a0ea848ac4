/*
 * Starts a broadcast by initializing chat messages first, then the live panel.
 */
package com.allania.landenex.ui.rtmp

internal class RtmpMainFragmentStartBroadcastAction(
    private val fragment: RtmpMainFragment
) : () -> Unit {

    override fun invoke() {
        fragment.initChatMessage()
        fragment.initLivePanel()
    }
}
