/*
 * Mirrors the fans bean's platform and model fields, holding a non-null TipDetail list instead.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlatformTipsBean(
    var pf: String = "",
    var modelName: String? = "",
    var tipsList: List<TipDetail> = emptyList()
) : Parcelable
