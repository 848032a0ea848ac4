/*
 * Turns web-bridge events and incoming live chat messages into view states published on one
 * replayed shared flow. dispatchWebEvent maps integer codes to web-event states, while
 * onReceiveMsgSubscribe branches on the message type to store copies, update coin totals, send
 * tracking events and emit message or private-chat states. Every emission goes through sendData,
 * which emits onto stateFlow from a coroutine in viewModelScope. The two audience lists live in
 * the companion, so all instances share them; user-list messages replace them wholesale, and
 * resolveNameColor reads from audienceList.
 */
package com.allania.landenex.ui.rtmp

import androidx.lifecycle.viewModelScope
import com.component.mvi.base.MviDispatcherViewModel
import com.allania.landenex.R
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.utils.TipTaskUtil
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.achievement.AchievementViewModel
import com.cylalia.buzzee.common.db.room.manager.ChatMessageManager
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.generateId
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.tracker.LiveLogEvent
import com.cylalia.buzzee.wear_data.user.Audience
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.cylalia.buzzee.wear_data.user.PrivateType
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PlatformBridgeViewModel internal constructor(private val achievementViewModel: AchievementViewModel) :
    MviDispatcherViewModel<RtmpViewState>() {
    /**
     * With replay = 1 a collector that subscribes late still receives the most recent state, but
     * it misses any earlier ones.
     */
    val stateFlow = MutableSharedFlow<RtmpViewState>(replay = 1)

    /**
     * Only codes 0 to 3 are handled, and any other code emits nothing. The data value is passed
     * into the state unchanged.
     */
    fun dispatchWebEvent(eventType: Int, data: Any) {
        when (eventType) {
            2 -> {
                sendData(RtmpViewState.WebEventState.SendTips(data))
            }

            1 -> {
                sendData(RtmpViewState.WebEventState.SendRtmpUrl(data))
            }

            3 -> {
                sendData(RtmpViewState.WebEventState.SendLoginStatus(data))
            }

            0 -> {
                sendData(RtmpViewState.WebEventState.GoneWebView(data))
            }
        }
    }

    fun onReceiveMsgSubscribe(messageEvent: WebEvent, message: ChatMessage) {
        when (message.messageType) {
            LiveMessageType.TIPS -> {
                // The stored copy gets a fresh id plus the current show id and cam site, so it is
                // linked to the running live session.
                val messageCopy = message.copy(
                    id = generateId(),
                    liveShowId = LiveTrackerManager.showId,
                    site = LiveTrackerManager.livingSession.camSite,
                    amount = message.amount
                )
                achievementViewModel.dealIncome(message.amount)
                ChatMessageManager.save(messageCopy)
                // Keeps a running total, so coins 100 plus a tip of 25 gives 125. That total is
                // then written into the platform copy before it is saved.
                StreamParameters.coins = StreamParameters.coins + message.amount
                // If the session has no platform info, savePlatform receives null and the tracking
                // calls below fall back to empty strings.
                val platformInfo = LiveTrackerManager.livingSession.platformInfo?.copy()
                platformInfo?.liveCoin = StreamParameters.coins
                PlatformManager.savePlatform(platformInfo)
                LiveTrackerManager.trackTipReceive(
                    message.amount,
                    platformInfo?.platformName ?: "",
                    message.fromUserName ?: ""
                )
                LiveTrackerManager.sendEvent(
                    LiveLogEvent.CRM_VIEWER_TIP_MESSAGE,
                    platformInfo?.platformName ?: "",
                    platformInfo?.account ?: "",
                    message.amount,
                    viewerName = message.user,
                    broadcastUrl = platformInfo?.platformHost ?: ""
                )
                LogKit.d("tip token: ${message.amount}")
                // The toy action runs only when at least one toy is connected and the current
                // activity is an AppCompatActivity. Otherwise it is skipped without any notice.
                if (Toy.getConnectedToyMap().isNotEmpty()) {
                    (currentActivity() as? AppCompatActivity)?.let {
                        TipTaskUtil.doTipTokenAction(it, message.fromUserName ?: "", platformInfo, message.amount)
                    }
                }
                // The emitted message is built from the incoming message with a new id, not from
                // the stored copy, so it carries the incoming show id and site.
                sendData(MessagesState.TipsMsg(messageEvent, message.copy(id = generateId())))
            }

            LiveMessageType.PRIVATE_CHAT_DATA -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val messageCopy =
                        message.copy(
                            id = generateId(),
                            liveShowId = LiveTrackerManager.showId,
                            site = LiveTrackerManager.livingSession.camSite
                        )
                    // The save is awaited before sendData, so the UI only gets the private chat
                    // message after the save call has returned.
                    val job = viewModelScope.async { ChatMessageManager.save(messageCopy) }
                    job.await()
                    sendData(MessagesState.PrivateChatMsg(messageEvent, messageCopy))
                }
            }

            LiveMessageType.PRIVATE -> {
                LogKit.d("message.privateContent:${message.privateContent?.type}")
                // A missing private content becomes "", which matches none of the three types.
                // Such messages, and any other type, are only logged and emit nothing.
                val privateType = message.privateContent?.type ?: ""
                if (privateType == PrivateType.USER_INITIATE_PRIVATE.type) {
                    LogKit.d("message.PrivateType:${PrivateType.USER_INITIATE_PRIVATE.type}")
                    sendData(PrivateMsg.InitiatePrivate(messageEvent, message))
                } else if (privateType == PrivateType.USER_END_PRIVATE.type) {
                    LogKit.d("message.PrivateType:${PrivateType.USER_END_PRIVATE.type}")
                    sendData(PrivateMsg.UserEndPrivate(messageEvent, message))
                } else if (privateType == PrivateType.USER_CANCEL_PRIVATE.type) {
                    sendData(PrivateMsg.CancelPrivate(messageEvent, message))
                    LogKit.d("message.PrivateType:${PrivateType.USER_CANCEL_PRIVATE.type}")
                }
            }

            LiveMessageType.ROOM_MSG, LiveMessageType.ROOM_NOTIFY, LiveMessageType.TIP_NOTES -> {
                // Storage runs in its own IO coroutine while the branch below emits straight away.
                // The UI state can therefore arrive before the save has finished.
                viewModelScope.launch(Dispatchers.IO) {
                    val messageCopy =
                        message.copy(
                            id = generateId(),
                            liveShowId = LiveTrackerManager.showId
                        )
                    // The match is case-insensitive, so user "Anna" against model name "anna" sets
                    // isModel and gives itemType 2, while any other sender gets 1.
                    messageCopy.isModel =
                        messageCopy.user.equals(LiveTrackerManager.livingSession.modelName, ignoreCase = true)
                    messageCopy.itemType = if (messageCopy.isModel) 2 else 1
                    // Test tip messages are not stored
                    if (message.user != getApplication().getString(R.string.common_test_tip)) {
                        ChatMessageManager.save(messageCopy)
                    }
                }
                // ROOM_MSG and TIP_NOTES are both tracked as viewer chat and emitted as RoomMsg.
                // ROOM_NOTIFY is emitted without any tracking.
                when (message.messageType) {
                    LiveMessageType.ROOM_MSG, LiveMessageType.TIP_NOTES -> {
                        val platformInfo = LiveTrackerManager.livingSession.platformInfo?.copy()
                        LiveTrackerManager.sendEvent(
                            LiveLogEvent.CRM_VIEWER_CHAT_MESSAGE,
                            platformInfo?.platformName ?: "",
                            platformInfo?.account ?: "",
                            viewerName = message.user,
                            chatContent = message.msg,
                            broadcastUrl = platformInfo?.platformHost ?: ""
                        )
                        // This is built from the original message, not from messageCopy, so the
                        // isModel and itemType values set above do not come with it.
                        sendData(MessagesState.RoomMsg(messageEvent, message.copy(id = generateId())))
                    }

                    LiveMessageType.ROOM_NOTIFY -> {
                        sendData(MessagesState.RoomNotify(messageEvent, message.copy(id = generateId())))
                    }

                    else -> {}
                }
            }

            LiveMessageType.USER_COUNT -> {
                sendData(MessagesState.UserCount(messageEvent, message))
            }

            LiveMessageType.SCHEDULE -> {
                // Schedule messages with an empty goal list are dropped without emitting.
                if (message.goalList.isNotEmpty()) {
                    sendData(MessagesState.ScheduleMsg(messageEvent, message))
                }
            }

            LiveMessageType.PRIVATE_CHAT_USER_LIST -> {
                // Clearing before adding makes each user-list message a full replacement rather
                // than a merge. This list is what resolveNameColor searches.
                audienceList.clear()
                audienceList.addAll(message.userList)
                sendData(MessagesState.ChatUserList(messageEvent, message))
            }

            LiveMessageType.HISTORY_USER_LIST -> {
                // Works in the same replace-wholesale way for history users, and it does not touch
                // audienceList.
                historyAudienceList.clear()
                historyAudienceList.addAll(message.historyUserList)
                sendData(MessagesState.HistoryUserList(messageEvent, message))
            }

            else -> {}
        }
    }

    /**
     * Returns at once, and the emit happens later in a coroutine. Because that coroutine is tied
     * to viewModelScope, nothing is emitted once the scope is cancelled.
     */
    fun sendData(viewState: RtmpViewState) {
        viewModelScope.launch {
            stateFlow.emit(viewState)
        }
    }

    companion object {
        @JvmField
        val audienceList = mutableListOf<Audience>()

        @JvmField
        val historyAudienceList = mutableListOf<Audience>()

        @JvmStatic
        fun resolveNameColor(viewModel: PlatformBridgeViewModel, username: String): String {
            val defaultColor = "#ffcccccc"
            val audienceStyle =
                audienceList.firstOrNull { it.userName == username }
            val nameColor = audienceStyle?.nameColor
            return when {
                audienceStyle == null -> defaultColor
                nameColor == null -> defaultColor
                nameColor.isEmpty() -> "#FFCCCCCC"
                else -> nameColor
            }
        }
    }
}
