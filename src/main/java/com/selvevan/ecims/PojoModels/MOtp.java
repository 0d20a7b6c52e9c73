/*
 * Gson target for the reply to an SMS send: balance and cost as integers, a status string, and an
 * errors list of ModelOtpError messages. Keys missing from the JSON leave 0 or null.
 */
package com.selvevan.ecims.PojoModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MOtp {

    @SerializedName("balance")
    private int balance;

    @SerializedName("cost")
    private int cost;

    @SerializedName("status")
    private String status;

    @SerializedName("errors")
    private List<ModelOtpError> errors;

    public int getBalance() {
        return balance;
    }

    public int getCost() {
        return cost;
    }

    public String getStatus() {
        return status;
    }

    public List<ModelOtpError> getErrors() {
        return errors;
    }
}
