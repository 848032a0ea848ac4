/*
 * Runs the live broadcast screen: it starts the camera preview and the RTMP stream once the
 * surface exists, and keeps the overlay up to date. It shows chat, viewer counts, private-show
 * requests, toys, a token goal and network quality. In initData it subscribes to SharedFlowBus
 * events and view-model flows, and forwards web events and messages to PlatformBridgeViewModel,
 * whose state drives the chat list and the private-show dialogs. surfaceCreated reads the cached
 * StreamInfo, starts streaming and, 100 ms later, marks the show live through liveFlag. liveFlag
 * is shared state: network warnings, goal updates and the mute button only act while it is false.
 * endLiving and endBroadcast set it back to true, stop the stream and navigate away.
 */
package com.allania.landenex.ui.rtmp

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.NumberUtils
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.allania.btservice.BleManager
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentRtmpMainBinding
import com.allania.landenex.databinding.LivingLayoutBinding
import com.allania.landenex.event.MainWebEvent
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.ReceiveMessagesEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebDataEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.LiveStreamViewModelNew
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.livestream.StreamQuality
import com.allania.landenex.livestream.StreamSideEffect
import com.allania.landenex.ui.adapter.SmallMsgAdapter
import com.allania.landenex.ui.adapter.ToysLiveAdapter
import com.allania.landenex.ui.chatbox.ChatBoxViewModel
import com.allania.landenex.ui.chatbox.ChatBoxViewState
import com.allania.landenex.ui.dialog.MoreSettingDialog
import com.allania.landenex.ui.dialog.PrivateEndShowDialog
import com.allania.landenex.ui.dialog.PrivateShowDialog
import com.allania.landenex.ui.dialog.interrupted.StreamInterruptedDialog
import com.allania.landenex.ui.dialog.controllink.ClinkSideEffect
import com.allania.landenex.ui.dialog.controllink.ClinkState
import com.allania.landenex.ui.dialog.controllink.ClinkViewModel
import com.allania.landenex.ui.dialog.controllink.ControlLinkDialog
import com.allania.landenex.ui.dialog.controllink.CreateControlLinkDialog
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.ui.liveweb.WebStreamStatus
import com.allania.landenex.utils.PlatformHelper
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.library.util.sources.audio.MicrophoneSource
import com.pedro.library.util.sources.video.Camera2Source
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.achievement.AchievementViewModel
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.addSpacing
import com.cylalia.buzzee.common.ktx.applyStatusBarPadding
import com.cylalia.buzzee.common.ktx.clickView
import com.cylalia.buzzee.common.ktx.clickViews
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.formatAddress
import com.cylalia.buzzee.common.ktx.getAppContext
import com.cylalia.buzzee.common.ktx.getNavigationBarHeight
import com.cylalia.buzzee.common.ktx.getStatusBarHeight
import com.cylalia.buzzee.common.ktx.getTwitchPlatformName
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.invisible
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.postDelayedOnMain
import com.cylalia.buzzee.common.ktx.publishEvent
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ktx.stringOf
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.touchViews
import com.cylalia.buzzee.common.ktx.translateBottomToTop
import com.cylalia.buzzee.common.ktx.translateLeftToRight
import com.cylalia.buzzee.common.ktx.translateRightToLeft
import com.cylalia.buzzee.common.ktx.translateTopToBottom
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import com.cylalia.buzzee.common.navgation.navigateBack
import com.cylalia.buzzee.common.repository.ClinkRepository
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.common.viewmodel.toy.ToySideEffect
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.enums.FeedbackPage
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.tracker.Camera
import com.cylalia.buzzee.wear_data.tracker.Microphone
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.user.PrivateType
import com.cylalia.buzzee.wear_data.user.TokenGoal
import com.cylalia.buzzee.wear_data.web.FansNum
import com.cylalia.buzzee.wear_data.web.ModelState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

@Route(path = "/platform/ui/activity/RtmpMainFragment")
@ExperimentalBadgeUtils
class RtmpMainFragment : BaseFragment<FragmentRtmpMainBinding>(), SurfaceHolder.Callback {
    /**
     * Filled from the cached StreamInfo in initView and again in surfaceCreated. Until then it is
     * null, and every use falls back to an empty name or skips the call.
     */
    internal var platformInfo: PlatformInfo? = null
    /**
     * Dropped in onDestroyView so the bitmap does not outlive the view.
     */
    internal var previewBitmap: Bitmap? = null

    /**
     * Keeps checkNetworkStatus from re-showing the warning for each Bad emission in a row; it is
     * cleared as soon as quality is no longer Bad.
     */
    private var netWarningShown = false

    /**
     * Koin activity-scoped models like this one are shared with other fragments in the same
     * activity, so the stream survives fragment changes.
     */
    internal val liveStreamViewModel: LiveStreamViewModelNew by activityViewModel()
    private val rtmpMainViewModel: RtmpMainViewModel by activityViewModel()
    internal val platformBridgeViewModel: PlatformBridgeViewModel by activityViewModel()
    private val mainWebViewModel: MainWebViewViewModel by activityViewModel()
    /**
     * Koin viewModel() scopes this model to this fragment alone.
     */
    internal val chatBoxViewModel: ChatBoxViewModel by viewModel()
    internal val achievementViewModel: AchievementViewModel by viewModel()
    /**
     * Uses the AndroidX viewModels() delegate rather than Koin, so this model is built by the
     * default fragment factory.
     */
    internal val toyVibeViewModel: ToyVibeViewModel by viewModels()
    private val toyViewModel: ToyViewModel by viewModel()

    private var toysAdapter: ToysLiveAdapter? = null
    /**
     * Grows for the whole show; each new message appends here and the full list is handed to
     * msgAdapter again.
     */
    internal val msgList = mutableListOf<ChatMessage>()

    internal val msgAdapter: SmallMsgAdapter by lazy {
        SmallMsgAdapter()
    }

    /**
     * Built lazily because requireContext throws before the fragment is attached.
     * maxCharacterCount of 3 caps how many characters the badge prints.
     */
    private val privateMsgBadge: BadgeDrawable by lazy {
        BadgeDrawable.create(requireContext()).apply {
            badgeGravity = BadgeDrawable.TOP_END
            maxCharacterCount = 3
            backgroundColor = Color.parseColor("#FFF65A5A")
        }
    }
    /**
     * Copied from platformInfo in surfaceCreated and passed to startStream.
     */
    internal var rtmpToken = ""
    private var account = ""
    private var platformName = ""
    private val clinkViewModel: ClinkViewModel by activityViewModel()
    /**
     * True means not live: before the 100 ms start delay in surfaceCreated runs, and again after
     * the end is confirmed. Network warnings, goal updates, the mute button and the reconnect
     * dialog only act while it is false.
     */
    private val liveFlag = AtomicBoolean(true)
    private var privateShowDialog: PrivateShowDialog? = null
    /**
     * Holds at most three toys, the ones rvToys shows; updateToyList refills it from the local
     * database.
     */
    private val toyList: MutableList<ToyProfile> = mutableListOf()
    /**
     * The collector that feeds checkNetworkStatus, launched in surfaceCreated and cancelled by
     * both end paths.
     */
    private var job: Job? = null
    /**
     * Lets sendFansAudienceNum fire at most once in this fragment: on the first positive fan
     * count.
     */
    private val firstFansCheck: AtomicBoolean = AtomicBoolean(true)
    /**
     * Last state from clinkViewModel; the control-link button reads it to choose between showing a
     * link and creating one.
     */
    internal var clinkState: ClinkState? = null
    /**
     * Portrait unless the cached StreamInfo says otherwise; only landscape changes the exit button
     * margin.
     */
    private var rotation: Rotation = Rotation.PORTRAIT
    private var webEvent: WebEvent? = WebEvent.UNDEFINED

    override fun createBinding(): FragmentRtmpMainBinding {
        return FragmentRtmpMainBinding.inflate(layoutInflater)
    }

    /**
     * Stops the live timer and logs that the page was left.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.livingView.tvLiveTime.stop()
        TrackerManager.trackPage(PageTrackEvent.HOME, PageStatus.OUT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone, so the preview bitmap is not kept.
        previewBitmap = null
    }

    override fun initData(bundle: Bundle?) {
        // Side effects from RtmpMainViewModel are all routed to sideMainEffect.
        rtmpMainViewModel.observe(this, sideEffect = { sideMainEffect(it) })
        // Any toy state change redraws the rule panels and the toy row; a low-power side effect
        // queues that toy for the warning label.
        toyViewModel.observe(this, state = {
            updatePanels()
        }, sideEffect = { action ->
            when (action) {
                is ToySideEffect.LowPower -> {
                    // The manager calls back with the toy to show, and the label shows its name.
                    // Tapping the label dequeues the next one.
                    ToyLowBatteryManager.enqueueLowBattery({ toy ->
                        binding.livingView.tvToyLowPower.run { text = toy.showName; visibility = View.VISIBLE }
                    }, action.toyProfile)
                }

                else -> {
                }
            }
        })

        // The first field of the event is a state code. Every code is forwarded to the bridge, 0
        // hides the web sheet, and 5 expands it only in debuggable builds.
        SharedFlowBus.observeEvent(MainWebEvent::class.java).observe(this) { event ->
            LogKit.d("observeOn ${MainWebEvent::class.simpleName}: ${event.toJson()}")
            val (state, visible) = event.copy()
            platformBridgeViewModel.dispatchWebEvent(state, visible)

            when (state) {
                0 -> {
                    mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateHidden)
                }

                5 -> {
                    val context = getAppContext()
                    // A non-zero result of masking the flags with FLAG_DEBUGGABLE means the
                    // installed app was built debuggable.
                    val isDebuggable = (0 != (context.packageManager.getApplicationInfo(context.packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE))
                    if (isDebuggable) {
                        mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateExpanded)
                    }
                }

                else -> {}
            }
        }

        // Incoming web messages are passed on unchanged; the bridge turns them into the
        // MessagesState and PrivateMsg values handled below.
        SharedFlowBus.observeEvent(ReceiveMessagesEvent::class.java)
            .observe(this) { event ->
                LogKit.d("observeOn ${ReceiveMessagesEvent::class.simpleName}: ${event.toJson()}")
                val (webEvent, message) = event.copy()
                platformBridgeViewModel.onReceiveMsgSubscribe(webEvent, message)
            }

        platformBridgeViewModel.stateFlow.collectWhenStarted(this) { state ->
            when (state) {
                is MessagesState.TipsMsg, is MessagesState.RoomMsg, is MessagesState.RoomNotify -> {
                    // The whole list is re-sent and the view jumps to the last index. For example,
                    // with five messages it scrolls to position 4.
                    msgList.add(state.chatMessage)
                    msgAdapter.setList(msgList)
                    binding.livingView.rvChatroom.scrollToPosition(msgList.size - 1)
                }
                // A viewer asks for a private show: the host accepts or refuses it in the dialog.
                is PrivateMsg.InitiatePrivate -> {
                    // Kept in a field so a later UserEndPrivate or CancelPrivate can dismiss this
                    // same dialog.
                    privateShowDialog = PrivateShowDialog().apply {
                        privateContent = state.chatMessage.privateContent
                        privateType = PrivateType.USER_INITIATE_PRIVATE
                        onConfirmCallback = AcceptPrivateMsgAction(this@RtmpMainFragment, state.chatMessage)
                        onCancelCallback = RefusePrivateMsgAction(state.chatMessage)
                    }
                    privateShowDialog?.show(childFragmentManager, "PrivateShowDialog")
                }
                is PrivateMsg.UserEndPrivate, is PrivateMsg.CancelPrivate -> {
                    // A null dialog, when no request was shown, simply skips the dismiss.
                    privateShowDialog?.dismiss()
                    // the viewer ended the private show: end it on the page and offer to end or resume the broadcast
                    if (state is PrivateMsg.UserEndPrivate) PrivateEndAction(this@RtmpMainFragment)()
                }
                else -> {}
            }
        }

        chatBoxViewModel.stateFlow.collectWhenStarted(this) { state ->
            when (state) {
                is ChatBoxViewState.PrivateMsgUnreadCount -> {
                    // The badge is hidden at zero unread and attached to the private-chat icon on
                    // every update.
                    privateMsgBadge.number = state.unreadCount
                    privateMsgBadge.setVisible(state.unreadCount > 0)
                    BadgeUtils.attachBadgeDrawable(privateMsgBadge, binding.livingView.ivPrivateChat)
                }
                ChatBoxViewState.CloseChatBox -> binding.livingView.bottomSheetChatBox.translateTopToBottom(View::gone)
                // An end requested from the chat box goes through the confirmation dialog.
                ChatBoxViewState.EndLive -> endLiving(true)
                else -> {}
            }
        }

        SharedFlowBus.observeEvent(WebDataEvent::class.java).observe(this) { event ->
            LogKit.d("observeOn ${WebDataEvent::class.simpleName}: ${event.toJson()}")
            when (event.methodName) {
                WebCallbackEvent.GET_AUDIENCE_NUM -> {
                    // Text that NumberUtils does not accept as a number, such as "abc", is shown
                    // and sent as "0", so toInt below is only fed checked text.
                    val viewerNumber = if (NumberUtils.isNumber(event.value)) event.value else "0"
                    binding.livingView.tvLiveViewer.text = viewerNumber
                    LogKit.d("viewerNumber: $viewerNumber")
                    platformBridgeViewModel.sendData(RtmpViewState.WebEventState.ViewersCount(viewerNumber.toInt()))
                    LiveTrackerManager.updateLivingSession(viewerNumber = viewerNumber.toInt())
                }

                WebCallbackEvent.GET_FANS_NUM -> {
                    // Malformed JSON is logged and turns into null, so the whole fans block is
                    // skipped for that event.
                    val fansNumber: FansNum? = try {
                        JSONUtils.getGson().fromJson<FansNum>(event.value, object : TypeToken<FansNum>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        Log.e("JSONUtils", "数据解析异常: ${e.message}")
                        null
                    }
                    fansNumber?.let {
                        LogKit.d("Tracker: ${it.count}")
                        // A missing count is treated as 0, which also keeps the first-check send
                        // from firing.
                        val count = it.count ?: 0
                        LiveTrackerManager.updateLivingSession(fansNum = count)
                        if (LiveTrackerManager.eventCount < 600) {
                            // The flag is only cleared after a positive count is sent. While
                            // eventCount is below 600, later updates just refresh the session.
                            if (firstFansCheck.get() && count > 0) {
                                LiveTrackerManager.sendFansAudienceNum()
                                firstFansCheck.set(false)
                            }
                        }
                    }
                }

                WebCallbackEvent.GET_MODEL_STATE -> {
                    // Parsed the same way as the fans data; a parse failure skips tracking.
                    val modelInfo: ModelState? = try {
                        JSONUtils.getGson().fromJson<ModelState>(event.value, object : TypeToken<ModelState>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        Log.e("JSONUtils", "数据解析异常: ${e.message}")
                        null
                    }
                    modelInfo?.let {
                        val state = it.state
                        LogKit.d("RTMP State WebCallbackEvent.GET_MODEL_STATE = $state")
                        // True tracks the site as live; false tracks it along with the message as
                        // the failure reason, or an empty reason if there is none.
                        if (state) {
                            TrackerManager.trackEvent(TrackEvent.LIVE_ON_LIVE_TRUE, camSite = platformInfo?.platformName ?: "")
                        } else {
                            TrackerManager.trackEvent(TrackEvent.LIVE_ON_LIVE_FALSE, camSite = platformInfo?.platformName ?: "", failedReason = it.msg ?: "")
                        }
                    }
                }

                else -> {}
            }
        }

        clinkViewModel.run {
            sideEffectFlow.collectWhenStarted(this@RtmpMainFragment) { sideEffect ->
                when (sideEffect) {
                    ClinkSideEffect.HideLoading -> {
                        hideLoading()
                    }

                    ClinkSideEffect.ShowLoading -> {
                        showLoading()
                    }

                    is ClinkSideEffect.ShowToast -> {
                        ToastUtils.showToast(sideEffect.msg)
                    }

                    else -> {}
                }
            }

            // Each control-link state is stored first; the toy JSON in it is turned into a map
            // keyed by device address.
            stateFlow.collectWhenStarted(this@RtmpMainFragment) { clinkInfo ->
                clinkState = clinkInfo
                val toyJson = clinkInfo.controlLinkInfo?.toyJson ?: ""
                val deviceMap = LinkedHashMap<String, Any?>()
                deviceMap.putAll(ClinkRepository.getControlToyInfo(toyJson) ?: emptyMap())
                if (deviceMap.isNotEmpty()) {
                    // Only toys that are connected now and also listed in the link are kept. If
                    // none match, setToyList is not called.
                    val nowConnectedMap = WearData.getInstance().toySession.nowConnectedMap.filter {
                        // The connected toy's address is formatted and lowercased before the
                        // lookup, so the map keys must be in that same form to match.
                        deviceMap[it.value.address.formatAddress().lowercase()] != null
                    }
                    nowConnectedMap.values.toMutableList().takeIf { it.isNotEmpty() }?.let {
                        setToyList(it)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // Returning false leaves the touch unconsumed, so surface clicks and list scrolling still
        // work after the web sheet is expanded.
        listOf(binding.surfaceView, binding.livingView.rvChatroom).touchViews { _, _ ->
            mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateExpanded)
            false
        }

        // A tap on the preview closes an open chat box, sliding it out the way it came for the
        // current orientation, then hides the web sheet.
        binding.surfaceView.clickView {
            if (binding.livingView.bottomSheetChatBox.visibility == View.VISIBLE) {
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.livingView.bottomSheetChatBox.translateLeftToRight(View::gone)
                }
            }
            if (binding.livingView.bottomSheetChatBox.visibility == View.VISIBLE) {
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    binding.livingView.bottomSheetChatBox.translateTopToBottom(View::gone)
                }
            }
            mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateHidden)
        }

        // The exit button asks for confirmation before ending.
        listOf(binding.livingView.tvNavExit).clickViews {
            endLiving(true)
        }

        // The countdown and tap-to-stop views end right away, with no dialog, through the
        // not-yet-live path of endLiving.
        listOf(binding.livingView.countDownLive, binding.livingView.tvTapToStop).clickViews {
            TrackerManager.trackEvent(
                TrackEvent.STREAMING_START_STOP,
                camSite = platformInfo?.platformName ?: ""
            )
            endLiving(false)
        }

        toysAdapter?.setOnItemChildClickListener { _, _, position ->
            LogKit.d("position: $position")
        }

        // Facing is read right after the switch, so the tracked value is the camera now in use.
        binding.livingView.ivSwitchCamera.clickView {
            liveStreamViewModel.switchCamera()
            if (liveStreamViewModel.camera2Source.getCameraFacing() == CameraHelper.Facing.FRONT) {
                TrackerManager.trackEvent(TrackEvent.STREAMING_CAMERA, Camera.FRONT.type)
            } else {
                TrackerManager.trackEvent(TrackEvent.STREAMING_CAMERA, Camera.BACK.type)
            }
        }

        binding.livingView.ivMuteAudio.clickView {
            // The current mute state picks the branch: muting sets image level 1, unmuting level
            // 0. StreamParameters.audioMuted is kept in step with the microphone.
            val isAudioMuted = liveStreamViewModel.microphoneSource.isMuted()
            LogKit.v("isAudioMuted： %s", isAudioMuted)
            if (!isAudioMuted) {
                binding.livingView.ivMuteAudio.setImageLevel(1)
                StreamParameters.audioMuted = true
                liveStreamViewModel.microphoneSource.mute()
                TrackerManager.trackEvent(TrackEvent.STREAMING_MORE_MICROPHONE, Microphone.DISABLE.type)
            } else {
                binding.livingView.ivMuteAudio.setImageLevel(0)
                StreamParameters.audioMuted = false
                liveStreamViewModel.microphoneSource.unMute()
                TrackerManager.trackEvent(TrackEvent.STREAMING_MORE_MICROPHONE, Microphone.ENABLE.type)
            }
        }

        listOf(binding.livingView.llToy, binding.livingView.ivToyMore, binding.livingView.ivBluetooth).clickViews {
        }

        binding.livingView.ivMoreFunctions.clickView {
            TrackerManager.trackEvent(TrackEvent.STREAMING_MORE)
            val isFront = liveStreamViewModel.camera2Source.getCameraFacing() == CameraHelper.Facing.FRONT
            // The lambdas are positional: one tracks help, another expands the web sheet, and the
            // last three are actions bound to this fragment.
            MoreSettingDialog.show(isFront, {
            }, {
            }, {
            }, {
            }, {
                TrackerManager.trackEvent(TrackEvent.STREAMING_MORE_HELP)
            }, {
                mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateExpanded)
            }, RtmpMainFragmentOnMoreSettingDialogShow7(this@RtmpMainFragment), RtmpMainFragmentOnMoreSettingDialogShow8(this@RtmpMainFragment), RtmpMainFragmentOnMoreSettingDialogShow9(this@RtmpMainFragment))
        }

        binding.livingView.tvToyLowPower.clickView {
            // Each tap takes the next queued low-battery toy.
            ToyLowBatteryManager.dequeueLowBattery(ToyLowPowerListener(this@RtmpMainFragment))
        }

        // Leaving a private show asks for confirmation first, then restores the normal live
        // overlay.
        binding.livingView.privateShowView.exitLive = {
            showConfirmDialog(context, getString(R.string.stream_popup_text_end_private_show_1), getString(R.string.common_end)) {
                userEndPrivate()
            }
        }

        // Each tab action gets this fragment and the living layout binding.
        binding.livingView.run {
            ivMsg.clickView {
                ChatroomTabClickAction(this@RtmpMainFragment, this)()
            }
            ivPrivateChat.clickView {
                PrivateChatTabClickAction(this@RtmpMainFragment, this)()
            }
            tvRoomToken.clickView {
                TipperDialogClickAction(this@RtmpMainFragment)()
            }
            tvLiveViewer.clickView {
                ViewersTabClickAction(this@RtmpMainFragment, this)()
            }
        }

        // The button may be absent from a layout, hence the safe call. A detached or invalid
        // activity ends the click with nothing shown.
        binding.livingView.ivControlLink?.clickView {
            val activity = runCatching { requireActivity() }.getOrNull() ?: return@clickView
            if (!activity.isValid()) return@clickView
            clinkState?.controlLinkInfo?.let {
                // An existing link shows its code, URL and time, with -1 when the time is missing.
                val dialog = ControlLinkDialog(
                    clinkState?.shortCode ?: "",
                    clinkState?.shortUrl ?: "",
                    it.time ?: -1
                )
                dialog.show(
                    activity.supportFragmentManager,
                    "ControlLinkDialog"
                )
            } ?: run {
                // With no link yet, the create dialog is shown under the same tag.
                CreateControlLinkDialog(false).show(
                    activity.supportFragmentManager,
                    "ControlLinkDialog"
                )
            }
        }
    }

    override fun initView() {
        view?.applyStatusBarPadding()

        // This show's stored chat-room messages and their coin total come back on re-entry.
        lifecycleScope.launch {
            // Runs as a coroutine so loading stored messages does not block initView.
            loadChatMessages(this@RtmpMainFragment)
        }
        // The same cache key is read again in surfaceCreated. If it is missing here, platformInfo
        // stays null until then.
        val streamInfo = getAppCacheData().get("extras_stream_info") as? StreamInfo
        streamInfo?.let {
            LogKit.d("RtmpMainFragment streamInfo: $it")
            platformInfo = it.platformInfo
            rotation = it.rotation
            webEvent = it.webEvent
            updateViewState()
        }

        mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateHidden)

        binding.livingView.ivBluetooth.setImageLevel(if (BleManager.getInstance().isBluetoothEnabled()) 1 else 0)

        binding.livingView.rvChatroom.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                // New messages stack at the bottom, like a chat.
                stackFromEnd = true
            }
            adapter = msgAdapter
            // 4 dp in pixels from the system density; at a density of 2.75, toInt gives 11 px.
            val space = (Resources.getSystem().displayMetrics.density * 4).toInt()
            addSpacing(space, space, 0, 0)
        }

        // Registering the callback is what later triggers surfaceCreated, and with it the stream
        // start.
        binding.surfaceView.holder.addCallback(this)

        updateToyList()

        val streamStateFlow = liveStreamViewModel.stateFlow
        // Collectors in AppScope are tied to ON_DESTROY rather than the view; this one maps each
        // stream quality to a Wi-Fi icon.
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            streamStateFlow.collect { state ->
                binding.livingView.ivSpeedStatus.setImageResource(
                    when (state.streamQuality) {
                        is StreamQuality.Bad -> R.mipmap.room_wifi_bad
                        is StreamQuality.Medium -> R.mipmap.room_wifi_mediu
                        is StreamQuality.Good -> R.mipmap.room_wifi_good
                    }
                )
            }
        }
        val streamSideEffectFlow = liveStreamViewModel.sideEffectFlow
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            streamSideEffectFlow.collect { effect ->
                // Once the RTMP stream is up, the site's page is taken into the live room.
                if (effect == StreamSideEffect.ConnectionSuccessRtmp) {
                    StreamInterruptedDialog.dismissAll(childFragmentManager)
                    mainWebViewModel.updateStreamInfo(WebEvent.GOTO_LIVE_ROOM, platformInfo)
                }
                // A drop while live offers the reconnect dialog, unless a private show is ending.
                if (effect == StreamSideEffect.DisconnectRtmp && !liveFlag.get() && !PrivateEndShowDialog.isShow) {
                    showDialogInterrupted()
                }
            }
        }

        LogKit.d("RtmpMainFragment initView END: $webEvent")
    }

    override fun surfaceCreated(p0: SurfaceHolder) {
        // The same cache key is read again, so a surface created before initView ran still gets
        // its platform data.
        val streamInfo = getAppCacheData().get("extras_stream_info") as? StreamInfo
        LogKit.d("RtmpMainFragment surfaceCreated: $streamInfo")

        (getAppCacheData().get("extras_stream_info") as? StreamInfo)?.let {
            LogKit.d("RtmpMainFragment startBroadcast streamInfo: $it")
            platformInfo = it.platformInfo
            rotation = it.rotation
            webEvent = it.webEvent
        }

        // Platform fields are copied out for the start call, the tracker and the rule panel below.
        platformInfo?.let {
            rtmpToken = it.rtmpToken
            account = it.account
            it.obsToken
            platformName = it.platformName
        }

        // Sites matched by these helpers stop any running stream and start again with the token
        // right away. Others only prepare encoders and preview, and the stream is not started
        // here.
        if (PlatformHelper.isTwitch(platformName) || PlatformHelper.isCbOrTestbed(platformName)) {
            liveStreamViewModel.stopStream()
            liveStreamViewModel.startStream(0, rtmpToken)
            liveStreamViewModel.startPreview(binding.surfaceView)
        } else {
            liveStreamViewModel.prepareEncoders(0)
            liveStreamViewModel.startPreview(binding.surfaceView)
        }

        // Asks for the control-link data; the reply reaches the stateFlow collector set up in
        // initData.
        clinkViewModel.clinkGet()
        binding.rulePanelPortraitView?.updatePlatformRules(platformName)

        LiveTrackerManager.updateLivingSession(
            camSite = platformName,
            modelName = account,
            platformInfo = platformInfo
        )
        // The live analytics socket opens with the keys /ws/initialize gives for this site.
        rtmpMainViewModel.initializeWs(platformName)

        when (rotation) {
            Rotation.LANDSCAPE -> {
                binding.livingView.tvNavExit.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Landscape exit margin from system display metrics. For example, a width
                        // of 2400, height of 1080, status bar of 80 and nav bar of 120 give (2400
                        // − 1944 + 200) / 2 = 328 px.
                        marginEnd = ((Resources.getSystem().displayMetrics.widthPixels - Resources.getSystem().displayMetrics.heightPixels * 1.8 + getStatusBarHeight() + getNavigationBarHeight()) / 2).toInt()
                    }
                }
            }

            else -> {}
        }

        LiveTrackerManager.initLiveStartingData(platformName, platformInfo?.userEmail ?: "", account)
        platformInfo?.let {
            achievementViewModel.initAchievement(it)
        }
        // After 100 ms the show counts as live: the timer starts, updateViewState now sets the
        // mute button, and network checks begin.
        postDelayedOnMain(100) {
            liveFlag.set(false)
            binding.livingView.tvLiveTime.onChronometerTickListener = ChronoTickListener(binding.livingView.tvLiveTime, this, 1)
            binding.livingView.tvLiveTime.start()

            updateViewState()

            // Kept in job so endLiving and endBroadcast can cancel the warning collector.
            job = lifecycleScope.launch(Dispatchers.Main) {
                liveStreamViewModel.stateFlow.collect { state ->
                    if (!liveFlag.get()) {
                        checkNetworkStatus(binding.livingView.llBadWarning, state.streamQuality)
                    }
                }
            }
        }

        TrackerManager.trackPageIn(PageTrackEvent.STREAMING)

        // The rules panel is drawn onto the outgoing stream while toys are connected; drawing
        // views needs the main thread.
        lifecycleScope.launch {
            refreshRulesPreview(this@RtmpMainFragment)
        }

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The stream is resized to each new surface size.
        liveStreamViewModel.setStreamSize(width, height)
    }

    override fun surfaceDestroyed(p0: SurfaceHolder) {
        // Losing the surface stops an active stream, so no stream keeps running without a preview.
        if (liveStreamViewModel.genericStream.isStreaming) {
            if (liveStreamViewModel.genericStream.isStreaming) {
                liveStreamViewModel.genericStream.stopStream()
            }
        }
    }

    /**
     * Shows the warning once per run of Bad quality and hides it when quality recovers. Any shown
     * warning is hidden 4 seconds later. Because collect runs this block in order, the next
     * quality value is handled only after that delay.
     */
    suspend fun checkNetworkStatus(layoutView: LinearLayout, info: StreamQuality) {
        if (info is StreamQuality.Bad && !liveFlag.get()) {
            if (!netWarningShown) {
                binding.livingView.tvWarningTip.text = layoutView.stringOf(R.string.poor_network_connection)
                layoutView.show()
                netWarningShown = true
            }
        } else {
            if (netWarningShown) {
                netWarningShown = false
                layoutView.gone()
            }
        }
        delay(4000L)
        if (layoutView.visibility == View.VISIBLE) {
            layoutView.gone()
        }
    }

    /**
     * Slides the chat box in from the bottom in portrait and from the right otherwise.
     */
    fun showChatBox(binding: LivingLayoutBinding) {
        if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.bottomSheetChatBox.translateBottomToTop(RtmpMainFragmentShowChatBox1.INSTANCE)
        } else {
            binding.bottomSheetChatBox.translateRightToLeft(RtmpMainFragmentShowChatBox2.INSTANCE)
        }
    }

    /** The reconnect dialog: a timeout is logged, giving up ends the broadcast, trying again restarts the stream. */
    fun showDialogInterrupted() {
        // Each dialog outcome gets its own action object, two of them bound to this fragment.
        StreamInterruptedDialog.showStreamInterruptedDialog(
            childFragmentManager,
            RtmpMainFragmentShowDialogInterrupted1.INSTANCE,
            RtmpMainFragmentShowDialogInterrupted2(this),
            RtmpMainFragmentShowDialogInterrupted3(this)
        )
    }

    /**
     * Hides the private-show view, restores the live info and exit buttons, and tells the web side
     * to return to the broadcast.
     */
    fun userEndPrivate() {
        binding.livingView.privateShowView.apply {
            living = false
            gone()
        }
        binding.livingView.llLiveInfo.show()
        binding.livingView.tvNavExit.show()
        binding.livingView.ivExitLive.show()

        publishEvent(PrivateShowEvent(WebCallbackEvent.HANDLE_BACK_BROADCAST))
    }

    /**
     * With notification set, the end waits for a confirmation and then runs endBroadcast(true).
     * Without it, the show ends before going live: it stops the timer, tells the web page, and
     * navigates home without the end screen.
     */
    fun endLiving(notification: Boolean) {
        // Set once the end is confirmed, so network warnings and goal updates stop then; a
        // cancelled confirm dialog leaves the show live.
        if (notification) {
            // requireActivity throws when detached; runCatching turns that case into no dialog at
            // all.
            runCatching { requireActivity() }
                .onSuccess {
                    if (it.isValid())
                        showConfirmDialog(
                            it,
                            getString(R.string.stream_end_streaming),
                            getString(R.string.common_ok),
                            getString(R.string.common_cancel)
                        ) {
                            liveFlag.set(true)
                            endBroadcast(true)
                        }
                }
        } else {
            liveFlag.set(true)
            job?.cancel()

            binding.livingView.tvLiveTime.stop()

            mainWebViewModel.postIntent(WebStreamStatus.StreamEnd)

            LogKit.d("RtmpMainFragment 没开始就结束直播")
            navigateBack()
            // Stored after navigateBack so the next screen can tell whether the cancelled show was
            // in landscape.
            getAppCacheData().set("CANCEL_LIVING_IS_LANDSCAPE" to (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE))
            navigate(AppNavigation.HomeMain)
        }
    }

    /**
     * Stops achievements, tracks the end, then with isAuto shows the end screen. It also clears
     * platform, web and chat state, and on a coroutine stops the stream and resets the controls.
     */
    fun endBroadcast(isAuto: Boolean) {
        achievementViewModel.stopAchievement()

        // Tracked only when eventCount is non-zero; resetting it to 0 keeps a second call from
        // tracking the end again.
        if (LiveTrackerManager.eventCount != 0) {
            TrackerManager.trackPage(PageTrackEvent.STREAMING, PageStatus.OUT)
            TrackerManager.trackEvent(
                TrackEvent.STREAMING_END,
                camSite = platformInfo?.platformName ?: "",
                elementContent = LiveTrackerManager.eventCount.toString()
            )
            LiveTrackerManager.eventCount = 0
        }

        if (isAuto) {
            // setOnce values are for the end screen; extra_income carries StreamParameters.coins.
            getAppCacheData().set("extra_platform_site" to (platformInfo?.platformName ?: "")).setOnce(
                "extra_from_page" to FeedbackPage.LIVING_END,
                "extra_income" to StreamParameters.coins,
                "extra_live_time" to LiveTrackerManager.livingSession.livingShortTime
            )

            // The order is: leave this screen, go to home, then open the end activity on top.
            navigateBack()
            navigate(AppNavigation.HomeMain)
            navigateTo(path = "/platform/ui/activity/LivingEndActivity")
        }

        rtmpMainViewModel.clearPlatform(platformInfo)

        mainWebViewModel.postIntent(WebStreamStatus.StreamEnd)

        chatBoxViewModel.postIntent(ChatBoxViewState.EndLive)
        // The audience list lives in the companion, so it is cleared by hand for the next show.
        PlatformBridgeViewModel.audienceList.clear()
        binding.livingView.bottomSheetChatBox.gone()

        // Sets liveFlag again inside the coroutine, so updateViewState here runs with the show
        // already marked as not live.
        lifecycleScope.launch {
            job?.cancel()
            liveFlag.set(true)

            liveStreamViewModel.stopStream()

            updateViewState()

            binding.livingView.tvLiveTime.stop()

            // Resets the mute flag and icon so the next show starts unmuted.
            StreamParameters.audioMuted = false

            binding.livingView.ivMuteAudio.setImageLevel(0)
        }
    }

    fun updateViewState() {
        // An empty list hides the goal view.
        updateGoalView(emptyList())
        LogKit.d("setViewState webEvent: $webEvent")
        // False when the name is null or empty; true only when it equals getTwitchPlatformName.
        val isTwitch = platformInfo?.platformName?.takeIf { i -> i.isNotEmpty() }?.let { platformInfo?.platformName == getTwitchPlatformName() } ?: false

        if (!liveFlag.get()) {
            // The mute button is only changed while live, and is shown only on that platform.
            binding.livingView.ivMuteAudio.visibility = if (!isTwitch) View.GONE else View.VISIBLE
        }
        // The more-functions and control-link buttons are hidden on that platform and shown
        // elsewhere.
        binding.livingView.ivMoreFunctions.visibility = if (isTwitch) View.GONE else View.VISIBLE

        binding.livingView.ivControlLink?.visibility = if (isTwitch) View.GONE else View.VISIBLE
    }

    fun updateGoalView(goals: List<TokenGoal.Goal>) {
        // Only the first goal is drawn, and only while live; otherwise the view is made invisible,
        // which keeps its space.
        if (goals.isNotEmpty() && !liveFlag.get()) {
            goals[0].apply {
                val progress = if (this.progress >= "100%") {
                    // An unparseable or zero target falls back to 1.0. For example, a current of
                    // 30 and a target of "40" give 75, which becomes 0.75.
                    val targetNum = runCatching { this.targetNum.toDouble() }.getOrElse { 1.0 }.takeIf { it != 0.0 } ?: 1.0
                    LogKit.d("targetNum == $targetNum")
                    (this.currentNum / targetNum * 100).roundToInt() / 100.0
                } else {
                    1f
                }
                LogKit.d("updateGoalView: $progress")
                binding.livingView.tokenGoalView.run {
                    this.percent = this@apply.progress
                    // The bar is full at "100%"; otherwise floatNum is parsed, and 0 is used when
                    // it cannot be parsed.
                    this.progress = (if (this@apply.progress != "100%") runCatching { this@apply.floatNum.toFloat() }.getOrElse { 0f } else 1f)
                    this.title = this@apply.title ?: ""
                    // Shows "current/target" text until the goal reads "100%", then the achieved
                    // string.
                    this.goalTarget = if (this@apply.progress != "100%") "${this@apply.currentNum}/${this@apply.targetNum}" else stringOf(R.string.stream_text_goal_achieved)
                    this.onClick = {
                    }
                }
                binding.livingView.tokenGoalView.show()
            }
        } else {
            binding.livingView.tokenGoalView.invisible()
        }
    }

    fun updateToyList() {

        binding.livingView.run {
            // With no toys, the Bluetooth icon replaces the list. With more than three, the first
            // three show and the count shows the rest; for example, 5 toys show "2". The count is
            // visible only when eventCount is above 0.
            val toys = DbToyManager.getLocalToyList()
            toyList.clear()
            toyList.addAll(toys)
            if (toys.isEmpty()) {
                rvToys.gone()
                ivBluetooth.show()
                tvToysCount.invisible()
            } else if(toys.size > 3) {
                //显示3个
                rvToys.show()
                ivBluetooth.gone()
                ivToyMore.show()
                tvToysCount.run {
                    visibility = if(LiveTrackerManager.eventCount > 0) View.VISIBLE else View.INVISIBLE
                    text = if(toys.size > 3) (toys.size.minus(3).toString()) else "0"
                }
                toyList.clear()
                // The three kept are the first three in database order; the sort below only orders
                // those.
                toyList.addAll(toys.take(3))
            } else {
                rvToys.show()
                ivBluetooth.gone()
                ivToyMore.gone()
                tvToysCount.invisible()
            }

            // The adapter is created once and reused; later calls only replace its list.
            if (toysAdapter == null) {
                toysAdapter = ToysLiveAdapter()
                rvToys.adapter = toysAdapter
            }
            // Uses ToyProfile's natural ordering.
            toyList.sort()
            toysAdapter?.setList(toyList)
        }
    }

    /**
     * Only the rule panel for the current orientation is refreshed, then the toy row is rebuilt.
     */
    fun updatePanels() {

        if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rulePanelLandView?.updateToyList()
        }
        if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.rulePanelPortraitView?.refreshConnectedToys()
        }
        updateToyList()
    }

    companion object
}
