/*
 * Gson parses the reply into a status code and a list of FavoriteListEntity rows from the data
 * array.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the getFavouriteList page.
 */
public class FavoriteListResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * Null if the reply has no data key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<FavoriteListEntity> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<FavoriteListEntity> getData() {
        return data;
    }

    public void setData(List<FavoriteListEntity> data) {
        this.data = data;
    }
}
