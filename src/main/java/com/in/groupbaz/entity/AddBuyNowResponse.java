/*
 * Gson fills both fields from the JSON reply by their @SerializedName keys; data is a single
 * object, not a list.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the addBuyNow page.
 */
public class AddBuyNowResponse {

    /**
     * Null when the reply has no response_code key, so check before unboxing.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private AddBuyNowData data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public AddBuyNowData getData() {
        return data;
    }

    public void setData(AddBuyNowData data) {
        this.data = data;
    }
}
