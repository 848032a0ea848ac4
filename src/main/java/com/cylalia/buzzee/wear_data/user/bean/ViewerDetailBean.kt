/*
 * Carries one viewer's profile, tip totals, notes and latest chat as a read-only data class whose
 * equality and copies cover every field.
 */
package com.cylalia.buzzee.wear_data.user.bean

import java.util.Date

/**
 * Each field has a default, so it builds with no arguments, and the three timestamps each take the
 * current epoch milliseconds at construction.
 */
data class ViewerDetailBean(
    val totalTips: Int = 0,
    val customerLevel: String = "",
    val email: String = "",
    val frequency: Int = 0,
    val id: String = "",
    val instagram: String = "",
    val label: String = "",
    val last30DayTipTotal: String = "",
    val last7DayTipTotal: String = "",
    val lastShowTips: Int = 0,
    val lastVisit: Any? = null,
    val latestChat: String = "",
    val model: String = "",
    val modelNick: String = "",
    val name: String = "",
    val nickName: String = "",
    val noteContent: String = "",
    val noteNum: Int = 0,
    val pf: String = "",
    val role: String = "",
    val source: String = "",
    val twitter: String = "",
    val updated: Long = Date().time,
    val created: Long = Date().time,
    val latestChatTime: Long = Date().time,
)
