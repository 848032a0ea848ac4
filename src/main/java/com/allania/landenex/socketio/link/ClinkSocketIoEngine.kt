/*
 * A single, lazily created listener whose connect, disconnect and error callbacks do nothing. It
 * exists as the shared object that registerClinkListeners receives along with the client.
 */
package com.allania.landenex.socketio.link

import com.cylalia.buzzee.socketio.SocketConnectListener

/**
 * The control-link side of the socket: SocketIoClientInitUtil.registerClinkListeners turns its
 * events into app events; the connection changes need no handling of their own.
 */
class ClinkSocketIoEngine private constructor() : SocketConnectListener {
    override fun onConnect() {}

    override fun onDisconnect() {}

    override fun onConnectError() {}

    companion object {
        private val holder: ClinkSocketIoEngine by lazy { ClinkSocketIoEngine() }

        @JvmStatic
        fun getInstance(): ClinkSocketIoEngine = holder
    }
}
