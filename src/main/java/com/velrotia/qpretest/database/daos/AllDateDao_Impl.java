/*
 * Implements each AllDateDao method by passing a per-table SharedSQLiteStatement to the private
 * execute helper. The constructor builds all seventeen statement holders up front, and each
 * returns its fixed DELETE text from createQuery. The SQL is compiled only when a statement is
 * first acquired, and the compiled statement is then kept for reuse. Every public method is a
 * one-line call to execute, so the transaction and release handling lives in one place.
 */
package com.velrotia.qpretest.database.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access behind AllDateDao: one shared DELETE statement per table, each run in its own
 * transaction.
 */
@SuppressWarnings("unchecked")
public final class AllDateDao_Impl implements AllDateDao {
  /**
   * The database that every statement holder is bound to; execute also uses it to run the
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * Each holder pairs with the Delete method of the same table name. execute runs whatever
   * statement it is given, so pairing a method with the wrong holder would empty the wrong table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTbAnswers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbBook;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbGoldenPoints;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbJoinCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbJoinMain_Category;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbJoinMain_SubCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbJoinUserCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbMainCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbSubCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbPreTest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbPreTestQuestionAnswers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbPreTestQuestions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbQuestions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTbNotification;

  /**
   * The database is stored first and then handed to each holder, which keeps it for compiling.
   */
  public AllDateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // SharedSQLiteStatement calls createQuery only when it needs to compile, and no arguments are
    // bound. The text must therefore be a complete, fixed statement.
    this.__preparedStmtOfDeleteTbAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbAnswers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbBook";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbFile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbGoldenPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbGoldenPoints";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbJoinCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbJoinMain_Category = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinMain_Category";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbJoinMain_SubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinMain_SubCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbJoinUserCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbJoinUserCategory";
        return _query;
      }
    };
    // Like the others, this has no WHERE clause, so it removes every user row along with the
    // content tables when called.
    this.__preparedStmtOfDeleteTbUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbUser";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbMainCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbMainCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbSubCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbPreTest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbPreTest";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbPreTestQuestionAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbPreTestQuestionAnswers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbPreTestQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbPreTestQuestions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTbQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbQuestions";
        return _query;
      }
    };
    // This is the last holder. Its statement is compiled only when DeleteTbNotification first
    // runs.
    this.__preparedStmtOfDeleteTbNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbNotification";
        return _query;
      }
    };
  }

  /**
   * Returns nothing, because execute drops the count of deleted rows that executeUpdateDelete
   * reports.
   */
  @Override
  public void DeleteTbAnswers() {
    execute(__preparedStmtOfDeleteTbAnswers);
  }

  @Override
  public void DeleteTbBook() {
    execute(__preparedStmtOfDeleteTbBook);
  }

  @Override
  public void DeleteTbCategory() {
    execute(__preparedStmtOfDeleteTbCategory);
  }

  @Override
  public void DeleteTbFile() {
    execute(__preparedStmtOfDeleteTbFile);
  }

  @Override
  public void DeleteTbGoldenPoints() {
    execute(__preparedStmtOfDeleteTbGoldenPoints);
  }

  @Override
  public void DeleteTbJoinCategory() {
    execute(__preparedStmtOfDeleteTbJoinCategory);
  }

  @Override
  public void DeleteTbJoinMain_Category() {
    execute(__preparedStmtOfDeleteTbJoinMain_Category);
  }

  @Override
  public void DeleteTbJoinMain_SubCategory() {
    execute(__preparedStmtOfDeleteTbJoinMain_SubCategory);
  }

  @Override
  public void DeleteTbJoinUserCategory() {
    execute(__preparedStmtOfDeleteTbJoinUserCategory);
  }

  @Override
  public void DeleteTbUser() {
    execute(__preparedStmtOfDeleteTbUser);
  }

  @Override
  public void DeleteTbMainCategory() {
    execute(__preparedStmtOfDeleteTbMainCategory);
  }

  @Override
  public void DeleteTbSubCategory() {
    execute(__preparedStmtOfDeleteTbSubCategory);
  }

  @Override
  public void DeleteTbPreTest() {
    execute(__preparedStmtOfDeleteTbPreTest);
  }

  @Override
  public void DeleteTbPreTestQuestionAnswers() {
    execute(__preparedStmtOfDeleteTbPreTestQuestionAnswers);
  }

  @Override
  public void DeleteTbPreTestQuestions() {
    execute(__preparedStmtOfDeleteTbPreTestQuestions);
  }

  @Override
  public void DeleteTbQuestions() {
    execute(__preparedStmtOfDeleteTbQuestions);
  }

  @Override
  public void DeleteTbNotification() {
    execute(__preparedStmtOfDeleteTbNotification);
  }

  /**
   * The statement is acquired before the transaction and released after it ends, as in the other
   * DAOs' DeleteAllDataTable.
   */
  private void execute(final SharedSQLiteStatement statement) {
    // This is Room's check that a blocking call is not made from inside a suspending transaction;
    // in that case it throws IllegalStateException.
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free. If another caller holds it,
    // acquire compiles a fresh one.
    final SupportSQLiteStatement _stmt = statement.acquire();
    // The transaction begins after acquire, so compiling the SQL happens outside it.
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      _stmt.executeUpdateDelete();
      // Without this flag, endTransaction would roll back even a delete that succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the success flag is set and rolls back otherwise. Inside a caller's outer
      // transaction, the commit waits for that outer transaction.
      __db.endTransaction();
      // Placed in finally so that a failed delete still frees the statement for the next caller.
      statement.release(_stmt);
    }
  }
}
