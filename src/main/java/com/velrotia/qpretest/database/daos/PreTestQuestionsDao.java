/*
 * Declares the Room DAO for tbPreTestQuestions: REPLACE inserts, delete, update, a full clear and
 * several reads. Most reads filter by pretest id, where null switches the filter off, and order by
 * ClusterId. The navigation reads use ClusterId to step to the next or previous question.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.PreTestQuestionsRow;

import java.util.List;

@Dao
public interface PreTestQuestionsDao {

    /**
     * Returns the question with the smallest ClusterId above the given one; with ClusterIds 4, 7
     * and 9, passing 7 gives 9, and passing 9 gives an empty list.
     */
    String GET_PRETEST_QUESTIONS_NEXT_QUERY = "SELECT * FROM tbPreTestQuestions Where (:PreTestId is null or tbPreTestQuestions.PreTestId = :PreTestId) and  (:ClusterId is null or tbPreTestQuestions.ClusterId > :ClusterId) order by tbPreTestQuestions.ClusterId asc LIMIT 1 ";
    /**
     * Mirror of the next query: passing 7 with ClusterIds 4, 7 and 9 gives 4, and passing 4 gives
     * an empty list.
     */
    String GET_PRETEST_QUESTIONS_PRE_QUERY = "SELECT * FROM tbPreTestQuestions Where (:PreTestId is null or tbPreTestQuestions.PreTestId = :PreTestId) and  (:ClusterId is null or tbPreTestQuestions.ClusterId < :ClusterId) order by ClusterId desc LIMIT 1";
    String GET_PRETEST_QUESTION_PNN_NEXT = "SELECT * FROM tbPreTestQuestions Where (:PreTestId is null or tbPreTestQuestions.PreTestId = :PreTestId) and  (:ClusterId is null or tbPreTestQuestions.ClusterId > :ClusterId) ORDER BY tbPreTestQuestions.ClusterId Asc LIMIT 1 ";
    String GET_PRETEST_QUESTION_PNN_NOT_NEXT = "SELECT * FROM tbPreTestQuestions Where (:PreTestId is null or tbPreTestQuestions.PreTestId = :PreTestId) and  (:ClusterId is null or tbPreTestQuestions.ClusterId < :ClusterId) ORDER BY tbPreTestQuestions.ClusterId Desc LIMIT 1 ";
    /**
     * Ignores the pretest and returns the lowest-ClusterId row of the whole table; the query below
     * returns the highest.
     */
    String GET_PRETEST_QUESTION_PN_NEXT = "SELECT * FROM tbPreTestQuestions ORDER BY tbPreTestQuestions.ClusterId Asc LIMIT 1 ";
    String GET_PRETEST_QUESTION_PN_NOT_NEXT = "SELECT * FROM tbPreTestQuestions ORDER BY tbPreTestQuestions.ClusterId Desc LIMIT 1 ";
    /**
     * A null PreTestId lists every question in the table in ClusterId order.
     */
    String GET_PRETEST_QUESTIONS_ByPreId = "SELECT * FROM tbPreTestQuestions Where (:PreTestId is null or tbPreTestQuestions.PreTestId = :PreTestId) ORDER BY tbPreTestQuestions.ClusterId ASC";

    /**
     * A row that conflicts on a unique key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PreTestQuestionsRow> row);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PreTestQuestionsRow row);

    @Delete
    void delete(PreTestQuestionsRow row);

    @Update
    void update(PreTestQuestionsRow row);

    // tbPreTestQuestions

    @Query("DELETE FROM tbPreTestQuestions")
    void DeleteAllDataTable();

    @Query("SELECT * FROM tbPreTestQuestions")
    List<PreTestQuestionsRow> getAll();

    @Query(GET_PRETEST_QUESTIONS_ByPreId)
    LiveData<List<PreTestQuestionsRow>> getPreQuestionsByPreId(String PreTestId);

    // Get PreTest Questions PNN NEXT

    @Query(GET_PRETEST_QUESTION_PNN_NEXT)
    List<PreTestQuestionsRow> getPreTestQuestionNext(String PreTestId, int ClusterId);

    // Get PreTest Questions PNN NOT NEXT

    @Query(GET_PRETEST_QUESTION_PNN_NOT_NEXT)
    List<PreTestQuestionsRow> getPreTestQuestionPre(String PreTestId, int ClusterId);

    // Get PreTest Questions For End Test PNN NEXT
    @Query(GET_PRETEST_QUESTIONS_NEXT_QUERY)
    List<PreTestQuestionsRow> getPreTestQuestionEndTestNext_PNN_NN(String PreTestId, int ClusterId);

    /**
     * ClusterId is a primitive int, so the ":ClusterId is null" branch never applies here and the
     * greater-than comparison always filters; this method runs the same query as the method above.
     */
    @Query(GET_PRETEST_QUESTIONS_NEXT_QUERY)
    List<PreTestQuestionsRow> getPreTestQuestionEndTestNext_PNN_N(String PreTestId, int ClusterId);

    // Get PreTest Questions For End Test PN NEXT
    @Query(GET_PRETEST_QUESTION_PN_NEXT)
    LiveData<List<PreTestQuestionsRow>> getPreTestQuestionEndTestNext_PN_NN();

    // Get PreTest Questions For End Test PN NOT NEXT
    @Query(GET_PRETEST_QUESTION_PN_NOT_NEXT)
    LiveData<List<PreTestQuestionsRow>> getPreTestQuestionEndTestNext_PN_N();

}
