/*
 * Gson target for one complaint list entry, read from the JSON keys cid, code, priority,
 * subdivision and details. getId returns cid and getName returns details, so callers that read an
 * id and a name get those two keys.
 */
package com.selvevan.ecims.PojoModels;

import com.google.gson.annotations.SerializedName;

public class ModelComplaintList {

    @SerializedName("cid")
    private int cid;

    @SerializedName("code")
    private int code;

    @SerializedName("priority")
    private int priority;

    @SerializedName("subdivision")
    private int subdivision;

    @SerializedName("details")
    private String details;

    public int getCode() {
        return code;
    }

    public int getPriority() {
        return priority;
    }

    public int getSubdivision() {
        return subdivision;
    }

    public int getId() {
        return cid;
    }

    public String getName() {
        return details;
    }
}
