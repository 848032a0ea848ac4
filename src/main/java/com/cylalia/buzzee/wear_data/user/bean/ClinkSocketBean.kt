/*
 * Parcelable holder for camIoPath and camIoUrl; only camIoPath can be reassigned after
 * construction.
 */
package com.cylalia.buzzee.wear_data.user.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ClinkSocketBean(
    var camIoPath: String = "",
    val camIoUrl: String = ""
) : Parcelable
