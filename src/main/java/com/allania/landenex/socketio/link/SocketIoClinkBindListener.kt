/*
 * Given a client to bind, it wires the shared engine in two places.
 */
package com.allania.landenex.socketio.link

import com.cylalia.buzzee.socketio.ISocketIoBindListener
import com.cylalia.buzzee.socketio.ISocketIoClient
import com.cylalia.buzzee.socketio.SocketIoClientInitUtil

/**
 * Binds the control-link events on a control-link socket and adds the engine as its connect
 * listener.
 */
class SocketIoClinkBindListener private constructor() : ISocketIoBindListener {
    override fun bindListeners(iSocketIoClient: ISocketIoClient) {
        val engine = ClinkSocketIoEngine.getInstance()
        // The engine joins the listeners of the singleton CLinkSocketIoClient, whatever client was
        // passed in.
        CLinkSocketIoClient.getInstance().connectListeners.add(engine)
        // The passed client gets the control-link handlers, with the same engine handed to them.
        SocketIoClientInitUtil.registerClinkListeners(iSocketIoClient, engine)
    }

    companion object {
        private val holder: SocketIoClinkBindListener by lazy { SocketIoClinkBindListener() }

        @JvmStatic
        fun getInstance(): SocketIoClinkBindListener = holder
    }
}
