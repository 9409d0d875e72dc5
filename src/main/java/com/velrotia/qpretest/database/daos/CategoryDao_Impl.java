/*
 * Stores and reads rows of the tbCategory table as CategoryRow objects for a Room database. Write
 * helpers are built once in the constructor. Each write method runs its statement inside a
 * transaction that commits only if setTransactionSuccessful is reached. Each read binds the
 * caller's filters into a pooled RoomSQLiteQuery, runs it, and copies each cursor row into a new
 * CategoryRow by looking up columns by name. Methods that return LiveData hand the query to a
 * Callable that Room's invalidation tracker re-runs after writes to the listed tables. Nullable
 * filters are bound twice, so the SQL pattern "? is null or column = ?" turns a null argument into
 * no filter at all.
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

import com.velrotia.qpretest.database.entities.CategoryRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * An instance holds one database reference and its prepared write helpers. LiveData returned here
 * keeps querying that same database long after the method returns, so the database has to outlive
 * those observers.
 */
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Every method runs against this database. The write methods open a transaction each. The read
   * methods open none and query directly.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE. A row that clashes with a stored row on a unique key
   * overwrites it instead of failing. Both insert and insertAll share this one helper.
   */
  private final EntityInsertionAdapter<CategoryRow> __insertionAdapterOfCategoryRow;

  /**
   * The delete matches on ClusterId alone. Only that value of the passed row matters, and every
   * other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryRow> __deletionAdapterOfCategoryRow;

  /**
   * The update rewrites all twelve columns of the stored row whose ClusterId equals the passed
   * row's ClusterId.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryRow> __updateAdapterOfCategoryRow;

  /**
   * A single parameterless DELETE that empties tbCategory. SharedSQLiteStatement hands out the
   * same compiled statement for reuse, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  /**
   * Only prepares helper objects. None of them runs any SQL until one of the DAO methods below
   * uses it.
   */
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryRow = new EntityInsertionAdapter<CategoryRow>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions: ClusterId is 1, CategoryOrder is
        // 2, and so on up to PicFile3 at 12. The bind method below must follow exactly the same
        // order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `tbCategory` (`ClusterId`,`CategoryOrder`,`TotalSub`,`GoldenPointNumber`,`QuestionNumber`,`CategoryId`,`CategoryNameAr`,`ParentId`,`CategoryNameEn`,`PicFile`,`PicFile2`,`PicFile3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRow value) {
        // ClusterId is bound as a number with no null branch. The read paths also treat it as a
        // plain int, so this helper never writes it as NULL.
        stmt.bindLong(1, value.getClusterId());
        // Each nullable Integer field becomes SQL NULL when unset. Passing a null Integer to
        // bindLong would throw a NullPointerException while unboxing, so the null check has to
        // come first.
        if (value.getCategoryOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCategoryOrder());
        }
        if (value.getTotalSub() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTotalSub());
        }
        // GoldenPointNumber and QuestionNumber are stored exactly as the row carries them. Nothing
        // in this class recomputes them from tbGoldenPoints or tbQuestions.
        if (value.getGoldenPointNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGoldenPointNumber());
        }
        if (value.getQuestionNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getQuestionNumber());
        }
        // From position 6 on, the fields are text and use bindString. A null CategoryId is stored
        // as NULL, and such a row can never satisfy the CategoryId joins in the queries below,
        // because NULL equals nothing.
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getCategoryNameAr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryNameAr());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentId());
        }
        if (value.getCategoryNameEn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryNameEn());
        }
        // The three picture fields are separate columns. Each is stored as NULL when unset, not as
        // an empty string.
        if (value.getPicFile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPicFile());
        }
        if (value.getPicFile2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPicFile2());
        }
        if (value.getPicFile3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPicFile3());
        }
      }
    };
    this.__deletionAdapterOfCategoryRow = new EntityDeletionOrUpdateAdapter<CategoryRow>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is bound. A row object with just ClusterId set is therefore enough
        // to delete the stored row.
        return "DELETE FROM `tbCategory` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfCategoryRow = new EntityDeletionOrUpdateAdapter<CategoryRow>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation throws and undoes this statement. The
        // exception leaves update() before setTransactionSuccessful, so the surrounding
        // transaction rolls back as well.
        return "UPDATE OR ABORT `tbCategory` SET `ClusterId` = ?,`CategoryOrder` = ?,`TotalSub` = ?,`GoldenPointNumber` = ?,`QuestionNumber` = ?,`CategoryId` = ?,`CategoryNameAr` = ?,`ParentId` = ?,`CategoryNameEn` = ?,`PicFile` = ?,`PicFile2` = ?,`PicFile3` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRow value) {
        // Positions 1 to 12 repeat the insert binding field for field. Only the extra position 13
        // differs.
        stmt.bindLong(1, value.getClusterId());
        if (value.getCategoryOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCategoryOrder());
        }
        if (value.getTotalSub() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTotalSub());
        }
        if (value.getGoldenPointNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGoldenPointNumber());
        }
        if (value.getQuestionNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getQuestionNumber());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getCategoryNameAr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryNameAr());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentId());
        }
        if (value.getCategoryNameEn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryNameEn());
        }
        if (value.getPicFile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPicFile());
        }
        if (value.getPicFile2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPicFile2());
        }
        if (value.getPicFile3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPicFile3());
        }
        // The 13th placeholder is the WHERE key. Position 1 of the SET list receives the same
        // ClusterId value, so an update never changes the key of the row it targets.
        stmt.bindLong(13, value.getClusterId());
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement takes no parameters, so its compiled form can be shared across calls.
        // deleteMultiple below has to compile a new statement every time instead.
        final String _query = "DELETE FROM tbCategory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<CategoryRow> userModelList) {
    // Blocking DAO calls are rejected from inside a suspending Room transaction. The check runs
    // before any statement is touched.
    __db.assertNotSuspendingTransaction();
    // The whole list is written under one transaction, so it is all or nothing. If any row throws,
    // endTransaction runs without the success flag and none of the rows remain. An empty list just
    // commits an empty transaction.
    __db.beginTransaction();
    try {
      // Every element is bound and executed on the same compiled statement, in list order. Because
      // of OR REPLACE, two items that clash on a unique key leave only the later one stored.
      __insertionAdapterOfCategoryRow.insert(userModelList);
      __db.setTransactionSuccessful();
    } finally {
      // Running endTransaction in finally closes the transaction on every path. It commits only
      // when the success flag was set; otherwise it rolls back while the original exception keeps
      // propagating.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CategoryRow itemTB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryRow.insert(itemTB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CategoryRow itemTB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoryRow.handle(itemTB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CategoryRow itemTB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoryRow.handle(itemTB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. It is released in finally,
    // after endTransaction, so it goes back for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of tbCategory. The count of removed rows is returned by
      // executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDataTable.release(_stmt);
    }
  }

  @Override
  public List<CategoryRow> getAll() {
    final String _sql = "SELECT * FROM tbCategory";
    // RoomSQLiteQuery objects come from a shared pool keyed by argument count, which is 0 here
    // because nothing is bound. The release in finally hands this one back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor into memory, and null means no cancellation
    // signal. The live cursor therefore has to be closed here once all rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, so the code does not rely on
      // SELECT * returning columns in any order. A missing column throws rather than reading the
      // wrong data.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
      final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
      final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
      final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
      final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
      // The list is pre-sized to the row count. An empty table yields an empty list, never null.
      final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryRow _item;
        _item = new CategoryRow();
        final int _tmpClusterId;
        // ClusterId has no isNull check, unlike the Integer columns, and is always set as a
        // primitive int.
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpCategoryOrder;
        // isNull is tested first because getInt cannot signal NULL by itself. This keeps an unset
        // CategoryOrder distinct from a stored 0.
        if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
          _tmpCategoryOrder = null;
        } else {
          _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
        }
        _item.setCategoryOrder(_tmpCategoryOrder);
        final Integer _tmpTotalSub;
        if (_cursor.isNull(_cursorIndexOfTotalSub)) {
          _tmpTotalSub = null;
        } else {
          _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
        }
        _item.setTotalSub(_tmpTotalSub);
        final Integer _tmpGoldenPointNumber;
        if (_cursor.isNull(_cursorIndexOfGoldenPointNumber)) {
          _tmpGoldenPointNumber = null;
        } else {
          _tmpGoldenPointNumber = _cursor.getInt(_cursorIndexOfGoldenPointNumber);
        }
        _item.setGoldenPointNumber(_tmpGoldenPointNumber);
        final Integer _tmpQuestionNumber;
        if (_cursor.isNull(_cursorIndexOfQuestionNumber)) {
          _tmpQuestionNumber = null;
        } else {
          _tmpQuestionNumber = _cursor.getInt(_cursorIndexOfQuestionNumber);
        }
        _item.setQuestionNumber(_tmpQuestionNumber);
        final String _tmpCategoryId;
        // String columns go straight from getString to the setter with no isNull test, unlike the
        // four Integer columns above.
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryNameAr;
        _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
        _item.setCategoryNameAr(_tmpCategoryNameAr);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpCategoryNameEn;
        _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
        _item.setCategoryNameEn(_tmpCategoryNameEn);
        final String _tmpPicFile;
        _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
        _item.setPicFile(_tmpPicFile);
        final String _tmpPicFile2;
        _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
        _item.setPicFile2(_tmpPicFile2);
        final String _tmpPicFile3;
        _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
        _item.setPicFile3(_tmpPicFile3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps run on the normal
      // path and on the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CategoryRow>> getCategoryAll(String subCat, String MainCat) {
    // Only tbCategory columns are selected. DISTINCT therefore collapses the identical output rows
    // produced when one category has several tbJoinUserCategory links.
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  left outer join tbJoinUserCategory  ON tbJoinUserCategory.CategoryId = tbCategory.CategoryId  Where (? is null or tbCategory.CategoryId = ?) and  (? is null or tbCategory.ParentId = ?)  ORDER By tbJoinUserCategory.ClusterId desc ";
    // There are four placeholders because each filter appears twice in the SQL: once in the null
    // test and once in the comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // For example, subCat = null and MainCat = "m1" bind NULL, NULL, "m1", "m1". The first test is
    // then true for every row, and only rows with ParentId "m1" remain. With both arguments null,
    // every category is returned.
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 2;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 3;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    _argIndex = 4;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    // The statement is bound once here and reused by every re-run of the Callable, so the filter
    // stays fixed for the life of this LiveData; a different filter needs a new call. The tracker
    // re-runs the Callable after writes to either listed table. The false flag means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbCategory","tbJoinUserCategory"}, false, new Callable<List<CategoryRow>>() {
      @Override
      public List<CategoryRow> call() throws Exception {
        // Runs on Room's query executor each time the tracker fires, not on the thread that called
        // getCategoryAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The SELECT lists columns in a different order from the one tbCategory declares them
          // in. Looking each column up by name makes that order irrelevant to the mapping below.
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
          final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
          final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
          final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
          final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
          final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
          final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
          // Each run builds fresh CategoryRow objects in a new list, so observers receive a new
          // list every time rather than a changed old one.
          while(_cursor.moveToNext()) {
            final CategoryRow _item;
            _item = new CategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpCategoryOrder;
            if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
              _tmpCategoryOrder = null;
            } else {
              _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
            }
            _item.setCategoryOrder(_tmpCategoryOrder);
            final Integer _tmpTotalSub;
            if (_cursor.isNull(_cursorIndexOfTotalSub)) {
              _tmpTotalSub = null;
            } else {
              _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
            }
            _item.setTotalSub(_tmpTotalSub);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryNameEn;
            _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
            _item.setCategoryNameEn(_tmpCategoryNameEn);
            final String _tmpCategoryNameAr;
            _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
            _item.setCategoryNameAr(_tmpCategoryNameAr);
            final String _tmpPicFile;
            _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
            _item.setPicFile(_tmpPicFile);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpPicFile2;
            _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
            _item.setPicFile2(_tmpPicFile2);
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
            final String _tmpPicFile3;
            _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
            _item.setPicFile3(_tmpPicFile3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound for the next re-run, and
          // finalize hands it back to the pool.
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
  public List<CategoryRow> getCategoryAll_(String subCat, String MainCat) {
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  left outer join tbJoinUserCategory  ON tbJoinUserCategory.CategoryId = tbCategory.CategoryId  Where (? is null or tbCategory.CategoryId = ?) and  (? is null or tbCategory.ParentId = ?)  ORDER By tbJoinUserCategory.ClusterId desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 2;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 3;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    _argIndex = 4;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    // Binding above only fills the pooled object. The database is first touched by the query
    // below, after this guard.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
      final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
      final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
      final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
      final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
      final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
      // The list capacity comes from getCount, which walks the whole result once before the loop
      // starts reading rows.
      final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryRow _item;
        _item = new CategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpCategoryOrder;
        if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
          _tmpCategoryOrder = null;
        } else {
          _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
        }
        _item.setCategoryOrder(_tmpCategoryOrder);
        final Integer _tmpTotalSub;
        if (_cursor.isNull(_cursorIndexOfTotalSub)) {
          _tmpTotalSub = null;
        } else {
          _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
        }
        _item.setTotalSub(_tmpTotalSub);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryNameEn;
        _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
        _item.setCategoryNameEn(_tmpCategoryNameEn);
        final String _tmpCategoryNameAr;
        _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
        _item.setCategoryNameAr(_tmpCategoryNameAr);
        final String _tmpPicFile;
        _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
        _item.setPicFile(_tmpPicFile);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpPicFile2;
        _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
        _item.setPicFile2(_tmpPicFile2);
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
        final String _tmpPicFile3;
        _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
        _item.setPicFile3(_tmpPicFile3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // After release the pooled object may be handed to another query, so _statement must not be
      // used past this point.
      _statement.release();
    }
  }

  @Override
  public List<CategoryRow> getCategoryNotAll(String subCat, String MainCat) {
    // Because of the inner join, no unmatched rows with a NULL sort key come from the join.
    // Ordering by the link's ClusterId descending puts the highest linked value first.
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  Inner join tbJoinUserCategory ON tbJoinUserCategory.CategoryId =  tbCategory.CategoryId  Where (? is null or tbCategory.CategoryId = ?) and  (? is null or tbCategory.ParentId = ?)  ORDER By tbJoinUserCategory.ClusterId desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 2;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 3;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    _argIndex = 4;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
      final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
      final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
      final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
      final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
      final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
      // Rows arrive already sorted by SQLite, and the loop appends them in that order, so the list
      // keeps the SQL ordering.
      final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryRow _item;
        _item = new CategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpCategoryOrder;
        if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
          _tmpCategoryOrder = null;
        } else {
          _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
        }
        _item.setCategoryOrder(_tmpCategoryOrder);
        final Integer _tmpTotalSub;
        if (_cursor.isNull(_cursorIndexOfTotalSub)) {
          _tmpTotalSub = null;
        } else {
          _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
        }
        _item.setTotalSub(_tmpTotalSub);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryNameEn;
        _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
        _item.setCategoryNameEn(_tmpCategoryNameEn);
        final String _tmpCategoryNameAr;
        _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
        _item.setCategoryNameAr(_tmpCategoryNameAr);
        final String _tmpPicFile;
        _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
        _item.setPicFile(_tmpPicFile);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpPicFile2;
        _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
        _item.setPicFile2(_tmpPicFile2);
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
        final String _tmpPicFile3;
        _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
        _item.setPicFile3(_tmpPicFile3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor first and then releasing the query mirrors every other blocking read
      // here, so neither resource leaks when the mapping throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CategoryRow>> getCategoryByMainCategory(String subCat, String MainCat) {
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  left outer join tbJoinUserCategory  ON tbJoinUserCategory.CategoryId = tbCategory.CategoryId  Inner Join tbJoinMain_Category ON tbJoinMain_Category.CategoryId = tbCategory.CategoryId  Where (? is null or tbJoinMain_Category.MainCategoryId = ?) and  (? is null or tbJoinMain_Category.SubCategoryId = ?)  ORDER By tbJoinUserCategory.ClusterId desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The first argument fills placeholders 1 and 2, and the second fills 3 and 4, in the order
    // the conditions appear in the WHERE clause. With both arguments null every condition is true,
    // so every category mapped in tbJoinMain_Category is returned.
    int _argIndex = 1;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 2;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 3;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    _argIndex = 4;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    // Three tables are tracked, so a change to the main-category mapping or to the user links also
    // refreshes the list, not only a change to tbCategory.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbCategory","tbJoinUserCategory","tbJoinMain_Category"}, false, new Callable<List<CategoryRow>>() {
      @Override
      public List<CategoryRow> call() throws Exception {
        // Each refresh re-executes the same bound statement. The result can change between runs
        // only through data changes in the observed tables.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
          final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
          final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
          final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
          final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
          final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
          final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryRow _item;
            _item = new CategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpCategoryOrder;
            if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
              _tmpCategoryOrder = null;
            } else {
              _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
            }
            _item.setCategoryOrder(_tmpCategoryOrder);
            final Integer _tmpTotalSub;
            if (_cursor.isNull(_cursorIndexOfTotalSub)) {
              _tmpTotalSub = null;
            } else {
              _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
            }
            _item.setTotalSub(_tmpTotalSub);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryNameEn;
            _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
            _item.setCategoryNameEn(_tmpCategoryNameEn);
            final String _tmpCategoryNameAr;
            _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
            _item.setCategoryNameAr(_tmpCategoryNameAr);
            final String _tmpPicFile;
            _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
            _item.setPicFile(_tmpPicFile);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpPicFile2;
            _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
            _item.setPicFile2(_tmpPicFile2);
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
            final String _tmpPicFile3;
            _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
            _item.setPicFile3(_tmpPicFile3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor from each run is closed before the next run can start, so re-runs never
          // hold more than one open cursor from this Callable.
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
  public List<CategoryRow> getCategoryByMainCategory_(String subCat, String MainCat) {
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  left outer join tbJoinUserCategory  ON tbJoinUserCategory.CategoryId = tbCategory.CategoryId  Inner Join tbJoinMain_Category ON tbJoinMain_Category.CategoryId = tbCategory.CategoryId  Where (? is null or tbJoinMain_Category.MainCategoryId = ?) and  (? is null or tbJoinMain_Category.SubCategoryId = ?)  ORDER By tbJoinUserCategory.ClusterId desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 2;
    if (subCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCat);
    }
    _argIndex = 3;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    _argIndex = 4;
    if (MainCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MainCat);
    }
    // Placed after the four bindings and before the query, like the other blocking reads that take
    // arguments.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
      final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
      final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
      final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
      final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
      final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
      final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
      final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
      // A query with no match yields an empty list here, not null, so callers can iterate the
      // result directly.
      final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryRow _item;
        _item = new CategoryRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final Integer _tmpCategoryOrder;
        if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
          _tmpCategoryOrder = null;
        } else {
          _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
        }
        _item.setCategoryOrder(_tmpCategoryOrder);
        final Integer _tmpTotalSub;
        if (_cursor.isNull(_cursorIndexOfTotalSub)) {
          _tmpTotalSub = null;
        } else {
          _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
        }
        _item.setTotalSub(_tmpTotalSub);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryNameEn;
        _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
        _item.setCategoryNameEn(_tmpCategoryNameEn);
        final String _tmpCategoryNameAr;
        _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
        _item.setCategoryNameAr(_tmpCategoryNameAr);
        final String _tmpPicFile;
        _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
        _item.setPicFile(_tmpPicFile);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpPicFile2;
        _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
        _item.setPicFile2(_tmpPicFile2);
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
        final String _tmpPicFile3;
        _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
        _item.setPicFile3(_tmpPicFile3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CategoryRow>> getSubCategoryQuestionNull(String mainCategory) {
    // Ascending CategoryOrder puts rows with a NULL order first, since SQLite sorts NULL below any
    // number. Rows with equal order have no defined tiebreak.
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  Where (? is null or tbCategory.ParentId = ?)  Order by tbCategory.CategoryOrder ";
    // One argument is enough here, but it is still bound twice, at placeholders 1 and 2, for the
    // null test and the comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mainCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCategory);
    }
    _argIndex = 2;
    if (mainCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCategory);
    }
    // Only tbCategory is tracked, because it is the only table the query reads.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbCategory"}, false, new Callable<List<CategoryRow>>() {
      @Override
      public List<CategoryRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
          final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
          final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
          final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
          final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
          final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
          final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryRow _item;
            _item = new CategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpCategoryOrder;
            if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
              _tmpCategoryOrder = null;
            } else {
              _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
            }
            _item.setCategoryOrder(_tmpCategoryOrder);
            final Integer _tmpTotalSub;
            if (_cursor.isNull(_cursorIndexOfTotalSub)) {
              _tmpTotalSub = null;
            } else {
              _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
            }
            _item.setTotalSub(_tmpTotalSub);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryNameEn;
            _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
            _item.setCategoryNameEn(_tmpCategoryNameEn);
            final String _tmpCategoryNameAr;
            _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
            _item.setCategoryNameAr(_tmpCategoryNameAr);
            final String _tmpPicFile;
            _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
            _item.setPicFile(_tmpPicFile);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpPicFile2;
            _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
            _item.setPicFile2(_tmpPicFile2);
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
            final String _tmpPicFile3;
            _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
            _item.setPicFile3(_tmpPicFile3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes per run. The bound statement must survive for the next
          // invalidation.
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
  public LiveData<List<CategoryRow>> getSubCategoryQuestionTrue(String subCategory,
      String mainCategory) {
    // Each matching question yields its own joined row. DISTINCT turns, for example, a category
    // with two children holding five questions each from ten rows into one.
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  Inner join tbJoinCategory ON tbCategory.CategoryId = tbJoinCategory.ParentId  Inner join tbQuestions  ON tbJoinCategory.ChildId = tbQuestions.CategoryId  Where (? is null or tbCategory.ParentId = ?) and (? is null or tbCategory.CategoryId = ?)  Order by tbCategory.CategoryOrder ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The parent filter comes first here: mainCategory fills placeholders 1 and 2 against
    // ParentId, and subCategory fills 3 and 4 against CategoryId. This is the reverse of the
    // parameter order in the signature.
    int _argIndex = 1;
    if (mainCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCategory);
    }
    _argIndex = 2;
    if (mainCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCategory);
    }
    _argIndex = 3;
    if (subCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategory);
    }
    _argIndex = 4;
    if (subCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategory);
    }
    // tbQuestions is tracked with the two category tables, so adding or removing a question can
    // make a category appear in or disappear from this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbCategory","tbJoinCategory","tbQuestions"}, false, new Callable<List<CategoryRow>>() {
      @Override
      public List<CategoryRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
          final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
          final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
          final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
          final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
          final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
          final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryRow _item;
            _item = new CategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpCategoryOrder;
            if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
              _tmpCategoryOrder = null;
            } else {
              _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
            }
            _item.setCategoryOrder(_tmpCategoryOrder);
            final Integer _tmpTotalSub;
            if (_cursor.isNull(_cursorIndexOfTotalSub)) {
              _tmpTotalSub = null;
            } else {
              _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
            }
            _item.setTotalSub(_tmpTotalSub);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryNameEn;
            _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
            _item.setCategoryNameEn(_tmpCategoryNameEn);
            final String _tmpCategoryNameAr;
            _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
            _item.setCategoryNameAr(_tmpCategoryNameAr);
            final String _tmpPicFile;
            _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
            _item.setPicFile(_tmpPicFile);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpPicFile2;
            _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
            _item.setPicFile2(_tmpPicFile2);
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
            final String _tmpPicFile3;
            _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
            _item.setPicFile3(_tmpPicFile3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other observed queries, the statement outlives each run. Only the per-run
          // cursor is closed here.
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
  public LiveData<List<CategoryRow>> getSubCategoryQuestionFalse(String subCategory,
      String mainCategory) {
    // Golden points are matched on the child's CategoryId, not the parent's. Golden points
    // attached to the listed category itself count only if tbJoinCategory also lists that category
    // as its own child.
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  Inner join tbJoinCategory ON tbCategory.CategoryId = tbJoinCategory.ParentId  INNER JOIN tbGoldenPoints  ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId  Where (? is null or tbCategory.ParentId = ?) and (? is null or tbCategory.CategoryId = ?)  Order by tbCategory.CategoryOrder ";
    // Argument placement is the same as in getSubCategoryQuestionTrue: mainCategory at
    // placeholders 1 and 2, subCategory at 3 and 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mainCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCategory);
    }
    _argIndex = 2;
    if (mainCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCategory);
    }
    _argIndex = 3;
    if (subCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategory);
    }
    _argIndex = 4;
    if (subCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategory);
    }
    // Tracks tbGoldenPoints in place of tbQuestions, matching the join in the SQL above.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbCategory","tbJoinCategory","tbGoldenPoints"}, false, new Callable<List<CategoryRow>>() {
      @Override
      public List<CategoryRow> call() throws Exception {
        // Runs on the tracker's executor, like every other observed query here, so the mapping
        // below never runs on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
          final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
          final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
          final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
          final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
          final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
          final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryRow _item;
            _item = new CategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpCategoryOrder;
            if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
              _tmpCategoryOrder = null;
            } else {
              _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
            }
            _item.setCategoryOrder(_tmpCategoryOrder);
            final Integer _tmpTotalSub;
            if (_cursor.isNull(_cursorIndexOfTotalSub)) {
              _tmpTotalSub = null;
            } else {
              _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
            }
            _item.setTotalSub(_tmpTotalSub);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryNameEn;
            _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
            _item.setCategoryNameEn(_tmpCategoryNameEn);
            final String _tmpCategoryNameAr;
            _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
            _item.setCategoryNameAr(_tmpCategoryNameAr);
            final String _tmpPicFile;
            _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
            _item.setPicFile(_tmpPicFile);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpPicFile2;
            _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
            _item.setPicFile2(_tmpPicFile2);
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
            final String _tmpPicFile3;
            _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
            _item.setPicFile3(_tmpPicFile3);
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
  public LiveData<List<CategoryRow>> getCategoryByClusterId(long clusterId) {
    // There is no ORDER BY, so if the joins ever yield several distinct rows, their order is not
    // defined.
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  Inner join tbJoinCategory ON tbCategory.CategoryId = tbJoinCategory.ParentId  Inner join tbQuestions ON tbJoinCategory.ChildId = tbQuestions.CategoryId  Where (? is null or tbCategory.ClusterId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // clusterId is a primitive long and is bound as a number both times. The "is null" test
    // therefore never holds, and the ClusterId comparison always applies.
    _statement.bindLong(_argIndex, clusterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, clusterId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbCategory","tbJoinCategory","tbQuestions"}, false, new Callable<List<CategoryRow>>() {
      @Override
      public List<CategoryRow> call() throws Exception {
        // The tbJoinCategory and tbQuestions joins are re-evaluated on each run, so adding the
        // first question under a child makes the category appear without a new call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
          final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
          final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
          final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
          final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
          final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
          final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryRow _item;
            _item = new CategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpCategoryOrder;
            if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
              _tmpCategoryOrder = null;
            } else {
              _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
            }
            _item.setCategoryOrder(_tmpCategoryOrder);
            final Integer _tmpTotalSub;
            if (_cursor.isNull(_cursorIndexOfTotalSub)) {
              _tmpTotalSub = null;
            } else {
              _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
            }
            _item.setTotalSub(_tmpTotalSub);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryNameEn;
            _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
            _item.setCategoryNameEn(_tmpCategoryNameEn);
            final String _tmpCategoryNameAr;
            _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
            _item.setCategoryNameAr(_tmpCategoryNameAr);
            final String _tmpPicFile;
            _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
            _item.setPicFile(_tmpPicFile);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpPicFile2;
            _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
            _item.setPicFile2(_tmpPicFile2);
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
            final String _tmpPicFile3;
            _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
            _item.setPicFile3(_tmpPicFile3);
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
  public LiveData<List<CategoryRow>> getSubCategoryForGoldenPointByMainCategory(
      String mainCategoryId) {
    // The main-category join uses tbJoinCategory.ParentId, which the first join makes equal to
    // tbCategory.CategoryId, so it maps the listed parent itself. There is no ORDER BY, so the row
    // order is not defined.
    final String _sql = "SELECT DISTINCT  tbCategory.ClusterId , tbCategory.CategoryOrder , tbCategory.TotalSub , tbCategory.CategoryId ,  tbCategory.CategoryNameEn , tbCategory.CategoryNameAr , tbCategory.PicFile , tbCategory.ParentId ,  tbCategory.PicFile2 , tbCategory.QuestionNumber , tbCategory.GoldenPointNumber , tbCategory.PicFile3  FROM  tbCategory  Inner join tbJoinCategory ON tbCategory.CategoryId = tbJoinCategory.ParentId  INNER JOIN tbGoldenPoints  ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId  INNER JOIN tbJoinMain_Category  ON tbJoinMain_Category.CategoryId = tbJoinCategory.ParentId  Where (? is null or tbJoinMain_Category.MainCategoryId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mainCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCategoryId);
    }
    _argIndex = 2;
    if (mainCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainCategoryId);
    }
    // All four joined tables are tracked, so a write to any of them re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbCategory","tbJoinCategory","tbGoldenPoints","tbJoinMain_Category"}, false, new Callable<List<CategoryRow>>() {
      @Override
      public List<CategoryRow> call() throws Exception {
        // Same mapping as the other queries. Only the joins decide which rows reach the cursor,
        // because every selected column belongs to tbCategory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryOrder");
          final int _cursorIndexOfTotalSub = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSub");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameEn");
          final int _cursorIndexOfCategoryNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryNameAr");
          final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentId");
          final int _cursorIndexOfPicFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile2");
          final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNumber");
          final int _cursorIndexOfGoldenPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GoldenPointNumber");
          final int _cursorIndexOfPicFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile3");
          final List<CategoryRow> _result = new ArrayList<CategoryRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryRow _item;
            _item = new CategoryRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final Integer _tmpCategoryOrder;
            if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
              _tmpCategoryOrder = null;
            } else {
              _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
            }
            _item.setCategoryOrder(_tmpCategoryOrder);
            final Integer _tmpTotalSub;
            if (_cursor.isNull(_cursorIndexOfTotalSub)) {
              _tmpTotalSub = null;
            } else {
              _tmpTotalSub = _cursor.getInt(_cursorIndexOfTotalSub);
            }
            _item.setTotalSub(_tmpTotalSub);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryNameEn;
            _tmpCategoryNameEn = _cursor.getString(_cursorIndexOfCategoryNameEn);
            _item.setCategoryNameEn(_tmpCategoryNameEn);
            final String _tmpCategoryNameAr;
            _tmpCategoryNameAr = _cursor.getString(_cursorIndexOfCategoryNameAr);
            _item.setCategoryNameAr(_tmpCategoryNameAr);
            final String _tmpPicFile;
            _tmpPicFile = _cursor.getString(_cursorIndexOfPicFile);
            _item.setPicFile(_tmpPicFile);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpPicFile2;
            _tmpPicFile2 = _cursor.getString(_cursorIndexOfPicFile2);
            _item.setPicFile2(_tmpPicFile2);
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
            final String _tmpPicFile3;
            _tmpPicFile3 = _cursor.getString(_cursorIndexOfPicFile3);
            _item.setPicFile3(_tmpPicFile3);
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
  public void deleteMultiple(List<String> CategoryID_) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbCategory WHERE tbCategory.CategoryId in (");
    final int _inputSize = CategoryID_.size();
    // Three ids give "IN (?,?,?)". Placeholders and bound values must stay one to one, which is
    // why the count is taken from the same list that is bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Walking the list in order binds the first id at argument 1, the second at 2, and so on,
    // matching the placeholders just built.
    for (String _item : CategoryID_) {
      // A null id is bound as NULL. A NULL entry in an IN list never compares equal, so on its own
      // it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding finishes before the transaction starts, so only the delete itself runs inside it.
    // Duplicate ids are harmless, since a matching row is removed once.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
