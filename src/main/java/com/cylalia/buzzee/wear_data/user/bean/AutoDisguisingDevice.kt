/*
 * Mutable Parcelable pair of state and app type, defaulting to zero and empty.
 */
package com.cylalia.buzzee.wear_data.user.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AutoDisguisingDevice(
    var state: Int = 0,
    var appType: String = "",
) : Parcelable
