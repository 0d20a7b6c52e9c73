/*
 * Gson target for one building entry. bid, bNo, landmark and nomenclature map to JSON keys of the
 * same name, while remarks is filled from the "isDeleted" key, so getRemarks returns that value.
 */
package com.selvevan.ecims.PojoModels;

import com.google.gson.annotations.SerializedName;

public class ModelBuildingList {

    @SerializedName("bid")
    private int bid;

    @SerializedName("bNo")
    private String bNo;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("nomenclature")
    private String nomenclature;

    @SerializedName("isDeleted")
    private String remarks;

    public int getBid() {
        return bid;
    }

    public String getNomenclature() {
        return nomenclature;
    }

    public String getbNo() {
        return bNo;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getRemarks() {
        return remarks;
    }
}
