/*
 * Holds one product row for list screens and the price-cut flow as Gson reads it from JSON, with
 * count_data becoming a nested CountDummyData. Identity rests on spuId alone: equals compares only
 * that field. DIFF_CALLBACK uses equals to decide whether an old and a new entry are the same
 * product, and reference identity to decide whether their contents match. showTimer is the one
 * field with no @SerializedName and is public, so code can flip it directly as well as through
 * isShowTimer and setShowTimer.
 */
package com.in.groupbaz.entity;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.in.groupbaz.entity.pricecut.CountDummyData;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, including countDummyData and showTimer, so
 * CountDummyData must itself be serializable or writeObject throws NotSerializableException.
 */
public class ProductEntity implements Serializable
{

    /**
     * Meant for DiffUtil: areItemsTheSame pairs old and new entries first, and areContentsTheSame
     * is asked only about pairs that matched.
     */
    public static DiffUtil.ItemCallback<ProductEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProductEntity>() {
        // Delegates to equals below, so two distinct entries whose spuId is null count as
        // different items.
        @Override
        public boolean areItemsTheSame(ProductEntity oldListData, ProductEntity newListData) {
            // Items match by spuId, so a reloaded list keeps its rows.
            return oldListData.equals(newListData);
        }

        // Because this is reference equality, flipping showTimer on the same object and
        // resubmitting reports no change, so DiffUtil sends no rebind for that row.
        @Override
        public boolean areContentsTheSame(ProductEntity oldListData, ProductEntity newListData) {
            // A freshly parsed copy counts as changed, so its row is bound again.
            return oldListData == newListData;
        }
    };
    @SerializedName("prod_image")
    @Expose
    private String prodImage;
    @SerializedName("spu_id")
    @Expose
    private String spuId;
    @SerializedName("is_delete")
    @Expose
    private Integer isDelete;
    /**
     * Prices arrive in mixed types. mrp is a Double and claimed, initial and others cut prices are
     * Integer, while selling_price, cut_price and customer_cut_price stay strings, so arithmetic
     * across them needs parsing first.
     */
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    @SerializedName("cut_status")
    @Expose
    private String cutStatus;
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
    @SerializedName("cut_price")
    @Expose
    private String cutPrice;
    @SerializedName("dynamic_text_d")
    @Expose
    private String dynamicTextDetails;
    @SerializedName("dynamic_text_l")
    @Expose
    private String dynamicTextList;
    @SerializedName("customer_price_cut_id")
    @Expose
    private String customerPriceCutId;
    @SerializedName("customer_price_cut_code")
    @Expose
    private String customerPriceCutCode;
    @SerializedName("customer_price_cut_url")
    @Expose
    private String customerPriceCutUrl;
    /**
     * Kept as text, so a claimed check must compare the server's string rather than test a
     * boolean.
     */
    @SerializedName("is_claimed")
    @Expose
    private String isClaimed;
    /**
     * Boxed Integer, null when the key is missing; unboxing it then throws NullPointerException.
     */
    @SerializedName("claimed_price")
    @Expose
    private Integer claimedPrice;
    @SerializedName("claimed_date")
    @Expose
    private String claimedDate;

    /**
     * The field this returns is declared further down under the count_data key and is null when
     * that key is missing.
     */
    public CountDummyData getCountDummyData() {
        return countDummyData;
    }

    public void setCountDummyData(CountDummyData countDummyData) {
        this.countDummyData = countDummyData;
    }

    @SerializedName("count_data")
    @Expose
    private CountDummyData countDummyData;

    public String getCutStatus() {
        return cutStatus;
    }

    public void setCutStatus(String cutStatus) {
        this.cutStatus = cutStatus;
    }

    public String getIsClaimed() {
        return isClaimed;
    }

    public void setIsClaimed(String isClaimed) {
        this.isClaimed = isClaimed;
    }

    public Integer getClaimedPrice() {
        return claimedPrice;
    }

    public void setClaimedPrice(Integer claimedPrice) {
        this.claimedPrice = claimedPrice;
    }

    public String getClaimedDate() {
        return claimedDate;
    }

    public void setClaimedDate(String claimedDate) {
        this.claimedDate = claimedDate;
    }

    /**
     * Reads the same public field that other code may also set directly.
     */
    public boolean isShowTimer() {
        return showTimer;
    }

    public void setShowTimer(boolean showTimer) {
        this.showTimer = showTimer;
    }

    /**
     * Both start and end times are raw strings; any countdown must parse them before computing
     * remaining time.
     */
    @SerializedName("cp_start_time")
    @Expose
    private String cpStartTime;
    @SerializedName("cp_end_time")
    @Expose
    private String cpEndTime;
    public boolean showTimer;
    @SerializedName("customer_cut_price")
    @Expose
    private String customerCutPrice;
    @SerializedName("initial_cut_price")
    @Expose
    private Integer initialCutPrice;
    @SerializedName("others_cut_price")
    @Expose
    private Integer othersCutPrice;
    @SerializedName("price_cut_id")
    @Expose
    private String priceCutId;
    @SerializedName("guess_price")
    @Expose
    private String guessPrice;

    public String getCpStartTime() {
        return cpStartTime;
    }

    public void setCpStartTime(String cpStartTime) {
        this.cpStartTime = cpStartTime;
    }

    public String getCpEndTime() {
        return cpEndTime;
    }

    public void setCpEndTime(String cpEndTime) {
        this.cpEndTime = cpEndTime;
    }

    public String getCustomerCutPrice() {
        return customerCutPrice;
    }

    public void setCustomerCutPrice(String customerCutPrice) {
        this.customerCutPrice = customerCutPrice;
    }

    public Integer getInitialCutPrice() {
        return initialCutPrice;
    }

    public void setInitialCutPrice(Integer initialCutPrice) {
        this.initialCutPrice = initialCutPrice;
    }

    public Integer getOthersCutPrice() {
        return othersCutPrice;
    }

    public void setOthersCutPrice(Integer othersCutPrice) {
        this.othersCutPrice = othersCutPrice;
    }

    public String getPriceCutId() {
        return priceCutId;
    }

    public void setPriceCutId(String priceCutId) {
        this.priceCutId = priceCutId;
    }

    public String getGuessPrice() {
        return guessPrice;
    }

    public void setGuessPrice(String guessPrice) {
        this.guessPrice = guessPrice;
    }

    public String getCustomerPriceCutUrl() {
        return customerPriceCutUrl;
    }

    public void setCustomerPriceCutUrl(String customerPriceCutUrl) {
        this.customerPriceCutUrl = customerPriceCutUrl;
    }

    public String getCustomerPriceCutCode() {
        return customerPriceCutCode;
    }

    public void setCustomerPriceCutCode(String customerPriceCutCode) {
        this.customerPriceCutCode = customerPriceCutCode;
    }

    public String getCustomerPriceCutId() {
        return customerPriceCutId;
    }

    public void setCustomerPriceCutId(String customerPriceCutId) {
        this.customerPriceCutId = customerPriceCutId;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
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
     * Equality rests on spuId alone, so two entries that share a spuId are equal even if their
     * prices or claim state differ.
     */
    @Override
    public boolean equals(Object obj) {

        // Same reference is equal even when spuId is null, a case the null check below would
        // otherwise reject.
        if (obj == this) return true;
        if (!(obj instanceof ProductEntity)) return false;
        ProductEntity compareData = (ProductEntity) obj;
        // Example: "A1" against "A1" gives true; other spuId null gives false; this spuId null
        // against other "A1" evaluates "A1".equals(null), which is false.
        return compareData.spuId != null && compareData.spuId.equals(this.spuId);

    }

}
