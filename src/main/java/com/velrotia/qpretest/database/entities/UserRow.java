/*
 * Holds one user's id, name and cluster id, plus two nullable flags for the admin and client
 * roles. It offers a no-argument constructor, a full constructor, and a getter and setter for each
 * field.
 */
package com.velrotia.qpretest.database.entities;

public class UserRow {
    private int ClusterId;
    private String UserId;
    private String UserName;
    /**
     * Boxed Boolean, so null means unset. Nothing here keeps Admin and Client exclusive, so both
     * may be true at once.
     */
    private Boolean Admin;
    private Boolean Client;

    public UserRow() {

    }

    public UserRow(int clusterId, String userId, String userName, Boolean admin, Boolean client) {
        ClusterId = clusterId;
        UserId = userId;
        UserName = userName;
        Admin = admin;
        Client = client;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public Boolean getAdmin() {
        return Admin;
    }

    public void setAdmin(Boolean admin) {
        Admin = admin;
    }

    public Boolean getClient() {
        return Client;
    }

    public void setClient(Boolean client) {
        Client = client;
    }
}
