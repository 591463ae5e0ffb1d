/*
 * Describes one home-page group as Gson maps it from JSON: its id, names, banner and icon images,
 * two lists of inner banners, a popup image, link text, and show_icon and show_name strings. It
 * implements Serializable, so an instance can be placed in an Android Bundle or Intent. That works
 * only if every InnerBannerEntity in its lists is Serializable too; otherwise writing throws
 * NotSerializableException. Every field has a plain getter and setter with no checks.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomePageGroupEntity implements Serializable {
    /**
     * Boxed, so a missing group_id reads back as null rather than 0.
     */
    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("group_banner")
    @Expose
    private String groupBanner;
    @SerializedName("IconImg")
    @Expose
    private String  IconImg;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("updateDate")
    @Expose
    private String updateDate;
    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Both banner lists start null and stay null when their keys are missing. inner_banner and
     * inner_banner_2 are separate keys that are filled independently.
     */
    @SerializedName("inner_banner")
    @Expose
    private List<InnerBannerEntity> innerBanner = null;

    @SerializedName("popupImg")
    @Expose
    private String popupImg;

    @SerializedName("inner_banner_2")
    @Expose
    private List<InnerBannerEntity> innerBanner2 = null;

    /**
     * linkInfo, show_icon, show_name and inner_banner_url are kept as strings exactly as received;
     * nothing here parses them or supplies defaults.
     */
    @SerializedName("linkInfo")
    @Expose
    private String linkInfo;

    @SerializedName("show_icon")
    @Expose
    private String showIcon;

    @SerializedName("show_name")
    @Expose
    private String showName;

    @SerializedName("inner_banner_url")
    @Expose
    private String innerBannerUrl;

    /**
     * pcIconImg is a separate key from IconImg, and each field is filled only from its own key.
     */
    @SerializedName("pcIconImg")
    @Expose
    private String pcIconImg;

    public String getPcIconImg() {
        return pcIconImg;
    }

    public void setPcIconImg(String pcIconImg) {
        this.pcIconImg = pcIconImg;
    }

    public String getInnerBannerUrl() {
        return innerBannerUrl;
    }

    public void setInnerBannerUrl(String innerBannerUrl) {
        this.innerBannerUrl = innerBannerUrl;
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

    public String getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }

    public List<InnerBannerEntity> getInnerBanner2() {
        return innerBanner2;
    }

    public void setInnerBanner2(List<InnerBannerEntity> innerBanner2) {
        this.innerBanner2 = innerBanner2;
    }

    public String getPopupImg() {
        return popupImg;
    }

    public void setPopupImg(String popupImg) {
        this.popupImg = popupImg;
    }

    public List<InnerBannerEntity> getInnerBanner() {
        return innerBanner;
    }

    public void setInnerBanner(List<InnerBannerEntity> innerBanner) {
        this.innerBanner = innerBanner;
    }

    public String getIconImg() {
        return IconImg;
    }

    /**
     * The assignment needs no this. because the parameter iconImg differs from the field IconImg
     * only in case.
     */
    public void setIconImg(String iconImg) {
        IconImg = iconImg;
    }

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

    public String getGroupBanner() {
        return groupBanner;
    }

    public void setGroupBanner(String groupBanner) {
        this.groupBanner = groupBanner;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
