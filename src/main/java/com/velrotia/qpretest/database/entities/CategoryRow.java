/*
 * Defines the tbCategory row keyed by ClusterId. It holds counts (CategoryOrder, TotalSub,
 * GoldenPointNumber, QuestionNumber), the CategoryId string, names in two languages, a ParentId,
 * three picture file names and three flags. Room builds rows through the no-argument constructor
 * and the setters. The other two constructors are for callers: one takes the flags and one leaves
 * them false. The class implements Serializable.
 */
package com.velrotia.qpretest.database.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "tbCategory")
public class CategoryRow implements Serializable {

    /**
     * The key is supplied by the caller, not generated.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "ClusterId")
    private int ClusterId;

    /**
     * The boxed Integer columns may hold NULL, unlike the primitive boolean flags further down.
     */
    @Nullable
    @ColumnInfo(name = "CategoryOrder")
    private Integer CategoryOrder;

    @Nullable
    @ColumnInfo(name = "TotalSub")
    private Integer TotalSub;

    @Nullable
    @ColumnInfo(name = "GoldenPointNumber")
    private Integer GoldenPointNumber;

    @Nullable
    @ColumnInfo(name = "QuestionNumber")
    private Integer QuestionNumber;

    @NonNull
    @ColumnInfo(name = "CategoryId")
    private String CategoryId;

    @Nullable
    @ColumnInfo(name = "CategoryNameAr")
    private String CategoryNameAr;

    /**
     * ParentId is nullable and has no foreign key, so the database accepts any value, including
     * null.
     */
    @Nullable
    @ColumnInfo(name = "ParentId")
    private String ParentId;

    @Nullable
    @ColumnInfo(name = "CategoryNameEn")
    private String CategoryNameEn;

    @Nullable
    @ColumnInfo(name = "PicFile")
    private String PicFile;

    @Nullable
    @ColumnInfo(name = "PicFile2")
    private String PicFile2;

    @Nullable
    @ColumnInfo(name = "PicFile3")
    private String PicFile3;

    /**
     * The three flags are primitive, so their columns are never NULL and they read false when
     * never set.
     */
    @ColumnInfo(name = "IsMine")
    private boolean IsMine;

    @ColumnInfo(name = "IsDone")
    private boolean IsDone;

    @ColumnInfo(name = "IsFree")
    private boolean IsFree;

    public CategoryRow(){};

    /**
     * ClusterId arrives as a boxed Integer and is unboxed at the assignment, so passing null
     * throws NullPointerException.
     */
    @Ignore
    public CategoryRow(Integer ClusterId, Integer CategoryOrder, Integer TotalSub, Integer GoldenPointNumber, Integer QuestionNumber, String CategoryId,
                       String CategoryNameAr, String ParentId, String CategoryNameEn, String PicFile,
                       String PicFile2, String PicFile3, boolean IsMine, boolean IsDone, boolean IsFree) {
        this.ClusterId = ClusterId;
        this.CategoryOrder = CategoryOrder;
        this.TotalSub = TotalSub;
        this.GoldenPointNumber = GoldenPointNumber;
        this.QuestionNumber = QuestionNumber;
        this.CategoryId = CategoryId;
        this.CategoryNameAr = CategoryNameAr;
        this.ParentId = ParentId;
        this.CategoryNameEn = CategoryNameEn;
        this.PicFile = PicFile;
        this.PicFile2 = PicFile2;
        this.PicFile3 = PicFile3;
        this.IsMine = IsMine;
        this.IsDone = IsDone;
        this.IsFree = IsFree;
    }

    /**
     * Leaves IsMine, IsDone and IsFree at false; use the constructor above or the setters to set
     * them.
     */
    @Ignore
    public CategoryRow(int ClusterId, Integer CategoryOrder, Integer TotalSub, Integer GoldenPointNumber, Integer QuestionNumber, String CategoryId,
                       String CategoryNameAr, String ParentId, String CategoryNameEn, String PicFile,
                       String PicFile2, String PicFile3) {
        this.ClusterId = ClusterId;
        this.CategoryOrder = CategoryOrder;
        this.TotalSub = TotalSub;
        this.GoldenPointNumber = GoldenPointNumber;
        this.QuestionNumber = QuestionNumber;
        this.CategoryId = CategoryId;
        this.CategoryNameAr = CategoryNameAr;
        this.ParentId = ParentId;
        this.CategoryNameEn = CategoryNameEn;
        this.PicFile = PicFile;
        this.PicFile2 = PicFile2;
        this.PicFile3 = PicFile3;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public Integer getCategoryOrder() {
        return CategoryOrder;
    }

    public void setCategoryOrder(Integer categoryOrder) {
        CategoryOrder = categoryOrder;
    }

    public Integer getTotalSub() {
        return TotalSub;
    }

    public void setTotalSub(Integer totalSub) {
        TotalSub = totalSub;
    }

    public Integer getGoldenPointNumber() {
        return GoldenPointNumber;
    }

    public void setGoldenPointNumber(Integer goldenPointNumber) {
        GoldenPointNumber = goldenPointNumber;
    }

    public Integer getQuestionNumber() {
        return QuestionNumber;
    }

    public void setQuestionNumber(Integer questionNumber) {
        QuestionNumber = questionNumber;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryNameAr() {
        return CategoryNameAr;
    }

    public void setCategoryNameAr(String categoryNameAr) {
        CategoryNameAr = categoryNameAr;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getCategoryNameEn() {
        return CategoryNameEn;
    }

    public void setCategoryNameEn(String categoryNameEn) {
        CategoryNameEn = categoryNameEn;
    }

    public String getPicFile() {
        return PicFile;
    }

    public void setPicFile(String picFile) {
        PicFile = picFile;
    }

    public String getPicFile2() {
        return PicFile2;
    }

    public void setPicFile2(String picFile2) {
        PicFile2 = picFile2;
    }

    public String getPicFile3() {
        return PicFile3;
    }

    public void setPicFile3(String picFile3) {
        PicFile3 = picFile3;
    }

    /**
     * The flag accessors drop the Is prefix from the field name, so isMine and setMine read and
     * write IsMine.
     */
    public boolean isMine() {
        return IsMine;
    }

    public void setMine(boolean mine) {
        IsMine = mine;
    }

    public boolean isDone() {
        return IsDone;
    }

    public void setDone(boolean done) {
        IsDone = done;
    }

    public boolean isFree() {
        return IsFree;
    }

    public void setFree(boolean free) {
        IsFree = free;
    }
}
