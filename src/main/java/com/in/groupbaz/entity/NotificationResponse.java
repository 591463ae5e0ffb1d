/*
 * Gson wrapper that lifts the reply's data array into a list of NotificationListEntity; the list
 * is null when data is missing and empty when data is an empty array.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the getNotificationList page.
 */
public class NotificationResponse {

    @SerializedName("data")
    @Expose
    private List<NotificationListEntity> notificationListEntities;

    public List<NotificationListEntity> getNotificationListEntities() {
        return notificationListEntities;
    }

    public void setNotificationListEntities(List<NotificationListEntity> notificationListEntities) {
        this.notificationListEntities = notificationListEntities;
    }
}
