/*
 * Wraps a nullable count that defaults to zero when not given.
 */
package com.cylalia.buzzee.wear_data.web

import com.google.errorprone.annotations.Keep

@Keep
data class FansNum(
    val count: Int? = 0
)
