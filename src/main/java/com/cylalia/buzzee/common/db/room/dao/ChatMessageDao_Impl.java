/*
 * Stores and loads ChatMessage rows in a Room database, providing the operations of
 * ChatMessageDao. The constructor builds five reusable statement helpers on one database: two
 * inserts that differ only in conflict policy, a delete and an update keyed on the id column, and
 * a delete of every row. Each write method checks that it is not inside a suspending transaction,
 * opens a transaction, runs its helper, marks success, and ends the transaction in finally, so an
 * exception rolls back the whole call. The two read methods run a query, copy each cursor row
 * field by field into a new ChatMessage, and close the cursor and release the query in finally.
 * The 31 column names and their order appear in the insert, update and select text and in the bind
 * and read code, so all of them must change together.
 */
package com.cylalia.buzzee.common.db.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylalia.buzzee.common.entity.ChatMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the ChatMessage table. Every operation goes through the single RoomDatabase passed to
 * the constructor, and the statement helpers below are created once per instance and reused across
 * calls.
 */
@SuppressWarnings({"all", "warnings"})
public final class ChatMessageDao_Impl extends ChatMessageDao {
  // Database that all helpers and queries run against. It also supplies the begin, success and end
  // transaction calls that every write method wraps around its work.
  private final RoomDatabase __db;

  // Insert helper using INSERT OR REPLACE, used by both insertBean overloads. A row that collides
  // on a uniqueness constraint is replaced by the new values instead of causing an error.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // Insert helper with the same column list and binding as the REPLACE one, but using INSERT OR
  // ABORT. Only insertAll uses it, so there a conflicting row throws instead of overwriting.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage_1;

  // Delete helper that matches on the id column only; the other fields of the passed message play
  // no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;

  // Update helper that rewrites all 31 columns of the row whose id equals the message's id.
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __updateAdapterOfChatMessage;

  // Statement that empties the table. deleteAllMessages acquires and releases it on each call so
  // the same statement object can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

  // Builds every helper once, each tied to the given database, so later calls reuse the same query
  // text and binding code instead of rebuilding them.
  public ChatMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // REPLACE variant. The query lists 31 columns and 31 placeholders, and bind below fills
    // placeholder n with the value for the nth listed column, counting from 1.
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a uniqueness conflict SQLite removes the existing row and writes this one, so
        // inserting the same message twice leaves one row with the latest values rather than
        // failing.
        return "INSERT OR REPLACE INTO `ChatMessage` (`id`,`liveShowId`,`site`,`target`,`room`,`createdAt`,`gender`,`msg`,`amount`,`level`,`type`,`tid`,`ts`,`pub_ts`,`isModel`,`user`,`hasTokens`,`fromUserName`,`toUserName`,`from_username`,`to_username`,`userCount`,`isAnchor`,`toUser`,`group_title`,`cacheId`,`lg`,`group_id`,`usernameColor`,`grade`,`unread`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one message into the statement. The adapter calls this once per element before
      // executing the insert, and each index must match the column's position in the query text.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatMessage value) {
        // Nullable text fields are bound as SQL NULL when absent, and the same pattern repeats for
        // every String column below.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLiveShowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLiveShowId());
        }
        if (value.getSite() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSite());
        }
        if (value.getTarget() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTarget());
        }
        if (value.getRoom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getRoom());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCreatedAt());
        }
        if (value.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getGender());
        }
        if (value.getMsg() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMsg());
        }
        // amount and level are primitive ints, so they have no null branch and are bound as
        // integers; bindLong widens the int without changing its value.
        statement.bindLong(9, value.getAmount());
        statement.bindLong(10, value.getLevel());
        if (value.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getType());
        }
        if (value.getTid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTid());
        }
        if (value.getTs() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getTs());
        }
        if (value.getPub_ts() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getPub_ts());
        }
        // isModel is a primitive boolean stored as 1 or 0. For example, a message with isModel
        // true binds 1 at placeholder 15.
        final int _tmp = value.isModel() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (value.getUser() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getUser());
        }
        // hasTokens is a Boolean wrapper with three states: null binds SQL NULL, true binds 1 and
        // false binds 0. This lets the read code restore null separately from false.
        final Integer _tmp_1;
        if (value.getHasTokens() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasTokens() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_1);
        }
        if (value.getFromUserName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getFromUserName());
        }
        if (value.getToUserName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getToUserName());
        }
        if (value.getFrom_username() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFrom_username());
        }
        if (value.getTo_username() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getTo_username());
        }
        // userCount is a primitive int, bound directly like amount.
        statement.bindLong(22, value.getUserCount());
        // isAnchor uses the same three-state conversion as hasTokens, at placeholder 23.
        final Integer _tmp_2;
        if (value.isAnchor() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAnchor() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_2);
        }
        if (value.getToUser() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getToUser());
        }
        if (value.getGroup_title() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getGroup_title());
        }
        if (value.getCacheId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getCacheId());
        }
        if (value.getLg() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getLg());
        }
        if (value.getGroup_id() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getGroup_id());
        }
        if (value.getUsernameColor() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getUsernameColor());
        }
        if (value.getGrade() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getGrade());
        }
        // unread fills the last of the 31 placeholders. A new column must be added to the query
        // text and to this sequence at the same position.
        statement.bindLong(31, value.getUnread());
      }
    };
    // ABORT variant used by insertAll. Its bind body matches the REPLACE adapter placeholder for
    // placeholder, so a change to one must be copied to the other.
    this.__insertionAdapterOfChatMessage_1 = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a conflict SQLite aborts this statement and the adapter throws. insertAll then never
        // reaches setTransactionSuccessful, so rows already inserted from the same list are rolled
        // back too.
        return "INSERT OR ABORT INTO `ChatMessage` (`id`,`liveShowId`,`site`,`target`,`room`,`createdAt`,`gender`,`msg`,`amount`,`level`,`type`,`tid`,`ts`,`pub_ts`,`isModel`,`user`,`hasTokens`,`fromUserName`,`toUserName`,`from_username`,`to_username`,`userCount`,`isAnchor`,`toUser`,`group_title`,`cacheId`,`lg`,`group_id`,`usernameColor`,`grade`,`unread`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same mapping as the REPLACE adapter's bind: placeholders 1 to 31 follow the column list
      // order of the query text above.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatMessage value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLiveShowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLiveShowId());
        }
        if (value.getSite() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSite());
        }
        if (value.getTarget() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTarget());
        }
        if (value.getRoom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getRoom());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCreatedAt());
        }
        if (value.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getGender());
        }
        if (value.getMsg() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMsg());
        }
        // The primitive fields amount and level are bound without a null check.
        statement.bindLong(9, value.getAmount());
        statement.bindLong(10, value.getLevel());
        if (value.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getType());
        }
        if (value.getTid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTid());
        }
        if (value.getTs() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getTs());
        }
        if (value.getPub_ts() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getPub_ts());
        }
        // Primitive isModel becomes 1 for true and 0 for false.
        final int _tmp = value.isModel() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (value.getUser() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getUser());
        }
        // Nullable hasTokens is kept as SQL NULL instead of being collapsed to 0.
        final Integer _tmp_1;
        if (value.getHasTokens() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasTokens() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_1);
        }
        if (value.getFromUserName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getFromUserName());
        }
        if (value.getToUserName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getToUserName());
        }
        if (value.getFrom_username() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFrom_username());
        }
        if (value.getTo_username() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getTo_username());
        }
        statement.bindLong(22, value.getUserCount());
        // Nullable isAnchor uses the same three-state conversion.
        final Integer _tmp_2;
        if (value.isAnchor() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAnchor() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_2);
        }
        if (value.getToUser() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getToUser());
        }
        if (value.getGroup_title() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getGroup_title());
        }
        if (value.getCacheId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getCacheId());
        }
        if (value.getLg() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getLg());
        }
        if (value.getGroup_id() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getGroup_id());
        }
        if (value.getUsernameColor() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getUsernameColor());
        }
        if (value.getGrade() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getGrade());
        }
        // Final placeholder, matching the last column in the insert text.
        statement.bindLong(31, value.getUnread());
      }
    };
    // Delete helper with a single placeholder, the message id.
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id only. If the message's id is null, the comparison id = NULL is never true
        // in SQL, so nothing is deleted and no error is raised.
        return "DELETE FROM `ChatMessage` WHERE `id` = ?";
      }

      // Binds only the id, so any other field values in the message do not affect which row is
      // removed.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatMessage value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    // Update helper with 32 placeholders: 31 for the SET list and one for the WHERE clause.
    this.__updateAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With UPDATE OR ABORT, new values that break a uniqueness constraint make the statement
        // fail and throw. If no row has the given id, nothing changes and no error occurs.
        return "UPDATE OR ABORT `ChatMessage` SET `id` = ?,`liveShowId` = ?,`site` = ?,`target` = ?,`room` = ?,`createdAt` = ?,`gender` = ?,`msg` = ?,`amount` = ?,`level` = ?,`type` = ?,`tid` = ?,`ts` = ?,`pub_ts` = ?,`isModel` = ?,`user` = ?,`hasTokens` = ?,`fromUserName` = ?,`toUserName` = ?,`from_username` = ?,`to_username` = ?,`userCount` = ?,`isAnchor` = ?,`toUser` = ?,`group_title` = ?,`cacheId` = ?,`lg` = ?,`group_id` = ?,`usernameColor` = ?,`grade` = ?,`unread` = ? WHERE `id` = ?";
      }

      // Fills placeholders 1 to 31 in the same order as the insert adapters, then binds the id
      // again as placeholder 32 for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatMessage value) {
        // The id is also written into the SET list as placeholder 1, so the matched row keeps the
        // same id it was found by.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLiveShowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLiveShowId());
        }
        if (value.getSite() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSite());
        }
        if (value.getTarget() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTarget());
        }
        if (value.getRoom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getRoom());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCreatedAt());
        }
        if (value.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getGender());
        }
        if (value.getMsg() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMsg());
        }
        // The primitive amount and level are bound directly.
        statement.bindLong(9, value.getAmount());
        statement.bindLong(10, value.getLevel());
        if (value.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getType());
        }
        if (value.getTid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTid());
        }
        if (value.getTs() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getTs());
        }
        if (value.getPub_ts() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getPub_ts());
        }
        // isModel is stored as 1 or 0.
        final int _tmp = value.isModel() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (value.getUser() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getUser());
        }
        // hasTokens uses the three-state conversion, so null stays NULL on update as well as on
        // insert.
        final Integer _tmp_1;
        if (value.getHasTokens() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasTokens() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_1);
        }
        if (value.getFromUserName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getFromUserName());
        }
        if (value.getToUserName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getToUserName());
        }
        if (value.getFrom_username() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFrom_username());
        }
        if (value.getTo_username() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getTo_username());
        }
        statement.bindLong(22, value.getUserCount());
        // isAnchor uses the same three-state conversion.
        final Integer _tmp_2;
        if (value.isAnchor() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAnchor() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_2);
        }
        if (value.getToUser() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getToUser());
        }
        if (value.getGroup_title() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getGroup_title());
        }
        if (value.getCacheId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getCacheId());
        }
        if (value.getLg() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getLg());
        }
        if (value.getGroup_id() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getGroup_id());
        }
        if (value.getUsernameColor() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getUsernameColor());
        }
        if (value.getGrade() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getGrade());
        }
        // unread fills placeholder 31, the last SET value.
        statement.bindLong(31, value.getUnread());
        // Second binding of the id, for WHERE id = ?. A null id binds NULL here, which matches no
        // row, so the update changes nothing.
        if (value.getId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getId());
        }
      }
    };
    // Table-wide delete with no placeholders, so nothing needs binding before it runs.
    this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has no WHERE clause and removes every row in the table.
        final String _query = "DELETE FROM ChatMessage";
        return _query;
      }
    };
  }

  // Reports that this DAO needs no type converters, since every column maps directly to text, an
  // integer, or a boolean stored as an integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes each given message by id inside one transaction. An empty array runs no deletes and
  // commits an empty transaction.
  @Override
  public void deleteBean(final ChatMessage... value) {
    // Room's check that rejects this blocking call inside a suspending transaction. It runs before
    // beginTransaction, so nothing is opened when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per element. Messages whose id matches no row are passed
      // over without error.
      __deletionAdapterOfChatMessage.handleMultiple(value);
      // Marking success before endTransaction is what commits. If handleMultiple throws, this line
      // is skipped and endTransaction rolls back every delete made in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on every path, including exceptions.
      __db.endTransaction();
    }
  }

  // Collection overload with the same check, transaction and per-element delete as the array form.
  @Override
  public void deleteBean(final Collection<? extends ChatMessage> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatMessage.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes each message in one transaction using the REPLACE adapter, so a message that collides
  // with a stored row overwrites it instead of failing.
  @Override
  public void insertBean(final ChatMessage... value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the insert once per element in array order. If two elements collide on a unique
      // column, the later one is what remains after commit.
      __insertionAdapterOfChatMessage.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Collection overload with the same REPLACE behaviour and the same all-or-nothing transaction.
  @Override
  public void insertBean(final Collection<? extends ChatMessage> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a list with the ABORT adapter. Unlike insertBean, a conflicting message throws, and
  // the whole list is rolled back because success is never marked.
  @Override
  public void insertAll(final List<ChatMessage> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts in list order. A failure at element k leaves elements 0 to k-1 uncommitted once
      // endTransaction rolls back.
      __insertionAdapterOfChatMessage_1.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final List<ChatMessage> messages) {
    // Runs the base implementation inside a single transaction
    __db.beginTransaction();
    // Unlike the other writes, no suspending-transaction check comes before beginTransaction here.
    // Any exception from the inherited method skips setTransactionSuccessful and undoes all of its
    // writes together.
    try {
      // If the inherited method calls other methods of this DAO, their own begin and end pairs
      // nest inside this transaction and commit only when it does.
      super.updateData(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose id matches value's id. A message with no stored row
  // causes no change and no exception.
  @Override
  public void updateBean(final ChatMessage value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the single update. The row count returned by handle is discarded, so callers cannot
      // tell whether any row matched.
      __updateAdapterOfChatMessage.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction using the shared statement.
  @Override
  public void deleteAllMessages() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, which must be given back with release after use; the
    // outer finally guarantees that.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessages.acquire();
    try {
      // The transaction is opened inside the acquire try block, so a failure to begin it still
      // releases the statement.
      __db.beginTransaction();
      try {
        // The count of removed rows is ignored. On an empty table this simply deletes zero rows
        // and commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after endTransaction, so the statement is returned even when the delete or the
      // commit throws.
      __preparedStmtOfDeleteAllMessages.release(_stmt);
    }
  }

  // Loads every row of the table. The query has no ORDER BY, so row order is whatever SQLite
  // returns.
  @Override
  public List<ChatMessage> queryAll() {
    // Columns are selected by name in a fixed order, which is why the indices below can be the
    // constants 0 to 30 instead of lookups by name.
    final String _sql = "SELECT `ChatMessage`.`id` AS `id`, `ChatMessage`.`liveShowId` AS `liveShowId`, `ChatMessage`.`site` AS `site`, `ChatMessage`.`target` AS `target`, `ChatMessage`.`room` AS `room`, `ChatMessage`.`createdAt` AS `createdAt`, `ChatMessage`.`gender` AS `gender`, `ChatMessage`.`msg` AS `msg`, `ChatMessage`.`amount` AS `amount`, `ChatMessage`.`level` AS `level`, `ChatMessage`.`type` AS `type`, `ChatMessage`.`tid` AS `tid`, `ChatMessage`.`ts` AS `ts`, `ChatMessage`.`pub_ts` AS `pub_ts`, `ChatMessage`.`isModel` AS `isModel`, `ChatMessage`.`user` AS `user`, `ChatMessage`.`hasTokens` AS `hasTokens`, `ChatMessage`.`fromUserName` AS `fromUserName`, `ChatMessage`.`toUserName` AS `toUserName`, `ChatMessage`.`from_username` AS `from_username`, `ChatMessage`.`to_username` AS `to_username`, `ChatMessage`.`userCount` AS `userCount`, `ChatMessage`.`isAnchor` AS `isAnchor`, `ChatMessage`.`toUser` AS `toUser`, `ChatMessage`.`group_title` AS `group_title`, `ChatMessage`.`cacheId` AS `cacheId`, `ChatMessage`.`lg` AS `lg`, `ChatMessage`.`group_id` AS `group_id`, `ChatMessage`.`usernameColor` AS `usernameColor`, `ChatMessage`.`grade` AS `grade`, `ChatMessage`.`unread` AS `unread` from ChatMessage";
    // Pooled query object with zero bind arguments, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal. The cursor is closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each constant is the column's position in the select list above. Reordering that list
      // without updating these would put values into the wrong fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLiveShowId = 1;
      final int _cursorIndexOfSite = 2;
      final int _cursorIndexOfTarget = 3;
      final int _cursorIndexOfRoom = 4;
      final int _cursorIndexOfCreatedAt = 5;
      final int _cursorIndexOfGender = 6;
      final int _cursorIndexOfMsg = 7;
      final int _cursorIndexOfAmount = 8;
      final int _cursorIndexOfLevel = 9;
      final int _cursorIndexOfType = 10;
      final int _cursorIndexOfTid = 11;
      final int _cursorIndexOfTs = 12;
      final int _cursorIndexOfPubTs = 13;
      final int _cursorIndexOfIsModel = 14;
      final int _cursorIndexOfUser = 15;
      final int _cursorIndexOfHasTokens = 16;
      final int _cursorIndexOfFromUserName = 17;
      final int _cursorIndexOfToUserName = 18;
      final int _cursorIndexOfFromUsername = 19;
      final int _cursorIndexOfToUsername = 20;
      final int _cursorIndexOfUserCount = 21;
      final int _cursorIndexOfIsAnchor = 22;
      final int _cursorIndexOfToUser = 23;
      final int _cursorIndexOfGroupTitle = 24;
      final int _cursorIndexOfCacheId = 25;
      final int _cursorIndexOfLg = 26;
      final int _cursorIndexOfGroupId = 27;
      final int _cursorIndexOfUsernameColor = 28;
      final int _cursorIndexOfGrade = 29;
      final int _cursorIndexOfUnread = 30;
      // Sized from the row count so the list need not grow while filling. An empty table gives an
      // empty list, not null.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      // The cursor starts before the first row, so each iteration of this loop reads exactly one
      // row.
      while (_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final String _tmpId;
        // Text columns are checked with isNull first, so a stored NULL becomes a null field. The
        // same pattern repeats for every String column below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpLiveShowId;
        if (_cursor.isNull(_cursorIndexOfLiveShowId)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(_cursorIndexOfLiveShowId);
        }
        _item.setLiveShowId(_tmpLiveShowId);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item.setSite(_tmpSite);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _item.setTarget(_tmpTarget);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        _item.setRoom(_tmpRoom);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final int _tmpAmount;
        // Integer columns are read with getInt and no null check, matching the primitive binding
        // used on insert.
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.setTid(_tmpTid);
        final String _tmpTs;
        if (_cursor.isNull(_cursorIndexOfTs)) {
          _tmpTs = null;
        } else {
          _tmpTs = _cursor.getString(_cursorIndexOfTs);
        }
        _item.setTs(_tmpTs);
        final String _tmpPub_ts;
        if (_cursor.isNull(_cursorIndexOfPubTs)) {
          _tmpPub_ts = null;
        } else {
          _tmpPub_ts = _cursor.getString(_cursorIndexOfPubTs);
        }
        _item.setPub_ts(_tmpPub_ts);
        final boolean _tmpIsModel;
        final int _tmp;
        // Any nonzero value decodes as true: 1 gives true, 0 gives false, and a stored 2 would
        // also give true.
        _tmp = _cursor.getInt(_cursorIndexOfIsModel);
        _tmpIsModel = _tmp != 0;
        _item.setModel(_tmpIsModel);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final Boolean _tmpHasTokens;
        final Integer _tmp_1;
        // hasTokens decodes in two steps. NULL becomes null; otherwise any nonzero value is true,
        // so a stored 0 gives false and not null.
        if (_cursor.isNull(_cursorIndexOfHasTokens)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasTokens);
        }
        if (_tmp_1 == null) {
          _tmpHasTokens = null;
        } else {
          _tmpHasTokens = _tmp_1 != 0;
        }
        _item.setHasTokens(_tmpHasTokens);
        final String _tmpFromUserName;
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _tmpFromUserName = null;
        } else {
          _tmpFromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        _item.setFromUserName(_tmpFromUserName);
        final String _tmpToUserName;
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _tmpToUserName = null;
        } else {
          _tmpToUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        _item.setToUserName(_tmpToUserName);
        final String _tmpFrom_username;
        if (_cursor.isNull(_cursorIndexOfFromUsername)) {
          _tmpFrom_username = null;
        } else {
          _tmpFrom_username = _cursor.getString(_cursorIndexOfFromUsername);
        }
        _item.setFrom_username(_tmpFrom_username);
        final String _tmpTo_username;
        if (_cursor.isNull(_cursorIndexOfToUsername)) {
          _tmpTo_username = null;
        } else {
          _tmpTo_username = _cursor.getString(_cursorIndexOfToUsername);
        }
        _item.setTo_username(_tmpTo_username);
        final int _tmpUserCount;
        _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        _item.setUserCount(_tmpUserCount);
        final Boolean _tmpIsAnchor;
        final Integer _tmp_2;
        // isAnchor uses the same NULL-preserving decode as hasTokens.
        if (_cursor.isNull(_cursorIndexOfIsAnchor)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnchor);
        }
        if (_tmp_2 == null) {
          _tmpIsAnchor = null;
        } else {
          _tmpIsAnchor = _tmp_2 != 0;
        }
        _item.setAnchor(_tmpIsAnchor);
        final String _tmpToUser;
        if (_cursor.isNull(_cursorIndexOfToUser)) {
          _tmpToUser = null;
        } else {
          _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
        }
        _item.setToUser(_tmpToUser);
        final String _tmpGroup_title;
        if (_cursor.isNull(_cursorIndexOfGroupTitle)) {
          _tmpGroup_title = null;
        } else {
          _tmpGroup_title = _cursor.getString(_cursorIndexOfGroupTitle);
        }
        _item.setGroup_title(_tmpGroup_title);
        final String _tmpCacheId;
        if (_cursor.isNull(_cursorIndexOfCacheId)) {
          _tmpCacheId = null;
        } else {
          _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        }
        _item.setCacheId(_tmpCacheId);
        final String _tmpLg;
        if (_cursor.isNull(_cursorIndexOfLg)) {
          _tmpLg = null;
        } else {
          _tmpLg = _cursor.getString(_cursorIndexOfLg);
        }
        _item.setLg(_tmpLg);
        final String _tmpGroup_id;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroup_id = null;
        } else {
          _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroup_id(_tmpGroup_id);
        final String _tmpUsernameColor;
        if (_cursor.isNull(_cursorIndexOfUsernameColor)) {
          _tmpUsernameColor = null;
        } else {
          _tmpUsernameColor = _cursor.getString(_cursorIndexOfUsernameColor);
        }
        _item.setUsernameColor(_tmpUsernameColor);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final int _tmpUnread;
        // unread is the last column, at index 30.
        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        _item.setUnread(_tmpUnread);
        // Each row becomes a freshly constructed ChatMessage, so the returned objects are not
        // shared with the results of any earlier call.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the messages whose liveShowId equals showId. A null showId binds NULL, and liveShowId
  // = NULL matches nothing, so the result is then an empty list.
  @Override
  public List<ChatMessage> queryByShowId(final String showId) {
    // SELECT * leaves column order to the table definition, so the positions are looked up by name
    // below instead of being fixed constants.
    final String _sql = "SELECT * from ChatMessage WHERE liveShowId = ?";
    // Pooled query with one bind argument, the show id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, so a table lacking
      // any of the 31 names fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfPubTs = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_ts");
      final int _cursorIndexOfIsModel = CursorUtil.getColumnIndexOrThrow(_cursor, "isModel");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfHasTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTokens");
      final int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserName");
      final int _cursorIndexOfToUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserName");
      final int _cursorIndexOfFromUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "from_username");
      final int _cursorIndexOfToUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "to_username");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final int _cursorIndexOfIsAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnchor");
      final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
      final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_title");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfLg = CursorUtil.getColumnIndexOrThrow(_cursor, "lg");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfUsernameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameColor");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      // Presized from the match count. When no rows match, the method returns an empty list.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final String _tmpId;
        // Same NULL-to-null handling for text columns as in queryAll.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpLiveShowId;
        if (_cursor.isNull(_cursorIndexOfLiveShowId)) {
          _tmpLiveShowId = null;
        } else {
          _tmpLiveShowId = _cursor.getString(_cursorIndexOfLiveShowId);
        }
        _item.setLiveShowId(_tmpLiveShowId);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        _item.setSite(_tmpSite);
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        _item.setTarget(_tmpTarget);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        _item.setRoom(_tmpRoom);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final int _tmpAmount;
        // Primitive columns are read with getInt and no null check.
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.setTid(_tmpTid);
        final String _tmpTs;
        if (_cursor.isNull(_cursorIndexOfTs)) {
          _tmpTs = null;
        } else {
          _tmpTs = _cursor.getString(_cursorIndexOfTs);
        }
        _item.setTs(_tmpTs);
        final String _tmpPub_ts;
        if (_cursor.isNull(_cursorIndexOfPubTs)) {
          _tmpPub_ts = null;
        } else {
          _tmpPub_ts = _cursor.getString(_cursorIndexOfPubTs);
        }
        _item.setPub_ts(_tmpPub_ts);
        final boolean _tmpIsModel;
        final int _tmp;
        // Any nonzero isModel value decodes as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsModel);
        _tmpIsModel = _tmp != 0;
        _item.setModel(_tmpIsModel);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final Boolean _tmpHasTokens;
        final Integer _tmp_1;
        // NULL stays null for hasTokens; any other value decodes to true if nonzero and false if
        // 0.
        if (_cursor.isNull(_cursorIndexOfHasTokens)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasTokens);
        }
        if (_tmp_1 == null) {
          _tmpHasTokens = null;
        } else {
          _tmpHasTokens = _tmp_1 != 0;
        }
        _item.setHasTokens(_tmpHasTokens);
        final String _tmpFromUserName;
        if (_cursor.isNull(_cursorIndexOfFromUserName)) {
          _tmpFromUserName = null;
        } else {
          _tmpFromUserName = _cursor.getString(_cursorIndexOfFromUserName);
        }
        _item.setFromUserName(_tmpFromUserName);
        final String _tmpToUserName;
        if (_cursor.isNull(_cursorIndexOfToUserName)) {
          _tmpToUserName = null;
        } else {
          _tmpToUserName = _cursor.getString(_cursorIndexOfToUserName);
        }
        _item.setToUserName(_tmpToUserName);
        final String _tmpFrom_username;
        if (_cursor.isNull(_cursorIndexOfFromUsername)) {
          _tmpFrom_username = null;
        } else {
          _tmpFrom_username = _cursor.getString(_cursorIndexOfFromUsername);
        }
        _item.setFrom_username(_tmpFrom_username);
        final String _tmpTo_username;
        if (_cursor.isNull(_cursorIndexOfToUsername)) {
          _tmpTo_username = null;
        } else {
          _tmpTo_username = _cursor.getString(_cursorIndexOfToUsername);
        }
        _item.setTo_username(_tmpTo_username);
        final int _tmpUserCount;
        _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
        _item.setUserCount(_tmpUserCount);
        final Boolean _tmpIsAnchor;
        final Integer _tmp_2;
        // isAnchor uses the same three-state decode.
        if (_cursor.isNull(_cursorIndexOfIsAnchor)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnchor);
        }
        if (_tmp_2 == null) {
          _tmpIsAnchor = null;
        } else {
          _tmpIsAnchor = _tmp_2 != 0;
        }
        _item.setAnchor(_tmpIsAnchor);
        final String _tmpToUser;
        if (_cursor.isNull(_cursorIndexOfToUser)) {
          _tmpToUser = null;
        } else {
          _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
        }
        _item.setToUser(_tmpToUser);
        final String _tmpGroup_title;
        if (_cursor.isNull(_cursorIndexOfGroupTitle)) {
          _tmpGroup_title = null;
        } else {
          _tmpGroup_title = _cursor.getString(_cursorIndexOfGroupTitle);
        }
        _item.setGroup_title(_tmpGroup_title);
        final String _tmpCacheId;
        if (_cursor.isNull(_cursorIndexOfCacheId)) {
          _tmpCacheId = null;
        } else {
          _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        }
        _item.setCacheId(_tmpCacheId);
        final String _tmpLg;
        if (_cursor.isNull(_cursorIndexOfLg)) {
          _tmpLg = null;
        } else {
          _tmpLg = _cursor.getString(_cursorIndexOfLg);
        }
        _item.setLg(_tmpLg);
        final String _tmpGroup_id;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroup_id = null;
        } else {
          _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroup_id(_tmpGroup_id);
        final String _tmpUsernameColor;
        if (_cursor.isNull(_cursorIndexOfUsernameColor)) {
          _tmpUsernameColor = null;
        } else {
          _tmpUsernameColor = _cursor.getString(_cursorIndexOfUsernameColor);
        }
        _item.setUsernameColor(_tmpUsernameColor);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final int _tmpUnread;
        // unread is read into the primitive field like amount.
        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        _item.setUnread(_tmpUnread);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including an exception while
      // reading.
      _cursor.close();
      _statement.release();
    }
  }
}
