/*
 * Event pairing a WebEvent with a ChatMessage; @Keep preserves it under shrinking.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import com.cylalia.buzzee.common.entity.ChatMessage

@Keep
data class ReceiveMessagesEvent(val event: WebEvent, val data: ChatMessage)
