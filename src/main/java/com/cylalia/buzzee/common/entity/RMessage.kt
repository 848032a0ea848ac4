package com.cylalia.buzzee.common.entity

import androidx.room.Entity

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class RMessage(
    val id: Long?,  // ID
    val liveShowId: String,  // 房间ID
     val from_userName: String,  // 用户名
     val level: Int,  // 用户等级
     val createdAt: String,  // 创建时间
     val tid: String,  // 消息ID
     val ts: String,  // 消息时间戳
     val pub_ts: String,  // 发布时间戳
     val gender: String,  // 性别
     val msg: String,  // 消息内容
     val amount: Int,
     val created: String,
     val room: String,
     val target: String,
     val site: String,  // 分区
     val type: String,  // 类型
)
