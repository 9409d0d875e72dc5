/*
 * Reads and writes AnswersRow objects in the tbAnswers SQLite table through a Room RoomDatabase.
 * The constructor builds reusable statement helpers for insert-or-replace, delete by ClusterId,
 * update by ClusterId and clearing the table. Each write method runs its helper inside a begin /
 * setTransactionSuccessful / endTransaction block, so a statement that throws leaves the table
 * unchanged. Reads copy cursor rows column by column into new AnswersRow objects, turning SQL NULL
 * into Java null and the stored IsCorrect integer into a boolean. getAnswer and getAnswer_ run the
 * same optional-filter query: the first returns LiveData that re-runs whenever tbAnswers changes,
 * the second runs once on the calling thread.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrotia.qpretest.database.entities.AnswersRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AnswersDao_Impl implements AnswersDao {
  /**
   * Database that every statement, adapter and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row or a whole list, binding the seven columns in the order the INSERT lists them.
   */
  private final EntityInsertionAdapter<AnswersRow> __insertionAdapterOfAnswersRow;

  /**
   * Matches rows on ClusterId alone, so the other fields of the passed row play no part in which
   * rows are removed.
   */
  private final EntityDeletionOrUpdateAdapter<AnswersRow> __deletionAdapterOfAnswersRow;

  /**
   * Rewrites all seven columns of the rows whose ClusterId equals the passed row's ClusterId.
   */
  private final EntityDeletionOrUpdateAdapter<AnswersRow> __updateAdapterOfAnswersRow;

  /**
   * Compiled once and shared, so each use must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public AnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnswersRow = new EntityInsertionAdapter<AnswersRow>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing unique or primary key replace the
        // old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `tbAnswers` (`ClusterId`,`AnswerId`,`QuestionId`,`AnswerTitleAr`,`AnswerTitleEn`,`IsCorrect`,`AnswerOrder`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnswersRow value) {
        // Placeholder numbers follow the column list above; ClusterId is bound directly with no
        // null check, unlike the nullable String columns.
        stmt.bindLong(1, value.getClusterId());
        if (value.getAnswerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnswerId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        if (value.getAnswerTitleAr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswerTitleAr());
        }
        if (value.getAnswerTitleEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerTitleEn());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read paths treat
        // any nonzero value as true.
        final int _tmp;
        _tmp = value.getIsCorrect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // AnswerOrder is a nullable Integer, so a missing order is stored as SQL NULL rather than
        // 0.
        if (value.getAnswerOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAnswerOrder());
        }
      }
    };
    this.__deletionAdapterOfAnswersRow = new EntityDeletionOrUpdateAdapter<AnswersRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbAnswers` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnswersRow value) {
        // The one placeholder is the WHERE key, so every row sharing this ClusterId is deleted,
        // not just one identical row.
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfAnswersRow = new EntityDeletionOrUpdateAdapter<AnswersRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and raise an error;
        // placeholder 8 is the WHERE key that follows the seven SET values.
        return "UPDATE OR ABORT `tbAnswers` SET `ClusterId` = ?,`AnswerId` = ?,`QuestionId` = ?,`AnswerTitleAr` = ?,`AnswerTitleEn` = ?,`IsCorrect` = ?,`AnswerOrder` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnswersRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getAnswerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnswerId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        if (value.getAnswerTitleAr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswerTitleAr());
        }
        if (value.getAnswerTitleEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerTitleEn());
        }
        final int _tmp;
        _tmp = value.getIsCorrect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getAnswerOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAnswerOrder());
        }
        // The key is bound from the same getter as placeholder 1, so the update can never change a
        // row's ClusterId.
        stmt.bindLong(8, value.getClusterId());
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM tbAnswers";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AnswersRow> answersRows) {
    // Blocking call that must not run inside a suspending transaction; the transaction makes the
    // list all-or-nothing, e.g. if the third of five rows throws, none of the five stay in the
    // table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnswersRow.insert(answersRows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AnswersRow answersRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same insert-or-replace statement as insertAll, applied to a single row in its own
      // transaction.
      __insertionAdapterOfAnswersRow.insert(answersRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AnswersRow row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the row's ClusterId; a ClusterId with no matching row changes nothing and
      // raises no error.
      __deletionAdapterOfAnswersRow.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AnswersRow row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A ClusterId with no matching row updates nothing; it does not insert a new row.
      __updateAdapterOfAnswersRow.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement goes back even when the delete throws.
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

  @Override
  public List<AnswersRow> getAll() {
    // No WHERE or ORDER BY, so it returns the whole table in whatever order SQLite yields the
    // rows.
    final String _sql = "SELECT * FROM tbAnswers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs at once on the calling thread and blocks it until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns from
      // SELECT * does not matter; a missing column throws here.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnswerTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerTitleAr");
      final int _cursorIndexOfAnswerTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerTitleEn");
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCorrect");
      final int _cursorIndexOfAnswerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerOrder");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<AnswersRow> _result = new ArrayList<AnswersRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnswersRow _item;
        _item = new AnswersRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpAnswerId;
        // Checked for NULL first so a missing value becomes Java null instead of whatever
        // getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpAnswerTitleAr;
        if (_cursor.isNull(_cursorIndexOfAnswerTitleAr)) {
          _tmpAnswerTitleAr = null;
        } else {
          _tmpAnswerTitleAr = _cursor.getString(_cursorIndexOfAnswerTitleAr);
        }
        _item.setAnswerTitleAr(_tmpAnswerTitleAr);
        final String _tmpAnswerTitleEn;
        if (_cursor.isNull(_cursorIndexOfAnswerTitleEn)) {
          _tmpAnswerTitleEn = null;
        } else {
          _tmpAnswerTitleEn = _cursor.getString(_cursorIndexOfAnswerTitleEn);
        }
        _item.setAnswerTitleEn(_tmpAnswerTitleEn);
        final boolean _tmpIsCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        // Any nonzero stored value counts as correct, e.g. 1 and 2 both read back as true.
        _tmpIsCorrect = _tmp != 0;
        _item.setIsCorrect(_tmpIsCorrect);
        final Integer _tmpAnswerOrder;
        if (_cursor.isNull(_cursorIndexOfAnswerOrder)) {
          _tmpAnswerOrder = null;
        } else {
          _tmpAnswerOrder = _cursor.getInt(_cursorIndexOfAnswerOrder);
        }
        _item.setAnswerOrder(_tmpAnswerOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and the pooled query is
      // returned in every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AnswersRow>> getAnswer(final String AnswerId, final String QuestionId,
      final Boolean IsCorrect) {
    // Each filter appears twice, once in the null test and once in the comparison, so a null
    // argument turns that filter off. E.g. getAnswer(null, "q7", true) binds NULL, NULL, "q7",
    // "q7", 1, 1 and matches only the correct answers to question q7.
    final String _sql = "SELECT * FROM tbAnswers Where (? is null or tbAnswers.AnswerId = ?) and  (? is null or tbAnswers.QuestionId = ?) and  (? is null or tbAnswers.isCorrect = ?)";
    // Six placeholders, two for each of the three filters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (AnswerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnswerId);
    }
    // Second copy of AnswerId, the one used in the equality test.
    _argIndex = 2;
    if (AnswerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnswerId);
    }
    _argIndex = 3;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 4;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 5;
    // Boolean is turned into 1 or 0 to match the stored form; null stays null so the null test
    // switches the IsCorrect filter off.
    final Integer _tmp;
    if (IsCorrect == null) {
      _tmp = null;
    } else {
      _tmp = IsCorrect ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Integer _tmp_1;
    if (IsCorrect == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = IsCorrect ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The LiveData re-runs the callable each time tbAnswers is written to, so observers get a
    // fresh list; false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbAnswers"}, false, new Callable<List<AnswersRow>>() {
      @Override
      public List<AnswersRow> call() throws Exception {
        // Runs on every refresh and reuses the statement bound above, so the filters stay fixed
        // for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
          final int _cursorIndexOfAnswerTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerTitleAr");
          final int _cursorIndexOfAnswerTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerTitleEn");
          final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCorrect");
          final int _cursorIndexOfAnswerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerOrder");
          final List<AnswersRow> _result = new ArrayList<AnswersRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnswersRow _item;
            _item = new AnswersRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final String _tmpAnswerId;
            if (_cursor.isNull(_cursorIndexOfAnswerId)) {
              _tmpAnswerId = null;
            } else {
              _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
            }
            _item.setAnswerId(_tmpAnswerId);
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            _item.setQuestionId(_tmpQuestionId);
            final String _tmpAnswerTitleAr;
            if (_cursor.isNull(_cursorIndexOfAnswerTitleAr)) {
              _tmpAnswerTitleAr = null;
            } else {
              _tmpAnswerTitleAr = _cursor.getString(_cursorIndexOfAnswerTitleAr);
            }
            _item.setAnswerTitleAr(_tmpAnswerTitleAr);
            final String _tmpAnswerTitleEn;
            if (_cursor.isNull(_cursorIndexOfAnswerTitleEn)) {
              _tmpAnswerTitleEn = null;
            } else {
              _tmpAnswerTitleEn = _cursor.getString(_cursorIndexOfAnswerTitleEn);
            }
            _item.setAnswerTitleEn(_tmpAnswerTitleEn);
            final boolean _tmpIsCorrect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
            _tmpIsCorrect = _tmp != 0;
            _item.setIsCorrect(_tmpIsCorrect);
            final Integer _tmpAnswerOrder;
            if (_cursor.isNull(_cursorIndexOfAnswerOrder)) {
              _tmpAnswerOrder = null;
            } else {
              _tmpAnswerOrder = _cursor.getInt(_cursorIndexOfAnswerOrder);
            }
            _item.setAnswerOrder(_tmpAnswerOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is kept because later refreshes need its
          // bindings.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable itself is finalized, since every
        // refresh until then reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<AnswersRow> getAnswer_(final String AnswerId, final String QuestionId,
      final Boolean IsCorrect) {
    // Same query and bindings as getAnswer, but runs once and returns the list directly.
    final String _sql = "SELECT * FROM tbAnswers Where (? is null or tbAnswers.AnswerId = ?) and  (? is null or tbAnswers.QuestionId = ?) and  (? is null or tbAnswers.isCorrect = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (AnswerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnswerId);
    }
    _argIndex = 2;
    if (AnswerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AnswerId);
    }
    _argIndex = 3;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 4;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 5;
    final Integer _tmp;
    if (IsCorrect == null) {
      _tmp = null;
    } else {
      _tmp = IsCorrect ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Integer _tmp_1;
    if (IsCorrect == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = IsCorrect ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Blocking read on the calling thread, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfAnswerTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerTitleAr");
      final int _cursorIndexOfAnswerTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerTitleEn");
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCorrect");
      final int _cursorIndexOfAnswerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerOrder");
      final List<AnswersRow> _result = new ArrayList<AnswersRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnswersRow _item;
        _item = new AnswersRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getString(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpAnswerTitleAr;
        if (_cursor.isNull(_cursorIndexOfAnswerTitleAr)) {
          _tmpAnswerTitleAr = null;
        } else {
          _tmpAnswerTitleAr = _cursor.getString(_cursorIndexOfAnswerTitleAr);
        }
        _item.setAnswerTitleAr(_tmpAnswerTitleAr);
        final String _tmpAnswerTitleEn;
        if (_cursor.isNull(_cursorIndexOfAnswerTitleEn)) {
          _tmpAnswerTitleEn = null;
        } else {
          _tmpAnswerTitleEn = _cursor.getString(_cursorIndexOfAnswerTitleEn);
        }
        _item.setAnswerTitleEn(_tmpAnswerTitleEn);
        final boolean _tmpIsCorrect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_2 != 0;
        _item.setIsCorrect(_tmpIsCorrect);
        final Integer _tmpAnswerOrder;
        if (_cursor.isNull(_cursorIndexOfAnswerOrder)) {
          _tmpAnswerOrder = null;
        } else {
          _tmpAnswerOrder = _cursor.getInt(_cursorIndexOfAnswerOrder);
        }
        _item.setAnswerOrder(_tmpAnswerOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because there is no later refresh, unlike in getAnswer.
      _statement.release();
    }
  }

  @Override
  public void deleteMultiple(final List<String> answerIds) {
    __db.assertNotSuspendingTransaction();
    // Builds an IN list with one placeholder per id, e.g. three ids give "in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbAnswers WHERE tbAnswers.AnswerId in (");
    final int _inputSize = answerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the number of placeholders changes with the size of the
    // list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : answerIds) {
      // A null id is bound as SQL NULL, and AnswerId in (NULL) is never true, so it deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the delete runs inside the transaction; the statement is compiled and bound before it
    // starts.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
