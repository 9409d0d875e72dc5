/*
 * Declares Room queries on tbGoldenPoints, built by joining shared SQL fragments. A base DISTINCT
 * select filters on an optional PointId, and it can be joined through tbJoinCategory to keep only
 * points under a given parent category. The result is then either ordered by PointOrder or cut
 * down to one random tooltip point. Count queries return LiveData, so the totals refresh when the
 * tables change. Inserts replace rows that conflict.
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

import com.velrotia.qpretest.database.entities.GoldenPointsRow;

import java.util.List;

@Dao
public interface GoldenPointsDao {

    /**
     * Joins each point's CategoryId to tbJoinCategory.ChildId. A null PointId keeps every point,
     * and DISTINCT removes duplicates when a point's category has several join rows.
     */
    String GET_GOLDEN_POINTS_QUERY_CATEGORY_NOT_NULL = " SELECT DISTINCT "
                            + " tbGoldenPoints.PointInfoAr , tbGoldenPoints.PointInfoEn , tbGoldenPoints.ClusterId , tbGoldenPoints.PointOrder , "
                            + " tbGoldenPoints.PointId , tbGoldenPoints.CategoryId , tbGoldenPoints.PicFile , tbGoldenPoints.IsTooltip "
                            +" FROM tbGoldenPoints "
                            +" INNER JOIN tbJoinCategory "
                            +" ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId "
                            +" Where (:PointId is null or tbGoldenPoints.PointId = :PointId) ";

    /**
     * Starts with AND, so it must come after a WHERE clause. It keeps points whose category is
     * linked to the parent :CategoryId.
     */
    String CATEGORY_COND = " AND tbJoinCategory.ParentId = :CategoryId ";

    String NOT_RANDOM_COND = " ORDER By tbGoldenPoints.PointOrder ";

    /**
     * Keeps only points with IsTooltip = 1 and picks one at random. The list therefore holds at
     * most one row, and it is empty when no tooltip point matches.
     */
    String RANDOM_COND = " AND tbGoldenPoints.IsTooltip = 1 ORDER By RANDOM() LIMIT  1 ";

    /**
     * The fragments join in order: WHERE from the base, the category AND, then ORDER BY last.
     * Putting ORDER BY before the AND would produce invalid SQL.
     */
    String GET_GOLDEN_POINTS_QUERY_CATEGORY_NOT_NULL_Not_Random = GET_GOLDEN_POINTS_QUERY_CATEGORY_NOT_NULL + CATEGORY_COND + NOT_RANDOM_COND;
    String GET_GOLDEN_POINTS_QUERY_CATEGORY_NOT_NULL_Random = GET_GOLDEN_POINTS_QUERY_CATEGORY_NOT_NULL + CATEGORY_COND + RANDOM_COND;


    String SELECT_FROM_GOLDEN_POINTS = " SELECT DISTINCT "
                        + " tbGoldenPoints.PointInfoAr , tbGoldenPoints.PointInfoEn , tbGoldenPoints.ClusterId , tbGoldenPoints.PointOrder , "
                        + " tbGoldenPoints.PointId , tbGoldenPoints.CategoryId , tbGoldenPoints.PicFile , tbGoldenPoints.IsTooltip "
                        + " FROM tbGoldenPoints ";

    /**
     * Skips the category join, so points are filtered only by the optional PointId.
     */
    String CATEGORY_NULL_Not_Random = SELECT_FROM_GOLDEN_POINTS + " Where (:PointId is null or tbGoldenPoints.PointId = :PointId) " + NOT_RANDOM_COND;
    String CATEGORY_NULL_Random = SELECT_FROM_GOLDEN_POINTS + " Where (:PointId is null or tbGoldenPoints.PointId = :PointId) " + " AND tbGoldenPoints.IsTooltip = 1 ORDER By RANDOM() LIMIT  1 ";

    String GET_GOLDEN_POINTS_QUERY_CATEGORY_NULL = SELECT_FROM_GOLDEN_POINTS + " Where (:PointId is null or tbGoldenPoints.PointId = :PointId) ";

    /**
     * Counts every point, ignoring any category.
     */
    String GET_GOLDEN_POINTS_NUMBER_BY_MAIN_CATEGORY_CN = "SELECT COUNT(*) FROM tbGoldenPoints";
    /**
     * Links point, child category, parent category and main category. COUNT counts join rows, so a
     * point reached through several parent links is counted once per link. A null MainCategoryId
     * counts every joined row.
     */
    String GET_GOLDEN_POINTS_NUMBER_BY_MAIN_CATEGORY_CNN = "SELECT COUNT(tbGoldenPoints.PointId) "
            + " FROM tbGoldenPoints "
            + " INNER JOIN tbJoinCategory ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId "
            + " INNER JOIN tbJoinMain_Category ON tbJoinMain_Category.CategoryId = tbJoinCategory.ParentId"
            + " Where (:MainCategoryId is null or tbJoinMain_Category.MainCategoryId = :MainCategoryId) ";


    String GET_GOLDEN_POINTS_NUMBER_BY_CATEGORY_CN = "SELECT COUNT(*) FROM tbGoldenPoints";

    /**
     * Counts join rows for points under the parent :CategoryId. A null CategoryId counts every
     * joined row.
     */
    String GET_GOLDEN_POINTS_NUMBER_BY_CATEGORY_CNN = "SELECT COUNT(tbGoldenPoints.PointId) "
                                                        +" FROM tbGoldenPoints "
                                                          +" INNER JOIN tbJoinCategory ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId "
                                                              +" Where (:CategoryId is null or tbJoinCategory.ParentId = :CategoryId) ";


    @Query(GET_GOLDEN_POINTS_NUMBER_BY_MAIN_CATEGORY_CN)
    LiveData<Integer>getGoldenPointNumberByMainCategoryId_MCN();

    @Query(GET_GOLDEN_POINTS_NUMBER_BY_MAIN_CATEGORY_CNN)
    LiveData<Integer>getGoldenPointNumberByMainCategoryId_MCNN(String MainCategoryId);




    @Query(GET_GOLDEN_POINTS_NUMBER_BY_CATEGORY_CN)
    LiveData<Integer>getGoldenPointNumberByCategoryId_CN();

    @Query(GET_GOLDEN_POINTS_NUMBER_BY_CATEGORY_CNN)
    LiveData<Integer>getGoldenPointNumberByCategoryId_CNN(String CategoryId);


    // Get All Golden Points from List of List to explain info as Popup
    @Transaction
    @Query(GET_GOLDEN_POINTS_QUERY_CATEGORY_NOT_NULL_Random)
    LiveData<List<GoldenPointsRow>> getGoldenPointsCategoryNotNullRandom(String PointId, String CategoryId);

    @Transaction
    @Query(GET_GOLDEN_POINTS_QUERY_CATEGORY_NOT_NULL_Not_Random)
    LiveData<List<GoldenPointsRow>> getGoldenPointsCategoryNotNullNotRandom(String PointId, String CategoryId);

    @Transaction
    @Query(CATEGORY_NULL_Not_Random)
    List<GoldenPointsRow> getGoldenPointsCategoryNullNotRandom(String PointId);

    @Transaction
    @Query(CATEGORY_NULL_Random)
    List<GoldenPointsRow> getGoldenPointsCategoryNullRandom(String PointId);






    // Database CRUD Operations
    @Query("SELECT * FROM tbGoldenPoints")
    List<GoldenPointsRow> getAll();


    /**
     * Room expands the list into one placeholder per id, so all the listed points are removed in a
     * single statement.
     */
    @Query("DELETE FROM tbGoldenPoints WHERE PointId IN (:pointIds)")
    void deleteMultiple(List<String> pointIds);


    @Query("DELETE FROM tbGoldenPoints")
    void DeleteAllDataTable();

    /**
     * A row that conflicts with an existing one replaces it instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<GoldenPointsRow> goldenPointsRows);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GoldenPointsRow goldenPointsRow);

    @Delete
    void delete(GoldenPointsRow goldenPointsRow);

    @Update
    void update(GoldenPointsRow goldenPointsRow);

}
