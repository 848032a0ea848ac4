/*
 * Holds one platform's connection settings and login state as a single record that Room stores in
 * the PlatformInfo table and that can be passed in a Parcel. Fields marked @Ignore get no table
 * column, so they come back at their defaults after a database round trip but are kept in a
 * Parcel.
 */
package com.cylalia.buzzee.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.cylalia.buzzee.common.bean.RuleData
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so an instance can be built empty and filled field by field;
 * created and updateAt take the current time at construction.
 */
@Entity(tableName = "PlatformInfo")
@Parcelize
data class PlatformInfo(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = "",
    var platformName: String = "",
    @Ignore
    var platformKeyword: String = "", //用于展示的平台名字
    var vestDomainName: String = "",
    @Ignore
    var searchKeyword: String = "",   //搜索用的关键字
    @Ignore
    var localLogo: Int = 0, // 例如：R.drawable.local_logo
    var platform: Int = 0,
    var website: String = "",
    var loginPage: String = "",
    @Ignore
    var websites: String = "",  //多个地址
    @Ignore
    var loginPages: String = "",   //多个地址
    var rtmpToken: String = "",
    var obsUrl: String = "",
    var obsToken: String = "",
    var account: String = "",
    var isLogin: Boolean = false,
    var isSelected: Boolean = false,
    var userEmail: String = "",//用户账号
    var platformStatus: Int = 1,
    var urlCookie: String = "",
    var platformRules: RuleData? = null,
    var logCount: Int = 0,
    var liveShowId: String = "",
    var liveCoin: Int = 0,        //直播币
    var liveServerTime: Long = 0L,
    var created: Date = Date(),
    var updateAt: Date = Date(),
    @Ignore
    var platformHost: String = "",
) : Parcelable, Serializable
