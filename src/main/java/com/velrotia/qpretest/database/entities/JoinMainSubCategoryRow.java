/*
 * Holds one link between a main category id and a sub-category id, together with a numeric cluster
 * id, as a plain mutable object with a no-argument constructor, a full constructor and a getter
 * and setter for each field.
 */
package com.velrotia.qpretest.database.entities;

public class JoinMainSubCategoryRow {

    private int ClusterId;
    private String MainCategoryId;
    private String SubCategoryId;


    /**
     * Leaves ClusterId at its default 0 and both ids null until the setters fill them.
     */
    public JoinMainSubCategoryRow() {
    }

    public JoinMainSubCategoryRow(int clusterId, String mainCategoryId, String subCategoryId) {
        ClusterId = clusterId;
        MainCategoryId = mainCategoryId;
        SubCategoryId = subCategoryId;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public String getMainCategoryId() {
        return MainCategoryId;
    }

    public void setMainCategoryId(String mainCategoryId) {
        MainCategoryId = mainCategoryId;
    }

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        SubCategoryId = subCategoryId;
    }


}
