/*
 * Opens the app's Room database. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and opens the six tables, createInvalidationTracker tells Room which tables to watch, and
 * clearAllTables empties them. TABLES and CREATE_TABLES are the shared lists that all of these
 * read, so a new table goes into both. Each DAO accessor builds its DAO on the first call and
 * returns that same instance afterwards.
 */
package com.cylalia.buzzee.common.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cylalia.buzzee.common.db.room.dao.AchievementDao;
import com.cylalia.buzzee.common.db.room.dao.AchievementDao_Impl;
import com.cylalia.buzzee.common.db.room.dao.ChatMessageDao;
import com.cylalia.buzzee.common.db.room.dao.ChatMessageDao_Impl;
import com.cylalia.buzzee.common.db.room.dao.LogTypeDao;
import com.cylalia.buzzee.common.db.room.dao.LogTypeDao_Impl;
import com.cylalia.buzzee.common.db.room.dao.ToyTypeDao;
import com.cylalia.buzzee.common.db.room.dao.ToyTypeDao_Impl;
import com.cylalia.buzzee.common.db.room.dao.PlatformInfoDao;
import com.cylalia.buzzee.common.db.room.dao.PlatformInfoDao_Impl;
import com.cylalia.buzzee.common.db.room.dao.ToyDao;
import com.cylalia.buzzee.common.db.room.dao.ToyDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database class that Room's annotation processor makes for DbRoom (the build runs no annotation
 * processor): the version 6 tables as the entities and the committed DAO classes use them, and one
 * instance of each DAO. A file of an older version is carried forward by DbMigration's steps.
 */
public final class DbRoom_Impl extends DbRoom {
  /**
   * TABLES drives dropping, clearing and invalidation tracking, so every table in CREATE_TABLES
   * must also appear here, in any order.
   */
  private static final String[] TABLES = {"ToyProfile", "LogType", "PlatformInfo", "ChatMessage", "Achievement", "ToyType"};
  /**
   * IF NOT EXISTS leaves an existing table and its rows untouched. Column names and types must
   * stay in step with the entities and DAO classes.
   */
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `ToyProfile` (`realType` TEXT, `type` INTEGER, `toyConfig` TEXT, `id` TEXT NOT NULL, `address` TEXT, `name` TEXT, `deviceName` TEXT, `version` INTEGER, `symbol` TEXT, `fullName` TEXT, `showName` TEXT, `deviceType` TEXT, `email` TEXT, `uuid` TEXT, `deleteFlag` INTEGER, `createdAt` INTEGER, `updateAt` INTEGER, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `LogType` (`logNo` TEXT, `content` TEXT, `timestamp` INTEGER, `userId` TEXT, `spid` TEXT, `id` TEXT NOT NULL, `created` INTEGER, `updateAt` INTEGER, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `PlatformInfo` (`id` TEXT NOT NULL, `platformName` TEXT, `vestDomainName` TEXT, `platform` INTEGER, `website` TEXT, `loginPage` TEXT, `rtmpToken` TEXT, `obsUrl` TEXT, `obsToken` TEXT, `account` TEXT, `isLogin` INTEGER, `isSelected` INTEGER, `userEmail` TEXT, `platformStatus` INTEGER, `urlCookie` TEXT, `platformRules` TEXT, `logCount` INTEGER, `liveShowId` TEXT, `liveCoin` INTEGER, `liveServerTime` INTEGER, `created` INTEGER, `updateAt` INTEGER, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` TEXT NOT NULL, `liveShowId` TEXT, `site` TEXT, `target` TEXT, `room` TEXT, `createdAt` TEXT, `gender` TEXT, `msg` TEXT, `amount` INTEGER, `level` INTEGER, `type` TEXT, `tid` TEXT, `ts` TEXT, `pub_ts` TEXT, `isModel` INTEGER, `user` TEXT, `hasTokens` INTEGER, `fromUserName` TEXT, `toUserName` TEXT, `from_username` TEXT, `to_username` TEXT, `userCount` INTEGER, `isAnchor` INTEGER, `toUser` TEXT, `group_title` TEXT, `cacheId` TEXT, `lg` TEXT, `group_id` TEXT, `usernameColor` TEXT, `grade` TEXT, `unread` INTEGER, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `Achievement` (`id` TEXT NOT NULL, `account` TEXT, `email` TEXT, `liveShowId` TEXT, `site` TEXT, `totalLiveDuration` INTEGER, `singleLiveIncomeRecord` INTEGER, `gainFansSingleLiveRecord` INTEGER, `singleLiveDuration` INTEGER, `singleLiveIncome` INTEGER, `gainFansSingleLive` INTEGER, `totalRevenue` REAL, `totalFans` INTEGER, `createdAt` TEXT, `updateAt` TEXT, `currentIncome` INTEGER, `currentDuration` INTEGER, `currentFans` INTEGER, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `ToyType` (`address` TEXT, `id` TEXT NOT NULL, `created` INTEGER, `updateAt` INTEGER, PRIMARY KEY(`id`))"
  };

  /**
   * volatile lets the lock-free first check in each accessor see a DAO that another thread has
   * fully built.
   */
  private volatile ToyDao _toyDao;
  private volatile LogTypeDao _logTypeDao;
  private volatile PlatformInfoDao _platformInfoDao;
  private volatile ChatMessageDao _chatMessageDao;
  private volatile AchievementDao _achievementDao;
  private volatile ToyTypeDao _toyTypeDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // 6 is the schema version: a file at an older version goes through the configured migrations,
    // and a new file gets createAllTables. The two trailing strings are the identity hashes that
    // Room writes into room_master_table and compares on each open; a file holding a different
    // hash fails to open with an integrity error.
    RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Order does not matter, because no table references another.
        for (String sql : CREATE_TABLES) db.execSQL(sql);
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Room calls this when it recreates the database, such as on a destructive migration; the
        // backticks quote each name.
        for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase takes the open database, and then internalInitInvalidationTracker prepares
        // change tracking on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Drops Room's full-text-search sync triggers before migrations run; with no FTS tables
        // there are none to find.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dbroom-v6", "dbroom-v6");
    // The configured factory builds the helper under config.name; a null name gives an in-memory
    // database.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(callback).build());
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no shadow tables and no views. The tracker watches the six
    // TABLES names, so observing queries rerun after writes to them.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes rows but keeps the tables and the version. If a delete fails,
      // setTransactionSuccessful is skipped, so endTransaction rolls back all of them.
      for (String table : TABLES) db.execSQL("DELETE FROM `" + table + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies the log back into the main file, so VACUUM can then shrink
      // it. VACUUM fails inside a transaction, hence the check.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) db.execSQL("VACUUM");
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO lists the converter classes it needs, keyed by its DAO interface, and Room checks
    // them against the converters given to its builder.
    Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
    converters.put(ToyDao.class, ToyDao_Impl.getRequiredConverters());
    converters.put(LogTypeDao.class, LogTypeDao_Impl.getRequiredConverters());
    converters.put(PlatformInfoDao.class, PlatformInfoDao_Impl.getRequiredConverters());
    converters.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    converters.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
    converters.put(ToyTypeDao.class, ToyTypeDao_Impl.getRequiredConverters());
    return converters;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations and no specs, so version changes rely only on the migrations given to the
    // builder.
    return new HashSet<>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    return new ArrayList<>();
  }

  @Override
  public ToyDao toyDao() {
    // Double-checked locking on this: later calls skip the lock, and the second check stops two
    // threads that both saw null from building two DAOs.
    if (_toyDao == null) {
      synchronized (this) {
        if (_toyDao == null) _toyDao = new ToyDao_Impl(this);
      }
    }
    // Every caller gets the one instance built on the first call.
    return _toyDao;
  }

  @Override
  public LogTypeDao logTypeDao() {
    // Same lazy, double-checked creation as toyDao, with the DAO built from this database.
    if (_logTypeDao == null) {
      synchronized (this) {
        if (_logTypeDao == null) _logTypeDao = new LogTypeDao_Impl(this);
      }
    }
    return _logTypeDao;
  }

  @Override
  public PlatformInfoDao platformInfoDao() {
    // Same pattern as toyDao.
    if (_platformInfoDao == null) {
      synchronized (this) {
        if (_platformInfoDao == null) _platformInfoDao = new PlatformInfoDao_Impl(this);
      }
    }
    return _platformInfoDao;
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    // Same pattern as toyDao.
    if (_chatMessageDao == null) {
      synchronized (this) {
        if (_chatMessageDao == null) _chatMessageDao = new ChatMessageDao_Impl(this);
      }
    }
    return _chatMessageDao;
  }

  @Override
  public AchievementDao achievementDao() {
    // Same pattern as toyDao.
    if (_achievementDao == null) {
      synchronized (this) {
        if (_achievementDao == null) _achievementDao = new AchievementDao_Impl(this);
      }
    }
    return _achievementDao;
  }

  @Override
  public ToyTypeDao toyTypeDao() {
    // Same pattern as toyDao.
    if (_toyTypeDao == null) {
      synchronized (this) {
        if (_toyTypeDao == null) _toyTypeDao = new ToyTypeDao_Impl(this);
      }
    }
    return _toyTypeDao;
  }
}
