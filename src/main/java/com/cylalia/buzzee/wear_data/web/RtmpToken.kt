/*
 * Mutable holder of four nullable strings, each defaulting to empty, so callers can reassign them.
 */
package com.cylalia.buzzee.wear_data.web

import androidx.annotation.Keep

@Keep
data class RtmpToken(
    var obsUrl: String? = "",
    var obsToken: String? = "",
    var name: String? = "",
    var msg: String? = "",
)
