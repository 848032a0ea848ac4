package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep

/**
 * 粉丝和受众信息
 */
@Keep
data class FansAudience(
    val accountId: String = "",
    val pf: String = "",
    val showId: String = "",
    val modelName: String = "",
    val fansNum: Int = 0,
    val audienceNum: Int = 0,
)
