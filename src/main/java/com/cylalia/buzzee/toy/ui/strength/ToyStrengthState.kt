package com.cylalia.buzzee.toy.ui.strength

import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.bean.ToyStrengthBean

/**
 *玩具强度
 */
@Keep
data class ToyStrengthState(
    val strength: MutableMap<String, List<MutableMap<String, Any>>> = mutableMapOf(),
    val toyStrengthBeans: MutableList<ToyStrengthBean> = mutableListOf(),
    val toyProfile: ToyProfile? = null,
    val allStrengthValue: List<Float> = listOf(1f, 1f, 1f, 1f),
)
