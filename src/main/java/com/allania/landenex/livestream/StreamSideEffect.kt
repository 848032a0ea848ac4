/*
 * A sealed set of one-off RTMP connection events; only the start, failure and bitrate cases carry
 * data.
 */
package com.allania.landenex.livestream

sealed class StreamSideEffect {
    data class ConnectionStartedRtmp(val rtmpUrl: String) : StreamSideEffect()

    data object ConnectionSuccessRtmp : StreamSideEffect()

    data class ConnectionFailedRtmp(val reason: String) : StreamSideEffect()

    data object DisconnectRtmp : StreamSideEffect()

    data object AuthErrorRtmp : StreamSideEffect()

    data object AuthSuccessRtmp : StreamSideEffect()

    /**
     * The bitrate is held as a Long here, while both listeners receive it as an Int.
     */
    data class NewBitrateRtmp(val bitrate: Long) : StreamSideEffect()
}
