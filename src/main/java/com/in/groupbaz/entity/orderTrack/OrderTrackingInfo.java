/*
 * Holds the data part of a tracking reply: a message, a status flag, a status code, an error value
 * and the list of OrderTrackData entries. Besides these, it keeps an unannotated OrderTrackDatail
 * list supplied through the constructor or setter.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderTrackingInfo {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private List<OrderTrackData> data = null;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a map, a list, a string, a
     * Double or a Boolean, or null for JSON null.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("sCode")
    @Expose
    private Integer sCode;
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Has no Expose or SerializedName. A Gson built to honour Expose skips it, and otherwise Gson
     * matches it to the key orderDatail.
     */
    private List<OrderTrackDatail> orderDatail;

    /**
     * There is no no-argument constructor, so Gson creates instances without calling this one, and
     * orderDatail is then set only from JSON.
     */
    public OrderTrackingInfo(List<OrderTrackDatail> orderDatail) {
        this.orderDatail = orderDatail;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getSCode() {
        return sCode;
    }

    public void setSCode(Integer sCode) {
        this.sCode = sCode;
    }

    public List<OrderTrackData> getData() {
        return data;
    }

    public void setData(List<OrderTrackData> data) {
        this.data = data;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<OrderTrackDatail> getOrderDatail() {
        return orderDatail;
    }

    public void setOrderDatail(List<OrderTrackDatail> orderDatail) {
        this.orderDatail = orderDatail;
    }
}
