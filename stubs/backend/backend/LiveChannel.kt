// Local backend (test support, not part of the app): the live analytics socket.io channel. The app
// emits its live events (payload: {appId, requestId, requestReceipt, content}, content AES-encrypted
// with the appId/appSec that /ws/initialize gave it); the server records each event with its
// decrypted content (the CRM events' viewer name and chat also decrypted with the session's crm
// key pair) and answers MsgRecReceipt {processed, receiveId, serverTime} for it.
package backend

import com.corundumstudio.socketio.AckRequest
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.corundumstudio.socketio.listener.DataListener
import com.corundumstudio.socketio.listener.EventInterceptor
import com.corundumstudio.socketio.transport.NamespaceClient
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Shared socket.io server setup of both channels. */
internal abstract class SocketChannel(protected val b: LocalBackend, private val name: String) {
    private var server: SocketIOServer? = null
    lateinit var url: String
        private set

    /** Event names the app may emit on this channel. */
    abstract val events: List<String>

    abstract fun onEvent(client: SocketIOClient, event: String, args: List<Any?>, ack: AckRequest?)

    fun start(host: String, port: Int) {
        val config = Configuration().apply {
            hostname = host
            this.port = port
            context = LocalBackend.SOCKET_PATH
            isRandomSession = true
            // a poll the server holds while the client upgrades to websocket returns with the next ping:
            // pinged each second, the app's events never wait the default 25 s behind it
            pingInterval = 1000
        }
        val srv = SocketIOServer(config)
        // one listener per event so the decoder knows it; the interceptor sees every argument
        events.forEach { e -> srv.addEventListener(e, Any::class.java, DataListener<Any> { _, _, _ -> }) }
        srv.addEventInterceptor(EventInterceptor { client: NamespaceClient, event: String, args: List<Any?>, ack: AckRequest ->
            onEvent(client, event, args, ack)
        })
        srv.start()
        server = srv
        url = "http://$host:$port"
    }

    fun stop() {
        server?.stop()
    }

    fun clients(): Int = server?.allClients?.size ?: 0

    fun sendToAll(event: String, payload: Any?) {
        server?.allClients?.forEach { it.sendEvent(event, payload) }
    }

    protected fun record(event: String, args: List<Any?>, accountId: String?, content: JsonObject?) {
        b.state.socketRecords.add(SocketRecord(name, event, args, accountId, content))
    }

    /** An argument as JSON (the app may send objects or JSON text). */
    protected fun asJson(arg: Any?): JsonElement? = when (arg) {
        null -> null
        is String -> runCatching { JsonParser.parseString(arg) }.getOrNull()
        else -> runCatching { gson.toJsonTree(arg) }.getOrNull()
    }
}

internal class LiveChannel(b: LocalBackend) : SocketChannel(b, "live") {
    override val events = listOf(
        "broadcasting_start", "model_properties", "device_properties", "widget_loaded", "ping_log",
        "toy_properties", "tip_receive", "customer_log", "viewers_number", "get_server_time_ts",
        "crm_viewer_chat_message", "crm_viewer_tip_message", "cam_model_fans_audience_num",
    )

    override fun onEvent(client: SocketIOClient, event: String, args: List<Any?>, ack: AckRequest?) {
        val track = args.firstNotNullOfOrNull { asJson(it) as? JsonObject }
        val appId = track?.get("appId")?.takeIf { it.isJsonPrimitive }?.asString
        val handshake = client.handshakeData
        val key = appId?.let { b.state.liveKeys[it] }
            ?: handshake.getSingleUrlParam("ntoken")?.let { b.state.liveKeys["ntoken:$it"] }
        val accountId = key?.second
            ?: (handshake.getSingleUrlParam("gtoken") ?: handshake.httpHeaders.get("gtoken"))?.let { b.state.sessions[it]?.account?.accountId }
        val content = track?.get("content")?.takeIf { it.isJsonPrimitive }?.asString?.let { text ->
            val clear = if (key != null && appId != null) Crypto.aesDecrypt(text, appId, key.first) else null
            (clear ?: text).let { runCatching { JsonParser.parseString(it) }.getOrNull() as? JsonObject }
        } ?: track?.get("content") as? JsonObject
        // the CRM events' viewer name and chat are encrypted again with the crm key pair the sign-in gave
        if (event.startsWith("crm_viewer_")) listOf("viewerName", "chatContent").forEach { field ->
            val text = content?.get(field)?.takeIf { it.isJsonPrimitive }?.asString ?: return@forEach
            b.state.sessions.values.filter { it.account.accountId == accountId }
                .firstNotNullOfOrNull { Crypto.aesDecrypt(text, it.crmA, it.crmB) }?.let { content.addProperty(field, it) }
        }
        record(event, args, accountId, content)
        val requestId = track?.get("requestId")?.takeIf { it.isJsonPrimitive }?.asString
            ?: args.getOrNull(1)?.toString() ?: ""
        val receipt = linkedMapOf("processed" to true, "receiveId" to requestId, "serverTime" to System.currentTimeMillis())
        client.sendEvent("MsgRecReceipt", receipt)
        if (ack != null && ack.isAckRequested) ack.sendAckData(receipt)
    }
}
