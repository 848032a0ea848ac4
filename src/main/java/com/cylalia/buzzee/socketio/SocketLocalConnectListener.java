/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.cylalia.buzzee.socketio;

public interface SocketLocalConnectListener {
}
