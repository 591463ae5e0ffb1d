/*
 * Models the shipped stage with the same JSON keys as the other stage classes. Its orderDatail
 * list holds GlobalOrderTrackDetail events with eventTime, status and eventDate.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shipped {

    @SerializedName("orderEventDate")
    @Expose
    private String orderEventDate;
    /**
     * Code moving entries between this list and another stage's OrderTrackDatail list must convert
     * them, since the element types differ.
     */
    @SerializedName("orderDatail")
    @Expose
    private List<GlobalOrderTrackDetail> orderDatail = null;

    public String getOrderEventDate() {
        return orderEventDate;
    }

    public void setOrderEventDate(String orderEventDate) {
        this.orderEventDate = orderEventDate;
    }

    public List<GlobalOrderTrackDetail> getOrderDatail() {
        return orderDatail;
    }

    public void setOrderDatail(List<GlobalOrderTrackDetail> orderDatail) {
        this.orderDatail = orderDatail;
    }

}
