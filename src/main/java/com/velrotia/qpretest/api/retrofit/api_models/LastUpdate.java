package com.velrotia.qpretest.api.retrofit.api_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of POST deleted: the date from which the server lists deletions.
 */
public class LastUpdate implements Serializable {
    @SerializedName("LastUpdate")
    private String LastUpdate;

    public LastUpdate(String lastUpdate) {
        LastUpdate = lastUpdate;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        LastUpdate = lastUpdate;
    }
}
