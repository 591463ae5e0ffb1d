/*
 * Gson turns the reply into a status code and a list of AddressListEntity rows, one per element of
 * the data array.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the getAddressList page.
 */
public class AddressListResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * Null, not empty, when the reply has no data key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<AddressListEntity> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<AddressListEntity> getData() {
        return data;
    }

    public void setData(List<AddressListEntity> data) {
        this.data = data;
    }
}
