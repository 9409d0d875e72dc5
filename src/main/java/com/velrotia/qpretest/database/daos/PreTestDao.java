/*
 * Declares the Room queries and writes for tbPreTest rows. Each parameterized query treats a null
 * PreTestId as matching every row.
 */
package com.velrotia.qpretest.database.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.PreTestRow;

import java.util.List;

@Dao
public interface PreTestDao {
    /**
     * Holds the same SQL text as getPreTest's annotation.
     */
    String GET_FILE_QUERY = "SELECT * FROM tbPreTest Where  (:PreTestId is null or tbPreTest.PreTestId = :PreTestId) ";

    @Query("SELECT * FROM tbPreTest")
    List<PreTestRow> getAll();

    /**
     * getPreTest(null) returns the whole table, like getAll.
     */
    @Query("SELECT * FROM tbPreTest Where  (:PreTestId is null or tbPreTest.PreTestId = :PreTestId) ")
    List<PreTestRow> getPreTest(String PreTestId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PreTestRow> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PreTestRow preTestRow);

    @Delete()
    void delete(PreTestRow preTestRow);

    /**
     * REPLACE makes a conflicting update overwrite the conflicting row instead of aborting.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PreTestRow preTestRow);

    @Query("DELETE FROM tbPreTest")
    public void DeleteAllDataTable();

    /**
     * A null PreTestId sets AnswersNumber on every row in the table.
     */
    @Query("UPDATE tbPreTest set PreTest_AnswersNumber = :AnswersNumber Where (:PreTestId is null or tbPreTest.PreTestId = :PreTestId)")
    public void Update_PreTest_AnswersNumber(String PreTestId, int AnswersNumber);

    @Query("UPDATE tbPreTest set PreTestFinishing = :FinishingPreTest Where (:PreTestId is null or tbPreTest.PreTestId = :PreTestId)")
    public void FinishingPreTest(String PreTestId, int FinishingPreTest);

}
