package com.cylalia.buzzee.wear_data.toy.bean

import androidx.annotation.Keep

/**
 * A toy's saved strength table, by toy address.
 */
@Keep
data class StrengthBean(
    var address: String = "",
    var strength: List<ToyStrengthBean> = emptyList(),
)
