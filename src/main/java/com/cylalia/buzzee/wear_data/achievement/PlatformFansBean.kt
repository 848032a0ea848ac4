/*
 * Groups time-stamped fan counts under a platform code and nullable model name; fansData is
 * non-null.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlatformFansBean(
    var pf: String = "",
    var modelName: String? = "",
    var fansData: List<FanDetail> = emptyList()
) : Parcelable
