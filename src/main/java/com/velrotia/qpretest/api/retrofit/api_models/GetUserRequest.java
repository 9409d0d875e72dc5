/*
 * Has the same four JSON keys, S1, S2, S3 and LastUpdate, as GetJoinCategoryRequest, but as a
 * separate type. Each key is bound through @SerializedName.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import com.google.gson.annotations.SerializedName;

public class GetUserRequest {
    @SerializedName("S1")
    private String S1;
    @SerializedName("S2")
    private String S2;
    @SerializedName("S3")
    private String S3;
    @SerializedName("LastUpdate")
    private String LastUpdate;

    /**
     * The constructor sets every field, and the setters can change them afterwards.
     */
    public GetUserRequest(String s1, String s2, String s3, String lastUpdate) {
        S1 = s1;
        S2 = s2;
        S3 = s3;
        LastUpdate = lastUpdate;
    }

    public String getS1() {
        return S1;
    }

    public void setS1(String s1) {
        S1 = s1;
    }

    public String getS2() {
        return S2;
    }

    public void setS2(String s2) {
        S2 = s2;
    }

    public String getS3() {
        return S3;
    }

    public void setS3(String s3) {
        S3 = s3;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        LastUpdate = lastUpdate;
    }
}
