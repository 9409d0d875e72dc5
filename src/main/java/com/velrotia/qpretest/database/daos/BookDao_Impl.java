/*
 * Implements the book data access object over a Room database, reading and writing the tbBook
 * table. The constructor builds one reusable statement helper for each kind of write:
 * insert-or-replace, delete, update and delete-all. Each write method wraps its helper in a
 * begin/mark-successful/end transaction, so a thrown exception rolls the change back. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, walk a cursor and copy each column into a new
 * BookRow. The LiveData read instead hands its query to the invalidation tracker, which re-runs it
 * whenever tbBook changes.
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

import com.velrotia.qpretest.database.entities.BookRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  // The single database shared by every adapter and query below; each method's transaction begins
  // and ends on it.
  private final RoomDatabase __db;

  // Writes whole BookRow objects with INSERT OR REPLACE, so inserting a row whose key already
  // exists overwrites the old row instead of failing.
  private final EntityInsertionAdapter<BookRow> __insertionAdapterOfBookRow;

  // Deletes by ClusterId only; the other fields of the passed BookRow play no part in choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<BookRow> __deletionAdapterOfBookRow;

  // Rewrites every column of the row whose ClusterId matches; with OR ABORT, a constraint conflict
  // stops the statement and throws.
  private final EntityDeletionOrUpdateAdapter<BookRow> __updateAdapterOfBookRow;

  // One compiled DELETE without a WHERE clause, reused across calls through acquire and release
  // instead of being compiled on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTable;

  // All four helpers are created once here and reused for the object's life; each holds its SQL
  // and a bind routine that copies BookRow fields into numbered placeholders.
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookRow = new EntityInsertionAdapter<BookRow>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions that bind uses, running from
        // ClusterId at 1 to IsFree at 7.
        return "INSERT OR REPLACE INTO `tbBook` (`ClusterId`,`BookId`,`About`,`Authors`,`Publisher`,`CategoryId`,`IsFree`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRow value) {
        // ClusterId is a primitive and is always bound as a number, while each String column below
        // is checked first and bound as SQL NULL when absent, so bindString is never given null.
        stmt.bindLong(1, value.getClusterId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbout());
        }
        if (value.getAuthors() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthors());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublisher());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        final int _tmp;
        // The flag is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.getFree() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfBookRow = new EntityDeletionOrUpdateAdapter<BookRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbBook` WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRow value) {
        stmt.bindLong(1, value.getClusterId());
      }
    };
    this.__updateAdapterOfBookRow = new EntityDeletionOrUpdateAdapter<BookRow>(__db) {
      @Override
      public String createQuery() {
        // ClusterId appears twice, once in SET (position 1) and once in WHERE (position 8), with
        // the same value, so an update can never move a row to a different key.
        return "UPDATE OR ABORT `tbBook` SET `ClusterId` = ?,`BookId` = ?,`About` = ?,`Authors` = ?,`Publisher` = ?,`CategoryId` = ?,`IsFree` = ? WHERE `ClusterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRow value) {
        stmt.bindLong(1, value.getClusterId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbout());
        }
        if (value.getAuthors() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthors());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublisher());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        final int _tmp;
        _tmp = value.getFree() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Position 8 feeds the WHERE clause; if no row has this ClusterId, the update changes
        // nothing and raises no error.
        stmt.bindLong(8, value.getClusterId());
      }
    };
    this.__preparedStmtOfDeleteAllDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbBook";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<BookRow> books) {
    // Room throws here if this blocking call is made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction, so if any row throws, endTransaction runs without the
    // success mark and none of the list is kept. For example, three rows where the second throws
    // leave the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookRow.insert(books);
      // Marking success before endTransaction is what commits; when an exception skips this line,
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(BookRow book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookRow.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BookRow book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only ClusterId, so a BookRow that carries just the right ClusterId is enough
      // to delete the stored row.
      __deletionAdapterOfBookRow.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BookRow book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookRow.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllDataTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction and handed back in the
    // finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of tbBook; on an empty table it simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDataTable.release(_stmt);
    }
  }

  @Override
  public List<BookRow> getAll() {
    final String _sql = "SELECT * FROM tbBook";
    // The query takes zero arguments because it has no placeholders. The pooled query object is
    // released in finally so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns an open cursor, which the finally block closes on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow fails
      // at once if tbBook lacks one of these columns.
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookId");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "About");
      final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "Authors");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "Publisher");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFree");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<BookRow> _result = new ArrayList<BookRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookRow _item;
        _item = new BookRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpAbout;
        _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
        _item.setAbout(_tmpAbout);
        final String _tmpAuthors;
        _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
        _item.setAuthors(_tmpAuthors);
        final String _tmpPublisher;
        _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        _item.setPublisher(_tmpPublisher);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        // Any non-zero stored value reads as true: 1 or 2 give true and only 0 gives false,
        // mirroring the 1/0 mapping used when binding.
        _tmpIsFree = _tmp != 0;
        _item.setFree(_tmpIsFree);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BookRow>> getBooks(String book_id, String category_id) {
    // Each (? is null or col = ?) pair switches its filter off when the argument is null. For
    // example, book_id null and category_id "c7" bind (NULL, NULL, c7, c7), so the first pair is
    // always true and the result is every book in category c7.
    final String _sql = "SELECT * FROM tbBook Where (? is null or tbBook.BookId = ?) and  (? is null or tbBook.CategoryId = ?)";
    // There are four placeholders because each filter argument is used twice, once in the null
    // test and once in the comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // book_id is bound at both positions 1 and 2, so the null test and the comparison see the same
    // value.
    if (book_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, book_id);
    }
    _argIndex = 2;
    if (book_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, book_id);
    }
    _argIndex = 3;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 4;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    // The callable runs on the database's query executor while the LiveData is active and again
    // after each write that invalidates tbBook, so observers get a fresh list after every change
    // to the table. The false argument marks the query as not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbBook"}, false, new Callable<List<BookRow>>() {
      @Override
      public List<BookRow> call() throws Exception {
        // The same bound statement is re-executed on every refresh, so its arguments stay fixed
        // for this LiveData's lifetime; filtering differently requires a new call to getBooks.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookId");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "About");
          final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "Authors");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "Publisher");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFree");
          final List<BookRow> _result = new ArrayList<BookRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookRow _item;
            _item = new BookRow();
            final int _tmpClusterId;
            _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
            _item.setClusterId(_tmpClusterId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            _item.setAbout(_tmpAbout);
            final String _tmpAuthors;
            _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
            _item.setAuthors(_tmpAuthors);
            final String _tmpPublisher;
            _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            _item.setPublisher(_tmpPublisher);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final boolean _tmpIsFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp != 0;
            _item.setFree(_tmpIsFree);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive for later refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage-collected, because
        // refreshes need it until then.
        _statement.release();
      }
    });
  }

  // This is the blocking counterpart of getBooks, with the same query and bindings. It runs once
  // on the calling thread and releases the statement right away.
  @Override
  public List<BookRow> getBooks_(String book_id, String category_id) {
    final String _sql = "SELECT * FROM tbBook Where (? is null or tbBook.BookId = ?) and  (? is null or tbBook.CategoryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (book_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, book_id);
    }
    _argIndex = 2;
    if (book_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, book_id);
    }
    _argIndex = 3;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    _argIndex = 4;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClusterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookId");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "About");
      final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "Authors");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "Publisher");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFree");
      final List<BookRow> _result = new ArrayList<BookRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookRow _item;
        _item = new BookRow();
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpAbout;
        _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
        _item.setAbout(_tmpAbout);
        final String _tmpAuthors;
        _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
        _item.setAuthors(_tmpAuthors);
        final String _tmpPublisher;
        _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        _item.setPublisher(_tmpPublisher);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        _item.setFree(_tmpIsFree);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The IN list's length depends on the input, so this statement is compiled fresh on every call
  // instead of being shared like the other writes.
  @Override
  public void deleteMultiple(List<String> myIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbBook WHERE tbBook.BookId in (");
    final int _inputSize = myIds.size();
    // Appends one placeholder per id. For example, ["b1", "b2", "b3"] yields DELETE FROM tbBook
    // WHERE tbBook.BookId in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : myIds) {
      // A null id binds NULL, which matches no row, because BookId = NULL is never true in SQL.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Positions are 1-based and advance once per list element, which keeps them in step with the
      // placeholders appended above.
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
