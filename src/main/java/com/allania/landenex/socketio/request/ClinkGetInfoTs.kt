/*
 * Socket message that asks for one link's info, sent under a fixed action with an ack id generated
 * per instance.
 */
package com.allania.landenex.socketio.request

import com.cylalia.buzzee.common.ktx.generateAckId
import com.cylalia.buzzee.common_bean.IMessage

data class ClinkGetInfoTs(
    val linkId: String,
    val ackId: String = generateAckId(),
) : IMessage {
    override val action: String
        get() = "clink_get_info_ts"
}
