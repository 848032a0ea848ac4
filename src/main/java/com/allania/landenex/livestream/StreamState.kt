/*
 * Three playback states for the stream; nothing here enforces an order or transitions between
 * them.
 */
package com.allania.landenex.livestream

enum class StreamState {
    PLAY,
    PAUSE,
    STOP,
}
