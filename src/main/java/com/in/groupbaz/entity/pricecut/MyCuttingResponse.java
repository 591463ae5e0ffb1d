/*
 * Gson wrapper for the user's price-cut list: the data array becomes a list of MyCuttingEntity and
 * response_code a boxed Integer, each null when its key is absent from the reply.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the getMyPriceCutList action.
 */
public class MyCuttingResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private List<MyCuttingEntity> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<MyCuttingEntity> getData() {
        return data;
    }

    public void setData(List<MyCuttingEntity> data) {
        this.data = data;
    }
}
