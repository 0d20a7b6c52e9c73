/*
 * Gson target for one entry in a user's complaint list, plus a client-side isFeedbackEnabled flag
 * and string helpers for display. getCompDockNo puts COMP before the docket number and
 * getComplaintNo puts it before the ucid, while getDateTime joins date and time.
 */
package com.selvevan.ecims.PojoModels;

import com.google.gson.annotations.SerializedName;

public class ModelGetComplaintByUid {

    @SerializedName("ucid")
    private int ucid;

    @SerializedName("date")
    private String date;

    @SerializedName("details")
    private String details;

    @SerializedName("address")
    private String address;

    @SerializedName("status")
    private int status;

    @SerializedName("time")
    private String time;

    @SerializedName("complaint")
    private String complaint;

    @SerializedName("docketNumber")
    private String docketNumber;

    public static final String COMP = "Complaint No. ";

    /**
     * Defaults to false and is changed through setFeedbackEnabled.
     */
    private boolean isFeedbackEnabled = false;

    public String getDocketNumber() {
        return docketNumber;
    }

    /**
     * String concatenation turns a null docketNumber into the text "null", giving "Complaint No.
     * null".
     */
    public String getCompDockNo(){
        return COMP + docketNumber;
    }

    public boolean isFeedbackEnabled() {
        return isFeedbackEnabled;
    }

    public void setFeedbackEnabled(boolean feedbackEnabled) {
        isFeedbackEnabled = feedbackEnabled;
    }

    public int getUcid() {
        return ucid;
    }

    public String getComplaintNo() {
        return COMP+getUcid();
    }

    /**
     * The separator is space, comma, space; a null part prints as "null".
     */
    public String getDateTime(){
        return getDate() + " , "+ getTime();
    }

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getComplaint() {
        return complaint;
    }
}
