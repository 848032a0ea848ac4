/*
 * Runs an RTMP live stream from the camera and microphone through one lazily built GenericStream
 * and reports its progress to the UI through two shared flows. Callers start the preview, then
 * call startStream, which prepares the audio and video encoders and connects. stopStream, the scan
 * event and onCleared tear the stream down. The connection callback object turns library events
 * into side effects and into updates of the single mutable liveState, which emitState publishes
 * again after each change. Bitrate reports also pick a quality level and feed a bitrate adapter
 * that is created anew on each successful connection.
 */
package com.allania.landenex.livestream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pedro.common.ConnectChecker
import com.pedro.encoder.input.gl.SpriteGestureController
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.encoder.input.video.CameraOpenException
import com.pedro.library.generic.GenericStream
import com.pedro.library.util.sources.audio.MicrophoneSource
import com.pedro.library.util.sources.video.Camera2Source
import com.pedro.library.view.OpenGlView
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.GoScanEvent
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveStreamViewModelNew : ViewModel() {

    companion object {
    }

    /**
     * One instance is changed in place and emitted again each time; a SharedFlow does not drop
     * repeated values, so every emit reaches collectors even though the reference never changes.
     */
    val liveState: LiveStreamState = LiveStreamState()
    /**
     * replay = 1 hands a new collector the most recent state at once.
     */
    private val _stateFlow = MutableSharedFlow<LiveStreamState>(replay = 1)
    val stateFlow = _stateFlow
    /**
     * Emits inside viewModelScope, so this returns before any collector sees the effect.
     */
    private fun postSideEffect(effect: StreamSideEffect) {
        viewModelScope.launch {
            _sideEffectFlow.emit(effect)
        }
    }

    /**
     * A null argument leaves its field unchanged. A STOP state resets every field instead: fps and
     * bitrate to 0, resolution to HD and quality to Bad. Any fps, bitrate or quality passed with
     * it is ignored. In both cases the shared liveState object is emitted.
     */
    fun emitState(
        state: StreamState? = null,
        fps: Int? = null,
        bitrate: Int? = null,
        quality: StreamQuality? = null
    ) {
        if (state == StreamState.STOP) {
            liveState.run {
                streamState = StreamState.STOP
                currentFps = 0
                currentBitrate = 0
                streamResolution = StreamResolution.HD
                streamQuality = StreamQuality.Bad

            }
        } else {
            state?.let { liveState.streamState = state }
            fps?.let { liveState.currentFps = fps }
            bitrate?.let { liveState.currentBitrate = bitrate }
            quality?.let { liveState.streamQuality = quality }
        }
        viewModelScope.launch {
            _stateFlow.emit(liveState)
        }
    }

    /**
     * With replay = 1, the last effect is replayed to each new collector, so a collector that
     * starts late still sees, for example, the last connection failure.
     */
    private val _sideEffectFlow = MutableSharedFlow<StreamSideEffect>(replay = 1)
    val sideEffectFlow = _sideEffectFlow

    val spriteGestureController: SpriteGestureController by lazy { SpriteGestureController() }

    var liveSessionId = ""

    private val connectCheckerRtmp = object : ConnectChecker {

        // Assigned in onConnectionSuccess, one fresh adapter per successful connection, and used
        // by onNewBitrate.
        lateinit var bitrateAdapter: CustomBitrateAdapter

        override fun onConnectionStarted(url: String) {
            postSideEffect(StreamSideEffect.ConnectionStartedRtmp(url))
            LogKit.d("Streaming onConnectionStartedRtmp rtmpUrl:$url")
        }

        override fun onConnectionSuccess() {
            postSideEffect(StreamSideEffect.ConnectionSuccessRtmp)
            LogKit.d("Streaming onConnectionSuccessRtmp")
            TrackerManager.trackEvent(
                TrackEvent.LIVE_RTMP_PUSH_SUCCESS
            )

            bitrateAdapter = CustomBitrateAdapter(LiveStreamNewFpsListener(this@LiveStreamViewModelNew))
            // 5 * 1024 * 1000 is 5,120,000.
            bitrateAdapter.setMaxBitrate(5 * 1024 * 1000) // 5mbs
            emitState(
                state = StreamState.PLAY
            )

        }

        // Records the reason, posts it as a side effect, then stops the stream; stopStream emits
        // STOP only if the library still reports streaming.
        override fun onConnectionFailed(reason: String) {
            TrackerManager.trackEvent(
                TrackEvent.LIVE_RTMP_PUSH_FAIL,
                failedReason = reason
            )
            postSideEffect(StreamSideEffect.ConnectionFailedRtmp(reason))
            LogKit.d("Streaming onConnectionFailedRtmp reason:$reason")
            //Close current Stream if it fails
            stopStream()
        }


        override fun onAuthSuccess() {
            postSideEffect(StreamSideEffect.AuthSuccessRtmp)
        }

        override fun onAuthError() {
            postSideEffect(StreamSideEffect.AuthErrorRtmp)
        }

        override fun onDisconnect() {
            postSideEffect(StreamSideEffect.DisconnectRtmp)
            // STOP resets every field, so the bitrate = 0 here changes nothing further.
            emitState(
                state = StreamState.STOP,
                bitrate = 0
            )
            LogKit.d("Streaming onDisconnectRtmp")
        }

        override fun onNewBitrate(bitrate: Long) {
            postSideEffect(StreamSideEffect.NewBitrateRtmp(bitrate))
            LogKit.d("Streaming onNewBitrateRtmp bitrate: $bitrate")
            // A bitrate of 2,048,000 gives kbps 2000, which falls in 1201..2500 and yields Medium;
            // 1,228,800 gives exactly 1200 and yields Bad.
            val kbps = bitrate / 1024
            // The adapter is never handed less than 3 * 1024 * 1000 = 3,072,000; a report of
            // 2,048,000 is passed on as 3,072,000.
            val adjustValue = bitrate.coerceAtLeast(3 * 1024 * 1000L)
            emitState(
                state = if (liveState.streamState == StreamState.PAUSE) null else StreamState.PLAY,
                quality = when {
                    kbps <= 1200 -> StreamQuality.Bad
                    kbps in 1201..2500 -> StreamQuality.Medium
                    else -> StreamQuality.Good
                },
                bitrate = bitrate.toInt()
            )
            bitrateAdapter.adjustBitrate(adjustValue)
        }
    }

    /**
     * Built on first access, from whichever member touches it first, including onCleared.
     */
    val genericStream: GenericStream by lazy {
        GenericStream(
            context = getApplication(),
            connectChecker = connectCheckerRtmp,
            videoSource = Camera2Source(getApplication()),
            audioSource = MicrophoneSource()
        ).apply { getGlInterface().x = true }
    }
    /**
     * Both casts hold because the stream is constructed with exactly these two source types.
     */
    val camera2Source: Camera2Source by lazy { genericStream.videoSource as Camera2Source }
    val microphoneSource: MicrophoneSource by lazy { genericStream.audioSource as MicrophoneSource }

    override fun onCleared() {
        super.onCleared()
        // Stopping first emits STOP while the stream still reports that it is streaming; release
        // follows.
        stopStream()
        genericStream.release()
    }

    fun switchCamera() {
        // If the switch throws CameraOpenException, no facing is stored, because putInt runs only
        // after the switch.
        try {
            camera2Source.switchCamera()
            // Stored as 0 for the front camera and 1 for the back camera
            KvUtils.putInt(
                if (camera2Source.getCameraFacing() == CameraHelper.Facing.FRONT) 0 else 1,
                "last_camera_facing"
            )
        } catch (e: CameraOpenException) {
            LogKit.e("LiveStreamViewModelNew", "${e.message}")
        }
    }

    /**
     * Audio is prepared first and && short-circuits, so video is not prepared when audio fails. An
     * exception in either step is logged and counts as false.
     */
    fun prepareEncoders(fps: Int): Boolean {
        return runCatching {
            genericStream.prepareAudio()
        }.onFailure {
            it.printStackTrace()
            LogKit.d("LiveStreamViewModelNew 音频准备失败：${it.message}")
        }.getOrDefault(false) && runCatching {
            genericStream.prepareVideo(
                StreamParameters.resolution.width,
                StreamParameters.resolution.height,
                // callers hand the rotation in (0, or the camera's orientation), as to the old pusher's 30 fps
                fps = 30, rotation = fps
            )
        }.onFailure {
            it.printStackTrace()
            LogKit.d("LiveStreamViewModelNew 视频准备失败：${it.message}")
        }.getOrDefault(false)
    }

    /**
     * EventBus delivers this on the main thread once this object is registered as a subscriber.
     * The stream is released whether or not it is running; only a running stream is marked PAUSE
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoScanEvent(event: GoScanEvent) {
        val _startTime= System.currentTimeMillis()
        genericStream.run {
            // The isStreaming check runs before release, which stops the stream.
            if (isStreaming) {
                getGlInterface().o = true
                emitState(state = StreamState.PAUSE)
            }
            release()
        }
    }

    /**
     * Returns at once while a stream is running. When the encoders are prepared, PLAY is emitted
     * before connecting and again if the library then reports streaming. runCatching swallows any
     * exception from startStream. When preparation fails, STOP is emitted.
     */
    fun startStream(fps: Int, rtmpUrl: String) {
        // không cho start nữa
        if (genericStream.isStreaming) return

        genericStream.run {
            if (prepareEncoders(fps)) {
                emitState(
                    state = StreamState.PLAY
                )
                runCatching {
                    // Inside run, this resolves to GenericStream.startStream(String) on the
                    // receiver, not to the ViewModel's two-parameter method.
                    startStream(rtmpUrl)
                    if (isStreaming) {
                        // The global mute flag is applied only once streaming has begun.
                        if (StreamParameters.audioMuted) {
                            microphoneSource.mute()
                        } else {
                            microphoneSource.unMute()
                        }
                        getGlInterface().o = false
                        emitState(
                            state = StreamState.PLAY
                        )
                    }
                }
            } else {
                emitState(
                    state = StreamState.STOP
                )
            }

        }
    }

    /**
     * STOP is emitted and the stream stopped only when it is running; otherwise liveState is left
     * untouched.
     */
    fun stopStream() {
        genericStream.getGlInterface().c()
        if (genericStream.isStreaming) {
            emitState(state = StreamState.STOP)
            genericStream.stopStream()
        }
    }

    fun setStreamSize(width: Int, height: Int) {
        when (CameraHelper.getCameraOrientation(getApplication())) {
            90 -> {
            }
            else -> {
            }
        }
        genericStream.getGlInterface().run {
            j = width
            k = height
        }
    }

    /**
     * Skipped when a preview is already on, so a second call with another view does not move the
     * preview to it.
     */
    fun startPreview(surfaceView: OpenGlView) {
        if (!genericStream.isOnPreview) {
            genericStream.startPreview(surfaceView)
        }
    }
}
