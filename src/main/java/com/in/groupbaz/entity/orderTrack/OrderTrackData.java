/*
 * Represents one entry of the tracking data list. It holds per-stage objects for ordered, packed,
 * shipped, delivered and cancelled, a separate goOrdered event list, and shipment fields such as
 * the courier name, tracking number and tracking link. Gson fills each field from the JSON key
 * named in its annotation. A stage missing from the reply stays null, so a reader must null-check
 * each stage before calling its getters. Nothing here orders the stages or checks that they agree
 * with one another.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTrackData {

    /**
     * Typed as GlobalOrderTrack, unlike the other stages, so its events carry eventTime and status
     * rather than an orderEventDate.
     */
    @SerializedName("goOrdered")
    @Expose
    private GlobalOrderTrack goOrdered;
    @SerializedName("ordered")
    @Expose
    private Ordered ordered;
    @SerializedName("packed")
    @Expose
    private Packed packed;
    /**
     * Its list holds GlobalOrderTrackDetail items, not the OrderTrackDatail items that Ordered,
     * Packed, Delivered and Cancelled use.
     */
    @SerializedName("shipped")
    @Expose
    private Shipped shipped;
    @SerializedName("delivered")
    @Expose
    private Delivered delivered;
    @SerializedName("cancelled")
    @Expose
    private Cancelled cancelled;
    /**
     * The link, order type, courier name and tracking number are plain strings stored as received,
     * with no format check.
     */
    @SerializedName("trackUrl")
    @Expose
    private String trackUrl;
    @SerializedName("orderType")
    @Expose
    private String orderType;
    @SerializedName("logisticCompanyName")
    @Expose
    private String logisticCompanyName;
    @SerializedName("trackingNo")
    @Expose
    private String trackingNo;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public GlobalOrderTrack getGoOrdered() {
        return goOrdered;
    }

    public void setGoOrdered(GlobalOrderTrack goOrdered) {
        this.goOrdered = goOrdered;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public String getLogisticCompanyName() {
        return logisticCompanyName;
    }

    public void setLogisticCompanyName(String logisticCompanyName) {
        this.logisticCompanyName = logisticCompanyName;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public Delivered getDelivered() {
        return delivered;
    }

    public void setDelivered(Delivered delivered) {
        this.delivered = delivered;
    }

    public Ordered getOrdered() {
        return ordered;
    }

    public void setOrdered(Ordered ordered) {
        this.ordered = ordered;
    }

    public Shipped getShipped() {
        return shipped;
    }

    public void setShipped(Shipped shipped) {
        this.shipped = shipped;
    }

    public Cancelled getCancelled() {
        return cancelled;
    }

    public void setCancelled(Cancelled cancelled) {
        this.cancelled = cancelled;
    }

    public Packed getPacked() {
        return packed;
    }

    public void setPacked(Packed packed) {
        this.packed = packed;
    }
}
