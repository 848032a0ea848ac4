/*
 * Room database over toy, log type, platform, chat message, achievement and toy type tables, at
 * schema version 6 with three type converters. It caches two instances: mDb for a per-user
 * database, and mCommonDb for a shared database named by DB_DEFAULT. Both are built through
 * DbMigration.getBuild and rebuilt when the requested name differs from the cached one, with
 * double-checked locking on DbRoom.class. getNewDbRoom builds an instance that is kept in neither
 * cache.
 */
package com.cylalia.buzzee.common.db.room;

import android.text.TextUtils;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.component.dxutilcode.lib.utils.LogUtils;
import com.cylalia.buzzee.common.db.room.converters.DateConverter;
import com.cylalia.buzzee.common.db.room.converters.RulesConverter;
import com.cylalia.buzzee.common.db.room.converters.ToyConfigConverter;
import com.cylalia.buzzee.common.db.room.dao.AchievementDao;
import com.cylalia.buzzee.common.db.room.dao.ChatMessageDao;
import com.cylalia.buzzee.common.db.room.dao.LogTypeDao;
import com.cylalia.buzzee.common.db.room.dao.PlatformInfoDao;
import com.cylalia.buzzee.common.db.room.dao.ToyDao;
import com.cylalia.buzzee.common.db.room.dao.ToyTypeDao;
import com.cylalia.buzzee.common.entity.Achievement;
import com.cylalia.buzzee.common.entity.ChatMessage;
import com.cylalia.buzzee.common.entity.LogType;
import com.cylalia.buzzee.common.entity.PlatformInfo;
import com.cylalia.buzzee.common.ktx.AppConfigKt;
import com.cylalia.buzzee.common.manager.FileManager;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.bean.ToyType;

/**
 * TODO 需要新建一个模块(db),单独做
 * 描述：
 * 1、TODO 如果这次改动的破坏量比较大(删表、重命表、改主键等), 直接删掉就好了,别做 migrations 不然会很麻烦的 version的更新 可以大版本跳跃更新
 * <p>
 * TODO 表 主要存在本地 千万不要用这个数据库存整个app的配置文件了,中途被破坏 app 就挂了（非常严重的事故）
 */
@Database(entities = {
        ToyProfile.class,
        LogType.class,
        PlatformInfo.class
        , ChatMessage.class,
        Achievement.class,
        ToyType.class
},
        version = 6)
@TypeConverters({DateConverter.class, ToyConfigConverter.class, RulesConverter.class})
public abstract class DbRoom extends RoomDatabase {
    // The name this instance was built with. Only getCommonInstance sets it, and later calls
    // compare it to decide whether to rebuild.
    public String dbPath;
    // The name the cached mDb was built with. getInstance compares it with the requested name and
    // with Room.loginDbName().
    public static String mDbPath;
    // Volatile, so a thread that reads it outside the lock sees a fully published instance.
    private static volatile DbRoom mDb;
    private static volatile DbRoom mCommonDb;
    static final String DB_DEFAULT = "stream_master.db";

    // Appends "db/" and the default file name to the path that FileManager builds for the common
    // folder.
    private static String getCommonDbPath() {
        return FileManager.buildFilePath("common", "", false) + "db/" + DB_DEFAULT;
    }

    public static String getDbPath() {
        return FileManager.buildFilePath(null, null, true) + "db/" + Room.roomDbName();
    }

    public static DbRoom getInstance() {
        return getInstance(Room.roomDbName());
    }

    // Returns null for a null or empty name. Otherwise it builds a new instance that is stored in
    // neither mDb nor mCommonDb.
    public static DbRoom getNewDbRoom(String plwDbPath) {
        if (TextUtils.isEmpty(plwDbPath)) {
            return null;
        }
        return DbMigration.getBuild(plwDbPath);
    }

    public static DbRoom getCommonInstance() {
        return getCommonInstance(DB_DEFAULT);
    }

    private static DbRoom getCommonInstance(String commonDbPath) {
        // Rebuilds when nothing is cached or the cached instance was built for another name. The
        // check repeats inside the lock so that two threads do not both build.
        if (mCommonDb == null || !TextUtils.equals(mCommonDb.dbPath, commonDbPath)) {
            synchronized (DbRoom.class) {
                if (mCommonDb == null || !TextUtils.equals(mCommonDb.dbPath, commonDbPath)) {
                    mCommonDb = DbMigration.getBuild(commonDbPath);
                    // Records the name after building, so the next call with the same name reuses
                    // this instance.
                    mCommonDb.dbPath = commonDbPath;
                }
            }
        }
        return mCommonDb;
    }

    public static DbRoom getInstance(String dbPath) {
        //优化 当前 logins db 而数据库defaultpath 是访客时 赋值为null 重新加载
        if (AppConfigKt.isLoggedIn()&&!TextUtils.equals(mDbPath, Room.loginDbName())) {
            synchronized (DbRoom.class) {
                if (AppConfigKt.isLoggedIn()&&!TextUtils.equals(mDbPath, Room.loginDbName())) {
                    if (mDb != null) {
                        mDb.close();
                        mDb = null;
                    }
                }
            }
        }
        // Reads the volatile field once into a local, so the value checked is the same one
        // returned.
        DbRoom db = mDb;
        if (db == null || !TextUtils.equals(mDbPath, dbPath)) {
            synchronized (DbRoom.class) {
                if (mDb == null || !TextUtils.equals(mDbPath, dbPath)) {
                    mDb = DbMigration.getBuild(dbPath);
                    mDbPath = dbPath;
                    LogUtils.f("dbPath: " + dbPath);
                }
                // Takes the value inside the lock, so a thread that did not rebuild still returns
                // the instance another thread just set.
                db = mDb;
            }
        }
        LogUtils.f("DbRoom getInstance() dbpath: " + mDbPath);
        return db;
    }

    // Path of the default-named file under the folder FileManager builds for the given name, that
    // is the built folder path followed by "db/stream_master.db".
    public static String getDbPath(String dbName) {
        return FileManager.buildFilePath(null, dbName, true) + "db/" + DB_DEFAULT;
    }

    // Room generates the bodies of these DAO accessors for the concrete database class.
    public abstract ToyDao toyDao();

    public abstract LogTypeDao logTypeDao();

    public abstract PlatformInfoDao platformInfoDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract AchievementDao achievementDao();

    public abstract ToyTypeDao toyTypeDao();
}
