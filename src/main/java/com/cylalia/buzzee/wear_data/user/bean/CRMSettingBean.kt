package com.cylalia.buzzee.wear_data.user.bean

import com.google.errorprone.annotations.Keep

/**
 * 用户配置信息
 */
@Keep
data class CRMSettingBean(
    var accountId: String = "", //唯一账号
    var autoEnabled: Boolean? = false, //自动配置
    var chatEnable: Boolean? = false, //聊天
    var created: String? = "",
    var email: String? = "",
    var id: String? = "",
    var teleprompterEnabled: Any? = null, //提词器功能
    var updated: String? = "",
    var viewerEnable: Boolean? = false, //观看者模式
)
