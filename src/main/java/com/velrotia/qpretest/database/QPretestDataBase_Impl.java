/*
 * Defines the local SQLite schema as seventeen data tables plus Room's master table, and hands out
 * one data-access object per area, each bound to this database instance. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and validates the tables and forwards lifecycle
 * events to registered callbacks; RoomOpenHelper decides when each step runs based on the stored
 * version and hash. The same table list appears in table creation, dropping, validation, the
 * invalidation tracker and clearAllTables, so a schema change has to be made in all of these
 * places together. DAO accessors build their instances lazily and cache them in volatile fields.
 */
package com.velrotia.qpretest.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velrotia.qpretest.database.daos.AllDateDao;
import com.velrotia.qpretest.database.daos.AllDateDao_Impl;
import com.velrotia.qpretest.database.daos.AnswersDao;
import com.velrotia.qpretest.database.daos.AnswersDao_Impl;
import com.velrotia.qpretest.database.daos.BookDao;
import com.velrotia.qpretest.database.daos.BookDao_Impl;
import com.velrotia.qpretest.database.daos.CategoryDao;
import com.velrotia.qpretest.database.daos.CategoryDao_Impl;
import com.velrotia.qpretest.database.daos.FileDao;
import com.velrotia.qpretest.database.daos.FileDao_Impl;
import com.velrotia.qpretest.database.daos.GoldenPointsDao;
import com.velrotia.qpretest.database.daos.GoldenPointsDao_Impl;
import com.velrotia.qpretest.database.daos.JoinCategoryDao;
import com.velrotia.qpretest.database.daos.JoinCategoryDao_Impl;
import com.velrotia.qpretest.database.daos.JoinMainCategoryDao;
import com.velrotia.qpretest.database.daos.JoinMainCategoryDao_Impl;
import com.velrotia.qpretest.database.daos.JoinMainSubCategoryDao;
import com.velrotia.qpretest.database.daos.JoinMainSubCategoryDao_Impl;
import com.velrotia.qpretest.database.daos.JoinUserCategoryDao;
import com.velrotia.qpretest.database.daos.JoinUserCategoryDao_Impl;
import com.velrotia.qpretest.database.daos.MainCategoryDao;
import com.velrotia.qpretest.database.daos.MainCategoryDao_Impl;
import com.velrotia.qpretest.database.daos.NotificationDao;
import com.velrotia.qpretest.database.daos.NotificationDao_Impl;
import com.velrotia.qpretest.database.daos.PreTestDao;
import com.velrotia.qpretest.database.daos.PreTestDao_Impl;
import com.velrotia.qpretest.database.daos.PreTestQuestionAnswersDao;
import com.velrotia.qpretest.database.daos.PreTestQuestionAnswersDao_Impl;
import com.velrotia.qpretest.database.daos.PreTestQuestionsDao;
import com.velrotia.qpretest.database.daos.PreTestQuestionsDao_Impl;
import com.velrotia.qpretest.database.daos.QuestionsDao;
import com.velrotia.qpretest.database.daos.QuestionsDao_Impl;
import com.velrotia.qpretest.database.daos.SubCategoryDao;
import com.velrotia.qpretest.database.daos.SubCategoryDao_Impl;
import com.velrotia.qpretest.database.daos.UserDao;
import com.velrotia.qpretest.database.daos.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that supplies the open helper, invalidation tracker, table-clearing
 * routine and every DAO accessor that QPretestDataBase declares as an override.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QPretestDataBase_Impl extends QPretestDataBase {
  // Each DAO field starts null and is set at most once by its accessor below. volatile makes a
  // fully constructed DAO visible to threads that read the field outside the synchronized block. A
  // null value only means that the accessor has not been called yet on this instance.
  private volatile AnswersDao _answersDao;

  private volatile BookDao _bookDao;

  private volatile CategoryDao _categoryDao;

  private volatile GoldenPointsDao _goldenPointsDao;

  private volatile MainCategoryDao _mainCategoryDao;

  private volatile NotificationDao _notificationDao;

  private volatile PreTestDao _preTestDao;

  private volatile PreTestQuestionAnswersDao _preTestQuestionAnswersDao;

  private volatile PreTestQuestionsDao _preTestQuestionsDao;

  private volatile QuestionsDao _questionsDao;

  private volatile SubCategoryDao _subCategoryDao;

  private volatile UserDao _userDao;

  private volatile AllDateDao _allDateDao;

  private volatile FileDao _fileDao;

  private volatile JoinCategoryDao _joinCategoryDao;

  private volatile JoinMainCategoryDao _joinMainCategoryDao;

  private volatile JoinMainSubCategoryDao _joinMainSubCategoryDao;

  private volatile JoinUserCategoryDao _joinUserCategoryDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
  // callback carries schema version 1 (the Delegate argument) and the two hash strings passed
  // after the delegate. On open, RoomOpenHelper compares these with what is stored in the file
  // and, when the stored version differs, runs the migrations or the destructive fallback
  // configured in DatabaseConfiguration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The anonymous Delegate holds all the schema knowledge, and RoomOpenHelper only decides when
    // each of its methods is called. If the version number passed here is raised, a matching
    // migration or destructive fallback must also be configured; otherwise opening an older
    // database file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only when the database file is new. It creates every table and then records the
      // identity hash. IF NOT EXISTS makes a statement harmless when its table already exists.
      // However, such a table keeps its old columns, and onValidateSchema would then reject it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Most tables use ClusterId as an INTEGER NOT NULL primary key declared as a table
        // constraint. The text ...Id columns are plain nullable TEXT with no uniqueness or
        // foreign-key constraint, so nothing in the schema stops two rows from sharing the same
        // text id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbAnswers` (`ClusterId` INTEGER NOT NULL, `AnswerId` TEXT, `QuestionId` TEXT, `AnswerTitleAr` TEXT, `AnswerTitleEn` TEXT, `IsCorrect` INTEGER NOT NULL, `AnswerOrder` INTEGER, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbBook` (`ClusterId` INTEGER NOT NULL, `BookId` TEXT, `About` TEXT, `Authors` TEXT, `Publisher` TEXT, `CategoryId` TEXT, `IsFree` INTEGER NOT NULL, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbCategory` (`ClusterId` INTEGER NOT NULL, `CategoryOrder` INTEGER, `TotalSub` INTEGER, `GoldenPointNumber` INTEGER, `QuestionNumber` INTEGER, `CategoryId` TEXT, `CategoryNameAr` TEXT, `ParentId` TEXT, `CategoryNameEn` TEXT, `PicFile` TEXT, `PicFile2` TEXT, `PicFile3` TEXT, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbFile` (`ClusterId` INTEGER NOT NULL, `FileId` TEXT, `Extension` TEXT, `IsDownload` INTEGER NOT NULL, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbGoldenPoints` (`ClusterId` INTEGER NOT NULL, `PointOrder` INTEGER, `PointId` TEXT, `CategoryId` TEXT, `PointInfoAr` TEXT, `PointInfoEn` TEXT, `PicFile` TEXT, `IsTooltip` INTEGER, PRIMARY KEY(`ClusterId`))");
        // Distance is INTEGER NOT NULL with no default, so every insert into this table must
        // supply it. ParentId and ChildId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbJoinCategory` (`ClusterId` INTEGER NOT NULL, `Distance` INTEGER NOT NULL, `ParentId` TEXT, `ChildId` TEXT, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbJoinMain_Category` (`ClusterId` INTEGER NOT NULL, `MainCategoryId` TEXT, `SubCategoryId` TEXT, `CategoryId` TEXT, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbJoinMain_SubCategory` (`ClusterId` INTEGER NOT NULL, `MainCategoryId` TEXT, `SubCategoryId` TEXT, PRIMARY KEY(`ClusterId`))");
        // This table, tbPreTestQuestions, tbPreTestQuestionAnswers and tbPreTest are the four that
        // declare ClusterId AUTOINCREMENT. For these, SQLite assigns keys from sqlite_sequence and
        // never reuses a key after its row is deleted. The other thirteen tables use a plain
        // integer primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbJoinUserCategory` (`ClusterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RecordNumber` INTEGER, `CategoryId` TEXT, `UserId` TEXT, `CodeId` TEXT, `RegisterDate` TEXT, `Done` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbMainCategory` (`ClusterId` INTEGER NOT NULL, `QuestionNumber` INTEGER, `GoldenPointNumber` INTEGER, `MainCategoryId` TEXT, `PicFileId` TEXT, `MainCategoryNameAr` TEXT, `MainCategoryNameEn` TEXT, `Extension` TEXT, PRIMARY KEY(`ClusterId`))");
        // Seen is the only NOT NULL column besides ClusterId and has no default, so a notification
        // row cannot be inserted without it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbNotification` (`ClusterId` INTEGER NOT NULL, `NotificationId` TEXT, `NotificationTitleAr` TEXT, `CategoryId` TEXT, `MainCategoryId` TEXT, `UserId` TEXT, `InsertDate` TEXT, `Link` TEXT, `MainPicId` TEXT, `CategoryPicId` TEXT, `Seen` INTEGER NOT NULL, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbPreTestQuestions` (`ClusterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `QuestionOrder` INTEGER, `PreTestQuestionId` TEXT, `PreTestId` TEXT, `QuestionId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbPreTestQuestionAnswers` (`ClusterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PreTestQuestionAnswersId` TEXT, `PreTestQuestionId` TEXT, `PreTestId` TEXT, `IsCorrect` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbPreTest` (`ClusterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TotalQuestions` INTEGER, `TotalAnswers` INTEGER, `PreTestScore` INTEGER, `PreTestId` TEXT, `CategoryId` TEXT, `IsFinished` INTEGER NOT NULL, `IsPublic` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbQuestions` (`ClusterId` INTEGER NOT NULL, `QuestionOrder` INTEGER, `CategoryId` TEXT, `QuestionId` TEXT, `QuestionTitleAr` TEXT, `QuestionTitleEn` TEXT, `QuestionCommentAr` TEXT, `QuestionCommentEn` TEXT, `PicFile` TEXT, `IsFavorite` INTEGER NOT NULL, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbSubCategory` (`ClusterId` INTEGER NOT NULL, `SubCategoryId` TEXT, `subCategoryTitleEn` TEXT, `subCategoryTitleAr` TEXT, PRIMARY KEY(`ClusterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbUser` (`ClusterId` INTEGER NOT NULL, `UserId` TEXT, `UserName` TEXT, `IsAdmin` INTEGER, `IsClient` INTEGER, PRIMARY KEY(`ClusterId`))");
        // room_master_table holds the identity hash that RoomOpenHelper reads on later opens to
        // confirm that the file was built from this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row in the master table. The hash
        // literal must stay identical to the first hash string passed to RoomOpenHelper after the
        // delegate. If the two differ, the next open stops with a data-integrity error.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '102535d70650306cdd46eb483df1dfb9')");
      }

      // Called by RoomOpenHelper on a destructive migration. It drops all seventeen data tables,
      // and RoomOpenHelper then recreates them through createAllTables, so every stored row is
      // lost. The master table is left in place, and createAllTables rewrites its single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbAnswers`");
        _db.execSQL("DROP TABLE IF EXISTS `tbBook`");
        _db.execSQL("DROP TABLE IF EXISTS `tbCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbFile`");
        _db.execSQL("DROP TABLE IF EXISTS `tbGoldenPoints`");
        _db.execSQL("DROP TABLE IF EXISTS `tbJoinCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbJoinMain_Category`");
        _db.execSQL("DROP TABLE IF EXISTS `tbJoinMain_SubCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbJoinUserCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbMainCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbNotification`");
        _db.execSQL("DROP TABLE IF EXISTS `tbPreTestQuestions`");
        _db.execSQL("DROP TABLE IF EXISTS `tbPreTestQuestionAnswers`");
        _db.execSQL("DROP TABLE IF EXISTS `tbPreTest`");
        _db.execSQL("DROP TABLE IF EXISTS `tbQuestions`");
        _db.execSQL("DROP TABLE IF EXISTS `tbSubCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbUser`");
        // Callbacks are told only after every DROP has run, so a callback sees the emptied schema.
        // mCallbacks can be null when none were registered, hence the guard. The indexed loop
        // walks the list in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Reached after createAllTables on a brand-new file, so callbacks can seed rows into tables
      // that already exist. It is not reached on ordinary opens of an existing file.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including right after creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the invalidation tracker is initialised on this same connection
        // before any callback runs. Because of this order, writes that an onOpen callback makes
        // are already observed by the tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration statement runs, triggers that keep full-text-search tables in sync
      // are removed, so the migration does not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected one, table by table, after creation or
      // migration. For each table it builds a TableInfo from the column list below and reads the
      // actual TableInfo from the file. It returns a failed ValidationResult at the first
      // mismatch, and RoomOpenHelper then aborts the open with that message, so the tables after
      // the failing one are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is presized to the table's column count, 7 here. Each Column is built from its
        // name, its declared type, a not-null flag, its position within the primary key (0 when it
        // is not part of the key) and no default value. All of these must match the CREATE TABLE
        // statement above as TableInfo.read reports it.
        final HashMap<String, TableInfo.Column> _columnsTbAnswers = new HashMap<String, TableInfo.Column>(7);
        // ClusterId has primary-key position 1, making it the first and only key column. The same
        // description is used for tables that declare AUTOINCREMENT, because Column carries no
        // autoincrement flag.
        _columnsTbAnswers.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAnswers.put("AnswerId", new TableInfo.Column("AnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAnswers.put("QuestionId", new TableInfo.Column("QuestionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAnswers.put("AnswerTitleAr", new TableInfo.Column("AnswerTitleAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAnswers.put("AnswerTitleEn", new TableInfo.Column("AnswerTitleEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // IsCorrect is the only INTEGER column in this table flagged not-null, matching INTEGER
        // NOT NULL in the DDL, while AnswerOrder is nullable. Flipping either flag without
        // changing the CREATE statement and the schema version makes validation fail on databases
        // created from the old statement.
        _columnsTbAnswers.put("IsCorrect", new TableInfo.Column("IsCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAnswers.put("AnswerOrder", new TableInfo.Column("AnswerOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares foreign keys or indices, so every such set is empty. An
        // index added to an entity has to be both created in createAllTables and listed in the
        // matching set here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbAnswers = new TableInfo("tbAnswers", _columnsTbAnswers, _foreignKeysTbAnswers, _indicesTbAnswers);
        // TableInfo.read inspects the table as it exists in the opened file. For a missing table
        // it yields no columns, which fails the equality check below.
        final TableInfo _existingTbAnswers = TableInfo.read(_db, "tbAnswers");
        // Equality covers the table name, every column description and the key and index sets.
        // Column order does not matter because the columns are held in a map keyed by name.
        if (! _infoTbAnswers.equals(_existingTbAnswers)) {
          // The failure text names the table and its entity class and prints the expected and
          // found descriptions side by side, which shows which column drifted.
          return new RoomOpenHelper.ValidationResult(false, "tbAnswers(com.velrotia.qpretest.database.entities.AnswersRow).\n"
                  + " Expected:\n" + _infoTbAnswers + "\n"
                  + " Found:\n" + _existingTbAnswers);
        }
        // tbBook: IsFree is the only not-null column besides ClusterId, matching its INTEGER NOT
        // NULL declaration; every text column is nullable.
        final HashMap<String, TableInfo.Column> _columnsTbBook = new HashMap<String, TableInfo.Column>(7);
        _columnsTbBook.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("BookId", new TableInfo.Column("BookId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("About", new TableInfo.Column("About", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("Authors", new TableInfo.Column("Authors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("Publisher", new TableInfo.Column("Publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("IsFree", new TableInfo.Column("IsFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBook = new TableInfo("tbBook", _columnsTbBook, _foreignKeysTbBook, _indicesTbBook);
        final TableInfo _existingTbBook = TableInfo.read(_db, "tbBook");
        if (! _infoTbBook.equals(_existingTbBook)) {
          return new RoomOpenHelper.ValidationResult(false, "tbBook(com.velrotia.qpretest.database.entities.BookRow).\n"
                  + " Expected:\n" + _infoTbBook + "\n"
                  + " Found:\n" + _existingTbBook);
        }
        // tbCategory has twelve columns. Apart from ClusterId every one is nullable, including the
        // four INTEGER columns such as CategoryOrder and QuestionNumber.
        final HashMap<String, TableInfo.Column> _columnsTbCategory = new HashMap<String, TableInfo.Column>(12);
        _columnsTbCategory.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("CategoryOrder", new TableInfo.Column("CategoryOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("TotalSub", new TableInfo.Column("TotalSub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("GoldenPointNumber", new TableInfo.Column("GoldenPointNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("QuestionNumber", new TableInfo.Column("QuestionNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("CategoryNameAr", new TableInfo.Column("CategoryNameAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("ParentId", new TableInfo.Column("ParentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("CategoryNameEn", new TableInfo.Column("CategoryNameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("PicFile", new TableInfo.Column("PicFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("PicFile2", new TableInfo.Column("PicFile2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("PicFile3", new TableInfo.Column("PicFile3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCategory = new TableInfo("tbCategory", _columnsTbCategory, _foreignKeysTbCategory, _indicesTbCategory);
        final TableInfo _existingTbCategory = TableInfo.read(_db, "tbCategory");
        if (! _infoTbCategory.equals(_existingTbCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbCategory(com.velrotia.qpretest.database.entities.CategoryRow).\n"
                  + " Expected:\n" + _infoTbCategory + "\n"
                  + " Found:\n" + _existingTbCategory);
        }
        // tbFile: IsDownload is flagged not-null, while FileId and Extension are nullable text.
        final HashMap<String, TableInfo.Column> _columnsTbFile = new HashMap<String, TableInfo.Column>(4);
        _columnsTbFile.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFile.put("FileId", new TableInfo.Column("FileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFile.put("Extension", new TableInfo.Column("Extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFile.put("IsDownload", new TableInfo.Column("IsDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbFile = new TableInfo("tbFile", _columnsTbFile, _foreignKeysTbFile, _indicesTbFile);
        final TableInfo _existingTbFile = TableInfo.read(_db, "tbFile");
        if (! _infoTbFile.equals(_existingTbFile)) {
          return new RoomOpenHelper.ValidationResult(false, "tbFile(com.velrotia.qpretest.database.entities.FileRow).\n"
                  + " Expected:\n" + _infoTbFile + "\n"
                  + " Found:\n" + _existingTbFile);
        }
        // tbGoldenPoints: unlike the not-null flag columns in other tables, IsTooltip is a
        // nullable INTEGER, as is PointOrder, so both can read back as null.
        final HashMap<String, TableInfo.Column> _columnsTbGoldenPoints = new HashMap<String, TableInfo.Column>(8);
        _columnsTbGoldenPoints.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGoldenPoints.put("PointOrder", new TableInfo.Column("PointOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGoldenPoints.put("PointId", new TableInfo.Column("PointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGoldenPoints.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGoldenPoints.put("PointInfoAr", new TableInfo.Column("PointInfoAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGoldenPoints.put("PointInfoEn", new TableInfo.Column("PointInfoEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGoldenPoints.put("PicFile", new TableInfo.Column("PicFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGoldenPoints.put("IsTooltip", new TableInfo.Column("IsTooltip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbGoldenPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbGoldenPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbGoldenPoints = new TableInfo("tbGoldenPoints", _columnsTbGoldenPoints, _foreignKeysTbGoldenPoints, _indicesTbGoldenPoints);
        final TableInfo _existingTbGoldenPoints = TableInfo.read(_db, "tbGoldenPoints");
        if (! _infoTbGoldenPoints.equals(_existingTbGoldenPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "tbGoldenPoints(com.velrotia.qpretest.database.entities.GoldenPointsRow).\n"
                  + " Expected:\n" + _infoTbGoldenPoints + "\n"
                  + " Found:\n" + _existingTbGoldenPoints);
        }
        // tbJoinCategory: Distance is not-null while ParentId and ChildId are nullable. The map
        // must list exactly these four names.
        final HashMap<String, TableInfo.Column> _columnsTbJoinCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTbJoinCategory.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinCategory.put("Distance", new TableInfo.Column("Distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinCategory.put("ParentId", new TableInfo.Column("ParentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinCategory.put("ChildId", new TableInfo.Column("ChildId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbJoinCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbJoinCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbJoinCategory = new TableInfo("tbJoinCategory", _columnsTbJoinCategory, _foreignKeysTbJoinCategory, _indicesTbJoinCategory);
        final TableInfo _existingTbJoinCategory = TableInfo.read(_db, "tbJoinCategory");
        if (! _infoTbJoinCategory.equals(_existingTbJoinCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbJoinCategory(com.velrotia.qpretest.database.entities.JoinCategoryRow).\n"
                  + " Expected:\n" + _infoTbJoinCategory + "\n"
                  + " Found:\n" + _existingTbJoinCategory);
        }
        // The local variable names drop the underscore, but the TableInfo name and the
        // TableInfo.read argument use the real table name tbJoinMain_Category. The strings, not
        // the variable names, have to match the DDL.
        final HashMap<String, TableInfo.Column> _columnsTbJoinMainCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTbJoinMainCategory.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinMainCategory.put("MainCategoryId", new TableInfo.Column("MainCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinMainCategory.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinMainCategory.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbJoinMainCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbJoinMainCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbJoinMainCategory = new TableInfo("tbJoinMain_Category", _columnsTbJoinMainCategory, _foreignKeysTbJoinMainCategory, _indicesTbJoinMainCategory);
        final TableInfo _existingTbJoinMainCategory = TableInfo.read(_db, "tbJoinMain_Category");
        if (! _infoTbJoinMainCategory.equals(_existingTbJoinMainCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbJoinMain_Category(com.velrotia.qpretest.database.entities.JoinMainCategoryRow).\n"
                  + " Expected:\n" + _infoTbJoinMainCategory + "\n"
                  + " Found:\n" + _existingTbJoinMainCategory);
        }
        // tbJoinMain_SubCategory has three columns, and all of them are nullable except the key.
        final HashMap<String, TableInfo.Column> _columnsTbJoinMainSubCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsTbJoinMainSubCategory.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinMainSubCategory.put("MainCategoryId", new TableInfo.Column("MainCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinMainSubCategory.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbJoinMainSubCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbJoinMainSubCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbJoinMainSubCategory = new TableInfo("tbJoinMain_SubCategory", _columnsTbJoinMainSubCategory, _foreignKeysTbJoinMainSubCategory, _indicesTbJoinMainSubCategory);
        final TableInfo _existingTbJoinMainSubCategory = TableInfo.read(_db, "tbJoinMain_SubCategory");
        if (! _infoTbJoinMainSubCategory.equals(_existingTbJoinMainSubCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbJoinMain_SubCategory(com.velrotia.qpretest.database.entities.JoinMainSubCategoryRow).\n"
                  + " Expected:\n" + _infoTbJoinMainSubCategory + "\n"
                  + " Found:\n" + _existingTbJoinMainSubCategory);
        }
        // tbJoinUserCategory is an AUTOINCREMENT table, yet its ClusterId description is the same
        // as for plain keys. Done is the only other not-null column.
        final HashMap<String, TableInfo.Column> _columnsTbJoinUserCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsTbJoinUserCategory.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinUserCategory.put("RecordNumber", new TableInfo.Column("RecordNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinUserCategory.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinUserCategory.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinUserCategory.put("CodeId", new TableInfo.Column("CodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinUserCategory.put("RegisterDate", new TableInfo.Column("RegisterDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJoinUserCategory.put("Done", new TableInfo.Column("Done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbJoinUserCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbJoinUserCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbJoinUserCategory = new TableInfo("tbJoinUserCategory", _columnsTbJoinUserCategory, _foreignKeysTbJoinUserCategory, _indicesTbJoinUserCategory);
        final TableInfo _existingTbJoinUserCategory = TableInfo.read(_db, "tbJoinUserCategory");
        if (! _infoTbJoinUserCategory.equals(_existingTbJoinUserCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbJoinUserCategory(com.velrotia.qpretest.database.entities.JoinUserCategory).\n"
                  + " Expected:\n" + _infoTbJoinUserCategory + "\n"
                  + " Found:\n" + _existingTbJoinUserCategory);
        }
        // tbMainCategory: eight columns, all of them nullable except ClusterId, including
        // QuestionNumber and GoldenPointNumber.
        final HashMap<String, TableInfo.Column> _columnsTbMainCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsTbMainCategory.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMainCategory.put("QuestionNumber", new TableInfo.Column("QuestionNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMainCategory.put("GoldenPointNumber", new TableInfo.Column("GoldenPointNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMainCategory.put("MainCategoryId", new TableInfo.Column("MainCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMainCategory.put("PicFileId", new TableInfo.Column("PicFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMainCategory.put("MainCategoryNameAr", new TableInfo.Column("MainCategoryNameAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMainCategory.put("MainCategoryNameEn", new TableInfo.Column("MainCategoryNameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMainCategory.put("Extension", new TableInfo.Column("Extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMainCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMainCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMainCategory = new TableInfo("tbMainCategory", _columnsTbMainCategory, _foreignKeysTbMainCategory, _indicesTbMainCategory);
        final TableInfo _existingTbMainCategory = TableInfo.read(_db, "tbMainCategory");
        if (! _infoTbMainCategory.equals(_existingTbMainCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbMainCategory(com.velrotia.qpretest.database.entities.MainCategoryRow).\n"
                  + " Expected:\n" + _infoTbMainCategory + "\n"
                  + " Found:\n" + _existingTbMainCategory);
        }
        // tbNotification: eleven columns, and Seen is the one not-null column besides ClusterId.
        final HashMap<String, TableInfo.Column> _columnsTbNotification = new HashMap<String, TableInfo.Column>(11);
        _columnsTbNotification.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("NotificationId", new TableInfo.Column("NotificationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("NotificationTitleAr", new TableInfo.Column("NotificationTitleAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("MainCategoryId", new TableInfo.Column("MainCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("InsertDate", new TableInfo.Column("InsertDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("Link", new TableInfo.Column("Link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("MainPicId", new TableInfo.Column("MainPicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("CategoryPicId", new TableInfo.Column("CategoryPicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNotification.put("Seen", new TableInfo.Column("Seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbNotification = new TableInfo("tbNotification", _columnsTbNotification, _foreignKeysTbNotification, _indicesTbNotification);
        final TableInfo _existingTbNotification = TableInfo.read(_db, "tbNotification");
        if (! _infoTbNotification.equals(_existingTbNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "tbNotification(com.velrotia.qpretest.database.entities.NotificationRow).\n"
                  + " Expected:\n" + _infoTbNotification + "\n"
                  + " Found:\n" + _existingTbNotification);
        }
        // tbPreTestQuestions: five columns, all nullable except ClusterId, which is an
        // AUTOINCREMENT key in the DDL.
        final HashMap<String, TableInfo.Column> _columnsTbPreTestQuestions = new HashMap<String, TableInfo.Column>(5);
        _columnsTbPreTestQuestions.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTestQuestions.put("QuestionOrder", new TableInfo.Column("QuestionOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTestQuestions.put("PreTestQuestionId", new TableInfo.Column("PreTestQuestionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTestQuestions.put("PreTestId", new TableInfo.Column("PreTestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTestQuestions.put("QuestionId", new TableInfo.Column("QuestionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPreTestQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPreTestQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPreTestQuestions = new TableInfo("tbPreTestQuestions", _columnsTbPreTestQuestions, _foreignKeysTbPreTestQuestions, _indicesTbPreTestQuestions);
        final TableInfo _existingTbPreTestQuestions = TableInfo.read(_db, "tbPreTestQuestions");
        if (! _infoTbPreTestQuestions.equals(_existingTbPreTestQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "tbPreTestQuestions(com.velrotia.qpretest.database.entities.PreTestQuestionsRow).\n"
                  + " Expected:\n" + _infoTbPreTestQuestions + "\n"
                  + " Found:\n" + _existingTbPreTestQuestions);
        }
        // tbPreTestQuestionAnswers: IsCorrect is not-null here too, just as in tbAnswers.
        final HashMap<String, TableInfo.Column> _columnsTbPreTestQuestionAnswers = new HashMap<String, TableInfo.Column>(5);
        _columnsTbPreTestQuestionAnswers.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTestQuestionAnswers.put("PreTestQuestionAnswersId", new TableInfo.Column("PreTestQuestionAnswersId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTestQuestionAnswers.put("PreTestQuestionId", new TableInfo.Column("PreTestQuestionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTestQuestionAnswers.put("PreTestId", new TableInfo.Column("PreTestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTestQuestionAnswers.put("IsCorrect", new TableInfo.Column("IsCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPreTestQuestionAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPreTestQuestionAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPreTestQuestionAnswers = new TableInfo("tbPreTestQuestionAnswers", _columnsTbPreTestQuestionAnswers, _foreignKeysTbPreTestQuestionAnswers, _indicesTbPreTestQuestionAnswers);
        final TableInfo _existingTbPreTestQuestionAnswers = TableInfo.read(_db, "tbPreTestQuestionAnswers");
        if (! _infoTbPreTestQuestionAnswers.equals(_existingTbPreTestQuestionAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "tbPreTestQuestionAnswers(com.velrotia.qpretest.database.entities.PreTestQuestionAnswersRow).\n"
                  + " Expected:\n" + _infoTbPreTestQuestionAnswers + "\n"
                  + " Found:\n" + _existingTbPreTestQuestionAnswers);
        }
        // tbPreTest: IsFinished is not-null, while IsPublic, the two totals and PreTestScore are
        // nullable INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsTbPreTest = new HashMap<String, TableInfo.Column>(8);
        _columnsTbPreTest.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTest.put("TotalQuestions", new TableInfo.Column("TotalQuestions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTest.put("TotalAnswers", new TableInfo.Column("TotalAnswers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTest.put("PreTestScore", new TableInfo.Column("PreTestScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTest.put("PreTestId", new TableInfo.Column("PreTestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTest.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTest.put("IsFinished", new TableInfo.Column("IsFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPreTest.put("IsPublic", new TableInfo.Column("IsPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPreTest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPreTest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPreTest = new TableInfo("tbPreTest", _columnsTbPreTest, _foreignKeysTbPreTest, _indicesTbPreTest);
        final TableInfo _existingTbPreTest = TableInfo.read(_db, "tbPreTest");
        if (! _infoTbPreTest.equals(_existingTbPreTest)) {
          return new RoomOpenHelper.ValidationResult(false, "tbPreTest(com.velrotia.qpretest.database.entities.PreTestRow).\n"
                  + " Expected:\n" + _infoTbPreTest + "\n"
                  + " Found:\n" + _existingTbPreTest);
        }
        // tbQuestions: ten columns, and IsFavorite is the only not-null one besides ClusterId.
        final HashMap<String, TableInfo.Column> _columnsTbQuestions = new HashMap<String, TableInfo.Column>(10);
        _columnsTbQuestions.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("QuestionOrder", new TableInfo.Column("QuestionOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("QuestionId", new TableInfo.Column("QuestionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("QuestionTitleAr", new TableInfo.Column("QuestionTitleAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("QuestionTitleEn", new TableInfo.Column("QuestionTitleEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("QuestionCommentAr", new TableInfo.Column("QuestionCommentAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("QuestionCommentEn", new TableInfo.Column("QuestionCommentEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("PicFile", new TableInfo.Column("PicFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbQuestions.put("IsFavorite", new TableInfo.Column("IsFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbQuestions = new TableInfo("tbQuestions", _columnsTbQuestions, _foreignKeysTbQuestions, _indicesTbQuestions);
        final TableInfo _existingTbQuestions = TableInfo.read(_db, "tbQuestions");
        if (! _infoTbQuestions.equals(_existingTbQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "tbQuestions(com.velrotia.qpretest.database.entities.QuestionsRow).\n"
                  + " Expected:\n" + _infoTbQuestions + "\n"
                  + " Found:\n" + _existingTbQuestions);
        }
        // tbSubCategory: the two title columns begin with a lowercase s both here and in the DDL.
        // The map keys are compared exactly as written, so the two spellings must stay identical.
        final HashMap<String, TableInfo.Column> _columnsTbSubCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTbSubCategory.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSubCategory.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSubCategory.put("subCategoryTitleEn", new TableInfo.Column("subCategoryTitleEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSubCategory.put("subCategoryTitleAr", new TableInfo.Column("subCategoryTitleAr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSubCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSubCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSubCategory = new TableInfo("tbSubCategory", _columnsTbSubCategory, _foreignKeysTbSubCategory, _indicesTbSubCategory);
        final TableInfo _existingTbSubCategory = TableInfo.read(_db, "tbSubCategory");
        if (! _infoTbSubCategory.equals(_existingTbSubCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbSubCategory(com.velrotia.qpretest.database.entities.SubCategoryRow).\n"
                  + " Expected:\n" + _infoTbSubCategory + "\n"
                  + " Found:\n" + _existingTbSubCategory);
        }
        // tbUser: IsAdmin and IsClient are nullable INTEGER columns, unlike the not-null flag
        // columns in other tables.
        final HashMap<String, TableInfo.Column> _columnsTbUser = new HashMap<String, TableInfo.Column>(5);
        _columnsTbUser.put("ClusterId", new TableInfo.Column("ClusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("IsAdmin", new TableInfo.Column("IsAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("IsClient", new TableInfo.Column("IsClient", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbUser = new TableInfo("tbUser", _columnsTbUser, _foreignKeysTbUser, _indicesTbUser);
        final TableInfo _existingTbUser = TableInfo.read(_db, "tbUser");
        if (! _infoTbUser.equals(_existingTbUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tbUser(com.velrotia.qpretest.database.entities.UserRow).\n"
                  + " Expected:\n" + _infoTbUser + "\n"
                  + " Found:\n" + _existingTbUser);
        }
        // Reached only when all seventeen tables match. A true result with no message lets the
        // open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "102535d70650306cdd46eb483df1dfb9", "25306c22a7b1384b0cf6b965e23b18cd");
    // The name comes from DatabaseConfiguration, and a null name gives an in-memory database in
    // the SQLite helper. The callback is what routes create, upgrade and open events into the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without touching this class. The returned helper does not open the file yet; that happens on
    // the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that watches writes to the listed tables and notifies observers, such as
  // queries that re-run when their tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would never trigger change notifications, so observers of
    // queries on it would not refresh. The list mirrors the seventeen tables created in
    // createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbAnswers","tbBook","tbCategory","tbFile","tbGoldenPoints","tbJoinCategory","tbJoinMain_Category","tbJoinMain_SubCategory","tbJoinUserCategory","tbMainCategory","tbNotification","tbPreTestQuestions","tbPreTestQuestionAnswers","tbPreTest","tbQuestions","tbSubCategory","tbUser");
  }

  // Deletes every row from every data table in one transaction, keeping the tables themselves, and
  // then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction, so either all of them take effect or, if any
      // statement throws, none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbAnswers`");
      _db.execSQL("DELETE FROM `tbBook`");
      _db.execSQL("DELETE FROM `tbCategory`");
      _db.execSQL("DELETE FROM `tbFile`");
      _db.execSQL("DELETE FROM `tbGoldenPoints`");
      _db.execSQL("DELETE FROM `tbJoinCategory`");
      _db.execSQL("DELETE FROM `tbJoinMain_Category`");
      _db.execSQL("DELETE FROM `tbJoinMain_SubCategory`");
      // DELETE leaves the sqlite_sequence counter of AUTOINCREMENT tables such as this one in
      // place, so new rows continue from the old highest key. For example, if the largest
      // ClusterId was 10, the next insert gets 11, not 1.
      _db.execSQL("DELETE FROM `tbJoinUserCategory`");
      _db.execSQL("DELETE FROM `tbMainCategory`");
      _db.execSQL("DELETE FROM `tbNotification`");
      _db.execSQL("DELETE FROM `tbPreTestQuestions`");
      _db.execSQL("DELETE FROM `tbPreTestQuestionAnswers`");
      _db.execSQL("DELETE FROM `tbPreTest`");
      _db.execSQL("DELETE FROM `tbQuestions`");
      _db.execSQL("DELETE FROM `tbSubCategory`");
      _db.execSQL("DELETE FROM `tbUser`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, so a failed delete never leaves the transaction open.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file. The cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had its own transaction open around
      // this call, compaction is skipped, and the deletes become final only when that outer
      // transaction commits.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the single AnswersDao for this database and creates it on first use. The
  // unsynchronized read serves every call after the first, so only the earliest callers contend
  // for the lock. The second null check inside the lock stops two threads that both saw null from
  // building two instances.
  @Override
  public AnswersDao answersDao() {
    if (_answersDao != null) {
      return _answersDao;
    } else {
      // Locks on the database object itself, which every DAO accessor shares. As a result,
      // concurrent first calls to different accessors also wait on each other.
      synchronized(this) {
        if(_answersDao == null) {
          // The DAO receives this database and runs its queries through it, so it lives as long as
          // this instance does.
          _answersDao = new AnswersDao_Impl(this);
        }
        return _answersDao;
      }
    }
  }

  // Same lazy, double-checked pattern as answersDao; once the field is set, the cached instance is
  // returned on every later call.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  // Same pattern: the first caller builds CategoryDao under the shared lock, and later callers
  // read the volatile field directly.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public GoldenPointsDao goldenPointsDao() {
    if (_goldenPointsDao != null) {
      return _goldenPointsDao;
    } else {
      synchronized(this) {
        if(_goldenPointsDao == null) {
          _goldenPointsDao = new GoldenPointsDao_Impl(this);
        }
        return _goldenPointsDao;
      }
    }
  }

  @Override
  public MainCategoryDao mainCategoryDao() {
    if (_mainCategoryDao != null) {
      return _mainCategoryDao;
    } else {
      synchronized(this) {
        if(_mainCategoryDao == null) {
          _mainCategoryDao = new MainCategoryDao_Impl(this);
        }
        return _mainCategoryDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // PreTestDao follows the same pattern, and one instance serves all threads using this database.
  @Override
  public PreTestDao preTestDao() {
    if (_preTestDao != null) {
      return _preTestDao;
    } else {
      synchronized(this) {
        if(_preTestDao == null) {
          _preTestDao = new PreTestDao_Impl(this);
        }
        return _preTestDao;
      }
    }
  }

  @Override
  public PreTestQuestionAnswersDao preTestQuestionAnswersDao() {
    if (_preTestQuestionAnswersDao != null) {
      return _preTestQuestionAnswersDao;
    } else {
      synchronized(this) {
        if(_preTestQuestionAnswersDao == null) {
          _preTestQuestionAnswersDao = new PreTestQuestionAnswersDao_Impl(this);
        }
        return _preTestQuestionAnswersDao;
      }
    }
  }

  @Override
  public PreTestQuestionsDao preTestQuestionsDao() {
    if (_preTestQuestionsDao != null) {
      return _preTestQuestionsDao;
    } else {
      synchronized(this) {
        if(_preTestQuestionsDao == null) {
          _preTestQuestionsDao = new PreTestQuestionsDao_Impl(this);
        }
        return _preTestQuestionsDao;
      }
    }
  }

  // QuestionsDao is built once per database instance in the same way.
  @Override
  public QuestionsDao questionsDao() {
    if (_questionsDao != null) {
      return _questionsDao;
    } else {
      synchronized(this) {
        if(_questionsDao == null) {
          _questionsDao = new QuestionsDao_Impl(this);
        }
        return _questionsDao;
      }
    }
  }

  @Override
  public SubCategoryDao subCategoryDao() {
    if (_subCategoryDao != null) {
      return _subCategoryDao;
    } else {
      synchronized(this) {
        if(_subCategoryDao == null) {
          _subCategoryDao = new SubCategoryDao_Impl(this);
        }
        return _subCategoryDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern: the cached AllDateDao is shared by all callers of this database instance.
  @Override
  public AllDateDao allDateDao() {
    if (_allDateDao != null) {
      return _allDateDao;
    } else {
      synchronized(this) {
        if(_allDateDao == null) {
          _allDateDao = new AllDateDao_Impl(this);
        }
        return _allDateDao;
      }
    }
  }

  // FileDao is created lazily and cached in _fileDao like the others.
  @Override
  public FileDao fileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }

  @Override
  public JoinCategoryDao joinCategoryDao() {
    if (_joinCategoryDao != null) {
      return _joinCategoryDao;
    } else {
      synchronized(this) {
        if(_joinCategoryDao == null) {
          _joinCategoryDao = new JoinCategoryDao_Impl(this);
        }
        return _joinCategoryDao;
      }
    }
  }

  @Override
  public JoinMainCategoryDao joinMainCategoryDao() {
    if (_joinMainCategoryDao != null) {
      return _joinMainCategoryDao;
    } else {
      synchronized(this) {
        if(_joinMainCategoryDao == null) {
          _joinMainCategoryDao = new JoinMainCategoryDao_Impl(this);
        }
        return _joinMainCategoryDao;
      }
    }
  }

  @Override
  public JoinMainSubCategoryDao joinMainSubCategoryDao() {
    if (_joinMainSubCategoryDao != null) {
      return _joinMainSubCategoryDao;
    } else {
      synchronized(this) {
        if(_joinMainSubCategoryDao == null) {
          _joinMainSubCategoryDao = new JoinMainSubCategoryDao_Impl(this);
        }
        return _joinMainSubCategoryDao;
      }
    }
  }

  // Last accessor, with the same pattern. Any new DAO declared on QPretestDataBase needs its own
  // volatile field and an accessor of this form.
  @Override
  public JoinUserCategoryDao joinUserCategoryDao() {
    if (_joinUserCategoryDao != null) {
      return _joinUserCategoryDao;
    } else {
      synchronized(this) {
        if(_joinUserCategoryDao == null) {
          _joinUserCategoryDao = new JoinUserCategoryDao_Impl(this);
        }
        return _joinUserCategoryDao;
      }
    }
  }
}
