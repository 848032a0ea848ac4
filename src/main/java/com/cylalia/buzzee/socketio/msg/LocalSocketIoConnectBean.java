/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.cylalia.buzzee.socketio.msg;

public class LocalSocketIoConnectBean {
}
