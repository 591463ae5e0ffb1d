/*
 * Wraps the JSON object under the key body into a PincodeBodyData, and a missing body makes the
 * getter return null.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinCodeBodyEntity {
    @SerializedName("body")
    @Expose
    private PincodeBodyData pincodeEntity;

    public PincodeBodyData getPincodeEntity() {
        return pincodeEntity;
    }

    public void setPincodeEntity(PincodeBodyData pincodeEntity) {
        this.pincodeEntity = pincodeEntity;
    }
}
