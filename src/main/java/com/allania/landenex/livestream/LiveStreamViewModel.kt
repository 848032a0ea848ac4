/*
 * Runs a camera RTMP stream for a screen: it holds one RtmpCamera2 built by setupCamera, opens
 * preview on a GL view, starts and stops the broadcast, and reports progress through shared flows.
 * The usual order is setupCamera, then startPreview, then startBroadcast or startBroadcastAuto,
 * with stopBroadcast undoing the broadcast and onCleared calling it before the other shutdown
 * calls. Every emitState call mutates the single liveState object and re-emits that same instance
 * on stateFlow. The ConnectChecker object turns connection callbacks into side effects,
 * bitrate-based quality updates and error messages, and stops the broadcast when the connection
 * fails. The chosen camera side is saved under LIVE_CAMERA_FACING, so startPreview reopens the
 * last side used.
 */
package com.allania.landenex.livestream

import android.app.Application
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.allania.landenex.utils.PlatformHelper
import com.pedro.common.ConnectChecker
import com.pedro.encoder.input.gl.SpriteGestureController
import com.pedro.encoder.input.video.Camera2ApiManager
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.encoder.input.video.CameraOpenException
import com.pedro.encoder.video.FormatVideoEncoder
import com.pedro.library.base.recording.RecordController
import com.pedro.library.rtmp.RtmpCamera2
import com.pedro.library.util.SensorRotationManager
import com.pedro.library.view.GlStreamInterface
import com.pedro.library.view.OpenGlView
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.GoScanEvent
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import com.cylalia.buzzee.wear_data.enums.PlatformType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

class LiveStreamViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Null until setupCamera runs; every method reaches it through ?., so calls made before setup
     * do nothing.
     */
    var rtmpCamera: RtmpCamera2? = null

    var sensorRotationManager: SensorRotationManager? = null

    var isStarted = false

    companion object {
        /**
         * Storage key written by switchCamera as 0 for front and 1 for back.
         */
        const val LIVE_CAMERA_FACING = "last_camera_facing"

        // 0 = front camera, anything else = back camera
        fun getCameraFacing(): Int {
            currentUserEmail
            LogKit.d("getCameraFacing ${MMKVOwner.kv.decodeInt(LIVE_CAMERA_FACING, 0)}")
            currentUserEmail
            // Defaults to 0 when nothing is stored, so a fresh install previews the front camera.
            return MMKVOwner.kv.decodeInt(LIVE_CAMERA_FACING, 0)
        }
    }

    /**
     * With replay = 1, a collector that subscribes late, for example after a configuration change,
     * gets the most recent side effect again.
     */
    val sideEffectFlow = MutableSharedFlow<StreamSideEffect>(replay = 1)

    /**
     * Launched rather than emitted inline, so connection callbacks return at once and the emission
     * happens afterwards.
     */
    private fun postSideEffect(sideEffect: StreamSideEffect) {
        viewModelScope.launch { sideEffectFlow.emit(sideEffect) }
    }

    /**
     * Shared by reference: collectors of stateFlow all hold this object, so a later emitState also
     * changes what they already received.
     */
    val liveState = LiveStreamState()

    val stateFlow = MutableSharedFlow<LiveStreamState>(replay = 1)

    /**
     * Null arguments leave their fields unchanged, while STOP resets every field and ignores the
     * other arguments; for example, emitState(STOP, bitrate = 0) ends with fps 0, bitrate 0, HD
     * resolution and Bad quality.
     */
    fun emitState(state: StreamState? = null, fps: Int? = null, bitrate: Int? = null, quality: StreamQuality? = null) {
        if (state == StreamState.STOP) {
            liveState.apply {
                streamState = StreamState.STOP
                currentFps = 0
                currentBitrate = 0
                streamResolution = StreamResolution.HD
                streamQuality = StreamQuality.Bad
            }
        } else {
            state?.let {
                liveState.streamState = it
            }
            fps?.let {
                liveState.currentFps = it
            }
            bitrate?.let {
                liveState.currentBitrate = it
            }
            quality?.let {
                liveState.streamQuality = it
                // streamQuality has no replay, so only collectors that are already active receive
                // this value.
                viewModelScope.launch { streamQuality.emit(it) }
            }
        }
        viewModelScope.launch {
            stateFlow.emit(liveState)
        }
    }

    val spriteGestureController: SpriteGestureController by lazy { SpriteGestureController() }

    fun startBroadcastAuto(rtmpUrl: String) {
        startBroadcast(CameraHelper.a(getApplication()), rtmpUrl)
    }

    /**
     * Attaches a GlStreamInterface built on the application in place of the on-screen view and
     * sets j, which startPreview clears again.
     */
    fun enterBackground() {
        System.currentTimeMillis()
        rtmpCamera?.also {
            it.g()
            it.j = true
            it.f(GlStreamInterface(getApplication()))
            // f is set by startBroadcast once encoding starts, so the pause is applied only to a
            // live broadcast; d.i = true is the same flag refreshAudioState sets when audio is
            // muted.
            if (it.f) {
                rtmpCamera?.also { cam ->
                    cam.d.i = true
                    cam.b().b()
                    emitState(StreamState.PAUSE)
                }
            }
        }
    }

    /**
     * Reattaches the given view, clears the j flag set by enterBackground and resolves a camera id
     * for the saved facing.
     */
    fun startPreview(openGlView: OpenGlView) {
        rtmpCamera?.also {
            it.j = false
            it.f(openGlView)

            // A stored 0 selects FRONT; any other value, such as the 1 that switchCamera writes,
            // selects BACK.
            val newCameraId = if (getCameraFacing() == 0) {
                CameraHelper.Facing.FRONT
            } else {
                CameraHelper.Facing.BACK
            }
            StreamParameters.resolution.also { res ->
                // camera id for the saved facing, null when it can't be resolved
                val cameraId: String? = try {
                    Camera2ApiManager.d(it.b.e, newCameraId)
                } catch (e: Exception) {
                    null
                }
                val rotation = CameraHelper.a(it.a)
                val fps = it.c.y

                // With no broadcast (f), no preview (i) and no background flag (j), the size, fps
                // and rotation are recorded and the camera is opened; with j set, only the id is
                // kept; any other combination is logged and ignored.
                if (!it.f && !it.i && !it.j) {
                    it.l = res.width
                    it.m = res.height
                    it.c.y = fps
                    it.c.A = rotation
                    if (it.g != null) {
                        it.e(res.width, res.height, rotation)
                    }
                    it.b.g(cameraId)
                    it.i = true
                } else if (!it.f && !it.i && it.j) {
                    // startBroadcast later opens this stored id when it is non-null and falls back
                    // to the back camera otherwise.
                    it.b.i = cameraId
                } else {
                    Log.e("Camera2Base", "Streaming or preview started, ignored")
                }
            }

            // If the stream was paused before the view returned, the pause is applied again so the
            // state stays PAUSE.
            if (liveState.streamState == StreamState.PAUSE) {
                rtmpCamera?.also { cam ->
                    cam.d.i = true
                    cam.b().b()
                    emitState(StreamState.PAUSE)
                }
            }

        }
    }

    /**
     * stopBroadcast runs first, while rtmpCamera and the sensor manager are still untouched.
     */
    override fun onCleared() {
        super.onCleared()
        stopBroadcast()
        rtmpCamera?.g()
        sensorRotationManager?.also {
            it.a.disable()
            it.b = -1
        }
    }

    /**
     * EventBus delivers this event on the main thread, and it is handled the same way as moving to
     * the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoScanEvent(event: GoScanEvent) {
        enterBackground()
    }

    /**
     * Returns false when no camera has been set up.
     */
    fun isFrontCamera(): Boolean {
        return rtmpCamera?.b?.j == CameraHelper.Facing.FRONT
    }

    /**
     * The facing is read after h() returns, so the saved value names the new side; if h() throws
     * CameraOpenException, the saved value stays as it was.
     */
    fun switchCamera() {
        try {
            rtmpCamera?.h()
            KvUtils.putValue(if (isFrontCamera()) 0 else 1, LIVE_CAMERA_FACING)
        } catch (e: CameraOpenException) {
            LogKit.e("LiveStreamViewModel", e.message.toString())
        }
    }

    /**
     * The return inside the inline apply leaves the whole method, so nothing changes and no state
     * is emitted unless a broadcast is live (f).
     */
    fun refreshAudioState(needNotifyState: Boolean = false) {
        rtmpCamera?.apply {
            if (!this.f) {
                return
            }
            if (StreamParameters.audioMuted) {
                this.d.i = true
            } else {
                this.d.i = false
            }
            this.b().a()
            if (needNotifyState) {
                emitState(StreamState.PLAY)
            }
        }
    }

    /**
     * Ignored while a broadcast is already live; rotation is forced to 0 when the URL maps to the
     * CB or TESTBED platform.
     */
    fun startBroadcast(rotation: Int, rtmpUrl: String) {
        rtmpCamera?.apply {
            if (!f) {
                var mRotation = rotation
                when (PlatformHelper.getPlatformType(PlatformHelper.getPlatformKey(rtmpUrl))) {
                    PlatformType.CB,
                    PlatformType.TESTBED -> {
                        mRotation = 0
                    }
                    else -> {
                    }

                }
                LogKit.d("startBroadcast newRotation:$mRotation")
                // Both preparation calls must succeed, and each failure, like a failed c.r call,
                // emits STOP and leaves f false.
                if (d.b(32000, true, false, false)) {
                    i()
                    h = e.r(65536, 32000, d.a, true)
                    if (h) {
                        StreamParameters.resolution.also {
                            val width = it.width
                            val height = it.height
                            val fps = 30
                            // 3072000 is 3 × 1024 × 1000, the same value the bitrate callback uses
                            // as its floor for adaptation.
                            val bitrate = 3072000
                            val priority = 2
                            // An open preview (i with g set) is reset with g() when the width or
                            // height differs from l and m recorded by startPreview, or when fps or
                            // rotation changed; for example, forcing rotation 0 for CB after a
                            // preview at 90 triggers this.
                            if (i && g != null) {
                                if (width != l || height != m) {
                                    g()
                                } else if (fps != c.y || mRotation != c.A) {
                                    // same resolution with old fps or rotation
                                    g()
                                }
                            }
                            val started =
                                    c.r(width, height, fps, bitrate, mRotation, priority, FormatVideoEncoder.SURFACE, -1, -1)
                            if (g == null) {
                                b.d = c.v
                                b.m = c.y
                                b.h = true
                            }
                            // PLAY is emitted before f becomes true, so isStreaming still reads
                            // false inside collectors that run synchronously here.
                            if (started) {
                                emitState(StreamState.PLAY)
                                f = true
                                if (!k.b()) {
                                    c.m()
                                    if (h) {
                                        e.m()
                                    }
                                    e(c.w, c.x, c.A)
                                    if (h) {
                                        d.d()
                                    }
                                    // Because && binds tighter than ||, this reads (g == null &&
                                    // !b.l && c.w != l) || c.x != m, so a height mismatch alone
                                    // reopens the camera.
                                    if (g == null && !b.l && c.w != l || c.x != m) {
                                        if (b.i == null) {
                                            b.f(CameraHelper.Facing.BACK)
                                        } else {
                                            b.g(b.i)
                                        }
                                    }
                                    i = true
                                } else {
                                    if (c.g) {
                                        c.s()
                                    }
                                }
                                // refreshAudioState runs after f is set, so it passes its guard,
                                // applies the stored mute setting and emits PLAY again.
                                j(rtmpUrl)
                                i = true
                                refreshAudioState(true)
                            } else {
                                emitState(StreamState.STOP)
                            }
                        }
                    } else {
                        emitState(StreamState.STOP)
                    }
                } else {
                    emitState(StreamState.STOP)
                }
            }
        }
    }

    /**
     * b().c() runs on every call; the rest happens only during a live broadcast, and STOP is
     * emitted before the teardown.
     */
    fun stopBroadcast() {
        rtmpCamera?.also {
            it.apply {
                apply {
                    b().c()
                    if (f) {
                        emitState(StreamState.STOP)
                        if (f) {
                            if (f) {
                                f = false
                                k()
                            }
                            // While recording, the broadcast flag is cleared but the encoders and
                            // camera stay as they are.
                            if (k.a != RecordController.Status.RECORDING) {
                                // In the background the preview flag ends false; in the foreground
                                // it stays true because the preview is kept.
                                if (j) {
                                    i = false
                                } else {
                                    i = true
                                }
                                if (h) d.e()
                                if (g != null) {
                                    g?.f()
                                    if (g is GlStreamInterface) {
                                        (g as GlStreamInterface).stop()
                                        b.b(true)
                                    }
                                } else {
                                    if (j) {
                                        b.b(true)
                                        i = false
                                    } else {
                                        // keep the camera open and send frames to the preview surface only
                                        val session: CameraCaptureSession? = b.g
                                        if (session != null) {
                                            try {
                                                session.stopRepeating()
                                                b.d = null
                                                val surfaceView: SurfaceView? = b.b
                                                // The SurfaceView surface is preferred; otherwise
                                                // the TextureView's SurfaceTexture is wrapped, and
                                                // with neither present only an error is logged.
                                                val surface: Surface? = if (surfaceView != null) {
                                                    surfaceView.holder.surface
                                                } else {
                                                    val textureView: TextureView? = b.c
                                                    if (textureView != null) {
                                                        val surfaceTexture = textureView.surfaceTexture
                                                        Surface(surfaceTexture)
                                                    } else {
                                                        null
                                                    }
                                                }
                                                if (surface != null) {
                                                    val request: CaptureRequest? = b.c(Collections.singletonList(surface))
                                                    if (request != null) {
                                                        // The third argument is the Handler that receives
                                                        // capture callbacks; camera access and illegal state
                                                        // errors are logged rather than thrown.
                                                        b.g.setRepeatingRequest(request, null, b.f)
                                                    }
                                                } else {
                                                    Log.e("Camera2ApiManager", "preview surface is null")
                                                }
                                            } catch (e: CameraAccessException) {
                                                Log.e("Camera2ApiManager", "Error", e)
                                            } catch (e: IllegalStateException) {
                                                Log.e("Camera2ApiManager", "Error", e)
                                            }
                                        }
                                    }
                                }
                                // Encoder calls run last, after the preview has been redirected,
                                // and the k.f and k.g references are cleared.
                                c.o(true)
                                if (h) {
                                    e.o(true)
                                }
                                k.f = null
                                k.g = null
                            }
                        }
                    }
                }
             }
        }
    }

    /** The pusher calls of RtmpMainActivity, over the camera calls above. */
    val streamQuality = MutableSharedFlow<StreamQuality>()
    /**
     * No replay, so only active collectors see the failure reason emitted by the connection
     * failure callback.
     */
    val error = MutableSharedFlow<String>()
    val isAudioMuted get() = StreamParameters.audioMuted
    val isFrontFacing get() = isFrontCamera()
    /**
     * Reads the same flag startBroadcast sets and stopBroadcast clears.
     */
    val isStreaming get() = rtmpCamera?.f == true

    fun setupCamera(openGlView: OpenGlView) {
        // Creates the camera only once; later calls with another view keep the first camera.
        if (rtmpCamera == null) rtmpCamera = RtmpCamera2(openGlView, connectCheckerRtmp)
    }

    fun stopPreview() {
        rtmpCamera?.g()
    }

    /**
     * rtmpUrl is not used.
     */
    fun stopPusher(rtmpUrl: String) = stopBroadcast()

    /**
     * stopBroadcast clears f synchronously, so the guard at the start of startBroadcast lets the
     * restart through.
     */
    fun restartPusher(rotation: Int, rtmpUrl: String) {
        stopBroadcast()
        startBroadcast(rotation, rtmpUrl)
    }

    fun resumePusher(needNotifyState: Boolean) = refreshAudioState(needNotifyState)

    /**
     * The setting is stored even when no broadcast is live, and startBroadcast applies it through
     * refreshAudioState once streaming begins.
     */
    fun muteAudio(muted: Boolean) {
        StreamParameters.audioMuted = muted
        refreshAudioState(true)
    }

    /** The GL view follows the device's new rotation. */
    fun onRotationViewChange() {
        rtmpCamera?.g?.setRotation(CameraHelper.a(getApplication()))
    }

    val bitrateCallback = LiveStreamFpsListener(this)

    /**
     * Initialized during construction, before any method can pass it to RtmpCamera2 in
     * setupCamera.
     */
    val connectCheckerRtmp: ConnectChecker = object : ConnectChecker {
        // Set in the connection success callback; the bitrate callback uses it, so it requires
        // that success to have arrived first.
        lateinit var bitrateAdapter: CustomBitrateAdapter

        override fun b(rtmpUrl: String) {
            postSideEffect(StreamSideEffect.ConnectionStartedRtmp(rtmpUrl))
            LogKit.d("Streaming onConnectionStartedRtmp")
        }

        override fun c() {
            postSideEffect(StreamSideEffect.ConnectionSuccessRtmp)
            LogKit.d("Streaming onConnectionSuccessRtmp")
            bitrateAdapter = CustomBitrateAdapter(LiveStreamFpsListener(this@LiveStreamViewModel))
            // 5 × 1024 × 1000 = 5120000.
            bitrateAdapter.maxBitrate = 5 * 1024 * 1000
            emitState(state = StreamState.PLAY)
        }

        override fun d(bitrate: Long) {
            postSideEffect(StreamSideEffect.NewBitrateRtmp(bitrate))
            LogKit.d("Streaming onNewBitrateRtmp bitrate: $bitrate")

            // Adaptation never goes below 3072000; for example, a reported 2000000 adapts with
            // 3072000, gives kBytes 2000000 / 1024 = 1953 and is rated Medium.
            var autoBitrate = if (bitrate < 3 * 1024 * 1000) 3 * 1024 * 1000L else bitrate
            val kBytes = bitrate / 1024
            // A null state leaves PAUSE in place, so bitrate reports do not resume a paused
            // stream.
            val newState = if (liveState.streamState == StreamState.PAUSE) null else StreamState.PLAY
            emitState(newState, bitrate = bitrate.toInt(), quality = when {
                kBytes <= 1200 -> StreamQuality.Bad
                kBytes in 1201..2500 -> StreamQuality.Medium
                else -> StreamQuality.Good
            })
            bitrateAdapter.adaptBitrate(autoBitrate)
        }

        // STOP resets all fields, so the bitrate = 0 argument has no extra effect.
        override fun e() {
            postSideEffect(StreamSideEffect.DisconnectRtmp)
            emitState(StreamState.STOP, bitrate = 0)
            LogKit.d("Streaming onDisconnectRtmp")
        }

        override fun f() {
            postSideEffect(StreamSideEffect.AuthErrorRtmp)
        }

        override fun g() {
            postSideEffect(StreamSideEffect.AuthSuccessRtmp)
        }

        override fun a(reason: String) {
            postSideEffect(StreamSideEffect.ConnectionFailedRtmp(reason))
            LogKit.d("Streaming onConnectionFailedRtmp reason:$reason")
            viewModelScope.launch { error.emit(reason) }
            // Clearing f here lets a later startBroadcast pass its guard.
            stopBroadcast()
        }
    }
}
