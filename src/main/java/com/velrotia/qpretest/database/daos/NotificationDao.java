/*
 * Declares the Room operations on tbNotification. They cover replacing inserts, delete, an update
 * that aborts on conflict, clearing the table, deleting by NotificationId list, and marking every
 * notification seen. The reads include a LiveData list that adds picture ids from the related
 * category and main category. A LiveData count of unseen rows is also provided. Once updateSeen
 * sets every Seen to 1, an observed checkNotification count drops to 0.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.NotificationRow;

import java.util.List;

@Dao
public interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<NotificationRow> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotificationRow NotificationRow);

    @Delete
    void delete(NotificationRow NotificationRow);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(NotificationRow NotificationRow);

    @Query("DELETE FROM tbNotification")
    void DeleteAllDataTable();

    /**
     * There is no WHERE clause, so every notification row is marked seen, not just one.
     */
    @Query("UPDATE tbNotification SET Seen = 1 ")
    void updateSeen();

    @Query("SELECT * FROM tbNotification")
    List<NotificationRow> getAll();

    /**
     * The two left outer joins keep notifications that have no matching category or main category;
     * MainPicId or CategoryPicId is then null. A null NotificationId returns all rows, with the
     * highest ClusterId first.
     */
    String GET_NOTIFICATION_QUERY = "SELECT tbNotification.ClusterId , tbNotification.NotificationId , tbNotification.NotificationTitleAr ,  tbNotification.CategoryId , tbNotification.MainCategoryId , tbNotification.UserId , tbNotification.InsertDate , " +
            " tbNotification.Link , tbNotification.Seen , tbMainCategory.PicFileId  as MainPicId , tbCategory.PicFile2 as CategoryPicId " +
            " FROM  tbNotification " +
            " left outer join tbCategory " +
            " on tbNotification.CategoryId = tbCategory.CategoryId " +
            " left outer join tbMainCategory " +
            " on tbNotification.MainCategoryId = tbMainCategory.MainCategoryId " +
            " WHERE (:NotificationId is null or tbNotification.NotificationId = :NotificationId) " +
            " ORDER BY tbNotification.ClusterId DESC";
    @Query(GET_NOTIFICATION_QUERY)
    LiveData<List<NotificationRow>> getNotification(String NotificationId);

    /**
     * Each id gets its own placeholder in the IN list, so the list size sets how many are bound.
     */
    @Query("DELETE FROM tbNotification WHERE tbNotification.NotificationId in (:ids)")
    void deleteMultiple(List<String> ids);

    /**
     * Counts only rows whose Seen is 0, so a row whose Seen is NULL is not counted.
     */
    String GET_NOTIFICATION_NUM = " SELECT COUNT(*) FROM tbNotification WHERE tbNotification.Seen = 0 ";
    @Query(GET_NOTIFICATION_NUM)
    LiveData<Integer> checkNotification();
}
