/*
 * A view model that registers itself on an event bus when built and unregisters in onCleared. It
 * turns bus events (platform added, QR scan result, server toggle, toy vibration) into Orbit state
 * reductions or side effects for the screen. It also drives live tracking through the
 * LiveTrackerManager singleton: initializeWs fetches socket info and connects the Socket.IO
 * client, biLogTrack sends the start-of-session events, and clearPlatform saves the platform,
 * resets the tracker and disconnects. The companion's reportLiveStats fires reports whenever
 * eventCount hits set multiples.
 */
package com.allania.landenex.ui.rtmp

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.allania.landenex.event.AddPlatformEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.ui.activity.WebMainActivity
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.datasource.ToggleServerEvent
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ScanQrcodeEvent
import com.cylalia.buzzee.common.event.ScanResult
import com.cylalia.buzzee.common.event.ToyVibeEvent
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.durationBetween
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ktx.startActivityOf
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.repository.CommonRepository
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.repository.UserRepository
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.socketio.SocketIoClient
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent
import com.cylalia.buzzee.wear_data.user.bean.UpdateSocketIoUrlResBean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import kotlin.system.measureTimeMillis
import kotlin.time.DurationUnit

/**
 * commonRepository is kept as a property for the later calls, while userRepository is used only
 * once, in init.
 */
class RtmpMainViewModel(val commonRepository: CommonRepository, userRepository: UserRepository) :
    ViewModel(), ContainerHost<RtmpMainState, RtmpMainSideEffect> {
    override val container = container<RtmpMainState, RtmpMainSideEffect>(RtmpMainState())

    init {
        // This must stay paired with unregister in onCleared, or the bus keeps delivering to a
        // cleared view model.
        register(this)
        if (isLoggedIn()) {
            userRepository.privacySwitchGet().launchIn { result ->
                result.onSuccess {
                    // A null or empty uploadDataSwitch is stored as "1", so a server value of ""
                    // saves "1" and "0" saves "0".
                    MMKVStore.privacySwitch = if (it?.uploadDataSwitch.isNullOrEmpty()) "1" else it?.uploadDataSwitch
                }
            }
        }
    }

    fun initializeWs(camSite: String) {
        val builder = NetRequestBuilder.create(RequestMethod.POST, WearUtil.logHost + "/ws/initialize")
        builder.requestParams("camSite" to camSite)
        // Only a success with non-null info has any effect: it stores socketInfo, connects, and
        // records the server time; a failure or null info leaves the tracker untouched.
        commonRepository.initializeWsSocket(builder).launchIn { result ->
            result.onSuccess { info ->
                info?.let {
                    LiveTrackerManager.socketInfo = it
                    // The URL and path come from the server response, and clearPlatform later
                    // disconnects this same singleton client.
                    SocketIoClient.getInstance().connect(it.ws_server_url, it.socketIoPath)
                    LiveTrackerManager.run {
                        updateLivingSession(serverTime = it.serverTime)
                    }
                }
            }
        }
    }

    fun checkAppUpgrade() = intent {
        commonRepository.checkAppUpgrade().launchIn { result ->
            result.onSuccess { upgrade ->
                upgrade?.let { MMKVStore.saveAppUpgrade(it) }
                // The branch runs when hasUpdate is true or null, so a response without that flag
                // is handled as an available update.
                if (upgrade?.hasUpdate != false) {
                    // Forced updates go straight into state, skipping the 72-hour throttle below.
                    if (upgrade?.updateType == AppUpgrade.UpdateType.FORCE.type) {
                        reduce { state.copy(appUpgrade = upgrade) }
                    } else {
                        // Optional updates are shown again only once 72 or more hours have passed
                        // since upgradeTipTime, so a value of 71 posts nothing and 72 posts the
                        // upgrade.
                        durationBetween(MMKVStore.upgradeTipTime, currentTimeMillis(), DurationUnit.HOURS).let {
                            LogKit.debug("点击取消的时间间隔：$it")
                            if (it >= 72) reduce { state.copy(appUpgrade = upgrade) }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPlatformEvent(event: AddPlatformEvent) = intent {
        // Logged-out users are ignored. Otherwise the stored platform is looked up by the key
        // derived from the URL, an empty second argument, and the account.
        if (isLoggedIn()) {
            val platform = PlatformManager.query(
                PlatformHelper.getPlatformKey(event.url),
                "",
                event.account
            )
            // WebMainActivity opens even when the query returns null; state changes only when a
            // match is found.
            startActivityOf(WebMainActivity::class.java)
            platform?.let {
                reduce { state.copy(platformInfo = platform) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanSuccessEvent(event: ScanQrcodeEvent) = intent {
        LogKit.log("onScanSuccessEvent: ${event.toJson()}")
        // Destructuring is positional, so it depends on the component order of ScanQrcodeEvent.
        val (scanResult, accountName, loginBean, webPh) = event
        // Only events with webPh equal to 1 are handled here.
        if (webPh != 1) return@intent
        when (scanResult) {
            ScanResult.RESPONSE_ERROR, ScanResult.NOT_OUR_QRCODE -> {
                val errorMsg = if (scanResult == ScanResult.RESPONSE_ERROR) {
                    // For an account "abc" and a code 5, this builds "abc[5]".
                    String.format("%s[%s]", accountName, scanResult.code)
                } else {
                    application.getString(com.allania.landenex.R.string.make_sure_qrcode_correct)
                }
                if (errorMsg.isEmpty()) return@intent
                // The side effect is posted before the dialog appears; choosing "try again"
                // reopens the web scan screen.
                postSideEffect(RtmpMainSideEffect.ShowLoginFirstDialog(accountName))
                currentActivity()?.let { activity -> showConfirmDialog(
                    activity,
                    errorMsg,
                    application.getString(com.allania.landenex.R.string.common_try_again),
                    application.getString(com.allania.landenex.R.string.common_cancel),
                    onConfirm = {
                        navigateTo(path = "/common/WebScanActivity")
                    }
                ) }
            }

            ScanResult.SUCCESS -> {
                // On success, the login bean and webPh are handed to the screen to confirm the
                // login.
                postSideEffect(RtmpMainSideEffect.NavToConfirmLogin(loginBean, webPh))
            }

            else -> return@intent
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggleServerEvent(e: ToggleServerEvent) = intent {
        // The event carries no data to the screen; it only signals that the server was toggled.
        postSideEffect(RtmpMainSideEffect.OnToggleServeEvent)
    }

    @SuppressLint
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToyVibeEvent(event: ToyVibeEvent) = intent {
        LogKit.log("onScanSuccessEvent: ${event.toJson()}")
        // Vibration events are dropped when no toy is connected, so the side effect only reaches
        // the screen with a toy present.
        if (Toy.getConnectedToyMap().isEmpty()) return@intent
        LogKit.log("onScanSuccessEvent toy: ${Toy.getConnectedToyMap().toJson()}")
        postSideEffect(RtmpMainSideEffect.OnToyVibeEvent(event))
    }

    /**
     * At the end of a broadcast the platform keeps this show's live info (a restart within 30
     * minutes continues the show), and the live analytics socket of the session is closed.
     */
    fun clearPlatform(platform: PlatformInfo?) {
        // Saving must come first, because savePlatformWithLiveInfo reads
        // LiveTrackerManager.showId, which is blanked on the next lines.
        savePlatformWithLiveInfo(platform)
        LiveTrackerManager.socketInfo = null
        LiveTrackerManager.showId = ""
        LiveTrackerManager.liveTrackMap.clear()
        SocketIoClient.getInstance().disconnect()
    }

    // Sends the session tracking events concurrently and logs how long they took
    suspend fun biLogTrack(camSite: String, modelName: String) = coroutineScope {
        // coroutineScope makes biLogTrack return only after all five tasks finish. If one fails,
        // awaitAll rethrows and the scope cancels the rest. Only the session update and
        // BROADCASTING_START inside the first task run in a fixed order.
        val tasks = listOf(
            async {
                LiveTrackerManager.run {
                    updateLivingSession(camSite = camSite, modelName = modelName)
                    sendEvent(LiveLogEvent.BROADCASTING_START, camSite)
                }
            },
            async {
                LiveTrackerManager.sendEvent(LiveLogEvent.WIDGET_LOADED, camSite)
            },
            async {
                LiveTrackerManager.sendEvent(
                    LiveLogEvent.MODEL_PROPERTIES,
                    camSite,
                    modelName
                )
            },
            async {
                LiveTrackerManager.sendEvent(
                    LiveLogEvent.DEVICE_PROPERTIES,
                    camSite
                )
            },
            async {
                LiveTrackerManager.sendEvent(
                    LiveLogEvent.TOY_PROPERTIES,
                    camSite
                )
            }
        )
        // The tasks are already running from async, so this measures only the wait for the slowest
        // one.
        measureTimeMillis {
            tasks.awaitAll()
        }.let {
            LogKit.debug("Living tracker report LiveTrackerManager: $it ms")
        }
    }

    companion object {

        fun savePlatformWithLiveInfo(platform: PlatformInfo?) {
            // A null platform skips the live fields but is still passed to savePlatform.
            platform?.let { p ->
                p.liveCoin = StreamParameters.coins
                p.liveShowId = LiveTrackerManager.showId
                p.liveServerTime = currentTimeMillis()
            }
            PlatformManager.savePlatform(platform)
        }
        fun reportLiveStats(platformInfo: PlatformInfo?= null) {
            val tracker = LiveTrackerManager
            val session = tracker.livingSession
            // Twitch sessions send none of these reports.
            if (PlatformHelper.isTwitch(session.camSite)) return
            val count = tracker.eventCount
            // Each threshold is checked on its own. With a count of 120, this sends PING_LOG, then
            // the save with GET_AUDIENCE_NUM, then GET_FANS_NUM. With 600 or 0, every report
            // fires.
            if (count % 60 == 0) {
                tracker.sendEvent(LiveLogEvent.PING_LOG, session.camSite, session.modelName)
            }
            if (count % 300 == 0) {

                LiveTrackerManager.sendEvent(
                    LiveLogEvent.VIEWERS_NUMBER,
                    session.camSite,
                    viewerNumber = session.viewerNumber
                )
            }
            if (count % 600 == 0) {
                LiveTrackerManager.sendFansAudienceNum()
            }

            // eventCount is read again here instead of reusing count, so a change between the
            // reads can shift which reports fire.
            val minute = LiveTrackerManager.eventCount.toLong()
            if (minute % 10 == 0L) {
                // Every tenth count refreshes the saved coins, showId and time, so a restart can
                // pick up the show's live info.
                savePlatformWithLiveInfo(platformInfo)
                WebViewHelper.send(
                    WebCallbackEvent.GET_AUDIENCE_NUM
                )
            }

            val minute1 = LiveTrackerManager.eventCount.toLong()
            if (minute1 % 60 == 0L) {
                WebViewHelper.send(WebCallbackEvent.GET_FANS_NUM)
            }
        }
    }

}
