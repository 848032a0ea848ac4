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
        var fps = 0
        var audioMuted = false
        val resolution = StreamResolution.HD
        var rotation = Rotation.PORTRAIT
        var mirrorMode = "mirror:left"
        // Tips received during the stream, summed: the same count the end screen, the tippers and
        // the saved platform read as fps.
        var coins: Int
            get() = fps
            set(value) { fps = value }
    }
}
