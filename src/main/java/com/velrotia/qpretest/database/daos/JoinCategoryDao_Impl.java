/*
 * Implements the JoinCategoryDao data access for the tbJoinCategory table on top of Room. The
 * constructor builds one insert, one delete, one update adapter and one reusable statement, all
 * bound to the same RoomDatabase. Each write method wraps its adapter or statement in its own
 * transaction. The reads map cursor rows to JoinCategoryRow objects. getAll runs once and returns
 * a list, while getCategoryParents returns LiveData that re-runs its query whenever tbJoinCategory
 * changes.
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

import com.velrotia.qpretest.database.entities.JoinCategoryRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JoinCategoryDao_Impl implements JoinCategoryDao {
  // Database handle shared by every adapter and method below; all reads and writes in this class
  // go through it.
  private final RoomDatabase __db;

  // Writes use INSERT OR REPLACE, so a row that conflicts with a stored row replaces it instead of
  // failing the insert.
  private final EntityInsertionAdapter<JoinCategoryRow> __insertionAdapterOfJoinCategoryRow;

  // Deletes match on ClusterId alone, so the other fields of the passed row play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<JoinCategoryRow> __deletionAdapterOfJoinCategoryRow;

  private final EntityDeletionOrUpdateAdapter<JoinCategoryRow> __updateAdapterOfJoinCategoryRow;

  // One compiled DELETE statement reused across calls; each DeleteAllDataTable call acquires it
  // and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public JoinCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoinCategoryRow = new EntityInsertionAdapter<JoinCategoryRow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbJoinCategory` (`ClusterId`,`Distance`,`ParentId`,`ChildId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinCategoryRow value) {
        // Parameter positions follow the column list order in the INSERT. Nullable string fields
        // go through bindNull, so the column stores SQL NULL rather than a string.
        stmt.bindLong(1, value.getClusterId());
        stmt.bindLong(2, value.getDistance());
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getChildId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChildId());
        }
      }
    };
    this.__deletionAdapterOfJoinCategoryRow = new EntityDeletionOrUpdateAdapter<JoinCategoryRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbJoinCategory` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinCategoryRow value) {
        // Only the ClusterId parameter exists in the DELETE, so only it is bound.
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfJoinCategoryRow = new EntityDeletionOrUpdateAdapter<JoinCategoryRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw, and the surrounding
        // transaction then rolls back.
        return "UPDATE OR ABORT `tbJoinCategory` SET `ClusterId` = ?,`Distance` = ?,`ParentId` = ?,`ChildId` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinCategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
        stmt.bindLong(2, value.getDistance());
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getChildId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChildId());
        }
        // The fifth parameter feeds the WHERE clause with the same ClusterId as the SET. The
        // matching row is updated in place, and if no row has that ClusterId nothing changes.
        stmt.bindLong(5, value.getClusterId());
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinCategory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<JoinCategoryRow> joinCategory) {
    // Guards against being called from inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    // The commit happens only if setTransactionSuccessful runs. If the insert throws,
    // endTransaction in the finally block rolls back, so a failing list leaves none of its rows
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinCategoryRow.insert(joinCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final JoinCategoryRow joinCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinCategoryRow.insert(joinCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JoinCategoryRow joinCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJoinCategoryRow.handle(joinCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JoinCategoryRow joinCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfJoinCategoryRow.handle(joinCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it returns to the pool even when the delete throws.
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
  public List<JoinCategoryRow> getAll() {
    final String _sql = "SELECT * FROM tbJoinCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name before the loop, and a missing column throws
      // here instead of giving wrong reads.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Distance");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChildId");
      // Pre-sized with the cursor's row count, so for 5 rows the list never grows while filling.
      final List<JoinCategoryRow> _result = new ArrayList<JoinCategoryRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JoinCategoryRow _item;
        _item = new JoinCategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final String _tmpParentId;
        // A NULL column stays null on the row object instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }
        _item.setChildId(_tmpChildId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to Room's pool; this runs after return or
      // on an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<JoinCategoryRow>> getCategoryParents(final String pChildId) {
    // A null pChildId makes the first condition true for every row, so the filter drops out.
    // Either way rows are sorted by Distance descending and only the top two are kept. Example:
    // rows for child A at distances 0, 1 and 2 give the rows at 2 and 1.
    final String _sql = "SELECT DISTINCT * FROM tbJoinCategory Where (? is null or tbJoinCategory.ChildId = ?)  ORDER By tbJoinCategory.Distance desc limit 2 ";
    // Both placeholders carry the same value, one for the null test and one for the equality.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pChildId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pChildId);
    }
    _argIndex = 2;
    if (pChildId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pChildId);
    }
    // The LiveData re-runs the callable each time tbJoinCategory is invalidated. The false flag
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbJoinCategory"}, false, new Callable<List<JoinCategoryRow>>() {
      @Override
      public List<JoinCategoryRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "Distance");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChildId");
          final List<JoinCategoryRow> _result = new ArrayList<JoinCategoryRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JoinCategoryRow _item;
            _item = new JoinCategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            _item.setChildId(_tmpChildId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound statement is kept because later re-runs
          // reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is finalized, after the LiveData
        // stops referencing it.
        _statement.release();
      }
    });
  }
}
