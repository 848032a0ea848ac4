// Stands in for RootEncoder's GenericStream (com.github.pedroSG94.RootEncoder), which is not served:
// a stream over any VideoSource and AudioSource. The sources, encoders and GL interface are plain
// stand-ins that keep their state; connecting is real (see RtmpClient): the client opens a
// connection to the URL's host and port and reports to the ConnectChecker. The app reaches parts
// of it under short names: g (streaming), h (on preview), e (record controller), i (the GL
// interface), d() (video encoder), k() stop preview, l() stop the encoders, m() close the
// connection, g() stop the sources when nothing uses them.
package com.pedro.library.generic

import android.content.Context
import android.graphics.SurfaceTexture
import com.pedro.common.ConnectChecker
import com.pedro.encoder.audio.AudioEncoder
import com.pedro.encoder.input.audio.GetMicrophoneData
import com.pedro.encoder.video.FormatVideoEncoder
import com.pedro.encoder.video.VideoEncoder
import com.pedro.library.base.recording.RecordController
import com.pedro.library.util.sources.audio.AudioSource
import com.pedro.library.util.sources.video.VideoSource
import com.pedro.library.view.GlInterface
import com.pedro.library.view.GlStreamInterface
import com.pedro.library.view.OpenGlView
import com.pedro.rtmp.rtmp.RtmpClient

class GenericStream(
    context: Context,
    connectChecker: ConnectChecker,
    val videoSource: VideoSource,
    val audioSource: AudioSource,
) {
    /**
     * RootEncoder's GenericStream picks its client from the URL scheme (RTMP, RTSP, SRT or UDP);
     * this stub always connects through RtmpClient.
     */
    private val client = RtmpClient(connectChecker)
    private val videoEncoder = VideoEncoder()
    private val audioEncoder = AudioEncoder()
    private var previewView: GlInterface? = null
    private var videoPrepared = false
    private var audioPrepared = false
    private var sourceTexture: SurfaceTexture? = null

    @JvmField var g = false
    @JvmField var h = false
    @JvmField val e = RecordController()
    @JvmField val i = GlStreamInterface(context)

    val isStreaming: Boolean get() = g
    val isOnPreview: Boolean get() = h

    fun getGlInterface(): GlStreamInterface = i

    fun d(): VideoEncoder = videoEncoder

    fun prepareVideo(width: Int, height: Int, fps: Int, bitrate: Int = 1200 * 1024, rotation: Int = 0): Boolean {
        if (!videoSource.a(width, height, fps)) return false
        videoPrepared = videoEncoder.r(width, height, fps, bitrate, rotation, 2, FormatVideoEncoder.SURFACE, -1, -1)
        if (videoPrepared) i.setEncoderSize(width, height)
        return videoPrepared
    }

    fun prepareAudio(sampleRate: Int = 32000, isStereo: Boolean = true, bitrate: Int = 128 * 1024): Boolean {
        // RootEncoder's prepareAudio also takes echoCanceler and noiseSuppressor arguments; this
        // stub has neither and always passes false for both.
        if (!audioSource.init(sampleRate, isStereo, false, false)) return false
        audioPrepared = audioEncoder.r(bitrate, sampleRate, 4096, isStereo)
        return audioPrepared
    }

    /** Starts the encoders and sources and connects to url; prepareVideo and prepareAudio come first. */
    fun startStream(url: String) {
        check(videoPrepared && audioPrepared) { "prepareVideo and prepareAudio must succeed before startStream" }
        if (g) return
        g = true
        videoEncoder.m()
        audioEncoder.m()
        startSources()
        i.start()
        client.connect(url)
    }

    fun stopStream() {
        if (!g) return
        g = false
        m()
        if (!e.b()) {
            l()
            g()
        }
    }

    fun startPreview(view: OpenGlView) {
        if (h) return
        previewView = view
        view.setEncoderSize(i.j, i.k)
        view.start()
        h = true
        startSources()
    }

    /** Stops the preview. */
    fun k() {
        if (!h) return
        previewView?.f()
        previewView = null
        h = false
        g()
    }

    /** Stops the encoders. */
    fun l() {
        videoEncoder.o(true)
        audioEncoder.o(true)
    }

    /** Closes the connection. */
    fun m() {
        client.disconnect()
    }

    /** Stops the sources when neither the stream nor a preview uses them. */
    fun g() {
        if (g || h) return
        if (videoSource.b()) videoSource.c()
        if (audioSource.isRunning()) audioSource.stop()
        i.stop()
    }

    fun release() {
        stopStream()
        k()
        videoSource.e()
        audioSource.release()
        sourceTexture?.release()
        sourceTexture = null
        videoPrepared = false
        audioPrepared = false
    }

    private fun startSources() {
        if (!videoSource.b()) {
            val texture = sourceTexture ?: SurfaceTexture(0).also { sourceTexture = it }
            videoSource.d(texture)
        }
        if (g && audioPrepared && !audioSource.isRunning()) {
            audioSource.start(GetMicrophoneData { frame -> audioEncoder.a(frame) })
        }
    }
}
