/*
 * Holds one product's full detail record as Gson reads it from JSON. Each annotated field takes
 * the value under its @SerializedName key, and the nested sku, image, description and attribute
 * arrays become lists of their own entity types. Getters and setters pass values straight through
 * with no checks or copies, so a caller that edits a returned list edits the list this object
 * holds. When Gson builds the object it cannot use the only constructor, which takes arguments, so
 * color stays null and availQty stays 0 until a setter fills them.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailsEntity
{
    /**
     * Stored as a string rather than a boolean, so whatever text the server sends is kept
     * unchanged and callers must compare that text.
     */
    @SerializedName("codApplicable")
    @Expose
    private String codApplicable;
    @SerializedName("prod_image")
    @Expose
    private String prodImage;
    @SerializedName("price_msg")
    @Expose
    private String priceMsg;
    /**
     * Boxed Integer, null when the key is absent; unboxing it to int in that case throws
     * NullPointerException.
     */
    @SerializedName("maxOrderQty")
    @Expose
    private Integer maxOrderQty;
    @SerializedName("spu_id")
    @Expose
    private String spuId;
    /**
     * Also a boxed Integer, so the same null-unboxing rule as maxOrderQty applies.
     */
    @SerializedName("is_delete")
    @Expose
    private Integer isDelete;
    /**
     * mrp is parsed as a number while selling_price below stays text, so comparing or subtracting
     * the two needs sellingPrice parsed first.
     */
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    @SerializedName("selling_price")
    @Expose
    private String sellingPrice;
    @SerializedName("active_status")
    @Expose
    private String activeStatus;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("updateDate")
    @Expose
    private String updateDate;
    /**
     * Gson fills this from is_favourite, the key in the annotation, not from the field name, so
     * renaming the field does not change what is read.
     */
    @SerializedName("is_favourite")
    @Expose
    private Integer favId;
    @SerializedName("supplier_id")
    @Expose
    private Integer supplier_id;
    @SerializedName("promo_id")
    @Expose
    private Integer promo_id;
    @SerializedName("dynamic_text_d")
    @Expose
    private String dynamicTextDetails;
    @SerializedName("dynamic_text_l")
    @Expose
    private String dynamicTextList;
    /**
     * The explicit null initializer changes nothing; each list stays null when its key is missing,
     * so callers must check before iterating.
     */
    @SerializedName("sku_list")
    @Expose
    private List<ProductSkuEntity> skuList = null;
    @SerializedName("image_list")
    @Expose
    private List<ProductImageListEntity> imageList = null;
    @SerializedName("desc")
    @Expose
    private List<ProductDescriptionList> desc = null;
    @SerializedName("attribute_list")
    @Expose
    private List<ProductAttributeList> attributeList = null;
    /**
     * color and availQty carry no JSON annotation, so parsing never sets them; only the
     * constructor or their setters do.
     */
    private String color;
    private int availQty;

    /**
     * Sets only the two unannotated fields; every JSON-backed field stays null until Gson or a
     * setter fills it.
     */
    public ProductDetailsEntity(String color, int availQty) {
        this.color = color;
        this.availQty = availQty;
    }

    public Integer getMaxOrderQty() {
        return maxOrderQty;
    }

    public void setMaxOrderQty(Integer maxOrderQty) {
        this.maxOrderQty = maxOrderQty;
    }

    public String getPriceMsg() {
        return priceMsg;
    }

    public void setPriceMsg(String priceMsg) {
        this.priceMsg = priceMsg;
    }

    public String getCodApplicable() {
        return codApplicable;
    }

    public void setCodApplicable(String codApplicable) {
        this.codApplicable = codApplicable;
    }

    public Integer getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(Integer promo_id) {
        this.promo_id = promo_id;
    }

    public String getDynamicTextDetails() {
        return dynamicTextDetails;
    }

    public void setDynamicTextDetails(String dynamicTextDetails) {
        this.dynamicTextDetails = dynamicTextDetails;
    }

    public String getDynamicTextList() {
        return dynamicTextList;
    }

    public void setDynamicTextList(String dynamicTextList) {
        this.dynamicTextList = dynamicTextList;
    }

    public Integer getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(Integer supplier_id) {
        this.supplier_id = supplier_id;
    }

    /**
     * Returns the is_favourite value as parsed, or null if that key was absent.
     */
    public Integer getFavId() {
        return favId;
    }

    public void setFavId(Integer favId) {
        this.favId = favId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Primitive int, so an object that never had it set reports 0 rather than null.
     */
    public int getAvailQty() {
        return availQty;
    }

    public void setAvailQty(int availQty) {
        this.availQty = availQty;
    }

    public List<ProductDescriptionList> getDesc() {
        return desc;
    }

    public void setDesc(List<ProductDescriptionList> desc) {
        this.desc = desc;
    }

    public List<ProductAttributeList> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<ProductAttributeList> attributeList) {
        this.attributeList = attributeList;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getProdImage() {
        return prodImage;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Returns the held list itself, or null if sku_list was absent or null in the JSON.
     */
    public List<ProductSkuEntity> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ProductSkuEntity> skuList) {
        this.skuList = skuList;
    }

    public List<ProductImageListEntity> getImageList() {
        return imageList;
    }

    public void setImageList(List<ProductImageListEntity> imageList) {
        this.imageList = imageList;
    }

}
