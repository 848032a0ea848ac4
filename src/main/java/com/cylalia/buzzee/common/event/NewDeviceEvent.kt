/*
 * Carries a required ToyEventEnum; the NewDevicePage defaults to null and isHasSearchToys to
 * false.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.enums.NewDevicePage

@Keep
data class NewDeviceEvent(val toyEventType: ToyEventEnum,
    val newDevicePage: NewDevicePage? = null,
    val isHasSearchToys: Boolean = false
)
