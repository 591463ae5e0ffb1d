/*
 * Gson wrapper whose data array becomes the page's list of OrderListData; it is null if the key is
 * absent, so check it before iterating.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the orderList page.
 */
public class OrderListResponse {

    @SerializedName("data")
    @Expose
    private List<OrderListData> data;

    public List<OrderListData> getData() {
        return data;
    }

    public void setData(List<OrderListData> data) {
        this.data = data;
    }
}
