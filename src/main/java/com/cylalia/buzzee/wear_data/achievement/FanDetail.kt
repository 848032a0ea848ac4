/*
 * One fan count tied to a time string, defaulting to empty and zero.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FanDetail(
    var time: String = "",
    var num: Int = 0
) : Parcelable
