/*
 * Each method stands for one socket.io connection event and carries no data.
 */
package com.cylalia.buzzee.socketio

/**
 * Told when a socket client's connection opens, closes or fails.
 */
interface SocketConnectListener {
    fun onConnect()
    fun onDisconnect()
    fun onConnectError()
}
