/*
 * Stores and fetches question rows in the SQLite table tbQuestions through Room, and answers
 * navigation, random-pick and count queries over them. Writes go through three entity adapters and
 * two shared statements, each run inside a begin, mark-successful, end transaction so a failure
 * rolls the whole call back. Reads acquire a pooled RoomSQLiteQuery, bind its placeholders in the
 * order they appear in the SQL, open a cursor, copy each column into a new QuestionsRow by column
 * name, then close the cursor and release the query. The LiveData variants bind once and hand the
 * query to the invalidation tracker, which re-runs it whenever one of the listed tables changes.
 * Many queries join tbJoinCategory on CategoryId = ChildId so that a ParentId can narrow the
 * result, and a null argument switches that filter off.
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

import com.velrotia.qpretest.database.entities.QuestionsRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once in the constructor, and no method changes them afterwards. The
 * only state that calls share is the database, the three adapters and the two shared statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionsDao_Impl implements QuestionsDao {
  // Source of every transaction, cursor query, compiled statement and invalidation tracker used
  // below; each method reaches SQLite only through this object.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so a row that collides with a stored row on a key or
  // unique constraint replaces that row instead of making the insert fail. Both insert and
  // insertAll use it.
  private final EntityInsertionAdapter<QuestionsRow> __insertionAdapterOfQuestionsRow;

  // Locates the row to remove by its ClusterId alone; every other field of the passed row is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<QuestionsRow> __deletionAdapterOfQuestionsRow;

  // Rewrites all ten columns of the stored row whose ClusterId equals the passed row's ClusterId.
  private final EntityDeletionOrUpdateAdapter<QuestionsRow> __updateAdapterOfQuestionsRow;

  // Reusable compiled UPDATE that sets the favourite flag. Callers take it with acquire and must
  // hand it back with release, so two callers never bind into the same statement at once.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_Question_Favorite;

  // Reusable compiled statement that empties the whole table, taken and returned the same way as
  // the favourite update.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  // Builds every writer up front. Each anonymous class supplies its SQL through createQuery, which
  // the library calls when it needs to compile the statement, and a bind method that fills the
  // placeholders from one QuestionsRow.
  public QuestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionsRow = new EntityInsertionAdapter<QuestionsRow>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 10, ClusterId first and IsFavorite
        // last. The bind method below must use the same positions, so adding or reordering a
        // column means editing both places together.
        return "INSERT OR REPLACE INTO `tbQuestions` (`ClusterId`,`QuestionOrder`,`CategoryId`,`QuestionId`,`QuestionTitleAr`,`QuestionTitleEn`,`QuestionCommentAr`,`QuestionCommentEn`,`PicFile`,`IsFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsRow value) {
        // ClusterId is bound directly with bindLong and has no null branch, unlike the columns
        // that follow it.
        stmt.bindLong(1, value.getClusterId());
        // QuestionOrder is a boxed Integer, so null is written as SQL NULL and not as 0. The
        // readers below keep that distinction by checking isNull before getInt.
        if (value.getQuestionOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionOrder());
        }
        // Each text column follows the same pattern: a null field binds SQL NULL, and any other
        // value binds as a string at its fixed position.
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionId());
        }
        if (value.getQuestionTitleAr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionTitleAr());
        }
        if (value.getQuestionTitleEn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestionTitleEn());
        }
        if (value.getQuestionCommentAr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionCommentAr());
        }
        if (value.getQuestionCommentEn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionCommentEn());
        }
        if (value.getPicFile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPicFile());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Readers
        // turn any nonzero value back into true, and the favourite queries match IsFavorite = 1.
        // Writing only 0 or 1 here keeps those two readings in agreement.
        final int _tmp;
        _tmp = value.getFavorite() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfQuestionsRow = new EntityDeletionOrUpdateAdapter<QuestionsRow>(__db) {
      @Override
      public String createQuery() {
        // Only ClusterId is matched. Passing a row with ClusterId 12 deletes whichever stored row
        // has ClusterId 12, even if its titles differ from the passed object.
        return "DELETE FROM `tbQuestions` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsRow value) {
        // The deletion statement has a single placeholder, so only the key is bound.
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfQuestionsRow = new EntityDeletionOrUpdateAdapter<QuestionsRow>(__db) {
      @Override
      public String createQuery() {
        // The row is found by ClusterId in the WHERE clause. OR ABORT means a constraint violation
        // stops the statement with an error, which the transaction in update then rolls back. If
        // no stored row has that ClusterId, nothing changes and no error is raised.
        return "UPDATE OR ABORT `tbQuestions` SET `ClusterId` = ?,`QuestionOrder` = ?,`CategoryId` = ?,`QuestionId` = ?,`QuestionTitleAr` = ?,`QuestionTitleEn` = ?,`QuestionCommentAr` = ?,`QuestionCommentEn` = ?,`PicFile` = ?,`IsFavorite` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsRow value) {
        // Positions 1 to 10 mirror the insert binding, so the SET list receives every column in
        // the same order.
        stmt.bindLong(1, value.getClusterId());
        if (value.getQuestionOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionOrder());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionId());
        }
        if (value.getQuestionTitleAr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestionTitleAr());
        }
        if (value.getQuestionTitleEn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestionTitleEn());
        }
        if (value.getQuestionCommentAr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionCommentAr());
        }
        if (value.getQuestionCommentEn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionCommentEn());
        }
        if (value.getPicFile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPicFile());
        }
        final int _tmp;
        _tmp = value.getFavorite() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Position 11 is the WHERE key. It is bound from the same getter as position 1, so the SET
        // clause rewrites ClusterId to the value it already had and the key never moves.
        stmt.bindLong(11, value.getClusterId());
      }
    };
    this.__preparedStmtOfUpdate_Question_Favorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on QuestionId, not ClusterId, so every row that shares the given QuestionId
        // changes flag together.
        final String _query = "UPDATE tbQuestions SET IsFavorite = ? WHERE QuestionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in tbQuestions is removed in one statement.
        final String _query = "DELETE FROM tbQuestions";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<QuestionsRow> subCategoryRow) {
    // Throws if called from inside a suspending (coroutine) transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionsRow.insert(subCategoryRow);
      // Marking success before leaving the try block is what lets endTransaction commit. An
      // exception skips this line, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(QuestionsRow subCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionsRow.insert(subCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(QuestionsRow subCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQuestionsRow.handle(subCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(QuestionsRow subCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQuestionsRow.handle(subCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update_Question_Favorite(String QuestionId, boolean Favorite) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be released in the finally block below, or the
    // next caller cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_Question_Favorite.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = Favorite ? 1 : 0;
    // The flag is the first placeholder in the SQL (SET IsFavorite = ?), so it binds at position 1
    // before the QuestionId at position 2.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (QuestionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, QuestionId);
    }
    // Binding is done before the transaction opens, and only the execute runs inside it.
    // executeUpdateDelete returns the number of changed rows, which this method does not use.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the statement goes back for
      // reuse even when the update throws.
      __preparedStmtOfUpdate_Question_Favorite.release(_stmt);
    }
  }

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

  @Override
  public List<QuestionsRow> getAll() {
    final String _sql = " SELECT * FROM tbQuestions ";
    // Takes a pooled query object sized for zero arguments. It is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor not to be copied, and null means the query cannot be
    // cancelled. The open cursor is read directly and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The lookup throws if a
      // column is absent, so a schema mismatch fails at once instead of filling rows with data
      // from the wrong column.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      // The capacity comes from the cursor's row count, so the list does not have to grow while it
      // is filled.
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        final Integer _tmpQuestionOrder;
        // Checking isNull first keeps a stored NULL as null. Calling getInt alone would not mark
        // the difference between NULL and 0.
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        // The text columns are read with getString directly, so their values, nulls included, pass
        // straight into the row object.
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        // Any nonzero integer becomes true: 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally returns both even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionsRow getQuestions(String QuestionId) {
    // Each (? is null or col = ?) pair takes the same value twice. With null, the first test is
    // true and the filter admits every row. With "Q7", the first test is false, so only rows whose
    // QuestionId is Q7 pass.
    final String _sql = " SELECT * FROM tbQuestions  WHERE (? is null or tbQuestions.QuestionId = ?) ";
    // Two placeholders are declared because QuestionId is bound once for the null test and once
    // for the equality test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final QuestionsRow _result;
      // Only the first cursor row is used, and null is returned when nothing matches. With a null
      // QuestionId, or several rows sharing one QuestionId, the first row is not fixed because the
      // query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new QuestionsRow();
        _result.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _result.setQuestionOrder(_tmpQuestionOrder);
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _result.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _result.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _result.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _result.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _result.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsRow> getQuestions_CN_AN(String QuestionId) {
    // The inner join keeps only questions whose CategoryId appears as a ChildId in tbJoinCategory.
    // Sorting by ClusterId ascending with LIMIT 1 means the list holds at most the matching row
    // with the lowest ClusterId, or nothing.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  Order By tbQuestions.ClusterId asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both placeholders receive the same QuestionId, so a null argument turns off the QuestionId
    // test as it does in getQuestions.
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The SELECT lists its columns in a different order from SELECT *, which is why every index
      // is looked up by name rather than taken as a fixed position.
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      // Because of LIMIT 1, this list ends up with zero or one element, even though its capacity
      // comes from the cursor count.
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsRow> getQuestions_CN_ANN(String QuestionId) {
    // Identical to the ascending form except for desc, so the single result is the joined row with
    // the highest ClusterId. For ClusterIds 3, 8 and 11 this returns the row with 11.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  Order By tbQuestions.ClusterId desc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    __db.assertNotSuspendingTransaction();
    // Reads through the same cursor-to-row mapping as the other joined queries, with the same
    // column set.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsRow> getQuestions_CN_NAN(String QuestionId) {
    // Picks the joined row with the lowest QuestionOrder. SQLite sorts NULL below every number in
    // ascending order, so a matching row with a NULL QuestionOrder would be picked before one with
    // order 1.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  Order By tbQuestions.QuestionOrder asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      // The list again holds at most one row because of LIMIT 1.
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsRow> getQuestions_CN_NANN(String QuestionId) {
    // Picks the joined row with the highest QuestionOrder. In descending order SQLite puts NULLs
    // last, so a row with a NULL order comes back only when no matching row has a number.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  Order By tbQuestions.QuestionOrder desc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both handed back in the finally block below, as in every
    // synchronous read here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsRow> getQuestions_CNN_NANN(String QuestionId, String ParentId,
      int QuestionOrder) {
    // Finds the nearest lower QuestionOrder: the filter keeps orders below the argument, and
    // descending LIMIT 1 takes the largest of those. With orders 1, 3, 4 and 7 under the parent
    // and an argument of 5, the row with order 4 is returned. An argument of 1 returns an empty
    // list.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  And (tbQuestions.QuestionOrder < ?)  AND (? is null or tbJoinCategory.ParentId = ?)  Order By tbQuestions.QuestionOrder desc LIMIT 1 ";
    // Five placeholders, bound in the order they appear in the SQL: QuestionId twice, the order
    // bound, then ParentId twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 3;
    // QuestionOrder is a primitive int, so the < test is always active. Rows whose QuestionOrder
    // is NULL never pass it, because a comparison with NULL is never true.
    _statement.bindLong(_argIndex, QuestionOrder);
    _argIndex = 4;
    // A null ParentId disables the parent filter, so the neighbour is looked for across every
    // joined row, not within one parent.
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 5;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsRow> getQuestions_CNN_NAN(String QuestionId, String ParentId,
      int QuestionOrder) {
    // Finds the nearest higher QuestionOrder: it keeps orders above the argument and takes the
    // smallest. With orders 1, 3, 4 and 7 and an argument of 5, the row with 7 is returned. An
    // argument of 7 gives an empty list.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  And (tbQuestions.QuestionOrder > ?)  AND (? is null or tbJoinCategory.ParentId = ?)  Order By tbQuestions.QuestionOrder asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 3;
    // The order bound sits at position 3, between the QuestionId pair and the ParentId pair,
    // matching the SQL text.
    _statement.bindLong(_argIndex, QuestionOrder);
    _argIndex = 4;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 5;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<QuestionsRow>> getQuestions_CNN_NAN_(String QuestionId, String ParentId,
      int QuestionOrder) {
    // Same SQL and binding as getQuestions_CNN_NAN, but the result is delivered as LiveData that
    // refreshes itself.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  And (tbQuestions.QuestionOrder > ?)  AND (? is null or tbJoinCategory.ParentId = ?)  Order By tbQuestions.QuestionOrder asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 3;
    // The arguments are bound once here. Every later refresh re-runs the query with these same
    // values, so asking about a different QuestionOrder needs a new call and a new LiveData.
    _statement.bindLong(_argIndex, QuestionOrder);
    _argIndex = 4;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 5;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    // The tracker watches tbQuestions and tbJoinCategory and runs the callable again after a
    // change to either while the LiveData is observed. The false argument asks for each run not to
    // be wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbQuestions","tbJoinCategory"}, false, new Callable<List<QuestionsRow>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<QuestionsRow> call() throws Exception {
        // The query runs each time the LiveData recomputes, not in this method, which is why the
        // suspending-transaction check used by the synchronous reads is absent here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
          final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
          final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
          final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionsRow _item;
            _item = new QuestionsRow();
            final Integer _tmpQuestionOrder;
            if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
              _tmpQuestionOrder = null;
            } else {
              _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
            }
            _item.setQuestionOrder(_tmpQuestionOrder);
            _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
            _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
            _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
            _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
            _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
            _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item.setFavorite(_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound statement must stay alive because
          // the next refresh runs it again.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is garbage collected. Releasing it
      // earlier would leave later refreshes with a statement that may already have been reused
      // elsewhere.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<QuestionsRow> getQuestions_CNN_ANN(String QuestionId, String ParentId,
      int ClusterId) {
    // Finds the previous ClusterId under an optional parent. With ClusterIds 2, 5 and 9 and an
    // argument of 9, the row with 5 is returned. An argument of 2 returns an empty list.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  And (tbQuestions.ClusterId < ?)  AND (? is null or tbJoinCategory.ParentId = ?)  Order By tbQuestions.ClusterId desc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 3;
    // The ClusterId bound takes position 3 here because its < test comes before the ParentId test
    // in this SQL.
    _statement.bindLong(_argIndex, ClusterId);
    _argIndex = 4;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 5;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsRow> getQuestions_CNN_AN(String QuestionId, String ParentId,
      int ClusterId) {
    // Finds the next ClusterId. In this SQL the ParentId test comes before the ClusterId test, so
    // the placeholder order differs from the other four-filter queries. With ClusterIds 2, 5 and 9
    // and an argument of 5, the row with 9 is returned.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbQuestions.QuestionId = ?)  AND (? is null or tbJoinCategory.ParentId = ?)  And (tbQuestions.ClusterId > ?)  Order By tbQuestions.ClusterId asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    _argIndex = 2;
    if (QuestionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, QuestionId);
    }
    // ParentId fills positions 3 and 4 and ClusterId position 5 to match this SQL. Copying the
    // binding order from getQuestions_CNN_ANN would compare ClusterId against ParentId text.
    _argIndex = 3;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 4;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 5;
    // The ClusterId bound is last here, matching its place at the end of the WHERE clause.
    _statement.bindLong(_argIndex, ClusterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionsRow> getQuestionsFavorite_NEXT(int ClusterId) {
    // Steps forward through favourites only, with no join, so category links play no part. With
    // favourites at ClusterIds 2, 9 and 15, an argument of 9 returns the row with 15, and 15
    // returns an empty list.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  WHERE (tbQuestions.ClusterId > ?)  And tbQuestions.IsFavorite = 1  Order By tbQuestions.ClusterId asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // This query has a single placeholder, so the ClusterId is the only argument to bind.
    _statement.bindLong(_argIndex, ClusterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      // The result holds zero or one favourite row because of LIMIT 1.
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<QuestionsRow>> getQuestionsFavorite_NEXT_(int ClusterId) {
    // LiveData form of getQuestionsFavorite_NEXT with the same SQL and the same bound ClusterId on
    // every refresh.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  WHERE (tbQuestions.ClusterId > ?)  And tbQuestions.IsFavorite = 1  Order By tbQuestions.ClusterId asc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ClusterId);
    // Only tbQuestions is watched because the query reads no other table. Changing a flag through
    // Update_Question_Favorite writes tbQuestions, so the next favourite is worked out again after
    // each change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbQuestions"}, false, new Callable<List<QuestionsRow>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<QuestionsRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
          final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
          final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
          final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionsRow _item;
            _item = new QuestionsRow();
            final Integer _tmpQuestionOrder;
            if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
              _tmpQuestionOrder = null;
            } else {
              _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
            }
            _item.setQuestionOrder(_tmpQuestionOrder);
            _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
            _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
            _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
            _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
            _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
            _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item.setFavorite(_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected, since every refresh reuses the
      // bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<QuestionsRow> getQuestionsFavorite_NOT_NEXT(int ClusterId) {
    // Steps backward through favourites: it keeps ClusterIds below the argument and takes the
    // largest. With favourites at 2, 9 and 15, an argument of 9 returns the row with 2, and 2
    // returns an empty list.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  WHERE (tbQuestions.ClusterId < ?)  And tbQuestions.IsFavorite = 1  Order By tbQuestions.ClusterId desc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding the ClusterId as a long keeps the comparison numeric.
    _statement.bindLong(_argIndex, ClusterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<QuestionsRow>> getQuestionsFavorite_NOT_NEXT_(int ClusterId) {
    // LiveData form of getQuestionsFavorite_NOT_NEXT, watching tbQuestions only.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  WHERE (tbQuestions.ClusterId < ?)  And tbQuestions.IsFavorite = 1  Order By tbQuestions.ClusterId desc LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ClusterId);
    // Each change to tbQuestions while the LiveData is observed reruns the query, so the result
    // follows favourite toggles and row deletions.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbQuestions"}, false, new Callable<List<QuestionsRow>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<QuestionsRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
          final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
          final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
          final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionsRow _item;
            _item = new QuestionsRow();
            final Integer _tmpQuestionOrder;
            if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
              _tmpQuestionOrder = null;
            } else {
              _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
            }
            _item.setQuestionOrder(_tmpQuestionOrder);
            _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
            _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
            _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
            _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
            _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
            _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item.setFavorite(_tmpFavorite);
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

  @Override
  public List<QuestionsRow> getQuestionsRandom_CNN(int Limit, String ParentId) {
    // Returns up to Limit randomly ordered joined rows, optionally under one parent. With 4
    // matching rows and a Limit of 10, all 4 come back in random order. A question linked by
    // several tbJoinCategory rows can appear once per link when ParentId is null.
    final String _sql = "SELECT tbQuestions.QuestionOrder , tbQuestions.ClusterId , tbQuestions.QuestionCommentAr ,  tbQuestions.QuestionCommentEn , tbQuestions.QuestionId , tbQuestions.QuestionTitleAr , tbQuestions.QuestionTitleEn ,  tbQuestions.CategoryId , tbQuestions.PicFile , tbQuestions.IsFavorite  FROM  tbQuestions  INNER JOIN tbJoinCategory ON tbQuestions.CategoryId = tbJoinCategory.ChildId  WHERE (? is null or tbJoinCategory.ParentId = ?)  ORDER By RANDOM() LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 2;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 3;
    // Limit binds to the last placeholder. SQLite treats a negative LIMIT as no upper bound, so -1
    // returns every matching row, and 0 returns none.
    _statement.bindLong(_argIndex, Limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
      final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
      final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
      final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      // Rows come back in the random order SQLite produced. The loop keeps that order as it fills
      // the list.
      final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsRow _item;
        _item = new QuestionsRow();
        final Integer _tmpQuestionOrder;
        if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
          _tmpQuestionOrder = null;
        } else {
          _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
        }
        _item.setQuestionOrder(_tmpQuestionOrder);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
        _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
        _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
        _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
        _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<QuestionsRow>> getQuestionsRandom_CN(int Limit) {
    // Random pick over the whole table with no join. Because the tracker reruns the query on every
    // change to tbQuestions, a write such as a favourite toggle also produces a new random
    // selection.
    final String _sql = " SELECT * FROM tbQuestions  ORDER By RANDOM() LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Limit is bound once, so every refresh draws the same number of rows.
    _statement.bindLong(_argIndex, Limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbQuestions"}, false, new Callable<List<QuestionsRow>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<QuestionsRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfQuestionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionId");
          final int _cursorIndexOfQuestionTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleAr");
          final int _cursorIndexOfQuestionTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionTitleEn");
          final int _cursorIndexOfQuestionCommentAr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentAr");
          final int _cursorIndexOfQuestionCommentEn = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionCommentEn");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final List<QuestionsRow> _result = new ArrayList<QuestionsRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionsRow _item;
            _item = new QuestionsRow();
            _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
            final Integer _tmpQuestionOrder;
            if (_cursor.isNull(_cursorIndexOfQuestionOrder)) {
              _tmpQuestionOrder = null;
            } else {
              _tmpQuestionOrder = _cursor.getInt(_cursorIndexOfQuestionOrder);
            }
            _item.setQuestionOrder(_tmpQuestionOrder);
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setQuestionId(_cursor.getString(_cursorIndexOfQuestionId));
            _item.setQuestionTitleAr(_cursor.getString(_cursorIndexOfQuestionTitleAr));
            _item.setQuestionTitleEn(_cursor.getString(_cursorIndexOfQuestionTitleEn));
            _item.setQuestionCommentAr(_cursor.getString(_cursorIndexOfQuestionCommentAr));
            _item.setQuestionCommentEn(_cursor.getString(_cursorIndexOfQuestionCommentEn));
            _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item.setFavorite(_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement stays bound for the next
          // draw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Integer getQuestionNumberByCategoryId_CNN(String ParentId) {
    // Counts join results, not distinct questions. A question counts only if its category has a
    // tbJoinCategory row and that ChildId also exists in tbCategory, and it counts once per such
    // link. Two links give 2 for one question.
    final String _sql = "SELECT COUNT(tbQuestions.ClusterId)  FROM tbQuestions  INNER JOIN tbJoinCategory  ON tbQuestions.CategoryId  = tbJoinCategory.ChildId  INNER JOIN tbCategory  ON tbJoinCategory.ChildId  = tbCategory.CategoryId  WHERE (? is null or tbJoinCategory.ParentId = ?) ";
    // Two placeholders carry ParentId, so a null ParentId counts across all parents.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 2;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT always produces exactly one row holding a number, so moveToFirst succeeds and
      // getInt(0) yields the count, for example 0 when no row matches.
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

  @Override
  public LiveData<Integer> getQuestionNumberByCategoryId_CNN_(String ParentId) {
    // LiveData form of the joined count, with the same SQL and the ParentId bound once.
    final String _sql = "SELECT COUNT(tbQuestions.ClusterId)  FROM tbQuestions  INNER JOIN tbJoinCategory  ON tbQuestions.CategoryId  = tbJoinCategory.ChildId  INNER JOIN tbCategory  ON tbJoinCategory.ChildId  = tbCategory.CategoryId  WHERE (? is null or tbJoinCategory.ParentId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    _argIndex = 2;
    if (ParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ParentId);
    }
    // All three joined tables are watched, because a change to any of them can change the count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbQuestions","tbJoinCategory","tbCategory"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getQuestionNumberByCategoryId_CN() {
    // Counts every row in tbQuestions. The join-free query means rows without category links are
    // included, unlike the joined count.
    final String _sql = "SELECT COUNT(*) FROM tbQuestions ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Recomputed after any write to tbQuestions, including inserts, deletes and favourite toggles.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbQuestions"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getFavoriteQuestionsNumber() {
    // Counts rows whose flag is exactly 1, the value the writers in this class store for true.
    final String _sql = "SELECT COUNT(*) FROM tbQuestions WHERE tbQuestions.IsFavorite = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Toggling a favourite changes tbQuestions, so the watched count refreshes after each change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbQuestions"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Integer getFavoriteQuestionsNumber_() {
    // Blocking form of the favourite count. It runs on the caller's thread and returns at once.
    final String _sql = "SELECT COUNT(*) FROM tbQuestions WHERE tbQuestions.IsFavorite = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // As with any COUNT, one row is always present, so the favourite count comes from getInt(0).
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

  @Override
  public void deleteMultiple(List<String> QuestionId) {
    __db.assertNotSuspendingTransaction();
    // The SQL has to be built for each call because the number of placeholders equals the list
    // size. Three ids give IN (?,?,?), and an empty list gives IN (), which SQLite accepts and
    // which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbQuestions WHERE tbQuestions.QuestionId in (");
    final int _inputSize = QuestionId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh for this exact placeholder count instead of being taken from
    // a shared, reusable statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at position 1, so the nth element fills the nth
    // placeholder.
    for (String _item : QuestionId) {
      // A null element binds SQL NULL. IN never matches NULL, so such an element deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction, so either all matching rows go or, on an error, none
    // do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
