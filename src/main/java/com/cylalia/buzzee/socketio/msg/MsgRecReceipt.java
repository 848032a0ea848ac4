/*
 * Message type whose getAction always returns the fixed name MsgRecReceipt.
 */
package com.cylalia.buzzee.socketio.msg;

import com.cylalia.buzzee.common_bean.IMessage;

/**
 * 收到消息的回执
 */
public class MsgRecReceipt implements IMessage {

    @Override
    public String getAction() {
        return "MsgRecReceipt";
    }
}
