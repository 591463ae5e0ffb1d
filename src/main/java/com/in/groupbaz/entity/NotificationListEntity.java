/*
 * Describes one notification row parsed by Gson and supplies a DiffUtil.ItemCallback so a list
 * adapter can work out which rows were added, removed or changed. Identity comes from notiId
 * through the overridden equals, which areItemsTheSame uses. areContentsTheSame compares
 * references only, so a row counts as unchanged only while it is the same instance.
 */
package com.in.groupbaz.entity;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListEntity {

    @SerializedName("header_name")
    @Expose
    private String headerName;

    @SerializedName("notification_image")
    @Expose
    private String notificationImage;

    /**
     * notiId is the only field that equals reads, so a row whose notiId is null equals nothing but
     * itself.
     */
    @SerializedName("noti_id")
    @Expose
    private Integer notiId;

    @SerializedName("notification_title")
    @Expose
    private String notificationTitle;

    @SerializedName("notification_icon")
    @Expose
    private String notificationIcon;

    @SerializedName("levelId")
    @Expose
    private String levelId;

    @SerializedName("notilandingPage")
    @Expose
    private String notilandingPage;

    @SerializedName("notification_type")
    @Expose
    private String notificationType;

    @SerializedName("notification_message")
    @Expose
    private String notificationMessage;

    @SerializedName("notification_url")
    @Expose
    private String notificationUrl;

    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: a string stays a String, a
     * number becomes a Double, and an object becomes a map. Callers must check the type before
     * casting.
     */
    @SerializedName("notification_send_time")
    @Expose
    private Object notificationSendTime;

    @SerializedName("notification_topics")
    @Expose
    private String notificationTopics;

    @SerializedName("createDate")
    @Expose
    private String createDate;

    @SerializedName("updateDate")
    @Expose
    private String updateDate;

    /**
     * Boxed Integer that is null when is_delete is absent, so unboxing needs a null check.
     */
    @SerializedName("is_delete")
    @Expose
    private Integer isDelete;

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getNotificationImage() {
        return notificationImage;
    }

    public void setNotificationImage(String notificationImage) {
        this.notificationImage = notificationImage;
    }

    public Integer getNotiId() {
        return notiId;
    }

    public void setNotiId(Integer notiId) {
        this.notiId = notiId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationIcon() {
        return notificationIcon;
    }

    public void setNotificationIcon(String notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getNotilandingPage() {
        return notilandingPage;
    }

    public void setNotilandingPage(String notilandingPage) {
        this.notilandingPage = notilandingPage;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    public Object getNotificationSendTime() {
        return notificationSendTime;
    }

    public void setNotificationSendTime(Object notificationSendTime) {
        this.notificationSendTime = notificationSendTime;
    }

    public String getNotificationTopics() {
        return notificationTopics;
    }

    public void setNotificationTopics(String notificationTopics) {
        this.notificationTopics = notificationTopics;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Two rows count as the same item when their notiId matches. Rows parsed from a new response
     * are new objects, so DiffUtil reports them as changed and binds them again.
     */
    public static DiffUtil.ItemCallback<NotificationListEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<NotificationListEntity>() {
        // Delegates to equals, so the rows match when the new row's notiId is non-null and equal
        // to the old one's. For example, old 7 and new 7 match, while old null and new null match
        // only when they are one object.
        @Override
        public boolean areItemsTheSame(NotificationListEntity oldItem, NotificationListEntity newItem) {
            return oldItem.equals(newItem);
        }

        // Reference comparison: a row mutated through its setters while it stays the same instance
        // compares as unchanged, so it is not rebound.
        @Override
        public boolean areContentsTheSame(NotificationListEntity oldItem, NotificationListEntity newItem) {
            return oldItem == newItem;
        }
    };

    /**
     * Equality rests on notiId alone and ignores every other field.
     */
    @Override
    public boolean equals(Object o) {
        // If the objects are pointing to the same address in memory then
        // return true since the objects must be the same
        if(o == this) return true;
        // instanceof is false for null, so a null argument returns false here before the cast
        // below.
        if (!(o instanceof NotificationListEntity)) return false;
        // Reads the other object's notiId first, so a null id on either side yields false rather
        // than throwing.
        return ((NotificationListEntity) o).notiId != null && ((NotificationListEntity) o).notiId.equals(notiId);
    }


}
