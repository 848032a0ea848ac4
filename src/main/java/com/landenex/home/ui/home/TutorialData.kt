package com.landenex.home.ui.home

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cylalia.buzzee.wear_data.achievement.Article
import kotlinx.parcelize.Parcelize

/** One tile of the tutorial grid: an article (itemType 6) or the leading "more" tile (itemType 5). */
@Parcelize
data class TutorialData(
    val title: String,
    val cover: String,
    val article: Article,
    val detailUrl: String,
    override val itemType: Int
) : MultiItemEntity, Parcelable
