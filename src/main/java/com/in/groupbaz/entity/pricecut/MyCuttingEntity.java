/*
 * Holds one entry of a price-cut list that Gson parses from snake_case JSON keys, with the same
 * price, count and status fields as InitiatorEntity but no nested customer or count objects.
 * Unlike those classes it defines equality: equals and hashCode read only spuId. The static
 * DIFF_CALLBACK hands DiffUtil reference identity for item matching and that spuId equality for
 * content checks. Gson fills the fields by reflection, and the getters and setters return and
 * store values unchanged.
 */
package com.in.groupbaz.entity.pricecut;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyCuttingEntity {
    @SerializedName("initial_cut")
    @Expose
    private Integer initialCut;

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_image")
    @Expose
    private String productImage;

    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("pcustomer_id")
    @Expose
    private Integer pcustomerId;
    /**
     * spuId is the only field equals and hashCode read. Changing it on an instance held in a
     * HashSet, or used as a HashMap key, leaves that entry filed under its old hash, so lookups
     * stop finding it.
     */
    @SerializedName("spu_id")
    @Expose
    private String spuId;
    @SerializedName("selling_price")
    @Expose
    private Integer sellingPrice;
    /**
     * Text, not a number, unlike the Integer price fields beside it. Any arithmetic needs a parse
     * that throws on non-numeric content.
     */
    @SerializedName("actual_cut_price")
    @Expose
    private String actualCutPrice;
    @SerializedName("cut_code")
    @Expose
    private String cutCode;
    @SerializedName("customer_cut_price")
    @Expose
    private Integer customerCutPrice;
    @SerializedName("customer_price_cut_id")
    @Expose
    private String customerPriceCutId;
    /**
     * String flags, so a missing key is null rather than false; compare with the literal on the
     * left to avoid a NullPointerException.
     */
    @SerializedName("is_initiator")
    @Expose
    private String isInitiator;
    @SerializedName("is_member")
    @Expose
    private String isMember;
    @SerializedName("is_ordered")
    @Expose
    private String isOrdered;
    @SerializedName("joined_cnt")
    @Expose
    private Integer joinedCnt;
    @SerializedName("other_cut")
    @Expose
    private Integer otherCut;
    /**
     * A non-integer or out-of-range claimed_at value makes Gson reject the whole object, not just
     * this field.
     */
    @SerializedName("claimed_at")
    @Expose
    private Integer claimedAt;

    /**
     * Boxed, so a record without current_price yields null here, and unboxing into an int throws.
     */
    @SerializedName("current_price")
    @Expose
    private Integer currentPrice;

    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("price_cut_id")
    @Expose
    private String priceCutId;
    @SerializedName("shared_cnt")
    @Expose
    private Integer sharedCnt;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("order_ref")
    @Expose
    private String orderRef;




    public String getPriceCutId() {
        return priceCutId;
    }

    public void setPriceCutId(String priceCutId) {
        this.priceCutId = priceCutId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getPcustomerId() {
        return pcustomerId;
    }

    public void setPcustomerId(Integer pcustomerId) {
        this.pcustomerId = pcustomerId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    /**
     * Returns the boxed selling price exactly as parsed; no default replaces a missing value.
     */
    public Integer getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Integer sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
    public Integer getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Integer currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getActualCutPrice() {
        return actualCutPrice;
    }

    public void setActualCutPrice(String actualCutPrice) {
        this.actualCutPrice = actualCutPrice;
    }

    public Integer getCustomerCutPrice() {
        return customerCutPrice;
    }

    public void setCustomerCutPrice(Integer customerCutPrice) {
        this.customerCutPrice = customerCutPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCutCode() {
        return cutCode;
    }

    public void setCutCode(String cutCode) {
        this.cutCode = cutCode;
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

    /**
     * The joined and shared counts are independent values from the JSON; neither is derived from
     * the other.
     */
    public Integer getJoinedCnt() {
        return joinedCnt;
    }

    public void setJoinedCnt(Integer joinedCnt) {
        this.joinedCnt = joinedCnt;
    }

    public Integer getSharedCnt() {
        return sharedCnt;
    }

    public void setSharedCnt(Integer sharedCnt) {
        this.sharedCnt = sharedCnt;
    }

    public Integer getInitialCut() {
        return initialCut;
    }

    public void setInitialCut(Integer initialCut) {
        this.initialCut = initialCut;
    }

    public Integer getOtherCut() {
        return otherCut;
    }

    public void setOtherCut(Integer otherCut) {
        this.otherCut = otherCut;
    }

    public String getIsInitiator() {
        return isInitiator;
    }

    public void setIsInitiator(String isInitiator) {
        this.isInitiator = isInitiator;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getCustomerPriceCutId() {
        return customerPriceCutId;
    }

    public void setCustomerPriceCutId(String customerPriceCutId) {
        this.customerPriceCutId = customerPriceCutId;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    /**
     * Returns the parsed Integer as is; no date or time conversion happens here.
     */
    public Integer getClaimedAt() {
        return claimedAt;
    }

    public void setClaimedAt(Integer claimedAt) {
        this.claimedAt = claimedAt;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
    /**
     * Equality rests on spuId alone. For example, a record with spuId "S1" and status "a" equals
     * one with spuId "S1" and status "b" despite the different status. instanceof rejects null and
     * other types. A null spuId on the argument gives false unless both references are the same
     * object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MyCuttingEntity)) return false;
        return ((MyCuttingEntity) obj).spuId != null && ((MyCuttingEntity) obj).spuId.equals(spuId);
    }

    /**
     * Consistent with equals: equal objects share a non-null spuId and therefore its hash, while a
     * null spuId hashes to 0.
     */
    @Override
    public int hashCode() {
        return spuId == null ? 0 : spuId.hashCode();
    }

    /**
     * A single shared instance of the ItemCallback type that ListAdapter and AsyncListDiffer
     * accept; it keeps no state between calls.
     */
    public static DiffUtil.ItemCallback<MyCuttingEntity> DIFF_CALLBACK = new  DiffUtil.ItemCallback<MyCuttingEntity>() {
        // Matches by reference, not by spuId. A freshly parsed list holds new objects, so an old
        // item matches no new item, and DiffUtil reports a removal plus an insertion rather than
        // an in-place change.
        @Override
        public boolean areItemsTheSame(MyCuttingEntity oldItem, MyCuttingEntity newItem) {
            return oldItem == newItem;
        }
        // DiffUtil calls this only for pairs that areItemsTheSame accepted. Those pairs are the
        // same object, so the obj == this check in equals returns true.
        @Override
        public boolean areContentsTheSame(MyCuttingEntity oldItem, MyCuttingEntity newItem) {
            return oldItem.equals(newItem);
        }
    };
}
