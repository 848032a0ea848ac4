/*
 * Stateless callback that logs a stream_event report whose connecting-timeout message ends with
 * the given integer, and INSTANCE is the shared object.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.base.report.ReportManager

internal class RtmpMainFragmentShowDialogInterrupted1 : (Int) -> Unit {

    override fun invoke(it: Int) {
        ReportManager.logEvent2("stream_event", "stream_interrupted_connecting" to "try connecting onConnectingTimeout: " + it)
    }

    companion object {
        @JvmField
        val INSTANCE = RtmpMainFragmentShowDialogInterrupted1()
    }
}
