/*
 * Separates what listeners may do with a client from how it connects. Handlers can log, read the
 * payload text and defer to interception without ever touching the socket.
 */
package com.cylalia.buzzee.socketio

import io.socket.emitter.Emitter

/**
 * A socket.io client as the listeners see it: they register per event, log and parse what
 * arrives, and may let the client take a message first (isIntercepted).
 */
interface ISocketIoClient {
    /** Listens to event on the current socket and on every socket opened later. */
    fun addListener(event: String, listener: Emitter.Listener)

    fun logReceived(event: String, args: Array<out Any?>)

    /** The event's payload as text (its first argument), "" when there is none. */
    fun parseData(event: String, args: Array<out Any?>): String

    /** True when the client consumed the message itself, so the listener must skip it. */
    fun isIntercepted(event: String, json: String): Boolean
}
