/*
 * Gson bean for one attribute pair; both values are kept as the strings the reply sends, with no
 * parsing of numbers or units.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One key/value attribute of a product.
 */
public class ProductAttributeList {

    /**
     * Null when a reply omits attribute_key or attribute_value, so guard before showing either
     * one.
     */
    @SerializedName("attribute_key")
    @Expose
    private String attributeKey;
    @SerializedName("attribute_value")
    @Expose
    private String attributeValue;

    public String getAttributeKey() {
        return attributeKey;
    }

    public void setAttributeKey(String attributeKey) {
        this.attributeKey = attributeKey;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
