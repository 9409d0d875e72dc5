/*
 * Defines the tbGoldenPoint row keyed by ClusterId. It holds an order, a PointId, a CategoryId,
 * text in two languages, a picture file name and a Tooltip flag, in a bean that Room fills through
 * the no-argument constructor and the setters.
 */
package com.velrotia.qpretest.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbGoldenPoint")
public class GoldenPointsRow {

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "ClusterId")
    private int ClusterId;

    /**
     * A boxed Integer, so the order can be NULL; code that sorts by it must handle that.
     */
    @ColumnInfo(name = "PointOrder")
    private Integer PointOrder;

    @ColumnInfo(name = "PointId")
    private String PointId;

    /**
     * No foreign key is declared on CategoryId, so the database accepts any value here.
     */
    @ColumnInfo(name = "CategoryId")
    private String CategoryId;

    @ColumnInfo(name = "PointInfoAr")
    private String PointInfoAr;

    @ColumnInfo(name = "PointInfoEn")
    private String PointInfoEn;

    @ColumnInfo(name = "PicFile")
    private String PicFile;

    /**
     * Boxed Boolean, so unlike a primitive flag it has three states: true, false, or null when
     * unset.
     */
    @ColumnInfo(name = "Tooltip")
    private Boolean Tooltip;

    public GoldenPointsRow() {
    }

    @Ignore
    public GoldenPointsRow(int ClusterId, Integer PointOrder, String PointId, String CategoryId, String PointInfoAr,
                           String PointInfoEn, String PicFile, Boolean Tooltip) {
        this.ClusterId = ClusterId;
        this.PointOrder = PointOrder;
        this.PointId = PointId;
        this.CategoryId = CategoryId;
        this.PointInfoAr = PointInfoAr;
        this.PointInfoEn = PointInfoEn;
        this.PicFile = PicFile;
        this.Tooltip = Tooltip;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public Integer getPointOrder() {
        return PointOrder;
    }

    public void setPointOrder(Integer pointOrder) {
        PointOrder = pointOrder;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getPointInfoAr() {
        return PointInfoAr;
    }

    public void setPointInfoAr(String pointInfoAr) {
        PointInfoAr = pointInfoAr;
    }

    public String getPointInfoEn() {
        return PointInfoEn;
    }

    public void setPointInfoEn(String pointInfoEn) {
        PointInfoEn = pointInfoEn;
    }

    public String getPicFile() {
        return PicFile;
    }

    public void setPicFile(String picFile) {
        PicFile = picFile;
    }

    public Boolean getTooltip() {
        return Tooltip;
    }

    public void setTooltip(Boolean tooltip) {
        Tooltip = tooltip;
    }
}
