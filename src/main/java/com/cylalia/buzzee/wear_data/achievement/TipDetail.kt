package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * One point of the tip (income) trend, as FanDetail is one point of the fans growth: the time
 * and the tips counted then.
 */
@Keep
@Parcelize
data class TipDetail(
    var time: String = "",
    var num: Int = 0
) : Parcelable
