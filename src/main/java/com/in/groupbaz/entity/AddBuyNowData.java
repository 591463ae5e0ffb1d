/*
 * Gson mapping with one field: the string under JSON key bn_id, which is null when the key is
 * absent.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBuyNowData {

    @SerializedName("bn_id")
    @Expose
    private String bnId;

    public String getBnId() {
        return bnId;
    }

    public void setBnId(String bnId) {
        this.bnId = bnId;
    }

}
