/*
 * Holds one record that Gson fills from JSON, with each field bound to the key named in its
 * @SerializedName annotation, and offers plain getters and setters with no logic of its own.
 * Because it implements Serializable, whole instances can go through Java serialization. With no
 * explicit serialVersionUID, the default one is computed from the class shape, so adding, removing
 * or retyping a field changes it.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InnerBannerEntity implements Serializable {

    /**
     * Boxed Integer rather than int, so a missing or null group_id leaves null here, and unboxing
     * it into an int throws NullPointerException.
     */
    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("popupImg")
    @Expose
    private String popupImg;
    @SerializedName("IconImg")
    @Expose
    private String iconImg;
    @SerializedName("group_banner")
    @Expose
    private String groupBanner;
    @SerializedName("linkInfo")
    @Expose
    private String linkInfo;
    /**
     * Kept as a String, so callers compare text values rather than a boolean, and whatever the
     * server sends is stored unchanged.
     */
    @SerializedName("active_status")
    @Expose
    private String activeStatus;
    @SerializedName("inner_banner_url")
    @Expose
    private String innerBannerUrl;
    /**
     * Both dates stay raw strings and are never parsed here, so any format check or ordering falls
     * to the caller.
     */
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("updateDate")
    @Expose
    private String updateDate;
    @SerializedName("products_mapped")
    @Expose
    private Integer productsMapped;
    @SerializedName("grp_type")
    @Expose
    private String grpType;
    /**
     * Null when the key is absent, so a comparator that sorts by this value must handle null
     * before comparing.
     */
    @SerializedName("sort_order")
    @Expose
    private Integer sortOrder;
    @SerializedName("map_group")
    @Expose
    private Integer mapGroup;
    @SerializedName("show_name")
    @Expose
    private String showName;
    @SerializedName("show_icon")
    @Expose
    private String showIcon;
    @SerializedName("banner_type")
    @Expose
    private String bannerType;

    /**
     * The accessors below read and write the fields directly with no validation, and any setter
     * can store null.
     */
    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPopupImg() {
        return popupImg;
    }

    public void setPopupImg(String popupImg) {
        this.popupImg = popupImg;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public String getGroupBanner() {
        return groupBanner;
    }

    public void setGroupBanner(String groupBanner) {
        this.groupBanner = groupBanner;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getInnerBannerUrl() {
        return innerBannerUrl;
    }

    public void setInnerBannerUrl(String innerBannerUrl) {
        this.innerBannerUrl = innerBannerUrl;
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

    public Integer getProductsMapped() {
        return productsMapped;
    }

    public void setProductsMapped(Integer productsMapped) {
        this.productsMapped = productsMapped;
    }

    public String getGrpType() {
        return grpType;
    }

    public void setGrpType(String grpType) {
        this.grpType = grpType;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getMapGroup() {
        return mapGroup;
    }

    public void setMapGroup(Integer mapGroup) {
        this.mapGroup = mapGroup;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }
}
