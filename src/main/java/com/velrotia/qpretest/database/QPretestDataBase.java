/*
 * Keeps one lazily built Room database per process and gives out the DAO for each table through
 * abstract accessors. Callers go through getInstance(context) and then an accessor such as
 * preTestDao(). Every DAO works on this one database object, and so shares its connection pool and
 * invalidation tracker. A write made through one DAO therefore refreshes the LiveData queries of
 * another DAO that read the same tables.
 */
package com.velrotia.qpretest.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velrotia.qpretest.database.daos.AllDateDao;
import com.velrotia.qpretest.database.daos.AnswersDao;
import com.velrotia.qpretest.database.daos.BookDao;
import com.velrotia.qpretest.database.daos.CategoryDao;
import com.velrotia.qpretest.database.daos.FileDao;
import com.velrotia.qpretest.database.daos.GoldenPointsDao;
import com.velrotia.qpretest.database.daos.JoinCategoryDao;
import com.velrotia.qpretest.database.daos.JoinMainCategoryDao;
import com.velrotia.qpretest.database.daos.JoinMainSubCategoryDao;
import com.velrotia.qpretest.database.daos.JoinUserCategoryDao;
import com.velrotia.qpretest.database.daos.MainCategoryDao;
import com.velrotia.qpretest.database.daos.NotificationDao;
import com.velrotia.qpretest.database.daos.PreTestDao;
import com.velrotia.qpretest.database.daos.PreTestQuestionAnswersDao;
import com.velrotia.qpretest.database.daos.PreTestQuestionsDao;
import com.velrotia.qpretest.database.daos.QuestionsDao;
import com.velrotia.qpretest.database.daos.SubCategoryDao;
import com.velrotia.qpretest.database.daos.UserDao;

/**
 * The app's Room database, file "QPreTestData" (the name App deletes on an old version).
 * QPretestDataBase_Impl holds the schema and the DAO instances. Queries are allowed on the main
 * thread, because the screens and the repository run many of them there.
 */
public abstract class QPretestDataBase extends RoomDatabase {
    /**
     * Kept for the life of the process and never reset, so the file name and builder options take
     * effect only on first use.
     */
    private static QPretestDataBase instance;

    /**
     * Synchronized so that two threads calling at the same time cannot build two databases over
     * the same file.
     */
    public static synchronized QPretestDataBase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that an Activity passed in is not kept alive by
            // the static instance.
            instance = Room.databaseBuilder(context.getApplicationContext(), QPretestDataBase.class, "QPreTestData")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    /**
     * Each accessor is implemented in QPretestDataBase_Impl. Call it on the object from
     * getInstance rather than on a separately built database.
     */
    public abstract AnswersDao answersDao();

    public abstract BookDao bookDao();

    public abstract CategoryDao categoryDao();

    public abstract GoldenPointsDao goldenPointsDao();

    public abstract MainCategoryDao mainCategoryDao();

    public abstract NotificationDao notificationDao();

    public abstract PreTestDao preTestDao();

    public abstract PreTestQuestionAnswersDao preTestQuestionAnswersDao();

    public abstract PreTestQuestionsDao preTestQuestionsDao();

    public abstract QuestionsDao questionsDao();

    public abstract SubCategoryDao subCategoryDao();

    public abstract UserDao userDao();

    /**
     * Empties the tables one at a time; see AllDateDao.
     */
    public abstract AllDateDao allDateDao();

    public abstract FileDao fileDao();

    public abstract JoinCategoryDao joinCategoryDao();

    public abstract JoinMainCategoryDao joinMainCategoryDao();

    public abstract JoinMainSubCategoryDao joinMainSubCategoryDao();

    public abstract JoinUserCategoryDao joinUserCategoryDao();
}
