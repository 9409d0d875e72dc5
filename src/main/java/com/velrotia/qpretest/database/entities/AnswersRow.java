/*
 * Defines the tbAnswer row as a mutable bean keyed by the pair ClusterId and AnswerId, with one
 * getter and setter per column. Each answer points at a QuestionsRow through QuestionId. The
 * cascade rule deletes the answers when their parent question row is deleted, and the index on
 * QuestionId serves that lookup. The class implements Serializable.
 */
package com.velrotia.qpretest.database.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * The key is composite, so the same AnswerId may be stored under different ClusterId values.
 */
@Entity(tableName = "tbAnswer",
        primaryKeys = {"ClusterId","AnswerId"},
        foreignKeys = @ForeignKey(entity = QuestionsRow.class,
                parentColumns = "QuestionId",
                childColumns = "QuestionId",
                onDelete = ForeignKey.CASCADE))
public class AnswersRow implements Serializable {

    @NonNull
    @ColumnInfo(name = "ClusterId")
    private int ClusterId;

    @Nullable
    @ColumnInfo(name = "AnswerOrder")
    private Integer AnswerOrder;

    @NonNull
    @ColumnInfo(name = "AnswerId")
    private String AnswerId;

    @NonNull
    @ColumnInfo(name = "QuestionId",index = true)
    private String QuestionId;

    @Nullable
    @ColumnInfo(name = "AnswerTitleAr")
    private String AnswerTitleAr;

    @Nullable
    @ColumnInfo(name = "AnswerTitleEn")
    private String AnswerTitleEn;

    @NonNull
    @ColumnInfo(name = "IsCorrect")
    private boolean IsCorrect;

    @Nullable
    @ColumnInfo(name = "IsVisible")
    private Boolean IsVisible;

    // Room builds rows with this no-argument constructor, since both others are marked @Ignore.
    public AnswersRow(){}

    // AnswerOrder arrives as a primitive int and is boxed, so rows made here always have an order,
    // while IsVisible stays null.
    @Ignore
    public AnswersRow(int ClusterId, int AnswerOrder, @NotNull String AnswerId, @NotNull String QuestionId, String AnswerTitleAr, String AnswerTitleEn,
                      boolean IsCorrect) {
        this.ClusterId = ClusterId;
        this.AnswerOrder = AnswerOrder;
        this.AnswerId = AnswerId;
        this.QuestionId = QuestionId;
        this.AnswerTitleAr = AnswerTitleAr;
        this.AnswerTitleEn = AnswerTitleEn;
        this.IsCorrect = IsCorrect;
    }

    // Unlike the constructor above, this one accepts a null AnswerOrder and also sets IsVisible.
    @Ignore
    public AnswersRow(int ClusterId, @NotNull String AnswerId, @NotNull String QuestionId, String AnswerTitleAr, String AnswerTitleEn,
                      boolean IsCorrect, @Nullable Integer AnswerOrder, Boolean IsVisible) {
        this.ClusterId = ClusterId;
        this.AnswerId = AnswerId;
        this.QuestionId = QuestionId;
        this.AnswerTitleAr = AnswerTitleAr;
        this.AnswerTitleEn = AnswerTitleEn;
        this.IsCorrect = IsCorrect;
        this.AnswerOrder = AnswerOrder;
        this.IsVisible = IsVisible;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public Integer getAnswerOrder() {
        return AnswerOrder;
    }

    public void setAnswerOrder(Integer answerOrder) {
        AnswerOrder = answerOrder;
    }

    @NotNull
    public String getAnswerId() {
        return AnswerId;
    }

    public void setAnswerId(@NotNull String answerId) {
        AnswerId = answerId;
    }

    @NotNull
    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(@NotNull String questionId) {
        QuestionId = questionId;
    }

    public String getAnswerTitleAr() {
        return AnswerTitleAr;
    }

    public void setAnswerTitleAr(String answerTitleAr) {
        AnswerTitleAr = answerTitleAr;
    }

    public String getAnswerTitleEn() {
        return AnswerTitleEn;
    }

    public void setAnswerTitleEn(String answerTitleEn) {
        AnswerTitleEn = answerTitleEn;
    }

    public boolean getIsCorrect() {
        return IsCorrect;
    }

    public void setIsCorrect(boolean correct) {
        IsCorrect = correct;
    }

    // IsVisible is a boxed Boolean, so this returns null when visibility was never set.
    public Boolean getVisible() {
        return IsVisible;
    }

    public void setVisible(Boolean visible) {
        IsVisible = visible;
    }
}
