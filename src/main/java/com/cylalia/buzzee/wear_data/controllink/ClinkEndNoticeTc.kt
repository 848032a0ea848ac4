/*
 * Holds a link id, an operation type code and an optional reason that defaults to null.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep

@Keep
data class ClinkEndNoticeTc(
    var linkId: String,
    var operateType: Int,
    var reason: String? = null
)
