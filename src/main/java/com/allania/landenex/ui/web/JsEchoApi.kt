/*
 * Exposes methods that page JavaScript calls over the DSBridge library, each answering through its
 * CompletionHandler. Two of them only log and send their argument straight back.
 * websocketliveRoomMsgInfo parses a live-room message from JSON into WSLiveMessage and drops
 * messages it cannot classify. For the rest it builds a ChatMessage, with extra handling for
 * emoticon text on one site and for private, tip and user-list types. It then publishes a
 * ReceiveMessagesEvent on SharedFlowBus from the current activity's lifecycleScope. The class
 * holds no state of its own; it reads the model name from LiveTrackerManager.livingSession.
 */
package com.allania.landenex.ui.web

import android.graphics.Color
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.ReceiveMessagesEvent
import com.allania.landenex.event.WebEvent
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.generateId
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.ktx.getBongaPlatform
import com.cylalia.buzzee.common.ktx.getMyfreePlatform
import com.cylalia.buzzee.common.ktx.getSodaPlatform
import com.cylalia.buzzee.common.ktx.getStripPlatform
import com.cylalia.buzzee.common.ktx.getTwitchPlatform
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.utils.LiveMsgHelper
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.cylalia.buzzee.wear_data.user.MsgType
import com.cylalia.buzzee.wear_data.user.MultipleMsg
import com.cylalia.buzzee.wear_data.user.PrivateContent
import com.cylalia.buzzee.wear_data.user.SourceType
import com.cylalia.buzzee.wear_data.user.WSLiveMessage
import kotlinx.coroutines.launch
import wendu.dsbridge.CompletionHandler

class JsEchoApi {

    /**
     * Returns the given name unchanged to the page's callback; logging is its only other effect.
     */
    @JavascriptInterface
    fun emit(name: Any?, handler: CompletionHandler<Any?>) {
        LogKit.forest.d("emit: %s", name)
        handler.complete(name)
    }

    /**
     * Returns tokenInfo unchanged; the log line serializes the handler, not the token.
     */
    @JavascriptInterface
    fun rtmpTokenSyn(tokenInfo: Any?, handler: CompletionHandler<Any?>) {
        LogKit.forest.d("rtmpTokenSyn: %s", JSONUtils.toJson2(handler))
        handler.complete(tokenInfo)
    }

    @JavascriptInterface
    fun websocketliveRoomMsgInfo(tokenInfo: Any?, handler: CompletionHandler<Any?>) {
        LogKit.forest.d("websocketLiveRoomMsgInfo: %s", tokenInfo)
        // The argument is turned into text with toString before parsing, so a null argument
        // becomes the text "null".
        val json = tokenInfo.toString()
        val wsLiveMessage: WSLiveMessage? = JSONUtils.fromJSON(json, WSLiveMessage::class.java)

        // A null parse result, an empty target or a type that LiveMsgHelper maps to UNKNOWN skips
        // all building and publishing; the handler still completes below.
        wsLiveMessage?.let { msgData ->
            if (msgData.target.isNotEmpty()
                && LiveMsgHelper.parseMessageType(msgData.type) !== LiveMessageType.UNKNOWN
            ) {
                val target = msgData.target
                val site = msgData.site
                val room = msgData.room
                val type = msgData.type
                val msg = msgData.content.msg
                val messageType: LiveMessageType =
                    LiveMsgHelper.parseMessageType(type)
                val sourceType: SourceType =
                    LiveMsgHelper.parseSourceType(target)

                // multipleMsg stays empty unless the site equals getCbPlatform() and msg contains
                // both the "%%%" separator and "emoticon"; the other site branches do nothing yet.
                val multipleMsg = MultipleMsg()
                if (site == getCbPlatform()) {
                    val flag = "%%%"
                    // cb平台特殊处理
                    if (msg.contains(flag) && msg.contains("emoticon")) {
                        // Example: "hi%%%emoticon|u.gif%%%yo" splits into "hi", "emoticon|u.gif"
                        // and "yo", which gives contentList ["hi", " ", "yo"], gifUrlList
                        // ["u.gif"] and gifUrlMap {3: "u.gif"}.
                        val msgs = msg.split(flag).toTypedArray()
                        var index = 0
                        for (tempMsg in msgs) {
                            if (tempMsg.contains("emoticon") && tempMsg.contains("|")) {
                                val gitUrlTemp = tempMsg.split("|")
                                    .toTypedArray()
                                // Checking for "|" first guarantees at least two parts, so index 1
                                // exists; only the text between the first and second "|" is kept.
                                val url = gitUrlTemp[1]
                                multipleMsg.contentList.add(" ")
                                multipleMsg.gifUrlList.add(url)
                                // index adds up the lengths of the earlier text segments, and the
                                // pre-increment keys each gif one past that offset: after "hi"
                                // (index 2) the gif lands at key 3.
                                multipleMsg.gifUrlMap[++index] = url
                            } else {
                                // Overwritten on each text segment, so content ends up holding
                                // only the last plain segment.
                                multipleMsg.content = tempMsg
                                index += tempMsg.length
                                multipleMsg.contentList.add(tempMsg)
                            }
                        }
                    }
                } else if (site == getCamPlatform() || site == getSodaPlatform() || site == getStripPlatform() || site == getMyfreePlatform() || site == getBongaPlatform()) {
                    // no special handling
                } else if (site == getTwitchPlatform()) {
                    // no special handling
                }
                LogKit.forest.d("multipleMsg: ${JSONUtils.toJson2(multipleMsg)}")


                // 解析bean
                val buzzeeMsg = ChatMessage()
                // The sender is compared with the session's model name ignoring case; a match
                // marks the message as outgoing and as the model's own.
                val isModel = msgData.content.user.equals(LiveTrackerManager.livingSession.modelName, true)
                buzzeeMsg.target = target
                // This generated id is replaced further down by content.id, so the payload's id is
                // what gets published.
                buzzeeMsg.id = generateId()
                // 消息类型
                buzzeeMsg.msgType = if (isModel) MsgType.OUT else MsgType.IN
                // 消息类型
                buzzeeMsg.messageType = messageType
                // 聊天和私密聊天的区别
                buzzeeMsg.sourceType = sourceType
                // 平台 site
                buzzeeMsg.site = site
                // 房间 room
                buzzeeMsg.room = room
                // 客户端逻辑中涉及类型
                buzzeeMsg.type = type
                // A blank createdAt falls back to the current time in milliseconds, stored as a
                // string.
                buzzeeMsg.createdAt =
                    if (msgData.content.createdAt.isNotBlank()) msgData.content.createdAt else currentTimeMillis().toString()
                buzzeeMsg.gender = msgData.content.gender
                buzzeeMsg.isModel = isModel
                buzzeeMsg.msg = msgData.content.msg
                buzzeeMsg.user = msgData.content.user
                buzzeeMsg.hasTokens = msgData.content.hasTokens
                buzzeeMsg.msgContent = msgData.content.msgContent
                buzzeeMsg.params = msgData.content.params
                buzzeeMsg.fromUserName = msgData.content.fromUserName

                // A non-empty fromUserName replaces user as the shown sender.
                if (msgData.content.fromUserName.isNotEmpty()) {
                    buzzeeMsg.user = msgData.content.fromUserName
                }
                buzzeeMsg.toUserName = msgData.content.toUserName
                buzzeeMsg.from_username = msgData.content.from_username
                buzzeeMsg.to_username = msgData.content.to_username
                buzzeeMsg.amount = msgData.content.amount
                buzzeeMsg.userCount = msgData.content.userCount //房间内用户人数
                buzzeeMsg.isAnchor = msgData.content.isAnchor
                buzzeeMsg.toUser = msgData.content.toUser
                buzzeeMsg.group_title = msgData.content.group_title
                buzzeeMsg.id = msgData.content.id
                buzzeeMsg.cacheId = msgData.content.cacheId
                buzzeeMsg.lg = msgData.content.lg
                buzzeeMsg.group_id = msgData.content.group_id
                // Nullable payload fields become empty strings, so these ChatMessage fields never
                // hold null.
                buzzeeMsg.ts = msgData.content.ts ?: ""
                buzzeeMsg.tid = msgData.content.tid ?: ""
                buzzeeMsg.pub_ts = msgData.content.pub_ts ?: ""
                buzzeeMsg.gifUrlMap = multipleMsg.gifUrlMap
                buzzeeMsg.gifUrlList = multipleMsg.gifUrlList
                buzzeeMsg.contentList = multipleMsg.contentList
                // The goal list is copied into a new mutable list, and a missing list becomes an
                // empty one.
                buzzeeMsg.goalList = msgData.content.goalList?.toMutableList() ?: mutableListOf()
                // private chat
                if (messageType === LiveMessageType.PRIVATE) {
                    buzzeeMsg.privateContent = PrivateContent(
                        msgData.content.urls ?: "",
                        msgData.content.username ?: "",
                        msgData.content.userbalance ?: "",
                        msgData.content.userAmountRewardToal ?: "",
                        msgData.content.dec ?: "",
                        (msgData.content.type ?: "").trim(),
                        msgData.content.revokePrivate ?: false,
                        msgData.content.lastTime ?: 0,
                        msgData.content.ctc ?: -1
                    )
                }
                // For this type, direction comes from content.type rather than from the
                // sender-versus-model check above, and msg and user come from msgData and
                // userName.
                if (messageType === LiveMessageType.PRIVATE_CHAT_DATA) { // 私聊独有类型
                    buzzeeMsg.msg = msgData.content.msgData ?: ""
                    buzzeeMsg.user = msgData.content.userName ?: ""
                    buzzeeMsg.grade = msgData.content.grade ?: ""
                    // Short codes map to fixed ARGB strings; any other value is passed on as given
                    // and checked below.
                    var colorStr = msgData.content.nameColor ?: "#ffcccccc"
                    val defaultCharColor = "#ffcccccc"
                    when (colorStr) {
                        "l" -> {
                            colorStr = "#ff804baa"
                        }

                        "f" -> {
                            // blue # 090090
                            colorStr = "#ff090090"
                        }

                        "m" -> {
                            // red # ffdc0000
                            colorStr = "#ffdc0000"
                        }

                        "g" -> {
                            // gray # ff939393
                            colorStr = "#ff939393"
                        }

                        "p" -> {
                            // purple
                            colorStr = "#ffbe6aff"
                        }

                        "o" -> {
                            // orange # dc5500
                            colorStr = "#ffdc5500"
                        }

                        "t" -> {
                            // midLightGreen # 69a69a
                            colorStr = "#ff69a69a"
                        }

                        "tr" -> {
                            colorStr = "#ff1e5cfb"
                        }

                        else -> Unit
                    }
                    // An explicitly empty nameColor resets to the grey default.
                    if (colorStr.isEmpty()) colorStr = "#FFCCCCCC"
                    // Color.parseColor only validates the string, which stays what is stored; a
                    // value such as "zz" makes it throw, and the grey default is used instead.
                    val color = kotlin.runCatching {
                        Color.parseColor(colorStr)
                        colorStr
                    }.getOrElse {
                        defaultCharColor
                    }
                    buzzeeMsg.usernameColor = color

                    // "in" and "out" set the direction, and anything else, null included, gives
                    // UNKNOWN; only "out" counts as the model's and as already read (unread 0).
                    buzzeeMsg.msgType =
                        when (msgData.content.type) {
                            "in" -> MsgType.IN

                            "out" -> MsgType.OUT

                            else -> MsgType.UNKNOWN
                        }
                    buzzeeMsg.isModel = msgData.content.type == "out"
                    buzzeeMsg.unread = if (msgData.content.type == "out") 0 else 1
                }
                // 2 for the model's own messages, 1 for everyone else
                buzzeeMsg.itemType =
                    if (buzzeeMsg.isModel) 2 else 1
                // A missing user list becomes an empty list.
                if (messageType === LiveMessageType.PRIVATE_CHAT_USER_LIST) { // 房间用户列表
                    buzzeeMsg.userList = msgData.content.list ?: emptyList()
                }
                // Tip messages take their text from content.content and are forced to incoming,
                // chat-room and non-model; itemType has already been set from the earlier isModel,
                // so it is not recomputed here.
                if (messageType === LiveMessageType.TIP_NOTES || messageType === LiveMessageType.TIPS) {
                    buzzeeMsg.msg = msgData.content.content ?: ""
                    buzzeeMsg.msgType = MsgType.IN
                    buzzeeMsg.sourceType = SourceType.CHAT_ROOM
                    buzzeeMsg.isModel = false
                }
                // A missing ctc defaults to -1 and a missing dataURL to an empty string.
                buzzeeMsg.ctc = msgData.content.ctc ?: -1
                buzzeeMsg.dataUrl = msgData.content.dataURL ?: ""

                LogKit.forest.d("LiveMsgHelper ChatMessage: " + JSONUtils.toJson2(buzzeeMsg))
                val webEvent = ReceiveMessagesEvent(WebEvent.RECEIVE_MESSAGES, buzzeeMsg)
                // The event is only emitted if the current activity is an AppCompatActivity;
                // otherwise it is silently dropped. Emitting runs in that activity's
                // lifecycleScope, so it stops if the activity is destroyed.
                val activity = currentActivity() as? AppCompatActivity
                activity?.lifecycleScope?.launch {
                    SharedFlowBus.getEventFlow(ReceiveMessagesEvent::class.java).emit(webEvent)
                }
            }
        }

        // Every path that reaches here, whether the message was published, filtered out or
        // unparsed, answers the page with the original input.
        handler.complete(tokenInfo)
    }
}
