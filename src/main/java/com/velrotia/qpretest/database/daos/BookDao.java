/*
 * Declares the Room access contract for the tbBook table: replace-on-conflict inserts, delete and
 * update by entity, clearing the table, and reads. GET_BOOK_QUERY is shared by a LiveData read and
 * a blocking one, and a null BookId or CategoryId turns that filter off, so getBooks(null, null)
 * returns every book.
 */
package com.velrotia.qpretest.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velrotia.qpretest.database.entities.BookRow;

import java.util.List;

@Dao
public interface BookDao {


    String GET_BOOK_QUERY = "SELECT * FROM tbBook Where (:BookId is null or tbBook.BookId = :BookId) and  (:CategoryId is null or tbBook.CategoryId = :CategoryId)";
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BookRow> bookRows);
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insert(BookRow bookRow);

    @Delete
    void delete(BookRow bookRow);

    @Update
    void update(BookRow bookRow);

    @Query("DELETE FROM tbBook")
    void DeleteAllDataTable();

    @Query("SELECT * FROM tbBook")
    List<BookRow> getAll();
    @Query(GET_BOOK_QUERY)
    LiveData<List<BookRow>> getBooks(String BookId,  String CategoryId);
    @Query(GET_BOOK_QUERY)
    List<BookRow> getBooks_(String BookId,  String CategoryId);

    /**
     * Removes every book whose BookId is in the list; ids with no matching row are skipped.
     */
    @Query("DELETE FROM tbBook WHERE tbBook.BookId in (:bookIds)")
    void deleteMultiple(List<String> bookIds);

}
