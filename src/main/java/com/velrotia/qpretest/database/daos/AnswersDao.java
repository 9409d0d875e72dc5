/*
 * Declares the Room queries for tbAnswers: replacing inserts, row delete and update, a full wipe,
 * a batch delete by id, and one filtered lookup offered both as LiveData and as a blocking list.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.AnswersRow;

import java.util.List;

@Dao
public interface AnswersDao {

    /**
     * A null AnswerId, QuestionId or IsCorrect disables that condition.
     */
    String GET_ANSWER_QUERY = "SELECT * FROM tbAnswers Where (:AnswerId is null or tbAnswers.AnswerId = :AnswerId) and  (:QuestionId is null or tbAnswers.QuestionId = :QuestionId) and  (:IsCorrect is null or tbAnswers.isCorrect = :IsCorrect)";

    /**
     * REPLACE: an incoming row whose key already exists removes the stored row and takes its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AnswersRow> answersRows);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AnswersRow answersRow);

    @Delete
    void delete(AnswersRow row);

    @Update
    void update(AnswersRow row);

    @Query("DELETE FROM tbAnswers")
    void DeleteAllDataTable();

    @Query("SELECT * FROM tbAnswers")
    List<AnswersRow> getAll();

    /**
     * Example: getAnswer(null, "Q7", true) gives the rows of question Q7 marked correct. With all
     * three arguments null, it gives the whole table.
     */
    @Query(GET_ANSWER_QUERY)
    LiveData<List<AnswersRow>> getAnswer(String AnswerId, String QuestionId, Boolean IsCorrect);

    /**
     * The blocking variant runs on the calling thread, which this database allows even on the main
     * thread.
     */
    @Query(GET_ANSWER_QUERY)
    List<AnswersRow> getAnswer_(String AnswerId, String QuestionId, Boolean IsCorrect);

    @Query("DELETE FROM tbAnswers WHERE tbAnswers.AnswerId in (:answerIds)")
    void deleteMultiple(List<String> answerIds);
}
