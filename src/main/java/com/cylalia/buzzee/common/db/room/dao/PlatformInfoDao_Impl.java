/*
 * Stores and reads PlatformInfo rows in a Room database, mapping each of the entity's 22 fields to
 * a column of the same name and back again. Writes go through three adapters built once in the
 * constructor. Each adapter binds an entity's fields into a fixed INSERT, DELETE or UPDATE
 * statement, and each public write method wraps its adapter call in its own transaction. Reads
 * bind their filter arguments into a pooled RoomSQLiteQuery, walk the cursor and rebuild entities
 * field by field. Stored rules text is turned back into RuleData through one shared
 * RulesConverter, and stored Long timestamps become dates through DateConverter. Every read closes
 * its cursor and returns its statement to the pool in a finally block.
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
import com.cylalia.buzzee.common.bean.RuleData;
import com.cylalia.buzzee.common.db.room.converters.RulesConverter;
import com.cylalia.buzzee.common.entity.PlatformInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Concrete PlatformInfoDao in which every write method follows the same steps: assert, begin a
 * transaction, run the adapter, mark success, end the transaction. The insert SQL, the update SQL,
 * both bind methods and all five read mappings rely on the same 22 column names in the same order.
 * A column added, removed or renamed must therefore be changed in all of those places together, or
 * binds and reads will land on the wrong fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlatformInfoDao_Impl extends PlatformInfoDao {
  // The database that every statement and transaction here runs against. It is handed to each
  // adapter in the constructor, so their statements are prepared on this same database and take
  // part in the transactions the write methods open on it.
  private final RoomDatabase __db;

  // Binds a PlatformInfo into an INSERT OR REPLACE statement. The single-entity insert and both
  // insertBean overloads share it.
  private final EntityInsertionAdapter<PlatformInfo> __insertionAdapterOfPlatformInfo;

  // Binds only the entity's id into a DELETE statement. Both deleteBean overloads share it.
  private final EntityDeletionOrUpdateAdapter<PlatformInfo> __deletionAdapterOfPlatformInfo;

  // Binds all columns plus the id into an UPDATE statement that rewrites the row with that id. It
  // is shared by update2 and updateBean, which behave identically.
  private final EntityDeletionOrUpdateAdapter<PlatformInfo> __updateAdapterOfPlatformInfo;

  // One converter instance, shared by the insert and update binders and by all five read methods.
  // The text it produces is what the platformRules column holds, so any change to its string form
  // also changes how rows written earlier decode.
  private final RulesConverter __rulesConverter = new RulesConverter();

  // Builds the three write adapters around the given database. Each anonymous adapter supplies its
  // SQL text and a bind method that maps a PlatformInfo onto that SQL's placeholders.
  public PlatformInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlatformInfo = new EntityInsertionAdapter<PlatformInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing one on a primary-key or unique
        // constraint replaces it rather than raising a conflict error. The 22 question marks must
        // stay equal in number and order to the 22 listed columns.
        return "INSERT OR REPLACE INTO `PlatformInfo` (`id`,`platformName`,`vestDomainName`,`platform`,`website`,`loginPage`,`rtmpToken`,`obsUrl`,`obsToken`,`account`,`isLogin`,`isSelected`,`userEmail`,`platformStatus`,`urlCookie`,`platformRules`,`logCount`,`liveShowId`,`liveCoin`,`liveServerTime`,`created`,`updateAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlatformInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlatformName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlatformName());
        }
        if (value.getVestDomainName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVestDomainName());
        }
        // The numeric fields platform, platformStatus, logCount, liveCoin and liveServerTime are
        // bound directly with bindLong and have no NULL branch, so these columns receive a number
        // on every insert.
        stmt.bindLong(4, value.getPlatform());
        if (value.getWebsite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWebsite());
        }
        if (value.getLoginPage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoginPage());
        }
        if (value.getRtmpToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRtmpToken());
        }
        if (value.getObsUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObsUrl());
        }
        if (value.getObsToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getObsToken());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccount());
        }
        final int _tmp;
        // Booleans are stored as integers, with true written as 1 and false as 0. The readers map
        // any non-zero value back to true.
        _tmp = value.isLogin() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getUserEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserEmail());
        }
        stmt.bindLong(14, value.getPlatformStatus());
        if (value.getUrlCookie() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrlCookie());
        }
        // The rules object is flattened to text by the shared converter. Whatever text it returns
        // is stored, and a null result is stored as SQL NULL. On the way back, that NULL is handed
        // to stringToObject again.
        final String _tmp_2 = __rulesConverter.objectToString(value.getPlatformRules());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        stmt.bindLong(17, value.getLogCount());
        if (value.getLiveShowId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLiveShowId());
        }
        stmt.bindLong(19, value.getLiveCoin());
        stmt.bindLong(20, value.getLiveServerTime());
        // Dates go through the static DateConverter.dateToTimestamp to a Long. A null result
        // becomes SQL NULL in column 21.
        final Long _tmp_3 = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        // updateAt takes the same conversion into placeholder 22, the last one the INSERT
        // declares.
        final Long _tmp_4 = DateConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfPlatformInfo = new EntityDeletionOrUpdateAdapter<PlatformInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row to delete, so the other fields of the passed entity play no
        // part. An entity whose row is already gone deletes nothing and raises no error.
        return "DELETE FROM `PlatformInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlatformInfo value) {
        // A null id binds SQL NULL. Because `id = NULL` is never true in SQL, such an entity
        // deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPlatformInfo = new EntityDeletionOrUpdateAdapter<PlatformInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and throws. The calling
        // method then ends its transaction without marking success, so nothing from that call is
        // kept. The SET list rewrites all 22 columns, so fields that are null or at their default
        // on the passed object overwrite the stored values. Passing a partially filled entity
        // therefore clears whatever it lacks.
        return "UPDATE OR ABORT `PlatformInfo` SET `id` = ?,`platformName` = ?,`vestDomainName` = ?,`platform` = ?,`website` = ?,`loginPage` = ?,`rtmpToken` = ?,`obsUrl` = ?,`obsToken` = ?,`account` = ?,`isLogin` = ?,`isSelected` = ?,`userEmail` = ?,`platformStatus` = ?,`urlCookie` = ?,`platformRules` = ?,`logCount` = ?,`liveShowId` = ?,`liveCoin` = ?,`liveServerTime` = ?,`created` = ?,`updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlatformInfo value) {
        // Positions 1 to 22 are bound exactly as in the insert adapter. Keep the two bind methods
        // in step whenever a column changes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlatformName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlatformName());
        }
        if (value.getVestDomainName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVestDomainName());
        }
        stmt.bindLong(4, value.getPlatform());
        if (value.getWebsite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWebsite());
        }
        if (value.getLoginPage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoginPage());
        }
        if (value.getRtmpToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRtmpToken());
        }
        if (value.getObsUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObsUrl());
        }
        if (value.getObsToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getObsToken());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccount());
        }
        final int _tmp;
        _tmp = value.isLogin() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getUserEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserEmail());
        }
        stmt.bindLong(14, value.getPlatformStatus());
        if (value.getUrlCookie() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrlCookie());
        }
        // Same converter step as on insert, so an updated row's rules text has the same form as a
        // freshly inserted one.
        final String _tmp_2 = __rulesConverter.objectToString(value.getPlatformRules());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        stmt.bindLong(17, value.getLogCount());
        if (value.getLiveShowId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLiveShowId());
        }
        stmt.bindLong(19, value.getLiveCoin());
        stmt.bindLong(20, value.getLiveServerTime());
        // Same date conversion as on insert for created and updateAt, at positions 21 and 22.
        final Long _tmp_3 = DateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        final Long _tmp_4 = DateConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        // Placeholder 23 is the WHERE id. It comes from the same getter as position 1, so the
        // update can only rewrite the row that already has this id and never moves a row to a new
        // id. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
  }

  // Returns an empty list because the converters used here are either created inline
  // (RulesConverter) or called statically (DateConverter). The database therefore has no provided
  // converter instances to pass to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Inserts or replaces a single entity in its own transaction.
  @Override
  public void insert(PlatformInfo info) {
    // Room's check that this blocking call is not made on a thread that is inside a suspending
    // (coroutine) transaction; it throws if it is.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the write atomic. When a caller already holds a transaction,
    // this one nests inside it, and the outer transaction decides the final commit.
    __db.beginTransaction();
    try {
      // Binds the entity through the insert adapter's bind method and runs the statement once.
      __insertionAdapterOfPlatformInfo.insert(info);
      // This is reached only if the insert did not throw. Without it, endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      // Kept in finally so the transaction is closed even when the insert throws. The exception
      // then reaches the caller after the rollback.
      __db.endTransaction();
    }
  }

  // Looks up one row by id, userEmail and account together. Returns null when no row has all three
  // values.
  @Override
  public PlatformInfo query(String id, String userEmail, String account) {
    // All three filters must match exactly. LIMIT 1 caps the cursor at one row, so any further
    // matching rows are ignored.
    final String _sql = "SELECT * from PlatformInfo WHERE id =? AND userEmail =? AND account = ? LIMIT 1";
    // Takes a pooled statement sized for three arguments. It is handed back by release() in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and `= NULL` never matches. Passing null for any of the
    // three filters therefore returns null, even if stored rows hold NULL in that column.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (userEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userEmail);
    }
    _argIndex = 3;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // The same coroutine-transaction check as the write methods, since this read also blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The returned cursor is owned here and closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * fixes no order in the code.
      // getColumnIndexOrThrow throws if the table lacks one of these columns, for example when the
      // schema and the entity have drifted apart.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfVestDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "vestDomainName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfLoginPage = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPage");
      final int _cursorIndexOfRtmpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmpToken");
      final int _cursorIndexOfObsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "obsUrl");
      final int _cursorIndexOfObsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "obsToken");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfPlatformStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "platformStatus");
      final int _cursorIndexOfUrlCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "urlCookie");
      final int _cursorIndexOfPlatformRules = CursorUtil.getColumnIndexOrThrow(_cursor, "platformRules");
      final int _cursorIndexOfLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "logCount");
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfLiveCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveCoin");
      final int _cursorIndexOfLiveServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "liveServerTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final PlatformInfo _result;
      // Only the first row is read. When nothing matched, the method returns null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new PlatformInfo();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        _result.setPlatformName(_tmpPlatformName);
        final String _tmpVestDomainName;
        if (_cursor.isNull(_cursorIndexOfVestDomainName)) {
          _tmpVestDomainName = null;
        } else {
          _tmpVestDomainName = _cursor.getString(_cursorIndexOfVestDomainName);
        }
        _result.setVestDomainName(_tmpVestDomainName);
        // On Android's SQLite cursor, getInt returns 0 for a NULL cell. A NULL in platform,
        // platformStatus, logCount or liveCoin therefore reads back as 0.
        _result.setPlatform(_cursor.getInt(_cursorIndexOfPlatform));
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        _result.setWebsite(_tmpWebsite);
        final String _tmpLoginPage;
        if (_cursor.isNull(_cursorIndexOfLoginPage)) {
          _tmpLoginPage = null;
        } else {
          _tmpLoginPage = _cursor.getString(_cursorIndexOfLoginPage);
        }
        _result.setLoginPage(_tmpLoginPage);
        final String _tmpRtmpToken;
        if (_cursor.isNull(_cursorIndexOfRtmpToken)) {
          _tmpRtmpToken = null;
        } else {
          _tmpRtmpToken = _cursor.getString(_cursorIndexOfRtmpToken);
        }
        _result.setRtmpToken(_tmpRtmpToken);
        final String _tmpObsUrl;
        if (_cursor.isNull(_cursorIndexOfObsUrl)) {
          _tmpObsUrl = null;
        } else {
          _tmpObsUrl = _cursor.getString(_cursorIndexOfObsUrl);
        }
        _result.setObsUrl(_tmpObsUrl);
        final String _tmpObsToken;
        if (_cursor.isNull(_cursorIndexOfObsToken)) {
          _tmpObsToken = null;
        } else {
          _tmpObsToken = _cursor.getString(_cursorIndexOfObsToken);
        }
        _result.setObsToken(_tmpObsToken);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        // Any non-zero stored value reads back as true, not only 1. A NULL reads as 0 and so
        // becomes false.
        _tmpIsLogin = _tmp != 0;
        _result.setLogin(_tmpIsLogin);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        _result.setSelected(_tmpIsSelected);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        _result.setPlatformStatus(_cursor.getInt(_cursorIndexOfPlatformStatus));
        final String _tmpUrlCookie;
        if (_cursor.isNull(_cursorIndexOfUrlCookie)) {
          _tmpUrlCookie = null;
        } else {
          _tmpUrlCookie = _cursor.getString(_cursorIndexOfUrlCookie);
        }
        _result.setUrlCookie(_tmpUrlCookie);
        final String _tmpPlatformRules;
        if (_cursor.isNull(_cursorIndexOfPlatformRules)) {
          _tmpPlatformRules = null;
        } else {
          _tmpPlatformRules = _cursor.getString(_cursorIndexOfPlatformRules);
        }
        // The text, or null, is always passed to stringToObject. What that converter does with
        // null decides what getPlatformRules() returns for a row stored without rules.
        final RuleData _tmpPlatformRules_1 = __rulesConverter.stringToObject(_tmpPlatformRules);
        _result.setPlatformRules(_tmpPlatformRules_1);
        _result.setLogCount(_cursor.getInt(_cursorIndexOfLogCount));
        final String _tmpLiveShowId;
        if (_cursor.isNull(_cursorIndexOfLiveShowId)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(_cursorIndexOfLiveShowId);
        }
        _result.setLiveShowId(_tmpLiveShowId);
        _result.setLiveCoin(_cursor.getInt(_cursorIndexOfLiveCoin));
        // liveServerTime is the one non-date field read with getLong, so values beyond the int
        // range survive the round trip. The other numeric fields are read with getInt.
        _result.setLiveServerTime(_cursor.getLong(_cursorIndexOfLiveServerTime));
        final Long _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        // A NULL timestamp stays null up to DateConverter.fromTimestamp, which then decides the
        // Date value set on the entity.
        _result.setCreated(DateConverter.fromTimestamp(_tmpCreated));
        final Long _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        _result.setUpdateAt(DateConverter.fromTimestamp(_tmpUpdateAt));
      } else {
        // No matching row, so the caller gets null.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first, then returns the statement to the pool. Both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows for one user email whose platformStatus is 1.
  @Override
  public List<PlatformInfo> queryAllPlatforms(String userEmail) {
    // Only rows with platformStatus equal to 1 and a matching userEmail are returned. A null
    // userEmail gives an empty list because `userEmail = NULL` matches nothing. There is no ORDER
    // BY, so the list follows whatever order SQLite yields.
    final String _sql = "SELECT * from PlatformInfo WHERE platformStatus = 1 AND (userEmail =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userEmail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfVestDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "vestDomainName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfLoginPage = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPage");
      final int _cursorIndexOfRtmpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmpToken");
      final int _cursorIndexOfObsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "obsUrl");
      final int _cursorIndexOfObsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "obsToken");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfPlatformStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "platformStatus");
      final int _cursorIndexOfUrlCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "urlCookie");
      final int _cursorIndexOfPlatformRules = CursorUtil.getColumnIndexOrThrow(_cursor, "platformRules");
      final int _cursorIndexOfLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "logCount");
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfLiveCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveCoin");
      final int _cursorIndexOfLiveServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "liveServerTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      // The list is presized to the row count and is created before the loop. It is returned
      // empty, not null, when no row matches.
      final List<PlatformInfo> _result = new ArrayList<PlatformInfo>(_cursor.getCount());
      // moveToNext, called from the position before the first row, visits each row once in cursor
      // order.
      while(_cursor.moveToNext()) {
        final PlatformInfo _item;
        _item = new PlatformInfo();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        _item.setPlatformName(_tmpPlatformName);
        final String _tmpVestDomainName;
        if (_cursor.isNull(_cursorIndexOfVestDomainName)) {
          _tmpVestDomainName = null;
        } else {
          _tmpVestDomainName = _cursor.getString(_cursorIndexOfVestDomainName);
        }
        _item.setVestDomainName(_tmpVestDomainName);
        _item.setPlatform(_cursor.getInt(_cursorIndexOfPlatform));
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        _item.setWebsite(_tmpWebsite);
        final String _tmpLoginPage;
        if (_cursor.isNull(_cursorIndexOfLoginPage)) {
          _tmpLoginPage = null;
        } else {
          _tmpLoginPage = _cursor.getString(_cursorIndexOfLoginPage);
        }
        _item.setLoginPage(_tmpLoginPage);
        final String _tmpRtmpToken;
        if (_cursor.isNull(_cursorIndexOfRtmpToken)) {
          _tmpRtmpToken = null;
        } else {
          _tmpRtmpToken = _cursor.getString(_cursorIndexOfRtmpToken);
        }
        _item.setRtmpToken(_tmpRtmpToken);
        final String _tmpObsUrl;
        if (_cursor.isNull(_cursorIndexOfObsUrl)) {
          _tmpObsUrl = null;
        } else {
          _tmpObsUrl = _cursor.getString(_cursorIndexOfObsUrl);
        }
        _item.setObsUrl(_tmpObsUrl);
        final String _tmpObsToken;
        if (_cursor.isNull(_cursorIndexOfObsToken)) {
          _tmpObsToken = null;
        } else {
          _tmpObsToken = _cursor.getString(_cursorIndexOfObsToken);
        }
        _item.setObsToken(_tmpObsToken);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp != 0;
        _item.setLogin(_tmpIsLogin);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        _item.setSelected(_tmpIsSelected);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _item.setUserEmail(_tmpUserEmail);
        _item.setPlatformStatus(_cursor.getInt(_cursorIndexOfPlatformStatus));
        final String _tmpUrlCookie;
        if (_cursor.isNull(_cursorIndexOfUrlCookie)) {
          _tmpUrlCookie = null;
        } else {
          _tmpUrlCookie = _cursor.getString(_cursorIndexOfUrlCookie);
        }
        _item.setUrlCookie(_tmpUrlCookie);
        final String _tmpPlatformRules;
        if (_cursor.isNull(_cursorIndexOfPlatformRules)) {
          _tmpPlatformRules = null;
        } else {
          _tmpPlatformRules = _cursor.getString(_cursorIndexOfPlatformRules);
        }
        final RuleData _tmpPlatformRules_1 = __rulesConverter.stringToObject(_tmpPlatformRules);
        _item.setPlatformRules(_tmpPlatformRules_1);
        _item.setLogCount(_cursor.getInt(_cursorIndexOfLogCount));
        final String _tmpLiveShowId;
        if (_cursor.isNull(_cursorIndexOfLiveShowId)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(_cursorIndexOfLiveShowId);
        }
        _item.setLiveShowId(_tmpLiveShowId);
        _item.setLiveCoin(_cursor.getInt(_cursorIndexOfLiveCoin));
        _item.setLiveServerTime(_cursor.getLong(_cursorIndexOfLiveServerTime));
        final Long _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        _item.setCreated(DateConverter.fromTimestamp(_tmpCreated));
        final Long _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        _item.setUpdateAt(DateConverter.fromTimestamp(_tmpUpdateAt));
        // Each entity is added only after all 22 fields are set, so callers never see a
        // half-filled item.
        _result.add(_item);
      }
      // Example: two stored rows for the same email, with platformStatus values 1 and 0, give a
      // one-element list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by id alone. Returns null when no row has that id.
  @Override
  public PlatformInfo queryById(String id) {
    // There is no LIMIT here, but moveToFirst below reads only the first row. If several rows
    // shared an id, only one would come back.
    final String _sql = "SELECT * from PlatformInfo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The same coroutine-transaction check as the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfVestDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "vestDomainName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfLoginPage = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPage");
      final int _cursorIndexOfRtmpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmpToken");
      final int _cursorIndexOfObsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "obsUrl");
      final int _cursorIndexOfObsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "obsToken");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfPlatformStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "platformStatus");
      final int _cursorIndexOfUrlCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "urlCookie");
      final int _cursorIndexOfPlatformRules = CursorUtil.getColumnIndexOrThrow(_cursor, "platformRules");
      final int _cursorIndexOfLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "logCount");
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfLiveCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveCoin");
      final int _cursorIndexOfLiveServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "liveServerTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final PlatformInfo _result;
      // Example: an unknown id returns null. A known id returns that row rebuilt with all 22
      // fields, with its rules and dates passed through the converters.
      if(_cursor.moveToFirst()) {
        _result = new PlatformInfo();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        _result.setPlatformName(_tmpPlatformName);
        final String _tmpVestDomainName;
        if (_cursor.isNull(_cursorIndexOfVestDomainName)) {
          _tmpVestDomainName = null;
        } else {
          _tmpVestDomainName = _cursor.getString(_cursorIndexOfVestDomainName);
        }
        _result.setVestDomainName(_tmpVestDomainName);
        _result.setPlatform(_cursor.getInt(_cursorIndexOfPlatform));
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        _result.setWebsite(_tmpWebsite);
        final String _tmpLoginPage;
        if (_cursor.isNull(_cursorIndexOfLoginPage)) {
          _tmpLoginPage = null;
        } else {
          _tmpLoginPage = _cursor.getString(_cursorIndexOfLoginPage);
        }
        _result.setLoginPage(_tmpLoginPage);
        final String _tmpRtmpToken;
        if (_cursor.isNull(_cursorIndexOfRtmpToken)) {
          _tmpRtmpToken = null;
        } else {
          _tmpRtmpToken = _cursor.getString(_cursorIndexOfRtmpToken);
        }
        _result.setRtmpToken(_tmpRtmpToken);
        final String _tmpObsUrl;
        if (_cursor.isNull(_cursorIndexOfObsUrl)) {
          _tmpObsUrl = null;
        } else {
          _tmpObsUrl = _cursor.getString(_cursorIndexOfObsUrl);
        }
        _result.setObsUrl(_tmpObsUrl);
        final String _tmpObsToken;
        if (_cursor.isNull(_cursorIndexOfObsToken)) {
          _tmpObsToken = null;
        } else {
          _tmpObsToken = _cursor.getString(_cursorIndexOfObsToken);
        }
        _result.setObsToken(_tmpObsToken);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp != 0;
        _result.setLogin(_tmpIsLogin);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        _result.setSelected(_tmpIsSelected);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        _result.setPlatformStatus(_cursor.getInt(_cursorIndexOfPlatformStatus));
        final String _tmpUrlCookie;
        if (_cursor.isNull(_cursorIndexOfUrlCookie)) {
          _tmpUrlCookie = null;
        } else {
          _tmpUrlCookie = _cursor.getString(_cursorIndexOfUrlCookie);
        }
        _result.setUrlCookie(_tmpUrlCookie);
        final String _tmpPlatformRules;
        if (_cursor.isNull(_cursorIndexOfPlatformRules)) {
          _tmpPlatformRules = null;
        } else {
          _tmpPlatformRules = _cursor.getString(_cursorIndexOfPlatformRules);
        }
        final RuleData _tmpPlatformRules_1 = __rulesConverter.stringToObject(_tmpPlatformRules);
        _result.setPlatformRules(_tmpPlatformRules_1);
        _result.setLogCount(_cursor.getInt(_cursorIndexOfLogCount));
        final String _tmpLiveShowId;
        if (_cursor.isNull(_cursorIndexOfLiveShowId)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(_cursorIndexOfLiveShowId);
        }
        _result.setLiveShowId(_tmpLiveShowId);
        _result.setLiveCoin(_cursor.getInt(_cursorIndexOfLiveCoin));
        _result.setLiveServerTime(_cursor.getLong(_cursorIndexOfLiveServerTime));
        final Long _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        _result.setCreated(DateConverter.fromTimestamp(_tmpCreated));
        final Long _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        _result.setUpdateAt(DateConverter.fromTimestamp(_tmpUpdateAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The same cleanup order as the other reads: cursor first, then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Updates one entity in its own transaction; identical to updateBean.
  @Override
  public void update2(PlatformInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs one UPDATE keyed by the entity's id and returns the number of affected rows.
      // This void method discards that count, so callers cannot tell whether any row had that id.
      __updateAdapterOfPlatformInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given entity by id in one transaction.
  @Override
  public void deleteBean(PlatformInfo... platformInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per entity, and all runs share this
      // transaction. A failure partway rolls back the earlier deletions from the same call, and an
      // empty array runs no statement.
      __deletionAdapterOfPlatformInfo.handleMultiple(platformInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces each given entity in one transaction.
  @Override
  public void insertBean(PlatformInfo... platformInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are inserted in array order. Under OR REPLACE, two entries that collide on a key
      // leave the later one stored; for example, passing A and then A2 with the same key keeps A2.
      __insertionAdapterOfPlatformInfo.insert(platformInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one entity in its own transaction; the same behavior as update2.
  @Override
  public void updateBean(PlatformInfo entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same single UPDATE keyed by id. A row that does not exist is left absent, with no
      // insert and no error.
      __updateAdapterOfPlatformInfo.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Collection overload of the array delete. It deletes in the collection's iteration order inside
  // one transaction.
  @Override
  public void deleteBean(Collection<? extends PlatformInfo> platformInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the array form, one failing delete rolls back every delete made in this call.
      __deletionAdapterOfPlatformInfo.handleMultiple(platformInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Collection overload of the array insert, with the same replace-on-conflict rules and one
  // shared transaction.
  @Override
  public void insertBean(Collection<? extends PlatformInfo> platformInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts follow the collection's iteration order, so for colliding keys the element
      // iterated last is the one kept.
      __insertionAdapterOfPlatformInfo.insert(platformInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of the table, with no filter on user email or status.
  @Override
  public List<PlatformInfo> queryAllPlatforms() {
    // Unlike the other reads, the columns here are listed explicitly with aliases, so their
    // positions are fixed: id is 0, platform 3, isLogin 10, userEmail 12, platformRules 15,
    // liveServerTime 19 and updateAt 21. The reads below use these literal indexes. Reordering
    // this list without renumbering them would send values to the wrong setters.
    final String _sql = "SELECT `PlatformInfo`.`id` AS `id`, `PlatformInfo`.`platformName` AS `platformName`, `PlatformInfo`.`vestDomainName` AS `vestDomainName`, `PlatformInfo`.`platform` AS `platform`, `PlatformInfo`.`website` AS `website`, `PlatformInfo`.`loginPage` AS `loginPage`, `PlatformInfo`.`rtmpToken` AS `rtmpToken`, `PlatformInfo`.`obsUrl` AS `obsUrl`, `PlatformInfo`.`obsToken` AS `obsToken`, `PlatformInfo`.`account` AS `account`, `PlatformInfo`.`isLogin` AS `isLogin`, `PlatformInfo`.`isSelected` AS `isSelected`, `PlatformInfo`.`userEmail` AS `userEmail`, `PlatformInfo`.`platformStatus` AS `platformStatus`, `PlatformInfo`.`urlCookie` AS `urlCookie`, `PlatformInfo`.`platformRules` AS `platformRules`, `PlatformInfo`.`logCount` AS `logCount`, `PlatformInfo`.`liveShowId` AS `liveShowId`, `PlatformInfo`.`liveCoin` AS `liveCoin`, `PlatformInfo`.`liveServerTime` AS `liveServerTime`, `PlatformInfo`.`created` AS `created`, `PlatformInfo`.`updateAt` AS `updateAt` from PlatformInfo";
    // The statement has no placeholders, so it is acquired with zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The table is unfiltered, so this returns each row whatever its userEmail or
      // platformStatus. An empty table gives an empty list.
      final List<PlatformInfo> _result = new ArrayList<PlatformInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlatformInfo _item;
        _item = new PlatformInfo();
        final String _tmpId;
        // Index 0 is id, which matches the first aliased column. No name lookup happens here, so a
        // missing column is not caught by name as in the other reads.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        _item.setId(_tmpId);
        final String _tmpPlatformName;
        if (_cursor.isNull(1)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(1);
        }
        _item.setPlatformName(_tmpPlatformName);
        final String _tmpVestDomainName;
        if (_cursor.isNull(2)) {
          _tmpVestDomainName = null;
        } else {
          _tmpVestDomainName = _cursor.getString(2);
        }
        _item.setVestDomainName(_tmpVestDomainName);
        // Index 3 is platform, read without a NULL check like the other numeric columns, so a NULL
        // reads as 0.
        _item.setPlatform(_cursor.getInt(3));
        final String _tmpWebsite;
        if (_cursor.isNull(4)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(4);
        }
        _item.setWebsite(_tmpWebsite);
        final String _tmpLoginPage;
        if (_cursor.isNull(5)) {
          _tmpLoginPage = null;
        } else {
          _tmpLoginPage = _cursor.getString(5);
        }
        _item.setLoginPage(_tmpLoginPage);
        final String _tmpRtmpToken;
        if (_cursor.isNull(6)) {
          _tmpRtmpToken = null;
        } else {
          _tmpRtmpToken = _cursor.getString(6);
        }
        _item.setRtmpToken(_tmpRtmpToken);
        final String _tmpObsUrl;
        if (_cursor.isNull(7)) {
          _tmpObsUrl = null;
        } else {
          _tmpObsUrl = _cursor.getString(7);
        }
        _item.setObsUrl(_tmpObsUrl);
        final String _tmpObsToken;
        if (_cursor.isNull(8)) {
          _tmpObsToken = null;
        } else {
          _tmpObsToken = _cursor.getString(8);
        }
        _item.setObsToken(_tmpObsToken);
        final String _tmpAccount;
        if (_cursor.isNull(9)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(9);
        }
        _item.setAccount(_tmpAccount);
        final boolean _tmpIsLogin;
        final int _tmp;
        // Indexes 10 and 11 decode the 1/0 that the adapters write for isLogin and isSelected.
        _tmp = _cursor.getInt(10);
        _tmpIsLogin = _tmp != 0;
        _item.setLogin(_tmpIsLogin);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(11);
        _tmpIsSelected = _tmp_1 != 0;
        _item.setSelected(_tmpIsSelected);
        final String _tmpUserEmail;
        if (_cursor.isNull(12)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(12);
        }
        _item.setUserEmail(_tmpUserEmail);
        // Index 13 is platformStatus. It is returned as stored, since this query does not filter
        // on it.
        _item.setPlatformStatus(_cursor.getInt(13));
        final String _tmpUrlCookie;
        if (_cursor.isNull(14)) {
          _tmpUrlCookie = null;
        } else {
          _tmpUrlCookie = _cursor.getString(14);
        }
        _item.setUrlCookie(_tmpUrlCookie);
        final String _tmpPlatformRules;
        if (_cursor.isNull(15)) {
          _tmpPlatformRules = null;
        } else {
          _tmpPlatformRules = _cursor.getString(15);
        }
        // Index 15 holds the rules text and goes through the same converter as in the other reads.
        final RuleData _tmpPlatformRules_1 = __rulesConverter.stringToObject(_tmpPlatformRules);
        _item.setPlatformRules(_tmpPlatformRules_1);
        _item.setLogCount(_cursor.getInt(16));
        final String _tmpLiveShowId;
        if (_cursor.isNull(17)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(17);
        }
        _item.setLiveShowId(_tmpLiveShowId);
        _item.setLiveCoin(_cursor.getInt(18));
        // Indexes 19, 20 and 21 are liveServerTime, created and updateAt, all read as 64-bit
        // values.
        _item.setLiveServerTime(_cursor.getLong(19));
        final Long _tmpCreated;
        if (_cursor.isNull(20)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(20);
        }
        _item.setCreated(DateConverter.fromTimestamp(_tmpCreated));
        final Long _tmpUpdateAt;
        if (_cursor.isNull(21)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getLong(21);
        }
        // Index 21 is the last aliased column, so these 22 reads cover the whole select list.
        _item.setUpdateAt(DateConverter.fromTimestamp(_tmpUpdateAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in finally, as in the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id and account only.
  @Override
  public PlatformInfo query(String id, String account) {
    // Like the three-argument query but without the userEmail filter. A row matches on id and
    // account alone, whichever email it stores, and LIMIT 1 keeps at most one.
    final String _sql = "SELECT * from PlatformInfo WHERE id=? AND account=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id or account binds SQL NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, as in the other SELECT * reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
      final int _cursorIndexOfVestDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "vestDomainName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfLoginPage = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPage");
      final int _cursorIndexOfRtmpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmpToken");
      final int _cursorIndexOfObsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "obsUrl");
      final int _cursorIndexOfObsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "obsToken");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogin");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfPlatformStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "platformStatus");
      final int _cursorIndexOfUrlCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "urlCookie");
      final int _cursorIndexOfPlatformRules = CursorUtil.getColumnIndexOrThrow(_cursor, "platformRules");
      final int _cursorIndexOfLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "logCount");
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfLiveCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "liveCoin");
      final int _cursorIndexOfLiveServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "liveServerTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final PlatformInfo _result;
      // Returns null when nothing matches. Otherwise it returns the first row, built the same way
      // as in the other readers.
      if(_cursor.moveToFirst()) {
        _result = new PlatformInfo();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPlatformName;
        if (_cursor.isNull(_cursorIndexOfPlatformName)) {
          _tmpPlatformName = null;
        } else {
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
        }
        _result.setPlatformName(_tmpPlatformName);
        final String _tmpVestDomainName;
        if (_cursor.isNull(_cursorIndexOfVestDomainName)) {
          _tmpVestDomainName = null;
        } else {
          _tmpVestDomainName = _cursor.getString(_cursorIndexOfVestDomainName);
        }
        _result.setVestDomainName(_tmpVestDomainName);
        _result.setPlatform(_cursor.getInt(_cursorIndexOfPlatform));
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        _result.setWebsite(_tmpWebsite);
        final String _tmpLoginPage;
        if (_cursor.isNull(_cursorIndexOfLoginPage)) {
          _tmpLoginPage = null;
        } else {
          _tmpLoginPage = _cursor.getString(_cursorIndexOfLoginPage);
        }
        _result.setLoginPage(_tmpLoginPage);
        final String _tmpRtmpToken;
        if (_cursor.isNull(_cursorIndexOfRtmpToken)) {
          _tmpRtmpToken = null;
        } else {
          _tmpRtmpToken = _cursor.getString(_cursorIndexOfRtmpToken);
        }
        _result.setRtmpToken(_tmpRtmpToken);
        final String _tmpObsUrl;
        if (_cursor.isNull(_cursorIndexOfObsUrl)) {
          _tmpObsUrl = null;
        } else {
          _tmpObsUrl = _cursor.getString(_cursorIndexOfObsUrl);
        }
        _result.setObsUrl(_tmpObsUrl);
        final String _tmpObsToken;
        if (_cursor.isNull(_cursorIndexOfObsToken)) {
          _tmpObsToken = null;
        } else {
          _tmpObsToken = _cursor.getString(_cursorIndexOfObsToken);
        }
        _result.setObsToken(_tmpObsToken);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        _tmpIsLogin = _tmp != 0;
        _result.setLogin(_tmpIsLogin);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        _result.setSelected(_tmpIsSelected);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        _result.setPlatformStatus(_cursor.getInt(_cursorIndexOfPlatformStatus));
        final String _tmpUrlCookie;
        if (_cursor.isNull(_cursorIndexOfUrlCookie)) {
          _tmpUrlCookie = null;
        } else {
          _tmpUrlCookie = _cursor.getString(_cursorIndexOfUrlCookie);
        }
        _result.setUrlCookie(_tmpUrlCookie);
        final String _tmpPlatformRules;
        if (_cursor.isNull(_cursorIndexOfPlatformRules)) {
          _tmpPlatformRules = null;
        } else {
          _tmpPlatformRules = _cursor.getString(_cursorIndexOfPlatformRules);
        }
        // The rules text is decoded through the shared converter; a NULL column reaches
        // stringToObject as null.
        final RuleData _tmpPlatformRules_1 = __rulesConverter.stringToObject(_tmpPlatformRules);
        _result.setPlatformRules(_tmpPlatformRules_1);
        _result.setLogCount(_cursor.getInt(_cursorIndexOfLogCount));
        final String _tmpLiveShowId;
        if (_cursor.isNull(_cursorIndexOfLiveShowId)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(_cursorIndexOfLiveShowId);
        }
        _result.setLiveShowId(_tmpLiveShowId);
        _result.setLiveCoin(_cursor.getInt(_cursorIndexOfLiveCoin));
        _result.setLiveServerTime(_cursor.getLong(_cursorIndexOfLiveServerTime));
        final Long _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        _result.setCreated(DateConverter.fromTimestamp(_tmpCreated));
        final Long _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        _result.setUpdateAt(DateConverter.fromTimestamp(_tmpUpdateAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
