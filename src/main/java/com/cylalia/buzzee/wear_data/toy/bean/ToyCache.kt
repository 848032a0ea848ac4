/*
 * Serializable toy record with Room column annotations and the id as primary key. The properties
 * are open with defaults, and both timestamps are set at construction.
 */
package com.cylalia.buzzee.wear_data.toy.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Keep
open class ToyCache : Serializable {
    @ColumnInfo(name = "id")
    @PrimaryKey
    open var id = ""
    open var address = ""
    open var name = ""
    open var deviceName = ""
    /**
     * -1 until a real version is assigned.
     */
    open var version = -1
    open var symbol = ""
    open var fullName = ""
    open var showName = ""
    open var generation = ""
    open var deviceType = ""
    open var email = ""
    open var uuid = ""
    /**
     * Defaults to 1 for a new record.
     */
    open var deleteFlag = 1
    open var createdAt = Date() // 创建时间
    open var updateAt = Date() // 更新时间
}
