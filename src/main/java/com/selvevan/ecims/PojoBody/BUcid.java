/*
 * Request body that Gson serializes as a single "ucid" integer.
 */
package com.selvevan.ecims.PojoBody;

import com.google.gson.annotations.SerializedName;

public class BUcid {

    @SerializedName("ucid")
    private final int ucid;

    public BUcid(int ucid) {
        this.ucid = ucid;
    }
}
