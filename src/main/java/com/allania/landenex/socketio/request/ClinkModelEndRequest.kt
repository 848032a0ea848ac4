/*
 * Socket message that ends a model link with an optional reason, plus a fixed action and a
 * generated ack id.
 */
package com.allania.landenex.socketio.request

import com.cylalia.buzzee.common.ktx.generateAckId
import com.cylalia.buzzee.common_bean.IMessage

data class ClinkModelEndRequest(
    val linkId: String,
    val reason: String? = null,
    val ackId: String = generateAckId(),
) : IMessage {
    override val action: String
        get() = "clink_model_end_ts"
}
