/*
 * Holds one read-only nullable string switch that defaults to "0" when not supplied.
 */
package com.cylalia.buzzee.wear_data.user.bean

import androidx.annotation.Keep

@Keep
data class UploadDataSwitch(
    val uploadDataSwitch: String? = "0"
)
