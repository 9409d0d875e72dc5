/*
 * Carries one record tying a user id to a category id and a code id, with a record number, a
 * registration date kept as a string and a done flag. Each field has a getter and a setter, and
 * the object can be built empty or from six values.
 */
package com.velrotia.qpretest.database.entities;

public class JoinUserCategory {

    private int ClusterId;
    /**
     * Boxed Integer, so it can be null, unlike the primitive ClusterId and Done, which read as 0
     * and false when unset.
     */
    private Integer RecordNumber;
    private String CategoryId;
    private String UserId;
    private String CodeId;
    private String RegisterDate;
    private boolean Done;

    public JoinUserCategory() {
    }

    /**
     * Takes no cluster id, so ClusterId keeps its default 0 until setClusterId is called.
     */
    public JoinUserCategory(Integer recordNumber, String categoryId, String userId, String codeId, String registerDate, boolean done) {
        RecordNumber = recordNumber;
        CategoryId = categoryId;
        UserId = userId;
        CodeId = codeId;
        RegisterDate = registerDate;
        Done = done;
    }
    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public Integer getRecordNumber() {
        return RecordNumber;
    }

    public void setRecordNumber(Integer recordNumber) {
        RecordNumber = recordNumber;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCodeId() {
        return CodeId;
    }

    public void setCodeId(String codeId) {
        CodeId = codeId;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    public boolean getDone() {
        return Done;
    }

    public void setDone(boolean done) {
        Done = done;
    }
}
