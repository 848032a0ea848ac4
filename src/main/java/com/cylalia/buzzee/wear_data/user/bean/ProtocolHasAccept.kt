/*
 * Holds an acceptance flag with its type, url and ver; being Parcelable, it can travel in an
 * Intent or Bundle.
 */
package com.cylalia.buzzee.wear_data.user.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProtocolHasAccept(
    var hasAccept: Boolean = false,
    var type: String = "",
    var url: String? = "",
    var ver: Int? = 0
) : Parcelable
