/*
 * Mutable Parcelable holding two strings, each defaulting to empty.
 */
package com.cylalia.buzzee.wear_data.user.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CRMKeyBean(
    var a: String = "",
    var b:String = "",
) : Parcelable
