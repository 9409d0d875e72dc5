/*
 * Implements SubCategoryDao on a RoomDatabase: it binds parameters into SQLite statements and maps
 * cursor rows into SubCategoryRow objects column by column. Each write runs inside a transaction
 * that is marked successful only after the statement finishes, so an exception leaves nothing
 * committed. The insert, delete and update adapters are built once in the constructor and reused;
 * delete and update identify a row by ClusterId alone. Most reads acquire a pooled RoomSQLiteQuery
 * and release it in finally. The observable query instead keeps its bound statement for re-running
 * and releases it only when its Callable is finalized.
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

import com.velrotia.qpretest.database.entities.SubCategoryRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubCategoryDao_Impl implements SubCategoryDao {
  /**
   * Every statement and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Binds the four columns in the order of the INSERT column list. Nullable string fields are
   * bound as NULL rather than passed on as null strings.
   */
  private final EntityInsertionAdapter<SubCategoryRow> __insertionAdapterOfSubCategoryRow;

  /**
   * Builds DELETE statements keyed on ClusterId; this one adapter instance serves every delete
   * call.
   */
  private final EntityDeletionOrUpdateAdapter<SubCategoryRow> __deletionAdapterOfSubCategoryRow;

  private final EntityDeletionOrUpdateAdapter<SubCategoryRow> __updateAdapterOfSubCategoryRow;

  /**
   * A reusable compiled statement for clearing the table, shared between calls through acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public SubCategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategoryRow = new EntityInsertionAdapter<SubCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on ClusterId or on any unique column is deleted and
        // the new one inserted, so insert also overwrites.
        return "INSERT OR REPLACE INTO `tbSubCategory` (`ClusterId`,`SubCategoryId`,`subCategoryTitleEn`,`subCategoryTitleAr`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoryRow value) {
        // ClusterId is an int and is always bound. The three strings need the null check because
        // bindString rejects null.
        stmt.bindLong(1, value.getClusterId());
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubCategoryId());
        }
        if (value.getSubCategoryTitleEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoryTitleEn());
        }
        if (value.getSubCategoryTitleAr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubCategoryTitleAr());
        }
      }
    };
    this.__deletionAdapterOfSubCategoryRow = new EntityDeletionOrUpdateAdapter<SubCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // Only ClusterId is matched, so the row's other field values are ignored. A ClusterId that
        // is not in the table deletes nothing.
        return "DELETE FROM `tbSubCategory` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfSubCategoryRow = new EntityDeletionOrUpdateAdapter<SubCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // ClusterId is both written and used to find the row. This can change the other three
        // columns but never moves a row to a different ClusterId; the fifth placeholder is the
        // WHERE key.
        return "UPDATE OR ABORT `tbSubCategory` SET `ClusterId` = ?,`SubCategoryId` = ?,`subCategoryTitleEn` = ?,`subCategoryTitleAr` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubCategoryId());
        }
        if (value.getSubCategoryTitleEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoryTitleEn());
        }
        if (value.getSubCategoryTitleAr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubCategoryTitleAr());
        }
        // Binds the WHERE key. Because it is the same value as placeholder 1, the SET of ClusterId
        // leaves that column unchanged.
        stmt.bindLong(5, value.getClusterId());
      }
    };
    // Built once and reused by every call to DeleteAllDataTable.
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbSubCategory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SubCategoryRow> subCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so if any row fails, the rows inserted
      // before it are rolled back too.
      __insertionAdapterOfSubCategoryRow.insert(subCategoryRow);
      // Without this call, endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SubCategoryRow subCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategoryRow.insert(subCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubCategoryRow subCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the row's ClusterId and runs the delete.
      __deletionAdapterOfSubCategoryRow.handle(subCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SubCategoryRow subCategoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubCategoryRow.handle(subCategoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction. The
    // finally block therefore returns it to the pool even when the delete throws.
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
  public List<SubCategoryRow> getAll() {
    final String _sql = " SELECT * FROM tbSubCategory ";
    // Zero arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The order of columns in
      // SELECT * therefore does not matter, and a missing column throws rather than reading the
      // wrong field.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryTitleEn");
      final int _cursorIndexOfSubCategoryTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryTitleAr");
      // Pre-sizes the list to the row count. An empty table yields an empty list, never null.
      final List<SubCategoryRow> _result = new ArrayList<SubCategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCategoryRow _item;
        _item = new SubCategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        _item.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpSubCategoryTitleEn;
        _tmpSubCategoryTitleEn = _cursor.getString(_cursorIndexOfSubCategoryTitleEn);
        _item.setSubCategoryTitleEn(_tmpSubCategoryTitleEn);
        final String _tmpSubCategoryTitleAr;
        _tmpSubCategoryTitleAr = _cursor.getString(_cursorIndexOfSubCategoryTitleAr);
        _item.setSubCategoryTitleAr(_tmpSubCategoryTitleAr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubCategoryRow> getSubCategory(final String SubCategoryId) {
    final String _sql = " SELECT * FROM tbSubCategory  Where (? is null or tbSubCategory.SubCategoryId = ?) ";
    // Two arguments, because the parameter appears twice in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binds the same value into both placeholders. With "A" the test reads 'A' is null or
    // SubCategoryId = 'A', so only matching rows are kept. With null the first test is true and
    // every row is returned.
    int _argIndex = 1;
    if (SubCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SubCategoryId);
    }
    _argIndex = 2;
    if (SubCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SubCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryTitleEn");
      final int _cursorIndexOfSubCategoryTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryTitleAr");
      final List<SubCategoryRow> _result = new ArrayList<SubCategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCategoryRow _item;
        _item = new SubCategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        _item.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpSubCategoryTitleEn;
        _tmpSubCategoryTitleEn = _cursor.getString(_cursorIndexOfSubCategoryTitleEn);
        _item.setSubCategoryTitleEn(_tmpSubCategoryTitleEn);
        final String _tmpSubCategoryTitleAr;
        _tmpSubCategoryTitleAr = _cursor.getString(_cursorIndexOfSubCategoryTitleAr);
        _item.setSubCategoryTitleAr(_tmpSubCategoryTitleAr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SubCategoryRow>> getSubCategoryByMainCategory(final String MainCategoryId) {
    final String _sql = "SELECT Distinct tbSubCategory.ClusterId , tbSubCategory.SubCategoryId ,  tbSubCategory.subCategoryTitleAr , tbSubCategory.subCategoryTitleEn  FROM tbSubCategory Inner Join tbJoinMain_SubCategory ON tbJoinMain_SubCategory.SubCategoryId = tbSubCategory.SubCategoryId  Where (? is null or tbJoinMain_SubCategory.MainCategoryId = ?)  ORDER BY tbSubCategory.ClusterId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (MainCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCategoryId);
    }
    _argIndex = 2;
    if (MainCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCategoryId);
    }
    // The LiveData re-runs the Callable whenever tbSubCategory or tbJoinMain_SubCategory changes,
    // since a change in either table can alter the join result. The false argument means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbSubCategory","tbJoinMain_SubCategory"}, false, new Callable<List<SubCategoryRow>>() {
      @Override
      public List<SubCategoryRow> call() throws Exception {
        // Each re-run reuses the already bound _statement, so it must not be released here; only
        // the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
          // Columns are read by name, so looking up TitleAr before TitleEn here does not mix the
          // two fields up.
          final int _cursorIndexOfSubCategoryTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryTitleAr");
          final int _cursorIndexOfSubCategoryTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryTitleEn");
          final List<SubCategoryRow> _result = new ArrayList<SubCategoryRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubCategoryRow _item;
            _item = new SubCategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final String _tmpSubCategoryId;
            _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
            _item.setSubCategoryId(_tmpSubCategoryId);
            final String _tmpSubCategoryTitleAr;
            _tmpSubCategoryTitleAr = _cursor.getString(_cursorIndexOfSubCategoryTitleAr);
            _item.setSubCategoryTitleAr(_tmpSubCategoryTitleAr);
            final String _tmpSubCategoryTitleEn;
            _tmpSubCategoryTitleEn = _cursor.getString(_cursorIndexOfSubCategoryTitleEn);
            _item.setSubCategoryTitleEn(_tmpSubCategoryTitleEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is garbage-collected, because
        // the LiveData may re-query at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteMultiple(final List<String> SubCategoryId) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built at call time with one placeholder per element, because the number of
    // ids varies. A null list fails on size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbSubCategory WHERE tbSubCategory.SubCategoryId in (");
    StringUtil.appendPlaceholders(_stringBuilder, SubCategoryId.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null id is bound as NULL. Because = NULL is never true in SQL, that entry matches no row.
    for (String _item : SubCategoryId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
