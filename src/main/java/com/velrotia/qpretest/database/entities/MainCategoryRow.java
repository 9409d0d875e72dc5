/*
 * Describes one main category: its id, its Arabic and English names, a picture file id with its
 * extension, two Integer counts for questions and golden points, and a cluster id. Three
 * constructors fill none, two or all of the fields, and every field is reached through its own
 * getter and setter.
 */
package com.velrotia.qpretest.database.entities;

public class MainCategoryRow {

    private int ClusterId;
    /**
     * The counts are boxed Integer, so a row built without them holds null rather than 0, and
     * unboxing them into an int then throws NullPointerException.
     */
    private Integer QuestionNumber;
    private Integer GoldenPointNumber;
    private String MainCategoryId;
    private String PicFileId;
    private String MainCategoryNameAr;
    private String MainCategoryNameEn;
    private String Extension;

    /**
     * Sets only the Arabic name and the cluster id, leaving everything else null. The Integer
     * argument is unboxed into the int field, so passing null throws NullPointerException here.
     */
    public MainCategoryRow(String mainCategoryNameAr, Integer clusterId) {
        MainCategoryNameAr = mainCategoryNameAr;
        ClusterId = clusterId;
    }

    /**
     * Every field stays at its default: ClusterId is 0 and all the others are null.
     */
    public MainCategoryRow() {

    }

    public MainCategoryRow(int clusterId, Integer questionNumber, Integer goldenPointNumber, String mainCategoryId, String picFileId, String mainCategoryNameAr, String mainCategoryNameEn, String extension) {
        ClusterId = clusterId;
        QuestionNumber = questionNumber;
        GoldenPointNumber = goldenPointNumber;
        MainCategoryId = mainCategoryId;
        PicFileId = picFileId;
        MainCategoryNameAr = mainCategoryNameAr;
        MainCategoryNameEn = mainCategoryNameEn;
        Extension = extension;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public Integer getQuestionNumber() {
        return QuestionNumber;
    }

    public void setQuestionNumber(Integer questionNumber) {
        QuestionNumber = questionNumber;
    }

    public Integer getGoldenPointNumber() {
        return GoldenPointNumber;
    }

    public void setGoldenPointNumber(Integer goldenPointNumber) {
        GoldenPointNumber = goldenPointNumber;
    }

    public String getMainCategoryId() {
        return MainCategoryId;
    }

    public void setMainCategoryId(String mainCategoryId) {
        MainCategoryId = mainCategoryId;
    }

    public String getPicFileId() {
        return PicFileId;
    }

    public void setPicFileId(String picFileId) {
        PicFileId = picFileId;
    }

    public String getMainCategoryNameAr() {
        return MainCategoryNameAr;
    }

    public void setMainCategoryNameAr(String mainCategoryNameAr) {
        MainCategoryNameAr = mainCategoryNameAr;
    }

    public String getMainCategoryNameEn() {
        return MainCategoryNameEn;
    }

    public void setMainCategoryNameEn(String mainCategoryNameEn) {
        MainCategoryNameEn = mainCategoryNameEn;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }
}
