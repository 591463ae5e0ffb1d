/*
 * Gson mapping of customer_id, spu_id, sku and qty to Java fields. The Java names for sku and qty
 * differ from their JSON keys, so renaming a field must keep its SerializedName.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCartEntity {
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("spu_id")
    @Expose
    private String spuId;

    @SerializedName("sku")
    @Expose
    private String cartSku;

    /**
     * Quantity is a String, so Gson writes it as a JSON string, not a number.
     */
    @SerializedName("qty")
    @Expose
    private String cartQty;


    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getCartQty() {
        return cartQty;
    }

    public void setCartQty(String cartQty) {
        this.cartQty = cartQty;
    }

    public String getCartSku() {
        return cartSku;
    }

    public void setCartSku(String cartSku) {
        this.cartSku = cartSku;
    }
}
