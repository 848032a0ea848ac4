/*
 * Wraps a single mutable user count that defaults to zero when not set.
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

@Keep
data class LiveUserCount (
    var userCount: Int= 0
)
