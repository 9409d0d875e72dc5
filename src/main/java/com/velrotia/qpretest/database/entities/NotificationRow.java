/*
 * Represents one notification for a user id: an Arabic title, a category and a main category with
 * their picture ids, an insert date held as a string, a link, a seen flag, an optional full file
 * name and a cluster id. The two full constructors differ only in the final file name argument,
 * and each field has a getter and a setter.
 */
package com.velrotia.qpretest.database.entities;

public class NotificationRow {

    private int ClusterId;
    private String NotificationId;
    private String NotificationTitleAr;
    private String CategoryId;
    private String MainCategoryId;
    private String UserId;
    /**
     * Stored as text. No parsing or format check happens here, so whatever string the caller
     * passes is returned unchanged by getInsertDate.
     */
    private String InsertDate;
    private String Link;
    private String MainPicId;
    private String CategoryPicId;
    /**
     * Primitive boolean, so a row made with the no-argument constructor reads as not seen. Its
     * getter is isSeen rather than getSeen.
     */
    private boolean Seen;
    private String FileFullName;

    /**
     * All strings start null, ClusterId at 0 and Seen at false.
     */
    public NotificationRow() {
    }

    /**
     * Eleven-argument form. FileFullName is not among its arguments and stays null, so a caller
     * that needs it must use the twelve-argument constructor or setFileFullName.
     */
    public NotificationRow(int clusterId, String notificationId, String notificationTitleAr, String categoryId, String mainCategoryId, String userId, String insertDate, String link, String mainPicId, String categoryPicId, boolean seen) {
        ClusterId = clusterId;
        NotificationId = notificationId;
        NotificationTitleAr = notificationTitleAr;
        CategoryId = categoryId;
        MainCategoryId = mainCategoryId;
        UserId = userId;
        InsertDate = insertDate;
        Link = link;
        MainPicId = mainPicId;
        CategoryPicId = categoryPicId;
        Seen = seen;
    }

    public NotificationRow(int clusterId, String notificationId, String notificationTitleAr, String categoryId, String mainCategoryId, String userId, String insertDate, String link, String mainPicId, String categoryPicId, boolean seen, String fileFullName) {
        ClusterId = clusterId;
        NotificationId = notificationId;
        NotificationTitleAr = notificationTitleAr;
        CategoryId = categoryId;
        MainCategoryId = mainCategoryId;
        UserId = userId;
        InsertDate = insertDate;
        Link = link;
        MainPicId = mainPicId;
        CategoryPicId = categoryPicId;
        Seen = seen;
        FileFullName = fileFullName;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public String getNotificationId() {
        return NotificationId;
    }

    public void setNotificationId(String notificationId) {
        NotificationId = notificationId;
    }

    public String getNotificationTitleAr() {
        return NotificationTitleAr;
    }

    public void setNotificationTitleAr(String notificationTitleAr) {
        NotificationTitleAr = notificationTitleAr;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getMainCategoryId() {
        return MainCategoryId;
    }

    public void setMainCategoryId(String mainCategoryId) {
        MainCategoryId = mainCategoryId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getInsertDate() {
        return InsertDate;
    }

    public void setInsertDate(String insertDate) {
        InsertDate = insertDate;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getMainPicId() {
        return MainPicId;
    }

    public void setMainPicId(String mainPicId) {
        MainPicId = mainPicId;
    }

    public String getCategoryPicId() {
        return CategoryPicId;
    }

    public void setCategoryPicId(String categoryPicId) {
        CategoryPicId = categoryPicId;
    }

    public boolean isSeen() {
        return Seen;
    }

    public void setSeen(boolean seen) {
        Seen = seen;
    }

    public String getFileFullName() {
        return FileFullName;
    }

    public void setFileFullName(String fileFullName) {
        FileFullName = fileFullName;
    }
}
