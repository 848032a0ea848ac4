// Part of the stand-in for RootEncoder (com.github.pedroSG94.RootEncoder), which is not served: the
// audio encoder of Camera2Base (its field e) and OnlyAudioBase (its field c). A plain stand-in: it
// keeps its settings and state and counts the PCM it is given, encoding nothing. Short names as
// the app calls them: r(...) prepare, m() start, o(reset) stop, a(frame) input.
package com.pedro.encoder.audio;

import com.pedro.encoder.Frame;

public class AudioEncoder {

    private int bitrate;
    private int sampleRate;
    private int maxInputSize;
    private boolean stereo;
    private boolean prepared;
    private volatile boolean running;
    private long bytesIn;

    /** Prepares for the given bitrate (bits/s), sample rate, largest input and channel count. */
    public boolean r(int bitrate, int sampleRate, int maxInputSize, boolean isStereo) {
        if (bitrate <= 0 || sampleRate <= 0) return false;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.maxInputSize = maxInputSize;
        this.stereo = isStereo;
        prepared = true;
        return true;
    }

    public void m() {
        if (prepared) running = true;
    }

    public void o(boolean resetTs) {
        running = false;
        if (resetTs) bytesIn = 0;
    }

    /** Takes one frame of PCM while running. */
    public void a(Frame frame) {
        if (running && frame != null) bytesIn += frame.getSize();
    }
}
