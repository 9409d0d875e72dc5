/*
 * Declares the Room data access contract for tbJoinMain_Category. It covers replace-on-conflict
 * inserts, row-level delete and update, clearing the table, reading all rows, an optionally
 * filtered lookup, and deleting a set of rows by ClusterId.
 */
package com.velrotia.qpretest.database.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.JoinMainCategoryRow;

import java.util.List;

@Dao
public interface JoinMainCategoryDao {

    /**
     * Each filter is optional: passing null for a parameter makes its "is null" test true, so that
     * clause matches every row. Example: a MainCategoryId with the other two null returns all rows
     * for that main category.
     */
    String GET_JoinMain_QUERY = "SELECT  * FROM  tbJoinMain_Category " +
            "WHERE (:SubCategoryId is null or tbJoinMain_Category.SubCategoryId = :SubCategoryId) " +
            "and  (:MainCategoryId is null or tbJoinMain_Category.MainCategoryId = :MainCategoryId) " +
            "and  (:CategoryId is null or tbJoinMain_Category.CategoryId = :CategoryId) ";


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<JoinMainCategoryRow> categoryRowList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JoinMainCategoryRow categoryRow);

    @Delete
    void delete(JoinMainCategoryRow categoryRow);

    @Update()
    public void update(JoinMainCategoryRow categoryRow);

    @Query("DELETE FROM tbJoinMain_Category")
    void DeleteAllDataTable();

    @Query("SELECT * FROM tbJoinMain_Category")
    public List<JoinMainCategoryRow> getAll();

    /**
     * Room binds these arguments by name, so their order here need not match the order they appear
     * in the query.
     */
    @Query(GET_JoinMain_QUERY)
    public List<JoinMainCategoryRow> getJoinMain_Category(String MainCategoryId, String SubCategoryId, String CategoryId);

    /**
     * Room expands the list into one placeholder per element at call time.
     */
    @Query("DELETE FROM tbJoinMain_Category WHERE tbJoinMain_Category.ClusterId in (:Ids)")
    void deleteMultiple(List<Integer> Ids);


}
