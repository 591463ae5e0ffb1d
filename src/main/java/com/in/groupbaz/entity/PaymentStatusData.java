/*
 * Carries a payment status response as four String fields that Gson fills from the keys in their
 * @SerializedName annotations, exposed through plain getters and setters. Absent keys leave null,
 * so callers check each value for null before use.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentStatusData {
    /**
     * Kept as text, and nothing here decides what a non-null value means.
     */
    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("razorpay_id")
    @Expose
    private String razorpayId;

    @SerializedName("payment_id")
    @Expose
    private String paymentId;

    @SerializedName("order_no")
    @Expose
    private String orderNo;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRazorpayId() {
        return razorpayId;
    }

    public void setRazorpayId(String razorpayId) {
        this.razorpayId = razorpayId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
