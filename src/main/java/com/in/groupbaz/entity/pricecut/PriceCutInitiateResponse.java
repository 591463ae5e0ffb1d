/*
 * Gson wrapper shared by three price-cut calls: a boxed response_code, a response_desc text and a
 * PriceCutData payload, each null when its key is absent.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the doPriceCut, joinPriceCut and sharePriceCut actions.
 */
public class PriceCutInitiateResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * Text that comes with the code, kept as sent; none of the other reply wrappers in this
     * package has such a field.
     */
    @SerializedName("response_desc")
    @Expose
    private String responseDesc;
    @SerializedName("data")
    @Expose
    private PriceCutData data;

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

    public PriceCutData getData() {
        return data;
    }

    public void setData(PriceCutData data) {
        this.data = data;
    }
}
