/*
 * Request body that Gson serializes as a single "uid" integer.
 */
package com.selvevan.ecims.PojoBody;

import com.google.gson.annotations.SerializedName;

public class BUid {

    @SerializedName("uid")
    private final int uid;

    public BUid(int uid) {
        this.uid = uid;
    }
}
