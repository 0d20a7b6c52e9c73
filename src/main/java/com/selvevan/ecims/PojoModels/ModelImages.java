package com.selvevan.ecims.PojoModels;

import com.google.gson.annotations.SerializedName;

/**
 * One image name of a complaint, served under the server's Images/ folder.
 */
public class ModelImages {

    /**
     * Holds the file name only, such as "b.jpg"; its address is baseUrl() + "Images/" + name.
     */
    @SerializedName("img")
    private String img;

    public String getImg() {
        return img;
    }
}
