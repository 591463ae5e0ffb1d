/*
 * Inner body of a pincode reply, decoded by Gson: a numeric status, a message and the
 * PincodeEntity payload, whose key is data although the field has another name.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body object of a pincode reply. sCode 500 means the pincode is not served.
 */
public class PincodeBodyData {

    /**
     * Boxed, so compare with equals or after a null check; an absent sCode is null, not 0.
     */
    @SerializedName("sCode")
    @Expose
    private Integer sCode;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private PincodeEntity pincodeEntity;

    public Integer getsCode() {
        return sCode;
    }

    public void setsCode(Integer sCode) {
        this.sCode = sCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PincodeEntity getPincodeEntity() {
        return pincodeEntity;
    }

    public void setPincodeEntity(PincodeEntity pincodeEntity) {
        this.pincodeEntity = pincodeEntity;
    }
}
