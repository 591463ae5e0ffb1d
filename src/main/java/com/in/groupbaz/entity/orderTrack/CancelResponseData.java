/*
 * Carries two lists from a cancel reply, read from the JSON keys cancel_reasons and bank_info. The
 * Java field names differ from those keys, so the annotation value, not the field name, must match
 * the reply.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelResponseData {

    /**
     * Stays null when the reply has no cancel_reasons key, while an empty JSON array gives an
     * empty list.
     */
    @SerializedName("cancel_reasons")
    @Expose
    private List<CancelReasonEntity> cancelReasonList;

    @SerializedName("bank_info")
    @Expose
    private List<BankInfoEntity> bankInfoList;

    public List<BankInfoEntity> getBankInfoList() {
        return bankInfoList;
    }

    public void setBankInfoList(List<BankInfoEntity> bankInfoList) {
        this.bankInfoList = bankInfoList;
    }

    public List<CancelReasonEntity> getCancelReasonList() {
        return cancelReasonList;
    }

    public void setCancelReasonList(List<CancelReasonEntity> cancelReasonList) {
        this.cancelReasonList = cancelReasonList;
    }
}
