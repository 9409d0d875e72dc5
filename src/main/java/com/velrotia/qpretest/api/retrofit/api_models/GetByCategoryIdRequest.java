/*
 * Request body made of S1, S2, S3 and a CategoryId. Through Gson's @SerializedName, each field is
 * bound to a JSON key with the same spelling.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import com.google.gson.annotations.SerializedName;

public class GetByCategoryIdRequest {
    /**
     * The annotation fixes the JSON key, so renaming the Java field leaves the wire format
     * unchanged.
     */
    @SerializedName("S1")
    private String S1;
    @SerializedName("S2")
    private String S2;
    @SerializedName("S3")
    private String S3;
    @SerializedName("CategoryId")
    private String CategoryId;

    /**
     * All four values are given at construction, and there is no no-argument constructor.
     */
    public GetByCategoryIdRequest(String s1, String s2, String s3, String categoryId) {
        S1 = s1;
        S2 = s2;
        S3 = s3;
        CategoryId = categoryId;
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

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }
}
