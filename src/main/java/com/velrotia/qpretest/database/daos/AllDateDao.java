/*
 * Declares one unconditional DELETE for each of seventeen app tables. Each empties its table and
 * leaves the table and schema in place.
 */
package com.velrotia.qpretest.database.daos;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Empties each table on its own, for deleteAllData when the account is closed.
 */
@Dao
public interface AllDateDao {

    /**
     * Each call commits on its own (see AllDateDao_Impl). A failure partway through a series of
     * calls leaves the earlier tables already emptied, unless the caller wraps the series in a
     * transaction.
     */
    @Query("DELETE FROM tbAnswers")
    void DeleteTbAnswers();

    @Query("DELETE FROM tbBook")
    void DeleteTbBook();

    @Query("DELETE FROM tbCategory")
    void DeleteTbCategory();

    @Query("DELETE FROM tbFile")
    void DeleteTbFile();

    @Query("DELETE FROM tbGoldenPoints")
    void DeleteTbGoldenPoints();

    @Query("DELETE FROM tbJoinCategory")
    void DeleteTbJoinCategory();

    @Query("DELETE FROM tbJoinMain_Category")
    void DeleteTbJoinMain_Category();

    @Query("DELETE FROM tbJoinMain_SubCategory")
    void DeleteTbJoinMain_SubCategory();

    @Query("DELETE FROM tbJoinUserCategory")
    void DeleteTbJoinUserCategory();

    @Query("DELETE FROM tbUser")
    void DeleteTbUser();

    @Query("DELETE FROM tbMainCategory")
    void DeleteTbMainCategory();

    @Query("DELETE FROM tbSubCategory")
    void DeleteTbSubCategory();

    @Query("DELETE FROM tbPreTest")
    void DeleteTbPreTest();

    @Query("DELETE FROM tbPreTestQuestionAnswers")
    void DeleteTbPreTestQuestionAnswers();

    @Query("DELETE FROM tbPreTestQuestions")
    void DeleteTbPreTestQuestions();

    @Query("DELETE FROM tbQuestions")
    void DeleteTbQuestions();

    /**
     * A table that has no method here keeps its rows when the others are emptied, so each new
     * table needs a method of its own.
     */
    @Query("DELETE FROM tbNotification")
    void DeleteTbNotification();
}
