/*
 * Implements GoldenPointsDao over tbGoldenPoints and its category join tables. Inserts and updates
 * bind a row through bindRow, so the column order is kept in one place. Reads build a
 * RoomSQLiteQuery with query(), then either map it at once with queryRows or wrap it in LiveData
 * with liveRows or liveCount. readRows turns a cursor into GoldenPointsRow objects for both paths.
 * Optional filters are written as (? is null or col = ?), so the same id is bound to two
 * placeholders.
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

import com.velrotia.qpretest.database.entities.GoldenPointsRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the tbGoldenPoints table, with the SQL of GoldenPointsDao. Every write
 * runs in its own transaction; the LiveData reads are queried again whenever one of the tables
 * they read changes.
 */
@SuppressWarnings("unchecked")
public final class GoldenPointsDao_Impl implements GoldenPointsDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a row that clashes on a unique key replaces the stored one instead of
   * failing.
   */
  private final EntityInsertionAdapter<GoldenPointsRow> __insertionAdapterOfGoldenPointsRow;

  /**
   * Deletes and updates find their row by ClusterId alone, so the other fields of the row passed
   * in play no part in matching.
   */
  private final EntityDeletionOrUpdateAdapter<GoldenPointsRow> __deletionAdapterOfGoldenPointsRow;

  private final EntityDeletionOrUpdateAdapter<GoldenPointsRow> __updateAdapterOfGoldenPointsRow;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public GoldenPointsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoldenPointsRow = new EntityInsertionAdapter<GoldenPointsRow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbGoldenPoints` (`ClusterId`,`PointOrder`,`PointId`,`CategoryId`,`PointInfoAr`,`PointInfoEn`,`PicFile`,`IsTooltip`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldenPointsRow value) {
        bindRow(stmt, value);
      }
    };
    this.__deletionAdapterOfGoldenPointsRow = new EntityDeletionOrUpdateAdapter<GoldenPointsRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbGoldenPoints` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldenPointsRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    // ClusterId fills position 1 and the WHERE position 9 from the same getter.
    this.__updateAdapterOfGoldenPointsRow = new EntityDeletionOrUpdateAdapter<GoldenPointsRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint clash fails the statement and throws. The update's transaction is
        // then not marked successful and rolls back.
        return "UPDATE OR ABORT `tbGoldenPoints` SET `ClusterId` = ?,`PointOrder` = ?,`PointId` = ?,`CategoryId` = ?,`PointInfoAr` = ?,`PointInfoEn` = ?,`PicFile` = ?,`IsTooltip` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldenPointsRow value) {
        bindRow(stmt, value);
        stmt.bindLong(9, value.getClusterId());
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbGoldenPoints";
        return _query;
      }
    };
  }

  /**
   * Binds the eight columns in the order of the insert's column list. IsTooltip is stored as 1, 0
   * or NULL.
   */
  private static void bindRow(SupportSQLiteStatement stmt, GoldenPointsRow value) {
    stmt.bindLong(1, value.getClusterId());
    // PointOrder is boxed, so null becomes SQL NULL rather than 0.
    if (value.getPointOrder() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getPointOrder());
    }
    bindString(stmt, 3, value.getPointId());
    bindString(stmt, 4, value.getCategoryId());
    bindString(stmt, 5, value.getPointInfoAr());
    bindString(stmt, 6, value.getPointInfoEn());
    bindString(stmt, 7, value.getPicFile());
    if (value.getTooltip() == null) {
      stmt.bindNull(8);
    } else {
      // Example: true binds 1 and false binds 0. readRows turns any nonzero value back into true.
      stmt.bindLong(8, value.getTooltip() ? 1 : 0);
    }
  }

  /**
   * Used by bindRow and deleteMultiple, so a null string is bound as NULL rather than passed to
   * bindString, which rejects null.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Binds each value to the next placeholder, in order, with null as NULL.
   */
  private static RoomSQLiteQuery query(String sql, String... args) {
    // Takes a pooled query sized for args.length placeholders, and the caller must release it. The
    // count of args must match the placeholders in sql. Example: query(sql, "P1", "P1", "C3")
    // binds 1 to P1, 2 to P1 and 3 to C3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return _statement;
  }

  /**
   * Maps every row by column name onto GoldenPointsRow.
   */
  private static List<GoldenPointsRow> readRows(Cursor _cursor) {
    // Column indexes are looked up by name once. getColumnIndexOrThrow throws when a column is
    // missing, so every SELECT mapped here must return all eight column names.
    final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
    final int _cursorIndexOfPointOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "PointOrder");
    final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "PointId");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
    final int _cursorIndexOfPointInfoAr = CursorUtil.getColumnIndexOrThrow(_cursor, "PointInfoAr");
    final int _cursorIndexOfPointInfoEn = CursorUtil.getColumnIndexOrThrow(_cursor, "PointInfoEn");
    final int _cursorIndexOfPicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "PicFile");
    final int _cursorIndexOfIsTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTooltip");
    // Sized from the cursor's row count so the list does not have to grow.
    final List<GoldenPointsRow> _result = new ArrayList<GoldenPointsRow>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final GoldenPointsRow _item = new GoldenPointsRow();
      _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
      // Checked for NULL first so that a missing PointOrder stays null instead of being read as 0.
      _item.setPointOrder(_cursor.isNull(_cursorIndexOfPointOrder) ? null : _cursor.getInt(_cursorIndexOfPointOrder));
      _item.setPointId(_cursor.getString(_cursorIndexOfPointId));
      _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
      _item.setPointInfoAr(_cursor.getString(_cursorIndexOfPointInfoAr));
      _item.setPointInfoEn(_cursor.getString(_cursorIndexOfPointInfoEn));
      _item.setPicFile(_cursor.getString(_cursorIndexOfPicFile));
      _item.setTooltip(_cursor.isNull(_cursorIndexOfIsTooltip) ? null : _cursor.getInt(_cursorIndexOfIsTooltip) != 0);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Blocking read: the statement is released after its one run.
   */
  private List<GoldenPointsRow> queryRows(final RoomSQLiteQuery _statement) {
    // Same check as the writes: no blocking read from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, not copied; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      // The cursor is closed first and then the statement is released, both in finally, so a
      // mapping error still frees both. The statement cannot be run again after this.
      _cursor.close();
      _statement.release();
    }
  }

  private LiveData<List<GoldenPointsRow>> liveRows(final RoomSQLiteQuery _statement) {
    // Every row query watches tbGoldenPoints and tbJoinCategory. A write to either table reruns
    // the Callable while the LiveData has active observers. false means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbGoldenPoints","tbJoinCategory"}, false, new Callable<List<GoldenPointsRow>>() {
      @Override
      public List<GoldenPointsRow> call() throws Exception {
        // The statement stays bound between runs, so each rerun uses the same arguments.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is finalized, because until then the LiveData may run it
        // again at any time.
        _statement.release();
      }
    });
  }

  /**
   * A COUNT always yields one row, so observers get 0 when nothing matches.
   */
  private LiveData<Integer> liveCount(final RoomSQLiteQuery _statement, String... tables) {
    return __db.getInvalidationTracker().createLiveData(tables, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0);
          }
          return null;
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
  public LiveData<Integer> getGoldenPointNumberByMainCategoryId_MCN() {
    // Takes no id and counts every row in tbGoldenPoints. getGoldenPointNumberByCategoryId_CN runs
    // the identical query.
    return liveCount(query("SELECT COUNT(*) FROM tbGoldenPoints"), "tbGoldenPoints");
  }

  @Override
  public LiveData<Integer> getGoldenPointNumberByMainCategoryId_MCNN(final String MainCategoryId) {
    // Counts joined rows, not distinct points, so a point reached through two join paths counts
    // twice. The INNER JOINs leave out points with no tbJoinCategory or tbJoinMain_Category link,
    // even when MainCategoryId is null. Example: null counts every linked point, while "M1" counts
    // only those under M1.
    final String _sql = "SELECT COUNT(tbGoldenPoints.PointId)  FROM tbGoldenPoints  INNER JOIN tbJoinCategory ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId  INNER JOIN tbJoinMain_Category ON tbJoinMain_Category.CategoryId = tbJoinCategory.ParentId Where (? is null or tbJoinMain_Category.MainCategoryId = ?) ";
    // Watches all three tables the SQL reads, so a change in either join table also updates the
    // count.
    return liveCount(query(_sql, MainCategoryId, MainCategoryId), "tbGoldenPoints", "tbJoinCategory", "tbJoinMain_Category");
  }

  @Override
  public LiveData<Integer> getGoldenPointNumberByCategoryId_CN() {
    return liveCount(query("SELECT COUNT(*) FROM tbGoldenPoints"), "tbGoldenPoints");
  }

  @Override
  public LiveData<Integer> getGoldenPointNumberByCategoryId_CNN(final String CategoryId) {
    final String _sql = "SELECT COUNT(tbGoldenPoints.PointId)  FROM tbGoldenPoints  INNER JOIN tbJoinCategory ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId  Where (? is null or tbJoinCategory.ParentId = ?) ";
    // Same shape one level down: CategoryId is matched against tbJoinCategory.ParentId, and only
    // the two joined tables are watched.
    return liveCount(query(_sql, CategoryId, CategoryId), "tbGoldenPoints", "tbJoinCategory");
  }

  @Override
  public LiveData<List<GoldenPointsRow>> getGoldenPointsCategoryNotNullRandom(final String PointId, final String CategoryId) {
    // Only tooltip points (IsTooltip = 1), with at most one row picked at random. CategoryId is
    // compared with = and has no null branch, so a null CategoryId gives an empty list. Each rerun
    // picks again, so observers may see a different point after any write to a watched table.
    final String _sql = " SELECT DISTINCT  tbGoldenPoints.PointInfoAr , tbGoldenPoints.PointInfoEn , tbGoldenPoints.ClusterId , tbGoldenPoints.PointOrder ,  tbGoldenPoints.PointId , tbGoldenPoints.CategoryId , tbGoldenPoints.PicFile , tbGoldenPoints.IsTooltip  FROM tbGoldenPoints  INNER JOIN tbJoinCategory  ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId  Where (? is null or tbGoldenPoints.PointId = ?)  AND tbJoinCategory.ParentId = ?  AND tbGoldenPoints.IsTooltip = 1 ORDER By RANDOM() LIMIT  1 ";
    return liveRows(query(_sql, PointId, PointId, CategoryId));
  }

  @Override
  public LiveData<List<GoldenPointsRow>> getGoldenPointsCategoryNotNullNotRandom(final String PointId, final String CategoryId) {
    // All matching points ordered by PointOrder. In ascending order, SQLite puts NULL values
    // first.
    final String _sql = " SELECT DISTINCT  tbGoldenPoints.PointInfoAr , tbGoldenPoints.PointInfoEn , tbGoldenPoints.ClusterId , tbGoldenPoints.PointOrder ,  tbGoldenPoints.PointId , tbGoldenPoints.CategoryId , tbGoldenPoints.PicFile , tbGoldenPoints.IsTooltip  FROM tbGoldenPoints  INNER JOIN tbJoinCategory  ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId  Where (? is null or tbGoldenPoints.PointId = ?)  AND tbJoinCategory.ParentId = ?  ORDER By tbGoldenPoints.PointOrder ";
    return liveRows(query(_sql, PointId, PointId, CategoryId));
  }

  @Override
  public List<GoldenPointsRow> getGoldenPointsCategoryNullNotRandom(final String PointId) {
    final String _sql = " SELECT DISTINCT  tbGoldenPoints.PointInfoAr , tbGoldenPoints.PointInfoEn , tbGoldenPoints.ClusterId , tbGoldenPoints.PointOrder ,  tbGoldenPoints.PointId , tbGoldenPoints.CategoryId , tbGoldenPoints.PicFile , tbGoldenPoints.IsTooltip  FROM tbGoldenPoints  Where (? is null or tbGoldenPoints.PointId = ?)  ORDER By tbGoldenPoints.PointOrder ";
    // There is no join here, so category plays no part, and a null PointId returns the whole
    // table.
    return queryRows(query(_sql, PointId, PointId));
  }

  @Override
  public List<GoldenPointsRow> getGoldenPointsCategoryNullRandom(final String PointId) {
    final String _sql = " SELECT DISTINCT  tbGoldenPoints.PointInfoAr , tbGoldenPoints.PointInfoEn , tbGoldenPoints.ClusterId , tbGoldenPoints.PointOrder ,  tbGoldenPoints.PointId , tbGoldenPoints.CategoryId , tbGoldenPoints.PicFile , tbGoldenPoints.IsTooltip  FROM tbGoldenPoints  Where (? is null or tbGoldenPoints.PointId = ?)  AND tbGoldenPoints.IsTooltip = 1 ORDER By RANDOM() LIMIT  1 ";
    // One random tooltip point, or an empty list when none matches, read on the calling thread.
    return queryRows(query(_sql, PointId, PointId));
  }

  @Override
  public List<GoldenPointsRow> getAll() {
    return queryRows(query("SELECT * FROM tbGoldenPoints"));
  }

  @Override
  public void deleteMultiple(final List<String> pointIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built on each call with one placeholder per id; three ids give IN (?,?,?).
    // Because the text depends on the list size, the statement is compiled fresh each time.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbGoldenPoints WHERE PointId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, pointIds.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order. A null id binds NULL, which matches no row.
    for (String _item : pointIds) {
      bindString(_stmt, _argIndex, _item);
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts, and only the execution
    // runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    // Same order of acquire, transaction and release as AllDateDao_Impl.execute.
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
  public void insertAll(final List<GoldenPointsRow> goldenPointsRows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails, none of them are kept.
      __insertionAdapterOfGoldenPointsRow.insert(goldenPointsRows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GoldenPointsRow goldenPointsRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoldenPointsRow.insert(goldenPointsRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GoldenPointsRow goldenPointsRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the ClusterId and runs the DELETE. A missing row is not an error.
      __deletionAdapterOfGoldenPointsRow.handle(goldenPointsRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GoldenPointsRow goldenPointsRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row whose ClusterId is not stored updates nothing and raises no error.
      __updateAdapterOfGoldenPointsRow.handle(goldenPointsRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
