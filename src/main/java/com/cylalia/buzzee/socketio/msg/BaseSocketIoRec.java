package com.cylalia.buzzee.socketio.msg;

/**
 * 收到的 msg 消息
 */
public class BaseSocketIoRec {
}
