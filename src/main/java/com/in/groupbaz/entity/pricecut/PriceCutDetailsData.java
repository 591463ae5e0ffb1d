/*
 * Groups two lists that Gson reads from one JSON object: "initiator" as InitiatorEntity records
 * and "others" as OtherMemberEntity records. Either list stays null when its key is missing, so
 * callers must check before iterating; an empty JSON array gives an empty list.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceCutDetailsData {
    @SerializedName("initiator")
    @Expose
    private List<InitiatorEntity> initiator = null;
    /**
     * The key "others" maps to a field of another name, so the annotation, not the field name,
     * must match the payload.
     */
    @SerializedName("others")
    @Expose
    private List<OtherMemberEntity> otherMemberEntityList = null;

    public List<InitiatorEntity> getInitiator() {
        return initiator;
    }

    public void setInitiator(List<InitiatorEntity> initiator) {
        this.initiator = initiator;
    }

    public List<OtherMemberEntity> getOtherMemberEntityList() {
        return otherMemberEntityList;
    }

    public void setOtherMemberEntityList(List<OtherMemberEntity> otherMemberEntityList) {
        this.otherMemberEntityList = otherMemberEntityList;
    }
}
