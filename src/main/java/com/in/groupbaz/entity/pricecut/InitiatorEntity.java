/*
 * Carries one price-cut record that Gson parses from JSON, mapping each snake_case key through
 * @SerializedName onto a field, plus a nested "count_data" object and a nested "customer_info"
 * object. Gson writes the fields directly by reflection, so the setters serve only code that
 * builds or edits a record by hand. The getters return the stored values with no defaults or
 * checks. Numeric fields are boxed Integer, so a key missing from the JSON stays null instead of
 * becoming 0. OtherMemberEntity shares this key set except count_data, and MyCuttingEntity has
 * neither nested object.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.in.groupbaz.entity.LoginResponseData;

public class InitiatorEntity{


    @SerializedName("initial_cut")
    @Expose
    private Integer initialCut;


    @SerializedName("selling_price")
    @Expose
    private Integer sellingPrice;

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
    @SerializedName("spu_id")
    @Expose
    private String spuId;

    /**
     * Kept as a String while the other price fields are Integer. A JSON number or string both
     * arrive here as text, so comparing it with the Integer prices needs an explicit parse such as
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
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
     * These flags are Strings rather than booleans, and a missing key leaves null. Comparing with
     * the literal first, as in "1".equals(flag), avoids a NullPointerException.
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
    /**
     * Counts are boxed, so assigning a missing joined_cnt to an int unboxes null and throws
     * NullPointerException.
     */
    @SerializedName("joined_cnt")
    @Expose
    private Integer joinedCnt;
    @SerializedName("other_cut")
    @Expose
    private Integer otherCut;
    /**
     * Unlike the String dates, claimed_at is an Integer. A JSON value such as 1.5, or one beyond
     * the int range, makes Gson fail the whole parse rather than just this field.
     */
    @SerializedName("claimed_at")
    @Expose
    private Integer claimedAt;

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
    /**
     * The JSON key "count_data" maps to a field of another name. Renaming the field is harmless,
     * but changing the annotation value leaves it null for existing payloads.
     */
    @SerializedName("count_data")
    @Expose
    private CountDummyData countDummyData;
    /**
     * Parsed as the shared LoginResponseData type, so any change to that class also changes what
     * is read here.
     */
    @SerializedName("customer_info")
    @Expose
    private LoginResponseData customerInfo;

    /**
     * Returns null when the payload had no count_data key or an explicit null value.
     */
    public CountDummyData getCountDummyData() {
        return countDummyData;
    }

    public void setCountDummyData(CountDummyData countDummyData) {
        this.countDummyData = countDummyData;
    }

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
     * Returns the boxed value as stored; callers doing price arithmetic must handle null before
     * unboxing.
     */
    public Integer getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Integer sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
    /**
     * The current price is stored independently of selling_price and the cut amounts. Nothing here
     * derives one from the others, so they agree only if the JSON does.
     */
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

    /**
     * initial_cut and other_cut are separate fields, and no sum of them is computed or checked
     * against any price field.
     */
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
     * Returns the raw Integer from claimed_at with no conversion into a date or time type.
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
     * Returns the same LoginResponseData instance Gson built, so edits made through it show in
     * this record.
     */
    public LoginResponseData getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(LoginResponseData customerInfo) {
        this.customerInfo = customerInfo;
    }
}
