/*
 * Maps ToyType objects to and from the `ToyType` table. The constructor builds three statement
 * adapters (insert, delete, update) that bind a ToyType's fields into fixed SQL. Each write method
 * wraps one adapter call in a transaction. The read methods run whatever SupportSQLiteQuery the
 * caller passes and turn the resulting rows into ToyType objects through
 * __entityCursorConverter_ToyType. Both created and updateAt go through DateConverter, so they are
 * stored as epoch milliseconds.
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
import com.cylalia.buzzee.wear_data.toy.bean.ToyType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ToyTypeDao_Impl extends ToyTypeDao {
  private final RoomDatabase __db;

  /**
   * Shared by all three insertBean overloads, so single, vararg and collection inserts use the
   * same statement and the same column binding.
   */
  private final EntityInsertionAdapter<ToyType> __insertionAdapterOfToyType;

  /**
   * Keys deletes only on the id column, so a ToyType needs nothing but its roomId to be removed.
   */
  private final EntityDeletionOrUpdateAdapter<ToyType> __deletionAdapterOfToyType;

  private final EntityDeletionOrUpdateAdapter<ToyType> __updateAdapterOfToyType;

  public ToyTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToyType = new EntityInsertionAdapter<ToyType>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite drops the conflicting row and writes this one, so
        // inserting a ToyType whose stored key already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `ToyType` (`address`,`id`,`created`,`updateAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyType value) {
        // Placeholders are 1-based and follow the column list: 1 address, 2 id, 3 created, 4
        // updateAt. A null field is bound as SQL NULL rather than passed to bindString.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
        final Long _tmp;
        // A created of new Date(1000) binds 1000 here; a null created binds NULL.
        _tmp = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfToyType = new EntityDeletionOrUpdateAdapter<ToyType>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. With a null roomId the condition becomes `id` = NULL, which SQL
        // never treats as true, so no row is deleted.
        return "DELETE FROM `ToyType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyType value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
    this.__updateAdapterOfToyType = new EntityDeletionOrUpdateAdapter<ToyType>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched from the same roomId, so this update never moves a row to
        // another id. A constraint violation aborts the statement.
        return "UPDATE OR ABORT `ToyType` SET `address` = ?,`id` = ?,`created` = ?,`updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyType value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The fifth placeholder is the WHERE id and repeats the value bound at position 2.
        if (value.getRoomId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoomId());
        }
      }
    };
  }
  /**
   * Columns are found by name, not position. A column the query did not select gives index -1, and
   * that field keeps whatever ToyType's no-argument constructor gave it. For example, SELECT id
   * FROM ToyType fills only roomId.
   */
  private ToyType __entityCursorConverter_ToyType(final Cursor cursor) {
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndex(cursor, "updateAt");
    final ToyType _item;
    _item = new ToyType();
    final String _tmpAddress;
    if (_cursorIndexOfAddress != -1) {
      if (cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress = null;
      } else {
        _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      }
      _item.setAddress(_tmpAddress);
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
    // A NULL created column stays null, because DateConverter.fromTimestamp maps null to null.
    final Long _tmp;
    if (_cursorIndexOfCreated != -1) {
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfCreated);
      }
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
   * Returns an empty list because DateConverter is an object whose methods are called statically,
   * so Room has no converter instance to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the integer in the first column of the first row the caller's query yields, or 0 when
   * it yields no rows. What that number means is up to the query.
   */
  @Override
  public int doDeleteAll(final SupportSQLiteQuery sql) {
    // Throws when called on a thread that is inside one of Room's suspending transactions, because
    // this blocking call would bypass that transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The finally
    // block below closes the cursor even when reading a row throws.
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

  /**
   * Same row handling as doDeleteAll: the first column of the first row, or 0.
   */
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

  /**
   * The list is sized to the row count up front. moveToNext starts before the first row, so every
   * row is visited once and in cursor order. An empty result gives an empty list, not null.
   */
  @Override
  public List<ToyType> doFindAll(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<ToyType> _result = new ArrayList<ToyType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final ToyType _item;
        _item = __entityCursorConverter_ToyType(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Same row mapping as doFindAll. Any limit comes from the query the caller builds.
   */
  @Override
  public List<ToyType> doQueryByLimit(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<ToyType> _result = new ArrayList<ToyType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final ToyType _item;
        _item = __entityCursorConverter_ToyType(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Same row mapping as doFindAll. Any ordering comes from the query the caller passes.
   */
  @Override
  public List<ToyType> doQueryByOrder(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<ToyType> _result = new ArrayList<ToyType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final ToyType _item;
        _item = __entityCursorConverter_ToyType(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }
  /**
   * Returns the rows the given query yields, mapped exactly as in doFindAll.
   */
  @Override
  public List<ToyType> updateAll(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<ToyType> _result = new ArrayList<ToyType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final ToyType _item;
        _item = __entityCursorConverter_ToyType(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Maps only the first row and ignores any others. Returns null when the query yields nothing.
   */
  @Override
  public ToyType doFind(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, sql, false, null);
    try {
      final ToyType _result;
      if (cursor.moveToFirst()) {
        _result = __entityCursorConverter_ToyType(cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * If the update throws, setTransactionSuccessful is skipped and endTransaction rolls back. The
   * affected-row count that handle returns is discarded, so an update that matches no id passes
   * silently.
   */
  @Override
  public void updateBean(final ToyType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfToyType.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the bean's roomId inside its own transaction. A bean whose id is not stored changes
   * nothing.
   */
  @Override
  public void deleteBean(final ToyType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfToyType.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Goes through the INSERT OR REPLACE statement, so inserting an existing ToyType replaces the
   * stored row.
   */
  @Override
  public void insertBean(final ToyType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToyType.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All given beans are deleted in one transaction, so a failure part-way rolls back the deletions
   * already made in this call.
   */
  @Override
  public void deleteBean(final ToyType... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfToyType.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every bean in one transaction, so either all rows are written or none are.
   */
  @Override
  public void insertBean(final ToyType... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToyType.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the vararg form but takes a Collection. An empty collection commits a transaction that
   * changes nothing.
   */
  @Override
  public void deleteBean(final Collection<ToyType> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfToyType.handleMultiple(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Collection form of the batch insert, also all-or-nothing in one transaction.
   */
  @Override
  public void insertBean(final Collection<ToyType> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToyType.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
