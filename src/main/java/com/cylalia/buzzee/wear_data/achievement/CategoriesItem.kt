/*
 * Category id and name pair, both nullable, defaulting to empty strings.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesItem(
    var id: String? = "",
    var name: String? = ""
): Parcelable
