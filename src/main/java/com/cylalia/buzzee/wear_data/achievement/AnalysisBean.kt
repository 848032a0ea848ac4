/*
 * Groups three nullable lists, each empty by default, into a Parcelable whose writing and reading
 * @Parcelize generates.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AnalysisBean(
    var tips: List<PlatformTipsBean>? = emptyList(),
    var fans: List<PlatformFansBean>? = emptyList(),
    var tip: List<TipDetail>? = emptyList()
) : Parcelable {
    /**
     * Zero declares no file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
