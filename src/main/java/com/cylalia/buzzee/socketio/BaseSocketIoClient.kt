/*
 * Holds one socket.io connection at a time and replays listener registration each time connect()
 * replaces it. connect() closes the old socket and builds a new one. It then wires the connection
 * events to connectListeners and asks every bind listener to call addListener for its events. Only
 * after that does it start connecting. emit() converts beans to org.json values through Gson, and
 * the socket field is volatile so other threads see the latest socket without a lock.
 */
package com.cylalia.buzzee.socketio

import android.util.Log
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A socket.io client (io.socket 2.x) that re-registers its listeners on every new socket: each
 * bind listener adds its events when a socket is opened, connection changes go to the
 * connect listeners.
 */
abstract class BaseSocketIoClient(private val tag: String) : ISocketIoClient {

    /**
     * Copy-on-write, so socket threads can iterate while others add; a listener added twice is
     * kept once.
     */
    val connectListeners = CopyOnWriteArraySet<SocketConnectListener>()
    /**
     * Survives socket changes; connect() runs each one against every new socket.
     */
    private val bindListeners = CopyOnWriteArraySet<ISocketIoBindListener>()
    /**
     * At most one listener per event on the current socket; addListener takes the replaced one off
     * the socket.
     */
    private val eventListeners = ConcurrentHashMap<String, Emitter.Listener>()
    private val gson = Gson()

    @Volatile
    protected var socket: Socket? = null
        private set

    /** Whether messages are logged. */
    protected abstract fun debug(): Boolean

    val isConnected: Boolean
        get() = socket?.connected() == true

    fun addBindListener(listener: ISocketIoBindListener) {
        // add() returns false for a listener already present, so it is not bound twice; with no
        // socket yet, binding waits for the next connect().
        if (bindListeners.add(listener) && socket != null) listener.bindListeners(this)
    }

    /**
     * Opens a socket to url (with the socket.io path, when given), replacing the current one.
     * An empty url does nothing.
     */
    @Synchronized
    fun connect(url: String?, path: String?) {
        if (url.isNullOrEmpty()) return
        // Closes the old socket first, so its listeners stop firing before the new one exists.
        disconnect()
        val options = IO.Options().apply {
            // forceNew makes a fresh manager rather than reusing one for the same url;
            // reconnection lets the library retry by itself.
            forceNew = true
            reconnection = true
            if (!path.isNullOrEmpty()) this.path = path
        }
        val newSocket = try {
            IO.socket(url, options)
        } catch (e: Exception) {
            Log.e(tag, "socket url $url", e)
            return
        }
        // Assigned before binding, so addListener calls made by bind listeners reach socket.on.
        socket = newSocket
        // Entries belong to the closed socket; clearing them lets the bind listeners register
        // afresh.
        eventListeners.clear()
        newSocket.on(Socket.EVENT_CONNECT) { connectListeners.forEach { it.onConnect() } }
        newSocket.on(Socket.EVENT_DISCONNECT) { connectListeners.forEach { it.onDisconnect() } }
        newSocket.on(Socket.EVENT_CONNECT_ERROR) { connectListeners.forEach { it.onConnectError() } }
        bindListeners.forEach { it.bindListeners(this) }
        // Connects last, so no event can arrive before its listener is on.
        newSocket.connect()
    }

    @Synchronized
    fun disconnect() {
        socket?.let {
            // off() with no arguments removes every listener, so no callback runs after
            // disconnecting.
            it.off()
            it.disconnect()
        }
        // Null afterwards makes isConnected false and emit return false.
        socket = null
    }

    override fun addListener(event: String, listener: Emitter.Listener) {
        // put returns the listener it replaced; that one is taken off the socket, so an event is
        // never handled twice.
        eventListeners.put(event, listener)?.let { socket?.off(event, it) }
        socket?.on(event, listener)
    }

    /** Sends event with the arguments; beans go as JSON objects. False when no socket is open. */
    fun emit(event: String, vararg args: Any?): Boolean {
        // True only means a socket object exists; it may still be connecting.
        val current = socket ?: return false
        if (debug()) Log.d(tag, "emit $event ${args.joinToString()}")
        current.emit(event, *args.map { toPayload(it) }.toTypedArray())
        return true
    }

    /**
     * Anything else goes through Gson; text starting with [ becomes a JSONArray and other text a
     * JSONObject. Example: listOf(1, 2) gives [1,2], and a bean gives an object of its fields.
     */
    private fun toPayload(value: Any?): Any? = when (value) {
        // Passed through unchanged; socket.io sends byte arrays as binary.
        null, is String, is Number, is Boolean, is JSONObject, is JSONArray, is ByteArray -> value
        else -> gson.toJson(value).let { text ->
            if (text.startsWith("[")) JSONArray(text) else JSONObject(text)
        }
    }

    override fun logReceived(event: String, args: Array<out Any?>) {
        if (debug()) Log.d(tag, "received $event ${args.joinToString()}")
    }

    /**
     * Only the first argument is read; any later ones are ignored.
     */
    override fun parseData(event: String, args: Array<out Any?>): String =
        args.firstOrNull()?.toString().orEmpty()

    /**
     * Nothing is intercepted by default; subclasses override this to claim replies.
     */
    override fun isIntercepted(event: String, json: String): Boolean = false
}
