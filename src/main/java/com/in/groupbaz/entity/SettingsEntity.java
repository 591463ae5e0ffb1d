/*
 * Holds payment settings read by Gson from JSON: a COD block flag, minimum and maximum COD caps, a
 * prepaid discount type and value, and two display texts. Every field is a String, the caps and
 * the discount value included, so callers must parse them before comparing or computing, and each
 * is null when its key is missing.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsEntity
{
    /**
     * Gson fills this from the key in the annotation, not from the field name, so the field can be
     * renamed without changing what is read.
     */
    @SerializedName("gb_payment_mode_cod_global_block")
    @Expose
    private String globalCocCheck;
    /**
     * Stored as text: a value such as "500" must be parsed before comparing with an amount, and
     * Integer.parseInt throws NumberFormatException on a blank or non-numeric string.
     */
    @SerializedName("gb_payment_mode_cod_min_cap")
    @Expose
    private String minCodCap;
    @SerializedName("gb_payment_mode_cod_max_cap")
    @Expose
    private String maxCodCap;
    /**
     * Type and value arrive as separate strings; nothing here checks that both are present or that
     * they agree.
     */
    @SerializedName("prepaid_discount_type")
    @Expose
    private String prepaidDiscountType;
    @SerializedName("prepaid_discount_value")
    @Expose
    private String prepaidDiscountValue;
    @SerializedName("dynamic_prepaid_text")
    @Expose
    private String dynamicPrepaidText;
    @SerializedName("dynamic_cod_text")
    @Expose
    private String dynamicCodText;

    public String getGlobalCocCheck() {
        return globalCocCheck;
    }

    public void setGlobalCocCheck(String globalCocCheck) {
        this.globalCocCheck = globalCocCheck;
    }

    public String getMinCodCap() {
        return minCodCap;
    }

    public void setMinCodCap(String minCodCap) {
        this.minCodCap = minCodCap;
    }

    public String getMaxCodCap() {
        return maxCodCap;
    }

    public void setMaxCodCap(String maxCodCap) {
        this.maxCodCap = maxCodCap;
    }

    public String getPrepaidDiscountType() {
        return prepaidDiscountType;
    }

    public void setPrepaidDiscountType(String prepaidDiscountType) {
        this.prepaidDiscountType = prepaidDiscountType;
    }

    public String getPrepaidDiscountValue() {
        return prepaidDiscountValue;
    }

    public void setPrepaidDiscountValue(String prepaidDiscountValue) {
        this.prepaidDiscountValue = prepaidDiscountValue;
    }

    public String getDynamicPrepaidText() {
        return dynamicPrepaidText;
    }

    public void setDynamicPrepaidText(String dynamicPrepaidText) {
        this.dynamicPrepaidText = dynamicPrepaidText;
    }

    public String getDynamicCodText() {
        return dynamicCodText;
    }

    public void setDynamicCodText(String dynamicCodText) {
        this.dynamicCodText = dynamicCodText;
    }

}
