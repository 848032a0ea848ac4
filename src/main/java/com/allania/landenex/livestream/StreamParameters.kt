package com.allania.landenex.livestream

/**
 * Interface for stream parameters configuration.
 * Contains parameters used for controlling the live streaming behavior.
 */
interface StreamParameters {
    /**
     * Values kept for the whole process and shared by every stream; resolution is fixed at HD.
     */
    companion object {
        // Tips received during the stream, summed: the count the end screen, the tippers and the
        // saved platform read.
        var coins = 0
        var audioMuted = false
        val resolution = StreamResolution.HD
        var rotation = Rotation.PORTRAIT
        var mirrorMode = "mirror:left"
    }
}
