/*
 * Gson fills each row from the cart reply, while the screen keeps its own selection flag on the
 * same object. When the object is sent as a delete request, Gson's default settings leave out
 * every field that is null, so only cart_id reaches the JSON.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cart row, and the request body of deleteFromCart (only cart_id is set there).
 */
public class CartApiData {

    /**
     * Boxed, so an unset id is null and dropped from the request rather than sent as 0.
     */
    @SerializedName("cart_id")
    @Expose
    private Integer cartId;
    @SerializedName("prod_info")
    @Expose
    private List<ProductInfo> prodInfo;
    @SerializedName("prod_sku_info")
    @Expose
    private List<ProductSkuEntity> prodSkuInfo;
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("sku_id")
    @Expose
    private String skuId;
    /**
     * Selection state of the row on the cart screen. Transient, so Gson neither reads nor writes it.
     */
    private transient boolean checkBoxChecked;

    public Integer getCartId() {
        return cartId;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public List<ProductInfo> getProdInfo() {
        return prodInfo;
    }

    public void setProdInfo(List<ProductInfo> prodInfo) {
        this.prodInfo = prodInfo;
    }

    public List<ProductSkuEntity> getProdSkuInfo() {
        return prodSkuInfo;
    }

    public void setProdSkuInfo(List<ProductSkuEntity> prodSkuInfo) {
        this.prodSkuInfo = prodSkuInfo;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Each object built by Gson starts with this flag false, so parsing a fresh reply resets every
     * row to unchecked.
     */
    public boolean isCheckBoxChecked() {
        return checkBoxChecked;
    }

    public void setCheckBoxChecked(boolean checkBoxChecked) {
        this.checkBoxChecked = checkBoxChecked;
    }
}
