/*
 * Declares the Room queries for tbFile: whole-row writes, a lookup by FileId where null means any
 * file, a join listing the files that categories reference, and an update that marks a file as
 * downloaded.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.FileRow;

import java.util.List;

@Dao
public interface FileDao {


    /**************************************************************************
     *  File TABLE
     * *************************************************************************
     */



    static final String GET_Category_FILE_QUERY = " SELECT * FROM tbFile " +
            "INNER JOIN tbCategory " +
            "ON tbFile.FileId = tbCategory.PicFile " +
            "OR tbFile.FileId = tbCategory.PicFile2 " +
            "OR tbFile.FileId = tbCategory.PicFile3";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<FileRow> lst);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(FileRow c);

    @Delete
    public void delete(FileRow c);

    @Update
    public void update(FileRow r);

    @Query("SELECT * FROM tbFile")
    public List<FileRow> getAll();


    static final String GET_FILE_QUERY = "SELECT * FROM tbFile " +
            "Where  (:FileId is null or tbFile.FileId = :FileId) ";
    @Query(GET_FILE_QUERY)
    public LiveData<List<FileRow>> getFile(String FileId);


    /**
     * Returns a single row: when several rows match, as with a null FileId, only the first is
     * returned, and no match returns null.
     */
    @Query(GET_FILE_QUERY)
    public FileRow getFile_(String FileId);




    /**
     * The OR join yields one row per category that references the file in any of its three picture
     * columns, so a file shared by several categories repeats.
     */
    @Query(GET_Category_FILE_QUERY)
    public List<FileRow> getFilesByCategory();


    /**
     * Sets only the Downloaded flag to 1; an unknown FileId changes no row.
     */
    @Query("UPDATE tbFile set Downloaded = 1 where " +
            " tbFile.FileId = :FileId ")
    public void Update_Set_Download(String FileId);



    @Query("DELETE FROM tbFile")
    public void DeleteAllDataTable();


}
