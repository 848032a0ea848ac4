/*
 * Room entity holding one account's live-stream statistics: totals, single-session records and
 * current values, all defaulting to zero or empty strings.
 */
package com.cylalia.buzzee.common.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.cylalia.buzzee.common.ktx.generateId
import java.io.Serializable

/**
 * The table name is set explicitly, and id is the primary key, defaulting to a value from
 * generateId().
 */
@Entity(tableName = "Achievement")
data class Achievement(
    @PrimaryKey
    var id: String = generateId(),//id

    var account: String = "",//账号
    var email: String = "",//邮箱

    var liveShowId: String = "",//直播间id
    var site: String = "", //站点名称

    var totalLiveDuration: Int = 0,//累计直播时间
    var singleLiveIncomeRecord: Int = 0, //单次直播收益记录
    var gainFansSingleLiveRecord: Int = 0,//单次直播获取粉丝记录
    var singleLiveDuration: Int = 0, //单次直播时长
    var singleLiveIncome: Int = 0, //单次直播收益
    var gainFansSingleLive: Int = 0, //单次直播获取粉丝
    var totalRevenue: Double = 0.0,//    累计收益
    var totalFans: Int = 0, //累计粉丝
    var createdAt: String = "",//创建时间
    var updateAt: String = "",//最后更新时间
    var currentIncome: Int = 0,
    var currentDuration: Int = 0,
    var currentFans: Int = 0
): Serializable {
    @Ignore
    constructor(): this(id = generateId())
}
