/*
 * Declares the category queries that Room implements for tbCategory, assembled from shared SQL
 * string constants. A common SELECT DISTINCT column list is joined with link tables (user,
 * parent/child, questions, golden points, main category) to decide which categories come back.
 * Most filters use the pattern (:X is null or column = :X), so a null argument switches that
 * filter off. Methods returning LiveData re-deliver results when the tables they read change,
 * while those returning lists or nothing run once on the calling thread.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.CategoryRow;

import java.util.List;

@Dao
public interface CategoryDao {

    /**************************************************************************
     *  Category TABLE
     * *************************************************************************
     */

    static final String SELECT_FROM_CATEGORY = "SELECT DISTINCT " +
            " tbCategory.ClusterId " +
            ", tbCategory.CategoryOrder " +
            ", tbCategory.TotalSub " +
            ", tbCategory.CategoryId " +
            ",  tbCategory.CategoryNameEn " +
            ", tbCategory.CategoryNameAr " +
            ", tbCategory.PicFile " +
            ", tbCategory.ParentId " +
            ",  tbCategory.PicFile2 " +
            ", tbCategory.QuestionNumber " +
            ", tbCategory.GoldenPointNumber " +
            ", tbCategory.PicFile3 " +
            " FROM " +
            " tbCategory ";

    /**
     * The left outer join keeps categories that have no tbJoinUserCategory row; their join columns
     * come back NULL.
     */
    static final String LEFT_OUTER_CATEGORY_JOIN_USER = " left outer join tbJoinUserCategory " +
            " ON tbJoinUserCategory.CategoryId = tbCategory.CategoryId ";

    /**
     * The inner join drops any category that has no tbJoinUserCategory row.
     */
    static final String INNER_CATEGORY_ID_JOIN = " Inner join tbJoinUserCategory ON tbJoinUserCategory.CategoryId =" +
            "  tbCategory.CategoryId ";

    /**
     * This orders by a column that is NULL for unlinked categories, and SQLite sorts NULL lowest,
     * so with desc the linked categories come first and the unlinked ones last. For example, links
     * with ClusterId 5 and 9 plus one unlinked category give the order 9, 5, then the unlinked
     * one.
     */
    static final String GET_CATEGORY_QUERY_All = SELECT_FROM_CATEGORY + LEFT_OUTER_CATEGORY_JOIN_USER +
            " Where (:CategoryId is null or tbCategory.CategoryId = :CategoryId) " +
            "and " +
            " (:ParentId is null or tbCategory.ParentId = :ParentId) "
            + " ORDER By tbJoinUserCategory.ClusterId desc ";

    /**
     * Uses the same filters and order as GET_CATEGORY_QUERY_All but through the inner join, so
     * only categories linked in tbJoinUserCategory appear.
     */
    static final String GET_CATEGORY_QUERY_NOT_All = SELECT_FROM_CATEGORY + INNER_CATEGORY_ID_JOIN +
            " Where (:CategoryId is null or tbCategory.CategoryId = :CategoryId) " +
            "and " +
            " (:ParentId is null or tbCategory.ParentId = :ParentId) "
            + " ORDER By tbJoinUserCategory.ClusterId desc ";


    /**
     * Connects a category, as parent, to each of its child categories through tbJoinCategory.
     */
    static final String INNER_CATEGORY_JOIN = " Inner join tbJoinCategory ON tbCategory.CategoryId = tbJoinCategory.ParentId ";
    /**
     * Keeps only the pairs whose child has a tbGoldenPoints row; a child with several golden
     * points multiplies the rows, and DISTINCT collapses them.
     */
    static final String INNER_GOLDEN_JOIN = " INNER JOIN tbGoldenPoints " +
           " ON tbGoldenPoints.CategoryId = tbJoinCategory.ChildId ";
    /**
     * Returns parent categories that have at least one child with a question. A parent with many
     * such questions would repeat, but DISTINCT over tbCategory columns alone returns it once.
     */
    static final String GET_SUB_CATEGORY_QUESTION_TRUE =  SELECT_FROM_CATEGORY + INNER_CATEGORY_JOIN + " Inner join tbQuestions " +
                                                            " ON tbJoinCategory.ChildId = tbQuestions.CategoryId " +
                                            " Where (:ParentId is null or tbCategory.ParentId = :ParentId) and " +
                                            "(:CategoryId is null or tbCategory.CategoryId = :CategoryId) " +
                                            " Order by tbCategory.CategoryOrder ";


    /**
     * Works like the question variant, except that it requires a child with golden points instead
     * of questions.
     */
    static final String GET_SUB_CATEGORY_QUESTION_FALSE =  SELECT_FROM_CATEGORY + INNER_CATEGORY_JOIN + INNER_GOLDEN_JOIN +
                                                            " Where (:ParentId is null or tbCategory.ParentId = :ParentId) and " +
                                                            "(:CategoryId is null or tbCategory.CategoryId = :CategoryId) " +
                                                            " Order by tbCategory.CategoryOrder ";

    /**
     * Has no joins and no CategoryId filter: it returns every category under ParentId, or every
     * category at all when ParentId is null.
     */
    static final String GET_SUB_CATEGORY_QUESTION_NULL =  SELECT_FROM_CATEGORY + " Where (:ParentId is null or tbCategory.ParentId = :ParentId) " +
            " Order by tbCategory.CategoryOrder ";


    /**
     * MainCategoryId and SubCategoryId filter the tbJoinMain_Category link, while user links only
     * affect ordering, as in GET_CATEGORY_QUERY_All.
     */
    static final String GET_CATEGORY_BY_MAIN_CATEGORY = SELECT_FROM_CATEGORY + LEFT_OUTER_CATEGORY_JOIN_USER +
            " Inner Join tbJoinMain_Category " +
            "ON tbJoinMain_Category.CategoryId = tbCategory.CategoryId " +
            " Where (:MainCategoryId is null or tbJoinMain_Category.MainCategoryId = :MainCategoryId) " +
            "and " +
            " (:SubCategoryId is null or tbJoinMain_Category.SubCategoryId = :SubCategoryId) "
            + " ORDER By tbJoinUserCategory.ClusterId desc ";


    /**
     * There is no ORDER BY, so the row order is whatever SQLite yields.
     */
    static final String GET_CATEGORY_BY_CLUSTER = SELECT_FROM_CATEGORY + INNER_CATEGORY_JOIN + " Inner join tbQuestions " +
            "ON tbJoinCategory.ChildId = tbQuestions.CategoryId " +
            " Where (:ClusterId is null or tbCategory.ClusterId = :ClusterId) ";


    /**
     * The main-category link is matched on the parent category, so a null MainCategoryId returns
     * every parent that has a child with golden points.
     */
    static final String GET_SUB_FOR_GOLDEN_BY_MAIN =  SELECT_FROM_CATEGORY + INNER_CATEGORY_JOIN + INNER_GOLDEN_JOIN
                                                            + " INNER JOIN tbJoinMain_Category " +
                                        " ON tbJoinMain_Category.CategoryId = tbJoinCategory.ParentId " +
            " Where (:MainCategoryId is null or " +
            "tbJoinMain_Category.MainCategoryId = :MainCategoryId) ";


    /**
     * REPLACE overwrites an existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<CategoryRow> lst);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(CategoryRow c);

    @Delete
    public void delete(CategoryRow c);

    @Update
    public void update(CategoryRow r);

    @Query("SELECT * FROM tbCategory")
    public List<CategoryRow> getAll();


    /**
     * Room binds parameters by name, so CategoryId and ParentId map to :CategoryId and :ParentId
     * whatever their order in the signature.
     */
    @Query(GET_CATEGORY_QUERY_All)
    public LiveData<List<CategoryRow>> getCategoryAll(String CategoryId,
                                  String ParentId);

    @Query(GET_CATEGORY_QUERY_All)
    public List<CategoryRow> getCategoryAll_(String CategoryId,
                                  String ParentId);



    @Query(GET_CATEGORY_QUERY_NOT_All)
    public List<CategoryRow> getCategoryNotAll(String CategoryId,
                                               String ParentId);



    /**
     * The parameter order here is ParentId then CategoryId, the reverse of getCategoryAll, and
     * callers must pass the arguments in that order.
     */
    @Query(GET_SUB_CATEGORY_QUESTION_TRUE)
    public LiveData<List<CategoryRow>> getSubCategoryQuestionTrue(String ParentId,
                                                              String CategoryId);


    @Query(GET_SUB_CATEGORY_QUESTION_FALSE)
    public LiveData<List<CategoryRow>> getSubCategoryQuestionFalse(String ParentId,
                                                              String CategoryId);

    @Query(GET_SUB_CATEGORY_QUESTION_NULL)
    public LiveData<List<CategoryRow>> getSubCategoryQuestionNull(String ParentId);

    @Query(GET_CATEGORY_BY_MAIN_CATEGORY)
    public LiveData<List<CategoryRow>> getCategoryByMainCategory(
                                                    String MainCategoryId,
                                                    String SubCategoryId
    );

    @Query(GET_CATEGORY_BY_MAIN_CATEGORY)
    public List<CategoryRow> getCategoryByMainCategory_(
            String MainCategoryId,
            String SubCategoryId
    );

    @Query(GET_SUB_FOR_GOLDEN_BY_MAIN)
    public LiveData<List<CategoryRow>> getSubCategoryForGoldenPointByMainCategory
            (String MainCategoryId);


    /**
     * Room expands :myIds into one placeholder per list element at call time.
     */
    @Query("DELETE FROM tbCategory Where tbCategory.CategoryId in (:myIds)")
    public void deleteMultiple(List<String> myIds);


    /**
     * ClusterId is a primitive long and can never be null, so the (:ClusterId is null ...) branch
     * never switches the filter off.
     */
    @Query(GET_CATEGORY_BY_CLUSTER)
    public LiveData<List<CategoryRow>> getCategoryByClusterId(
            long ClusterId

    );


    /**
     * Removes every row of tbCategory in one statement.
     */
    @Query("DELETE FROM tbCategory")
    public void DeleteAllDataTable();

}
