/*
 * Gson writes the set fields under phone, device_id, otp and fcm_token; under its default settings
 * a field left null is not sent.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the sendOtp and authenticate pages.
 */
public class LoginEntity {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    /**
     * otp and phone are Strings so leading zeros survive: a code 0472 is sent as "0472", where an
     * integer would become 472.
     */
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("fcm_token")
    @Expose
    private String fcmToken;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
