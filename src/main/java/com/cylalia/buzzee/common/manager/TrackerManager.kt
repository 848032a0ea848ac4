/*
 * Turns app analytics events into JSON log entries and passes them to a shared log manager under
 * fixed log numbers. trackEvent looks up a page name and event id for a TrackEvent and wraps them,
 * with caller-supplied details, in an EventTrack. It submits that as S0009, but only when a page
 * name was found. trackPage and its shortcut trackPageIn record entering (S0007) or leaving
 * (S0008) a page as a ViewPageTrack. countDisguiseUse keeps a stored use counter per
 * RemoveDisguiseType and calls trackEvent with REMOVE_DISGUISE_SUCCESS only when that counter
 * reads zero, then stores the counter plus one.
 */
package com.cylalia.buzzee.common.manager

import com.tencent.mmkv.MMKV
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import com.cylalia.buzzee.wear_data.tracker.EventTrack
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.tracker.ViewPageTrack
import com.cylalia.buzzee.wear_data.tracker.toJson

/**
 * Singleton object: every caller shares the one lazily resolved log manager, and the methods hold
 * no other state of their own; the disguise counters live in MMKV key-value stores.
 */
object TrackerManager {
    /**
     * Resolved on the first call that actually logs, not when TrackerManager is first touched, so
     * the loader's instance has to be usable by then.
     */
    private val logManager by lazy { LogManager.LogManagerLoader.INSTANCE }

    /**
     * Every detail parameter defaults to an empty string, and position defaults to -1, so callers
     * pass only what applies; all of them go into the JSON unchanged. The TrackEvent alone decides
     * pageName and eventId, never the caller.
     */
    fun trackEvent(
        trackEvent: TrackEvent,
        elementId: String = "",
        elementType: String = "",
        elementContent: String = "",
        removeDisguiseType: String = "",
        position: Int = -1,
        accountId: String = "",
        camSite: String = "",
        failedReason: String = ""
    ) {
        // Both values start empty. An event that matches no branch below leaves them empty and is
        // later dropped by the pageName check.
        var pageName = ""
        var eventId = ""
        // Each branch copies the matched constant's own pageName and eventId, so for every listed
        // constant the result equals reading trackEvent.pageName and trackEvent.eventId directly.
        // A new TrackEvent constant needs its own branch here; otherwise it falls to the else
        // branch and is never logged.
        when (trackEvent) {
            TrackEvent.HOME_GO_LIVE -> { pageName = TrackEvent.HOME_GO_LIVE.pageName; eventId = TrackEvent.HOME_GO_LIVE.eventId }
            TrackEvent.HOME_AUTHORIZATION_CAMERA -> { pageName = TrackEvent.HOME_AUTHORIZATION_CAMERA.pageName; eventId = TrackEvent.HOME_AUTHORIZATION_CAMERA.eventId }
            TrackEvent.HOME_AUTHORIZATION_ENABLE -> { pageName = TrackEvent.HOME_AUTHORIZATION_ENABLE.pageName; eventId = TrackEvent.HOME_AUTHORIZATION_ENABLE.eventId }
            TrackEvent.HOME_PLATFORM_SELECT_OTHER -> { pageName = TrackEvent.HOME_PLATFORM_SELECT_OTHER.pageName; eventId = TrackEvent.HOME_PLATFORM_SELECT_OTHER.eventId }
            TrackEvent.HOME_PLATFORM_SELECT_NEXT -> { pageName = TrackEvent.HOME_PLATFORM_SELECT_NEXT.pageName; eventId = TrackEvent.HOME_PLATFORM_SELECT_NEXT.eventId }
            TrackEvent.HOME_STREAM_PREPARATION_ERROR -> { pageName = TrackEvent.HOME_STREAM_PREPARATION_ERROR.pageName; eventId = TrackEvent.HOME_STREAM_PREPARATION_ERROR.eventId }
            TrackEvent.HOME_STREAM_PREPARATION_SWITCH -> { pageName = TrackEvent.HOME_STREAM_PREPARATION_SWITCH.pageName; eventId = TrackEvent.HOME_STREAM_PREPARATION_SWITCH.eventId }
            TrackEvent.HOME_STREAM_PREPARATION_CAMERA -> { pageName = TrackEvent.HOME_STREAM_PREPARATION_CAMERA.pageName; eventId = TrackEvent.HOME_STREAM_PREPARATION_CAMERA.eventId }
            TrackEvent.HOME_STREAM_PREPARATION_START -> { pageName = TrackEvent.HOME_STREAM_PREPARATION_START.pageName; eventId = TrackEvent.HOME_STREAM_PREPARATION_START.eventId }
            TrackEvent.STREAMING_START_STOP -> { pageName = TrackEvent.STREAMING_START_STOP.pageName; eventId = TrackEvent.STREAMING_START_STOP.eventId }
            TrackEvent.STREAMING_START -> { pageName = TrackEvent.STREAMING_START.pageName; eventId = TrackEvent.STREAMING_START.eventId }
            TrackEvent.STREAMING_END -> { pageName = TrackEvent.STREAMING_END.pageName; eventId = TrackEvent.STREAMING_END.eventId }
            TrackEvent.STREAMING_HORIZONTALLY_MESSAGE -> { pageName = TrackEvent.STREAMING_HORIZONTALLY_MESSAGE.pageName; eventId = TrackEvent.STREAMING_HORIZONTALLY_MESSAGE.eventId }
            TrackEvent.STREAMING_SMALL_MESSAGE -> { pageName = TrackEvent.STREAMING_SMALL_MESSAGE.pageName; eventId = TrackEvent.STREAMING_SMALL_MESSAGE.eventId }
            TrackEvent.STREAMING_BIG_MESSAGE -> { pageName = TrackEvent.STREAMING_BIG_MESSAGE.pageName; eventId = TrackEvent.STREAMING_BIG_MESSAGE.eventId }
            TrackEvent.STREAMING_CAMERA -> { pageName = TrackEvent.STREAMING_CAMERA.pageName; eventId = TrackEvent.STREAMING_CAMERA.eventId }
            TrackEvent.STREAMING_MORE -> { pageName = TrackEvent.STREAMING_MORE.pageName; eventId = TrackEvent.STREAMING_MORE.eventId }
            TrackEvent.STREAMING_MORE_RULES -> { pageName = TrackEvent.STREAMING_MORE_RULES.pageName; eventId = TrackEvent.STREAMING_MORE_RULES.eventId }
            TrackEvent.STREAMING_MORE_MICROPHONE -> { pageName = TrackEvent.STREAMING_MORE_MICROPHONE.pageName; eventId = TrackEvent.STREAMING_MORE_MICROPHONE.eventId }
            TrackEvent.STREAMING_MORE_RULES_BASIC -> { pageName = TrackEvent.STREAMING_MORE_RULES_BASIC.pageName; eventId = TrackEvent.STREAMING_MORE_RULES_BASIC.eventId }
            TrackEvent.STREAMING_MORE_RULES_SPECIAL -> { pageName = TrackEvent.STREAMING_MORE_RULES_SPECIAL.pageName; eventId = TrackEvent.STREAMING_MORE_RULES_SPECIAL.eventId }
            TrackEvent.SETTINGS_TUTORIAL -> { pageName = TrackEvent.SETTINGS_TUTORIAL.pageName; eventId = TrackEvent.SETTINGS_TUTORIAL.eventId }
            TrackEvent.SETTINGS_SCAN -> { pageName = TrackEvent.SETTINGS_SCAN.pageName; eventId = TrackEvent.SETTINGS_SCAN.eventId }
            TrackEvent.SETTINGS_SCAN_SUCCESS -> { pageName = TrackEvent.SETTINGS_SCAN_SUCCESS.pageName; eventId = TrackEvent.SETTINGS_SCAN_SUCCESS.eventId }
            TrackEvent.SETTINGS_LANGUAGE -> { pageName = TrackEvent.SETTINGS_LANGUAGE.pageName; eventId = TrackEvent.SETTINGS_LANGUAGE.eventId }
            TrackEvent.SETTINGS_PATTERNS -> { pageName = TrackEvent.SETTINGS_PATTERNS.pageName; eventId = TrackEvent.SETTINGS_PATTERNS.eventId }
            TrackEvent.SETTINGS_LANGUAGE_BTN -> { pageName = TrackEvent.SETTINGS_LANGUAGE_BTN.pageName; eventId = TrackEvent.SETTINGS_LANGUAGE_BTN.eventId }
            TrackEvent.SETTINGS_LOGIN -> { pageName = TrackEvent.SETTINGS_LOGIN.pageName; eventId = TrackEvent.SETTINGS_LOGIN.eventId }
            TrackEvent.SETTINGS_LOGIN_ALLANIA -> { pageName = TrackEvent.SETTINGS_LOGIN_ALLANIA.pageName; eventId = TrackEvent.SETTINGS_LOGIN_ALLANIA.eventId }
            TrackEvent.SETTINGS_LOGOUT -> { pageName = TrackEvent.SETTINGS_LOGOUT.pageName; eventId = TrackEvent.SETTINGS_LOGOUT.eventId }
            TrackEvent.SETTINGS_PLATFORM_LOGIN -> { pageName = TrackEvent.SETTINGS_PLATFORM_LOGIN.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_LOGIN.eventId }
            TrackEvent.SETTINGS_PLATFORM_LOGIN_SUCCESS -> { pageName = TrackEvent.SETTINGS_PLATFORM_LOGIN_SUCCESS.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_LOGIN_SUCCESS.eventId }
            TrackEvent.SETTINGS_PLATFORM_LOGOUT -> { pageName = TrackEvent.SETTINGS_PLATFORM_LOGOUT.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_LOGOUT.eventId }
            TrackEvent.SETTINGS_PLATFORM_DELETE -> { pageName = TrackEvent.SETTINGS_PLATFORM_DELETE.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_DELETE.eventId }
            TrackEvent.SETTINGS_PLATFORM_SETTINGS -> { pageName = TrackEvent.SETTINGS_PLATFORM_SETTINGS.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_SETTINGS.eventId }
            TrackEvent.SETTINGS_PLATFORM_ADD -> { pageName = TrackEvent.SETTINGS_PLATFORM_ADD.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_ADD.eventId }
            TrackEvent.SETTINGS_PLATFORM_SUCCESS -> { pageName = TrackEvent.SETTINGS_PLATFORM_SUCCESS.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_SUCCESS.eventId }
            TrackEvent.SETTINGS_DEVICE_NEW -> { pageName = TrackEvent.SETTINGS_DEVICE_NEW.pageName; eventId = TrackEvent.SETTINGS_DEVICE_NEW.eventId }
            TrackEvent.SETTINGS_DEVICE_SUCCESS -> { pageName = TrackEvent.SETTINGS_DEVICE_SUCCESS.pageName; eventId = TrackEvent.SETTINGS_DEVICE_SUCCESS.eventId }
            TrackEvent.SETTINGS_AUTHORIZATION_ENABLE -> { pageName = TrackEvent.SETTINGS_AUTHORIZATION_ENABLE.pageName; eventId = TrackEvent.SETTINGS_AUTHORIZATION_ENABLE.eventId }
            TrackEvent.SETTINGS_DEVICE_OPEN -> { pageName = TrackEvent.SETTINGS_DEVICE_OPEN.pageName; eventId = TrackEvent.SETTINGS_DEVICE_OPEN.eventId }
            TrackEvent.SETTINGS_DEVICE_CLOSE -> { pageName = TrackEvent.SETTINGS_DEVICE_CLOSE.pageName; eventId = TrackEvent.SETTINGS_DEVICE_CLOSE.eventId }
            TrackEvent.SETTINGS_DEVICE_UPDATE -> { pageName = TrackEvent.SETTINGS_DEVICE_UPDATE.pageName; eventId = TrackEvent.SETTINGS_DEVICE_UPDATE.eventId }
            TrackEvent.SETTINGS_DEVICE_UPDATE_CONNECT -> { pageName = TrackEvent.SETTINGS_DEVICE_UPDATE_CONNECT.pageName; eventId = TrackEvent.SETTINGS_DEVICE_UPDATE_CONNECT.eventId }
            TrackEvent.SETTINGS_DEVICE_CONNECT -> { pageName = TrackEvent.SETTINGS_DEVICE_CONNECT.pageName; eventId = TrackEvent.SETTINGS_DEVICE_CONNECT.eventId }
            TrackEvent.SETTINGS_DEVICE_NOT_READY -> { pageName = TrackEvent.SETTINGS_DEVICE_NOT_READY.pageName; eventId = TrackEvent.SETTINGS_DEVICE_NOT_READY.eventId }
            TrackEvent.SETTINGS_DEVICE_CLICK_NOT_READY -> { pageName = TrackEvent.SETTINGS_DEVICE_CLICK_NOT_READY.pageName; eventId = TrackEvent.SETTINGS_DEVICE_CLICK_NOT_READY.eventId }
            TrackEvent.SETTINGS_DEVICE_READY -> { pageName = TrackEvent.SETTINGS_DEVICE_READY.pageName; eventId = TrackEvent.SETTINGS_DEVICE_READY.eventId }
            TrackEvent.SETTINGS_PLATFORM_SEARCH -> { pageName = TrackEvent.SETTINGS_PLATFORM_SEARCH.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_SEARCH.eventId }
            TrackEvent.SETTINGS_PLATFORM_SEARCH_SUCCESS -> { pageName = TrackEvent.SETTINGS_PLATFORM_SEARCH_SUCCESS.pageName; eventId = TrackEvent.SETTINGS_PLATFORM_SEARCH_SUCCESS.eventId }
            TrackEvent.SETTINGS_GOOGLE_SEARCH_ENTER -> { pageName = TrackEvent.SETTINGS_GOOGLE_SEARCH_ENTER.pageName; eventId = TrackEvent.SETTINGS_GOOGLE_SEARCH_ENTER.eventId }
            TrackEvent.SETTINGS_TOY_PROPERTY_RENAME -> { pageName = TrackEvent.SETTINGS_TOY_PROPERTY_RENAME.pageName; eventId = TrackEvent.SETTINGS_TOY_PROPERTY_RENAME.eventId }
            TrackEvent.SETTINGS_TOY_PROPERTY_UPDATE -> { pageName = TrackEvent.SETTINGS_TOY_PROPERTY_UPDATE.pageName; eventId = TrackEvent.SETTINGS_TOY_PROPERTY_UPDATE.eventId }
            TrackEvent.SETTINGS_TOY_PROPERTY_RENAME_SUCCESS -> { pageName = TrackEvent.SETTINGS_TOY_PROPERTY_RENAME_SUCCESS.pageName; eventId = TrackEvent.SETTINGS_TOY_PROPERTY_RENAME_SUCCESS.eventId }
            TrackEvent.SETTINGS_TUTORIAL_ONE -> { pageName = TrackEvent.SETTINGS_TUTORIAL_ONE.pageName; eventId = TrackEvent.SETTINGS_TUTORIAL_ONE.eventId }
            TrackEvent.SETTINGS_TUTORIAL_TWO -> { pageName = TrackEvent.SETTINGS_TUTORIAL_TWO.pageName; eventId = TrackEvent.SETTINGS_TUTORIAL_TWO.eventId }
            TrackEvent.SETTINGS_TUTORIAL_THREE -> { pageName = TrackEvent.SETTINGS_TUTORIAL_THREE.pageName; eventId = TrackEvent.SETTINGS_TUTORIAL_THREE.eventId }
            TrackEvent.REMOVE_DISGUISE_SUCCESS -> { pageName = TrackEvent.REMOVE_DISGUISE_SUCCESS.pageName; eventId = TrackEvent.REMOVE_DISGUISE_SUCCESS.eventId }
            TrackEvent.LOGIN_SUCCESS -> { pageName = TrackEvent.LOGIN_SUCCESS.pageName; eventId = TrackEvent.LOGIN_SUCCESS.eventId }
            TrackEvent.STREAM_INTERRUPTED_CONNECTING -> { pageName = TrackEvent.STREAM_INTERRUPTED_CONNECTING.pageName; eventId = TrackEvent.STREAM_INTERRUPTED_CONNECTING.eventId }
            TrackEvent.STREAM_INTERRUPTED_RECONNECTED -> { pageName = TrackEvent.STREAM_INTERRUPTED_RECONNECTED.pageName; eventId = TrackEvent.STREAM_INTERRUPTED_RECONNECTED.eventId }
            TrackEvent.STREAM_INTERRUPTED_FAILED -> { pageName = TrackEvent.STREAM_INTERRUPTED_FAILED.pageName; eventId = TrackEvent.STREAM_INTERRUPTED_FAILED.eventId }
            TrackEvent.HOME_QUICK_STREAM_CLICK -> { pageName = TrackEvent.HOME_QUICK_STREAM_CLICK.pageName; eventId = TrackEvent.HOME_QUICK_STREAM_CLICK.eventId }
            TrackEvent.HOME_ADD_PLATFORM_CLICK -> { pageName = TrackEvent.HOME_ADD_PLATFORM_CLICK.pageName; eventId = TrackEvent.HOME_ADD_PLATFORM_CLICK.eventId }
            TrackEvent.HOME_ADD_PLATFORM_SUCCESS -> { pageName = TrackEvent.HOME_ADD_PLATFORM_SUCCESS.pageName; eventId = TrackEvent.HOME_ADD_PLATFORM_SUCCESS.eventId }

            // The live-connection events use the same one-to-one copy as the rows above, so the
            // success and fail pairs differ only in the ids their constants carry.
            TrackEvent.LIVE_LOGIN_SUCCESS -> { pageName = TrackEvent.LIVE_LOGIN_SUCCESS.pageName; eventId = TrackEvent.LIVE_LOGIN_SUCCESS.eventId }
            TrackEvent.LIVE_LOGIN_FAIL -> { pageName = TrackEvent.LIVE_LOGIN_FAIL.pageName; eventId = TrackEvent.LIVE_LOGIN_FAIL.eventId }
            TrackEvent.LIVE_GET_TOKEN_SUCCESS -> { pageName = TrackEvent.LIVE_GET_TOKEN_SUCCESS.pageName; eventId = TrackEvent.LIVE_GET_TOKEN_SUCCESS.eventId }
            TrackEvent.LIVE_GET_TOKEN_FAIL -> { pageName = TrackEvent.LIVE_GET_TOKEN_FAIL.pageName; eventId = TrackEvent.LIVE_GET_TOKEN_FAIL.eventId }
            TrackEvent.LIVE_RTMP_PUSH_SUCCESS -> { pageName = TrackEvent.LIVE_RTMP_PUSH_SUCCESS.pageName; eventId = TrackEvent.LIVE_RTMP_PUSH_SUCCESS.eventId }
            TrackEvent.LIVE_RTMP_PUSH_FAIL -> { pageName = TrackEvent.LIVE_RTMP_PUSH_FAIL.pageName; eventId = TrackEvent.LIVE_RTMP_PUSH_FAIL.eventId }
            TrackEvent.LIVE_BROADCAST_PAGE_TRUE -> { pageName = TrackEvent.LIVE_BROADCAST_PAGE_TRUE.pageName; eventId = TrackEvent.LIVE_BROADCAST_PAGE_TRUE.eventId }
            TrackEvent.LIVE_BROADCAST_PAGE_FALSE -> { pageName = TrackEvent.LIVE_BROADCAST_PAGE_FALSE.pageName; eventId = TrackEvent.LIVE_BROADCAST_PAGE_FALSE.eventId }
            TrackEvent.LIVE_START_STREAMING_TRUE -> { pageName = TrackEvent.LIVE_START_STREAMING_TRUE.pageName; eventId = TrackEvent.LIVE_START_STREAMING_TRUE.eventId }
            TrackEvent.LIVE_START_STREAMING_FALSE -> { pageName = TrackEvent.LIVE_START_STREAMING_FALSE.pageName; eventId = TrackEvent.LIVE_START_STREAMING_FALSE.eventId }
            TrackEvent.LIVE_ON_LIVE_TRUE -> { pageName = TrackEvent.LIVE_ON_LIVE_TRUE.pageName; eventId = TrackEvent.LIVE_ON_LIVE_TRUE.eventId }
            TrackEvent.LIVE_ON_LIVE_FALSE -> { pageName = TrackEvent.LIVE_ON_LIVE_FALSE.pageName; eventId = TrackEvent.LIVE_ON_LIVE_FALSE.eventId }
            else -> eventId = ""
        }
        // The JSON is built before the pageName check, so it is produced even for events that end
        // up not being sent. Example: trackEvent(TrackEvent.LOGIN_SUCCESS, accountId = "a1")
        // yields LOGIN_SUCCESS's page name and event id, empty element fields, position -1 and
        // accountId a1.
        val json = EventTrack(pageName, elementId, eventId, elementType, elementContent, position = position, removeDisguiseType = removeDisguiseType, accountId = accountId, camSite = camSite, failedReason = failedReason).toJson()
        // The gate is on pageName, not eventId. A listed constant whose pageName is empty is
        // dropped, while one with an empty eventId but a non-empty pageName is still sent.
        if (pageName.isNotEmpty()) {
            // The debug line shows the exact payload handed to the log manager, which helps when
            // matching a tap to its S0009 entry.
            LogKit.d("eventTrack event: log_no->S0009,content->$json")
            // S0009 is the log number for every element event; page views use S0007 and S0008 in
            // trackPage.
            logManager.addLog("S0009", json)
        }
    }

    /**
     * Shortcut for entering a page. There is no matching shortcut for leaving, so exits go through
     * trackPage with PageStatus.OUT.
     */
    fun trackPageIn(event: PageTrackEvent) = trackPage(event, PageStatus.IN)

    /**
     * JvmStatic lets Java code call TrackerManager.trackPage directly instead of going through the
     * INSTANCE field.
     */
    @JvmStatic
    fun trackPage(event: PageTrackEvent, pageStatus: PageStatus) {
        // Same lookup pattern as trackEvent: each branch returns the constant's own trackId, and
        // an unlisted constant gets an empty id. Unlike trackEvent, an empty id here does not stop
        // the entry from being logged.
        val trackId = when (event) {
            PageTrackEvent.HOME -> PageTrackEvent.HOME.trackId
            PageTrackEvent.HOME_AUTHORIZATION -> PageTrackEvent.HOME_AUTHORIZATION.trackId
            PageTrackEvent.HOME_PLATFORM_SELECT -> PageTrackEvent.HOME_PLATFORM_SELECT.trackId
            PageTrackEvent.HOME_STREAM_PREPARATION -> PageTrackEvent.HOME_STREAM_PREPARATION.trackId
            PageTrackEvent.STREAMING -> PageTrackEvent.STREAMING.trackId
            PageTrackEvent.SETTINGS -> PageTrackEvent.SETTINGS.trackId
            PageTrackEvent.SETTINGS_LOGIN_ALLANIA -> PageTrackEvent.SETTINGS_LOGIN_ALLANIA.trackId
            PageTrackEvent.SETTINGS_PLATFORM_SEARCH -> PageTrackEvent.SETTINGS_PLATFORM_SEARCH.trackId
            PageTrackEvent.SETTINGS_PLATFORM_LOGIN -> PageTrackEvent.SETTINGS_PLATFORM_LOGIN.trackId
            PageTrackEvent.SETTINGS_GOOGLE_SEARCH -> PageTrackEvent.SETTINGS_GOOGLE_SEARCH.trackId
            PageTrackEvent.SETTINGS_PLATFORM_ACCOUNT -> PageTrackEvent.SETTINGS_PLATFORM_ACCOUNT.trackId
            PageTrackEvent.SETTINGS_AUTHORIZATION -> PageTrackEvent.SETTINGS_AUTHORIZATION.trackId
            PageTrackEvent.SETTINGS_TOY_SEARCH -> PageTrackEvent.SETTINGS_TOY_SEARCH.trackId
            PageTrackEvent.SETTINGS_TOY_PROPERTY -> PageTrackEvent.SETTINGS_TOY_PROPERTY.trackId
            PageTrackEvent.SETTINGS_FIRMWARE_UPGRADE -> PageTrackEvent.SETTINGS_FIRMWARE_UPGRADE.trackId
            PageTrackEvent.SETTINGS_TUTORIAL-> PageTrackEvent.SETTINGS_TUTORIAL.trackId
            PageTrackEvent.SETTINGS_PATTERNS -> PageTrackEvent.SETTINGS_PATTERNS.trackId
            PageTrackEvent.SETTINGS_SCAN_QRCODE -> PageTrackEvent.SETTINGS_SCAN_QRCODE.trackId
            PageTrackEvent.LOGIN -> PageTrackEvent.LOGIN.trackId
            PageTrackEvent.LOGIN_SIGNUP -> PageTrackEvent.LOGIN_SIGNUP.trackId
            PageTrackEvent.LOGIN_FORGOT_PASSWORD -> PageTrackEvent.LOGIN_FORGOT_PASSWORD.trackId
            PageTrackEvent.LOGIN_EMAIL_VERIFICATION -> PageTrackEvent.LOGIN_EMAIL_VERIFICATION.trackId
            PageTrackEvent.LOGIN_PRIVACY_POLICY -> PageTrackEvent.LOGIN_PRIVACY_POLICY.trackId
            PageTrackEvent.LOGIN_TAN_DC -> PageTrackEvent.LOGIN_TAN_DC.trackId
            PageTrackEvent.LOGIN_EULA -> PageTrackEvent.LOGIN_EULA.trackId
            PageTrackEvent.LOGIN_WELCOME -> PageTrackEvent.LOGIN_WELCOME.trackId
            else -> ""
        }
        // This when is used as an expression and has no else, so it covers every PageStatus value.
        // Adding a status would need its own log number here before the code compiles.
        val logNo = when (pageStatus) {
            PageStatus.IN -> "S0007"
            PageStatus.OUT -> "S0008"
        }
        // Only the track id goes into the JSON; whether the page was entered or left is carried
        // solely by logNo.
        val json = ViewPageTrack(trackId).toJson()
        LogKit.d("ViewPageTrack event: log_no->$logNo,content-> $json")
        // Sent unconditionally, so a PageTrackEvent missing from the list above still produces an
        // entry, with an empty track id.
        logManager.addLog(logNo, json)
    }

    /**
     * JvmStatic exposes this to Java callers as a static method.
     */
    @JvmStatic
    fun countDisguiseUse(type: RemoveDisguiseType) {
        // Every branch follows one pattern: read a use counter, then send REMOVE_DISGUISE_SUCCESS
        // tagged with the type's string only when the counter is zero and isToDisguise() is false,
        // then store the counter plus one. Example: the first CONNECT_TOY call reads 0, sends the
        // event and stores 1; the next call reads 1, sends nothing and stores 2. If isToDisguise()
        // is true on that first call, no event is sent, but the stored counter still becomes 1.
        when (type) {
            RemoveDisguiseType.SCAN_CODE -> {
                // The returned email is discarded here; this branch reads its counter from the
                // default store whoever is signed in.
                currentUserEmail()
                // The key add_platform_to_login is the same one ADD_CAMSITE reads. When no user
                // email is set, both branches read this same counter from the default store.
                var time = MMKVOwner.defaultMMKV.decodeInt("add_platform_to_login", 0)
                if (time == 0 && !isToDisguise()) trackEvent(TrackEvent.REMOVE_DISGUISE_SUCCESS, removeDisguiseType = RemoveDisguiseType.SCAN_CODE.type)
                // Pre-increment means the stored value counts this call too: a read of 0 is stored
                // as 1.
                KvUtils.putValueQuiet(++time, "add_platform_to_login")
            }
            RemoveDisguiseType.ADD_CAMSITE -> {
                // The non-null assertion on mmkvWithID(uid) throws a NullPointerException if MMKV
                // returns null for this id.
                val uid = currentUserEmail()
                // Without a user id the counter is read from the default store, else from the user's own store
                val mmkv = if (uid.isEmpty()) MMKVOwner.defaultMMKV else MMKV.mmkvWithID(uid)!!
                // Because the read comes from the per-user store, an email whose store lacks this
                // key reads 0 and can send the event, regardless of other users' counts.
                var time = mmkv.decodeInt("add_platform_to_login", 0)
                if (time == 0 && !isToDisguise()) trackEvent(TrackEvent.REMOVE_DISGUISE_SUCCESS, removeDisguiseType = RemoveDisguiseType.ADD_CAMSITE.type)
                // This is the only branch that writes with putValue rather than putValueQuiet.
                KvUtils.putValue(++time, "add_platform_to_login")
            }
            RemoveDisguiseType.CONNECT_TOY -> {
                // From here on, each branch reads and writes through KvUtils under its own key, so
                // each type's counter is independent of the others.
                var time = KvUtils.getValue("connect_toy")
                // The type string passed as removeDisguiseType ends up in the EventTrack JSON; the
                // other detail fields keep their defaults.
                if (time == 0 && !isToDisguise()) trackEvent(TrackEvent.REMOVE_DISGUISE_SUCCESS, removeDisguiseType = RemoveDisguiseType.CONNECT_TOY.type)
                KvUtils.putValueQuiet(++time, "connect_toy")
            }
            RemoveDisguiseType.FEEDBACK -> {
                // Same read-check-increment pattern under the key feedback_unlock; only a zero
                // reading can send the FEEDBACK event.
                var time = KvUtils.getValue("feedback_unlock")
                if (time == 0 && !isToDisguise()) trackEvent(TrackEvent.REMOVE_DISGUISE_SUCCESS, removeDisguiseType = RemoveDisguiseType.FEEDBACK.type)
                KvUtils.putValueQuiet(++time, "feedback_unlock")
            }
            RemoveDisguiseType.CONNECT_APP -> { // 完成绑定的次数
                // The has_connect_app counter starts at 0 when nothing is stored, so the first
                // bind reported here is the one that can send the event.
                var time = KvUtils.getValue("has_connect_app")
                if (time == 0 && !isToDisguise()) trackEvent(TrackEvent.REMOVE_DISGUISE_SUCCESS, removeDisguiseType = RemoveDisguiseType.CONNECT_APP.type)
                KvUtils.putValueQuiet(++time, "has_connect_app")
            }
            RemoveDisguiseType.CONNECT_USED -> { // 连接设备的次数
                // Same read-check-increment pattern under the key connect_used, counted separately
                // from connect_toy above.
                var time = KvUtils.getValue("connect_used")
                if (time == 0 && !isToDisguise()) trackEvent(TrackEvent.REMOVE_DISGUISE_SUCCESS, removeDisguiseType = RemoveDisguiseType.CONNECT_USED.type)
                KvUtils.putValueQuiet(++time, "connect_used")
            }

            RemoveDisguiseType.REMOVED_DISGUISING -> {
                // The removed_disguising key follows the same pattern, and the event is tagged
                // with this type's own string so reports can tell the sources apart.
                var time = KvUtils.getValue("removed_disguising")
                if (time == 0 && !isToDisguise()) trackEvent(TrackEvent.REMOVE_DISGUISE_SUCCESS, removeDisguiseType = RemoveDisguiseType.REMOVED_DISGUISING.type)
                KvUtils.putValueQuiet(++time, "removed_disguising")
            }
        }
    }
}
