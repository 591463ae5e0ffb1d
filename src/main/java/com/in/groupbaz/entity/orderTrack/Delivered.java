/*
 * Models the delivered stage of an order track with the same JSON keys as the other stage classes:
 * orderEventDate as a raw string and orderDatail as a list of OrderTrackDatail.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Delivered {

    /**
     * Kept as the string sent in the reply; no date format is parsed or checked here.
     */
    @SerializedName("orderEventDate")
    @Expose
    private String orderEventDate;
    /**
     * A null value means the reply had no orderDatail key for this stage.
     */
    @SerializedName("orderDatail")
    @Expose
    private List<OrderTrackDatail> orderDatail = null;

    public String getOrderEventDate() {
        return orderEventDate;
    }

    public void setOrderEventDate(String orderEventDate) {
        this.orderEventDate = orderEventDate;
    }

    public List<OrderTrackDatail> getOrderDatail() {
        return orderDatail;
    }

    public void setOrderDatail(List<OrderTrackDatail> orderDatail) {
        this.orderDatail = orderDatail;
    }

}
