/*
 * Declares the Room queries on tbSubCategory: lookup by id, listing by main category through
 * tbJoinMain_SubCategory, and bulk insert, delete and clear.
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

import com.velrotia.qpretest.database.entities.SubCategoryRow;

import java.util.List;

@Dao
public interface SubCategoryDao {
    String SELECT_STAR=" SELECT * FROM tbSubCategory ";
    /**
     * The join can match one sub-category several times, and DISTINCT folds those copies into one.
     * Only sub-categories with at least one link row are returned, ordered by ClusterId. A null
     * MainCategoryId drops the filter.
     */
    String GET_SUB_BY_MAIN_CAT="SELECT Distinct tbSubCategory.ClusterId , tbSubCategory.SubCategoryId ,  tbSubCategory.subCategoryTitleAr , tbSubCategory.subCategoryTitleEn  FROM tbSubCategory Inner Join tbJoinMain_SubCategory ON tbJoinMain_SubCategory.SubCategoryId = tbSubCategory.SubCategoryId  Where (:MainCategoryId is null or tbJoinMain_SubCategory.MainCategoryId = :MainCategoryId)  ORDER BY tbSubCategory.ClusterId ";
    /**
     * A null SubCategoryId makes the first test true, so the whole table is returned.
     */
    String GET_SUB_CATEGORY_QUERY = " SELECT * FROM tbSubCategory  Where (:SubCategoryId is null or tbSubCategory.SubCategoryId = :SubCategoryId) ";
    @Transaction
    @Query(GET_SUB_CATEGORY_QUERY)
    List<SubCategoryRow> getSubCategory(String SubCategoryId);

    @Transaction
    @Query(GET_SUB_BY_MAIN_CAT)
    LiveData<List<SubCategoryRow>> getSubCategoryByMainCategory(String MainCategoryId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<SubCategoryRow> subCategoryRow);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SubCategoryRow subCategoryRow);

    @Delete
    void delete(SubCategoryRow subCategoryRow);

    @Query("DELETE FROM tbSubCategory WHERE tbSubCategory.SubCategoryId in (:SubCategoryId)")
    void deleteMultiple(List<String> SubCategoryId);

    /**
     * ABORT rolls back the statement on a constraint conflict and raises an error.
     */
    @Update(onConflict= OnConflictStrategy.ABORT)
    void update(SubCategoryRow subCategoryRow);

    @Query(SELECT_STAR)
    List<SubCategoryRow> getAll();
    @Query("DELETE FROM tbSubCategory")
    void DeleteAllDataTable();

}
