/*
 * Gson bean for one cancellation reason: a boxed numeric id, null when return_id is missing, and
 * the text shown for it, both taken straight from the reply.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cancellation reason.
 */
public class CancelReasonEntity {

    @SerializedName("return_id")
    @Expose
    private Integer returnId;
    @SerializedName("return_desc")
    @Expose
    private String returnDesc;

    public Integer getReturnId() {
        return returnId;
    }

    public void setReturnId(Integer returnId) {
        this.returnId = returnId;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }
}
