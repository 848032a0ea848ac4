package com.cylalia.buzzee.socketio.bean;

import com.cylalia.buzzee.common_bean.IMessage;

/**
 * 请求的 bean
 */
public abstract class BaseRequestBean implements IMessage {
}
