/*
 * Carries three strings S1, S2 and S3 plus optional lastUpdate, CategoryId, Code, AndroidAPI and
 * IsFirst values as one serializable request object. Each constructor fills S1 to S3 and a
 * different subset of the rest, and whatever it does not take stays null. Setters let a caller
 * fill further fields after construction, and the no-argument constructor leaves all eight null.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import java.io.Serializable;

public class AuthRequest implements Serializable {
    /**
     * Every field is a reference type (String, Boolean, Integer), so an unset value is null rather
     * than false or 0.
     */
    private String S1, S2, S3, lastUpdate;
    private Boolean IsFirst;
    private String CategoryId, Code;
    private Integer AndroidAPI;

    /**
     * The full constructor takes androidAPI before IsFirst, which is the reverse of their
     * declaration order.
     */
    public AuthRequest(String s1, String s2, String s3, String lastUpdate, String categoryId, String code, Integer androidAPI, Boolean IsFirst) {
        S1 = s1;
        S2 = s2;
        S3 = s3;
        this.lastUpdate = lastUpdate;
        CategoryId = categoryId;
        Code = code;
        AndroidAPI=androidAPI;
        this.IsFirst = IsFirst;
    }
    /**
     * CategoryId, Code, AndroidAPI and IsFirst stay null here.
     */
    public AuthRequest(String s1, String s2, String s3, String lastUpdate) {
        S1 = s1;
        S2 = s2;
        S3 = s3;
        this.lastUpdate = lastUpdate;
    }

    /**
     * The parameters share the field names, so this. is needed to reach the fields; lastUpdate,
     * AndroidAPI and IsFirst stay null.
     */
    public AuthRequest(String s1, String s2, String s3, String CategoryId, String Code) {
        S1 = s1;
        S2 = s2;
        S3 = s3;
        this.CategoryId = CategoryId;
        this.Code=Code;
    }

    public AuthRequest(String s1, String s2, String s3, String lastUpdate, Integer androidAPI) {
        S1 = s1;
        S2 = s2;
        S3 = s3;
        this.lastUpdate = lastUpdate;
        AndroidAPI = androidAPI;
    }

    public AuthRequest(String s1, String s2, String s3, String lastUpdate, Boolean isFirst) {
        S1 = s1;
        S2 = s2;
        S3 = s3;
        this.lastUpdate = lastUpdate;
        IsFirst = isFirst;
    }

    public AuthRequest(){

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
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public Integer getAndroidAPI() {
        return AndroidAPI;
    }

    public void setAndroidAPI(Integer androidAPI) {
        AndroidAPI = androidAPI;
    }

    /**
     * The getter and setter drop the Is prefix but read and write IsFirst.
     */
    public Boolean getFirst() {
        return IsFirst;
    }

    public void setFirst(Boolean first) {
        IsFirst = first;
    }
}
