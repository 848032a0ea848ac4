/*
 * Runs a camera-preview and RTMP live-streaming screen. It shows a preview layout while idle,
 * switches to a living overlay during a broadcast, and switches back when the broadcast ends.
 * Web-bridge events (MainWebEvent, LiveEvent, WebDataEvent, ReceiveMessagesEvent) and LiveData
 * from MainWebViewViewModel drive it: a GO_LIVE stream info calls startBroadcast and an UNDEFINED
 * one calls endBroadcast. updateViewState chooses the visible layout from the streamEnded flag.
 * The camera is set up only once camera and audio permission are granted; otherwise a permission
 * tips fragment is shown and a later PermissionEvent retries. LiveStreamViewModel owns the pusher
 * and preview, which the surface callback, onPause and onResume start and stop.
 */
package com.allania.landenex.ui.rtmp

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.NumberUtils
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.allania.btservice.BleManager
import com.allania.btservice.ToyModel
import com.allania.landenex.R
import com.allania.landenex.databinding.ActivityRtmpMainBinding
import com.allania.landenex.event.LiveEvent
import com.allania.landenex.event.MainWebEvent
import com.allania.landenex.event.PermissionEvent
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.ReceiveMessagesEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebDataEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.LiveStreamViewModel
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.livestream.StreamQuality
import com.allania.landenex.login.ui.activity.LoginActivity
import com.allania.landenex.ui.adapter.SmallMsgAdapter
import com.allania.landenex.ui.adapter.ToysLiveAdapter
import com.allania.landenex.ui.chatbox.ChatBoxViewModel
import com.allania.landenex.ui.chatbox.ChatBoxViewState
import com.allania.landenex.ui.dialog.LiveStreamNextDialog
import com.allania.landenex.ui.dialog.MoreSettingDialog
import com.allania.landenex.ui.dialog.PlatformLoginDialogFragment
import com.allania.landenex.ui.dialog.PrivateEndShowDialog
import com.allania.landenex.ui.dialog.PrivateShowDialog
import com.allania.landenex.ui.dialog.interrupted.StreamInterruptedDialog
import com.allania.landenex.ui.dialog.navmore.NavMoreDialogFragment
import com.allania.landenex.ui.fragment.PermissionTipsFragment
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.ui.web.WebJsInjectManager
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.achievement.AchievementViewModel
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.addSpaceDecoration
import com.cylalia.buzzee.common.ktx.appContext
import com.cylalia.buzzee.common.ktx.stringOf
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.insetsControllerCompat
import com.cylalia.buzzee.common.ktx.invisible
import com.cylalia.buzzee.common.ktx.isLight
import com.cylalia.buzzee.common.ktx.hasCameraAndAudioPermission
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.launchAndCollectIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.navigationBarHeight
import com.cylalia.buzzee.common.ktx.observeOn
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.onEachClick
import com.cylalia.buzzee.common.ktx.onEachTouch
import com.cylalia.buzzee.common.ktx.publishEvent
import com.cylalia.buzzee.common.ktx.refreshAppConfig
import com.cylalia.buzzee.common.ktx.runDelayed
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ktx.translateBottomToTop
import com.cylalia.buzzee.common.ktx.translateTopToBottom
import com.cylalia.buzzee.common.ktx.translateRightToLeft
import com.cylalia.buzzee.common.ktx.translateLeftToRight
import com.cylalia.buzzee.common.ktx.setupStatusBar
import com.cylalia.buzzee.common.ktx.statusBarHeight
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.ui.dialog.AppUpdateDialog
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.viewmodel.toy.ToySideEffect
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.common.widget.dialog.DialogFactory
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.enums.FeedbackPage
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.tracker.Camera
import com.cylalia.buzzee.wear_data.tracker.Microphone
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.user.TokenGoal
import com.cylalia.buzzee.wear_data.web.BroadcastMode
import com.cylalia.buzzee.wear_data.web.FansNum
import com.cylalia.buzzee.wear_data.web.ModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

@Route(path = "/platform/ui/activity/RtmpMainActivity")
@ExperimentalBadgeUtils
class RtmpMainActivity : BaseActivity<ActivityRtmpMainBinding>() {

    /**
     * Activity-scoped view model that owns the camera, preview and pusher; internal so other code
     * in the module can reach the stream controls.
     */
    internal val liveStreamViewModel by viewModels<LiveStreamViewModel>()
    private val rtmpMainViewModel: RtmpMainViewModel by viewModel()
    private val platformBridgeViewModel: PlatformBridgeViewModel by viewModel()
    private val mainWebViewViewModel: MainWebViewViewModel by viewModel()
    val chatBoxViewModel: ChatBoxViewModel by viewModel()
    internal val achievementViewModel: AchievementViewModel by viewModel()
    internal val toyVibeViewModel by viewModels<ToyVibeViewModel>()
    private val toyViewModel: ToyViewModel by viewModel()
    /**
     * Filled from stream info, LiveEvent or cached quick-stream data and null until one arrives,
     * so readers use ?. with "" fallbacks.
     */
    var platformInfo: PlatformInfo? = null
    private val pendingToys = ArrayList<ToyProfile>()
    private val msgAdapter by lazy {
        SmallMsgAdapter()
    }
    /**
     * Recycled in finish when set; nothing in this class assigns it.
     */
    private var screenshotBitmap: Bitmap? = null
    /**
     * True while the poor-network tip counts as shown, so checkNetworkStatus shows it once per Bad
     * streak and hides it once a non-Bad quality arrives.
     */
    private var networkWarningShown = false
    private var toysAdapter: ToysLiveAdapter? = null
    /**
     * Assigned in initView from the NavHostFragment in chat_box_view; onSupportNavigateUp reads
     * it, so initView must have run first.
     */
    private lateinit var navController: NavController
    private var privateShowDialog: PrivateShowDialog? = null
    /**
     * Cancelled by stopStreaming when a stream stops without confirmation.
     */
    private var streamJob: Job? = null
    private var moreFunctionsDialog: NavMoreDialogFragment? = null
    /**
     * Created lazily on first use. With maxCharacterCount 3, the Material badge shows numbers
     * above 99 as "99+".
     */
    internal val privateMsgBadge by lazy {
        BadgeDrawable.create(this).apply {
            badgeGravity = BadgeDrawable.TOP_END
            maxCharacterCount = 3
            backgroundColor = "#FFF65A5A".toColorInt()
        }
    }
    /**
     * Replaced by every rotation emission and passed to restartPusher; starts at 90 degrees.
     */
    private var rotationDegree = 90 // 旋转角
    /**
     * Last web event taken from stream info; the streamInfo observer uses it to choose between
     * startBroadcast and endBroadcast.
     */
    private var platformEvent: WebEvent? = WebEvent.UNDEFINED

    /**
     * Copied from PlatformInfo on GO_LIVE or RTMP_TOKEN_SUCCESS and empty until then; it is the
     * key passed to stopPusher and restartPusher.
     */
    internal var rtmpToken = ""
    private var account = ""
    private var platformName = ""
    /**
     * Holds no state that the code here reads or changes after it is declared.
     */
    private var firstLoad = true
    /**
     * Counts calls that find permission missing. updateViewState records the authorization page
     * exit when the count is 2 and then resets it to 0.
     */
    private var permissionDeniedCount = 0
    /**
     * True means not live. It starts true so the preview layout shows first. startBroadcast sets
     * it false after a 100 ms delay, and stopStreaming sets it back to true. Several handlers
     * check it to decide whether to act on the running stream.
     */
    private val streamEnded = AtomicBoolean(true)
    /**
     * Set when permission is missing, so the next successful permission check also starts the
     * preview instead of waiting for the surface callback.
     */
    private var permissionPending = false
    /**
     * Lazy because binding.webContainer exists only after the layout is inflated.
     */
    internal val behavior: BottomSheetBehavior<FragmentContainerView> by lazy {
        BottomSheetBehavior.from(binding.webContainer)
    }

    /**
     * onResume shows a forced upgrade dialog only when this count is nonzero.
     */
    private var resumeCount = 0
    /**
     * Working list handed to ToysLiveAdapter; refreshToyList refills it and may cut it to three
     * entries.
     */
    private val toyList = ArrayList<ToyProfile>()

    companion object {
        const val defaultCode = 0

    }

    /**
     * 首次获取粉丝数后进行上报标记（每次进入直播页面的 RtmpMainActivity 只上报一次）
     */
    private val fansCheckPending: AtomicBoolean = AtomicBoolean(true)

    /**
     * Handles each quality value from observeStreamState. The tip appears only when quality is Bad
     * and the stream is live. Because the four-second delay runs inside the collector, the next
     * quality value is not handled until the delay ends.
     */
    private suspend fun checkNetworkStatus(
        warningTip: LinearLayout,
        streamQuality: StreamQuality,
    ) {
        // Example: Bad while live with the tip hidden shows the tip and sets the flag. A Good
        // value while the flag is set clears the flag and hides the tip.
        if (streamQuality is StreamQuality.Bad && !streamEnded.get()) {
            if (!networkWarningShown) {
                binding.livingView.tvWarningTip.text = warningTip.stringOf(R.string.poor_network_connection)
                warningTip.visible()
                networkWarningShown = true
            }
        } else {
            if (networkWarningShown) {
                networkWarningShown = false
                warningTip.gone()
            }
        }
        // The warning stays visible for at most four seconds
        delay(4000L)
        // The tip is hidden after the delay, but networkWarningShown stays true. A following Bad
        // value therefore does not show the tip again until a non-Bad value has reset the flag.
        if (warningTip.visibility == View.VISIBLE) {
            warningTip.gone()
        }
    }

    /**
     * Slides the chat panel in from the bottom in portrait and from the right in landscape; the
     * object passed to each animation comes from RtmpMainFragmentShowChatBox1 or
     * RtmpMainFragmentShowChatBox2.
     */
    fun showChatBox() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            with(binding.livingView.bottomSheetChatBox) {
                translateBottomToTop(RtmpMainFragmentShowChatBox1.INSTANCE)
            }
        } else {
            with(binding.livingView.bottomSheetChatBox) {
                translateRightToLeft(RtmpMainFragmentShowChatBox2.INSTANCE)
            }
        }

    }

    /**
     * Acts only on a false model state. The stream must also have tracked events (eventCount > 0),
     * StreamInterruptedDialog.attemptCount must be exactly 1, and no private-show end dialog may
     * be open. Any other combination does nothing.
     */
    private fun showDialogInterrupted(state: Boolean) {
        if (!state) {
            if (LiveTrackerManager.eventCount > 0) {
                if (StreamInterruptedDialog.attemptCount == 1) {
                    if (!PrivateEndShowDialog.isShow) {
                        val platformName = platformInfo?.platformName
                        if (PlatformHelper.isOtherPlatform(platformName)) {
                            // For platforms matched by isOtherPlatform, the web page is told to
                            // switch its broadcast mode to AUTO before the pusher stops.
                            WebViewHelper.sendCallbackWebKey(
                                WebCallbackEvent.SET_BROADCAST_MODE, listOf(
                                    BroadcastMode.AUTO
                                )
                            )
                        }
                        liveStreamViewModel.stopPusher(rtmpToken)
                        TrackerManager.trackEvent(TrackEvent.STREAM_INTERRUPTED_CONNECTING)
                        // Both the cancel and the try-again buttons end the private show; the
                        // connecting-timeout callback does nothing.
                        StreamInterruptedDialog.showStreamInterruptedDialog(
                            supportFragmentManager, onConnectingTimeout = {
                            }, onCancel = { userEndPrivate() }, onTryAgain = {
                                userEndPrivate()
                            }
                        )
                    }
                }
            }

        }
    }

    /**
     * Hides the private show view, marks it as not living, restores the live info and exit
     * controls, and publishes a HANDLE_BACK_BROADCAST event so subscribers can close the private
     * show.
     */
    fun userEndPrivate() {
        binding.livingView.privateShowView.apply {
            living = false
            gone()
        }
        binding.livingView.llLiveInfo.visible()
        binding.livingView.tvNavExit.visible()
        binding.livingView.ivExitLive.visible()
        val finish = PrivateShowEvent(WebCallbackEvent.HANDLE_BACK_BROADCAST)
        publishEvent(finish)
    }

    /**
     * Wires every event source to the screen. Low-power toys, web bridge events, permission
     * retries, stream info, tokens, camera facing, rotation and web callback data each get their
     * own observer here.
     */
    override fun initData(bundle: Bundle?) {
        rtmpMainViewModel.observe(this, state = {
        }, sideEffect = {
        })
        toyViewModel.observe(this, state = {
        }, sideEffect = { effect ->
            if (effect is ToySideEffect.LowPower) {
                // Each low-power toy is queued with a callback that shows the low-power tip.
                // Clicking the tip dequeues it again (see setListener).
                ToyLowBatteryManager.enqueueLowBattery({
                    binding.livingView.tvToyLowPower.visible()
                }, effect.toyProfile)
            }
        })
        observeOn<MainWebEvent> { event ->
            val (type, data) = event.copy()
            // Every MainWebEvent is forwarded first. Type 0 then hides the bottom sheet, type 5
            // may expand it, and other types only forward.
            platformBridgeViewModel.dispatchWebEvent(type, data)
            if (type != 0) {
                if (type == 5) {
                    // Only debuggable builds expand the bottom sheet
                    val context = appContext()
                    if ((context.packageManager.getApplicationInfo(context.packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            } else {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        observeOn<ReceiveMessagesEvent> { event ->
            val (webEvent, message) = event.copy()
            platformBridgeViewModel.onReceiveMsgSubscribe(webEvent, message)
        }
        // Starts the chat-box and bridge state collectors; they stop with the activity lifecycle
        // through launchAndCollectIn.
        observeWebMessage()

        observeOn<PermissionEvent> {
            // Re-runs the permission check, for example after the permission tips fragment has
            // obtained the grants.
            checkPermissionAndStartCamera()
        }

        mainWebViewViewModel.streamInfo.observe(this@RtmpMainActivity) { streamInfo: StreamInfo? ->
            streamInfo ?: return@observe
            LogKit.d("streamInfo: ${JSONUtils.toJson(streamInfo)}")
            this.platformInfo = streamInfo.platformInfo
            this@RtmpMainActivity.platformEvent = streamInfo.webEvent
            // Runs before startBroadcast. streamEnded is still true at this point, so this call
            // keeps the preview layout until the delayed step in startBroadcast switches views.
            updateViewState()

            when (platformEvent) {
                WebEvent.GO_LIVE -> {
                    startBroadcast()
                }

                WebEvent.UNDEFINED -> {
                    endBroadcast()
                }

                else -> {
                }
            }
        }

        observeOn<LiveEvent> { event ->
            platformInfo = event.data
            when (event.event) {
                WebEvent.RTMP_TOKEN_SUCCESS -> {
                    platformInfo?.let {
                        rtmpToken = it.rtmpToken
                        account = it.account
                        platformName = it.platformName
                    }

                    // Stops any pusher for the new token, but only when a token exists and the
                    // platform matches isOtherPlatform.
                    if (!TextUtils.isEmpty(rtmpToken) && PlatformHelper.isOtherPlatform(platformInfo?.platformName)) {
                        liveStreamViewModel.stopPusher(rtmpToken)
                    }
                }

                else -> {}
            }
        }
        mainWebViewViewModel.cameraFacing.observe(this@RtmpMainActivity) {
            // Any emission flips the camera; the emitted value itself is not read.
            liveStreamViewModel.switchCamera()
        }
        mainWebViewViewModel.rotation.observe(this@RtmpMainActivity) { rotation: Rotation ->
            rotationDegree = rotation.rotation
            when (rotation) {
                Rotation.LANDSCAPE, Rotation.PORTRAIT -> {
                    if (!streamEnded.get()) {
                        liveStreamViewModel.onRotationViewChange()
                        liveStreamViewModel.restartPusher(rotationDegree, rtmpToken)
                    }
                }

                else -> {}
            }

        }

        observeOn<WebDataEvent> { event ->
            when (event.methodName) {
                WebCallbackEvent.GET_AUDIENCE_NUM -> {
                    // Non-numeric values fall back to "0" before being shown, sent to the bridge
                    // and converted with toInt.
                    val viewerNumber = if (NumberUtils.isNumeric(event.value)) event.value else "0"
                    binding.livingView.tvLiveViewer.text = viewerNumber
                    LogKit.d("viewerNumber: $viewerNumber")
                    platformBridgeViewModel.sendData(RtmpViewState.WebEventState.ViewersCount(viewerNumber.toInt()))
                    LiveTrackerManager.liveStartEvent(viewersNum = viewerNumber.toInt())
                }

                WebCallbackEvent.GET_FANS_NUM -> {
                    val fansNumData = JSONUtils.fromJson<FansNum>(event.value)
                    fansNumData?.let {
                        LogKit.d("Tracker: ${it.count}")
                        val newFansNum = it.count ?: 0
                        LiveTrackerManager.liveStartEvent(followers = newFansNum)
                        // Followers are reported at most once per activity, and only while fewer
                        // than 600 events are counted. Example: a count of 0 sends nothing and
                        // leaves the flag set, so a later count of 12 is reported and clears the
                        // flag.
                        if (LiveTrackerManager.eventCount < 600 && fansCheckPending.get() && newFansNum > 0) {
                            LiveTrackerManager.sendFansAudienceNum()
                            fansCheckPending.set(false)
                        }
                    }
                }

                WebCallbackEvent.GET_MODEL_STATE -> {
                    // A missing or unparsable state becomes false, which showDialogInterrupted
                    // treats as a lost connection.
                    val state = JSONUtils.fromJson<ModelState>(event.value)?.state ?: false
                    LogKit.d("RTMP State WebCallbackEvent.GET_MODEL_STATE = $state")
                    showDialogInterrupted(state)
                }

                else -> {}
            }
        }
    }

    private fun observeWebMessage() {
        // The bridge state is collected with an empty body; the chat-box collector below forwards
        // an EndLive state to the bridge as web event type 1.
        platformBridgeViewModel.stateFlow.asSharedFlow().launchAndCollectIn(this) {
        }
        chatBoxViewModel.stateFlow.asSharedFlow().launchAndCollectIn(this) { state ->
            if (state is ChatBoxViewState.EndLive) {
                platformBridgeViewModel.dispatchWebEvent(1, state)
            }
        }
    }

    /**
     * Starts a broadcast in a fixed order: copy the credentials, stop a stale pusher where needed,
     * save and track the platform, set the orientation, register the achievement listener, and
     * finally mark the stream live after 100 ms.
     */
    private fun startBroadcast() {
        TrackerManager.trackPage(PageTrackEvent.HOME, PageStatus.OUT)
        platformInfo?.let {
            rtmpToken = it.rtmpToken
            account = it.account
            platformName = it.platformName
        }
        // For platforms matched by isTwitch, the pusher keyed by the freshly copied token is
        // stopped before streaming starts.
        if (PlatformHelper.isTwitch(platformInfo?.platformName)) {
            liveStreamViewModel.stopPusher(rtmpToken)
        }

        StartBroadcastPlatformSaver(this).save()

        // Track live stream start event
        LiveTrackerManager.liveStartEvent(
            platformName = platformInfo?.platformName ?: "",
            platFormId = platformInfo?.account ?: "",
            platformInfo = platformInfo
        )

        // 横竖屏设置
        when (mainWebViewViewModel.rotation.value) {
            // Landscape also calls onRotationViewChange and moves the exit button away from the
            // screen edge.
            Rotation.LANDSCAPE -> {
                liveStreamViewModel.onRotationViewChange()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                binding.livingView.tvNavExit.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    val displayMetrics = Resources.getSystem().displayMetrics
                    // Example: width 2400, height 1080, status bar 80, navigation bar 120 gives
                    // 2400 − 1944 + 200 = 656, so marginEnd is 328 px. The metrics come from
                    // Resources.getSystem(), not from this activity's window.
                    val margin = displayMetrics.widthPixels - displayMetrics.heightPixels * 1.8 +
                        statusBarHeight + navigationBarHeight
                    marginEnd = (margin / 2).toInt()
                }
            }

            else -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        LiveTrackerManager.setAccount(platformName, platformInfo?.userEmail ?: "", account)
        platformInfo?.apply {
            // The achievement view model gets a BLE listener for this platform; endStreaming later
            // calls resetPlatformInfo on it.
            achievementViewModel.registerBleListener(
                this
            )
        }
        // Only after this delay does streamEnded turn false. The chronometer then restarts from
        // the current elapsed time with a tick listener, and updateViewState switches to the
        // living layout.
        runDelayed(100L) {
            streamEnded.set(false)
            binding.livingView.tvLiveTime.run { onChronometerTickListener = ChronoTickListener(this, this@RtmpMainActivity, 0); base = SystemClock.elapsedRealtime(); start() }
            updateViewState()
        }
        TrackerManager.trackPageIn(PageTrackEvent.STREAMING)
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Only refreshes the layouts on the main thread; stopping the pusher happens in the paths that
     * call stopPusher.
     */
    private fun endBroadcast() {
        lifecycleScope.launch {
            updateViewState()
        }
    }

    /**
     * Builds the initial screen: system bars, keep-screen-on, the chat navigation host, the chat
     * list, the camera surface and web JS, then the permission check and the stream collectors.
     */
    override fun initView() {
        //  状态栏
        setupStatusBar()

        // Any orientation other than landscape, including undefined, is treated as portrait;
        // status and navigation bars are shown only in that case.
        val isPortrait = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

        window.decorView.insetsControllerCompat()?.apply {
            if (isPortrait) {
                show(WindowInsetsCompat.Type.statusBars())
            } else {
                hide(WindowInsetsCompat.Type.statusBars())
            }
        }
        window.decorView.insetsControllerCompat()?.apply {
            if (isPortrait) {
                show(WindowInsetsCompat.Type.navigationBars())
            } else {
                hide(WindowInsetsCompat.Type.navigationBars())
            }
        }

        TrackerManager.trackPageIn(PageTrackEvent.HOME)
        // Keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The cast throws if chat_box_view is missing or is not a NavHostFragment.
        val hostFragment =
            supportFragmentManager.findFragmentById(R.id.chat_box_view) as NavHostFragment
        navController = hostFragment.navController
        // Level 1 means Bluetooth is enabled and level 0 means it is off.
        binding.livingView.ivBluetooth.setImageLevel(if (BleManager.getInstance().isBluetoothEnabled()) 1 else 0)
        binding.livingView.rvChatroom.apply {
            val chatBoxLayoutManager = LinearLayoutManager(this@RtmpMainActivity)
            // 超过后，自动滑动新消息
            chatBoxLayoutManager.stackFromEnd = true
            layoutManager = chatBoxLayoutManager
            adapter = this@RtmpMainActivity.msgAdapter
            // Converts 4 dp to pixels using the system density; at density 2.75 this gives 11 px
            // of spacing.
            val space = (4 * Resources.getSystem().displayMetrics.density).toInt()
            addSpaceDecoration(space, space, 0, 0)
        }
        binding.surfaceView.holder.addCallback(surfaceHolderCallback)
        WebJsInjectManager.injectWebJs(this)
        WebJsInjectManager.checkWebJsUpdate()
        checkPermissionAndStartCamera()

        // Both collectors run on the main dispatcher in an AppScope that ends at ON_DESTROY, so
        // they outlive pauses.
        observeStreamState()
        streamSideEffect()

        if (isLoggedIn()) {
            ToyModel.requestToyData()
        }
        // The bottom sheet starts hidden; touches on the surface or chat list expand it later.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN


        // The tag copies StreamParameters.mirrorMode. Any value other than "mirror:left" is stored
        // as right, and the mirror click handler reads this tag to decide the toggle.
        binding.previewView.ivMirror.tag =
            if (StreamParameters.mirrorMode == "mirror:left") "mirror:left" else "mirror:right"
        binding.previewView.ivMirror.setImageLevel(if (StreamParameters.mirrorMode == "mirror:left") 0 else 1)
        // In light mode the nav button shows a close icon, and its click finishes the activity.
        binding.previewView.ivNavMore.setImageResource(if (isLight()) R.mipmap.ic_nav_close else R.mipmap.ic_nav_more)
    }

    private fun observeStreamState() {
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            liveStreamViewModel.streamQuality.asSharedFlow().collect { quality ->
                checkNetworkStatus(binding.livingView.llBadWarning, quality)
            }
        }
    }

    private fun streamSideEffect() {
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            liveStreamViewModel.error.asSharedFlow().collect {
            }
        }
    }


    @SuppressLint
    override fun setListener() {
        // Returning false leaves the touch unconsumed, so click listeners on the same views still
        // run after the sheet is expanded.
        listOf(binding.surfaceView, binding.livingView.rvChatroom).onEachTouch { _, _ ->
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            false
        }

        // A tap on the preview slides away a visible chat panel in the direction that matches the
        // orientation and hides an expanded bottom sheet.
        binding.surfaceView.onClick {
            val bottomSheetChatBox = binding.livingView.bottomSheetChatBox
            if (bottomSheetChatBox.visibility == View.VISIBLE && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bottomSheetChatBox.translateLeftToRight(View::gone)
            }
            if (bottomSheetChatBox.visibility == View.VISIBLE && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                bottomSheetChatBox.translateTopToBottom(View::gone)
            }

            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }


        }
        listOf<View>(
            binding.livingView.countDownLive,
            binding.livingView.tvTapToStop,
        ).onEachClick {
            val platformName = platformInfo?.platformName
            TrackerManager.trackEvent(
                TrackEvent.STREAMING_START_STOP,
                platformName ?: ""
            )
            // Countdown and tap-to-stop end the stream at once, without a confirmation dialog.
            stopStreaming(false)
        }
        toysAdapter?.setOnItemClickListener { _, _, _ ->
        }
        binding.livingView.ivSwitchCamera.onClick {
            liveStreamViewModel.switchCamera()
            // The camera label is read after switching, so it records the new facing.
            val camera = if (liveStreamViewModel.isFrontFacing) {
                Camera.FRONT
            } else {
                Camera.BACK
            }
            TrackerManager.trackEvent(
                TrackEvent.STREAMING_CAMERA, camera.type
            )
        }
        binding.livingView.ivMuteAudio.onClick {
            // Toggles the mute state: image level 1 means muted, and each change is tracked with
            // the new microphone state.
            val isAudioMuted = liveStreamViewModel.isAudioMuted
            LogKit.i("isAudioMuted： %s", isAudioMuted)
            if (!isAudioMuted) {
                binding.livingView.ivMuteAudio.setImageLevel(1)
                liveStreamViewModel.muteAudio(true)
                TrackerManager.trackEvent(
                    TrackEvent.STREAMING_MORE_MICROPHONE,
                    Microphone.DISABLE.type
                )
            } else {
                binding.livingView.ivMuteAudio.setImageLevel(0)
                liveStreamViewModel.muteAudio(false)
                TrackerManager.trackEvent(
                    TrackEvent.STREAMING_MORE_MICROPHONE,
                    Microphone.ENABLE.type
                )
            }
        }

        listOf(
            binding.previewView.tvNavBg,
        ).onEachClick {
            // Light mode closes the screen. Otherwise a single NavMoreDialogFragment is created on
            // the first click and shown again on later clicks.
            if (isLight()) {
                finish()
            } else {
                val dialog = moreFunctionsDialog
                if (dialog != null) {
                    dialog.show(supportFragmentManager, NavMoreDialogFragment.TAG)
                } else {
                    val fragment = NavMoreDialogFragment()
                    fragment.show(supportFragmentManager, NavMoreDialogFragment.TAG)
                    moreFunctionsDialog = fragment
                }
            }
        }
        listOf(
            binding.previewView.tvNavExit, binding.livingView.tvNavExit
        ).onEachClick {
            // The exit buttons ask for confirmation first; confirming calls endStreaming(false).
            stopStreaming(true)
        }
        listOf(
            binding.previewView.tvNavExit,
        ).onEachClick {
            finish()
        }

        listOf<View>(
            binding.livingView.llToy,
            binding.livingView.ivToyMore,
            binding.livingView.ivBluetooth,
        ).onEachClick {

        }
        binding.livingView.ivMoreFunctions.onClick {
            TrackerManager.trackEvent(TrackEvent.STREAMING_MORE)
            onMoreSettingDialogShow()
        }

        binding.previewView.tvGoLive.onClick {
            TrackerManager.trackEvent(TrackEvent.HOME_GO_LIVE)
            val dialog = PlatformLoginDialogFragment()
            dialog.show(supportFragmentManager, "PlatformLoginDialogFragment")
        }

        // Toggles the mirror. Tag "mirror:left" switches to right with level 1 and leaves isLeft
        // false, so both preview and stream are flipped. A "mirror:right" or missing tag switches
        // to left with level 0 and isLeft true, so neither is flipped.
        binding.previewView.flMirrorImage.onClick {
            val mirrorImage = binding.previewView.ivMirror
            val mirrorTag = mirrorImage.tag as? String ?: ""
            var isLeft = false
            if (mirrorTag == "mirror:left") {
                StreamParameters.mirrorMode = "mirror:right"
                mirrorImage.tag = "mirror:right"
                mirrorImage.setImageLevel(1)
            } else {
                if (mirrorTag == "mirror:right") {
                    StreamParameters.mirrorMode = "mirror:left"
                    mirrorImage.tag = "mirror:left"
                    mirrorImage.setImageLevel(0)
                } else {
                    StreamParameters.mirrorMode = "mirror:left"
                    mirrorImage.tag = "mirror:left"
                    mirrorImage.setImageLevel(0)
                }
                isLeft = true
            }
            binding.surfaceView.apply {
                setIsPreviewHorizontalFlip(!isLeft)
                setIsStreamHorizontalFlip(!isLeft)
            }
        }
        listOf(
            binding.previewView.flCamera, binding.previewView.flUnlockCamera
        ).onEachClick {
            liveStreamViewModel.switchCamera()
        }

        binding.previewView.tvTutorial.onClick {
            TutorialAction()
        }

        binding.previewView.tvProblem.onClick {
            ProblemReportAction()
        }


        binding.livingView.tvToyLowPower.onClick {
            // Takes the first low-battery entry out of the queue and hides the tip.
            ToyLowBatteryManager.dequeueLowBattery { _, _ ->
                binding.livingView.tvToyLowPower.gone()
            }
        }
        // Ending a private show from its own view asks for confirmation before calling
        // userEndPrivate.
        binding.livingView.privateShowView.exitLive = { _ ->
            showConfirmDialog(
                this@RtmpMainActivity,
                getString(R.string.stream_popup_text_end_private_show_1),
                getString(R.string.common_end)
            ) {
                userEndPrivate()
            }
        }
        clickChatBoxListener()
    }

    /**
     * Four different views in the living overlay open the same chat panel.
     */
    private fun clickChatBoxListener() {
        binding.livingView.ivMsg.onClick {
            showChatBox()
        }
        binding.livingView.ivPrivateChat.onClick {
            showChatBox()
        }
        binding.livingView.tvRoomToken.onClick {
            showChatBox()
        }
        binding.livingView.tvLiveViewer.onClick {
            showChatBox()
        }
    }

    private fun onMoreSettingDialogShow() {
        // Only the test-tip action does anything; the camera, microphone and settings callbacks
        // are empty.
        MoreSettingDialog.show(
            StreamParameters.audioMuted,
            onCameraSwitch = { },
            onMicrophone = {},
            onSettings = {},
            onTestTip = TestTipAction(this)
        )
    }


    /**
     * Finishes a stream. It resets achievements, tracks the end once, optionally saves report data
     * and opens the end page, and clears platform, stream info, chat state and audience list
     * before refreshing the views.
     */
    fun endStreaming(saveReport: Boolean) {
        achievementViewModel.resetPlatformInfo()

        // Tracking runs only when events were counted. The count is reset to 0 afterwards, so a
        // second call does not report the same stream again.
        if (LiveTrackerManager.eventCount != 0) {
            TrackerManager.trackPage(PageTrackEvent.STREAMING, PageStatus.OUT)
            TrackerManager.trackEvent(
                TrackEvent.STREAMING_END, platformInfo?.platformName
                    ?: "", elementContent = LiveTrackerManager.eventCount.toString()
            )
            LiveTrackerManager.eventCount = 0
        }

        if (saveReport) {
            // set stores the platform site, while setOnce stores the page, income and live time
            // for the end page opened next.
            getAppCacheData().set("extra_platform_site" to (platformInfo?.platformName ?: ""))
                .setOnce(
                    "extra_from_page" to FeedbackPage.LIVING_END,
                    "extra_income" to StreamParameters.coins,
                    "extra_live_time" to LiveTrackerManager.livingSession.livingShortTime
                )
            navigateTo(path = "/platform/ui/activity/LivingEndActivity")
        }
        rtmpMainViewModel.clearPlatform(platformInfo)
        // Passing UNDEFINED with null clears the stream info held by the web view model.
        mainWebViewViewModel.updateStreamInfo(WebEvent.UNDEFINED, null)
        chatBoxViewModel.updateViewState(ChatBoxViewState.EndLive)
        PlatformBridgeViewModel.audienceList.clear()
        binding.livingView.bottomSheetChatBox.gone()
        endBroadcast()
    }

    /**
     * With permission granted, the camera is set up only when not already streaming, and the
     * views, toy list and cached quick-stream offer are refreshed. Without permission, the
     * permission UI is shown instead.
     */
    private fun checkPermissionAndStartCamera() {
        if (hasCameraAndAudioPermission()) {
            if (!liveStreamViewModel.isStreaming) { // Only initialize once
                binding.surfaceView.holder.addCallback(surfaceHolderCallback)
                liveStreamViewModel.setupCamera(binding.surfaceView)
                // If we were waiting for permission to start preview, do it now
                if (permissionPending) {
                    // Starts the preview right away when an earlier call found permission missing,
                    // instead of waiting for a new surface callback.
                    liveStreamViewModel.startPreview(binding.surfaceView)
                }
            }
            updateViewState()
            refreshToyList()
            // When quick-stream platform data is cached, it becomes platformInfo and
            // LiveStreamNextDialog opens with that data and a LIVE_NEXT action.
            getAppCacheData().get<PlatformInfo>("extras_quick_stream_platform_data")
                ?.also { data ->
                    platformInfo = data
                    LiveStreamNextDialog().also {
                        it.arguments = Bundle().apply {
                            putSerializable("extras_platform_data", data)
                            putSerializable("action_type", WebEvent.LIVE_NEXT)
                        }
                    }.show(supportFragmentManager, "LiveStreamNextDialog")

                }
            return
        }
        // Show UI for permission request
        permissionPending = true

        binding.permissionContainer.visible()

        binding.previewView.root.gone()
        binding.livingView.root.gone()

        // The container was just made visible, so every call without permission increases the
        // count; only the first one records the authorization page entry.
        if (binding.permissionContainer.visibility == View.VISIBLE) {
            permissionDeniedCount++
            if (permissionDeniedCount == 1) {
                TrackerManager.trackPageIn(PageTrackEvent.HOME_AUTHORIZATION)
            }
        }
        // Each call adds a new PermissionTipsFragment; commitAllowingStateLoss lets the commit
        // happen even after the activity state has been saved.
        val permissionTipsFragment = PermissionTipsFragment()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fl_permission, permissionTipsFragment, "PermissionTipsFragment")
        fragmentTransaction.commitAllowingStateLoss()

    }

    /**
     * Without confirmation the stream state is stopped at once; with confirmation a dialog must be
     * accepted first, and then endStreaming runs without a report.
     */
    internal fun stopStreaming(needConfirm: Boolean) {
        if (!needConfirm) {
            streamEnded.set(true)
            // Cancel the job to stop the coroutine
            streamJob?.cancel()

            binding.livingView.tvLiveTime.stop()
            // Set the web event to undefined to stop the stream
            mainWebViewViewModel.updateStreamInfo(WebEvent.UNDEFINED, null)
            return
        }
        showConfirmDialog(this,
            getString(R.string.stream_end_streaming),
            getString(R.string.common_ok),
            getString(R.string.common_cancel)
        ) {
            streamEnded.set(true)
            endStreaming(false)
        }
    }

    /**
     * Loads local toys and sets the toy row from the count. With no toys only the Bluetooth icon
     * shows. With one to three toys, all of them are listed.
     */
    private fun refreshToyList() {
        binding.livingView.run {
            val local = DbToyManager.getLocalToyList()
            toyList.clear()
            toyList.addAll(local)
            // Sorting requires ToyProfile to be comparable; the list is sorted again after any
            // trimming.
            toyList.sort()
            if (local.isEmpty()) {
                rvToys.gone()
                ivBluetooth.visible()
                tvToysCount.invisible()
            } else if (local.size > 3) {
                rvToys.visible()
                ivBluetooth.gone()
                ivToyMore.visible()
                tvToysCount.run {
                    visibility = if (LiveTrackerManager.eventCount <= 0) View.INVISIBLE else View.VISIBLE
                    text = if (local.size > 3) "${local.size - 3}" else "0"
                }
                toyList.clear()
                toyList.addAll(local.take(3))

            } else {
                rvToys.visible()
                ivBluetooth.gone()
                ivToyMore.gone()
                tvToysCount.invisible()
            }
            // The adapter is created and attached once and reused on later refreshes.
            if (toysAdapter == null) {
                toysAdapter = ToysLiveAdapter().also {
                    rvToys.adapter = it
                }
            }
            toyList.sort()
            toysAdapter?.setList(toyList)
        }
    }

    /**
     * Clears the goal view, shows the surface and hides the permission UI. It may run the one-time
     * unlock guide, then picks the preview or living layout from streamEnded.
     */
    private fun updateViewState() {
        updateGoalView(emptyList())
        binding.run {
            surfaceView.visible()
            permissionContainer.gone()

            // permissionContainer was just set to gone, so this branch always runs. The authorization
            // page exit is tracked only after a second denial count.
            if (permissionContainer.visibility == View.GONE) {
                if (permissionDeniedCount == 2) {
                    TrackerManager.trackPage(PageTrackEvent.HOME_AUTHORIZATION, PageStatus.OUT)
                    permissionDeniedCount = 0
                }
                // The guide runs at most once, because needUnlockGuide is cleared after
                // navigation. It opens the main page only when a separate app package is installed
                // and the screen is not in light mode; otherwise it opens the unlock guide.
                if (MMKVStore.needUnlockGuide && MMKVStore.unlockGuideMode == 1) {
                    val connectInstalled = !isLight() && try {
                        appContext().packageManager.getPackageInfo("com.allania.connect", PackageManager.GET_ACTIVITIES)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    if (connectInstalled) {
                        val type = RemoveDisguiseType.CONNECT_APP
                        TrackerManager.countDisguiseUse(type)
                        getAppCacheData().setOnce("connect_app_to_disguise" to type)
                        navigateTo(path = "/home/MainActivity")
                    } else {
                        navigateTo(path = "/platform/ui/activity/UnlockGuideActivity")
                    }
                    MMKVStore.needUnlockGuide = false
                }
            }
        }

        LogKit.d("setViewState webEvent: ${platformEvent}")
        val livingLayout = binding.livingView
        val previewLayout = binding.previewView
        when {
            // Not live: the preview shows and the living overlay is invisible. Light mode shows
            // the operation bar and exit, while the other mode shows the guide, nav button and
            // unlock-camera control.
            streamEnded.get() -> {
                previewLayout.root.visible()
                livingLayout.root.invisible()

                if (isLight()) {
                    previewLayout.llOperation.visible()
                    previewLayout.tvNavExit.visible()
                    previewLayout.tvNavBg.gone()
                } else {
                    previewLayout.llGuide.visible()
                    previewLayout.llOperation.gone()
                    previewLayout.tvNavExit.gone()
                    previewLayout.tvNavBg.visible()
                    previewLayout.flUnlockCamera.visible()
                }
            }

            else -> {
                // While live, the living layout is shown and the preview layout is hidden. The mute
                // button is shown only for browser sites.
                previewLayout.root.invisible()
                livingLayout.root.visible()

                livingLayout.ivMuteAudio.visibility =
                    if (!PlatformHelper.isTwitch(platformInfo?.platformName)) View.GONE else View.VISIBLE
            }
        }


        // The more-functions button is hidden only for platforms matched by isTwitch, whether or
        // not a stream is running.
        livingLayout.ivMoreFunctions.visibility =
            if (!PlatformHelper.isTwitch(platformInfo?.platformName)) View.VISIBLE else View.GONE

    }

    /**
     * Shows only the first goal, and only while live; an empty list or an ended stream hides the
     * view, as the empty call from updateViewState does.
     */
    fun updateGoalView(goals: List<TokenGoal.Goal>) {
        if (goals.isEmpty() || streamEnded.get()) {
            binding.livingView.tokenGoalView.invisible()
            return
        }

        val goal = goals[0]
        // Example: currentNum 50 with targetNum "200" gives 50 / 200 × 100 = 25, rounded to 25 and
        // divided by 100 as 0.25. A zero or unparsable target is treated as 1. The result is only
        // logged.
        val progressValue: Number = if (goal.progress >= "100%") {
            val targetNum = runCatching { goal.targetNum.toDouble() }.getOrDefault(1.0)
            val target = if (targetNum != 0.0) targetNum else 1.0
            LogKit.d("targetNum == $target")
            (goal.currentNum / target * 100.0).roundToInt() / 100.0
        } else {
            1.0f
        }
        LogKit.d("updateGoalView: $progressValue")

        binding.livingView.tokenGoalView.apply {
            percent = goal.progress
            // Progress is 1 when the goal reads exactly "100%"; otherwise floatNum is parsed, with
            // 0 when parsing fails.
            progress = (
                if (goal.progress == "100%") 1.0f else runCatching { goal.floatNum.toFloat() }.getOrDefault(
                    0f
                )
            )
            title = goal.title ?: ""
            goalTarget = (
                if (goal.progress == "100%") getString(R.string.stream_text_goal_achieved)
                else "${goal.currentNum}/${goal.targetNum}"
            )
            // Expanding sets the width to 0, which a ConstraintLayout child treats as
            // match-constraints; collapsing sets it back to wrap content.
            onClick = { isExpand: Boolean ->
                binding.livingView.tokenGoalView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = when (isExpand) {
                        true -> 0
                        false -> ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }

            binding.livingView.tokenGoalView.visible()
        }
    }

    /**
     * The panels are nullable bindings present only in the layout for one orientation, so each is
     * refreshed only in its orientation before the toy row is refreshed.
     */
    private fun refreshPanels() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.ruleLandPanel?.updateToyList()
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.rulePortraitPanel?.refreshConnectedToys()
        }
        refreshToyList()
    }

    override fun finish() {
        super.finish()
        // The light mode closes with a bottom slide-out animation.
        if (isLight()) overridePendingTransition(R.anim.app_bottom_silent, R.anim.app_bottom_out)
        screenshotBitmap?.recycle()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.livingView.tvLiveTime.stop()
        TrackerManager.trackPage(PageTrackEvent.HOME, PageStatus.OUT)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed while live, so leaving requires the exit controls.
            if (!streamEnded.get()) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        // The preview stops before the activity pauses; the surface callback or permission path
        // starts it again.
        liveStreamViewModel.stopPreview()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()

        // Resumes the pusher with false on every resume.
        liveStreamViewModel.resumePusher(false)
        val prevAppUpgrade: AppUpgrade? = MMKVStore.appUpgrade
        // A stored forced upgrade opens the update dialog only when resumeCount is nonzero.
        if (prevAppUpgrade != null && resumeCount != 0 &&
            prevAppUpgrade.updateType == AppUpgrade.UpdateType.FORCE.type
        ) {
            AppUpdateDialog.show(1, prevAppUpgrade, supportFragmentManager, {})
        }

        refreshAppConfig()
        val loginTipDialogShow = MMKVOwner.mmkv.decodeBool("login_tip_dialog_show", false)
        // The login screen opens only when the user is logged out, in light mode, has both
        // permissions, and the stored login-tip flag is true.
        if (!isLoggedIn() && isLight() && hasCameraAndAudioPermission() && loginTipDialogShow) {
            val arguments = Bundle()
            val intent = Intent(this, LoginActivity::class.java).putExtras(arguments)
            startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Lets the chat navigation host handle Up first and falls back to the default when it has
        // nowhere to go.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Ties the preview to the surface lifetime: the preview starts when the surface is created and
     * stops when it is destroyed.
     */
    private val surfaceHolderCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            liveStreamViewModel.startPreview(binding.surfaceView)
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int,
        ) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            liveStreamViewModel.stopPreview()
        }
    }
}
