/*
 * Describes one event in a GlobalOrderTrack or Shipped list: a time, a status and a date, all kept
 * as strings exactly as they arrive.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalOrderTrackDetail {

    @SerializedName("eventTime")
    @Expose
    private String eventTime;
    /**
     * Read from the JSON key status; the go prefix exists only on the Java side.
     */
    @SerializedName("status")
    @Expose
    private String goStatus;
    /**
     * Filled from the key eventDate, separate from eventTime, so a caller that needs one moment
     * has to combine the two.
     */
    @SerializedName("eventDate")
    @Expose
    private String goEventDate;


    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getGoStatus() {
        return goStatus;
    }

    public void setGoStatus(String goStatus) {
        this.goStatus = goStatus;
    }

    public String getGoEventDate() {
        return goEventDate;
    }

    public void setGoEventDate(String goEventDate) {
        this.goEventDate = goEventDate;
    }
}
