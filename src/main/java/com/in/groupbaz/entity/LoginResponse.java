/*
 * Gson parses the reply into a status code, a text description and a list of LoginResponseData
 * entries from the data array.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the authenticate and customerInfo pages.
 */
public class LoginResponse {

    /**
     * Null when absent, so compare with equals or check for null before unboxing.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("response_desc")
    @Expose
    private String responseDesc;
    /**
     * A list, so callers reach an entry by index; check for null and for an empty list before
     * reading element 0.
     */
    @SerializedName("data")
    @Expose
    private List<LoginResponseData> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public List<LoginResponseData> getData() {
        return data;
    }

    public void setData(List<LoginResponseData> data) {
        this.data = data;
    }
}
