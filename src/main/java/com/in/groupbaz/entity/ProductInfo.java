/*
 * Gson bean for a product summary; every nested type it holds is Serializable, so an OrderListData
 * carrying it can go into an Intent. Prices and quantities arrive in mixed types, which callers
 * must convert before comparing them.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Product summary inside cart, favourite, buy-now and order rows. selling_price is a numeric
 * string. Serializable because it travels inside OrderListData.
 */
public class ProductInfo implements Serializable {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("prod_image")
    @Expose
    private String prodImage;
    /**
     * Kept as a String while mrp is a Double: arithmetic needs Double.parseDouble first, which
     * throws on null or non-numeric text; for example "499" parses to 499.0 and can then be
     * compared with mrp.
     */
    @SerializedName("selling_price")
    @Expose
    private String sellingPrice;
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    @SerializedName("spu_id")
    @Expose
    private String spuId;
    @SerializedName("supplier_id")
    @Expose
    private Integer supplier_id;
    /**
     * Quantity is a String here but an Integer in ProductSkuEntity, so the two need converting
     * before they can be compared.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * One entry per SKU; null when sku_info is missing and empty when the reply sends an empty
     * array.
     */
    @SerializedName("sku_info")
    @Expose
    private List<ProductSkuEntity> skuInfo;
    /**
     * Boxed flag: null when the key is absent, so test it with a null-safe comparison.
     */
    @SerializedName("show_review_box")
    @Expose
    private Integer showReviewBox;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProdImage() {
        return prodImage;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public Integer getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(Integer supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public List<ProductSkuEntity> getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(List<ProductSkuEntity> skuInfo) {
        this.skuInfo = skuInfo;
    }

    public Integer getShowReviewBox() {
        return showReviewBox;
    }

    public void setShowReviewBox(Integer showReviewBox) {
        this.showReviewBox = showReviewBox;
    }
}
