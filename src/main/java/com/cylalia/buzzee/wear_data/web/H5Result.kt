/*
 * Serializable success flag with an optional message; both default to false and an empty string.
 */
package com.cylalia.buzzee.wear_data.web

import com.google.errorprone.annotations.Keep

@Keep
@kotlinx.serialization.Serializable
data class H5Result(
    val result: Boolean = false,
    val msg: String? = "",
)
