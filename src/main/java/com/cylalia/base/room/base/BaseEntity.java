/*
 * Base for Room entities: a non-null string primary key stored in column id, plus creation and
 * update dates. Reading the creation date or setting the id fills a missing creation date with the
 * current time.
 */
package com.cylalia.base.room.base;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * @explain 数据库Bean基类
 */
public abstract class BaseEntity implements Serializable {

    /**
     * The Java field is roomId, but the SQL column is id, which BaseDao's id queries rely on.
     */
    @ColumnInfo(name = "id")//表字段名称
    @PrimaryKey()//主键
    @NonNull
    private String roomId;
    /**
     * 创建时间
     */
    private Date created;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 获得创建时间
     */
    public Date getCreated() {
        if (created == null) {
            setCreated(new Date());
        }
        return created;
    }


    /**
     * 获得的id
     */
    public String getRealId() {
        // Returns the same value as getRoomId; BaseDao's id checks go through this one.
        return roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * 设置id
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
        if (created == null) {
            setCreated(new Date());
        }
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }
}
