/*
 * Pairs a payload of type T with target and type strings, which default to empty.
 */
package com.cylalia.buzzee.wear_data.web

import com.google.errorprone.annotations.Keep

@Keep
data class WebResponse<T>(
    val target: String = "",
    val type: String = "",
    val content: T
)
