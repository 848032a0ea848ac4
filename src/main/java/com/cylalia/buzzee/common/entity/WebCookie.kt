package com.cylalia.buzzee.common.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

//entity: 实体类
@Keep
@Entity(tableName = "cookies") //表名
data class WebCookie(
    val creation_utc: Int = 0,
    @PrimaryKey
    val host_key: String = "",
    val name: String = "",
    val value: String = "",
    val path: String = "",
    val expires_utc: Int = 0,
    val is_secure: Int = 0,
    val is_httponly: Int = 0,
    val last_access_utc: Int = 0,
    val has_expires: Int = 0,
    val is_persistent: Int = 0,
    val priority: Int = 0,
    val encrypted_value: String? = "",
    val samesite: String = "",
    val source_scheme: String = "",
) {


}
