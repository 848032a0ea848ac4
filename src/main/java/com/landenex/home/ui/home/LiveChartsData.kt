/*
 * A parcelable list row holding a named fans-growth series and an income-trend series. The
 * multi-item adapter reads itemType as the row's view type.
 */
package com.landenex.home.ui.home

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.wear_data.achievement.FanDetail
import com.cylalia.buzzee.wear_data.achievement.TipDetail

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveChartsData(
    val name: String,
    val fansGrowth: List<FanDetail>,
    val incomeTrend: List<TipDetail>,
    override val itemType: Int
) : MultiItemEntity, Parcelable
