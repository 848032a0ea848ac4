package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelable实现类：支持多布局类型
 */
@Parcelize
@Keep
data class AchievementData(
    var achieveDesc : String? = "",
    var achvValue : Double = 0.0,
    var type : String = "", //成就类型
    var pf : String = "",
    var created : Long = Date().time, //创建时间
    var achieveTime : String? = "", //成就完成时间
    var isAchieve: Boolean? = false, //是否已完成
    var achieveShow : Int = 0,
    override var itemType: Int // 布局类型
) : MultiItemEntity, Parcelable
