/*
 * A mutable record of an integer code and three nullable strings; @Keep shields it from code
 * shrinking.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep

@Keep
data class ClinkAskGetInfoResponse(
    var code: Int,
    var message: String?,
    var ackId: String?,
    var data: String?
)
