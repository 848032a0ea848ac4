/*
 * Stores and reads ToyProfile rows in the `ToyProfile` SQLite table through Room. The constructor
 * builds three statement adapters: insert-or-replace, delete by id and update by id. The insert
 * and update adapters bind the same seventeen columns in the same order. Each write method wraps a
 * single adapter call in a database transaction, so a batch is written whole or not at all. The
 * two read methods run a query, copy each cursor row back into a ToyProfile field by field, and
 * close the cursor and release the query in a finally block. ToyConfigConverter turns the config
 * object into a text column, and DateConverter turns the two dates into Long columns and back.
 */
package com.cylalia.buzzee.common.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylalia.buzzee.common.db.room.converters.DateConverter;
import com.cylalia.buzzee.common.db.room.converters.ToyConfigConverter;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ToyDao_Impl extends ToyDao {
  // Database that every adapter and query runs against; it also owns the transactions opened by
  // the write methods.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every save and insert method.
  private final EntityInsertionAdapter<ToyProfile> __insertionAdapterOfToyProfile;

  private final EntityDeletionOrUpdateAdapter<ToyProfile> __deletionAdapterOfToyProfile;

  private final EntityDeletionOrUpdateAdapter<ToyProfile> __updateAdapterOfToyProfile;

  // One converter instance is shared by both bind methods (objectToString) and both read methods
  // (stringToObject), so writes and reads use the same text form of the config.
  private final ToyConfigConverter __toyConfigConverter = new ToyConfigConverter();

  public ToyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToyProfile = new EntityInsertionAdapter<ToyProfile>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on the primary key or another
        // unique constraint replaces the old row instead of failing, so saving a profile whose key
        // already exists overwrites the whole stored row.
        return "INSERT OR REPLACE INTO `ToyProfile` (`realType`,`type`,`toyConfig`,`id`,`address`,`name`,`deviceName`,`version`,`symbol`,`fullName`,`showName`,`deviceType`,`email`,`uuid`,`deleteFlag`,`createdAt`,`updateAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyProfile value) {
        // A null string field is bound as SQL NULL, so the column stores NULL rather than an empty
        // text.
        if (value.getRealType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRealType());
        }
        // type is a primitive int, so there is no null branch; it is widened to long for binding.
        stmt.bindLong(2, value.getType());
        // The config object is read straight from the public field, not through a getter, and
        // serialised by the converter; a null result stores NULL.
        final String _tmp = __toyConfigConverter.objectToString(value.toyConfigDataBean);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceName());
        }
        // version and deleteFlag (at 15) are primitives and are likewise bound without a null
        // check.
        stmt.bindLong(8, value.getVersion());
        if (value.getSymbol() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSymbol());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFullName());
        }
        if (value.getShowName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShowName());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceType());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
        stmt.bindLong(15, value.getDeleteFlag());
        // Dates become Long values through DateConverter; when the converter gives null, for
        // example for a profile with no createdAt, the column is set to NULL.
        final Long _tmp_1 = DateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfToyProfile = new EntityDeletionOrUpdateAdapter<ToyProfile>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only, and the other fields of the profile are ignored. A null id
        // binds NULL, and `id = NULL` is never true in SQL, so nothing is deleted.
        return "DELETE FROM `ToyProfile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyProfile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfToyProfile = new EntityDeletionOrUpdateAdapter<ToyProfile>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten for the row whose id equals the 18th
        // placeholder. OR ABORT makes a constraint violation abort the statement with an
        // exception.
        return "UPDATE OR ABORT `ToyProfile` SET `realType` = ?,`type` = ?,`toyConfig` = ?,`id` = ?,`address` = ?,`name` = ?,`deviceName` = ?,`version` = ?,`symbol` = ?,`fullName` = ?,`showName` = ?,`deviceType` = ?,`email` = ?,`uuid` = ?,`deleteFlag` = ?,`createdAt` = ?,`updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToyProfile value) {
        if (value.getRealType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRealType());
        }
        stmt.bindLong(2, value.getType());
        final String _tmp = __toyConfigConverter.objectToString(value.toyConfigDataBean);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceName());
        }
        stmt.bindLong(8, value.getVersion());
        if (value.getSymbol() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSymbol());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFullName());
        }
        if (value.getShowName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShowName());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceType());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
        stmt.bindLong(15, value.getDeleteFlag());
        final Long _tmp_1 = DateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        // The 18th placeholder is the WHERE key. Because 4 and 18 both take getId, the stored id
        // keeps its value; a profile whose id is not in the table updates no row.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
  }

  // Every write method follows the same order: check, begin, run the adapter, mark success, end.
  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the work
  // back.
  @Override
  public void saveToy(final ToyProfile profile) {
    // Throws when called while a suspending transaction is open on this database, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToyProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike; the transaction is committed only if it was marked
      // successful just before.
      __db.endTransaction();
    }
  }

  // Each profile in the array is deleted by its id inside one transaction. An empty array deletes
  // nothing and commits an empty transaction.
  @Override
  public void deleteBean(final ToyProfile... profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfToyProfile.handleMultiple(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows changed, but that count is dropped here, so the caller
  // cannot tell whether the id existed.
  @Override
  public void updateBean(final ToyProfile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfToyProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Elements are inserted in list order inside one transaction. If the third of five fails, the
  // first two are rolled back as well.
  @Override
  public void saveToy(final List<? extends ToyProfile> profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToyProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same delete-by-id rule as the varargs form, applied to every element of the collection.
  @Override
  public void deleteBean(final Collection<? extends ToyProfile> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfToyProfile.handleMultiple(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The collection form of insert. It uses the same INSERT OR REPLACE statement as saveToy, so an
  // existing key is overwritten rather than rejected.
  @Override
  public void insertBean(final Collection<? extends ToyProfile> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToyProfile.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertBean, written in one transaction.
  @Override
  public void insertBean(final ToyProfile... insertBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToyProfile.insert(insertBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  // Finds a profile by its address column and returns only the first row the cursor gives, or null
  // when no row matches. The query has no ORDER BY, so which row wins among several with the same
  // address is not fixed.
  @Override
  public ToyProfile findByMac(final String mac) {
    final String _sql = "SELECT * FROM ToyProfile WHERE address =?";
    // Takes a query object with one argument slot from Room's pool. It must be released, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds NULL, and `address = NULL` matches no row, so a null mac always yields
    // null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT * the column positions are not fixed, so each one is looked up by name, and a
      // missing column throws instead of reading the wrong data.
      final int _cursorIndexOfRealType = CursorUtil.getColumnIndexOrThrow(_cursor, "realType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfToyConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "toyConfig");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final ToyProfile _result;
      // moveToFirst is false for an empty result, which gives the null return; any rows after the
      // first are never read.
      if(_cursor.moveToFirst()) {
        _result = new ToyProfile();
        final String _tmpRealType;
        if (_cursor.isNull(_cursorIndexOfRealType)) {
          _tmpRealType = null;
        } else {
          _tmpRealType = _cursor.getString(_cursorIndexOfRealType);
        }
        _result.setRealType(_tmpRealType);
        final int _tmpType;
        // Int columns are read with getInt and no isNull check, unlike the string and date
        // columns.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpToyConfig;
        if (_cursor.isNull(_cursorIndexOfToyConfig)) {
          _tmpToyConfig = null;
        } else {
          _tmpToyConfig = _cursor.getString(_cursorIndexOfToyConfig);
        }
        // The config text goes through the converter and is assigned to the public field directly,
        // mirroring how bind reads it.
        _result.toyConfigDataBean = __toyConfigConverter.stringToObject(_tmpToyConfig);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        _result.setSymbol(_tmpSymbol);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _result.setFullName(_tmpFullName);
        final String _tmpShowName;
        if (_cursor.isNull(_cursorIndexOfShowName)) {
          _tmpShowName = null;
        } else {
          _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
        }
        _result.setShowName(_tmpShowName);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final int _tmpDeleteFlag;
        _tmpDeleteFlag = _cursor.getInt(_cursorIndexOfDeleteFlag);
        _result.setDeleteFlag(_tmpDeleteFlag);
        // A NULL timestamp is passed to fromTimestamp as null instead of being read as a number.
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdateAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        _tmpUpdateAt = DateConverter.fromTimestamp(_tmp_1);
        _result.setUpdateAt(_tmpUpdateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on return and on exception: the cursor is closed first, then the query object is
      // returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only rows whose deleteFlag equals 1, as a list that may be empty but is never null.
  @Override
  public List<ToyProfile> queryAll() {
    // The explicit aliases fix the column order, so the loop below reads by position: 0 is
    // realType, 1 type, and so on to 16 updateAt. Changing this select list means changing every
    // index.
    final String _sql = "SELECT `ToyProfile`.`realType` AS `realType`, `ToyProfile`.`type` AS `type`, `ToyProfile`.`toyConfig` AS `toyConfig`, `ToyProfile`.`id` AS `id`, `ToyProfile`.`address` AS `address`, `ToyProfile`.`name` AS `name`, `ToyProfile`.`deviceName` AS `deviceName`, `ToyProfile`.`version` AS `version`, `ToyProfile`.`symbol` AS `symbol`, `ToyProfile`.`fullName` AS `fullName`, `ToyProfile`.`showName` AS `showName`, `ToyProfile`.`deviceType` AS `deviceType`, `ToyProfile`.`email` AS `email`, `ToyProfile`.`uuid` AS `uuid`, `ToyProfile`.`deleteFlag` AS `deleteFlag`, `ToyProfile`.`createdAt` AS `createdAt`, `ToyProfile`.`updateAt` AS `updateAt` FROM ToyProfile WHERE deleteFlag = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count sizes the list up front; for example, four matching rows give a list with
      // capacity 4.
      final List<ToyProfile> _result = new ArrayList<ToyProfile>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final ToyProfile _item;
        _item = new ToyProfile();
        final String _tmpRealType;
        if (_cursor.isNull(0)) {
          _tmpRealType = null;
        } else {
          _tmpRealType = _cursor.getString(0);
        }
        _item.setRealType(_tmpRealType);
        final int _tmpType;
        _tmpType = _cursor.getInt(1);
        _item.setType(_tmpType);
        final String _tmpToyConfig;
        if (_cursor.isNull(2)) {
          _tmpToyConfig = null;
        } else {
          _tmpToyConfig = _cursor.getString(2);
        }
        _item.toyConfigDataBean = __toyConfigConverter.stringToObject(_tmpToyConfig);
        final String _tmpId;
        if (_cursor.isNull(3)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(3);
        }
        _item.setId(_tmpId);
        final String _tmpAddress;
        if (_cursor.isNull(4)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(4);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        _item.setName(_tmpName);
        final String _tmpDeviceName;
        if (_cursor.isNull(6)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(6);
        }
        _item.setDeviceName(_tmpDeviceName);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(7);
        _item.setVersion(_tmpVersion);
        final String _tmpSymbol;
        if (_cursor.isNull(8)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(8);
        }
        _item.setSymbol(_tmpSymbol);
        final String _tmpFullName;
        if (_cursor.isNull(9)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(9);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpShowName;
        if (_cursor.isNull(10)) {
          _tmpShowName = null;
        } else {
          _tmpShowName = _cursor.getString(10);
        }
        _item.setShowName(_tmpShowName);
        final String _tmpDeviceType;
        if (_cursor.isNull(11)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(11);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpEmail;
        if (_cursor.isNull(12)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(12);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpUuid;
        if (_cursor.isNull(13)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(13);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpDeleteFlag;
        _tmpDeleteFlag = _cursor.getInt(14);
        _item.setDeleteFlag(_tmpDeleteFlag);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(15)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(15);
        }
        _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdateAt;
        final Long _tmp_1;
        if (_cursor.isNull(16)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(16);
        }
        _tmpUpdateAt = DateConverter.fromTimestamp(_tmp_1);
        _item.setUpdateAt(_tmpUpdateAt);
        // Each row becomes a new ToyProfile added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no converter has to be supplied from outside: ToyConfigConverter
  // is created in a field above, and DateConverter is called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
