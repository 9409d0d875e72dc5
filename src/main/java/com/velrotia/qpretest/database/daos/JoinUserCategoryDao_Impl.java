/*
 * Implements the JoinUserCategory data-access interface with Room, reading and writing rows of the
 * tbJoinUserCategory table. The constructor prepares the fixed-SQL writes up front. Whole-row
 * insert, delete and update go through entity adapters, and bulk updates and deletes use reusable
 * shared statements. Each write binds its arguments and then runs between beginTransaction and
 * endTransaction, so a throw before setTransactionSuccessful rolls the change back. Each read maps
 * cursor columns by name into new JoinUserCategory objects and frees its cursor and pooled query
 * afterwards. One read instead returns LiveData that re-runs its query when the table changes.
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

import com.velrotia.qpretest.database.entities.JoinUserCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and assigned once in the constructor; the class keeps no other state
 * between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JoinUserCategoryDao_Impl implements JoinUserCategoryDao {
  // Database that every statement, transaction and query in this class runs against; it is never
  // replaced after construction.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE; both insert and insertAll use it.
  private final EntityInsertionAdapter<JoinUserCategory> __insertionAdapterOfJoinUserCategory;

  // Deletes the one row matched on the entity's ClusterId; used by delete.
  private final EntityDeletionOrUpdateAdapter<JoinUserCategory> __deletionAdapterOfJoinUserCategory;

  // Rewrites every column of the row whose ClusterId equals the entity's; used by update.
  private final EntityDeletionOrUpdateAdapter<JoinUserCategory> __updateAdapterOfJoinUserCategory;

  // Reusable statement that sets Done and RecordNumber on all rows of one CategoryId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateJoinUserCategory;

  // Reusable statement whose SQL has no WHERE clause, so it sets Done on every row of the table.
  private final SharedSQLiteStatement __preparedStmtOfUpdateJoinUserCategoryDone;

  // Reusable statement that removes every row of the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  // Reusable statement that deletes all rows having one CategoryId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteJoinUserByCategory;

  // Builds each adapter and shared statement against the same database; nothing here runs SQL,
  // each object only supplies its SQL text and bindings for later calls.
  public JoinUserCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoinUserCategory = new EntityInsertionAdapter<JoinUserCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a ClusterId of 0 as NULL and any other value unchanged, e.g. 0
        // becomes NULL while 12 stays 12. OR REPLACE makes a row that clashes on a unique or
        // primary key constraint replace the existing row instead of failing.
        return "INSERT OR REPLACE INTO `tbJoinUserCategory` (`ClusterId`,`RecordNumber`,`CategoryId`,`UserId`,`CodeId`,`RegisterDate`,`Done`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinUserCategory value) {
        // Slot order must match the column list in the SQL: 1 ClusterId, 2 RecordNumber, 3
        // CategoryId, 4 UserId, 5 CodeId, 6 RegisterDate, 7 Done. ClusterId is bound as a plain
        // long with no null check.
        stmt.bindLong(1, value.getClusterId());
        // Nullable fields are bound as SQL NULL rather than converted, so a null RecordNumber is
        // stored as NULL, not 0.
        if (value.getRecordNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRecordNumber());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getCodeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCodeId());
        }
        if (value.getRegisterDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegisterDate());
        }
        final int _tmp;
        // Done is stored as an integer, with true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        _tmp = value.getDone() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfJoinUserCategory = new EntityDeletionOrUpdateAdapter<JoinUserCategory>(__db) {
      @Override
      public String createQuery() {
        // The match is on ClusterId alone, so only that field of the passed entity matters and its
        // other fields are ignored.
        return "DELETE FROM `tbJoinUserCategory` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinUserCategory value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfJoinUserCategory = new EntityDeletionOrUpdateAdapter<JoinUserCategory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement and undoes its partial changes on a constraint violation.
        // The resulting exception skips setTransactionSuccessful in update, so the whole
        // transaction rolls back.
        return "UPDATE OR ABORT `tbJoinUserCategory` SET `ClusterId` = ?,`RecordNumber` = ?,`CategoryId` = ?,`UserId` = ?,`CodeId` = ?,`RegisterDate` = ?,`Done` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinUserCategory value) {
        // Slots 1 to 7 fill the SET list in the same order as the insert binding.
        stmt.bindLong(1, value.getClusterId());
        if (value.getRecordNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRecordNumber());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getCodeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCodeId());
        }
        if (value.getRegisterDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegisterDate());
        }
        final int _tmp;
        _tmp = value.getDone() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Slot 8 is the WHERE key and is bound from the same ClusterId as slot 1, so the row is
        // found by its current id and keeps it. An entity whose ClusterId matches no row changes
        // nothing.
        stmt.bindLong(8, value.getClusterId());
      }
    };
    this.__preparedStmtOfUpdateJoinUserCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbJoinUserCategory SET Done = ?, RecordNumber = ? WHERE CategoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateJoinUserCategoryDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbJoinUserCategory SET Done = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinUserCategory ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJoinUserByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinUserCategory WHERE tbJoinUserCategory.CategoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<JoinUserCategory> joinUserCategories) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction, so either every entity is written or, if any
    // insert throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinUserCategory.insert(joinUserCategories);
      // This line is reached only when all inserts succeed; without it, endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on a throw and ends the transaction: it commits when marked successful and rolls
      // back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final JoinUserCategory joinUserCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertAll, applied to a single entity.
      __insertionAdapterOfJoinUserCategory.insert(joinUserCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JoinUserCategory joinUserCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's ClusterId and runs the DELETE; finding no matching row is not an
      // error.
      __deletionAdapterOfJoinUserCategory.handle(joinUserCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JoinUserCategory joinUserCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all eight slots and runs the UPDATE; the count of changed rows it returns is
      // discarded.
      __updateAdapterOfJoinUserCategory.handle(joinUserCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets Done and RecordNumber on every row whose CategoryId equals the argument. For example
  // ("c1", true, 7) runs SET Done = 1, RecordNumber = 7 WHERE CategoryId = 'c1'. A null Done
  // stores NULL in Done. A null CategoryId binds NULL, which equals nothing in SQL, so no row
  // changes.
  @Override
  public void Update_JoinUserCategory(final String CategoryId, final Boolean Done,
      final int RecordNumber) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must be given back with release; the
    // finally block below guarantees that even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJoinUserCategory.acquire();
    int _argIndex = 1;
    // Done is a boxed Boolean, so a null is carried through as SQL NULL instead of being unboxed.
    final Integer _tmp;
    if (Done == null) {
      _tmp = null;
    } else {
      _tmp = Done ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // RecordNumber is a primitive int and can never be null here.
    _stmt.bindLong(_argIndex, RecordNumber);
    _argIndex = 3;
    if (CategoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, CategoryId);
    }
    // Arguments are bound before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is handed back only once the write
      // has finished or rolled back.
      __preparedStmtOfUpdateJoinUserCategory.release(_stmt);
    }
  }

  // Sets Done on every row of the table to 1, 0 or NULL to match the argument; no filter is
  // applied.
  @Override
  public void Update_JoinUserCategoryDone(final Boolean Done) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJoinUserCategoryDone.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    if (Done == null) {
      _tmp = null;
    } else {
      _tmp = Done ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateJoinUserCategoryDone.release(_stmt);
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDataTable.release(_stmt);
    }
  }

  // Deletes all rows with the given CategoryId. A null argument binds NULL, which matches no row,
  // so nothing is deleted.
  @Override
  public void deleteJoinUserByCategory(final String CategoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJoinUserByCategory.acquire();
    int _argIndex = 1;
    if (CategoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, CategoryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJoinUserByCategory.release(_stmt);
    }
  }

  // Reads the whole table into a new list with one JoinUserCategory per row, in cursor order. An
  // empty table gives an empty list, never null.
  @Override
  public List<JoinUserCategory> getAll() {
    final String _sql = "SELECT * FROM tbJoinUserCategory";
    // The query is borrowed from a pool with zero argument slots and returned by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread; false asks for no cursor copy and null passes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before the loop, so the mapping does not depend on
      // column order. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordNumber");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "CodeId");
      final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterDate");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
      // getCount sizes the list to the row count so it does not grow while filling.
      final List<JoinUserCategory> _result = new ArrayList<JoinUserCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinUserCategory _item;
        _item = new JoinUserCategory();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpRecordNumber;
        // RecordNumber is nullable, so isNull is checked first; ClusterId and Done are read with
        // getInt directly.
        if (_cursor.isNull(_cursorIndexOfRecordNumber)) {
          _tmpRecordNumber = null;
        } else {
          _tmpRecordNumber = _cursor.getInt(_cursorIndexOfRecordNumber);
        }
        _item.setRecordNumber(_tmpRecordNumber);
        final String _tmpCategoryId;
        // Strings need no check, because getString yields null for a NULL column.
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCodeId;
        _tmpCodeId = _cursor.getString(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
        final String _tmpRegisterDate;
        _tmpRegisterDate = _cursor.getString(_cursorIndexOfRegisterDate);
        _item.setRegisterDate(_tmpRegisterDate);
        final boolean _tmpDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        // Any non-zero stored value reads back as true, e.g. 1 gives true and 0 gives false.
        _tmpDone = _tmp != 0;
        _item.setDone(_tmpDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getFreeAndDownloadedCategory() {
    // Selects only the CategoryId of rows with no CodeId and with Done equal to 1. A row whose
    // Done is 0 or NULL is left out, and so is any row that has a CodeId.
    final String _sql = " SELECT tbJoinUserCategory.CategoryId FROM tbJoinUserCategory Where tbJoinUserCategory.CodeId IS NULL AND tbJoinUserCategory.Done = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the single selected column, CategoryId; a NULL value is added to the list as
        // null.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns observable rows filtered by user and by category, where a null argument turns that
  // filter off. For example (null, "c1") yields every user's rows for c1, ("u1", null) all of u1's
  // rows, and (null, null) the whole table.
  @Override
  public LiveData<List<JoinUserCategory>> getJoinUserCategory(final String userId,
      final String categoryId) {
    // Each argument is used twice, once in the is-null test that disables its filter and once in
    // the equality, which is why the query has four slots.
    final String _sql = "SELECT * FROM tbJoinUserCategory Where  (? is null or tbJoinUserCategory.UserId = ?) and  (? is null or tbJoinUserCategory.CategoryId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 4;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The LiveData re-runs the callable whenever the invalidation tracker sees tbJoinUserCategory
    // change, and the bound query is reused for all those runs. false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbJoinUserCategory"}, false, new Callable<List<JoinUserCategory>>() {
      @Override
      public List<JoinUserCategory> call() throws Exception {
        // Runs when the LiveData is observed and again after each invalidation, not when
        // getJoinUserCategory is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordNumber");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
          final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "CodeId");
          final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterDate");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
          final List<JoinUserCategory> _result = new ArrayList<JoinUserCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JoinUserCategory _item;
            _item = new JoinUserCategory();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpRecordNumber;
            if (_cursor.isNull(_cursorIndexOfRecordNumber)) {
              _tmpRecordNumber = null;
            } else {
              _tmpRecordNumber = _cursor.getInt(_cursorIndexOfRecordNumber);
            }
            _item.setRecordNumber(_tmpRecordNumber);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpCodeId;
            _tmpCodeId = _cursor.getString(_cursorIndexOfCodeId);
            _item.setCodeId(_tmpCodeId);
            final String _tmpRegisterDate;
            _tmpRegisterDate = _cursor.getString(_cursorIndexOfRegisterDate);
            _item.setRegisterDate(_tmpRegisterDate);
            final boolean _tmpDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDone);
            _tmpDone = _tmp != 0;
            _item.setDone(_tmpDone);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must stay bound for the next
          // refresh.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage collected, which ties its
      // lifetime to the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking, one-shot form of getJoinUserCategory with the same SQL and the same rule that a null
  // argument disables its filter. The rows are read at once on the calling thread and the query is
  // released before returning.
  @Override
  public List<JoinUserCategory> getJoinUserCategory_(final String userId,
      final String categoryId) {
    final String _sql = "SELECT * FROM tbJoinUserCategory Where  (? is null or tbJoinUserCategory.UserId = ?) and  (? is null or tbJoinUserCategory.CategoryId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 4;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordNumber");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "CodeId");
      final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterDate");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
      final List<JoinUserCategory> _result = new ArrayList<JoinUserCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinUserCategory _item;
        _item = new JoinUserCategory();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpRecordNumber;
        if (_cursor.isNull(_cursorIndexOfRecordNumber)) {
          _tmpRecordNumber = null;
        } else {
          _tmpRecordNumber = _cursor.getInt(_cursorIndexOfRecordNumber);
        }
        _item.setRecordNumber(_tmpRecordNumber);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCodeId;
        _tmpCodeId = _cursor.getString(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
        final String _tmpRegisterDate;
        _tmpRegisterDate = _cursor.getString(_cursorIndexOfRegisterDate);
        _item.setRegisterDate(_tmpRegisterDate);
        final boolean _tmpDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _tmpDone = _tmp != 0;
        _item.setDone(_tmpDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds and maps exactly like getJoinUserCategory_, so a change to the query or to the mapping
  // has to be repeated in each reader that shares it.
  @Override
  public List<JoinUserCategory> getJoinUserCategoryL(final String userId,
      final String categoryId) {
    final String _sql = "SELECT * FROM tbJoinUserCategory Where  (? is null or tbJoinUserCategory.UserId = ?) and  (? is null or tbJoinUserCategory.CategoryId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 4;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordNumber");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "CodeId");
      final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterDate");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
      final List<JoinUserCategory> _result = new ArrayList<JoinUserCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinUserCategory _item;
        _item = new JoinUserCategory();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpRecordNumber;
        if (_cursor.isNull(_cursorIndexOfRecordNumber)) {
          _tmpRecordNumber = null;
        } else {
          _tmpRecordNumber = _cursor.getInt(_cursorIndexOfRecordNumber);
        }
        _item.setRecordNumber(_tmpRecordNumber);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCodeId;
        _tmpCodeId = _cursor.getString(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
        final String _tmpRegisterDate;
        _tmpRegisterDate = _cursor.getString(_cursorIndexOfRegisterDate);
        _item.setRegisterDate(_tmpRegisterDate);
        final boolean _tmpDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _tmpDone = _tmp != 0;
        _item.setDone(_tmpDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row matching categoryId, or null if none matches. With no ORDER BY, SQLite
  // decides which of several rows with that category comes first. A null categoryId disables the
  // filter and returns the first row of the whole table, or null for an empty table.
  @Override
  public JoinUserCategory getJoin(final String categoryId) {
    final String _sql = "SELECT * FROM tbJoinUserCategory WHERE (? is null or tbJoinUserCategory.CategoryId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordNumber");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "CodeId");
      final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RegisterDate");
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
      final JoinUserCategory _result;
      // moveToFirst is false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new JoinUserCategory();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _result.setClusterId(_tmpClusterId);
        final Integer _tmpRecordNumber;
        if (_cursor.isNull(_cursorIndexOfRecordNumber)) {
          _tmpRecordNumber = null;
        } else {
          _tmpRecordNumber = _cursor.getInt(_cursorIndexOfRecordNumber);
        }
        _result.setRecordNumber(_tmpRecordNumber);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpCodeId;
        _tmpCodeId = _cursor.getString(_cursorIndexOfCodeId);
        _result.setCodeId(_tmpCodeId);
        final String _tmpRegisterDate;
        _tmpRegisterDate = _cursor.getString(_cursorIndexOfRegisterDate);
        _result.setRegisterDate(_tmpRegisterDate);
        final boolean _tmpDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _tmpDone = _tmp != 0;
        _result.setDone(_tmpDone);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes rows whose CategoryId is in the list with one DELETE sized to the list, e.g. three ids
  // give IN (?,?,?). A null list throws NullPointerException at size(). A null element binds NULL,
  // which matches no row.
  @Override
  public void deleteMultiple(final List<String> categoryIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbJoinUserCategory WHERE tbJoinUserCategory.CategoryId in (");
    final int _inputSize = categoryIds.size();
    // Writes one comma-separated placeholder per element, so the slot count always equals the list
    // size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the SQL text depends on the list size, so no shared
    // statement could serve it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Slots are filled in list order starting at 1, matching the placeholders above.
    for (String _item : categoryIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
