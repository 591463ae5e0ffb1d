/*
 * Gson bean holding one desc string as sent; any markup in it is kept raw and left for the caller
 * to render.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product description block (HTML).
 */
public class ProductDescriptionList {

    @SerializedName("desc")
    @Expose
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
