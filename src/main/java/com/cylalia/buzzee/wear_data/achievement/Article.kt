/*
 * Carries one article's fields as a Parcelable whose parceling @Parcelize generates; every field
 * defaults to empty except rank, which defaults to null.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Article(
    var categories: List<String>? = emptyList(),
    var categoriesItem: List<CategoriesItem>? = emptyList(),
    var content: String? = "",
    var coverImage: String? = "",
    var createTime: String? = "",
    var id: String? = "",
    var imgAlt: String? = "",
    var queryAlias: String? = "",
    var rank: String? = null,
    var summary: String = "",
    var title: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
