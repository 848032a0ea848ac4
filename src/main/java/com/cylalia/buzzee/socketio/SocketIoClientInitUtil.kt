/*
 * Wires socket event names on an ISocketIoClient to handlers for two businesses, live messages and
 * Clink sessions. Every handler takes the same path: log the raw arguments, turn them into a JSON
 * string with parseData, and stop if isIntercepted returns true. It then either passes the string
 * to LiveSocketIoEngine or parses it with fastjson into a typed model and posts it as an event.
 * Exceptions inside a handler are caught and printed, so they do not propagate out of the
 * listener. The register methods only add listeners, and the handlers run later as the client
 * receives each named event.
 */
package com.cylalia.buzzee.socketio

import com.alibaba.fastjson.JSON
import com.allania.landenex.socketio.LiveSocketIoEngine
import com.allania.landenex.socketio.link.ClinkSocketIoEngine
import com.cylalia.buzzee.common.ktx.postEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkAskGetInfoEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkAskGetInfoResponse
import com.cylalia.buzzee.wear_data.controllink.ClinkAskModelEndEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkAskModelToyUpdateEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkEndNoticeEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkEndNoticeTc
import com.cylalia.buzzee.wear_data.controllink.ClinkReceiveEmojiEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkReceiveEmojiTc
import com.cylalia.buzzee.wear_data.controllink.ClinkRefreshInfoEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkRefreshInfoTc
import com.cylalia.buzzee.wear_data.controllink.ClinkToyCommandEvent
import com.cylalia.buzzee.wear_data.controllink.ClinkToyCommandTc
import com.cylalia.buzzee.wear_data.controllink.ClinkUpdateControlTimeEvent
import com.cylalia.buzzee.wear_data.controllink.CommonSocketResponse
import io.socket.emitter.Emitter

/**
 * 注册事件监听
 */

object SocketIoClientInitUtil {

    /**
     * 注册直播业务监听
     * @param socketIo 目标socketIo client
     * @param target 接收监听目标直播业务实例
     */
    fun registerLiveListeners(socketIo: ISocketIoClient?, target: LiveSocketIoEngine?) {
        // Both arguments are checked at registration time. The exception reaches the caller
        // directly, because this code runs outside any listener.
        if (socketIo == null) {
            throw IllegalArgumentException("socketIo is null!")
        }
        if (target == null) {
            throw IllegalArgumentException("target is null!")
        }
        // Inside apply the client is the receiver, so logReceived, parseData and isIntercepted are
        // its own members, each called with this event's name.
        socketIo.addListener("MsgRecReceipt") {
            socketIo.apply {
                try {
                    logReceived("MsgRecReceipt", it)

                    val json = parseData("MsgRecReceipt", it)
                    // return@addListener leaves only this lambda, so the rest of this handler is
                    // skipped for the intercepted payload.
                    if (isIntercepted("MsgRecReceipt", json)) {
                        return@addListener
                    }
                    // The JSON string is handed straight to LiveSocketIoEngine's handler, with no
                    // model parsing here.
                    LiveSocketIoEngine.handleMsgRecReceipt(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        socketIo.addListener("coll_response") {
            socketIo.apply {
                try {
                    logReceived("coll_response", it)

                    val json = parseData("coll_response", it)
                    if (isIntercepted("coll_response", json)) {
                        return@addListener
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 注册Clink业务监听
     * @param socketIo 目标socketIo client
     * @param target 接收监听目标Clink业务实例
     */
    fun registerClinkListeners(socketIo: ISocketIoClient?, target: ClinkSocketIoEngine?) {
        // Only the client is checked up front. A null target is accepted at registration and is
        // rejected only when an event arrives.
        if (socketIo == null) {
            throw IllegalArgumentException("socketIo is null!")
        }
        socketIo.addListener("clink_ask_model_toy_update_tc") {
            socketIo.apply {
                try {
                    logReceived("clink_ask_model_toy_update_tc", it)

                    val json = parseData("clink_ask_model_toy_update_tc", it)
                    if (isIntercepted("clink_ask_model_toy_update_tc", json)) {
                        return@addListener
                    }

                    // fastjson maps the JSON string onto CommonSocketResponse. A payload that
                    // cannot be mapped throws and ends in the catch below.
                    val clinkResponse = JSON.parseObject(json, CommonSocketResponse::class.java)
                    // requireNotNull throws IllegalArgumentException for a null target, and the
                    // catch prints it. Every Clink handler does this before posting, so no Clink
                    // event is posted while target is null.
                    requireNotNull(target)
                    // The event carries the parsed response unchanged. Parsing runs before the
                    // target check, so a malformed payload fails there first.
                    postEvent(ClinkAskModelToyUpdateEvent(clinkResponse))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //Control命令
        socketIo.addListener("clink_toy_command_tc") {
            socketIo.apply {
                try {
                    logReceived("clink_toy_command_tc", it)

                    val json = parseData("clink_toy_command_tc", it)
                    if (isIntercepted("clink_toy_command_tc", json)) {
                        return@addListener
                    }

                    // Same steps as the handler above. Only the model class and the posted event
                    // type differ.
                    val response = JSON.parseObject(json, ClinkToyCommandTc::class.java)
                    requireNotNull(target)
                    postEvent(ClinkToyCommandEvent(response))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //模特结束体验或者走开
        socketIo.addListener("clink_ask_model_end_tc") {
            socketIo.apply {
                try {
                    logReceived("clink_ask_model_end_tc", it)

                    val json = parseData("clink_ask_model_end_tc", it)
                    if (isIntercepted("clink_ask_model_end_tc", json)) {
                        return@addListener
                    }

                    // Uses the same CommonSocketResponse model as the toy-update handler, so the
                    // two are told apart only by the event class that is posted.
                    val response = JSON.parseObject(json, CommonSocketResponse::class.java)
                    requireNotNull(target)
                    postEvent(ClinkAskModelEndEvent(response))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        socketIo.addListener("clink_end_notice_tc") {
            socketIo.apply {
                try {
                    logReceived("clink_end_notice_tc", it)

                    val json = parseData("clink_end_notice_tc", it)
                    if (isIntercepted("clink_end_notice_tc", json)) {
                        return@addListener
                    }

                    // The payload is parsed into ClinkEndNoticeTc and then wrapped in
                    // ClinkEndNoticeEvent.
                    val response = JSON.parseObject(json, ClinkEndNoticeTc::class.java)
                    requireNotNull(target)
                    postEvent(ClinkEndNoticeEvent(response))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //初始化房间信息返回
        socketIo.addListener("clink_ask_get_info_tc") {
            socketIo.apply {
                try {
                    logReceived("clink_ask_get_info_tc", it)

                    val json = parseData("clink_ask_get_info_tc", it)
                    if (isIntercepted("clink_ask_get_info_tc", json)) {
                        return@addListener
                    }

                    // The response model for the room-info request is parsed, then posted as
                    // ClinkAskGetInfoEvent.
                    val response = JSON.parseObject(json, ClinkAskGetInfoResponse::class.java)
                    requireNotNull(target)
                    postEvent(ClinkAskGetInfoEvent(response))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //刷新房间信息
        socketIo.addListener("clink_refresh_info_tc") {
            socketIo.apply {
                try {
                    logReceived("clink_refresh_info_tc", it)

                    val json = parseData("clink_refresh_info_tc", it)
                    if (isIntercepted("clink_refresh_info_tc", json)) {
                        return@addListener
                    }

                    // The refresh payload is parsed into ClinkRefreshInfoTc before the target
                    // check, as in the other handlers.
                    val clinkRefreshInfoResponse =
                        JSON.parseObject(json, ClinkRefreshInfoTc::class.java)
                    requireNotNull(target)
                    postEvent(ClinkRefreshInfoEvent(clinkRefreshInfoResponse))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //用户接受模特的表情触发
        socketIo.addListener("clink_receive_emoji_tc") {
            socketIo.apply {
                try {
                    logReceived("clink_receive_emoji_tc", it)

                    val json = parseData("clink_receive_emoji_tc", it)
                    if (isIntercepted("clink_receive_emoji_tc", json)) {
                        return@addListener
                    }

                    // The emoji payload is parsed into ClinkReceiveEmojiTc and posted as
                    // ClinkReceiveEmojiEvent.
                    val response = JSON.parseObject(json, ClinkReceiveEmojiTc::class.java)
                    requireNotNull(target)
                    postEvent(ClinkReceiveEmojiEvent(response))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Unlike the other Clink handlers, this payload is a bare number rather than an object.
        socketIo.addListener("clink_update_control_time_ts") {
            socketIo.apply {
                try {
                    logReceived("clink_update_control_time_ts", it)
                    val json = parseData("clink_update_control_time_ts", it)

                    if (isIntercepted("clink_update_control_time_ts", json)) {
                        return@addListener
                    }
                    // fastjson parses the whole JSON text as an Int, so "120" gives 120.
                    // Non-numeric text throws and is printed by the catch.
                    val time = JSON.parseObject(json, Int::class.java)
                    requireNotNull(target)
                    // The parsed number is passed unchanged into ClinkUpdateControlTimeEvent.
                    postEvent(ClinkUpdateControlTimeEvent(time))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
