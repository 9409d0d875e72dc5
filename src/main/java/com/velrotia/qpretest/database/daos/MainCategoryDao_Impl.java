/*
 * Carries out MainCategoryDao against a RoomDatabase. Writes go through adapters and statements
 * that are built once in the constructor, and each write runs in its own transaction. Reads map
 * cursor columns onto new MainCategoryRow objects by column name. getMainCategory returns LiveData
 * whose query reruns each time tbMainCategory or tbFile is invalidated. deleteMultiple builds its
 * SQL on each call because the number of ids changes.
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

import com.velrotia.qpretest.database.entities.MainCategoryRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MainCategoryDao_Impl implements MainCategoryDao {
  /**
   * Shared by every method for transactions, cursor queries, statement compilation and the
   * invalidation tracker behind the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Binds all eight columns of a row into an INSERT OR REPLACE, so a row whose key matches an
   * existing row overwrites it.
   */
  private final EntityInsertionAdapter<MainCategoryRow> __insertionAdapterOfMainCategoryRow;

  private final EntityDeletionOrUpdateAdapter<MainCategoryRow> __deletionAdapterOfMainCategoryRow;

  private final EntityDeletionOrUpdateAdapter<MainCategoryRow> __updateAdapterOfMainCategoryRow;

  /**
   * Reused statement for clearing the table; it is acquired and released around each call instead
   * of being compiled anew.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public MainCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainCategoryRow = new EntityInsertionAdapter<MainCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: ClusterId is 1 and Extension is 8.
        return "INSERT OR REPLACE INTO `tbMainCategory` (`ClusterId`,`QuestionNumber`,`GoldenPointNumber`,`MainCategoryId`,`PicFileId`,`MainCategoryNameAr`,`MainCategoryNameEn`,`Extension`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainCategoryRow value) {
        // ClusterId is bound with no null check, unlike the nullable Integer and String fields
        // that follow. Each of those binds SQL NULL when the getter returns null.
        stmt.bindLong(1, value.getClusterId());
        if (value.getQuestionNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionNumber());
        }
        if (value.getGoldenPointNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGoldenPointNumber());
        }
        if (value.getMainCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainCategoryId());
        }
        if (value.getPicFileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicFileId());
        }
        if (value.getMainCategoryNameAr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMainCategoryNameAr());
        }
        if (value.getMainCategoryNameEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMainCategoryNameEn());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtension());
        }
      }
    };
    this.__deletionAdapterOfMainCategoryRow = new EntityDeletionOrUpdateAdapter<MainCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on ClusterId alone, so no other field of the passed row affects which
        // rows are deleted.
        return "DELETE FROM `tbMainCategory` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainCategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfMainCategoryRow = new EntityDeletionOrUpdateAdapter<MainCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the first eight set every column in the insert order, and the ninth
        // is the WHERE key.
        return "UPDATE OR ABORT `tbMainCategory` SET `ClusterId` = ?,`QuestionNumber` = ?,`GoldenPointNumber` = ?,`MainCategoryId` = ?,`PicFileId` = ?,`MainCategoryNameAr` = ?,`MainCategoryNameEn` = ?,`Extension` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainCategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getQuestionNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionNumber());
        }
        if (value.getGoldenPointNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGoldenPointNumber());
        }
        if (value.getMainCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainCategoryId());
        }
        if (value.getPicFileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicFileId());
        }
        if (value.getMainCategoryNameAr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMainCategoryNameAr());
        }
        if (value.getMainCategoryNameEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMainCategoryNameEn());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtension());
        }
        // The same ClusterId fills the WHERE placeholder. A row whose ClusterId is 7 therefore
        // rewrites the stored row with ClusterId 7.
        stmt.bindLong(9, value.getClusterId());
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbMainCategory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<MainCategoryRow> list) {
    // Each write method checks this before blocking work, then commits only if
    // setTransactionSuccessful runs. An exception skips that call, and endTransaction then rolls
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its insert once per list element inside this one transaction, so a
      // failure partway through rolls back the rows already inserted.
      __insertionAdapterOfMainCategoryRow.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(MainCategoryRow MainCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainCategoryRow.insert(MainCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MainCategoryRow MainCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the row's ClusterId and runs the delete. Its count of affected rows is not
      // returned to the caller.
      __deletionAdapterOfMainCategoryRow.handle(MainCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MainCategoryRow MainCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of the OR ABORT clause, a constraint conflict throws out of handle, and the
      // finally block rolls the transaction back.
      __updateAdapterOfMainCategoryRow.handle(MainCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in the finally block after
    // endTransaction, so it returns to the pool even when the delete throws.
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
  public List<MainCategoryRow> getAll() {
    final String _sql = "SELECT * FROM tbMainCategory";
    // The query object comes from a pool sized for zero arguments and goes back to it in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A column missing from the
      // result makes this throw.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
      final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
      final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryId");
      final int _cursorIndexOfPicFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFileId");
      final int _cursorIndexOfMainCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryNameAr");
      final int _cursorIndexOfMainCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryNameEn");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "Extension");
      // The list is pre-sized to the cursor's row count, so an empty table yields an empty list,
      // not null.
      final List<MainCategoryRow> _result = new ArrayList<MainCategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainCategoryRow _item;
        _item = new MainCategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpQuestionNumber;
        // The isNull check keeps a NULL QuestionNumber as null in the Integer field instead of
        // reading it as a number.
        if (_cursor.isNull(_cursorIndexOfQuestionNumber)) {
          _tmpQuestionNumber = null;
        } else {
          _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
        }
        _item.setQuestionNumber(_tmpQuestionNumber);
        final Integer _tmpGoldenPointNumber;
        if (_cursor.isNull(_cursorIndexOfGoldenPointNumber)) {
          _tmpGoldenPointNumber = null;
        } else {
          _tmpGoldenPointNumber = _cursor.getInt(_cursorIndexOfGoldenPointNumber);
        }
        _item.setGoldenPointNumber(_tmpGoldenPointNumber);
        final String _tmpMainCategoryId;
        // String columns are read directly, and a NULL column comes back as null.
        _tmpMainCategoryId = _cursor.getString(_cursorIndexOfMainCategoryId);
        _item.setMainCategoryId(_tmpMainCategoryId);
        final String _tmpPicFileId;
        _tmpPicFileId = _cursor.getString(_cursorIndexOfPicFileId);
        _item.setPicFileId(_tmpPicFileId);
        final String _tmpMainCategoryNameAr;
        _tmpMainCategoryNameAr = _cursor.getString(_cursorIndexOfMainCategoryNameAr);
        _item.setMainCategoryNameAr(_tmpMainCategoryNameAr);
        final String _tmpMainCategoryNameEn;
        _tmpMainCategoryNameEn = _cursor.getString(_cursorIndexOfMainCategoryNameEn);
        _item.setMainCategoryNameEn(_tmpMainCategoryNameEn);
        final String _tmpExtension;
        _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        _item.setExtension(_tmpExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and this happens on both the
      // return path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MainCategoryRow>> getMainCategory(String MainCategoryId, Long ClusterId) {
    // The named parameters become positional placeholders, and each one appears twice: ClusterId
    // fills 1 and 2, MainCategoryId fills 3 and 4.
    final String _sql = " SELECT DISTINCT tbMainCategory.ClusterId , tbMainCategory.MainCategoryId , tbMainCategory.MainCategoryNameAr ,  tbMainCategory.MainCategoryNameEn , tbMainCategory.QuestionNumber , tbMainCategory.GoldenPointNumber , tbMainCategory.PicFileId ,  tbFile.Extension  FROM tbMainCategory  left outer join tbFile  ON tbMainCategory.PicFileId = tbFile.FileId  WHERE (? is null or tbMainCategory.ClusterId = ?) and  (? is null or tbMainCategory.MainCategoryId = ?) ";
    // Four arguments are needed because the query tests and compares each of the two parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Binding follows the SQL order, not the method signature. For MainCategoryId "A" and
    // ClusterId null, slots 1 and 2 get NULL and slots 3 and 4 get "A", so every cluster's
    // category "A" is returned.
    if (ClusterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ClusterId);
    }
    _argIndex = 2;
    if (ClusterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ClusterId);
    }
    _argIndex = 3;
    if (MainCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCategoryId);
    }
    _argIndex = 4;
    if (MainCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCategoryId);
    }
    // Both joined tables are observed, so a change in either reruns the callable while the
    // LiveData is active. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbMainCategory","tbFile"}, false, new Callable<List<MainCategoryRow>>() {
      @Override
      public List<MainCategoryRow> call() throws Exception {
        // The same bound statement is reused on every rerun, which is why only the cursor is
        // closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the SELECT column order, which differs from getAll,
          // does not matter.
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryId");
          final int _cursorIndexOfMainCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryNameAr");
          final int _cursorIndexOfMainCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryNameEn");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
          final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
          final int _cursorIndexOfPicFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFileId");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "Extension");
          final List<MainCategoryRow> _result = new ArrayList<MainCategoryRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MainCategoryRow _item;
            _item = new MainCategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final String _tmpMainCategoryId;
            _tmpMainCategoryId = _cursor.getString(_cursorIndexOfMainCategoryId);
            _item.setMainCategoryId(_tmpMainCategoryId);
            final String _tmpMainCategoryNameAr;
            _tmpMainCategoryNameAr = _cursor.getString(_cursorIndexOfMainCategoryNameAr);
            _item.setMainCategoryNameAr(_tmpMainCategoryNameAr);
            final String _tmpMainCategoryNameEn;
            _tmpMainCategoryNameEn = _cursor.getString(_cursorIndexOfMainCategoryNameEn);
            _item.setMainCategoryNameEn(_tmpMainCategoryNameEn);
            final Integer _tmpQuestionNumber;
            if (_cursor.isNull(_cursorIndexOfQuestionNumber)) {
              _tmpQuestionNumber = null;
            } else {
              _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
            }
            _item.setQuestionNumber(_tmpQuestionNumber);
            final Integer _tmpGoldenPointNumber;
            if (_cursor.isNull(_cursorIndexOfGoldenPointNumber)) {
              _tmpGoldenPointNumber = null;
            } else {
              _tmpGoldenPointNumber = _cursor.getInt(_cursorIndexOfGoldenPointNumber);
            }
            _item.setGoldenPointNumber(_tmpGoldenPointNumber);
            final String _tmpPicFileId;
            _tmpPicFileId = _cursor.getString(_cursorIndexOfPicFileId);
            _item.setPicFileId(_tmpPicFileId);
            final String _tmpExtension;
            // Extension comes from tbFile through the outer join and is null when PicFileId
            // matches no file.
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            _item.setExtension(_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, because the
      // LiveData may rerun the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteMultiple(List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id. Three ids produce "in (?,?,?)", bound to slots 1 to
    // 3 in list order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbMainCategory WHERE tbMainCategory.MainCategoryId in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list size, so it is compiled on every call rather than kept as
    // a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id is bound as NULL. Under SQL's IN rules a NULL entry matches no row, so it
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction starts only after binding is done, so only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
