/*
 * Parses message-receipt JSON arriving over Socket.IO and settles entries in LiveTrackerManager's
 * shared live-track map. A receipt whose receiveId is tracked and marked processed removes that
 * entry. Every receipt is then logged as Success or Failed. The connect, disconnect and error
 * callbacks do nothing. One shared instance is held by SocketIoEngineLoader, and that instance is
 * what gets registered with the client.
 */
package com.allania.landenex.socketio;

import com.cylalia.buzzee.common.network.RequestHelpers;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.cylalia.base.utils.JSONUtils;
import com.cylalia.base.utils.LogKit;
import com.cylalia.buzzee.common.bean.LiveTrack;
import com.cylalia.buzzee.common.bean.MsgRecReceipt;
import com.cylalia.buzzee.common.manager.LiveTrackerManager;
import com.cylalia.buzzee.socketio.SocketConnectListener;
import com.cylalia.lib.SocketIoAnnotionEvent;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Lazy;
import kotlin.text.StringsKt;

public class LiveSocketIoEngine implements SocketConnectListener {

    /**
     * Receipt handler, reached through the annotation rather than a direct call; the argument is
     * the receipt's raw JSON text.
     */
    @SocketIoAnnotionEvent
    public static void handleMsgRecReceipt(String receiptJson) {
        LiveTrackerManager manager = LiveTrackerManager.INSTANCE;
        MsgRecReceipt msg;
        try {
            // The anonymous TypeToken subclass captures MsgRecReceipt as a reflective Type for
            // Gson.
            Type type = new TypeToken<MsgRecReceipt>() {
            }.getType();
            msg = JSONUtils.getGson().fromJson(receiptJson, type);
        } catch (JsonSyntaxException e) {
            // A malformed payload is reported and then handled the same way as a missing receipt:
            // msg stays null and the status stays Failed.
            RequestHelpers.warn("\u6570\u636e\u89e3\u6790\u5f02\u5e38: ", e.getMessage(), "JSONUtils");
            msg = null;
        }
        // Starts from Failed, so every path except a tracked, processed receipt reports Failed.
        String trackStatus = "Failed";
        if (null != msg) {
            String receiveId = msg.getReceiveId();
            Map<String, LiveTrack> liveTrackMap = LiveTrackerManager.INSTANCE.getLiveTrackMap();
            LiveTrack liveTrack;
            // An untracked receiveId, or a receipt that is not processed, leaves the map
            // untouched. An unprocessed receipt therefore keeps its entry for a later receipt to
            // settle.
            if (null != (liveTrack = liveTrackMap.get(receiveId))) {
                if (msg.getProcessed()) {
                    liveTrackMap.remove(receiveId);
                    trackStatus="Success";
                }
            }
        }
        // trimIndent strips the common leading whitespace, so the log shows the raw response and
        // the outcome on separate, unindented lines.
        LogKit.d(StringsKt.trimIndent(
                "\n"
                        +"                Living Tracker LiveSocketIo \n                Response:" + receiptJson + " \n                Report " +trackStatus+" !\n            ")
        );
    }

    @Override
    public final void onConnect() {
    }

    @Override
    public final void onDisconnect() {
    }

    @Override
    public final void onConnectError() {
    }

    /**
     * Holds the single engine instance. bindListeners depends on getting this same object every
     * time so that its contains check can spot an earlier registration.
     */
    public static class SocketIoEngineLoader {
        public static final LiveSocketIoEngine INSTANCE = new LiveSocketIoEngine();

    }

}
