package com.cylalia.buzzee.wear_data.toy.bean

import androidx.annotation.Keep

/**
 * The strength configuration the server returns for the user's toys.
 */
@Keep
data class StrengthItemBean(
    var strengthConfig: Map<String, List<Map<String, Int>>>? = null,
)
