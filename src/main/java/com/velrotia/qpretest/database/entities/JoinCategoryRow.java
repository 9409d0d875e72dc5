/*
 * Defines the tbJoinCategory row keyed by ClusterId, pairing a ParentId with a ChildId along with
 * an integer Distance.
 */
package com.velrotia.qpretest.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbJoinCategory")
public class JoinCategoryRow {

    /**
     * The key is supplied by the caller, not generated.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "ClusterId")
    private int ClusterId;

    /**
     * A primitive int, so Distance reads 0 when never set and is never NULL.
     */
    @ColumnInfo(name = "Distance")
    private int Distance;

    @ColumnInfo(name = "ParentId")
    private String ParentId;

    @ColumnInfo(name = "ChildId")
    private String ChildId;

    public JoinCategoryRow() {
    }

    public JoinCategoryRow(int ClusterId, int Distance, String ParentId, String ChildId) {
        this.ClusterId = ClusterId;
        this.Distance = Distance;
        this.ParentId = ParentId;
        this.ChildId = ChildId;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getChildId() {
        return ChildId;
    }

    public void setChildId(String childId) {
        ChildId = childId;
    }
}
