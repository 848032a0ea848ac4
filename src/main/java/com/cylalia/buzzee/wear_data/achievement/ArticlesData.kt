/*
 * Holds one page of articles with its page and size counts.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticlesData(
    var currentPage: Int = 1,
    var resultList: List<Article>? = listOf(),
    var totalPage: Int =1,
    var totalSize: Int = 1
) : Parcelable
