/*
 * Gson target for a status reply that holds a message string and a boolean outcome, read through
 * isStatus.
 */
package com.selvevan.ecims.PojoModels;

import com.google.gson.annotations.SerializedName;

public class MStatus {
    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
