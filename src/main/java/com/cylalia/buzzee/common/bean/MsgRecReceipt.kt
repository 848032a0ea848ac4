package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep

/**
 * 收到消息后回显服务器的消息回执
 */
@Keep
data class MsgRecReceipt(var processed: Boolean = false, var receiveId: String = "", var serverTime: Long = 0)
