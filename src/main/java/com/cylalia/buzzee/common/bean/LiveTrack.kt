/*
 * Holds one tracking message: an app id, its content, a receipt flag that defaults to true, and a
 * request id that defaultRequestId() supplies when none is given.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.common.ktx.defaultRequestId

@Keep
data class LiveTrack(
    val appId: String = "",
    val requestId: String = defaultRequestId(),
    val requestReceipt: Boolean = true,
    val content: String = "",
)
