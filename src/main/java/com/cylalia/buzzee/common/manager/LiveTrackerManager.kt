/*
 * Builds encrypted analytics events for a live broadcast, sends them over a shared socket client,
 * and keeps the state of the current broadcast. initLiveStartingData is meant to run before a
 * broadcast's events are sent. It chooses the show id, reusing the stored one when the last saved
 * server time is at most 30 minutes old and otherwise making a new one, and saves that choice to
 * the platform record. sendEvent counts each event, copies the count into the living session,
 * builds the content object for the event stamped with count, show id and time, and hands it to
 * sendTrack, which encrypts and emits it. updateLivingSession and its wrappers fill the shared
 * session that sendEvent and sendFansAudienceNum read back.
 */
package com.cylalia.buzzee.common.manager

import android.util.Log
import com.component.dxdlog.DXDLog
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.BaseLiveContent
import com.cylalia.buzzee.common.bean.BroadcastingStart
import com.cylalia.buzzee.common.bean.CustomerLog
import com.cylalia.buzzee.common.bean.DeviceProperties
import com.cylalia.buzzee.common.bean.FansAudience
import com.cylalia.buzzee.common.bean.InitializeSocketInfo
import com.cylalia.buzzee.common.bean.LiveTrack
import com.cylalia.buzzee.common.bean.LivingSession
import com.cylalia.buzzee.common.bean.ModelProperties
import com.cylalia.buzzee.common.bean.PingLog
import com.cylalia.buzzee.common.bean.PlatformFansAudienceNum
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.bean.SpecialCommand
import com.cylalia.buzzee.common.bean.TipReceive
import com.cylalia.buzzee.common.bean.ToyProperties
import com.cylalia.buzzee.common.bean.UpdateServerTime
import com.cylalia.buzzee.common.bean.ViewerChatMessage
import com.cylalia.buzzee.common.bean.ViewerTipMessage
import com.cylalia.buzzee.common.bean.ViewersNumber
import com.cylalia.buzzee.common.bean.WidgetLoaded
import com.cylalia.buzzee.common.db.room.manager.ChatMessageManager
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.activeSpecials
import com.cylalia.buzzee.common.ktx.createRequestId
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.durationBetween
import com.cylalia.buzzee.common.ktx.encryptWithLoginKey
import com.cylalia.buzzee.common.ktx.findLevelForTip
import com.cylalia.buzzee.common.ktx.getFormattedAddress
import com.cylalia.buzzee.common.ktx.randomString
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.socketio.SocketIoClient
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent
import com.cylalia.buzzee.wear_data.user.bean.CRMSettingBean
import com.cylalia.buzzee.wear_data.utils.AESUtil
import java.util.TimeZone
import kotlin.concurrent.thread
import kotlin.time.DurationUnit

/**
 * A process-wide singleton, so every caller shares one show id, one log counter and one session
 * object.
 */
object LiveTrackerManager {
    /**
     * Starts as a default instance, not null; sendTrack drops any event while this is null, and
     * sendEvent takes its appId for the track header.
     */
    var socketInfo: InitializeSocketInfo? = InitializeSocketInfo()
    /**
     * Empty until initLiveStartingData assigns it; every content object and the living session
     * copy whatever value it holds when they are built.
     */
    var showId = ""
    /**
     * True when initLiveStartingData reused the previous broadcast's show id, which also keeps the
     * stored liveCoin and log count.
     */
    var sameShowId = false
    /**
     * Incremented once per sendEvent call, before the event can be dropped, so events skipped by
     * the CRM check or a null socket still use a number.
     */
    var logCount = 0
    var eventCount = 0
    /**
     * One mutable session object that is shared across calls; updateLivingSession writes it field
     * by field, and roomInfo and trackInfo expose it.
     */
    val livingSession = LivingSession()
    /**
     * Holds the unencrypted track of each emitted event except pings, keyed by its request id.
     */
    val liveTrackMap: MutableMap<String, LiveTrack> by lazy { mutableMapOf() }

    // 获取 SocketIoClient 实例
    private val socketIoClient: SocketIoClient by lazy {
        SocketIoClient.getInstance()
    }

    /**
     * Because of lazy, the login email is read once on first access and then stays the same for
     * the object's lifetime; only the sendEvent log line uses it here.
     */
    private val userEmail by lazy {
        return@lazy WearData.getInstance().userSession.userLoginBean.userEmail
    }

    private fun sendTrack(
        track: LiveTrack,
        content: BaseLiveContent,
        event: LiveLogEvent,
        eventName: String
    ) {
        // A local copy is needed because socketInfo is a mutable var, which Kotlin will not
        // smart-cast after the null check.
        val socketInfo = socketInfo
        if (socketInfo == null) {
            DXDLog.d("直播BI数据", "createPacketCollectorAndSend socket 没连接")
            return
        }
        try {
            // Only the JSON content is encrypted, using the socket's appId and appSec; the track
            // header stays readable.
            val enContent = AESUtil.encrypt(content.toJson(), socketInfo.appId, socketInfo.appSec)
            // The copy asks for a receipt for every event except PING_LOG and carries the
            // encrypted content; the original track is left unchanged.
            val encryptedTrack = track.copy(
                requestReceipt = event != LiveLogEvent.PING_LOG,
                content = enContent.trimIndent()
            )
            // Decrypts right after encrypting so that the log shows both forms of the same
            // payload.
            LogKit.d(
                """Living Tracker
                    track  eventName:${event.eventName}
                    encrypt content:${encryptedTrack.copy().toJson()}
                    decrypt content:${AESUtil.decrypt(encryptedTrack.content, socketInfo.appId, socketInfo.appSec)}
            """.trimIndent()
            )
            if (event != LiveLogEvent.PING_LOG) {
                // Stores the original, unencrypted track for non-ping events, keyed by the request
                // id that is also passed to emit.
                liveTrackMap[track.requestId] = track
            }
            socketIoClient.emit(eventName, encryptedTrack, track.requestId)
        } catch (e: Exception) {
            // Any failure in encryption, logging or emitting is reported and the event is dropped;
            // nothing is retried.
            ReportManager.reportException(e)
        }
    }

    fun initLiveStartingData(camSite: String, userEmail: String, account: String) {
        // 先从 Room 数据库中读取通道信息
        val platformInfoDb = PlatformManager.query(camSite, userEmail, account)
        // For example, camSite "abc" gives "abc_<sm>_<6 random chars>_<current millis>", where
        // each part is separated by "_".
        val newShowId = "${camSite}_sm_${randomString(6)}_${currentTimeMillis()}"
        // An empty stored id falls back to the new id; a missing record or a null id gives ""
        // instead.
        val odlShowId: String =
            if (platformInfoDb?.liveShowId?.isEmpty() == true) newShowId else platformInfoDb?.liveShowId
                ?: ""
        // Measures the minutes from the last saved server time to now; with no record the start
        // time is 0, so the gap is far over 30 and a new show id is chosen.
        val differTime = durationBetween(platformInfoDb?.liveServerTime ?: 0L,
            currentTimeMillis(),
            DurationUnit.MINUTES)
        LogKit.d(
            """【Live log】
            platformInfoDb: ${platformInfoDb.toJson()}
            =========================>>
            odlShowId: $odlShowId"
            newShowId: $newShowId"
            differTime: $differTime")
        """.trimIndent()
        )
        var finalShowId = ""
        // The comparison is strict: a gap of exactly 30 minutes still reuses the old id, while 31
        // minutes starts a new one.
        if (differTime > 30) {
            sameShowId = false
            finalShowId = newShowId
            logCount = 0
            // 间隔超过30分钟, 先删除旧 ShowId 的消息
            thread {
                ChatMessageManager.delete(
                    ChatMessageManager.queryByShowId(odlShowId)
                )
            }
            LogKit.d("【Live log】initLiveStartingData：生成新的ShowId:${newShowId}")
        } else {
            sameShowId = true
            finalShowId = odlShowId
            // The counter carries on from the saved count when the show continues, so log_count
            // values go on rising across restarts.
            logCount = platformInfoDb?.logCount ?: 0
            LogKit.d("【Live log】initLiveStartingData：使用上一场直播的ShowId：${odlShowId}")
        }

        LogKit.d("【Live log】Current showId：：${finalShowId}")
        // The record is updated only when it exists; with no record the new show id lives only in
        // memory.
        platformInfoDb?.apply {
            liveShowId = finalShowId
            liveServerTime = currentTimeMillis()
            if (!sameShowId) { // 如果没有相同的ShowId，如果有那么保留上一次的liveCoin，如果没有则重置为0
                liveCoin = 0
            }
            PlatformManager.savePlatform(this)
        }
        // Assigned last, so events sent during this method still carry the previous show id.
        showId = finalShowId
    }

    // 构建对应事件的内容并发送埋点
    fun sendEvent(
        liveLogEvent: LiveLogEvent,
        camSite: String = "",
        modelName: String = "",
        tokens: Int = 0,
        tipperName: String = "",
        responseModuleName: String = "",
        responseDetail: String = "",
        amount: Int = 0,
        vibraToys: String = "",
        customerName: String = "",
        viewer: String = "0",
        viewerName: String = "",
        chatContent: String = "",
        broadcastUrl: String = "",
        customerLevel: String = "",
        tipComment: String = "",
        fansNum: Int = 0,
        viewerNumber: Int = 0,
        toyConnected: Boolean = true
    ) {
        // A snapshot of socketInfo for this call, used only for the track's appId.
        val socketInfo = socketInfo
        // The count is written into livingSession at once, and updateLivingSession also refreshes
        // the session's showId.
        logCount += 1
        updateLivingSession(
            logCount = logCount,
        )
        LogKit.d("Living TrackerManager event[${liveLogEvent.eventName}] showId: ${showId}  userEmail:【${userEmail}】")
        // With no socket info the appId is empty, but sendTrack then drops the event anyway.
        val track = LiveTrack(socketInfo?.appId ?: "", createRequestId())
        // One timestamp is taken per event and reused as server_time, whatever branch is taken.
        val currentTimeMillis = System.currentTimeMillis()
        val contentObj = when (liveLogEvent) {
            LiveLogEvent.BROADCASTING_START -> BroadcastingStart(
                camsite = camSite,
                model_time_zone = (TimeZone.getDefault().rawOffset / (1000 * 60 * 60)).toString(),
            ).apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            LiveLogEvent.MODEL_PROPERTIES -> ModelProperties(
                cam_nick = modelName,
                model_addres = livingSession.modelLiveAddress ?: "",
                camsite = camSite
            ).apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            LiveLogEvent.DEVICE_PROPERTIES -> DeviceProperties(
                phone_version = "${android.os.Build.MODEL};${android.os.Build.VERSION.RELEASE}",
                extension_version = WearUtil.appVersion,
                ua = livingSession.userAgent,
                height = AppHelper.getDisplayMetrics2().heightPixels,
                width = AppHelper.getDisplayMetrics2().widthPixels,
            ).apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            LiveLogEvent.WIDGET_LOADED -> WidgetLoaded(
                check_result = WidgetLoaded.ToyStatus(
                    true,
                    toyConnected,
                    true,
                    true
                )
            ).apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            LiveLogEvent.PING_LOG -> PingLog(
                pf = camSite,
                modelName = modelName
            ).apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            // Lists every locally stored toy, not only the connected ones; the connection state
            // goes into status.
            LiveLogEvent.TOY_PROPERTIES -> ToyProperties(
                toy = DbToyManager.getLocalToyList().map { toy ->
                    ToyProperties.ToyInfo(
                        toy_type = toy.realType ?: "",
                        toy_firmware = toy.version.toString(),
                        status = if (toy.connectType == 2) "on" else "off",
                        toy_mac = toy.getFormattedAddress()
                    )
                }.toMutableList()
            ).apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            LiveLogEvent.TIP_RECEIVE -> TipReceive(
                tip_amount = tokens,
                tipper_name = tipperName,
                response_module_name = responseModuleName,
                response_detail = responseDetail,
                vibra_time = amount,
                vibra_toys = vibraToys,
                ""
            ).apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            // This is the one branch that sets no show id on its content.
            LiveLogEvent.CUSTOMER_LOG -> CustomerLog(
                customer_name = customerName
            ).apply {
                log_count = logCount
                server_time = currentTimeMillis
            }

            LiveLogEvent.VIEWERS_NUMBER -> ViewersNumber(
                camsite = camSite,
                viewer = viewer
            ).apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            LiveLogEvent.GET_SERVER_TIME_TS -> UpdateServerTime().apply {
                log_count = logCount
                show_id = showId
                server_time = currentTimeMillis
            }

            // Viewer name and chat text are encrypted with the login key before the whole content
            // is AES-encrypted again in sendTrack; the show id goes in through the constructor,
            // not the apply block.
            LiveLogEvent.CRM_VIEWER_CHAT_MESSAGE -> ViewerChatMessage(
                viewerName = viewerName.encryptWithLoginKey(),
                chatContent = chatContent.encryptWithLoginKey(),
                pf = camSite,
                modelName = modelName,
                broadcastUrl = broadcastUrl,
                platform = camSite,
                customerLevel = customerLevel,
                showId = showId
            ).apply {
                log_count = logCount
                server_time = currentTimeMillis
            }

            // Only the viewer name is encrypted with the login key here; the tip comment is sent
            // as given.
            LiveLogEvent.CRM_VIEWER_TIP_MESSAGE -> ViewerTipMessage(
                broadcastUrl = broadcastUrl,
                customerLevel = customerLevel,
                modelName = modelName,
                pf = camSite,
                tipComment = tipComment,
                tipNum = tokens,
                viewerName = viewerName.encryptWithLoginKey(),
                showId = showId
            ).apply {
                log_count = logCount
                server_time = currentTimeMillis
            }

            LiveLogEvent.CAM_MODEL_FANS_AUDIENCE_NUM -> PlatformFansAudienceNum(
                content = mutableListOf(
                    FansAudience(
                        accountId = WearData.getInstance().userSession?.userLoginBean?.accountId
                            ?: "",
                        pf = camSite,
                        showId = showId,
                        modelName = modelName,
                        fansNum = fansNum,
                        audienceNum = viewerNumber
                    )
                )
            ).apply {
                log_count = logCount
                server_time = currentTimeMillis
                show_id = showId
            }
        }
        // The name sent on the socket comes from the content object, not from liveLogEvent
        // directly.
        val eventName = contentObj.event_name
        // CRM chat and tip events are sent only when the stored CRM setting has autoEnabled true;
        // a missing setting or one that fails to parse means nothing is sent.
        if (eventName == LiveLogEvent.CRM_VIEWER_CHAT_MESSAGE.eventName || eventName == LiveLogEvent.CRM_VIEWER_TIP_MESSAGE.eventName) {
            val crmJson = MMKVStore.crmSetting
            // Only JsonSyntaxException is caught here, and it yields null.
            val crmSetting = try {
                val type = object : TypeToken<CRMSettingBean>() {}.type
                JSONUtils.getGson().fromJson<CRMSettingBean>(crmJson ?: "", type)
            } catch (e: JsonSyntaxException) {
                Log.e("JSONUtils", "数据解析异常: ${e.message}")
                null
            }
            if (crmSetting?.autoEnabled == true) {
                sendTrack(track, contentObj, liveLogEvent, eventName)
            }
        } else {
            sendTrack(track, contentObj, liveLogEvent, eventName)
        }
    }

    /**
     * Generates Java overloads for each trailing default, so Java callers can pass only a leading
     * subset of the arguments.
     */
    @JvmOverloads
    fun updateLivingSession(
        logCount: Int? = null,
        viewerNumber: Int? = null,
        serverTime: Long? = null,
        endLiveTime: Boolean? = null,
        camSite: String? = null,
        modelName: String? = null,
        userAgent: String? = null,
        modelLiveAddress: String? = null,
        livingTime: Int? = null,
        livingShortTime: String? = null,
        platformInfo: PlatformInfo? = null,
        fansNum: Int? = null
    ) {
        // Each non-null argument overwrites its session field and null leaves the field as it is,
        // so callers update only what they pass.
        logCount?.let { livingSession.logCount = it }
        viewerNumber?.let { livingSession.viewerNumber = it }
        serverTime?.let { livingSession.serverTime = it }
        endLiveTime?.let { livingSession.isEndLiveTime = it }
        camSite?.let { livingSession.camSite = it }
        modelName?.let { livingSession.modelName = it }
        userAgent?.let { livingSession.userAgent = it }
        livingTime?.let { livingSession.livingTime = it }
        modelLiveAddress?.let { livingSession.modelLiveAddress = it }
        livingShortTime?.let { livingSession.livingShortTime = it }
        platformInfo?.let { livingSession.platformInfo = it }
        fansNum?.let { livingSession.fansNum = it }
        // Runs on every call, so any update, even with all arguments null, copies the current show
        // id into the session.
        livingSession.showId = showId
    }

    /** The live chronometer's tick: the seconds streamed and the broadcast length shown. */
    fun updateLivingSession(eventCount: Int, livingDuration: String) =
        updateLivingSession(livingTime = eventCount, livingShortTime = livingDuration)

    /** The session as the live screens and dialogs read it. */
    val roomInfo get() = livingSession
    /**
     * This returns the same session instance as roomInfo.
     */
    val trackInfo get() = livingSession

    /** A broadcast starts for this site and account: the show id is chosen as in initLiveStartingData. */
    fun setAccount(camSite: String, userEmail: String, account: String) = initLiveStartingData(camSite, userEmail, account)

    /** The live screen's session update under its own argument names. */
    fun liveStartEvent(
        platformName: String? = null,
        platFormId: String? = null,
        platformInfo: PlatformInfo? = null,
        viewersNum: Int? = null,
        followers: Int? = null
    ) = updateLivingSession(
        camSite = platformName,
        modelName = platFormId,
        platformInfo = platformInfo,
        viewerNumber = viewersNum,
        fansNum = followers
    )

    /**
     * 发送粉丝数和观众数埋点
     */
    fun sendFansAudienceNum() {
        // Nothing is sent until a positive fan count has been stored through updateLivingSession
        // or liveStartEvent.
        if (livingSession.fansNum <= 0) return
        sendEvent(
            LiveLogEvent.CAM_MODEL_FANS_AUDIENCE_NUM,
            camSite = livingSession.camSite,
            modelName = livingSession.modelName,
            fansNum = livingSession.fansNum,
            viewerNumber = livingSession.viewerNumber,
        )
    }

        /**
         * Works out which rule handled a tip and for how long, then sends it as a TIP_RECEIVE
         * event; the basic level is matched first and a matching special command then overrides
         * it.
         */
        fun trackTipReceive(tokens: Int, platform: String, tipperName: String) {
        var responseModuleName = ""
        var responseDetail = ""
        var amount = "0"
        // Reads the rules once into a local, so both lookups below use the same snapshot.
        val rules = rules
        // Indexes the rules by site; if two rules share a site, the later one wins.
        val m: Map<String, RuleData>? = rules?.associateBy { it.site }
        if (m != null) {
            // The basic level found for this token count sets the time and the module "basic".
            val basicObj = m[platform]?.basicLevel?.data?.findLevelForTip(tokens)
            basicObj?.apply {
                amount = time
                responseModuleName = "basic"
            }
            // Matches an active special whose tokens string equals the tip amount; for example,
            // tokens 50 with basic time "10" and a special of "50" with time "20" gives amount
            // "20" and the module "special command".
            m[platform]?.specialCommand?.data.activeSpecials()
                .find { it.obj.tokens == tokens.toString() }
                ?.apply {
                    amount = obj.time ?: "0"
                    responseDetail = obj.type
                    responseModuleName = "special command"
                }
        } else {
            // With no rules at all, only the active specials of a newly built SpecialCommand can
            // match.
            SpecialCommand().data
                .activeSpecials()
                .find { it.obj.tokens == tokens.toString() }
                ?.apply {
                    amount = obj.time ?: "0"
                    responseDetail = obj.type
                    responseModuleName = "special command"
                }
        }
        // Joins the types of the connected toys with commas, and a toy with no type adds an empty
        // entry.
        val vibraToys = DbToyManager.getConnectedToys().let {
            if (it.isNotEmpty()) it.joinToString(",") { toy -> toy.realType ?: "" }
            else ""
        }
        // An empty amount becomes 0; any other text goes through toInt, which throws
        // NumberFormatException if it is not an integer.
        sendEvent(
            LiveLogEvent.TIP_RECEIVE,
            responseDetail = responseDetail,
            responseModuleName = responseModuleName,
            amount = if (amount.isEmpty()) 0 else amount.toInt(),
            tipperName = tipperName,
            tokens = tokens,
            vibraToys = vibraToys
        )
    }

}
