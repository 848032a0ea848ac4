/*
 * Parcelable achievement record holding the per-milestone target, current total, platform, record
 * type, description and display time. created defaults to the moment the object is constructed.
 */
package com.cylalia.buzzee.wear_data.achievement

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import java.util.Date
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AchievementBean(
    var achvValue: Double = 0.0,//实现每个里程碑需要累计达到的单位值
    var showValue: Double? = 0.0,//单前的累计值
    var created: Long =  Date().time,//获取成就的时间戳
    var pf: String = "",//SDK 平台名称
    var type: String = "",//上传的成就记录类型
    var achieveDesc: String? = "",//激励描述
    var achieveTime: String? = "",//显示时间
): Parcelable
