/*
 * Maps one question record from JSON onto fields, using @SerializedName for each key. The record
 * holds a cluster id, an ordering number, category and question ids, titles and comments in both
 * an Ar and an En variant, a picture file string, and visibility and approval flags. The
 * constructor sets all eleven fields at once. Getters and setters expose each field, and the two
 * booleans are read through isVisible and isApproved.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import com.google.gson.annotations.SerializedName;

public class QuestionResponse {
    @SerializedName("ClusterId")
    private int ClusterId;
    /**
     * QuestionOrder is only stored here; this class does no sorting by it.
     */
    @SerializedName("QuestionOrder")
    private int QuestionOrder;
    @SerializedName("CategoryId")
    private String CategoryId;
    @SerializedName("QuestionId")
    private String QuestionId;
    /**
     * Each text comes as a pair of fields with Ar and En suffixes. A caller picks one by suffix,
     * and either may be null if its key is absent from the JSON.
     */
    @SerializedName("QuestionTitleAr")
    private String QuestionTitleAr;
    @SerializedName("QuestionTitleEn")
    private String QuestionTitleEn;
    @SerializedName("QuestionCommentAr")
    private String QuestionCommentAr;
    @SerializedName("QuestionCommentEn")
    private String QuestionCommentEn;
    /**
     * PicFile keeps the raw string from the JSON, and this class neither resolves nor loads it.
     */
    @SerializedName("PicFile")
    private String PicFile;
    /**
     * The flags are primitive booleans, so a missing key reads as false.
     */
    @SerializedName("IsVisible")
    private boolean IsVisible;
    @SerializedName("IsApproved")
    private boolean IsApproved;


    /**
     * The parameters follow the field order from ClusterId to IsApproved. With two int parameters
     * side by side and six adjacent Strings, swapped arguments compile without error.
     */
    public QuestionResponse(int clusterId, int questionOrder, String categoryId, String questionId, String questionTitleAr, String questionTitleEn, String questionCommentAr, String questionCommentEn, String picFile, boolean isVisible, boolean isApproved) {
        ClusterId = clusterId;
        QuestionOrder = questionOrder;
        CategoryId = categoryId;
        QuestionId = questionId;
        QuestionTitleAr = questionTitleAr;
        QuestionTitleEn = questionTitleEn;
        QuestionCommentAr = questionCommentAr;
        QuestionCommentEn = questionCommentEn;
        PicFile = picFile;
        IsVisible = isVisible;
        IsApproved = isApproved;
    }

    /**
     * In bean style, isVisible and setVisible map to IsVisible, and isApproved and setApproved map
     * to IsApproved.
     */
    public boolean isVisible() {
        return IsVisible;
    }

    public void setVisible(boolean visible) {
        IsVisible = visible;
    }

    public boolean isApproved() {
        return IsApproved;
    }

    public void setApproved(boolean approved) {
        IsApproved = approved;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public int getQuestionOrder() {
        return QuestionOrder;
    }

    public void setQuestionOrder(int questionOrder) {
        QuestionOrder = questionOrder;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getQuestionTitleAr() {
        return QuestionTitleAr;
    }

    public void setQuestionTitleAr(String questionTitleAr) {
        QuestionTitleAr = questionTitleAr;
    }

    public String getQuestionTitleEn() {
        return QuestionTitleEn;
    }

    public void setQuestionTitleEn(String questionTitleEn) {
        QuestionTitleEn = questionTitleEn;
    }

    public String getQuestionCommentAr() {
        return QuestionCommentAr;
    }

    public void setQuestionCommentAr(String questionCommentAr) {
        QuestionCommentAr = questionCommentAr;
    }

    public String getQuestionCommentEn() {
        return QuestionCommentEn;
    }

    public void setQuestionCommentEn(String questionCommentEn) {
        QuestionCommentEn = questionCommentEn;
    }

    public String getPicFile() {
        return PicFile;
    }

    public void setPicFile(String picFile) {
        PicFile = picFile;
    }
}
