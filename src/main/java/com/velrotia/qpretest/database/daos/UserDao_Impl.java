/*
 * Implements UserDao for the tbUser table on top of one RoomDatabase. The constructor builds an
 * insert adapter, a delete adapter, an update adapter and a shared delete-all statement. The write
 * methods run these inside a database transaction. Rows map between UserRow and five columns,
 * ClusterId, UserId, UserName, IsAdmin and IsClient, and the two nullable Booleans are stored as
 * 1, 0 or NULL. getAll reads the table once and synchronously, while getUser returns LiveData that
 * re-runs its filtered query whenever tbUser changes.
 */
package com.velrotia.qpretest.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrotia.qpretest.database.entities.UserRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every adapter and query below is bound to; it also supplies the transactions
  // and the invalidation tracking used by getUser.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UserRow> __insertionAdapterOfUserRow;

  private final EntityDeletionOrUpdateAdapter<UserRow> __deletionAdapterOfUserRow;

  private final EntityDeletionOrUpdateAdapter<UserRow> __updateAdapterOfUserRow;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserRow = new EntityInsertionAdapter<UserRow>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and replaced
        // instead of the insert failing, so inserting a row whose key already exists overwrites
        // that row.
        return "INSERT OR REPLACE INTO `tbUser` (`ClusterId`,`UserId`,`UserName`,`IsAdmin`,`IsClient`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRow value) {
        // Placeholders are 1-based and must follow the column order in createQuery; ClusterId is a
        // primitive int, so it is never bound as NULL.
        stmt.bindLong(1, value.getClusterId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        final Integer _tmp;
        // Maps the nullable Boolean to 1, 0 or null: true becomes 1 and false becomes 0, and a
        // null Boolean is bound as SQL NULL rather than defaulting to false.
        _tmp = value.getAdmin() == null ? null : (value.getAdmin() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getClient() == null ? null : (value.getClient() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfUserRow = new EntityDeletionOrUpdateAdapter<UserRow>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on ClusterId alone, so only getClusterId of the passed row matters and
        // its other fields are ignored.
        return "DELETE FROM `tbUser` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfUserRow = new EntityDeletionOrUpdateAdapter<UserRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw, rather than replace
        // a row as the insert does.
        return "UPDATE OR ABORT `tbUser` SET `ClusterId` = ?,`UserId` = ?,`UserName` = ?,`IsAdmin` = ?,`IsClient` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        final Integer _tmp;
        _tmp = value.getAdmin() == null ? null : (value.getAdmin() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getClient() == null ? null : (value.getClient() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // Parameter 6 is the WHERE key and carries the same ClusterId as parameter 1, so update
        // never changes the key itself; a row with no matching ClusterId updates nothing and
        // raises no error.
        stmt.bindLong(6, value.getClusterId());
      }
    };
    // One compiled statement is reused across calls; DeleteAllDataTable borrows it with acquire
    // and hands it back with release.
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbUser";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<UserRow> Users) {
    // Checks that the call is not made inside a suspending transaction before opening a blocking
    // one.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    // The whole list goes in one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row, so a partial list is never written. An
    // empty list commits nothing.
    try {
      __insertionAdapterOfUserRow.insert(Users);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final UserRow User) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfUserRow.insert(User);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final UserRow User) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the row's ClusterId and runs the DELETE; a ClusterId that is not stored
      // deletes nothing, without error.
      __deletionAdapterOfUserRow.handle(User);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final UserRow User) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfUserRow.handle(User);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in the finally block after
    // endTransaction, so it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllDataTable.release(_stmt);
    }
  }

  @Override
  public List<UserRow> getAll() {
    final String _sql = "SELECT * FROM tbUser";
    // The query has zero placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAdmin");
      final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClient");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<UserRow> _result = new ArrayList<UserRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRow _item;
        _item = new UserRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final Boolean _tmpAdmin;
        final Integer _tmp;
        // A NULL column becomes a null Boolean. Any non-zero integer reads as true, so a stored 2
        // also gives true and only 0 gives false.
        if (_cursor.isNull(_cursorIndexOfAdmin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAdmin);
        }
        _tmpAdmin = _tmp == null ? null : _tmp != 0;
        _item.setAdmin(_tmpAdmin);
        final Boolean _tmpClient;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfClient)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfClient);
        }
        _tmpClient = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setClient(_tmpClient);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserRow>> getUser(final String id, String exId, String filter) {
    // Each condition has the form (? is null or ...), so a null argument turns that condition off.
    // id keeps only that UserId, exId drops that UserId, and filter keeps rows whose IsAdmin
    // equals it, minus the one UserId written into the query. For example, getUser("u1", null,
    // null) returns only rows with UserId 'u1'. When exId is given, rows whose UserId is NULL are
    // dropped too, since NULL <> exId is not true.
    final String _sql = "SELECT * FROM tbUser Where (? is null or tbUser.UserId = ?) and  (? is null or tbUser.UserId <> ?) and  (? is null or (tbUser.IsAdmin = ? and tbUser.UserId <> '00000000-0000-0000-0000-000000000000'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Each argument is bound twice, once for its null test and once for its comparison, so
    // positions 1-2 hold id, 3-4 hold exId and 5-6 hold filter.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    if (id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, id);
    }
    if (exId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, exId);
    }
    if (exId == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, exId);
    }
    if (filter == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, filter);
    }
    if (filter == null) {
      _statement.bindNull(6);
    } else {
      _statement.bindString(6, filter);
    }
    // The query re-runs each time tbUser is invalidated and the new list is delivered to
    // observers; the false argument means the Callable is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"tbUser"}, false, new Callable<List<UserRow>>() {
      @Override
      public List<UserRow> call() throws Exception {
        // Unlike getAll, the statement is not released here, because the same bound statement is
        // reused on every re-run.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAdmin");
          final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClient");
          final List<UserRow> _result = new ArrayList<UserRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserRow _item;
            _item = new UserRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final Boolean _tmpAdmin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAdmin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAdmin);
            }
            _tmpAdmin = _tmp == null ? null : _tmp != 0;
            _item.setAdmin(_tmpAdmin);
            final Boolean _tmpClient;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClient)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfClient);
            }
            _tmpClient = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setClient(_tmpClient);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement only when this Callable is finalized, since every
      // recomputation needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
