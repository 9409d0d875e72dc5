/*
 * Wraps an AuthRequest together with a list of category strings, so both travel as one
 * serializable object.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import java.io.Serializable;
import java.util.List;

public class FreeRequest implements Serializable {
    private AuthRequest authRequest;
    private List<String> categoryList;

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getCategoryList. Java serialization also needs the list's concrete class to be serializable.
     */
    public FreeRequest(AuthRequest authRequest, List<String> categoryList) {
        this.authRequest = authRequest;
        this.categoryList = categoryList;
    }

    public AuthRequest getAuthRequest() {
        return authRequest;
    }

    public void setAuthRequest(AuthRequest authRequest) {
        this.authRequest = authRequest;
    }

    public List<String> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }
}
