/*
 * Gson parses the reply into a status code and one CustomerReviewData object taken from the data
 * key.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the getReviewList page.
 */
public class CustomerReviewResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * A single object rather than a list; it stays null when the reply lacks data.
     */
    @SerializedName("data")
    @Expose
    private CustomerReviewData data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public CustomerReviewData getData() {
        return data;
    }

    public void setData(CustomerReviewData data) {
        this.data = data;
    }
}
