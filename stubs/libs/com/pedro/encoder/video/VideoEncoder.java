// Part of the stand-in for RootEncoder (com.github.pedroSG94.RootEncoder), which is not served: the
// video encoder (Camera2Base's field c, GenericStream.d()). A plain stand-in: it keeps its settings
// and state and offers an input Surface, encoding nothing. Short names as the app uses them:
// w, x (size), y (fps), A (rotation), v (input surface), g (running); r(...) prepare, m() start,
// o(reset) stop, s() ask for a key frame, t(bitrate) change the bitrate while running.
package com.pedro.encoder.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class VideoEncoder {

    public int w = 640;
    public int x = 480;
    public int y = 30;
    public int A;
    public Surface v;
    public volatile boolean g;

    private int bitrate = 1200 * 1024;
    private int iFrameInterval = 2;
    private FormatVideoEncoder format = FormatVideoEncoder.SURFACE;
    private boolean prepared;
    private int keyFrameRequests;
    private SurfaceTexture inputTexture;

    public boolean r(int width, int height, int fps, int bitrate, int rotation, int iFrameInterval,
                     FormatVideoEncoder format, int avcProfile, int avcProfileLevel) {
        if (width <= 0 || height <= 0 || fps <= 0 || bitrate <= 0) return false;
        if (g) o(false);
        w = width;
        x = height;
        y = fps;
        A = rotation;
        this.bitrate = bitrate;
        this.iFrameInterval = iFrameInterval;
        this.format = format == null ? FormatVideoEncoder.SURFACE : format;
        if (this.format == FormatVideoEncoder.SURFACE) {
            releaseSurface();
            inputTexture = new SurfaceTexture(0);
            inputTexture.setDefaultBufferSize(width, height);
            v = new Surface(inputTexture);
        }
        prepared = true;
        return true;
    }

    public void m() {
        if (prepared) g = true;
    }

    public void o(boolean resetTs) {
        g = false;
        if (resetTs) keyFrameRequests = 0;
    }

    /** Asks for a key frame at the next input. */
    public void s() {
        // RootEncoder asks its MediaCodec for a sync frame here; this stub only counts the
        // requests, and only while running.
        if (g) keyFrameRequests++;
    }

    /** Changes the bitrate while running. */
    public void t(int bitrate) {
        // RootEncoder passes the new bitrate to its running MediaCodec; this stub only stores the
        // value and ignores zero or negative ones.
        if (bitrate > 0) this.bitrate = bitrate;
    }

    private void releaseSurface() {
        if (v != null) v.release();
        if (inputTexture != null) inputTexture.release();
        v = null;
        inputTexture = null;
    }
}
