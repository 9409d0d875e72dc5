/*
 * Implements JoinMainCategoryDao for the tbJoinMain_Category table. The constructor creates
 * insert, delete and update adapters plus one reusable DELETE-all statement, all sharing one
 * RoomDatabase. Every write runs in its own transaction that commits only on success. Reads
 * convert cursor rows into JoinMainCategoryRow objects and release their query objects in finally
 * blocks. deleteMultiple builds its SQL per call to fit the size of the given list.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrotia.qpretest.database.entities.JoinMainCategoryRow;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JoinMainCategoryDao_Impl implements JoinMainCategoryDao {
  // Database handle used by all adapters and methods of this class.
  private final RoomDatabase __db;

  // Inserts use INSERT OR REPLACE, so a conflicting row overwrites the stored one.
  private final EntityInsertionAdapter<JoinMainCategoryRow> __insertionAdapterOfJoinMainCategoryRow;

  // Deletion matches on ClusterId only.
  private final EntityDeletionOrUpdateAdapter<JoinMainCategoryRow> __deletionAdapterOfJoinMainCategoryRow;

  private final EntityDeletionOrUpdateAdapter<JoinMainCategoryRow> __updateAdapterOfJoinMainCategoryRow;

  // Compiled once and shared; DeleteAllDataTable acquires and releases it on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public JoinMainCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoinMainCategoryRow = new EntityInsertionAdapter<JoinMainCategoryRow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbJoinMain_Category` (`ClusterId`,`MainCategoryId`,`SubCategoryId`,`CategoryId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinMainCategoryRow value) {
        // Bind positions follow the column order in the INSERT. Each nullable id field is bound
        // with bindNull when null, so the column holds SQL NULL.
        stmt.bindLong(1, value.getClusterId());
        if (value.getMainCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMainCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoryId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
      }
    };
    this.__deletionAdapterOfJoinMainCategoryRow = new EntityDeletionOrUpdateAdapter<JoinMainCategoryRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbJoinMain_Category` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinMainCategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfJoinMainCategoryRow = new EntityDeletionOrUpdateAdapter<JoinMainCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // A constraint conflict aborts the statement with an exception, and the enclosing
        // transaction then rolls back.
        return "UPDATE OR ABORT `tbJoinMain_Category` SET `ClusterId` = ?,`MainCategoryId` = ?,`SubCategoryId` = ?,`CategoryId` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinMainCategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getMainCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMainCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoryId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
        // The WHERE parameter reuses the row's own ClusterId. The row with that id is rewritten,
        // and an id with no stored row updates nothing.
        stmt.bindLong(5, value.getClusterId());
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinMain_Category";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<JoinMainCategoryRow> categoryRowList) {
    // Rejects calls made from inside a suspending Room transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    // Only a completed insert reaches setTransactionSuccessful. A thrown exception leaves it
    // unset, so endTransaction rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinMainCategoryRow.insert(categoryRowList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final JoinMainCategoryRow categoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinMainCategoryRow.insert(categoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JoinMainCategoryRow categoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row whose ClusterId is not stored deletes nothing and commits normally.
      __deletionAdapterOfJoinMainCategoryRow.handle(categoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JoinMainCategoryRow categoryRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfJoinMainCategoryRow.handle(categoryRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement returns to the pool even on failure.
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
  public List<JoinMainCategoryRow> getAll() {
    final String _sql = "SELECT * FROM tbJoinMain_Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once per query; a missing column throws before any row
      // is read.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      // Capacity comes from the cursor's row count, so filling the list needs no resizing.
      final List<JoinMainCategoryRow> _result = new ArrayList<JoinMainCategoryRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JoinMainCategoryRow _item;
        _item = new JoinMainCategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpMainCategoryId;
        // NULL columns map to null fields rather than being read through getString.
        if (_cursor.isNull(_cursorIndexOfMainCategoryId)) {
          _tmpMainCategoryId = null;
        } else {
          _tmpMainCategoryId = _cursor.getString(_cursorIndexOfMainCategoryId);
        }
        _item.setMainCategoryId(_tmpMainCategoryId);
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        _item.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JoinMainCategoryRow> getJoinMain_Category(final String MainCategoryId,
      final String SubCategoryId, final String CategoryId) {
    // Placeholders come in pairs per filter: 1 and 2 for SubCategoryId, 3 and 4 for
    // MainCategoryId, 5 and 6 for CategoryId. This order differs from the method's parameter
    // order, so any edit must keep the bindings below aligned with the SQL.
    final String _sql = "SELECT  * FROM  tbJoinMain_Category WHERE (? is null or tbJoinMain_Category.SubCategoryId = ?) and  (? is null or tbJoinMain_Category.MainCategoryId = ?) and  (? is null or tbJoinMain_Category.CategoryId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Both members of a pair get the same value: a null binds NULL twice, which makes the "? is
    // null" test true and disables that filter.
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
    _argIndex = 5;
    if (CategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, CategoryId);
    }
    _argIndex = 6;
    if (CategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, CategoryId);
    }
    // The check runs after binding and before the query opens a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final List<JoinMainCategoryRow> _result = new ArrayList<JoinMainCategoryRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JoinMainCategoryRow _item;
        _item = new JoinMainCategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpMainCategoryId;
        if (_cursor.isNull(_cursorIndexOfMainCategoryId)) {
          _tmpMainCategoryId = null;
        } else {
          _tmpMainCategoryId = _cursor.getString(_cursorIndexOfMainCategoryId);
        }
        _item.setMainCategoryId(_tmpMainCategoryId);
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        _item.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released whether the loop returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMultiple(final List<Integer> Ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders equals the list size. Example:
    // three ids produce "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbJoinMain_Category WHERE tbJoinMain_Category.ClusterId in (");
    final int _inputSize = Ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled each call rather than a shared one, since its text changes
    // with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : Ids) {
      // Parameters start at 1 and advance once per element. A null element binds NULL, which
      // matches no row under IN.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution is inside the transaction; building and binding happen before it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
