/*
 * Declares the Room data access interface for tbJoinUserCategory, from which Room builds the
 * implementation. Writes cover insert, update and delete of single rows, bulk deletes by
 * CategoryId and flag updates on Done and CodeId. Reads return either plain lists or, for
 * getJoinUserCategory, a LiveData that re-emits when the table changes. In the filtered reads, a
 * null argument drops that condition.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.JoinUserCategory;

import java.util.List;

@Dao
public interface JoinUserCategoryDao {

    /**
     * This has no conflict strategy, so Room's default abort applies and one clashing row fails
     * the whole list, unlike insert below.
     */
    @Insert
    void insertAll(List<JoinUserCategory> joinUCategories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JoinUserCategory joinUCategory);

    @Delete
    void delete(JoinUserCategory joinUCategory);

    @Update
    void update(JoinUserCategory joinUCategory);

    @Query("DELETE FROM tbJoinUserCategory WHERE CategoryId = :CatId")
    void deleteJoinUserByCategory(String CatId);

    @Query("DELETE FROM  tbJoinUserCategory")
    void DeleteAllDataTable();

    @Query("SELECT * FROM tbJoinUserCategory")
    List<JoinUserCategory> getAll();


    /**
     * Null UserId or CategoryId removes that condition, so two nulls return all rows.
     */
    @Query("SELECT * FROM tbJoinUserCategory Where  (:UserId is null or tbJoinUserCategory.UserId = :UserId) and " +
            "  (:CategoryId is null or tbJoinUserCategory.CategoryId = :CategoryId) ")
    List<JoinUserCategory> getJoinUserCategoryL(String UserId, String CategoryId);

    /**
     * The LiveData form re-runs the query when tbJoinUserCategory changes. The underscore variant
     * below runs once on the calling thread.
     */
    @Query(GET_FILE_QUERY + " order by tbJoinUserCategory.CodeId Desc ")
    LiveData<List<JoinUserCategory>> getJoinUserCategory(String UserId, String CategoryId);


    @Query(GET_FILE_QUERY + " order by tbJoinUserCategory.CodeId Desc ")
    List<JoinUserCategory> getJoinUserCategory_(String UserId, String CategoryId);

    /**
     * The shared filter text for the two ordered queries above. Each of them appends descending
     * CodeId order.
     */
    String GET_FILE_QUERY =
            "SELECT * FROM tbJoinUserCategory Where  (:UserId is null or tbJoinUserCategory.UserId = :UserId) and " +
                    " (:CategoryId is null or tbJoinUserCategory.CategoryId = :CategoryId) ";


    /**
     * Returns one row: the first match if several rows match, or null if none do.
     */
    @Query("SELECT * FROM tbJoinUserCategory Where tbJoinUserCategory.CategoryId  = :Cat")
    JoinUserCategory getJoin(String Cat);

    @Query(GET_CATEGORY_FREE_DOWNLOADED)
    List<String> getFreeAndDownloadedCategory();

    /**
     * Selects the categories that have no CodeId and whose Done is 1.
     */
    String GET_CATEGORY_FREE_DOWNLOADED =
            " SELECT tbJoinUserCategory.CategoryId FROM tbJoinUserCategory Where tbJoinUserCategory.CodeId IS NULL AND tbJoinUserCategory.Done = 1 ";

    @Query("DELETE FROM  tbJoinUserCategory WHERE tbJoinUserCategory.CategoryId in  (:cat)")
    void deleteMultiple(List<String> cat);

    /**
     * Only rows whose Done is null or 0 are touched, so rows already set to 1 keep that value.
     */
    @Query("UPDATE tbJoinUserCategory SET Done = :done WHERE tbJoinUserCategory.Done is null OR tbJoinUserCategory.Done = 0 ")
    void Update_JoinUserCategoryDone(Boolean done);

    /**
     * Sets both fields on every row that has the given CategoryId; no match changes nothing.
     */
    @Query("UPDATE tbJoinUserCategory SET Done = :done , CodeId = :codeId WHERE tbJoinUserCategory.CategoryId = :catId ")
    void Update_JoinUserCategory(String catId, Boolean done , int codeId);




}
