/*
 * Defines the tbJoinMainCategory row keyed by ClusterId, linking a MainCategoryId, a SubCategoryId
 * and a CategoryId, all held as plain strings.
 */
package com.velrotia.qpretest.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbJoinMainCategory")
public class JoinMainCategoryRow {

    /**
     * The key is supplied by the caller, not generated.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "ClusterId")
    private int ClusterId;

    /**
     * None of the three ids is marked non-null or has a foreign key, so each column accepts any
     * value, including NULL.
     */
    @ColumnInfo(name = "MainCategoryId")
    private String MainCategoryId;

    @ColumnInfo(name = "SubCategoryId")
    private String SubCategoryId;

    @ColumnInfo(name = "CategoryId")
    private String CategoryId;

    public JoinMainCategoryRow() {
    }

    /**
     * Arguments are assigned by position, so swapping MainCategoryId and SubCategoryId at the call
     * site stores them the wrong way round without any error.
     */
    public JoinMainCategoryRow(int ClusterId, String MainCategoryId, String SubCategoryId, String CategoryId) {
        this.ClusterId = ClusterId;
        this.MainCategoryId = MainCategoryId;
        this.SubCategoryId = SubCategoryId;
        this.CategoryId = CategoryId;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public String getMainCategoryId() {
        return MainCategoryId;
    }

    public void setMainCategoryId(String mainCategoryId) {
        MainCategoryId = mainCategoryId;
    }

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

}
