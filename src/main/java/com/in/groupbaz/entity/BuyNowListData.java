/*
 * Gson fills one summary line: the product details as a list, the quantity as text and the two
 * money amounts as boxed integers.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One line of the order summary.
 */
public class BuyNowListData {

    @SerializedName("product_info")
    @Expose
    private List<ProductInfo> productInfo;
    /**
     * qty is a String while sub_total and shipping_cost are Integer, so qty must be parsed before
     * it joins any arithmetic with them.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * Whole numbers only; a JSON value with a fraction fails Gson's parse into Integer.
     */
    @SerializedName("sub_total")
    @Expose
    private Integer subTotal;
    @SerializedName("shipping_cost")
    @Expose
    private Integer shippingCost;

    public List<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ProductInfo> productInfo) {
        this.productInfo = productInfo;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public Integer getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }

    public Integer getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(Integer shippingCost) {
        this.shippingCost = shippingCost;
    }
}
