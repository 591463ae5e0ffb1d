/*
 * Product reply decoded by Gson: data is a JSON array, so the details arrive as a list of
 * ProductDetailsEntity rather than one object, and a caller wanting the single product reads index
 * 0 after checking that the list is non-null and non-empty.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the product page.
 */
public class ProductDetailsResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private List<ProductDetailsEntity> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<ProductDetailsEntity> getData() {
        return data;
    }

    public void setData(List<ProductDetailsEntity> data) {
        this.data = data;
    }
}
