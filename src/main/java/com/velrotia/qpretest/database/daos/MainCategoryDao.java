/*
 * Declares the Room operations on the tbMainCategory table: bulk and single insert that replace
 * rows with the same key, delete, update that aborts on conflict, clearing the table, deleting by
 * a list of MainCategoryId values, and two reads. MainCategoryDao_Impl below carries out each
 * declared operation. getMainCategory joins tbFile to fill Extension and returns LiveData, so
 * observers get fresh results whenever either table changes.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.MainCategoryRow;

import java.util.List;

@Dao
public interface MainCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MainCategoryRow> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MainCategoryRow MainCategoryRow);

    @Delete
    void delete(MainCategoryRow MainCategoryRow);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(MainCategoryRow MainCategoryRow);

    @Query("DELETE FROM tbMainCategory")
    void DeleteAllDataTable();

    @Query("SELECT * FROM tbMainCategory")
    List<MainCategoryRow> getAll();

    /**
     * Each named parameter that is null makes its "is null" test true and turns that filter off.
     * With both null, every category row is returned. The left outer join keeps categories that
     * have no matching file, with Extension left null.
     */
    String GET_FILE_QUERY = " SELECT DISTINCT tbMainCategory.ClusterId , tbMainCategory.MainCategoryId , tbMainCategory.MainCategoryNameAr ," +
            "  tbMainCategory.MainCategoryNameEn , tbMainCategory.QuestionNumber , tbMainCategory.GoldenPointNumber , tbMainCategory.PicFileId , " +
            " tbFile.Extension " +
            " FROM tbMainCategory " +
            " left outer join tbFile " +
            " ON tbMainCategory.PicFileId = tbFile.FileId " +
            " WHERE (:ClusterId is null or tbMainCategory.ClusterId = :ClusterId) and " +
            " (:MainCategoryId is null or tbMainCategory.MainCategoryId = :MainCategoryId) ";
    @Query(GET_FILE_QUERY)
    LiveData<List<MainCategoryRow>> getMainCategory(String MainCategoryId, Long ClusterId);

    @Query("DELETE FROM tbMainCategory WHERE tbMainCategory.MainCategoryId in (:ids)")
    void deleteMultiple(List<String> ids);
}
