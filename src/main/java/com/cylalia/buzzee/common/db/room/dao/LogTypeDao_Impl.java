/*
 * Stores and reads LogType records in the `LogType` SQLite table through Room. The constructor
 * builds three statement adapters that bind a LogType's fields to SQL parameters: one for
 * insert-or-replace, one for delete by `id` and one for update by `id`. Each bean method runs one
 * adapter inside its own transaction. The query methods run a caller-supplied SupportSQLiteQuery
 * and turn the result rows into LogType objects with the shared cursor converter. The `id` column
 * is always paired with getRoomId/setRoomId, and Date fields go through DateConverter.
 */
package com.cylalia.buzzee.common.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylalia.buzzee.common.db.room.converters.DateConverter;
import com.cylalia.buzzee.common.entity.LogType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Concrete LogTypeDao that holds only the database handle and the three adapters fixed at
 * construction, so one instance can serve every call.
 */
@SuppressWarnings("unchecked")
public final class LogTypeDao_Impl extends LogTypeDao {
  /**
   * Shared by all adapters and methods; every public method first calls
   * assertNotSuspendingTransaction, which makes Room fail fast when a blocking call is made from
   * inside a suspending (coroutine) transaction.
   */
  private final RoomDatabase __db;

  /**
   * Because of INSERT OR REPLACE, an insert that hits a uniqueness or primary-key conflict
   * replaces the existing row instead of throwing.
   */
  private final EntityInsertionAdapter<LogType> __insertionAdapterOfLogType;

  private final EntityDeletionOrUpdateAdapter<LogType> __deletionAdapterOfLogType;

  /**
   * Because of UPDATE OR ABORT, a constraint violation aborts the statement, and the enclosing
   * transaction is then rolled back.
   */
  private final EntityDeletionOrUpdateAdapter<LogType> __updateAdapterOfLogType;

  public LogTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogType = new EntityInsertionAdapter<LogType>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indices 1 to 8 used in bind below, so adding
        // or reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `LogType` (`logNo`,`content`,`timestamp`,`userId`,`spid`,`id`,`created`,`updateAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogType value) {
        // Each nullable String field is bound as SQL NULL when it is null; the other branch binds
        // the text itself.
        if (value.getLogNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLogNo());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        // The timestamp is a primitive long, so it has no null branch and is always bound as a
        // number.
        stmt.bindLong(3, value.getTimestamp());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getSpid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpid());
        }
        // The entity's getRoomId value fills the `id` column.
        if (value.getRoomId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoomId());
        }
        final Long _tmp;
        // The created Date becomes a Long through DateConverter; when that Long is null, NULL is
        // stored instead.
        _tmp = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfLogType = new EntityDeletionOrUpdateAdapter<LogType>(__db) {
      @Override
      public String createQuery() {
        // Deletes by `id` alone; the other fields of the passed entity play no part in the match.
        return "DELETE FROM `LogType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogType value) {
        // When getRoomId is null the statement becomes `id` = NULL, which in SQL matches no row,
        // so nothing is deleted.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
    this.__updateAdapterOfLogType = new EntityDeletionOrUpdateAdapter<LogType>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight for the SET list, followed by one for the WHERE key.
        return "UPDATE OR ABORT `LogType` SET `logNo` = ?,`content` = ?,`timestamp` = ?,`userId` = ?,`spid` = ?,`id` = ?,`created` = ?,`updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogType value) {
        if (value.getLogNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLogNo());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getTimestamp());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getSpid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpid());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoomId());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // Parameter 9 binds getRoomId again to find the row. Parameter 6 writes that same value
        // back, so the id of the updated row stays the same.
        if (value.getRoomId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoomId());
        }
      }
    };
  }

  /**
   * Builds one LogType from the cursor's current row. Each column index is looked up by name, and
   * -1 means the query did not select that column. In that case the setter is skipped and the
   * field keeps whatever `new LogType()` gave it. For example, `SELECT logNo FROM LogType` fills
   * only logNo.
   */
  private LogType __entityCursorConverter_comWearBuzzeeCommonEntityLogType(final Cursor cursor) {
    final int _cursorIndexOfLogNo = CursorUtil.getColumnIndex(cursor, "logNo");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfSpid = CursorUtil.getColumnIndex(cursor, "spid");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndex(cursor, "updateAt");
    final LogType _item;
    _item = new LogType();
    final String _tmpLogNo;
    if (_cursorIndexOfLogNo != -1) {
      if (cursor.isNull(_cursorIndexOfLogNo)) {
        _tmpLogNo = null;
      } else {
        _tmpLogNo = cursor.getString(_cursorIndexOfLogNo);
      }
      _item.setLogNo(_tmpLogNo);
    }
    final String _tmpContent;
    if (_cursorIndexOfContent != -1) {
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
      _item.setContent(_tmpContent);
    }
    final long _tmpTimestamp;
    if (_cursorIndexOfTimestamp != -1) {
      // Unlike the String columns, timestamp has no isNull check and is read straight as a long.
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
      _item.setTimestamp(_tmpTimestamp);
    }
    final String _tmpUserId;
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
      _item.setUserId(_tmpUserId);
    }
    final String _tmpSpid;
    if (_cursorIndexOfSpid != -1) {
      if (cursor.isNull(_cursorIndexOfSpid)) {
        _tmpSpid = null;
      } else {
        _tmpSpid = cursor.getString(_cursorIndexOfSpid);
      }
      _item.setSpid(_tmpSpid);
    }
    final String _tmpRoomId;
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpRoomId = null;
      } else {
        _tmpRoomId = cursor.getString(_cursorIndexOfId);
      }
      _item.setRoomId(_tmpRoomId);
    }
    final Date _tmpCreated;
    final Long _tmp;
    if (_cursorIndexOfCreated != -1) {
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfCreated);
      }
      // A NULL column passes null into DateConverter.fromTimestamp rather than skipping the
      // setter.
      _tmpCreated = DateConverter.fromTimestamp(_tmp);
      _item.setCreated(_tmpCreated);
    }
    final Date _tmpUpdateAt;
    final Long _tmp_1;
    if (_cursorIndexOfUpdateAt != -1) {
      if (cursor.isNull(_cursorIndexOfUpdateAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfUpdateAt);
      }
      _tmpUpdateAt = DateConverter.fromTimestamp(_tmp_1);
      _item.setUpdateAt(_tmpUpdateAt);
    }
    return _item;
  }

  /**
   * This DAO's queries need no extra type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int doDeleteAll(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _result;
      if (cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public int doDeleteByParams(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _result;
      if (cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<LogType> doFindAll(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      // The list is presized from getCount; an empty result gives an empty list, never null.
      final List<LogType> _result = new ArrayList<LogType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LogType _item;
        // The converter resolves column indices again for each row, so whatever columns the query
        // projects are mapped by name.
        _item = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<LogType> doQueryByLimit(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<LogType> _result = new ArrayList<LogType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LogType _item;
        _item = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<LogType> doQueryByOrder(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<LogType> _result = new ArrayList<LogType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LogType _item;
        _item = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<LogType> updateAll(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<LogType> _result = new ArrayList<LogType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LogType _item;
        _item = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public LogType doFind(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final LogType _result;
      if (cursor.moveToFirst()) {
        _result = __entityCursorConverter_comWearBuzzeeCommonEntityLogType(cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public void updateBean(final LogType data) {
    __db.assertNotSuspendingTransaction();
    // The call order is begin, run, setTransactionSuccessful, then endTransaction in finally. If
    // the adapter throws, the success flag is never set and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __updateAdapterOfLogType.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBean(final LogType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete-by-id statement for this one entity.
      __deletionAdapterOfLogType.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(final LogType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is replaced, as set out in the insertion adapter's SQL.
      __insertionAdapterOfLogType.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBean(final LogType... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogType.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(final LogType... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogType.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBean(final Collection<LogType> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogType.handleMultiple(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(final Collection<LogType> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogType.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
