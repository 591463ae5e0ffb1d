/*
 * Callers build one object, set only the keys their call needs and hand it to Gson, which turns
 * each set field into a JSON key named by its @SerializedName. The class holds plain fields with
 * getters and setters and no logic, so nothing checks that the fields a page needs are present. A
 * value stays set until a setter replaces it, so an instance reused for a second call still sends
 * every field left over from the first.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body shared by most pages. Each caller fills only the fields its page needs; the
 * fields are boxed, so unset ones stay null and Gson leaves them out of the JSON.
 * Each full* field has its own key, apart from the plain field of the same name.
 */
public class LimitOffsetEntity {

    /**
     * Boxed, so an unset paging field is omitted rather than sent as 0; setting 0 explicitly does
     * send "offset":0.
     */
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    /**
     * customer_id and full_customer_id are separate keys; setting one never fills the other, so a
     * call that needs both must set both.
     */
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("full_customer_id")
    @Expose
    private Integer fullCustomerId;
    /**
     * Integer, so it serializes as a number such as 7, not as the string "7".
     */
    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    /**
     * Unlike the numeric ids above, spu_id and full_spu_id are Strings and go out quoted: an id of
     * 42 becomes "spu_id":"42".
     */
    @SerializedName("spu_id")
    @Expose
    private String spuId;
    @SerializedName("full_spu_id")
    @Expose
    private String fullSpuId;
    /**
     * keywords and search_type are free text; nothing here trims or validates them before they
     * reach the JSON.
     */
    @SerializedName("keywords")
    @Expose
    private String keywords;
    @SerializedName("search_type")
    @Expose
    private String searchType;
    @SerializedName("cutting_status")
    @Expose
    private String cuttingStatus;
    /**
     * type and typens are distinct keys with distinct fields; set the one the target page expects.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("typens")
    @Expose
    private String typens;
    /**
     * This key is written in camelCase, unlike the snake_case keys around it; JSON key matching is
     * exact, so changing the annotation's spelling or case changes what is sent.
     */
    @SerializedName("notificationSendId")
    @Expose
    private String notificationSendId;
    @SerializedName("sms_id")
    @Expose
    private String smsId;
    /**
     * The price-cut keys mix types: customer_price_cut_id, full_customer_price_cut_id and
     * price_cut_id are Strings, while cut_price is an Integer and goes out as a bare number.
     */
    @SerializedName("cut_code")
    @Expose
    private String cutCode;
    @SerializedName("customer_price_cut_id")
    @Expose
    private String customerPriceCutId;
    @SerializedName("full_customer_price_cut_id")
    @Expose
    private String fullCustomerPriceCutId;
    /**
     * share_url and share_type are plain Strings, with no URL checking in this class.
     */
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    @SerializedName("share_type")
    @Expose
    private String shareType;
    @SerializedName("cut_price")
    @Expose
    private Integer cutPrice;
    @SerializedName("price_cut_id")
    @Expose
    private String priceCutId;
    @SerializedName("sku_id")
    @Expose
    private String skuId;
    /**
     * A list is carried here as a single String, so the caller builds the whole text value; Gson
     * sends it as one quoted string, not as a JSON array.
     */
    @SerializedName("qty_list")
    @Expose
    private String qtyList;
    /**
     * promo_id is an Integer, while supplier_id, bn_id and pincode are Strings; pincode as text
     * keeps any leading zero.
     */
    @SerializedName("promo_id")
    @Expose
    private Integer promoId;
    @SerializedName("supplier_id")
    @Expose
    private String supplierId;
    @SerializedName("bn_id")
    @Expose
    private String bnId;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Sent as text, not as a JSON boolean.
     */
    @SerializedName("check_status")
    @Expose
    private String checkStatus;
    /**
     * Integer, matching the fav_id type read back in FavoriteListEntity.
     */
    @SerializedName("fav_id")
    @Expose
    private Integer favId;
    /**
     * order_id, cancel_note and the bank fields use snake_case Java names, giving accessors such
     * as getOrder_id; the JSON keys come from the annotations, so renaming a field leaves its key
     * unchanged.
     */
    @SerializedName("order_id")
    @Expose
    private Integer order_id;
    /**
     * return_id and order_id are numeric, whereas order_no further down is a String; the two order
     * keys are separate.
     */
    @SerializedName("return_id")
    @Expose
    private Integer returnId;
    @SerializedName("cancel_note")
    @Expose
    private String cancel_note;
    /**
     * bank_id is a number, but the account details beside it are Strings, so an account_number
     * keeps its leading zeros and its full length, which an Integer could not hold beyond
     * 2147483647.
     */
    @SerializedName("bank_id")
    @Expose
    private Integer bank_id;
    @SerializedName("account_type")
    @Expose
    private String account_type;
    @SerializedName("bank_name")
    @Expose
    private String bank_name;
    @SerializedName("account_holder_name")
    @Expose
    private String account_holder_name;
    @SerializedName("account_number")
    @Expose
    private String account_number;
    @SerializedName("ifsc_code")
    @Expose
    private String ifsc_code;
    /**
     * The address keys match those read back in AddressListEntity, except that there is no
     * last_name or building_info field here, so those cannot be sent through this class.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    /**
     * phone and zipcode are Strings here, as in AddressListEntity, so leading zeros survive.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Coordinates travel as Strings, so the caller formats them and chooses the precision; lat and
     * longi are the exact keys.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("longi")
    @Expose
    private String longi;
    /**
     * Integer like the same key in AddressListEntity, so a value read there can be set here
     * directly.
     */
    @SerializedName("customer_address_id")
    @Expose
    private Integer customerAddressId;
    /**
     * The five utm_* fields use snake_case Java names, and each maps to the key of the same
     * spelling.
     */
    @SerializedName("utm_source")
    @Expose
    private String utm_source;
    @SerializedName("utm_medium")
    @Expose
    private String utm_medium;
    @SerializedName("utm_term")
    @Expose
    private String utm_term;
    @SerializedName("utm_content")
    @Expose
    private String utm_content;
    @SerializedName("utm_campaign")
    @Expose
    private String utm_campaign;
    /**
     * unique_id, source, target, source_id and target_id are all Strings; source_id and target_id
     * are sent as quoted text even when they hold digits.
     */
    @SerializedName("unique_id")
    @Expose
    private String uniqueId;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("source_id")
    @Expose
    private String sourceId;
    @SerializedName("target_id")
    @Expose
    private String targetId;
    /**
     * The payment fields are all Strings, including total_amount and extra_discount: an amount of
     * 499.50 is sent as "499.50" and is never rounded or parsed by this class.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    /**
     * coupon_id is text here, though other ids in this class are Integers, so it goes out quoted.
     */
    @SerializedName("coupon_id")
    @Expose
    private String couponId;
    @SerializedName("extra_discount")
    @Expose
    private String extraDiscount;
    /**
     * order_no is a String and separate from the Integer order_id key above; setting one does not
     * set the other.
     */
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    /**
     * payment_id and razorpay_id are distinct keys; each must be set through its own setter.
     */
    @SerializedName("payment_id")
    @Expose
    private String paymentId;
    @SerializedName("razorpay_id")
    @Expose
    private String razorpayId;
    /**
     * The last field; like the rest, it stays null and unsent until setPaymentStatus is called.
     */
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;

    public Integer getLimit() {
        return limit;
    }

    /**
     * Accepts null, which removes the key from the next JSON built from this object.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    /**
     * An offset of 20 with a limit of 10 sends "limit":10,"offset":20; the class does no
     * arithmetic on them, so the caller advances the offset between calls.
     */
    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getFullCustomerId() {
        return fullCustomerId;
    }

    public void setFullCustomerId(Integer fullCustomerId) {
        this.fullCustomerId = fullCustomerId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getFullSpuId() {
        return fullSpuId;
    }

    public void setFullSpuId(String fullSpuId) {
        this.fullSpuId = fullSpuId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getCuttingStatus() {
        return cuttingStatus;
    }

    public void setCuttingStatus(String cuttingStatus) {
        this.cuttingStatus = cuttingStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypens() {
        return typens;
    }

    public void setTypens(String typens) {
        this.typens = typens;
    }

    public String getNotificationSendId() {
        return notificationSendId;
    }

    public void setNotificationSendId(String notificationSendId) {
        this.notificationSendId = notificationSendId;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public String getCutCode() {
        return cutCode;
    }

    public void setCutCode(String cutCode) {
        this.cutCode = cutCode;
    }

    public String getCustomerPriceCutId() {
        return customerPriceCutId;
    }

    public void setCustomerPriceCutId(String customerPriceCutId) {
        this.customerPriceCutId = customerPriceCutId;
    }

    public String getFullCustomerPriceCutId() {
        return fullCustomerPriceCutId;
    }

    public void setFullCustomerPriceCutId(String fullCustomerPriceCutId) {
        this.fullCustomerPriceCutId = fullCustomerPriceCutId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public Integer getCutPrice() {
        return cutPrice;
    }

    /**
     * Takes an Integer, so a fractional cut such as 12.5 cannot be stored; the caller must round
     * or convert first.
     */
    public void setCutPrice(Integer cutPrice) {
        this.cutPrice = cutPrice;
    }

    public String getPriceCutId() {
        return priceCutId;
    }

    public void setPriceCutId(String priceCutId) {
        this.priceCutId = priceCutId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getQtyList() {
        return qtyList;
    }

    public void setQtyList(String qtyList) {
        this.qtyList = qtyList;
    }

    public Integer getPromoId() {
        return promoId;
    }

    public void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getBnId() {
        return bnId;
    }

    public void setBnId(String bnId) {
        this.bnId = bnId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getFavId() {
        return favId;
    }

    public void setFavId(Integer favId) {
        this.favId = favId;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public Integer getReturnId() {
        return returnId;
    }

    public void setReturnId(Integer returnId) {
        this.returnId = returnId;
    }

    public String getCancel_note() {
        return cancel_note;
    }

    public void setCancel_note(String cancel_note) {
        this.cancel_note = cancel_note;
    }

    public Integer getBank_id() {
        return bank_id;
    }

    public void setBank_id(Integer bank_id) {
        this.bank_id = bank_id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getAccount_holder_name() {
        return account_holder_name;
    }

    public void setAccount_holder_name(String account_holder_name) {
        this.account_holder_name = account_holder_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }

    public Integer getCustomerAddressId() {
        return customerAddressId;
    }

    public void setCustomerAddressId(Integer customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    public String getUtm_source() {
        return utm_source;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public String getUtm_term() {
        return utm_term;
    }

    public void setUtm_term(String utm_term) {
        this.utm_term = utm_term;
    }

    public String getUtm_content() {
        return utm_content;
    }

    public void setUtm_content(String utm_content) {
        this.utm_content = utm_content;
    }

    public String getUtm_campaign() {
        return utm_campaign;
    }

    public void setUtm_campaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the text as given; a number formatted with a comma as decimal separator is sent in
     * that form unchanged.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getExtraDiscount() {
        return extraDiscount;
    }

    public void setExtraDiscount(String extraDiscount) {
        this.extraDiscount = extraDiscount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getRazorpayId() {
        return razorpayId;
    }

    /**
     * Stores the value unchanged; this class does not check its format or length.
     */
    public void setRazorpayId(String razorpayId) {
        this.razorpayId = razorpayId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
