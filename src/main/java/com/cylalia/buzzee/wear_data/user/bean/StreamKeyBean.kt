/*
 * Wraps a list of Data entries, defaulting to an empty list rather than null.
 */
package com.cylalia.buzzee.wear_data.user.bean

import androidx.annotation.Keep

@Keep
data class StreamKeyBean(
    var data: List<Data> = ArrayList()
)
