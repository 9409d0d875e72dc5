/*
 * Describes one sub-category by id, with English and Arabic titles and a cluster id. It can be
 * built empty, from the Arabic title and cluster id, or from all four values.
 */
package com.velrotia.qpretest.database.entities;

public class SubCategoryRow {
    private int ClusterId;
    private String SubCategoryId;
    /**
     * These two fields start with a lowercase letter, unlike the others. The this prefix in the
     * constructors and setters is therefore what separates them from the same-named parameters;
     * dropping it would assign each parameter to itself.
     */
    private String subCategoryTitleEn;
    private String subCategoryTitleAr;

    /**
     * Leaves SubCategoryId and the English title null.
     */
    public SubCategoryRow(String subCategoryTitleAr, int clusterId) {
        this.subCategoryTitleAr = subCategoryTitleAr;
        ClusterId = clusterId;
    }

    public SubCategoryRow() {

    }

    public SubCategoryRow(int clusterId, String subCategoryId, String subCategoryTitleEn, String subCategoryTitleAr) {
        ClusterId = clusterId;
        SubCategoryId = subCategoryId;
        this.subCategoryTitleEn = subCategoryTitleEn;
        this.subCategoryTitleAr = subCategoryTitleAr;
    }

    public int getClusterId() {
        return ClusterId;
    }

    public void setClusterId(int clusterId) {
        ClusterId = clusterId;
    }

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public String getSubCategoryTitleEn() {
        return subCategoryTitleEn;
    }

    public void setSubCategoryTitleEn(String subCategoryTitleEn) {
        this.subCategoryTitleEn = subCategoryTitleEn;
    }

    public String getSubCategoryTitleAr() {
        return subCategoryTitleAr;
    }

    public void setSubCategoryTitleAr(String subCategoryTitleAr) {
        this.subCategoryTitleAr = subCategoryTitleAr;
    }
}
