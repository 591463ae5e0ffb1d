/*
 * Shared reply shape for both payment calls: response_code becomes a boxed Integer, null when
 * missing, and the data object becomes PaymentStatusData, also null when missing.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the prepayment and postpayment pages.
 */
public class PrePaymentResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private PaymentStatusData data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public PaymentStatusData getData() {
        return data;
    }

    public void setData(PaymentStatusData data) {
        this.data = data;
    }
}
