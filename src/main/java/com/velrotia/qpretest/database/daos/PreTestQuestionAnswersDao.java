/*
 * Declares the Room operations on tbPreTestQuestionAnswers. Most SELECTs are built from shared
 * string constants so they all apply the same optional PreTestId filter. Two reads return LiveData
 * and the other three return plain values.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.PreTestQuestionAnswersRow;

import java.util.List;

@Dao
public interface PreTestQuestionAnswersDao {

    String SELECT_STAR = " SELECT * FROM tbPreTestQuestionAnswers ";
    String SELECT_COUNT_STAR = " SELECT COUNT(*) FROM tbPreTestQuestionAnswers ";
    // A null PreTestId matches every row.
    String PRETEST_ID_COND = " Where (:PreTestId is null or tbPreTestQuestionAnswers.PreTestId = :PreTestId) ";
    String GET_ANSWERS_QUERY = SELECT_STAR + PRETEST_ID_COND;
    /**
     * A null QuestionId matches any question. LIMIT 1 makes the returned list either empty or a
     * single row.
     */
    String GET_ANSWER_QUERY = SELECT_STAR + PRETEST_ID_COND + " and (:QuestionId is null or tbPreTestQuestionAnswers.PreTestQuestionId = :QuestionId) LIMIT 1 ";
    /**
     * Counts only answers stored with IsCorrect = 1; three correct rows for a pre-test give a
     * score of 3.
     */
    String GET_PRETEST_SCORE = SELECT_COUNT_STAR + PRETEST_ID_COND + " and (tbPreTestQuestionAnswers.IsCorrect = 1) ";

    @Insert
    void insertAll(List<PreTestQuestionAnswersRow> PreTestQuestionAnswersRow);

    @Insert
    void insert(PreTestQuestionAnswersRow PreTestQuestionAnswers);

    @Delete
    void delete(PreTestQuestionAnswersRow PreTestQuestionAnswers);

    @Update
    void update(PreTestQuestionAnswersRow PreTestQuestion);

    /**
     * Uses plain equality, not the null-tolerant filter, so a null PreTestId or QuestionId updates
     * no row.
     */
    @Query("UPDATE tbPreTestQuestionAnswers SET IsCorrect = :IsCorrect , AnswerText = :AnswerText  WHERE PreTestId = :PreTestId AND PreTestQuestionId = :QuestionId")
    void Update_PreTestQuestionAnswers(String PreTestId, String QuestionId, Boolean IsCorrect, String AnswerText);

    @Query("DELETE FROM tbPreTestQuestionAnswers")
    void DeleteAllDataTable();

    @Query(GET_ANSWERS_QUERY)
    LiveData<List<PreTestQuestionAnswersRow>> getPreTestQuestionAnswers(String PreTestId);

    /**
     * Same name as the two-argument method, but it returns the row count for the pre-test as
     * LiveData.
     */
    @Query(SELECT_COUNT_STAR + PRETEST_ID_COND)
    LiveData<Integer> getPreTestQuestionAnswer(String PreTestId);

    @Query(GET_ANSWER_QUERY)
    List<PreTestQuestionAnswersRow> getPreTestQuestionAnswer(String PreTestId , String QuestionId);

    @Query(GET_PRETEST_SCORE)
    Integer getPreTestScore(String PreTestId);

    @Query(" Select * from tbPreTestQuestionAnswers ")
    List<PreTestQuestionAnswersRow> getAll();
}
