package com.cylalia.buzzee.socketio.bean;

import com.cylalia.buzzee.common_bean.IMessage;

/**
 * servert 返回的 bean
 */
public abstract class BaseResponeBean implements IMessage {
}
