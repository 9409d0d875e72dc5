/*
 * Reads and writes tbJoinCategory rows, which link a child category (ChildId) to another category
 * with a Distance. getCategoryParents returns as LiveData at most two links for a category,
 * largest Distance first.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.JoinCategoryRow;

import java.util.List;

@Dao
public interface JoinCategoryDao {


    /**
     * With a null CategoryId there is no filter, so the two rows with the largest Distance in the
     * whole table are returned. LIMIT 2 caps the result in both cases.
     */
    String GET_JOIN_QUERY = "SELECT DISTINCT * FROM tbJoinCategory Where (:CategoryId is null or tbJoinCategory.ChildId = :CategoryId)  ORDER By tbJoinCategory.Distance desc limit 2 ";

    // Get the parents of a category, farthest first
    @Transaction
    @Query(GET_JOIN_QUERY)
    LiveData<List<JoinCategoryRow>> getCategoryParents(String CategoryId);


    // Database CRUD Operations
    @Query("SELECT * FROM tbJoinCategory")
    List<JoinCategoryRow> getAll();

    @Query("DELETE FROM tbJoinCategory")
    void DeleteAllDataTable();

    /**
     * Conflicting rows are replaced, so inserting the same list again does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<JoinCategoryRow> joinCategoryRow);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JoinCategoryRow joinCategoryRow);

    @Delete
    void delete(JoinCategoryRow joinCategoryRow);

    @Update
    void update(JoinCategoryRow joinCategoryRow);
}
