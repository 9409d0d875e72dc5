/*
 * Holds a run of public boolean flags, from IsQuestion to IsJoinCategory, plus IsDeleted, a
 * LastUpdate string, a LastVersion string and a RecordsNumber count. Callers read and write the
 * fields directly because there are no accessors. The full constructor takes every value in one
 * call. The empty constructor leaves all flags false, both strings null and the count 0.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

public class SynchronizeDetails {
    public boolean IsQuestion;
    public boolean IsMainCategory;
    public boolean IsSubCategory;
    public boolean IsJoinMain_Category;
    public boolean IsJoinMain_SubCategory;
    public boolean IsFile;
    public boolean IsJoinCategoryUser;
    public boolean IsUser;
    public boolean IsBook;
    public boolean IsActive;
    public boolean IsNotification;
    public boolean IsFreeQuestion;
    public boolean IsFreeGoldenPoints;
    public boolean IsFreeAnswer;
    public boolean IsAnswer;
    public boolean IsCategory;
    public boolean IsGoldenPoint;
    public boolean IsJoinCategory;
    public String LastUpdate;
    /**
     * The explicit false matches the default, so the no-argument constructor leaves this flag
     * false like the others.
     */
    public boolean IsDeleted = false;
    public String LastVersion;
    public int RecordsNumber;

    public SynchronizeDetails() {

    }

    /**
     * The parameter order differs from the field order: isAnswer, isCategory, isGoldenPoint and
     * isJoinCategory come first, then isQuestion onward, and the list ends with isDeleted,
     * recordsNumber, lastUpdate and lastVersion. With nineteen boolean parameters in a row, a
     * misplaced argument compiles silently.
     */
    public SynchronizeDetails(boolean isAnswer, boolean isCategory, boolean isGoldenPoint, boolean isJoinCategory, boolean isQuestion, boolean isMainCategory, boolean isSubCategory, boolean isJoinMain_Category, boolean isJoinMain_SubCategory, boolean isFile, boolean isJoinCategoryUser, boolean isUser, boolean isBook, boolean isActive, boolean isNotification, boolean isFreeQuestion, boolean isFreeGoldenPoints, boolean isFreeAnswer, boolean isDeleted, int recordsNumber, String lastUpdate, String lastVersion) {
        IsAnswer = isAnswer;
        IsCategory = isCategory;
        IsGoldenPoint = isGoldenPoint;
        IsJoinCategory = isJoinCategory;
        IsQuestion = isQuestion;
        IsMainCategory = isMainCategory;
        IsSubCategory = isSubCategory;
        IsJoinMain_Category = isJoinMain_Category;
        IsJoinMain_SubCategory = isJoinMain_SubCategory;
        IsFile = isFile;
        IsJoinCategoryUser = isJoinCategoryUser;
        IsUser = isUser;
        IsBook = isBook;
        IsActive = isActive;
        IsNotification = isNotification;
        IsFreeQuestion = isFreeQuestion;
        IsFreeGoldenPoints = isFreeGoldenPoints;
        IsFreeAnswer = isFreeAnswer;
        IsDeleted = isDeleted;
        RecordsNumber = recordsNumber;
        LastUpdate = lastUpdate;
        LastVersion = lastVersion;
    }
}
