/*
 * Drives one control-link session. It creates or fetches a link through ClinkRepository, keeps the
 * latest ClinkState in both the state field and a replaying stateFlow, and reports one-off UI
 * actions on sideEffectFlow. Once a link exists, a polling loop asks the socket client for link
 * info every 5 s. Socket events arrive over the event bus; they update state, start a local
 * countdown or open-ended timer on the first toy command, forward vibration commands to the toys
 * in toyList, and tear everything down on an end notice. toyList must be filled through setToyList
 * before commands arrive, because command dispatch and toy updates reach only the toys listed
 * there.
 */
package com.allania.landenex.ui.dialog.controllink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.allania.btservice.BleManager
import com.allania.btservice.ToyCommandHelper
import com.allania.landenex.socketio.link.CLinkSocketIoClient
import com.allania.landenex.socketio.link.ClinkSocketIoEngine
import com.allania.landenex.socketio.request.ClinkGetInfoTs
import com.allania.landenex.socketio.request.ClinkModelToyUpdateRequest
import com.allania.landenex.utils.TipTaskUtil
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.ToyVibeEvent
import com.cylalia.buzzee.common.event.ToyVibeInfo
import com.cylalia.buzzee.common.event.ToyVibeType
import com.cylalia.buzzee.common.ktx.formatAddress
import com.cylalia.buzzee.common.ktx.postEvent
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.startCountdown
import com.cylalia.buzzee.common.ktx.startTimer
import com.cylalia.buzzee.common.ktx.toTimeText
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.common.manager.ClinkEvent
import com.cylalia.buzzee.common.manager.ClinkTrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.queuetask.OptimusTaskManager
import com.cylalia.buzzee.common.repository.ClinkRepository
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.toy.VibrateTask
import com.cylalia.buzzee.wear_data.controllink.ClinkAskGetInfoEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkAskModelEndEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkAskModelToyUpdateEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkEndNoticeEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkReceiveEmojiEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkRefreshInfoEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkToyCommandEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkUpdateControlTimeEvent
import com.cylalia.buzzee.wear_data.controllink.ControlLinkCreate
import com.cylalia.buzzee.wear_data.controllink.ControlLinkInfo
import com.cylalia.buzzee.wear_data.controllink.LinkInfo
import com.cylalia.buzzee.wear_data.controllink.ToyJsonBean
import com.cylalia.buzzee.wear_data.controllink.toMemberMap
import com.cylalia.buzzee.wear_data.enums.ClinkTimeUnit
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap

class ClinkViewModel(
    private val repository: ClinkRepository
) : ViewModel() {
    
    private val commandMgr by lazy { BleManager.getInstance().commandMgr }
    var state = ClinkState()
        private set
    /**
     * Replays the last state to new collectors, so a screen that starts collecting late still gets
     * the current link; the plain state field holds the same value for synchronous reads.
     */
    val stateFlow = MutableSharedFlow<ClinkState>(replay = 1)
    /**
     * With replay = 1, a new collector also receives the most recent side effect again, for
     * example a toast that was already shown.
     */
    val sideEffectFlow = MutableSharedFlow<ClinkSideEffect>(replay = 1)

    /**
     * Formatted remaining or elapsed control time, updated on each tick of the timer started in
     * onClinkToyCommandEvent.
     */
    val timeText = MutableLiveData<String>()
    /**
     * Toys taking part in the link; command dispatch, toy updates and CONTROL_START tracking read
     * only this list.
     */
    val toyList = mutableListOf<ToyProfile>()

    /**
     * True while a clinkGetInfo loop should keep running; it is also checked before launching a
     * loop so that a second one is not started while it is set.
     */
    private var polling = false
    /**
     * True until the first toy command of a session starts control; an end notice sets it back to
     * true so the next session starts its timer again.
     */
    private var idle: Boolean = true
    /**
     * Timer or countdown job of the current control; cancelled when the link ends.
     */
    private var controlJob: Job? = null

    init {
        register(this)
    }

    /**
     * Replaces the contents rather than the list instance, so code holding toyList keeps seeing
     * the current toys.
     */
    fun setToyList(list: List<ToyProfile>) {
        this.toyList.clear()
        this.toyList.addAll(list)
    }

    /**
     * Converts the requested duration to seconds and asks the repository to create a link. A
     * success with a usable short code stores the link in MMKVStore and publishes it. A failure
     * with code 50501 falls back to clinkGet, and any other failure with a message is shown as a
     * toast.
     */
    fun clinkCreate(
        timeUnit: ClinkTimeUnit,
        time: Int,
        toys: List<ToyProfile>,
        broadcastRoom: String,
        isResetActivate: Boolean
    ) {
        viewModelScope.launch {
            // For example, MINUTE with time 5 gives 300 seconds; UNLIMITED sends -1 whatever time
            // is.
            val timeSeconds = when (timeUnit) {
                ClinkTimeUnit.SECOND -> time
                ClinkTimeUnit.MINUTE -> time * 60
                ClinkTimeUnit.UNLIMITED -> -1
            }
            // The repository returns a flow, which is then collected on the main dispatcher inside
            // an AppScope rather than viewModelScope.
            val flow = async {
                repository.clinkCreate(timeSeconds, toys, broadcastRoom, if (isResetActivate) 1 else 0)
            }.await()
            AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                // Every emission first hides the loading indicator, whether it carries a link or
                // an error.
                flow.collect { either: Either<NetException, ControlLinkCreate?> ->
                    postSideEffect(ClinkSideEffect.HideLoading)
                    if (either.isRight()) {
                        val data = either.getOrNull()
                        val shortUrl = data?.shortUrl?:""
                        val shortCode = lastPathSegment(shortUrl)
                        // A success whose short URL is missing or ends in a slash yields an empty
                        // code and changes nothing beyond hiding the loading indicator.
                        if (shortCode.isNotEmpty() && data!=null) {
                            MMKVStore.clinkInfo = data
                            val newState = ClinkState(
                                shortCode = shortCode,
                                controlTime = data.time.toLong(),
                                linkId = data.id,
                                shortUrl = data.shortUrl,
                                status = data.status,
                                excessTime = data.excessTime,
                                clinkInfo = data
                            )
                            reduce(newState)
                            postSideEffect(ClinkSideEffect.LinkCreated())
                            state = newState
                        }
                    }
                    if (either.isLeft()) {
                        val exception = either.leftOrNull()
                        val code = exception?.code
                        val message = exception?.detailMessage
                        // 50501 is the one error code handled without a toast; it leads to
                        // clinkGet instead.
                        if (code == "50501") {
                            clinkGet()
                        } else if (!message.isNullOrEmpty()) {
                            postSideEffect(ClinkSideEffect.ShowToast(message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the current link once, taking only the first result of the repository flow; a failure
     * leaves state untouched. An empty short code resets the link fields. Otherwise the link is
     * published with null fields defaulted (controlTime 0, excessTime -1), and the info polling
     * loop is started if it is not already running.
     */
    fun clinkGet() {
        viewModelScope.launch {
            val flow = async {
                repository.clinkGet()
            }.await()
            val result: Result<ControlLinkInfo> = flow.first()
            if (result.isSuccess) {
                val data = result.getOrNull()
                val shortUrl = data?.shortUrl?:""
                val shortCode = lastPathSegment(shortUrl)
                if (shortCode.isEmpty()) {
                    val newState = ClinkState(
                        shortCode = "",
                        shortUrl = "",
                        linkId = "",
                        clinkInfo = null,
                        controlLinkInfo = null
                    )
                    reduce(newState)
                    state = newState
                } else if (data!=null) {
                    val newState = ClinkState(
                        shortCode = shortCode,
                        shortUrl = data.shortUrl ?: "",
                        controlTime = data.time?.toLong() ?: 0,
                        linkId = data.id ?: "",
                        status = data.status,
                        excessTime = data.excessTime ?: -1,
                        controlLinkInfo = data
                    )
                    reduce(newState)
                    state = newState
                    // polling is set before the launch, so a second clinkGet or a toy command
                    // arriving meanwhile sees it and does not start another loop.
                    if (!polling) {
                        polling = true
                        viewModelScope.launch {
                            clinkGetInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a ClinkGetInfoTs for the current linkId every 5 s until polling is cleared; replies
     * arrive as ClinkAskGetInfoEvent. It runs in viewModelScope, so clearing the view model
     * cancels it.
     */
    private suspend fun clinkGetInfo() {
        if (!polling) {
            return
        }
        // Wait 5s
        delay(5000)
        while (true) {
            ClinkSocketIoEngine.getInstance()
            // linkId is read on every pass, so a link change or reset is picked up; an empty id
            // skips the send but keeps the loop alive.
            val linkId = state.linkId
            if (linkId.isNotEmpty()) {
                val request = CLinkSocketIoClient.getInstance()
                request.send(ClinkGetInfoTs(linkId))
            }
            // The check comes after the send. If polling is cleared during the delay, one more
            // request goes out before the loop exits, unless linkId was emptied, as the end notice
            // does.
            if (!polling) {
                break
            }
            // Wait 5s
            delay(5000)
        }
    }

    /**
     * Only a toy whose address is already in toyList triggers an update. The whole list, with that
     * toy's connect type set to 2, is serialised and sent for the current linkId.
     */
    fun sendToyUpdate(toy: ToyProfile?) {
        val toyCache = toyList.find { it.address == toy?.address }
        if (toyCache != null) {
            // map returns the same ToyProfile objects, so setConnectType is called on the entries
            // held in toyList, not on copies.
            val newList = toyList.map {
                if (it.address == toyCache.address) {
                    it.setConnectType(2)
                }
                it
            }.toMutableList()
            ClinkSocketIoEngine.getInstance()
            val linkId = state.linkId
            CLinkSocketIoClient.getInstance().send(
                ClinkModelToyUpdateRequest(linkId, ClinkRepository.toysToJson(newList))
            )
        }

    }

    /**
     * Pairs with register in init so the bus stops delivering events to a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        unregister( this)
        toyList.clear()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClinkAskGetInfoEvent(event: ClinkAskGetInfoEvent) {
        // Reply to the polling request. Data that cannot be parsed into LinkInfo leaves state
        // unchanged; copy keeps the link identity and updates only time, status and excess time.
        val data = event.response.data ?: ""
        val linkInfo = JSONUtils.fromJson<LinkInfo>(data)
        if (linkInfo != null) {
            val newState = state.copy(
                controlTime = linkInfo.time.toLong(),
                status = linkInfo.status,
                excessTime = linkInfo.excessTime,
            )
            reduce(newState)
            state = newState
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClinkAskModelEndEvent(event: ClinkAskModelEndEvent) {
        // Stops the polling loop only; state, timers and toy commands are left as they are.
        polling = false
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClinkAskModelToyUpdateEvent(event: ClinkAskModelToyUpdateEvent) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClinkEndNoticeEvent(event: ClinkEndNoticeEvent) {
        // The text is used only in the log line below.
        val reason = when (event.clinkEndNotice.operateType) {
            0 -> "自动结束"
            1 -> "模特主动结束"
            2 -> "顾客主动关闭"
            else -> ""
        }

        LogKit.d(CLinkSocketIoClient.TAG + " control link 结束: $reason")

        // Set back to idle so the next toy command starts a new control session.
        idle = true

        postSideEffect(ClinkSideEffect.LinkEnd)
        commandMgr.stopAllCommands()
        polling = false

        // Tracking must come before isClinkControlling is cleared below, because operateType 1
        // reads that flag to tell an end during control from an end before it.
        when (event.clinkEndNotice.operateType) {
            0 -> ClinkTrackerManager.trackClinkEvent(ClinkEvent.END_AFTER_CONTROL)
            1 -> {
                if (TipTaskUtil.optimusTaskManager.isClinkControlling.get()) {
                    ClinkTrackerManager.trackClinkEvent(ClinkEvent.END_IN_CONTROL_MODEL)
                } else {
                    ClinkTrackerManager.trackClinkEvent(ClinkEvent.END_BEFORE_CONTROL)
                }
            }

            2 -> ClinkTrackerManager.trackClinkEvent(ClinkEvent.END_IN_CONTROL_VIEWER)
        }

        TipTaskUtil.optimusTaskManager.isClinkControlling.set(false)

        // Resumes a VibrateTask that was paused when control started in onClinkToyCommandEvent.
        if(OptimusTaskManager.currentTask is VibrateTask) {
            OptimusTaskManager.currentTask?.let { optimusTask ->
                LogKit.d("OptimusTaskManager 任务 ${optimusTask.getTaskName()} 己恢复")
                optimusTask.resume()
            }
        }
        // A fresh ClinkState with status set to operateType drops the link, control time and
        // excess time at once. The empty linkId also makes later toy commands be ignored.
        val newState = ClinkState(
            shortCode = "",
            shortUrl = "",
            linkId = "",
            status = event.clinkEndNotice.operateType,
            clinkInfo = null,
            controlLinkInfo = null
        )
        reduce(newState)
        state = newState
        // Cancelling stops the tick callbacks; for the open-ended timer, its onCancelled posts the
        // FINISH_TASK event.
        controlJob?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClinkReceiveEmojiEvent(event: ClinkReceiveEmojiEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClinkRefreshInfoEvent(event: ClinkRefreshInfoEvent) {
        // Operate types 1 and 3 post LinkOpen and 2 posts LinkControlling; other values only
        // update state.
        val clinkRefreshInfo = event.clinkRefreshInfo
        val content = when (clinkRefreshInfo.operateType) {
            1 -> "打开链接"
            2 -> "控制开始"
            3 -> "重新激活"
            else -> ""
        }

        LogKit.d(CLinkSocketIoClient.TAG + " control link 刷新类型: ${content}")

        when (clinkRefreshInfo.operateType) {
            1, 3 -> {
                // Link opened or reactivated
                postSideEffect(ClinkSideEffect.LinkOpen(clinkRefreshInfo))
            }
            2 -> {
                // Control Start
                postSideEffect(ClinkSideEffect.LinkControlling(clinkRefreshInfo))
            }

        }

        // Status 3 clears the short code, URL and stored link infos and stops toy commands. The
        // copy below still runs, setting linkId and status from the event again. State therefore
        // ends with status 3, the event's id and an empty short code, and stateFlow receives two
        // values in a row.
        if (clinkRefreshInfo.status == 3) {
            commandMgr.stopAllCommands()
            val newState = state.copy(
                shortCode = "",
                shortUrl = "",
                linkId = "",
                status = -999,
                clinkInfo = null,
                controlLinkInfo = null
            )
            reduce(newState)
            state = newState
        }
        // Always applied, taking time, id and status from the event.
        val newState = state.copy(
            controlTime = clinkRefreshInfo.time.toLong(),
            linkId = clinkRefreshInfo.id,
            status = clinkRefreshInfo.status
        )
        reduce(newState)
        state = newState
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClinkToyCommandEvent(event: ClinkToyCommandEvent) {
        // Commands that arrive after the link has ended (empty linkId) are logged and dropped.
        if (state.linkId.isEmpty()) {
            LogKit.d(CLinkSocketIoClient.TAG + " 控制结束后还收到震动指令: ${event.clinkToyCommand.toyCommandJson}")
            return
        }
        val toyJsonBean1 = JSONUtils.fromJson<ToyJsonBean>(event.clinkToyCommand.toyCommandJson)
        // Only a successful parse replaces the shared toyJsonBean, which the dispatch at the end
        // reads.
        if(toyJsonBean1!=null) {
            toyJsonBean = toyJsonBean1
        }

        // Setup runs once per session. The first command starts polling, marks control active,
        // pauses any running VibrateTask and starts the timer; later commands only post
        // LinkControlling(null).
        if (idle) {
            if (!polling) {
                polling = true
                viewModelScope.launch {
                    clinkGetInfo()
                }
            }

            TipTaskUtil.optimusTaskManager.isClinkControlling.set(true)

            OptimusTaskManager.currentTask?.let { optimusTask ->
                if (optimusTask is VibrateTask) {
                    LogKit.d("OptimusTaskManager 任务 ${optimusTask.getTaskName()} 被暂停")
                    optimusTask.pause()
                }
            }

            // The ToyVibeEvent takes seconds as its first argument and milliseconds in duration,
            // so a controlTime of 300 gives 300 and 300000.
            val controlTime = state.controlTime
            postEvent(
                ToyVibeEvent(
                    controlTime.toInt(),
                    ToyVibeInfo("User Controlling", duration = controlTime * 1000),
                    false,
                    toyVibeType = ToyVibeType.DO_TASK
                )
            )
            LogKit.d("${CLinkSocketIoClient.TAG} Control Link控制开始: ${state.controlTime}")
            // A controlTime of -1 marks an unlimited link, for which startTimer is given
            // excessTime. Otherwise a countdown runs from controlTime: each tick passes the
            // remaining seconds on, and onFinish posts a FINISH_TASK event with 0.
            controlJob = if (state.controlTime == -1L) {
                viewModelScope.startTimer(
                    state.excessTime,
                    onTick = {
                        timeText.value = it.toTimeText()
                        val time = state.controlTime
                        postEvent(ToyVibeEvent(
                            time.toInt(),
                            ToyVibeInfo("User Controlling", duration = 1000 * time),
                            false,
                            toyVibeType = ToyVibeType.DO_TASKING,
                            showType = 2
                        ))
                    }, onCancelled = {
                        val toyVibeEvent =
                            ToyVibeEvent(
                                0,
                                ToyVibeInfo("User Controlling", duration = 0L),
                                true,
                                toyVibeType = ToyVibeType.FINISH_TASK,
                                showType = 2
                            )
                        postEvent(toyVibeEvent)
                    })
            } else {
                viewModelScope.startCountdown(
                    state.controlTime.toInt(),
                    onTick = {
                        timeText.value = it.toTimeText()
                        val toyVibeEvent = ToyVibeEvent(
                            it,
                            ToyVibeInfo("User Controlling", duration = state.controlTime * 1000),
                            false,
                            toyVibeType = ToyVibeType.DO_TASKING,
                            showType = 2
                        )
                        postEvent(toyVibeEvent)
                        LogKit.d("onToyVibe Toy vibration Tick starts --> duration: $it s")
                    }, onFinish = {
                        val toyVibeEvent =
                            ToyVibeEvent(
                                0,
                                ToyVibeInfo("User Controlling", duration = 0L),
                                true,
                                toyVibeType = ToyVibeType.FINISH_TASK,
                                showType = 2
                            )
                        postEvent(toyVibeEvent)
                    })
            }
            postSideEffect(ClinkSideEffect.StartTime)
            idle = false

            // Reports the number of toys and their formatted addresses joined with commas; two
            // toys give toyCount 2 and both addresses in one string.
            ClinkTrackerManager.trackClinkEvent(
                ClinkEvent.CONTROL_START,
                toyCount = toyList.size,
                toyMac = toyList.joinToString(",") { it.address.formatAddress() }
            )
        } else {
            postSideEffect(ClinkSideEffect.LinkControlling(null))
        }
        // An event whose JSON fails to parse sends nothing, so the previous command is not
        // replayed. "id" looks up per-toy entries by lowercased formatted address; "all"
        // sends one member map to every toy. Any other cate sends nothing.
        if (toyJsonBean1 == null) return
        when (toyJsonBean.cate) {
            "id" -> {
                // Keys are matched against the lowercased formatted address, so a toy without an
                // entry under that form gets no command; a null id map sends nothing.
                val jsonBeanMap = toyJsonBean.id?.toMutableMap() ?: LinkedHashMap()
                toyList.forEach { toy ->
                    val sendToyAddress = toy.address.formatAddress().lowercase()
                    val hashMap = jsonBeanMap[sendToyAddress]
                    hashMap?.let {
                        val memberMap = it.toMemberMap()
                        ToyCommandHelper.sendVibrateCommands(toy.address, memberMap)
                    }
                }
            }

            "all" -> {
                // A null all still sends an empty member map to each toy.
                val memberMap = toyJsonBean.all?.toMemberMap() ?: LinkedHashMap()
                toyList.forEach { t ->
                    ToyCommandHelper.sendVibrateCommands(t.address, memberMap)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClinkUpdateControlTimeEvent(event: ClinkUpdateControlTimeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToyConnectedEvent(e: ToyEvent.UpdateToyConnectedEvent) {
        sendToyUpdate(e.toy)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToyDisConnectedEvent(e: ToyEvent.UpdateToyDisConnectedEvent) {
        sendToyUpdate(e.toy)
    }

    /**
     * Emits from a coroutine so the non-suspending bus handlers can publish; the launch is in
     * viewModelScope and stops with it.
     */
    private fun postSideEffect(sideEffect: ClinkSideEffect) {
        viewModelScope.launch {
            sideEffectFlow.emit(sideEffect)
        }
    }

    /**
     * Publishes to stateFlow only; callers assign the state field themselves right after.
     */
    private fun reduce(state: ClinkState) {
        viewModelScope.launch {
            stateFlow.emit(state)
        }
    }

    /**
     * Returns the text after the last slash. a/b/c1 gives c1, a string without a slash is returned
     * whole, and an empty string or a trailing slash gives an empty code.
     */
    private fun lastPathSegment(segment: String): String {
        return if (segment.isNotEmpty()) segment.substring(segment.lastIndexOf("/") + 1) else ""
    }

    companion object {
        /**
         * Shared by every instance and assigned only after a successful parse; reading it before
         * the first parse throws UninitializedPropertyAccessException.
         */
        lateinit var toyJsonBean: ToyJsonBean
    }


}
