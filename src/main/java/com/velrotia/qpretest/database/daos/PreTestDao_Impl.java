/*
 * Stores and reads tbPreTest rows: three entity adapters write whole PreTestRow objects, three
 * reusable shared statements run fixed updates and a full-table delete, and two queries copy
 * cursor rows into new PreTestRow objects. Each write binds its values, runs in its own
 * transaction, and commits only if no exception escapes. Shared statements go back to their pool
 * in the same finally block. Delete and update match a row by ClusterId. The targeted updates and
 * getPreTest match by PreTestId instead, so all rows that share one PreTestId are updated or
 * returned together.
 */
package com.velrotia.qpretest.database.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrotia.qpretest.database.entities.PreTestRow;

import java.util.ArrayList;
import java.util.List;

public final class PreTestDao_Impl implements PreTestDao {
  /**
   * Single database handle behind every transaction, statement and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreTestRow> __insertionAdapterOfPreTestRow;

  private final EntityDeletionOrUpdateAdapter<PreTestRow> __deletionAdapterOfPreTestRow;

  private final EntityDeletionOrUpdateAdapter<PreTestRow> __updateAdapterOfPreTestRow;

  /**
   * Each shared statement is compiled once and reused: acquire hands it out and release returns
   * it, so every acquire here is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfFinishingPreTest;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_PreTest_AnswersNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public PreTestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreTestRow = new EntityInsertionAdapter<PreTestRow>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a ClusterId of 0 into NULL in the stored row. OR REPLACE means a row that
        // conflicts with an existing key replaces it instead of failing.
        return "INSERT OR REPLACE INTO `tbPreTest` (`ClusterId`,`TotalQuestions`,`TotalAnswers`,`PreTestScore`,`PreTestId`,`CategoryId`,`IsFinished`,`IsPublic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestRow value) {
        // ClusterId is bound as a plain long and is never null; the SQL nullif is the only place
        // where 0 changes meaning.
        stmt.bindLong(1, value.getClusterId());
        // Each nullable Integer or String field is bound as SQL NULL when absent, so NULL and 0
        // stay distinct in the table.
        if (value.getTotalQuestions() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTotalQuestions());
        }
        if (value.getTotalAnswers() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTotalAnswers());
        }
        if (value.getPreTestScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPreTestScore());
        }
        if (value.getPreTestId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreTestId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        final int _tmp;
        // IsFinished is always written as 1 or 0, never NULL.
        _tmp = value.getFinished() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final Integer _tmp_1;
        // IsPublic keeps three states: null is stored as NULL, true as 1 and false as 0.
        if (value.getPublic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPublic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfPreTestRow = new EntityDeletionOrUpdateAdapter<PreTestRow>(__db) {
      @Override
      public String createQuery() {
        // Only ClusterId is used to find the row; the other fields of the passed row are ignored,
        // and a ClusterId with no match deletes nothing.
        return "DELETE FROM `tbPreTest` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfPreTestRow = new EntityDeletionOrUpdateAdapter<PreTestRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw; because update() runs inside a transaction,
        // the failed change is rolled back.
        return "UPDATE OR ABORT `tbPreTest` SET `ClusterId` = ?,`TotalQuestions` = ?,`TotalAnswers` = ?,`PreTestScore` = ?,`PreTestId` = ?,`CategoryId` = ?,`IsFinished` = ?,`IsPublic` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreTestRow value) {
        // Placeholders 1 to 8 are bound exactly as in the insertion adapter, so a stored row and
        // an updated row encode fields the same way.
        stmt.bindLong(1, value.getClusterId());
        if (value.getTotalQuestions() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTotalQuestions());
        }
        if (value.getTotalAnswers() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTotalAnswers());
        }
        if (value.getPreTestScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPreTestScore());
        }
        if (value.getPreTestId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreTestId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        final int _tmp;
        _tmp = value.getFinished() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final Integer _tmp_1;
        if (value.getPublic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPublic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // Placeholder 9 is the WHERE key. For ClusterId 7 the statement becomes SET ClusterId = 7
        // … WHERE ClusterId = 7, so the key is rewritten to its own value and cannot change.
        stmt.bindLong(9, value.getClusterId());
      }
    };
    this.__preparedStmtOfFinishingPreTest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The score is the first placeholder and the id the second, and the binding order in
        // FinishingPreTest must match.
        final String _query = "UPDATE tbPreTest SET IsFinished = 1 , PreTestScore = ? WHERE PreTestId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_PreTest_AnswersNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbPreTest SET TotalAnswers = ? WHERE PreTestId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbPreTest";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PreTestRow> PreTestRow) {
    // The whole list goes into one transaction; if any row throws, endTransaction runs without a
    // success mark and none of the rows are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreTestRow.insert(PreTestRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PreTestRow PreTest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreTestRow.insert(PreTest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PreTestRow PreTest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPreTestRow.handle(PreTest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PreTestRow PreTest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPreTestRow.handle(PreTest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void FinishingPreTest(final String PreTestId, final int PreTestScore) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and is released only after it ends,
    // even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinishingPreTest.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, PreTestScore);
    _argIndex = 2;
    // A null PreTestId is bound as NULL. The condition PreTestId = NULL is never true in SQL, so
    // no row is finished, unlike getPreTest, where null matches every row.
    if (PreTestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PreTestId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFinishingPreTest.release(_stmt);
    }
  }

  @Override
  public void Update_PreTest_AnswersNumber(final String PreTestId, final int TotalAnswersNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_PreTest_AnswersNumber.acquire();
    int _argIndex = 1;
    // TotalAnswers is overwritten with the given count, not incremented. Every row with that
    // PreTestId gets the same value, and a null id updates nothing.
    _stmt.bindLong(_argIndex, TotalAnswersNumber);
    _argIndex = 2;
    if (PreTestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PreTestId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_PreTest_AnswersNumber.release(_stmt);
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in tbPreTest in one statement inside a transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDataTable.release(_stmt);
    }
  }

  @Override
  public List<PreTestRow> getAll() {
    final String _sql = "SELECT * FROM tbPreTest";
    // The query has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. getColumnIndexOrThrow fails
      // fast if the table lacks a column.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestions");
      final int _cursorIndexOfTotalAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAnswers");
      final int _cursorIndexOfPreTestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestScore");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFinished");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublic");
      // The list is presized to the row count so it does not grow while the cursor is read.
      final List<PreTestRow> _result = new ArrayList<PreTestRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestRow _item;
        _item = new PreTestRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpTotalQuestions;
        // The NULL check comes before getInt so a NULL column stays null in the row instead of
        // becoming a number.
        if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
          _tmpTotalQuestions = null;
        } else {
          _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
        }
        _item.setTotalQuestions(_tmpTotalQuestions);
        final Integer _tmpTotalAnswers;
        if (_cursor.isNull(_cursorIndexOfTotalAnswers)) {
          _tmpTotalAnswers = null;
        } else {
          _tmpTotalAnswers = _cursor.getInt(_cursorIndexOfTotalAnswers);
        }
        _item.setTotalAnswers(_tmpTotalAnswers);
        final Integer _tmpPreTestScore;
        if (_cursor.isNull(_cursorIndexOfPreTestScore)) {
          _tmpPreTestScore = null;
        } else {
          _tmpPreTestScore = _cursor.getInt(_cursorIndexOfPreTestScore);
        }
        _item.setPreTestScore(_tmpPreTestScore);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        // Any nonzero stored value reads back as finished, not just 1.
        _tmpFinished = _tmp != 0;
        _item.setFinished(_tmpFinished);
        final Boolean _tmpIsPublic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        // Mirrors the three-state write of IsPublic: NULL reads as null, 0 as false, and any other
        // number as true.
        if (_tmp_1 == null) {
          _tmpIsPublic = null;
        } else {
          _tmpIsPublic = _tmp_1 != 0;
        }
        _item.setPublic(_tmpIsPublic);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws, so neither
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreTestRow> getPreTest(final String PreTestId) {
    // A null PreTestId matches every row.
    final String _sql = "SELECT * FROM tbPreTest Where  (? is null or tbPreTest.PreTestId = ?) ";
    // Two placeholders are needed because the WHERE clause uses the id twice, once in the null
    // test and once in the comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same value fills both placeholders. For "a1" the clause becomes ('a1' is null or
    // PreTestId = 'a1'), which keeps only rows whose PreTestId is a1.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQuestions");
      final int _cursorIndexOfTotalAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAnswers");
      final int _cursorIndexOfPreTestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestScore");
      final int _cursorIndexOfPreTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "PreTestId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFinished");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublic");
      final List<PreTestRow> _result = new ArrayList<PreTestRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreTestRow _item;
        _item = new PreTestRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpTotalQuestions;
        if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
          _tmpTotalQuestions = null;
        } else {
          _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
        }
        _item.setTotalQuestions(_tmpTotalQuestions);
        final Integer _tmpTotalAnswers;
        if (_cursor.isNull(_cursorIndexOfTotalAnswers)) {
          _tmpTotalAnswers = null;
        } else {
          _tmpTotalAnswers = _cursor.getInt(_cursorIndexOfTotalAnswers);
        }
        _item.setTotalAnswers(_tmpTotalAnswers);
        final Integer _tmpPreTestScore;
        if (_cursor.isNull(_cursorIndexOfPreTestScore)) {
          _tmpPreTestScore = null;
        } else {
          _tmpPreTestScore = _cursor.getInt(_cursorIndexOfPreTestScore);
        }
        _item.setPreTestScore(_tmpPreTestScore);
        final String _tmpPreTestId;
        _tmpPreTestId = _cursor.getString(_cursorIndexOfPreTestId);
        _item.setPreTestId(_tmpPreTestId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        _item.setFinished(_tmpFinished);
        final Boolean _tmpIsPublic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPublic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
        }
        // Same null-preserving Boolean mapping as in getAll, written as a conditional expression.
        _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setPublic(_tmpIsPublic);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
