/*
 * Holds one message or event record as a flat set of mutable fields, each with a default, so an
 * instance can be built with no arguments and filled in afterwards. Some values appear under both
 * camelCase and snake_case names, such as fromUserName and from_username; these are separate
 * properties and nothing here keeps them in step.
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

/**
 * Keep tells code shrinking to retain this class and its members with their names as written. As a
 * data class, equals, hashCode and copy cover every field listed, including the untyped msgContent
 * and params.
 */
@Keep
data class Content(
    var createdAt: String = "",
    var gender: String = "",
    var isModel: Boolean = false,
    var msg: String = "",
    var user: String = "",
    var hasTokens: Boolean? = false,
    var msgContent: Any? = null,
    var params: Any? = null,
    var fromUserName: String = "",
    var toUserName: String = "",
    var from_username: String = "",
    var to_username: String = "",
    var amount: Int = 0,
    var userCount: Int = 0, // model 的觀眾
    var isAnchor: Boolean = false,
    var toUser: String = "", // 想 pv 的對象
    var group_title: String = "",
    var id: String = "",
    var cacheId: String = "", // 快取訊息用(非泛用)
    var lg: String = "",
    var group_id: String = "",
    var ts: String? = "",
    var tid: String? = "",
    var pub_ts: String? = "",
    var goalList: List<TokenGoal.Goal>? = emptyList(),
    var urls: String? = "",
    var username: String? = "",
    var userbalance: String? = "",
    var userAmountRewardToal: String? = "",
    var dec: String? = "",
    var type: String? = "",
    var revokePrivate: Boolean? = false,
    var lastTime: Int? = 0,
    var nameColor : String? = null,
    var grade: String? = null,
    var userName: String? = null,
    var messageId: String? = null,
    var msgData: String? = null,
    var list: MutableList<Audience>? = null,
    var ctc: Int? = null,
    var dataURL: String? = null,
    var content: String? = null
)
