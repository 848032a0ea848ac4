// Local backend (test support, not part of the app): the control-link socket.io channel. The app
// sends clink_get_info_ts, clink_model_toy_update_ts and clink_model_end_ts; the server answers
// from the account's link and records them. The remote controller's side (open, control, end,
// emoji, control time) is driven by a test through LocalBackend, which sends the clink_*_tc events.
package backend

import com.corundumstudio.socketio.AckRequest
import com.corundumstudio.socketio.SocketIOClient
import com.google.gson.JsonObject

internal class ClinkChannel(b: LocalBackend) : SocketChannel(b, "clink") {
    override val events = listOf("clink_get_info_ts", "clink_model_toy_update_ts", "clink_model_end_ts", "clink_update_control_time_ts")

    private fun link(id: String?): ControlLink? = id?.let { b.state.links[it] }

    override fun onEvent(client: SocketIOClient, event: String, args: List<Any?>, ack: AckRequest?) {
        val body = args.firstNotNullOfOrNull { asJson(it) as? JsonObject }
        fun str(n: String) = body?.get(n)?.takeIf { it.isJsonPrimitive }?.asString
        val link = link(str("linkId"))
        record(event, args, link?.accountId, body)
        val ackId = str("ackId") ?: ""
        when (event) {
            "clink_get_info_ts" -> {
                val answer = if (link != null) {
                    linkedMapOf("code" to 0, "message" to "success", "ackId" to ackId, "data" to gson.toJson(info(link)))
                } else {
                    linkedMapOf("code" to Codes.NO_LINK.toInt(), "message" to "No such control link", "ackId" to ackId, "data" to null)
                }
                client.sendEvent("clink_ask_get_info_tc", answer)
            }
            "clink_model_toy_update_ts" -> {
                if (link != null) str("toyJson")?.let { link.toyJson = it }
                client.sendEvent("clink_ask_model_toy_update_tc",
                    linkedMapOf("askId" to ackId, "code" to if (link != null) 0 else Codes.NO_LINK.toInt(), "message" to if (link != null) "success" else "No such control link"))
            }
            "clink_model_end_ts" -> {
                if (link != null) end(link, 1, str("reason"))
            }
        }
        if (ack != null && ack.isAckRequested) ack.sendAckData(linkedMapOf("code" to 0, "ackId" to ackId))
    }

    private fun info(l: ControlLink) = linkedMapOf(
        "id" to l.id, "shortUrl" to b.baseUrl + "/c/" + l.code, "time" to l.time, "toyJson" to l.toyJson,
        "excessTime" to l.excessTime, "status" to l.status, "enableEmoji" to l.enableEmoji,
        "broadcastRoom" to l.broadcastRoom, "broadcastPageUrl" to l.broadcastPageUrl,
    )

    private fun refresh(l: ControlLink, operateType: Int) {
        sendToAll("clink_refresh_info_tc", linkedMapOf(
            "id" to l.id, "shortUrl" to b.baseUrl + "/c/" + l.code, "time" to l.time, "toyJson" to l.toyJson,
            "excessTime" to l.excessTime, "status" to l.status, "operateType" to operateType,
        ))
    }

    /** The viewer opened the link. */
    fun open(l: ControlLink) {
        check(l.status != 3) { "link ended" }
        if (l.status == 0) l.status = 1
        refresh(l, 1)
    }

    /** The viewer controls the toys: the first command starts control. */
    fun control(l: ControlLink, toyCommandJson: String) {
        check(l.status != 3) { "link ended" }
        if (l.status != 2) {
            l.status = 2
            refresh(l, 2)
        }
        sendToAll("clink_toy_command_tc", linkedMapOf("linkId" to l.id, "toyCommandJson" to toyCommandJson))
    }

    fun end(l: ControlLink, operateType: Int, reason: String?) {
        l.status = 3
        sendToAll("clink_end_notice_tc", linkedMapOf("linkId" to l.id, "operateType" to operateType, "reason" to reason))
    }
}
