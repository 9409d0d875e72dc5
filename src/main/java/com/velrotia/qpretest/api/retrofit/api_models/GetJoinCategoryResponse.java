/*
 * Maps a JSON object holding ClusterId, ParentId, ChildId and Distance onto fields, using
 * @SerializedName for each key. Two string ids are paired with two int values.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import com.google.gson.annotations.SerializedName;

public class GetJoinCategoryResponse {
    @SerializedName("ClusterId")
    private int ClusterId;
    @SerializedName("ParentId")
    private String ParentId;
    @SerializedName("ChildId")
    private String ChildId;
    @SerializedName("Distance")
    private int Distance;


    /**
     * The two String arguments sit between the two ints, so swapping parentId and childId compiles
     * without error.
     */
    public GetJoinCategoryResponse(int clusterId, String parentId, String childId, int distance) {
        ClusterId = clusterId;
        ParentId = parentId;
        ChildId = childId;
        Distance = distance;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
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

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }
}
