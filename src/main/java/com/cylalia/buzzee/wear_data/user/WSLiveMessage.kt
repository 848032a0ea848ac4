/*
 * Message with all fields defaulted, so it can be built with no arguments.
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

@Keep
data class WSLiveMessage(
    val content: Content = Content(),
    val site: String = "",
    val target: String = "",
    val room: String = "",
    val type: String = ""
)
