/*
 * Gson target for the single object returned when one complaint is looked up by ucid. It covers
 * the complaint's text, address, status, timing, rating and feedback, completion date, engineer
 * contact, admin remarks, docket number and attached images. The class has no setters, so its
 * fields are filled only by deserialization and read through getters.
 */
package com.selvevan.ecims.PojoModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelFullComplaintDetails {
    @SerializedName("date")
    private String date;

    @SerializedName("details")
    private String details;

    @SerializedName("address")
    private String address;

    /**
     * Numeric status code, kept as the int the server sends.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("time")
    private String time;

    @SerializedName("complaint")
    private String complaint;

    /**
     * A float, matching the float that BFeedback sends; it stays 0.0 when the reply has no
     * user_ratings key.
     */
    @SerializedName("user_ratings")
    private float user_ratings;

    @SerializedName("user_feedback")
    private String user_feedback;

    @SerializedName("completiondate")
    private String completiondate;

    @SerializedName("engName")
    private String engName;

    @SerializedName("engMobile")
    private String engMobile;

    @SerializedName("adminRemarks")
    private String adminRemarks;

    @SerializedName("docketNumber")
    private String docketNumber;

    /**
     * The JSON key "images" maps here; the list is null, not empty, when the key is absent.
     */
    @SerializedName("images")
    private List<ModelImages> imagesList;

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

    public String getDocketNumber() {
        return docketNumber;
    }


    public float getUser_ratings() {
        return user_ratings;
    }

    public String getUser_feedback() {
        return user_feedback;
    }

    public String getCompletiondate() {
        return completiondate;
    }

    public String getEngName() {
        return engName;
    }

    public String getEngMobile() {
        return engMobile;
    }

    public String getAdminRemarks() {
        return adminRemarks;
    }

    public List<ModelImages> getImagesList() {
        return imagesList;
    }
}
