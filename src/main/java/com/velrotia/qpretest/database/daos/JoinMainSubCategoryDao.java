/*
 * Declares the Room data access contract for tbJoinMain_SubCategory. It provides
 * replace-on-conflict inserts, row delete and update, clearing the table, reading all rows, an
 * optionally filtered lookup by sub and main category, and deleting rows by a list of ClusterIds.
 */
package com.velrotia.qpretest.database.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.JoinMainSubCategoryRow;

import java.util.List;

@Dao
public interface JoinMainSubCategoryDao {

    /**
     * A null argument makes its "is null" test true, so that clause matches every row. Example:
     * null for both returns the whole table.
     */
    String GET_FILE_QUERY = "SELECT * FROM tbJoinMain_SubCategory " +
            "Where  (:SubCategoryId is null or tbJoinMain_SubCategory.SubCategoryId = :SubCategoryId) " +
            "and  (:MainCategoryId is null or tbJoinMain_SubCategory.MainCategoryId = :MainCategoryId) ";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<JoinMainSubCategoryRow> categoryRowList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JoinMainSubCategoryRow categoryRow);

    @Delete
    void delete(JoinMainSubCategoryRow categoryRow);

    @Update()
    public void update(JoinMainSubCategoryRow categoryRow);

    /*Main_SubCategory*/
    @Query("DELETE FROM tbJoinMain_SubCategory")
    void DeleteAllDataTable();

    @Query("select * from tbJoinMain_SubCategory")
    public List<JoinMainSubCategoryRow> getAll();

    /**
     * Arguments bind to the query by name, so their order here need not follow the query.
     */
    @Query(GET_FILE_QUERY)
    public List<JoinMainSubCategoryRow> getJoinMain_SubCategory(String SubCategoryId,String MainCategoryId);


    /**
     * The list expands to one placeholder per element; a null element matches no row.
     */
    @Query("DELETE FROM tbJoinMain_SubCategory WHERE tbJoinMain_SubCategory.ClusterId in (:Ids)")
    void deleteMultiple(List<Integer> Ids);


}
