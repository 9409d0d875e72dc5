/*
 * Implements the data access interface for table tbJoinMain_SubCategory on a RoomDatabase. The
 * constructor builds one prepared-statement adapter for each kind of write. Each write method
 * first checks that it is not inside a suspending transaction. It then wraps its statement in a
 * transaction that is ended in finally, so an exception skips setTransactionSuccessful and nothing
 * is committed. The two read methods share the same cursor-to-row mapping and build a fresh
 * JoinMainSubCategoryRow for each result row. ClusterId is the key that the delete, update and
 * deleteMultiple methods match on.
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

import com.velrotia.qpretest.database.entities.JoinMainSubCategoryRow;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JoinMainSubCategoryDao_Impl implements JoinMainSubCategoryDao {
  // The database that every adapter, statement and transaction below is bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JoinMainSubCategoryRow> __insertionAdapterOfJoinMainSubCategoryRow;

  private final EntityDeletionOrUpdateAdapter<JoinMainSubCategoryRow> __deletionAdapterOfJoinMainSubCategoryRow;

  private final EntityDeletionOrUpdateAdapter<JoinMainSubCategoryRow> __updateAdapterOfJoinMainSubCategoryRow;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public JoinMainSubCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoinMainSubCategoryRow = new EntityInsertionAdapter<JoinMainSubCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a key replace the stored one instead of failing,
        // so insert and insertAll also act as upserts.
        return "INSERT OR REPLACE INTO `tbJoinMain_SubCategory` (`ClusterId`,`MainCategoryId`,`SubCategoryId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinMainSubCategoryRow value) {
        // Bind positions follow the column list: 1 is ClusterId, 2 is MainCategoryId and 3 is
        // SubCategoryId. Null strings go through bindNull rather than bindString and are stored as
        // SQL NULL.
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
      }
    };
    this.__deletionAdapterOfJoinMainSubCategoryRow = new EntityDeletionOrUpdateAdapter<JoinMainSubCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by ClusterId alone, so the other fields of the passed object play no
        // part in what is deleted.
        return "DELETE FROM `tbJoinMain_SubCategory` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinMainSubCategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfJoinMainSubCategoryRow = new EntityDeletionOrUpdateAdapter<JoinMainSubCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The SET and WHERE clauses both
        // take the passed ClusterId, so this method cannot change a row's key.
        return "UPDATE OR ABORT `tbJoinMain_SubCategory` SET `ClusterId` = ?,`MainCategoryId` = ?,`SubCategoryId` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinMainSubCategoryRow value) {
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
        // The fourth placeholder is the WHERE key, bound to the same ClusterId as position 1.
        stmt.bindLong(4, value.getClusterId());
      }
    };
    // The shared statement is compiled once and reused, so each acquire in DeleteAllDataTable must
    // be paired with a release.
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinMain_SubCategory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<JoinMainSubCategoryRow> joinMain_SubCategoy) {
    // Fails fast if called from within a suspending transaction, before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside the one transaction begun above. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction discards every row of the list.
      __insertionAdapterOfJoinMainSubCategoryRow.insert(joinMain_SubCategoy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final JoinMainSubCategoryRow joinMain_SubCategoy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinMainSubCategoryRow.insert(joinMain_SubCategoy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JoinMainSubCategoryRow joinMain_SubCategoy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE by ClusterId. A row with no match deletes nothing and raises no
      // error.
      __deletionAdapterOfJoinMainSubCategoryRow.handle(joinMain_SubCategoy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JoinMainSubCategoryRow joinMain_SubCategoy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfJoinMainSubCategoryRow.handle(joinMain_SubCategoy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared slot even when the delete throws.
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
  public List<JoinMainSubCategoryRow> getAll() {
    final String _sql = "SELECT * FROM tbJoinMain_SubCategory";
    // The query takes zero bound arguments. The query object is pooled and handed back by release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without copying, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is absent, so a schema
      // mismatch surfaces here rather than as wrong field values.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      // getCount only presizes the list; an empty table yields an empty list, never null.
      final List<JoinMainSubCategoryRow> _result = new ArrayList<JoinMainSubCategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinMainSubCategoryRow _item;
        _item = new JoinMainSubCategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpMainCategoryId;
        // getString gives null for a NULL column, matching the bindNull path used when writing.
        _tmpMainCategoryId = _cursor.getString(_cursorIndexOfMainCategoryId);
        _item.setMainCategoryId(_tmpMainCategoryId);
        final String _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        _item.setSubCategoryId(_tmpSubCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JoinMainSubCategoryRow> getJoinMain_SubCategory(final String subCategoryId,
      final String maincategoryid) {
    // Each "? is null or" lets a null argument switch off that filter, so two nulls return every
    // row. Placeholder order is sub first, then main, as in the parameters.
    final String _sql = "SELECT * FROM tbJoinMain_SubCategory Where  (? is null or tbJoinMain_SubCategory.SubCategoryId = ?) and  (? is null or tbJoinMain_SubCategory.MainCategoryId = ?) ";
    // There are four slots because each id is bound twice, once for the null test and once for the
    // comparison. For example, subCategoryId "A" with a null main id binds "A", "A", NULL, NULL,
    // which returns every row whose SubCategoryId is "A".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryId);
    }
    _argIndex = 2;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryId);
    }
    _argIndex = 3;
    if (maincategoryid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, maincategoryid);
    }
    _argIndex = 4;
    if (maincategoryid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, maincategoryid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same mapping as getAll, applied to the filtered cursor.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final List<JoinMainSubCategoryRow> _result = new ArrayList<JoinMainSubCategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinMainSubCategoryRow _item;
        _item = new JoinMainSubCategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpMainCategoryId;
        _tmpMainCategoryId = _cursor.getString(_cursorIndexOfMainCategoryId);
        _item.setMainCategoryId(_tmpMainCategoryId);
        final String _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        _item.setSubCategoryId(_tmpSubCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMultiple(final List<Integer> clusterid) {
    __db.assertNotSuspendingTransaction();
    // The IN list is given one placeholder per element, so the SQL text depends on the list size
    // and is compiled anew on each call instead of using a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbJoinMain_SubCategory WHERE tbJoinMain_SubCategory.ClusterId in (");
    final int _inputSize = clusterid.size();
    // For example, three ids produce "in (?,?,?)", and they are bound at positions 1 to 3 in list
    // order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : clusterid) {
      // A null entry binds NULL, which never matches under IN, so it removes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution is inside the transaction; compiling and binding happen before it begins.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
