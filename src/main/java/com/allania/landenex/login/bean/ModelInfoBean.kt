/*
 * Mutable holder of eleven string fields, each defaulting to empty, so any may be left unset.
 */
package com.allania.landenex.login.bean

import androidx.annotation.Keep

@Keep
data class ModelInfoBean(
    var id: String = "",
    var created: String = "",
    var updated: String = "",
    var avatar: String = "",
    var nickName: String = "",
    var profileMsg: String = "",
    var avatarToB: String = "",
    var nicknameToB: String = "",
    var signature: String = "",
    var nickNameDec: String = "",
    var role: String = "",
)
