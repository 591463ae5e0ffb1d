/*
 * Gson reads the status code and a list of BuyNowListData lines, in the same order as the elements
 * of the data array.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the orderPage page.
 */
public class BuyNowListResponse {

    /**
     * Null when the key is absent, so compare with equals or check for null before unboxing.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private List<BuyNowListData> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<BuyNowListData> getData() {
        return data;
    }

    public void setData(List<BuyNowListData> data) {
        this.data = data;
    }
}
