/*
 * Keeps a single process-wide client, built on the first getInstance(). Each incoming message
 * passes isIntercepted before the listeners see it. A message that mentions a waiting packet's
 * session id is queued on that packet's responses and hidden from the listeners.
 */
package com.cylalia.buzzee.socketio

import com.cylalia.buzzee.socketio.msg.PacketSocketIo
import com.cylalia.buzzee.wear_data.user.bean.UpdateSocketIoUrlResBean
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The live-stream socket (BI events of a broadcast). Requests that wait for a reply sit in
 * pendingPackets; a reply naming a waiting packet's id goes to that packet instead of the
 * listeners.
 */
class SocketIoClient private constructor() : BaseSocketIoClient("SocketIoClient") {

    /**
     * Reads the static flag on each call, so changing isDebug takes effect at once.
     */
    override fun debug(): Boolean = isDebug

    /** Connects to the socket server the live session was given. */
    fun connect(bean: UpdateSocketIoUrlResBean?) {
        bean ?: return
        connect(bean.getsUrl(), bean.getsPath())
    }

    /** Whether the socket is connected; the track and namespace only name the request. */
    fun ensureConnected(liveTrack: Any?, namespace: String?): Boolean = isConnected

    override fun isIntercepted(event: String, json: String): Boolean {
        // Scans pending packets in queue order and takes the first whose non-empty sessionId
        // appears anywhere in the raw JSON text; a packet with no id is never matched.
        val packet = pendingPackets.firstOrNull { !it.sessionId.isNullOrEmpty() && json.contains(it.sessionId) }
            ?: return false
        // Queues the reply for whoever waits on the packet to read.
        packet.responses.offer(json)
        return true
    }

    companion object {
        @JvmStatic
        var isDebug: Boolean = false

        @JvmField
        val pendingPackets = ConcurrentLinkedQueue<PacketSocketIo>()

        /**
         * Kotlin's default lazy is synchronized, so only one instance is made even when threads
         * race.
         */
        private val holder: SocketIoClient by lazy { SocketIoClient() }

        @JvmStatic
        fun getInstance(): SocketIoClient = holder
    }
}
