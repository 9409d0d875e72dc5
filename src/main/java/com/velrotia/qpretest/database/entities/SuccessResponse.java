package com.velrotia.qpretest.database.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a request, also read by Gson from the body of a non-2xx response. The message is
 * never null, because observers call isEmpty() on it.
 */
public class SuccessResponse {
    @SerializedName(value = "Success", alternate = {"success"})
    private boolean Success;
    @SerializedName(value = "Message", alternate = {"message"})
    private String Message = "";

    public SuccessResponse() {
    }

    public SuccessResponse(boolean success, String message) {
        Success = success;
        Message = message;
    }

    public boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message == null ? "" : Message;
    }
}
