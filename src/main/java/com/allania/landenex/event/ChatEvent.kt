/*
 * Bundles a WebCallbackEvent with a ChatMessage; userId and uuid have defaults, so callers may
 * pass only the first two.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.cylalia.buzzee.common.entity.ChatMessage

@Keep
@StabilityInferred(parameters = 0)
data class ChatEvent(
    val event: WebCallbackEvent,
    val chatMessage: ChatMessage,
    val userId: String? = null,
    val uuid: String = ""
)
