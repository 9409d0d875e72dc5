/*
 * Stores and reads FileRow records in the tbFile table through Room, using the database handle
 * passed to the constructor. Row writes go through insertion, update and deletion adapters, and
 * bulk writes go through reusable shared statements; each write runs in its own transaction. Each
 * read binds a query, looks up the ClusterId, FileId, Extension and IsDownload columns by name,
 * and copies every cursor row into a new FileRow. IsDownload is stored as 1 or 0 and read back as
 * true for any nonzero value. getFile returns LiveData that reruns its query whenever tbFile
 * changes, while the other reads return a result once.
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

import com.velrotia.qpretest.database.entities.FileRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FileDao_Impl implements FileDao {
  /**
   * Shared by every adapter, statement and query below; all transactions and cursors in this class
   * are opened on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileRow> __insertionAdapterOfFileRow;

  private final EntityDeletionOrUpdateAdapter<FileRow> __deletionAdapterOfFileRow;

  private final EntityDeletionOrUpdateAdapter<FileRow> __updateAdapterOfFileRow;

  /**
   * Each shared statement is compiled from createQuery and reused across calls, so every acquire
   * below is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_Set_Download;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileRow = new EntityInsertionAdapter<FileRow>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique constraint overwrites the stored row
        // instead of failing. The placeholders 1 to 4 follow the column order listed here.
        return "INSERT OR REPLACE INTO `tbFile` (`ClusterId`,`FileId`,`Extension`,`IsDownload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileRow value) {
        stmt.bindLong(1, value.getClusterId());
        // A null string is never passed to bindString; it is bound as SQL NULL instead, and
        // Extension below is handled the same way.
        if (value.getFileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileId());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtension());
        }
        final int _tmp;
        // The boolean is stored as an integer, so true is written as 1 and false as 0.
        _tmp = value.getDownload() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfFileRow = new EntityDeletionOrUpdateAdapter<FileRow>(__db) {
      @Override
      public String createQuery() {
        // Only ClusterId is bound, so every row that shares the given row's ClusterId is removed,
        // whatever its other fields hold.
        return "DELETE FROM `tbFile` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfFileRow = new EntityDeletionOrUpdateAdapter<FileRow>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement rather than replace a row. The
        // WHERE clause matches on ClusterId, so the rows changed are those that share it.
        return "UPDATE OR ABORT `tbFile` SET `ClusterId` = ?,`FileId` = ?,`Extension` = ?,`IsDownload` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getFileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileId());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtension());
        }
        final int _tmp;
        _tmp = value.getDownload() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The fifth placeholder reuses the same ClusterId as the first. Because of this, an update
        // rewrites FileId, Extension and IsDownload but can never move a row to a different
        // ClusterId.
        stmt.bindLong(5, value.getClusterId());
      }
    };
    this.__preparedStmtOfUpdate_Set_Download = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every row with the given FileId as downloaded; rows with other FileIds keep their
        // IsDownload value.
        final String _query = " UPDATE tbFile SET IsDownload = 1 WHERE FileId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbFile";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<FileRow> files) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted inside one transaction. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted
    // in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileRow.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(FileRow file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileRow.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FileRow file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileRow.handle(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FileRow file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFileRow.handle(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update_Set_Download(String FileId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound after it is acquired and released only after the transaction ends, so
    // a reused statement never carries another caller's binding while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_Set_Download.acquire();
    int _argIndex = 1;
    // A null FileId is bound as NULL. Because `FileId = NULL` is never true in SQL, the update
    // then changes no rows.
    if (FileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, FileId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_Set_Download.release(_stmt);
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // Has no parameters; it removes all rows in one statement and one transaction.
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
  public List<FileRow> getAll() {
    final String _sql = "SELECT * FROM tbFile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result has no column with this name. The indexes are looked up once and
      // reused for every row.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "FileId");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "Extension");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDownload");
      // The list is sized to the row count. An empty table gives an empty list, not null.
      final List<FileRow> _result = new ArrayList<FileRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileRow _item;
        _item = new FileRow();
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setFileId(_cursor.getString(_cursorIndexOfFileId));
        _item.setExtension(_cursor.getString(_cursorIndexOfExtension));
        final boolean _tmpDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownload);
        // Any nonzero value counts as downloaded: 1 becomes true and 0 becomes false.
        _tmpDownload = _tmp != 0;
        _item.setDownload(_tmpDownload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when the mapping above throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FileRow>> getFile(String FileId) {
    // The same value fills both placeholders. With null the first test passes and every row is
    // returned; with "a1" only rows whose FileId is "a1" match.
    final String _sql = "SELECT * FROM tbFile Where  (? is null or tbFile.FileId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (FileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FileId);
    }
    // The second placeholder repeats the first, because the SQL compares the argument twice.
    _argIndex = 2;
    if (FileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FileId);
    }
    // The callable runs again each time tbFile is invalidated, so observers get a fresh list after
    // any write to that table. The false flag means it is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbFile"}, false, new Callable<List<FileRow>>() {
      @Override
      public List<FileRow> call() throws Exception {
        // Reuses the same bound statement on every refresh, which is why the statement is not
        // released in this finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "FileId");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "Extension");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDownload");
          final List<FileRow> _result = new ArrayList<FileRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileRow _item;
            _item = new FileRow();
            _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
            _item.setFileId(_cursor.getString(_cursorIndexOfFileId));
            _item.setExtension(_cursor.getString(_cursorIndexOfExtension));
            final boolean _tmpDownload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownload);
            _tmpDownload = _tmp != 0;
            _item.setDownload(_tmpDownload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is finalized, since every
        // refresh needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public FileRow getFile_(String FileId) {
    // Uses the same filter as getFile but returns a single row. A null FileId matches all rows, so
    // the first row of the table comes back.
    final String _sql = "SELECT * FROM tbFile Where  (? is null or tbFile.FileId = ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (FileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FileId);
    }
    _argIndex = 2;
    if (FileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, FileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "FileId");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "Extension");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDownload");
      final FileRow _result;
      // Only the first matching row is mapped. When no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new FileRow();
        _result.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _result.setFileId(_cursor.getString(_cursorIndexOfFileId));
        _result.setExtension(_cursor.getString(_cursorIndexOfExtension));
        final boolean _tmpDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp != 0;
        _result.setDownload(_tmpDownload);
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
  public List<FileRow> getFilesByCategory() {
    // Pairs a file with each category row whose PicFile, PicFile2 or PicFile3 equals its FileId. A
    // file used by several categories therefore appears once per category.
    final String _sql = " SELECT * FROM tbFile INNER JOIN tbCategory ON tbFile.FileId = tbCategory.PicFile OR tbFile.FileId = tbCategory.PicFile2 OR tbFile.FileId = tbCategory.PicFile3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "FileId");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "Extension");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDownload");
      final int _cursorIndexOfClusterId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final List<FileRow> _result = new ArrayList<FileRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileRow _item;
        _item = new FileRow();
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
        _item.setFileId(_cursor.getString(_cursorIndexOfFileId));
        _item.setExtension(_cursor.getString(_cursorIndexOfExtension));
        final boolean _tmpDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp != 0;
        _item.setDownload(_tmpDownload);
        _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
