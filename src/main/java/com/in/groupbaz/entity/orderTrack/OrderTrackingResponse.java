/*
 * Wraps a tracking reply the same way CancelOrderResponse wraps a cancel reply, with an
 * OrderTrackingInfo under data instead.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTrackingResponse {

    /**
     * Integer rather than int, so a missing response_code key yields null, and unboxing that into
     * an int throws NullPointerException.
     */
    @SerializedName("response_code")
    @Expose
    private Integer response_code;
    @SerializedName("response_desc")
    @Expose
    private String response_desc;
    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private OrderTrackingInfo data;

    public Integer getResponse_code() {
        return response_code;
    }

    public void setResponse_code(Integer response_code) {
        this.response_code = response_code;
    }

    public String getResponse_desc() {
        return response_desc;
    }

    public void setResponse_desc(String response_desc) {
        this.response_desc = response_desc;
    }

    public OrderTrackingInfo getData() {
        return data;
    }

    public void setData(OrderTrackingInfo data) {
        this.data = data;
    }
}
