/*
 * Request body that Gson serializes as a single "phone" field.
 */
package com.selvevan.ecims.PojoBody;

import com.google.gson.annotations.SerializedName;

public class BPhone {

    @SerializedName("phone")
    private final String phone;

    public BPhone(String phone) {
        this.phone = phone;
    }

}
