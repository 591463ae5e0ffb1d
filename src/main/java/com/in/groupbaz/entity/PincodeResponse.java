/*
 * Outer pincode reply: Gson maps response_code to a boxed Integer, null when absent, and the data
 * object to PinCodeMainData.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pincodeAvaliblity page.
 */
public class PincodeResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private PinCodeMainData data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public PinCodeMainData getData() {
        return data;
    }

    public void setData(PinCodeMainData data) {
        this.data = data;
    }
}
