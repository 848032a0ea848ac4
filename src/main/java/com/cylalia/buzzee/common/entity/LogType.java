/*
 * Room entity for one log record: a number, a description, a creation time in milliseconds, an
 * spid and a user id. Room builds loaded rows through the empty constructor and the setters. New
 * records come from the two-argument constructor, which stamps the current time and spid but
 * leaves userId null until setUserId is called.
 */
package com.cylalia.buzzee.common.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.cylalia.base.room.base.BaseEntity;
import com.cylalia.base.utils.WearUtil;

@Entity()
public class LogType extends BaseEntity {
    private String logNo;//日志编号
    private String content;//描述
    private long timestamp;//日志创建时间 毫秒
    private String spid;
    private String userId;
    public LogType() {
    }

    @Ignore
    public LogType(String logNo, String content) {
        this.logNo = logNo;
        this.content = content;
        this.timestamp = System.currentTimeMillis();
        this.spid = WearUtil.getSpid();
    }

    public String getContent() {
        return content;
    }

    public String getLogNo() {
        return logNo;
    }

    public String getSpid() {
        return spid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLogNo(String logNo) {
        this.logNo = logNo;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
