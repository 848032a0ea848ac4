/*
 * Holds two boolean flags and an optional message, each defaulting to false or empty.
 */
package com.cylalia.buzzee.wear_data.web

import com.google.errorprone.annotations.Keep

@Keep
data class ModelState(
    val state: Boolean = false,
    val result: Boolean = false,
    val msg: String? = "",
)
