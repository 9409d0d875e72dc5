/*
 * Defines the tbBook row keyed by ClusterId: a book identifier, text fields, a CategoryId and a
 * Free flag, held in a bean with one getter and setter per column.
 */
package com.velrotia.qpretest.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbBook")
public class BookRow {

    /**
     * autoGenerate is false, so callers must supply ClusterId; two rows with the same ClusterId
     * collide on the key.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "ClusterId")
    private int ClusterId;

    @ColumnInfo(name = "BookId")
    private String BookId;

    @ColumnInfo(name = "About")
    private String About;

    @ColumnInfo(name = "Authors")
    private String Authors;

    @ColumnInfo(name = "Publisher")
    private String Publisher;

    /**
     * CategoryId is a plain string with no foreign key, so the database accepts any value here.
     */
    @ColumnInfo(name = "CategoryId")
    private String CategoryId;

    /**
     * The field is a primitive boolean, so the column is never NULL and reads false when unset.
     */
    @ColumnInfo(name = "Free")
    private boolean Free;

    @Ignore
    public BookRow(int ClusterId, String BookId, String About, String Authors, String Publisher, String CategoryId, boolean Free) {
        this.ClusterId = ClusterId;
        this.BookId = BookId;
        this.About = About;
        this.Authors = Authors;
        this.Publisher = Publisher;
        this.CategoryId = CategoryId;
        this.Free = Free;
    }

    public BookRow() {
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public String getBookId() {
        return BookId;
    }

    public void setBookId(String bookId) {
        BookId = bookId;
    }

    public String getAbout() {
        return About;
    }

    public void setAbout(String about) {
        About = about;
    }

    public String getAuthors() {
        return Authors;
    }

    public void setAuthors(String authors) {
        Authors = authors;
    }

    public String getPublisher() {
        return Publisher;
    }

    public void setPublisher(String publisher) {
        Publisher = publisher;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public boolean getFree() {
        return Free;
    }

    public void setFree(boolean free) {
        Free = free;
    }
}
