/*
 * Stores and reads answers to pre-test questions in the Room table tbPreTestQuestionAnswers. The
 * constructor compiles reusable insert, delete, update and two fixed SQL statements against one
 * RoomDatabase, and each write method runs its statement inside a transaction opened and ended on
 * that database. Read methods bind their arguments into a RoomSQLiteQuery, then copy cursor rows
 * into PreTestQuestionAnswersRow objects, turning the integer IsCorrect column into a boolean. Two
 * reads return LiveData that reruns its bound query whenever the invalidation tracker reports a
 * change to the tables it names. A nullable string filter is bound twice, so that SQL of the form
 * "? is null or column = ?" drops the filter when the argument is null.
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

import com.velrotia.qpretest.database.entities.PreTestQuestionAnswersRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PreTestQuestionAnswersDao_Impl implements PreTestQuestionAnswersDao {
  /**
   * Shared by every method; each one first asserts it is not inside a suspending transaction
   * before touching the database.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by both insert methods.
   */
  private final EntityInsertionAdapter<PreTestQuestionAnswersRow> __insertionAdapterOfPreTestQuestionAnswersRow;

  /**
   * Deletes by ClusterId alone, so the other fields of the passed row do not affect which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<PreTestQuestionAnswersRow> __deletionAdapterOfPreTestQuestionAnswersRow;

  private final EntityDeletionOrUpdateAdapter<PreTestQuestionAnswersRow> __updateAdapterOfPreTestQuestionAnswersRow;

  /**
   * Compiled once and handed out through acquire and release, so a caller must release it before
   * the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_PreTestQuestionAnswers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public PreTestQuestionAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreTestQuestionAnswersRow = new EntityInsertionAdapter<PreTestQuestionAnswersRow>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound ClusterId of 0 into NULL, so a row with ClusterId 0 is inserted
        // without that value, and the table's own key handling decides what is stored; any other
        // ClusterId is written as given, and OR REPLACE overwrites a row that conflicts with it.
        return "INSERT OR REPLACE INTO `tbPreTestQuestionAnswers` (`ClusterId`,`PreTestQuestionAnswersId`,`PreTestQuestionId`,`PreTestId`,`IsCorrect`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestQuestionAnswersRow value) {
        // Bind positions follow the column list in the SQL: 1 ClusterId, 2 answer id, 3 question
        // id, 4 pretest id, 5 IsCorrect.
        stmt.bindLong(1, value.getClusterId());
        // A null id is stored as SQL NULL.
        if (value.getPreTestQuestionAnswersId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreTestQuestionAnswersId());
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
        final int _tmp;
        // Stored as 1 for true and 0 for false; the readers below treat any non-zero value as
        // true.
        _tmp = value.getCorrect() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfPreTestQuestionAnswersRow = new EntityDeletionOrUpdateAdapter<PreTestQuestionAnswersRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbPreTestQuestionAnswers` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestQuestionAnswersRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfPreTestQuestionAnswersRow = new EntityDeletionOrUpdateAdapter<PreTestQuestionAnswersRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement, and the enclosing transaction
        // then ends without being marked successful; a ClusterId that matches no row changes
        // nothing.
        return "UPDATE OR ABORT `tbPreTestQuestionAnswers` SET `ClusterId` = ?,`PreTestQuestionAnswersId` = ?,`PreTestQuestionId` = ?,`PreTestId` = ?,`IsCorrect` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestQuestionAnswersRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getPreTestQuestionAnswersId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreTestQuestionAnswersId());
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
        final int _tmp;
        _tmp = value.getCorrect() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The sixth parameter repeats ClusterId as the WHERE key, so the row is found by its own
        // ClusterId and all five columns are rewritten.
        stmt.bindLong(6, value.getClusterId());
      }
    };
    this.__preparedStmtOfUpdate_PreTestQuestionAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes every row that has this PreTestId and PreTestQuestionId pair, not one row picked
        // by ClusterId.
        final String _query = "UPDATE tbPreTestQuestionAnswers SET IsCorrect = ? , PreTestQuestionAnswersId = ? WHERE PreTestId = ? AND PreTestQuestionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbPreTestQuestionAnswers";
        return _query;
      }
    };
  }

  /**
   * All rows are written in one transaction, so if one insert throws, endTransaction runs without
   * setTransactionSuccessful and none of the rows are kept.
   */
  @Override
  public void insertAll(final List<PreTestQuestionAnswersRow> row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreTestQuestionAnswersRow.insert(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PreTestQuestionAnswersRow row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreTestQuestionAnswersRow.insert(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose ClusterId matches; a row not in the table leaves the table unchanged.
   */
  @Override
  public void delete(final PreTestQuestionAnswersRow row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPreTestQuestionAnswersRow.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PreTestQuestionAnswersRow row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPreTestQuestionAnswersRow.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Argument order differs from placeholder order: Correct binds to 1 (IsCorrect), PQAId to 2, PId
   * to 3 and PQId to 4. A null Correct writes NULL into IsCorrect, while a null PId or PQId binds
   * NULL, and "= NULL" matches no row, so nothing is updated.
   */
  @Override
  public void Update_PreTestQuestionAnswers(final String PQAId, final String PId, final Boolean Correct,
      final String PQId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the statement is released in the finally
    // block even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_PreTestQuestionAnswers.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // The Boolean has three states, so null is kept as SQL NULL instead of being forced to 0.
    if (Correct == null) {
      _tmp = null;
    } else {
      _tmp = Correct ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (PQAId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PQAId);
    }
    _argIndex = 3;
    if (PId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PId);
    }
    _argIndex = 4;
    if (PQId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PQId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is only handed back once this call
      // has finished with it.
      __preparedStmtOfUpdate_PreTestQuestionAnswers.release(_stmt);
    }
  }

  /**
   * Clears every row of the table in one transaction.
   */
  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDataTable.release(_stmt);
    }
  }

  /**
   * Runs outside any transaction; the cursor and the pooled query are both released in finally,
   * whether mapping succeeds or throws.
   */
  @Override
  public List<PreTestQuestionAnswersRow> getAll() {
    final String _sql = " SELECT * FROM tbPreTestQuestionAnswers ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws instead of silently reading the
      // wrong index.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfPreTestQuestionAnswersId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionAnswersId");
      final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCorrect");
      // Presized to the row count so adding the items never has to grow the list.
      final List<PreTestQuestionAnswersRow> _result = new ArrayList<PreTestQuestionAnswersRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestQuestionAnswersRow _item;
        _item = new PreTestQuestionAnswersRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpPreTestQuestionAnswersId;
        _tmpPreTestQuestionAnswersId = _cursor.getString(_cursorIndexOfPreTestQuestionAnswersId);
        _item.setPreTestQuestionAnswersId(_tmpPreTestQuestionAnswersId);
        final String _tmpPreTestQuestionId;
        _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
        _item.setPreTestQuestionId(_tmpPreTestQuestionId);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final boolean _tmpCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCorrect);
        // Any non-zero IsCorrect value becomes true; for example 1 gives true and 0 gives false.
        _tmpCorrect = _tmp != 0;
        _item.setCorrect(_tmpCorrect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query is bound once here and reused on every rerun of the LiveData, so it cannot be
   * released after the first read.
   */
  @Override
  public LiveData<List<PreTestQuestionAnswersRow>> getPreTestQuestionAnswers(final String PreId) {
    // A null PreId makes "? is null" true and returns every row; a PreId of "P1" returns only rows
    // whose PreTestId is "P1".
    final String _sql = " SELECT * FROM tbPreTestQuestionAnswers  Where (? is null or tbPreTestQuestionAnswers.PreTestId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (PreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreId);
    }
    _argIndex = 2;
    if (PreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreId);
    }
    // The LiveData reruns call() when tbPreTestQuestionAnswers changes; false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbPreTestQuestionAnswers"}, false, new Callable<List<PreTestQuestionAnswersRow>>() {
      @Override
      public List<PreTestQuestionAnswersRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfPreTestQuestionAnswersId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionAnswersId");
          final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
          final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
          final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCorrect");
          final List<PreTestQuestionAnswersRow> _result = new ArrayList<PreTestQuestionAnswersRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreTestQuestionAnswersRow _item;
            _item = new PreTestQuestionAnswersRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final String _tmpPreTestQuestionAnswersId;
            _tmpPreTestQuestionAnswersId = _cursor.getString(_cursorIndexOfPreTestQuestionAnswersId);
            _item.setPreTestQuestionAnswersId(_tmpPreTestQuestionAnswersId);
            final String _tmpPreTestQuestionId;
            _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
            _item.setPreTestQuestionId(_tmpPreTestQuestionId);
            final String _tmpPreTestId;
            _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
            _item.setPreTestId(_tmpPreTestId);
            final boolean _tmpCorrect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCorrect);
            _tmpCorrect = _tmp != 0;
            _item.setCorrect(_tmpCorrect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the Callable is garbage collected, because the
      // LiveData may rerun it at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LIMIT 1 makes the list hold zero or one row; each null argument switches off its filter, so
   * both null return the first row of the whole table.
   */
  @Override
  public List<PreTestQuestionAnswersRow> getPreTestQuestionAnswer(final String PreId,
      final String PreQId) {
    final String _sql = " SELECT * FROM tbPreTestQuestionAnswers  Where (? is null or tbPreTestQuestionAnswers.PreTestId = ?)  and (? is null or tbPreTestQuestionAnswers.PreTestQuestionId = ?) LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (PreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreId);
    }
    _argIndex = 2;
    if (PreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreId);
    }
    _argIndex = 3;
    if (PreQId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreQId);
    }
    _argIndex = 4;
    if (PreQId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreQId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfPreTestQuestionAnswersId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionAnswersId");
      final int _cursorIndexOfPreTestQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestQuestionId");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCorrect");
      final List<PreTestQuestionAnswersRow> _result = new ArrayList<PreTestQuestionAnswersRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestQuestionAnswersRow _item;
        _item = new PreTestQuestionAnswersRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpPreTestQuestionAnswersId;
        _tmpPreTestQuestionAnswersId = _cursor.getString(_cursorIndexOfPreTestQuestionAnswersId);
        _item.setPreTestQuestionAnswersId(_tmpPreTestQuestionAnswersId);
        final String _tmpPreTestQuestionId;
        _tmpPreTestQuestionId = _cursor.getString(_cursorIndexOfPreTestQuestionId);
        _item.setPreTestQuestionId(_tmpPreTestQuestionId);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final boolean _tmpCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCorrect);
        _tmpCorrect = _tmp != 0;
        _item.setCorrect(_tmpCorrect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with IsCorrect = 1 for one pretest; for example three answers for "P1", two
   * correct, give 2. A null PreId counts correct answers across every pretest.
   */
  @Override
  public Integer getPreTestScore(final String PreId) {
    final String _sql = " SELECT COUNT(*) FROM tbPreTestQuestionAnswers  Where (? is null or tbPreTestQuestionAnswers.PreTestId = ?)  and (tbPreTestQuestionAnswers.IsCorrect = 1) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (PreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreId);
    }
    _argIndex = 2;
    if (PreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT(*) yields one row even when nothing matches, so the count is then 0; the null
      // branches only apply if no row or a NULL value comes back.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts answers whose PreTestQuestionId matches a question's QuestionId with both sides in the
   * same pretest. No "is null" guard is used here, so a null PreId compares with NULL and the
   * count is 0.
   */
  @Override
  public LiveData<Integer> getPreTestQuestionAnswer(final String PreId) {
    final String _sql = "Select COUNT(*) From tbPreTestQuestions INNER Join tbPreTestQuestionAnswers ON tbPreTestQuestions.QuestionId = tbPreTestQuestionAnswers.PreTestQuestionId WHERE tbPreTestQuestionAnswers.PreTestId = ?  And tbPreTestQuestions.PreTestId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (PreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreId);
    }
    _argIndex = 2;
    if (PreId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PreId);
    }
    // Watches both joined tables, so a change to either the questions or the answers table reruns
    // the count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbPreTestQuestions","tbPreTestQuestionAnswers"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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
}
