/*
 * Immutable search state holding an optional selected profile, found and connected toy lists, a
 * timestamp and a view type.
 */
package com.cylalia.buzzee.toy.ui.toysearch

import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/**
 * dateTime reads the clock at construction, but copy() keeps the old value unless given.
 */
@Keep
data class ToySearchState(
    val toyProfile: ToyProfile? = null,
    val toys: List<ToyProfile> = emptyList(),
    val dateTime: Long = currentTimeMillis(),
    val connectToys: List<ToyProfile> = emptyList(),
    val viewType: ViewType = ViewType.NewSearchDevice
)
