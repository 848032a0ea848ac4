/*
 * Lets each business area register its listeners again on every new socket.
 */
package com.cylalia.buzzee.socketio

/**
 * Registers one business's event listeners on a socket client; called each time the client
 * opens a new socket.
 */
interface ISocketIoBindListener {
    fun bindListeners(iSocketIoClient: ISocketIoClient)
}
