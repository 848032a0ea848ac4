// Stands in for RootEncoder's FormatVideoEncoder (com.github.pedroSG94.RootEncoder), which is not
// served: where the video encoder takes its frames from.
package com.pedro.encoder.video;

public enum FormatVideoEncoder {
    /** Frames drawn into the encoder's input Surface. */
    SURFACE,
    /** Frames handed over as YUV buffers. */
    YUV420Dynamical
}
