/*
 * Top level of a {"data": {"body": ...}} response, where any level may be null, so callers check
 * data before calling getPincodeEntity.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinCodeMainData {
    @SerializedName("data")
    @Expose
    private PinCodeBodyEntity data;

    public PinCodeBodyEntity getData() {
        return data;
    }

    public void setData(PinCodeBodyEntity data) {
        this.data = data;
    }
}
