package com.cylalia.buzzee.wear_data.toy.bean

import androidx.annotation.Keep

/**
 * The server's on/off switches for toy features.
 */
@Keep
data class ToySwitchConfig(
    var config: Map<String, Boolean>? = null,
)
