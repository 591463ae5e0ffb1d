/*
 * Gson bean for a SKU; its fields are String and Integer, both Serializable, so it can sit inside
 * a serialized order.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One SKU (size and colour) of a product. Serializable because it travels inside OrderListData.
 */
public class ProductSkuEntity implements Serializable {

    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Boxed: a SKU sent without quantity gives null, and unboxing that to int throws
     * NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    /**
     * String id: compare it with equals, since == on two decoded strings compares references.
     */
    @SerializedName("sku_id")
    @Expose
    private String skuId;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
