/*
 * One reply shape for several product list calls: Gson turns data into a list of ProductEntity and
 * response_code into a boxed Integer. Both are null when their key is missing, so list screens
 * should check them before use.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the product list pages (GProductList, homeProduct, searchProduct, getProductList).
 */
public class ProductResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private List<ProductEntity> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<ProductEntity> getData() {
        return data;
    }

    public void setData(List<ProductEntity> data) {
        this.data = data;
    }
}
