/*
 * Holds the envelope of a cancel-order reply as Gson maps it from JSON. It has a numeric code, a
 * description and a nested data object under the keys response_code, response_desc and data.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelOrderResponse {

    /**
     * A primitive int, so a reply with no response_code key leaves it at 0 rather than null.
     */
    @SerializedName("response_code")
    @Expose
    private int response_code;
    @SerializedName("response_desc")
    @Expose
    private String response_desc;
    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private CancelOrderResponseData data;

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public String getResponse_desc() {
        return response_desc;
    }

    public void setResponse_desc(String response_desc) {
        this.response_desc = response_desc;
    }

    public CancelOrderResponseData getData() {
        return data;
    }

    public void setData(CancelOrderResponseData data) {
        this.data = data;
    }
}
