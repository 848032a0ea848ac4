/*
 * Builds the app's Room database and carries an older file up to schema version 6 through a chain
 * of hand-written migrations. getBuild opens the file the caller names, or "stream_master.db" when
 * that name is null or empty, and registers all five Migration objects. Room then runs them in
 * sequence on an older file; a version 3 database, for example, goes through 3→4, 4→5 and 5→6.
 * Each migration only adds columns or creates tables. Its SQL must match the schema Room expects
 * for the target version, or Room rejects the database when it validates it after migrating.
 */
package com.cylalia.buzzee.common.db.room

import android.text.TextUtils
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cylalia.base.utils.WearUtil

object DbMigration {

    @JvmStatic
    fun getBuild(dbPath: String?): DbRoom {
        // Each call builds a new DbRoom instance, so caching it is up to the caller;
        // allowMainThreadQueries lets DAO calls run on the UI thread instead of throwing.
        return androidx.room.Room.databaseBuilder(WearUtil.getApplication(), DbRoom::class.java, if (TextUtils.isEmpty(dbPath)) "stream_master.db" else dbPath).allowMainThreadQueries()
            .addMigrations(
                Migration_1_2,
                Migration_2_3,
                Migration_3_4,
                Migration_4_5,
                Migration_5_6,
            )
            .build()
    }

    /**
     * Version 1→2 adds the logCount counter to PlatformInfo and creates the ChatMessage table,
     * whose id column is the primary key.
     */
    private val Migration_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite requires a DEFAULT when a NOT NULL column is added to a table that may
            // already hold rows, so existing platforms start at 0.
            database.execSQL("ALTER TABLE `PlatformInfo`  ADD COLUMN logCount INTEGER NOT NULL DEFAULT 0")
            // IF NOT EXISTS lets the migration pass on a file that already has a ChatMessage
            // table, but that table's columns are then left unchecked here.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ChatMessage` (" +
                        "`id` TEXT NOT NULL, " +
                        "`liveShowId` TEXT NOT NULL, " +
                        "`site` TEXT NOT NULL, " +
                        "`target` TEXT NOT NULL, " +
                        "`room` TEXT, " +
                        "`createdAt` TEXT NOT NULL, " +
                        "`gender` TEXT NOT NULL, " +
                        "`msg` TEXT NOT NULL, " +
                        "`amount` INTEGER NOT NULL, " +
                        "`level` INTEGER NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`tid` TEXT NOT NULL, " +
                        "`ts` TEXT NOT NULL, " +
                        "`pub_ts` TEXT NOT NULL, " +
                        "`isModel` INTEGER NOT NULL, " +
                        "`user` TEXT NOT NULL, " +
                        "`hasTokens` INTEGER, " +
                        "`fromUserName` TEXT, " +
                        "`toUserName` TEXT, " +
                        "`from_username` TEXT, " +
                        "`to_username` TEXT, " +
                        "`userCount` INTEGER NOT NULL, " +
                        "`isAnchor` INTEGER, " +
                        "`toUser` TEXT, " +
                        "`group_title` TEXT, " +
                        "`cacheId` TEXT, " +
                        "`lg` TEXT, " +
                        "`group_id` TEXT, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )

        }
    }

    /**
     * Version 2→3 gives every existing PlatformInfo row an empty vestDomainName so the NOT NULL
     * constraint holds.
     */
    private val Migration_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `PlatformInfo`  ADD COLUMN vestDomainName TEXT NOT NULL DEFAULT ''")
        }
    }

    private val Migration_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing messages get '#ffcccccc' as usernameColor, an empty grade and unread 0; new
            // rows take whatever values the entity supplies.
            database.execSQL("ALTER TABLE ChatMessage ADD COLUMN usernameColor  TEXT NOT NULL DEFAULT '#ffcccccc'")
            database.execSQL("ALTER TABLE ChatMessage ADD COLUMN grade TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE ChatMessage ADD COLUMN unread INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Version 4→5 creates the Achievement table keyed by id and changes no existing table.
     */
    private val Migration_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Achievement` (" +
                        "`id` TEXT NOT NULL, " +
                        "`account` TEXT NOT NULL, " +
                        "`email` TEXT NOT NULL, " +
                        "`liveShowId` TEXT NOT NULL, " +
                        "`site` TEXT NOT NULL, " +
                        "`totalLiveDuration` INTEGER NOT NULL, " +
                        "`singleLiveIncomeRecord` INTEGER NOT NULL, " +
                        "`gainFansSingleLiveRecord` INTEGER NOT NULL, " +
                        "`singleLiveDuration` INTEGER NOT NULL, " +
                        "`singleLiveIncome` INTEGER NOT NULL, " +
                        "`gainFansSingleLive` INTEGER NOT NULL, " +
                        "`totalRevenue` REAL NOT NULL, " +
                        "`totalFans` INTEGER NOT NULL, " +
                        "`createdAt` TEXT NOT NULL, " +
                        "`updateAt` TEXT NOT NULL, " +
                        "`currentIncome` INTEGER NOT NULL, " +
                        "`currentDuration` INTEGER NOT NULL, " +
                        "`currentFans` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )
        }
    }

    /** Adds only the ToyType table (ToyTypeDao); existing data is untouched. */
    private val Migration_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The nullability here (address, created and updateAt nullable, id required) must
            // match what Room expects for version 6, or validation fails.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ToyType` (`address` TEXT, `id` TEXT NOT NULL, `created` INTEGER, `updateAt` INTEGER, PRIMARY KEY(`id`))"
            )
        }
    }
}
