/*
 * Declares Room access to tbUser: one filtered, observable lookup, plus bulk insert, delete,
 * update and clear operations.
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

import com.velrotia.qpretest.database.entities.UserRow;

import java.util.List;

@Dao
public interface UserDao {
    /**
     * Three independent optional filters, each switched off by a null argument: a single UserId,
     * all users except ExceptID, and users whose IsAdmin equals AdminOnly. The AdminOnly filter
     * also leaves out the one UserId written as a literal. All three null returns every user.
     */
    String GET_USER_QUERY ="SELECT * FROM tbUser Where (:UserId is null or tbUser.UserId = :UserId) and  (:ExceptID is null or tbUser.UserId <> :ExceptID) and  (:AdminOnly is null or (tbUser.IsAdmin = :AdminOnly and tbUser.UserId <> '00000000-0000-0000-0000-000000000000'))";
    @Transaction
    @Query(GET_USER_QUERY)
    LiveData<List<UserRow>> getUser(String UserId,String ExceptID,String AdminOnly);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<UserRow> userRow);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserRow userRow);

    @Delete
    void delete(UserRow userRow);

    /**
     * FAIL stops at a constraint conflict and raises an error instead of overwriting.
     */
    @Update(onConflict=OnConflictStrategy.FAIL)
    void update(UserRow userRow);

    @Query("SELECT * FROM tbUser")
    List<UserRow> getAll();

    @Query("DELETE FROM tbUser")
    void DeleteAllDataTable();

}
