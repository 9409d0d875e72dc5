/*
 * Pairs an int TypeId with a String Id. The only constructor needs both values, and setters allow
 * later changes.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import java.io.Serializable;

public class DeletedResponse implements Serializable {


    private int TypeId;
    private String Id;


    public DeletedResponse(int typeId, String id) {
        TypeId = typeId;
        Id = id;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
