/*
 * Holds one stream_key string, which starts empty unless given.
 */
package com.cylalia.buzzee.wear_data.user.bean

import androidx.annotation.Keep

@Keep
data class Data(
    var stream_key: String = ""
)
