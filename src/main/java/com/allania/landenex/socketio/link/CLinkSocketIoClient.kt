/*
 * One lazily built client per process keeps the last ClinkSocketBean and opens the socket at the
 * URL and path it names. send emits messages through the base client. clinkSocket is volatile and
 * set only inside this class, so other threads read the latest server but cannot change it.
 */
package com.allania.landenex.socketio.link

import com.cylalia.buzzee.common_bean.IMessage
import com.cylalia.buzzee.socketio.BaseSocketIoClient
import com.cylalia.buzzee.wear_data.user.bean.ClinkSocketBean

/**
 * The control-link socket: connects to the control-link server named in the login and sends the
 * control-link requests (each under its action as the event name).
 */
class CLinkSocketIoClient private constructor() : BaseSocketIoClient(TAG) {

    @Volatile
    var clinkSocket: ClinkSocketBean? = null
        private set

    override fun debug(): Boolean = isDebug

    /** Keeps the server of the control link and connects to it. */
    fun setCLinkSocket(bean: ClinkSocketBean) {
        clinkSocket = bean
        // connect sets clinkSocket again itself, so calling connect directly also keeps the bean.
        connect(bean)
    }

    fun connect(bean: ClinkSocketBean) {
        clinkSocket = bean
        connect(bean.camIoUrl, bean.camIoPath)
    }

    /** Sends the message as JSON under its action; false when no socket is open. */
    fun send(message: IMessage): Boolean = emit(message.action, message)

    companion object {
        const val TAG = "CLinkSocketIoClient"

        @JvmStatic
        var isDebug: Boolean = false

        // instance and getInstance return this same object; the JvmName gives Java callers
        // instance() as well.
        private val holder: CLinkSocketIoClient by lazy { CLinkSocketIoClient() }

        val instance: CLinkSocketIoClient
            @JvmName("instance") get() = holder

        @JvmStatic
        fun getInstance(): CLinkSocketIoClient = holder
    }
}
