/*
 * Cancel reasons reply, decoded by Gson into a status code and a CancelResponseData object.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the cancelReason page.
 */
public class CancelReasonResponse {

    /**
     * Primitive int, unlike the boxed codes in the other replies: a missing response_code reads as
     * 0 rather than null.
     */
    @SerializedName("response_code")
    @Expose
    private int response_code;
    @SerializedName("data")
    @Expose
    private CancelResponseData data;

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public CancelResponseData getData() {
        return data;
    }

    public void setData(CancelResponseData data) {
        this.data = data;
    }
}
