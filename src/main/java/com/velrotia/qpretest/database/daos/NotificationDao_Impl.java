/*
 * Stores and reads notification rows in the tbNotification table through Room. Single-row and list
 * writes go through the insert, delete and update adapters built in the constructor, and bulk
 * statements are reused from shared statement holders. Every write runs inside its own database
 * transaction and is committed only if it finishes without throwing. The two LiveData queries
 * rerun their SQL whenever Room reports a change to the tables they watch, and keep their bound
 * statement until the observer callable is finalized.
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

import com.velrotia.qpretest.database.entities.NotificationRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDao_Impl implements NotificationDao {
  /**
   * Database every adapter, shared statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole row, replacing any existing row that conflicts with it.
   */
  private final EntityInsertionAdapter<NotificationRow> __insertionAdapterOfNotificationRow;

  /**
   * Deletes by ClusterId only, so every other field of the passed row is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationRow> __deletionAdapterOfNotificationRow;

  /**
   * Rewrites every column of the row whose ClusterId matches the passed row's ClusterId.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationRow> __updateAdapterOfNotificationRow;

  /**
   * Reusable statement for updateSeen, acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSeen;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  /**
   * Builds each adapter and shared statement once, so their SQL is compiled lazily and reused
   * across calls.
   */
  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationRow = new EntityInsertionAdapter<NotificationRow>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert delete the old row and write the new one instead
        // of failing.
        return "INSERT OR REPLACE INTO `tbNotification` (`ClusterId`,`NotificationId`,`NotificationTitleAr`,`CategoryId`,`MainCategoryId`,`UserId`,`InsertDate`,`Link`,`MainPicId`,`CategoryPicId`,`Seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder order must match the column list in createQuery. Null strings are bound as SQL
      // NULL rather than passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getNotificationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationId());
        }
        if (value.getNotificationTitleAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotificationTitleAr());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
        if (value.getMainCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainCategoryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getInsertDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsertDate());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        if (value.getMainPicId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMainPicId());
        }
        if (value.getCategoryPicId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryPicId());
        }
        // Seen is kept as an integer, 1 for true and 0 for false, and getAll turns any non-zero
        // value back into true.
        final int _tmp;
        _tmp = value.isSeen() ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    this.__deletionAdapterOfNotificationRow = new EntityDeletionOrUpdateAdapter<NotificationRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbNotification` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRow value) {
        // Only placeholder in the DELETE is the ClusterId in its WHERE clause.
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfNotificationRow = new EntityDeletionOrUpdateAdapter<NotificationRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement and undoes its changes if a constraint is violated, rather
        // than replacing rows as the insert does.
        return "UPDATE OR ABORT `tbNotification` SET `ClusterId` = ?,`NotificationId` = ?,`NotificationTitleAr` = ?,`CategoryId` = ?,`MainCategoryId` = ?,`UserId` = ?,`InsertDate` = ?,`Link` = ?,`MainPicId` = ?,`CategoryPicId` = ?,`Seen` = ? WHERE `ClusterId` = ?";
      }

      // Placeholders 1 to 11 are the SET values and 12 is the WHERE key. ClusterId therefore fills
      // both 1 and 12, so a row keeps its own key.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getNotificationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationId());
        }
        if (value.getNotificationTitleAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotificationTitleAr());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
        if (value.getMainCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainCategoryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getInsertDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsertDate());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        if (value.getMainPicId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMainPicId());
        }
        if (value.getCategoryPicId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryPicId());
        }
        final int _tmp;
        _tmp = value.isSeen() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getClusterId());
      }
    };
    this.__preparedStmtOfUpdateSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is marked seen.
        final String _query = "UPDATE tbNotification set Seen = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table without touching tbCategory or tbMainCategory.
        final String _query = "DELETE FROM tbNotification";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<NotificationRow> users) {
    // Room check that the caller is not inside a suspending transaction; it runs before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationRow.insert(users);
      // Without this call, endTransaction rolls back, so an exception from insert leaves none of
      // the list written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NotificationRow notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationRow.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Passing a row whose ClusterId is absent deletes nothing and does not throw.
   */
  @Override
  public void delete(final NotificationRow notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationRow.handle(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationRow notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotificationRow.handle(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSeen() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it returns to the holder even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeen.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSeen.release(_stmt);
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction, release order as updateSeen.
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
  public List<NotificationRow> getAll() {
    final String _sql = "SELECT * FROM tbNotification";
    // Takes zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and returns a plain list that does not track later changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. A missing column throws here
      // before any row is read.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationId");
      final int _cursorIndexOfNotificationTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationTitleAr");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InsertDate");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "Link");
      final int _cursorIndexOfMainPicId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainPicId");
      final int _cursorIndexOfCategoryPicId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryPicId");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "Seen");
      // Presizes the list to the row count; an empty table returns an empty list, never null.
      final List<NotificationRow> _result = new ArrayList<NotificationRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationRow _item;
        _item = new NotificationRow();
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setNotificationId(_cursor.getString(_cursorIndexOfNotificationId));
        _item.setNotificationTitleAr(_cursor.getString(_cursorIndexOfNotificationTitleAr));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setMainCategoryId(_cursor.getString(_cursorIndexOfMainCategoryId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
        _item.setLink(_cursor.getString(_cursorIndexOfLink));
        _item.setMainPicId(_cursor.getString(_cursorIndexOfMainPicId));
        _item.setCategoryPicId(_cursor.getString(_cursorIndexOfCategoryPicId));
        final boolean _tmpSeen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSeen);
        _tmpSeen = _tmp != 0;
        _item.setSeen(_tmpSeen);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Passing null returns every notification. A non-null id returns only rows with that
   * NotificationId. Either way rows come newest ClusterId first.
   */
  @Override
  public LiveData<List<NotificationRow>> getNotification(final String NotificationId) {
    // MainPicId and CategoryPicId are not read from tbNotification. They are aliased from
    // tbMainCategory.PicFileId and tbCategory.PicFile2, and are null when the left outer join
    // finds no matching category. The (? is null or ...) filter makes a null argument match every
    // row.
    final String _sql = "SELECT tbNotification.ClusterId , tbNotification.NotificationId , tbNotification.NotificationTitleAr ,  tbNotification.CategoryId , tbNotification.MainCategoryId , tbNotification.UserId , tbNotification.InsertDate ,  tbNotification.Link , tbNotification.Seen , tbMainCategory.PicFileId  as MainPicId , tbCategory.PicFile2 as CategoryPicId  FROM  tbNotification  left outer join tbCategory  on tbNotification.CategoryId = tbCategory.CategoryId  left outer join tbMainCategory  on tbNotification.MainCategoryId = tbMainCategory.MainCategoryId  WHERE (? is null or tbNotification.NotificationId = ?)  ORDER BY tbNotification.ClusterId DESC";
    // Two arguments, because the same id fills both placeholders in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (NotificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, NotificationId);
    }
    // Repeats the binding for the second placeholder. With NotificationId "7" the filter reads
    // ('7' is null or NotificationId = '7'), which keeps only id 7.
    _argIndex = 2;
    if (NotificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, NotificationId);
    }
    // Watching all three tables reruns the query when a category picture changes, not only when
    // notifications change. The false flag means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbNotification","tbCategory","tbMainCategory"}, false, new Callable<List<NotificationRow>>() {
      @Override
      public List<NotificationRow> call() throws Exception {
        // Each rerun reuses the same bound statement, so it cannot be released after the call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationId");
          final int _cursorIndexOfNotificationTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationTitleAr");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainCategoryId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
          final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InsertDate");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "Link");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "Seen");
          final int _cursorIndexOfMainPicId = CursorUtil.getColumnIndexOrThrow(_cursor, "MainPicId");
          final int _cursorIndexOfCategoryPicId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryPicId");
          final List<NotificationRow> _result = new ArrayList<NotificationRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationRow _item;
            _item = new NotificationRow();
            _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
            _item.setNotificationId(_cursor.getString(_cursorIndexOfNotificationId));
            _item.setNotificationTitleAr(_cursor.getString(_cursorIndexOfNotificationTitleAr));
            _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item.setMainCategoryId(_cursor.getString(_cursorIndexOfMainCategoryId));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _item.setInsertDate(_cursor.getString(_cursorIndexOfInsertDate));
            _item.setLink(_cursor.getString(_cursorIndexOfLink));
            final boolean _tmpSeen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp != 0;
            _item.setSeen(_tmpSeen);
            _item.setMainPicId(_cursor.getString(_cursorIndexOfMainPicId));
            _item.setCategoryPicId(_cursor.getString(_cursorIndexOfCategoryPicId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is garbage-collected, after the LiveData
      // no longer needs to rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> checkNotification() {
    // Counts unseen rows. After updateSeen runs, every row has Seen = 1, so the observed value
    // drops to 0.
    final String _sql = " SELECT COUNT(*) FROM tbNotification WHERE tbNotification.Seen = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbNotification"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one non-null row, so the null branches only cover a cursor that
          // is empty or holds NULL.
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
  public void deleteMultiple(final List<String> ClusterId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbNotification WHERE tbNotification.NotificationId in (");
    // The SQL is rebuilt on each call, with one placeholder per list element. For example, three
    // ids give IN (?,?,?).
    final int _inputSize = ClusterId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call rather than shared, because the placeholder count changes with the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ClusterId) {
      // A null element is bound as SQL NULL. NotificationId = NULL is never true, so that element
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens. Only the execution is inside it and is
    // committed together.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
