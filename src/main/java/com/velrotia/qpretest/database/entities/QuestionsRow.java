/*
 * Holds one question of a category: its id, its order, Arabic and English titles and comments, a
 * picture file name, a favorite flag, visibility and approval flags, and a cluster id. Two
 * constructors take ten or twelve values, and only the longer one sets the visibility and approval
 * flags. Those two flags are stored as Boolean but exposed through primitive boolean accessors, so
 * whether their getters can be called depends on how the row was built or later set.
 */
package com.velrotia.qpretest.database.entities;

public class QuestionsRow {

    private int ClusterId;
    private Integer QuestionOrder;
    private String CategoryId;
    private String QuestionId;
    private String QuestionTitleAr;
    private String QuestionTitleEn;
    private String QuestionCommentAr;
    private String QuestionCommentEn;

    private String PicFile;
    /**
     * Primitive boolean read through getFavorite. Unlike IsVisible and IsApproved, it is false,
     * never null, when unset.
     */
    private boolean Favorite;
    /**
     * IsVisible and IsApproved start null. They become non-null only through the twelve-argument
     * constructor or through setVisible and setApproved.
     */
    private Boolean IsVisible;
    private Boolean IsApproved;

    public QuestionsRow() {
    }

    /**
     * Leaves IsVisible and IsApproved null, so isVisible and isApproved must not be called on such
     * a row until the matching setter has run.
     */
    public QuestionsRow(int clusterId,Integer questionOrder, String categoryId, String questionId, String questionTitleAr, String questionTitleEn, String questionCommentAr, String questionCommentEn, String picFile, boolean favorite) {
        ClusterId = clusterId;
        QuestionOrder = questionOrder;
        CategoryId = categoryId;
        QuestionId = questionId;
        QuestionTitleAr = questionTitleAr;
        QuestionTitleEn = questionTitleEn;
        QuestionCommentAr = questionCommentAr;
        QuestionCommentEn = questionCommentEn;
        PicFile = picFile;
        Favorite = favorite;
    }

    public QuestionsRow(int clusterId, Integer questionOrder, String categoryId, String questionId, String questionTitleAr, String questionTitleEn, String questionCommentAr, String questionCommentEn, String picFile, boolean favorite, boolean visible, boolean approved) {
        ClusterId = clusterId;
        QuestionOrder = questionOrder;
        CategoryId = categoryId;
        QuestionId = questionId;
        QuestionTitleAr = questionTitleAr;
        QuestionTitleEn = questionTitleEn;
        QuestionCommentAr = questionCommentAr;
        QuestionCommentEn = questionCommentEn;
        PicFile = picFile;
        Favorite = favorite;
        IsVisible = visible;
        IsApproved = approved;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        this.ClusterId = clusterId;
    }

    public Integer getQuestionOrder() {
        return QuestionOrder;
    }

    public void setQuestionOrder(Integer questionOrder) {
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

    public boolean getFavorite() {
        return Favorite;
    }

    public void setFavorite(boolean favorite) {
        Favorite = favorite;
    }

    /**
     * Unboxes IsVisible to boolean. If the field is null, this throws NullPointerException instead
     * of returning false.
     */
    public boolean isVisible() {
        return IsVisible;
    }

    public void setVisible(boolean visible) {
        IsVisible = visible;

    }

    /**
     * Uses the same unboxing as isVisible, so a null IsApproved throws NullPointerException.
     */
    public boolean isApproved() {
        return IsApproved;
    }

    public void setApproved(boolean approved) {
        IsApproved = approved;
    }


}
