/*
 * Settings reply decoded by Gson: response_code becomes a boxed Integer and the data object
 * becomes a single SettingsEntity held under a differently named field; either is null when its
 * key is absent.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the getSettingsList page.
 */
public class SettingsResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private SettingsEntity settingsEntity;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public SettingsEntity getSettingsEntity() {
        return settingsEntity;
    }

    public void setSettingsEntity(SettingsEntity settingsEntity) {
        this.settingsEntity = settingsEntity;
    }
}
