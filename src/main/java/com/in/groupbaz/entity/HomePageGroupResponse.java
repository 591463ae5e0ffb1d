/*
 * Gson model of a server reply that carries a numeric response_code and a list of
 * HomePageGroupEntity items. Each field is filled from the JSON key named in its SerializedName
 * annotation.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the getCollection page and of the price-cut getGroupList action.
 */
public class HomePageGroupResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * Stays null when the reply has no data key, because Gson leaves absent fields unset.
     */
    @SerializedName("data")
    @Expose
    private List<HomePageGroupEntity> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<HomePageGroupEntity> getData() {
        return data;
    }

    public void setData(List<HomePageGroupEntity> data) {
        this.data = data;
    }
}
