package com.cylalia.buzzee.common.db.room.dao;

import androidx.room.Dao;

import com.cylalia.base.room.base.BaseDao;
import com.cylalia.buzzee.common.entity.LogType;

/**
 * @类描述 日志类型的操作
 */
@Dao
public abstract class LogTypeDao extends BaseDao<LogType> {
}
