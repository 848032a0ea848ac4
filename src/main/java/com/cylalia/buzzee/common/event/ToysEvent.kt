/*
 * Pairs a toy event type with either a list of toys or a single profile. Every field has a
 * default, so a sender sets only the fields that apply.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

@Keep
data class ToysEvent(
    val toyEventType: ToyEventEnum = ToyEventEnum.UNDEFINE,
    val toys: List<ToyProfile> = emptyList(),
    val toyProfile: ToyProfile? = null
)
