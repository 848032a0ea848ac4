package com.cylalia.buzzee.wear_data.toy.bean

import androidx.annotation.Keep

/**
 * The server's strength tables of the user's toys: each toy address with its level/value rows.
 */
@Keep
data class ToyStrength(
    var strengthConfig: Map<String, List<Map<String, Int>>>? = null,
    var setting: String? = null,
)
