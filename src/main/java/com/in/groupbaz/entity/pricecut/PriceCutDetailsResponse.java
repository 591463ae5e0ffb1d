/*
 * Gson wrapper for one price-cut's details: data is a single object mapped to PriceCutDetailsData,
 * not a list, and response_code is a boxed Integer; each is null when its key is missing.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the getMyPriceCutDetails action.
 */
public class PriceCutDetailsResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private PriceCutDetailsData data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public PriceCutDetailsData getData() {
        return data;
    }

    public void setData(PriceCutDetailsData data) {
        this.data = data;
    }
}
