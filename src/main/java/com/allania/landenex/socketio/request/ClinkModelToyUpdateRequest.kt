/*
 * Socket message that sends a link's toy data as a JSON string, with a fixed action and a
 * generated ack id.
 */
package com.allania.landenex.socketio.request

import com.cylalia.buzzee.common.ktx.generateAckId
import com.cylalia.buzzee.common_bean.IMessage

data class ClinkModelToyUpdateRequest(
    val linkId: String,
    val toyJson: String,
    val ackId: String = generateAckId(),
) : IMessage {
    override val action: String
        get() = "clink_model_toy_update_ts"
}
