/*
 * Stores and loads Achievement records in the SQLite table `Achievement` for the abstract
 * AchievementDao, using Room's statement adapters and pooled queries. The constructor builds three
 * adapters (insert, delete, update) that all write through the one shared RoomDatabase. Each write
 * method runs its adapter inside a transaction. Each read method acquires a pooled query, binds
 * its argument, walks the cursor, and maps every row into an Achievement through its 18-argument
 * constructor. In every insert, update and read, the order of columns in the SQL, in the bind
 * indices and in the constructor arguments must match exactly.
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

import com.cylalia.buzzee.common.entity.Achievement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDao_Impl extends AchievementDao {
  // The shared database handle: every adapter compiles its statements against it, and every method
  // opens transactions and cursors on it.
  private final RoomDatabase __db;

  // Inserts rows with INSERT OR REPLACE, so a row that clashes on a key replaces the stored row
  // instead of failing.
  private final EntityInsertionAdapter<Achievement> __insertionAdapterOfAchievement;

  // Deletes rows by matching `id` only; no other field of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<Achievement> __deletionAdapterOfAchievement;

  // Rewrites all 18 columns of the row whose `id` equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<Achievement> __updateAdapterOfAchievement;

  // Each adapter compiles its SQL once and reuses that statement on later calls, so createQuery
  // must keep returning the same text.
  public AchievementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievement = new EntityInsertionAdapter<Achievement>(__db) {
      @Override
      public String createQuery() {
        // There are 18 placeholders, and they must stay in the same order as bind() fills
        // positions 1 to 18; adding a column means changing both.
        return "INSERT OR REPLACE INTO `Achievement` (`id`,`account`,`email`,`liveShowId`,`site`,`totalLiveDuration`,`singleLiveIncomeRecord`,`gainFansSingleLiveRecord`,`singleLiveDuration`,`singleLiveIncome`,`gainFansSingleLive`,`totalRevenue`,`totalFans`,`createdAt`,`updateAt`,`currentIncome`,`currentDuration`,`currentFans`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Achievement value) {
        // Nullable string fields are bound with bindNull when absent, because binding a null
        // through bindString is not allowed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getLiveShowId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLiveShowId());
        }
        if (value.getSite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSite());
        }
        // Integer getters are widened to long for bindLong. Binding a primitive needs no null
        // check.
        stmt.bindLong(6, value.getTotalLiveDuration());
        stmt.bindLong(7, value.getSingleLiveIncomeRecord());
        stmt.bindLong(8, value.getGainFansSingleLiveRecord());
        stmt.bindLong(9, value.getSingleLiveDuration());
        stmt.bindLong(10, value.getSingleLiveIncome());
        stmt.bindLong(11, value.getGainFansSingleLive());
        // totalRevenue is the only floating-point column, so it is bound with bindDouble and read
        // back with getDouble.
        stmt.bindDouble(12, value.getTotalRevenue());
        stmt.bindLong(13, value.getTotalFans());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateAt());
        }
        // Positions 16 to 18 close the column list, so the last bound index equals the placeholder
        // count of 18.
        stmt.bindLong(16, value.getCurrentIncome());
        stmt.bindLong(17, value.getCurrentDuration());
        stmt.bindLong(18, value.getCurrentFans());
      }
    };
    this.__deletionAdapterOfAchievement = new EntityDeletionOrUpdateAdapter<Achievement>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and because `id = NULL` is never true in SQL, such an entity
        // deletes nothing.
        return "DELETE FROM `Achievement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Achievement value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAchievement = new EntityDeletionOrUpdateAdapter<Achievement>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop the statement and throw, and the
        // surrounding transaction in updateBean then rolls back. Because the id is also written in
        // SET, the key column is rewritten with its own value.
        return "UPDATE OR ABORT `Achievement` SET `id` = ?,`account` = ?,`email` = ?,`liveShowId` = ?,`site` = ?,`totalLiveDuration` = ?,`singleLiveIncomeRecord` = ?,`gainFansSingleLiveRecord` = ?,`singleLiveDuration` = ?,`singleLiveIncome` = ?,`gainFansSingleLive` = ?,`totalRevenue` = ?,`totalFans` = ?,`createdAt` = ?,`updateAt` = ?,`currentIncome` = ?,`currentDuration` = ?,`currentFans` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Achievement value) {
        // Positions 1 to 18 follow the SET list in the same order as the insert adapter.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getLiveShowId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLiveShowId());
        }
        if (value.getSite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSite());
        }
        stmt.bindLong(6, value.getTotalLiveDuration());
        stmt.bindLong(7, value.getSingleLiveIncomeRecord());
        stmt.bindLong(8, value.getGainFansSingleLiveRecord());
        stmt.bindLong(9, value.getSingleLiveDuration());
        stmt.bindLong(10, value.getSingleLiveIncome());
        stmt.bindLong(11, value.getGainFansSingleLive());
        stmt.bindDouble(12, value.getTotalRevenue());
        stmt.bindLong(13, value.getTotalFans());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateAt());
        }
        stmt.bindLong(16, value.getCurrentIncome());
        stmt.bindLong(17, value.getCurrentDuration());
        stmt.bindLong(18, value.getCurrentFans());
        // The id is bound a second time at position 19 for the WHERE clause. Example: an entity
        // with id "a1" binds "a1" at both 1 and 19, so only that row is rewritten. A null id
        // matches no row.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
  }

  // An empty list means this DAO needs no type converters, since every column maps directly to a
  // string, int or double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Achievement> queryAll() {
    // Every column is listed explicitly with an alias, so its cursor position is fixed: `id` is 0
    // and `currentFans` is 17. The loop below reads by those constants instead of looking columns
    // up by name.
    final String _sql = "SELECT `Achievement`.`id` AS `id`, `Achievement`.`account` AS `account`, `Achievement`.`email` AS `email`, `Achievement`.`liveShowId` AS `liveShowId`, `Achievement`.`site` AS `site`, `Achievement`.`totalLiveDuration` AS `totalLiveDuration`, `Achievement`.`singleLiveIncomeRecord` AS `singleLiveIncomeRecord`, `Achievement`.`gainFansSingleLiveRecord` AS `gainFansSingleLiveRecord`, `Achievement`.`singleLiveDuration` AS `singleLiveDuration`, `Achievement`.`singleLiveIncome` AS `singleLiveIncome`, `Achievement`.`gainFansSingleLive` AS `gainFansSingleLive`, `Achievement`.`totalRevenue` AS `totalRevenue`, `Achievement`.`totalFans` AS `totalFans`, `Achievement`.`createdAt` AS `createdAt`, `Achievement`.`updateAt` AS `updateAt`, `Achievement`.`currentIncome` AS `currentIncome`, `Achievement`.`currentDuration` AS `currentDuration`, `Achievement`.`currentFans` AS `currentFans` from Achievement";
    // The query is taken from Room's shared pool with zero arguments, and it must be released in
    // the finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending transaction, where this blocking read could deadlock on
    // the connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened with no cancellation signal, so it runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Achievement _item;
        final String _tmpId;
        // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
        // null instead of whatever getString would give.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpAccount;
        if (_cursor.isNull(1)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(1);
        }
        final String _tmpEmail;
        if (_cursor.isNull(2)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(2);
        }
        final String _tmpLiveShowId;
        if (_cursor.isNull(3)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(3);
        }
        final String _tmpSite;
        if (_cursor.isNull(4)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(4);
        }
        // The integer columns are read without null checks because the constructor takes
        // primitives.
        final int _tmpTotalLiveDuration;
        _tmpTotalLiveDuration = _cursor.getInt(5);
        final int _tmpSingleLiveIncomeRecord;
        _tmpSingleLiveIncomeRecord = _cursor.getInt(6);
        final int _tmpGainFansSingleLiveRecord;
        _tmpGainFansSingleLiveRecord = _cursor.getInt(7);
        final int _tmpSingleLiveDuration;
        _tmpSingleLiveDuration = _cursor.getInt(8);
        final int _tmpSingleLiveIncome;
        _tmpSingleLiveIncome = _cursor.getInt(9);
        final int _tmpGainFansSingleLive;
        _tmpGainFansSingleLive = _cursor.getInt(10);
        final double _tmpTotalRevenue;
        // Index 11 is totalRevenue, read as a double to match how the insert and update adapters
        // bind it.
        _tmpTotalRevenue = _cursor.getDouble(11);
        final int _tmpTotalFans;
        _tmpTotalFans = _cursor.getInt(12);
        final String _tmpCreatedAt;
        if (_cursor.isNull(13)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(13);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(14)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(14);
        }
        final int _tmpCurrentIncome;
        _tmpCurrentIncome = _cursor.getInt(15);
        final int _tmpCurrentDuration;
        _tmpCurrentDuration = _cursor.getInt(16);
        final int _tmpCurrentFans;
        _tmpCurrentFans = _cursor.getInt(17);
        // Constructor arguments follow the same column order as the SELECT list. Swapping two int
        // arguments would compile but store values in the wrong fields.
        _item = new Achievement(_tmpId,_tmpAccount,_tmpEmail,_tmpLiveShowId,_tmpSite,_tmpTotalLiveDuration,_tmpSingleLiveIncomeRecord,_tmpGainFansSingleLiveRecord,_tmpSingleLiveDuration,_tmpSingleLiveIncome,_tmpGainFansSingleLive,_tmpTotalRevenue,_tmpTotalFans,_tmpCreatedAt,_tmpUpdateAt,_tmpCurrentIncome,_tmpCurrentDuration,_tmpCurrentFans);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the cursor window first. Both
      // steps run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Achievement queryById(String id) {
    // `SELECT *` gives no fixed column order, so the indices below are resolved by name. LIMIT 1
    // stops after the first match.
    final String _sql = "SELECT * from Achievement WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the table lacks a column, so a schema without one of these
      // 18 columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfTotalLiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLiveDuration");
      final int _cursorIndexOfSingleLiveIncomeRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLiveIncomeRecord");
      final int _cursorIndexOfGainFansSingleLiveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "gainFansSingleLiveRecord");
      final int _cursorIndexOfSingleLiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLiveDuration");
      final int _cursorIndexOfSingleLiveIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLiveIncome");
      final int _cursorIndexOfGainFansSingleLive = CursorUtil.getColumnIndexOrThrow(_cursor, "gainFansSingleLive");
      final int _cursorIndexOfTotalRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRevenue");
      final int _cursorIndexOfTotalFans = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFans");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfCurrentIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "currentIncome");
      final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
      final int _cursorIndexOfCurrentFans = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFans");
      final Achievement _result;
      // moveToFirst is false when nothing matched, so a missing id gives null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpLiveShowId;
        if (_cursor.isNull(_cursorIndexOfLiveShowId)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(_cursorIndexOfLiveShowId);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final int _tmpTotalLiveDuration;
        _tmpTotalLiveDuration = _cursor.getInt(_cursorIndexOfTotalLiveDuration);
        final int _tmpSingleLiveIncomeRecord;
        _tmpSingleLiveIncomeRecord = _cursor.getInt(_cursorIndexOfSingleLiveIncomeRecord);
        final int _tmpGainFansSingleLiveRecord;
        _tmpGainFansSingleLiveRecord = _cursor.getInt(_cursorIndexOfGainFansSingleLiveRecord);
        final int _tmpSingleLiveDuration;
        _tmpSingleLiveDuration = _cursor.getInt(_cursorIndexOfSingleLiveDuration);
        final int _tmpSingleLiveIncome;
        _tmpSingleLiveIncome = _cursor.getInt(_cursorIndexOfSingleLiveIncome);
        final int _tmpGainFansSingleLive;
        _tmpGainFansSingleLive = _cursor.getInt(_cursorIndexOfGainFansSingleLive);
        final double _tmpTotalRevenue;
        _tmpTotalRevenue = _cursor.getDouble(_cursorIndexOfTotalRevenue);
        final int _tmpTotalFans;
        _tmpTotalFans = _cursor.getInt(_cursorIndexOfTotalFans);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpCurrentIncome;
        _tmpCurrentIncome = _cursor.getInt(_cursorIndexOfCurrentIncome);
        final int _tmpCurrentDuration;
        _tmpCurrentDuration = _cursor.getInt(_cursorIndexOfCurrentDuration);
        final int _tmpCurrentFans;
        _tmpCurrentFans = _cursor.getInt(_cursorIndexOfCurrentFans);
        _result = new Achievement(_tmpId,_tmpAccount,_tmpEmail,_tmpLiveShowId,_tmpSite,_tmpTotalLiveDuration,_tmpSingleLiveIncomeRecord,_tmpGainFansSingleLiveRecord,_tmpSingleLiveDuration,_tmpSingleLiveIncome,_tmpGainFansSingleLive,_tmpTotalRevenue,_tmpTotalFans,_tmpCreatedAt,_tmpUpdateAt,_tmpCurrentIncome,_tmpCurrentDuration,_tmpCurrentFans);
      } else {
        // Callers must null-check the result of queryById.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteBean(final Achievement... entity) {
    // Each write method follows the same order: check for a suspending transaction, begin, run the
    // adapter, mark success, and end in finally.
    __db.assertNotSuspendingTransaction();
    // The whole vararg batch runs in one transaction, so all deletes apply together or none do.
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of deleted rows, and this method discards it. Entities
      // whose id is not stored are skipped silently.
      __deletionAdapterOfAchievement.handleMultiple(entity);
      // If the adapter throws, this line is skipped, and endTransaction rolls back any rows
      // already touched in the batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(final Achievement... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are inserted in array order. Example: if the third of three entities throws, the
      // first two are rolled back too.
      __insertionAdapterOfAchievement.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBean(final Achievement entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only one row is updated, chosen by the entity's id. If no row has that id the call
      // succeeds and changes nothing.
      __updateAdapterOfAchievement.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBean(final Collection<? extends Achievement> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like the vararg overload but iterates the collection. An empty collection commits an
      // empty transaction.
      __deletionAdapterOfAchievement.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBean(final Collection<? extends Achievement> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing insert as the vararg overload, using INSERT OR REPLACE for each
      // element.
      __insertionAdapterOfAchievement.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Achievement> queryAll(String site) {
    // Returns every row whose `site` equals the argument, resolving column indices by name as
    // queryById does.
    final String _sql = "SELECT * from Achievement WHERE site= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL for a null site matches no row, so the result is an empty list; rows with a
    // null site are never returned here.
    if (site == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, site);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfTotalLiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLiveDuration");
      final int _cursorIndexOfSingleLiveIncomeRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLiveIncomeRecord");
      final int _cursorIndexOfGainFansSingleLiveRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "gainFansSingleLiveRecord");
      final int _cursorIndexOfSingleLiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLiveDuration");
      final int _cursorIndexOfSingleLiveIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLiveIncome");
      final int _cursorIndexOfGainFansSingleLive = CursorUtil.getColumnIndexOrThrow(_cursor, "gainFansSingleLive");
      final int _cursorIndexOfTotalRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRevenue");
      final int _cursorIndexOfTotalFans = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFans");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfCurrentIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "currentIncome");
      final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDuration");
      final int _cursorIndexOfCurrentFans = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFans");
      // Sized to the number of matching rows. No match yields an empty list.
      final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Achievement _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpLiveShowId;
        if (_cursor.isNull(_cursorIndexOfLiveShowId)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(_cursorIndexOfLiveShowId);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final int _tmpTotalLiveDuration;
        _tmpTotalLiveDuration = _cursor.getInt(_cursorIndexOfTotalLiveDuration);
        final int _tmpSingleLiveIncomeRecord;
        _tmpSingleLiveIncomeRecord = _cursor.getInt(_cursorIndexOfSingleLiveIncomeRecord);
        final int _tmpGainFansSingleLiveRecord;
        _tmpGainFansSingleLiveRecord = _cursor.getInt(_cursorIndexOfGainFansSingleLiveRecord);
        final int _tmpSingleLiveDuration;
        _tmpSingleLiveDuration = _cursor.getInt(_cursorIndexOfSingleLiveDuration);
        final int _tmpSingleLiveIncome;
        _tmpSingleLiveIncome = _cursor.getInt(_cursorIndexOfSingleLiveIncome);
        final int _tmpGainFansSingleLive;
        _tmpGainFansSingleLive = _cursor.getInt(_cursorIndexOfGainFansSingleLive);
        final double _tmpTotalRevenue;
        _tmpTotalRevenue = _cursor.getDouble(_cursorIndexOfTotalRevenue);
        final int _tmpTotalFans;
        _tmpTotalFans = _cursor.getInt(_cursorIndexOfTotalFans);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpCurrentIncome;
        _tmpCurrentIncome = _cursor.getInt(_cursorIndexOfCurrentIncome);
        final int _tmpCurrentDuration;
        _tmpCurrentDuration = _cursor.getInt(_cursorIndexOfCurrentDuration);
        final int _tmpCurrentFans;
        _tmpCurrentFans = _cursor.getInt(_cursorIndexOfCurrentFans);
        _item = new Achievement(_tmpId,_tmpAccount,_tmpEmail,_tmpLiveShowId,_tmpSite,_tmpTotalLiveDuration,_tmpSingleLiveIncomeRecord,_tmpGainFansSingleLiveRecord,_tmpSingleLiveDuration,_tmpSingleLiveIncome,_tmpGainFansSingleLive,_tmpTotalRevenue,_tmpTotalFans,_tmpCreatedAt,_tmpUpdateAt,_tmpCurrentIncome,_tmpCurrentDuration,_tmpCurrentFans);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
