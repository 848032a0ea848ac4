/*
 * One eagerly built instance serves every caller through getInstance, since the constructor is
 * private.
 */
package com.cylalia.buzzee.toy.socketio

import com.cylalia.buzzee.socketio.ISocketIoBindListener
import com.cylalia.buzzee.socketio.ISocketIoClient

/**
 * The toy module's binding on the live socket. The live socket carries no toy event the app
 * handles (SocketIoClientInitUtil registers only live and control-link events), so it binds none.
 */
class SocketIoToyBindListener private constructor() : ISocketIoBindListener {
    /**
     * The body is empty, so a client passed here gets no handlers from it.
     */
    override fun bindListeners(iSocketIoClient: ISocketIoClient) {}

    companion object {
        private val instance: SocketIoToyBindListener = SocketIoToyBindListener()

        @JvmStatic
        fun getInstance(): SocketIoToyBindListener = instance
    }
}
