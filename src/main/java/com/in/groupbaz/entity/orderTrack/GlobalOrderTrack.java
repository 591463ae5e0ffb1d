/*
 * Wraps a single list of GlobalOrderTrackDetail events, which OrderTrackData exposes as its
 * goOrdered stage.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalOrderTrack {

    /**
     * The JSON key is orderDatail while the field and accessors use orderDetail; only the
     * annotation ties the two together.
     */
    @SerializedName("orderDatail")
    @Expose
    private List<GlobalOrderTrackDetail> orderDetail = null;

    public List<GlobalOrderTrackDetail> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<GlobalOrderTrackDetail> orderDetail) {
        this.orderDetail = orderDetail;
    }

}
