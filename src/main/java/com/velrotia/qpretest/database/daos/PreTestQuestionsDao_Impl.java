/*
 * Reads and writes rows of the tbPreTestQuestions table through Room for the PreTestQuestionsDao
 * interface, mapping each row to a PreTestQuestionsRow with the columns ClusterId, QuestionOrder,
 * PreTestQuestionId, PreTestId and QuestionId. The constructor builds one statement holder per
 * kind of write on the given RoomDatabase, and each write method runs its statement inside a
 * transaction that commits only if nothing throws. Read methods bind their arguments into a pooled
 * RoomSQLiteQuery and copy every cursor row into a new list. The blocking reads release the query
 * at once, while the LiveData reads keep it and rerun it whenever Room reports a change to the
 * table. Several queries step through rows in ClusterId order, returning the one row just before
 * or after a given ClusterId.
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

import com.velrotia.qpretest.database.entities.PreTestQuestionsRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase for its whole lifetime; the blocking reads and all writes run
 * synchronously on the caller's thread, and the LiveData reads run when Room refreshes them.
 */
@SuppressWarnings("unchecked")
public final class PreTestQuestionsDao_Impl implements PreTestQuestionsDao {
  /**
   * Database that every adapter, shared statement and query here runs against; it also supplies
   * the transactions and the invalidation tracker behind the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR ABORT, used only by insertAll; a row that breaks a table
   * constraint throws instead of being skipped or replacing the stored row.
   */
  private final EntityInsertionAdapter<PreTestQuestionsRow> __insertionAdapterOfPreTestQuestionsRow;

  /**
   * Second insert adapter for the same columns but with INSERT OR REPLACE, used only by insert; on
   * a clashing key the stored row is removed and the new one written.
   */
  private final EntityInsertionAdapter<PreTestQuestionsRow> __insertionAdapterOfPreTestQuestionsRow_1;

  /**
   * Deletes by ClusterId alone; the other fields of the passed row are never bound and play no
   * part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<PreTestQuestionsRow> __deletionAdapterOfPreTestQuestionsRow;

  /**
   * Rewrites all five columns of the stored row whose ClusterId equals the passed row's ClusterId.
   */
  private final EntityDeletionOrUpdateAdapter<PreTestQuestionsRow> __updateAdapterOfPreTestQuestionsRow;

  /**
   * Statement that empties the table; it is acquired and released on each call so the prepared
   * statement can be reused between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  /**
   * Only creates the statement holders; their SQL is supplied through each createQuery when Room
   * prepares that statement.
   */
  public PreTestQuestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreTestQuestionsRow = new EntityInsertionAdapter<PreTestQuestionsRow>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL in place of a ClusterId of 0, while any other value is written
        // as given. For example ClusterId 7 is inserted as 7, but ClusterId 0 is inserted as NULL,
        // and what the column then holds depends on the table definition.
        return "INSERT OR ABORT INTO `tbPreTestQuestions` (`ClusterId`,`QuestionOrder`,`PreTestQuestionId`,`PreTestId`,`QuestionId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Placeholder positions 1 to 5 follow the column list in createQuery; changing the order on
      // one side without the other would put values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestQuestionsRow value) {
        // ClusterId is bound with no null check, while each of the next four values binds SQL NULL
        // when its getter returns null.
        stmt.bindLong(1, value.getClusterId());
        if (value.getQuestionOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionOrder());
        }
        if (value.getPreTestQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreTestQuestionId());
        }
        if (value.getPreTestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreTestId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionId());
        }
      }
    };
    this.__insertionAdapterOfPreTestQuestionsRow_1 = new EntityInsertionAdapter<PreTestQuestionsRow>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif rule as the ABORT adapter above; only the conflict clause
        // differs.
        return "INSERT OR REPLACE INTO `tbPreTestQuestions` (`ClusterId`,`QuestionOrder`,`PreTestQuestionId`,`PreTestId`,`QuestionId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Binds position by position exactly like the ABORT adapter, so a change to one column's
      // mapping has to be made in both.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestQuestionsRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getQuestionOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionOrder());
        }
        if (value.getPreTestQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreTestQuestionId());
        }
        if (value.getPreTestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreTestId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionId());
        }
      }
    };
    this.__deletionAdapterOfPreTestQuestionsRow = new EntityDeletionOrUpdateAdapter<PreTestQuestionsRow>(__db) {
      @Override
      public String createQuery() {
        // A row object whose ClusterId matches but whose other fields differ still deletes the
        // stored row; when no ClusterId matches, nothing is removed.
        return "DELETE FROM `tbPreTestQuestions` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestQuestionsRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfPreTestQuestionsRow = new EntityDeletionOrUpdateAdapter<PreTestQuestionsRow>(__db) {
      @Override
      public String createQuery() {
        // ClusterId appears both in SET and in WHERE and receives the same value, so update never
        // changes a row's key; OR ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `tbPreTestQuestions` SET `ClusterId` = ?,`QuestionOrder` = ?,`PreTestQuestionId` = ?,`PreTestId` = ?,`QuestionId` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestQuestionsRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getQuestionOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionOrder());
        }
        if (value.getPreTestQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreTestQuestionId());
        }
        if (value.getPreTestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreTestId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionId());
        }
        // Position 6 is the WHERE key, bound to the same ClusterId as position 1; unlike the
        // inserts there is no nullif here, so a ClusterId of 0 is matched as 0.
        stmt.bindLong(6, value.getClusterId());
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so rows of every pre-test are removed, not just those of one PreTestId.
        final String _query = "DELETE FROM tbPreTestQuestions";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written; with three rows where the
   * second clashes with a stored key, none of the three remains. An empty list commits an empty
   * transaction.
   */
  @Override
  public void insertAll(List<PreTestQuestionsRow> preTestQuestions) {
    // Guards against being called from within a suspending Room transaction before this blocking
    // transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreTestQuestionsRow.insert(preTestQuestions);
      // Reached only when no row threw, so the transaction is marked for commit only after every
      // row has been written.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, committing if marked successful and rolling back otherwise, so no
      // transaction is left open.
      __db.endTransaction();
    }
  }

  /**
   * Writes one row with INSERT OR REPLACE in its own transaction; unlike insertAll, a key clash
   * replaces the stored row instead of throwing.
   */
  @Override
  public void insert(PreTestQuestionsRow preTestQuestions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreTestQuestionsRow_1.insert(preTestQuestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the stored row whose ClusterId equals the argument's; a ClusterId with no stored row
   * changes nothing and does not throw.
   */
  @Override
  public void delete(PreTestQuestionsRow preTestQuestions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPreTestQuestionsRow.handle(preTestQuestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with the same ClusterId; when none exists, no row changes and
   * nothing is thrown.
   */
  @Override
  public void update(PreTestQuestionsRow preTestQuestions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPreTestQuestionsRow.handle(preTestQuestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction; once it commits, the LiveData reads below are refreshed
   * because they watch this table.
   */
  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally only after it ends, so the
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDataTable.release(_stmt);
    }
  }

  /**
   * Returns every row with no ORDER BY, so list order is whatever SQLite yields; an empty table
   * gives an empty list, never null.
   */
  @Override
  public List<PreTestQuestionsRow> getAll() {
    final String _sql = "SELECT * FROM tbPreTestQuestions";
    // Takes a query with zero arguments from Room's pool; it must be released, which the finally
    // block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null means the read cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // the result lacks that column.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      // Initial capacity equals the row count, so the list does not grow while it fills.
      final List<PreTestQuestionsRow> _result = new ArrayList<PreTestQuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestQuestionsRow _item;
        _item = new PreTestQuestionsRow();
        final int _tmpClusterId;
        // ClusterId is read with getInt and no null check, unlike QuestionOrder below.
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpQuestionOrder;
        // QuestionOrder is nullable, so an SQL NULL stays null instead of being read as 0.
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        final String _tmpPreTestQuestionId;
        // getString yields null for a NULL column, so the three string fields need no separate
        // null check.
        _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
        _item.setPreTestQuestionId(_tmpPreTestQuestionId);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one row: the one with the smallest ClusterId above the given ClusterId within
   * the given PreTestId. With rows of PreTestId "A" at ClusterIds 3, 5 and 8, passing ("A", 5)
   * gives the row at 8 and ("A", 8) gives an empty list.
   */
  @Override
  public List<PreTestQuestionsRow> getPreTestQuestionNext(String PreTestId, int ClusterId) {
    // Each argument fills two placeholders, one for the "is null" test and one for the comparison.
    // A null PreTestId makes its test true, so rows of all pre-tests are searched; ClusterId is an
    // int and is never bound as null, so its comparison always applies.
    final String _sql = "SELECT * FROM tbPreTestQuestions Where (? is null or tbPreTestQuestions.PreTestId = ?) and  (? is null or tbPreTestQuestions.ClusterId > ?) order by tbPreTestQuestions.ClusterId asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    // Both PreTestId placeholders take the same value, so with a non-null id the first test fails
    // and the condition reduces to plain equality.
    _argIndex = 2;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    _argIndex = 3;
    // Positions 3 and 4 both take ClusterId, widened from int by bindLong.
    _statement.bindLong(_argIndex, ClusterId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, ClusterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      // Because of LIMIT 1 this list holds zero or one row.
      final List<PreTestQuestionsRow> _result = new ArrayList<PreTestQuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestQuestionsRow _item;
        _item = new PreTestQuestionsRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        final String _tmpPreTestQuestionId;
        _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
        _item.setPreTestQuestionId(_tmpPreTestQuestionId);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData of the rows for one PreTestId in ascending ClusterId order, or of every row
   * when PreTestId is null. The query runs when the LiveData becomes active and again each time
   * Room reports a write to tbPreTestQuestions, for example after insert or DeleteAllDataTable.
   */
  @Override
  public LiveData<List<PreTestQuestionsRow>> getPreQuestionsByPreId(String PreTestId) {
    final String _sql = "SELECT * FROM tbPreTestQuestions Where (? is null or tbPreTestQuestions.PreTestId = ?) ORDER BY tbPreTestQuestions.ClusterId ASC";
    // Arguments are bound once, here; every later rerun of call() reuses this same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    _argIndex = 2;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    // The table list decides which writes trigger a rerun, and false means call() is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbPreTestQuestions"}, false, new Callable<List<PreTestQuestionsRow>>() {
      @Override
      public List<PreTestQuestionsRow> call() throws Exception {
        // Runs on each refresh of the LiveData, not on the thread that called
        // getPreQuestionsByPreId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
          final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
          final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
          final List<PreTestQuestionsRow> _result = new ArrayList<PreTestQuestionsRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreTestQuestionsRow _item;
            _item = new PreTestQuestionsRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpQuestionOrder;
            if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
              _tmpQuestionOrder = null;
            } else {
              _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
            }
            _item.setQuestionOrder(_tmpQuestionOrder);
            final String _tmpPreTestQuestionId;
            _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
            _item.setPreTestQuestionId(_tmpPreTestQuestionId);
            final String _tmpPreTestId;
            _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
            _item.setPreTestId(_tmpPreTestId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            _item.setQuestionId(_tmpQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query stays bound for the next refresh.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized, since any later refresh
      // may still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Mirror of getPreTestQuestionNext: at most one row, the one with the largest ClusterId below
   * the given ClusterId. With rows 3, 5 and 8 for "A", passing ("A", 5) gives the row at 3 and
   * ("A", 3) gives an empty list.
   */
  @Override
  public List<PreTestQuestionsRow> getPreTestQuestionPre(String PreTestId, int ClusterId) {
    // desc with LIMIT 1 keeps the nearest lower ClusterId; the null tests behave as in
    // getPreTestQuestionNext.
    final String _sql = "SELECT * FROM tbPreTestQuestions Where (? is null or tbPreTestQuestions.PreTestId = ?) and  (? is null or tbPreTestQuestions.ClusterId < ?) order by ClusterId desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    _argIndex = 2;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, ClusterId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, ClusterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final List<PreTestQuestionsRow> _result = new ArrayList<PreTestQuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestQuestionsRow _item;
        _item = new PreTestQuestionsRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        final String _tmpPreTestQuestionId;
        _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
        _item.setPreTestQuestionId(_tmpPreTestQuestionId);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData holding the row with the smallest ClusterId in the whole table, with no PreTestId
   * filter, or an empty list when the table is empty; it refreshes on any write to the table.
   */
  @Override
  public LiveData<List<PreTestQuestionsRow>> getPreTestQuestionEndTestNext_PN_N() {
    final String _sql = "SELECT * FROM tbPreTestQuestions ORDER BY tbPreTestQuestions.ClusterId Asc LIMIT 1 ";
    // Nothing to bind, so the query is complete once acquired and is kept until the Callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbPreTestQuestions"}, false, new Callable<List<PreTestQuestionsRow>>() {
      @Override
      public List<PreTestQuestionsRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
          final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
          final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
          final List<PreTestQuestionsRow> _result = new ArrayList<PreTestQuestionsRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreTestQuestionsRow _item;
            _item = new PreTestQuestionsRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpQuestionOrder;
            if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
              _tmpQuestionOrder = null;
            } else {
              _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
            }
            _item.setQuestionOrder(_tmpQuestionOrder);
            final String _tmpPreTestQuestionId;
            _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
            _item.setPreTestQuestionId(_tmpPreTestQuestionId);
            final String _tmpPreTestId;
            _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
            _item.setPreTestId(_tmpPreTestId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            _item.setQuestionId(_tmpQuestionId);
            _result.add(_item);
          }
          // Holds zero or one row because of LIMIT 1; observers get a new list on every refresh.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getPreTestQuestionEndTestNext_PN_N but descending, so it holds the row with the
   * largest ClusterId. With ClusterIds 3, 5 and 8 stored, the list holds the row at 8; after that
   * row is deleted it refreshes to the row at 5.
   */
  @Override
  public LiveData<List<PreTestQuestionsRow>> getPreTestQuestionEndTestNext_PN_NN() {
    final String _sql = "SELECT * FROM tbPreTestQuestions ORDER BY tbPreTestQuestions.ClusterId Desc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbPreTestQuestions"}, false, new Callable<List<PreTestQuestionsRow>>() {
      @Override
      public List<PreTestQuestionsRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
          final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
          final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
          final List<PreTestQuestionsRow> _result = new ArrayList<PreTestQuestionsRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreTestQuestionsRow _item;
            _item = new PreTestQuestionsRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpQuestionOrder;
            if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
              _tmpQuestionOrder = null;
            } else {
              _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
            }
            _item.setQuestionOrder(_tmpQuestionOrder);
            final String _tmpPreTestQuestionId;
            _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
            _item.setPreTestQuestionId(_tmpPreTestQuestionId);
            final String _tmpPreTestId;
            _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
            _item.setPreTestId(_tmpPreTestId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            _item.setQuestionId(_tmpQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter, order and limit as getPreTestQuestionNext, so for equal arguments both return the
   * same row; it reads once and blocks the caller.
   */
  @Override
  public List<PreTestQuestionsRow> getPreTestQuestionEndTestNext_PNN_N(String PreTestId,
      int ClusterId) {
    final String _sql = "SELECT * FROM tbPreTestQuestions Where (? is null or tbPreTestQuestions.PreTestId = ?) and  (? is null or tbPreTestQuestions.ClusterId > ?) ORDER BY tbPreTestQuestions.ClusterId Asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    _argIndex = 2;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, ClusterId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, ClusterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final List<PreTestQuestionsRow> _result = new ArrayList<PreTestQuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestQuestionsRow _item;
        _item = new PreTestQuestionsRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        final String _tmpPreTestQuestionId;
        _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
        _item.setPreTestQuestionId(_tmpPreTestQuestionId);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, unlike the LiveData queries that hold their query
      // until finalized.
      _statement.release();
    }
  }

  /**
   * Same filter, order and limit as getPreTestQuestionPre: the nearest row below ClusterId within
   * PreTestId, or an empty list when no stored ClusterId is lower.
   */
  @Override
  public List<PreTestQuestionsRow> getPreTestQuestionEndTestNext_PNN_NN(String PreTestId,
      int ClusterId) {
    // The "? is null" test on ClusterId is never true because an int is bound, so the less-than
    // comparison always filters.
    final String _sql = "SELECT * FROM tbPreTestQuestions Where (? is null or tbPreTestQuestions.PreTestId = ?) and  (? is null or tbPreTestQuestions.ClusterId < ?) ORDER BY tbPreTestQuestions.ClusterId Desc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    _argIndex = 2;
    if (PreTestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreTestId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, ClusterId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, ClusterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final List<PreTestQuestionsRow> _result = new ArrayList<PreTestQuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestQuestionsRow _item;
        _item = new PreTestQuestionsRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        final String _tmpPreTestQuestionId;
        _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
        _item.setPreTestQuestionId(_tmpPreTestQuestionId);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
