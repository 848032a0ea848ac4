/*
 * Drives a live-streaming web page: it polls the page for login state, broadcast state and RTMP
 * push credentials, and it holds the stream UI state. Each public getter wraps a private retry
 * loop in a timeout. The loop calls the supplied request about once a second and parses the JSON
 * with Gson. It reports success or failure through TrackerManager and returns Either.Right once
 * the data is usable. If the timeout fires or all retries fail, the wrapper makes one more request
 * and returns Either.Left with a WebEvent. Stream settings live in the Orbit container state, and
 * side effects go both to a replaying SharedFlow and to the container.
 */
package com.allania.landenex.ui.liveweb

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.component.dxdlog.DXDLog
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.allania.landenex.R
import com.allania.landenex.event.LiveEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.CameraFacing
import com.allania.landenex.livestream.LiveStreamViewModel
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.livestream.StreamParameters
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.response.ToyInfo
import com.cylalia.buzzee.common.bean.response.ToyRulesSettings
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.findRuleBySite
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getFormattedAddress
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.web.BroadcastState
import com.cylalia.buzzee.wear_data.web.GoalData
import com.cylalia.buzzee.wear_data.web.LoginStatus
import com.cylalia.buzzee.wear_data.web.RtmpToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container as orbitContainer

class MainWebViewViewModel(streamInfos: StreamInfo) : ViewModel(), ContainerHost<LiveWebViewState, LiveWebSideEffect>{

    val rotation = MutableLiveData<Rotation>()
    val rtmpSuccess = MutableLiveData<Boolean>()
    val ready = MutableLiveData<Boolean>()
    val cameraFacing = MutableLiveData<CameraFacing>()
    val streamInfo = MutableLiveData<StreamInfo?>()
    val isLoading = MutableLiveData<Boolean?>()
    val platformName = MutableLiveData<String>()
    val goals = MutableLiveData<List<GoalData>>()

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent side
     * effect.
     */
    val sideEffects =
        MutableSharedFlow<LiveWebSideEffect>(replay = 1)

    override val container: Container<LiveWebViewState, LiveWebSideEffect> =
        orbitContainer(initialState = LiveWebViewState())

    /**
     * These defaults are set before any observer attaches, so the first observation sees portrait
     * rotation and ready = true.
     */
    init {
        rotation.value = Rotation.PORTRAIT
        ready.value = true
    }

    companion object{
        /**
         * Builds one ToyInfo for each connected toy, marks every toy "on" and sets both toyType
         * and type from realType. It pairs the list with the rule found for platformName and
         * serializes the result. With no connected toys, the list in the JSON is empty.
         */
        fun buildToyRulesJson(platformName: String):String{
            val toyInfoList = mutableListOf<ToyInfo>()
            for (toyProfile in DbToyManager.getConnectedToys()) {
                toyInfoList.add(
                    ToyInfo(
                        toyProfile.batteryLevel,
                        toyProfile.getFormattedAddress(),
                        toyProfile.showName,
                        status = "on",
                        toyType = toyProfile.realType,
                        type = toyProfile.realType,
                        version = toyProfile.version.toString()
                    )
                )
            }
            val toyRulesSettings =
                ToyRulesSettings(toyInfoList, platformName.findRuleBySite())
            return toJson(toyRulesSettings)
        }
    }

    /**
     * 获取直播状态
     * */
    suspend fun getBroadcastState(
        request: suspend () -> CompletableDeferred<String>,
        camSite: String,
        doTasking: (String, Int) -> Unit = { _, _ -> }
    ): Either<LiveEvent, BroadcastState>? {
        // A timeout makes withTimeoutOrNull return null, and so does a loop that runs out of
        // retries. Both cases end in the run block. Because each attempt also waits on the
        // request, the 120 s limit can expire before all 120 attempts have run.
        return withTimeoutOrNull(120_000L) {
            //2分钟没有结果算失败
            processDeferred(request, camSite, doTasking)
        } ?: run {
            // This extra request runs outside the timeout, so it waits as long as the deferred
            // takes. Its raw string is carried in the failure event.
            val jsonString = request.invoke().await()
            Either.Left(
                LiveEvent(
                    WebEvent.STREAM_CONNECTION_FAILED,
                    null,
                    jsonString
                )
            )
        }
    }

    private suspend fun processDeferred(
        request: suspend () -> CompletableDeferred<String>,
        camSite: String,
        doTasking: (String, Int) -> Unit
    ): Either<LiveEvent, BroadcastState>? {
        // The loop makes 120 attempts, each followed by a 1 s pause, so it takes at least about
        // 120 s in total.
        val maxRetries = 120
        var retryCount = 0

        while (retryCount < maxRetries) {
            // 1. 获取数据（返回的是未处理的字符串）
            val jsonString = request.invoke().await()
            LogKit.d("开播准备>>> getBroadcastState try times:$retryCount >>> $jsonString")
            // 2. 转换成实体类 (尝试解析成实体类)
            val broadcastState = try {
                // If the JSON is malformed, or Gson returns null for it, the loop falls back to a
                // default BroadcastState and keeps polling.
                JSONUtils.getGson().fromJson<BroadcastState?>(jsonString, object :  TypeToken<BroadcastState>(){}.type)
            }catch (e: JsonSyntaxException) {
                Log.w("JSONUtils", "数据解析异常: ${e.message}")
                null
            }?: BroadcastState()
            // 3. 业务逻辑判断
            if (broadcastState.result) {
                // On success the event is tracked and the loop returns at once, so doTasking is
                // not called for the successful attempt.
                TrackerManager.trackEvent(
                    TrackEvent.LIVE_BROADCAST_PAGE_TRUE,
                    camSite = camSite
                )
                return Either.Right(broadcastState)
            }

            //4. 逻辑回调
            doTasking(jsonString, retryCount)
            // Before this pause, doTasking has received the raw string and the zero-based attempt
            // index.
            delay(1000)

            // 5. 最后几次仍未成功时上报失败
            if (retryCount >= maxRetries - 5) {
                // Failure is tracked only on the last five attempts (retryCount 115 to 119), so an
                // exhausted loop records five failure events. A missing or empty msg is replaced
                // by the localized connection_timed_out text.
                val eventTrack = TrackEvent.LIVE_BROADCAST_PAGE_FALSE
                var msg = broadcastState.msg ?: ""
                if (msg.isEmpty()) msg =
                    getApplication()
                        .getString(R.string.connection_timed_out)
                TrackerManager.trackEvent(
                    eventTrack,
                    camSite = camSite,
                    failedReason = msg
                )
                DXDLog.d("开播准备", "method = getBroadcastState, errorMsg = $jsonString")
            }
            retryCount++
        }
        // Reached only after all 120 attempts fail; getBroadcastState turns this null into
        // STREAM_CONNECTION_FAILED.
        return null
    }

    /**
     * 获取登录账号
     * */
    suspend fun getLoginState(
        request: suspend () -> CompletableDeferred<String>,
        camSite: String,
        doTasking: (String, Int) -> Unit = { _, _ -> }
    ): Either<LiveEvent, LoginStatus>? {
        // Same pattern as getBroadcastState, with a 60 s limit over up to 60 attempts. Timeout or
        // exhaustion produces NOT_LOGGED_IN.
        return withTimeoutOrNull(60_000L) {
            //一分钟没有结果算没有登录
            processLoginDeferred(request, camSite, doTasking)
        } ?: run {
            val jsonString = request.invoke().await()
            Either.Left(
                LiveEvent(
                    WebEvent.NOT_LOGGED_IN,
                    null,
                    jsonString
                )
            )
        }
    }

    private suspend fun processLoginDeferred(
        request: suspend () -> CompletableDeferred<String>,
        camSite: String,
        doTasking: (String, Int) -> Unit
    ): Either<LiveEvent, LoginStatus>? {
        val maxRetries = 60
        var retryCount = 0
        while (retryCount < maxRetries) {
            // 1. 获取数据（返回的是未处理的字符串）
            val jsonString = request.invoke().await()
            LogKit.d("开播准备>>> getLoginState try times:$retryCount >>> $jsonString")

            // 最后几次仍未登录时上报失败
            if (retryCount >= maxRetries - 3){
                // This tracking runs before parsing on attempts 57 to 59. If one of those attempts
                // then succeeds, both a failure and a success event are recorded. An empty
                // response is reported as "Timeout".
                TrackerManager.trackEvent(
                    TrackEvent.LIVE_LOGIN_FAIL,
                    camSite = camSite,
                    failedReason = if (jsonString.isEmpty()) "Timeout" else jsonString,
                )
                DXDLog.d("开播准备", "method = getLoginState, errorMsg = $jsonString")
            }

            // 2. 转换成实体类 (尝试解析成实体类)，解析失败返回 null
            val loginStatus = try {
                // Unlike the other loops, a parse failure stays null here instead of becoming a
                // default object.
                JSONUtils.getGson().fromJson<LoginStatus?>(jsonString, object : TypeToken<LoginStatus?>() {}.type)
            } catch (e: JsonSyntaxException) {
                Log.w("JSONUtils", "数据解析异常: ${e.message}")
                null
            }

            // 3. 业务逻辑判断
            if (loginStatus == null || loginStatus.username.isNullOrEmpty()) {
                // A null result or an empty username counts as not logged in. retryCount only
                // advances on this branch, because success returns.
                doTasking(jsonString, retryCount)
                retryCount++
                delay(1000)
            } else {
                // Any non-empty username is treated as logged in.
                TrackerManager.trackEvent(
                    TrackEvent.LIVE_LOGIN_SUCCESS,
                    camSite = camSite
                )
                return Either.Right(loginStatus)
            }
        }
        return null
    }

    /**
     * 获取推流参数
     * */
    suspend fun getRtmpToken(
        request: suspend () -> CompletableDeferred<String>,
        camSite: String,
        doTasking: (String, Int) -> Unit = { _, _ -> }
    ): Either<LiveEvent, RtmpToken>? {
        return withTimeoutOrNull(60_000L) {
            //一分钟没有结果算获取token失败
            processRtmpDeferred(request, camSite, doTasking)
        } ?: run {
            // The final raw response becomes the payload of RTMP_TOKEN_FAILED.
            val jsonString = request.invoke().await()
            Either.Left(LiveEvent(WebEvent.RTMP_TOKEN_FAILED, null, jsonString))
        }
    }

    private suspend fun processRtmpDeferred(
        request: suspend () -> CompletableDeferred<String>,
        camSite: String,
        doTasking: (String, Int) -> Unit
    ): Either<LiveEvent, RtmpToken>? {
        val maxRetries = 60
        var retryCount = 0
        while (retryCount < maxRetries) {
            val jsonString = request.invoke().await()

            LogKit.d("开播准备>>> getRtmpToken try times:$retryCount")

            val rtpmToken = try {
                // A malformed response falls back to an empty RtmpToken, which then fails the
                // check below.
                JSONUtils.getGson().fromJson<RtmpToken?>(jsonString, object : TypeToken<RtmpToken>(){}.type)
            } catch (e: JsonSyntaxException) {
                Log.w("JSONUtils", "数据解析异常: ${e.message}")
                null
            } ?: RtmpToken()


            // Success needs both obsToken and obsUrl to be non-empty. A token without a URL, or
            // the reverse, keeps polling.
            if (rtpmToken.obsToken.isNullOrEmpty() || rtpmToken.obsUrl.isNullOrEmpty()){
                doTasking(jsonString, retryCount)
            } else {
                TrackerManager.trackEvent(
                    TrackEvent.LIVE_GET_TOKEN_SUCCESS,
                    camSite = camSite
                )
                return Either.Right(rtpmToken)
            }

            // Failure tracking runs after doTasking, on attempts 57 to 59 only. The reason is the
            // token's msg, or "Timeout" when that is missing or empty.
            if (retryCount >= maxRetries - 3){
                val errMsg = (rtpmToken.msg ?: "").ifEmpty {
                    "Timeout"
                }
                TrackerManager.trackEvent(
                    TrackEvent.LIVE_GET_TOKEN_FAIL,
                    camSite = camSite,
                    failedReason = errMsg
                )
                DXDLog.d("开播准备", "method = getRtmpToken, errorMsg = ${rtpmToken.msg}")
            }
            delay(1000)
            retryCount++
        }
        return null
    }

    /**
     * Null arguments fall back to portrait, false and WebEvent.UNDEFINED. platformInfo is stored
     * as given, including null.
     */
    fun initStream(
        platformInfo: PlatformInfo?,
        isRtmpSuccess: Boolean?,
        webEvent: WebEvent?,
        rotation: Rotation?
    ) {
        intent{
            val cameraFacingValue = LiveStreamViewModel.getCameraFacing()
            LogKit.d("getCameraFacing $cameraFacingValue")
            // Any non-zero value from LiveStreamViewModel maps to the back camera, and zero maps
            // to the front camera.
            val facing = if (LiveStreamViewModel.getCameraFacing() != 0) CameraFacing.BACK else CameraFacing.FRONT
            reduce {
                state.copy(
                    rotation = rotation ?: Rotation.PORTRAIT,
                    isRtmpSuccess = isRtmpSuccess ?: false,
                    switchCamera = facing,
                    platformInfo = platformInfo,
                    webEvent = webEvent ?: WebEvent.UNDEFINED
                )
            }
        }
    }

    /**
     * Wraps the event and platform info in a new StreamInfo. LiveData.value is a direct set, so
     * this must be called on the main thread.
     */
    fun updateStreamInfo(event: WebEvent?,streamInfo: PlatformInfo?){
        this.streamInfo.value = StreamInfo(streamInfo, event)
    }

    /**
     * Emits to the SharedFlow first and then posts the same effect through Orbit. Both run in
     * viewModelScope, so they stop when the ViewModel is cleared.
     */
    fun postIntent(liveWebSideEffect: LiveWebSideEffect) {
        viewModelScope.launch {
            sideEffects.emit(liveWebSideEffect)
            intent {
                postSideEffect(liveWebSideEffect)
            }
        }
    }

    /**
     * Unlike initStream, rotation here comes from StreamParameters.rotation. switchCamera is left
     * as it was.
     */
    fun resetStream(){
        intent{
            reduce {
                state.copy(
                    rotation = StreamParameters.rotation,
                    isRtmpSuccess = false,
                    platformInfo = null,
                    webEvent = WebEvent.UNDEFINED
                )
            }
        }
    }
}
