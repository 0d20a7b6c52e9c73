/*
 * Gson target for one error entry in an SMS reply, holding its message.
 */
package com.selvevan.ecims.PojoModels;

import com.google.gson.annotations.SerializedName;

public class ModelOtpError {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
