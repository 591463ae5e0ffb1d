/*
 * Describes one coupon as Gson reads it from JSON, and supplies a DiffUtil callback for adapters
 * that diff lists of coupons. Identity rests on couponId alone: equals ignores every other field,
 * areItemsTheSame goes through equals, and areContentsTheSame compares references. Amounts, counts
 * and dates all arrive as Strings and are stored unparsed, so any arithmetic or date handling is
 * left to callers.
 */
package com.in.groupbaz.entity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponListEntity {
    /**
     * Boxed, so a missing coupon_id stays null, a case that equals handles separately.
     */
    @SerializedName("coupon_id")
    @Expose
    private Integer couponId;
    @SerializedName("coupon_name")
    @Expose
    private String couponName;

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("coupon_desc")
    @Expose
    private String couponDesc;
    @SerializedName("coupon_start_time")
    @Expose
    private String couponStartTime;
    /**
     * The JSON key is coupon_start_end, and the field name mirrors it; it holds whatever text the
     * server sends.
     */
    @SerializedName("coupon_start_end")
    @Expose
    private String couponStartEnd;
    @SerializedName("coupon_type")
    @Expose
    private String couponType;
    /**
     * This and the usage and minimum-amount fields below are Strings, so comparing them as numbers
     * needs parsing first, and Integer.parseInt on non-numeric text throws NumberFormatException.
     */
    @SerializedName("coupon_usage_count")
    @Expose
    private String couponUsageCount;
    @SerializedName("coupon_discount_type")
    @Expose
    private String couponDiscountType;
    @SerializedName("coupon_discount_value")
    @Expose
    private String couponDiscountValue;
    @SerializedName("coupon_usage_per_user")
    @Expose
    private String couponUsagePerUser;
    @SerializedName("coupon_min_amount_per_order")
    @Expose
    private String couponMinAmountPerOrder;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("updateDate")
    @Expose
    private String updateDate;


    /**
     * Boxed Integer, so it is null when is_delete is absent.
     */
    @SerializedName("is_delete")
    @Expose
    private Integer isDelete;
    /**
     * The key couponTandC is camel case, unlike the coupon_ snake-case keys around it, so each
     * annotation must match the server's spelling exactly.
     */
    @SerializedName("couponTandC")
    @Expose
    private String couponTandC;

    public String getCouponTandC() {
        return couponTandC;
    }

    public void setCouponTandC(String couponTandC) {
        this.couponTandC = couponTandC;
    }

    /**
     * The getters and setters only read and write fields; nothing is validated on set.
     */
    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponStartEnd() {
        return couponStartEnd;
    }

    public void setCouponStartEnd(String couponStartEnd) {
        this.couponStartEnd = couponStartEnd;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponUsageCount() {
        return couponUsageCount;
    }

    public void setCouponUsageCount(String couponUsageCount) {
        this.couponUsageCount = couponUsageCount;
    }

    public String getCouponDiscountType() {
        return couponDiscountType;
    }

    public void setCouponDiscountType(String couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }

    public String getCouponDiscountValue() {
        return couponDiscountValue;
    }

    public void setCouponDiscountValue(String couponDiscountValue) {
        this.couponDiscountValue = couponDiscountValue;
    }

    public String getCouponUsagePerUser() {
        return couponUsagePerUser;
    }

    public void setCouponUsagePerUser(String couponUsagePerUser) {
        this.couponUsagePerUser = couponUsagePerUser;
    }

    public String getCouponMinAmountPerOrder() {
        return couponMinAmountPerOrder;
    }

    public void setCouponMinAmountPerOrder(String couponMinAmountPerOrder) {
        this.couponMinAmountPerOrder = couponMinAmountPerOrder;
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

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }



    /**
     * Two coupons are equal when both carry the same non-null couponId, whatever their other
     * fields: a coupon with id 7 named A equals one with id 7 named B. The this-check comes first,
     * so an object with a null id still equals itself, while two distinct objects with null ids
     * are never equal. If this id is null and the other's is 7, 7.equals(null) gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this){
            return true;
        }

        if (!(obj instanceof CouponListEntity)) return false;
        CouponListEntity couponListEntity = (CouponListEntity) obj;
        return couponListEntity.couponId != null && couponListEntity.couponId.equals(couponId);
    }

    /**
     * Static, so every user shares this one instance; it keeps no state between calls.
     */
    public static DiffUtil.ItemCallback<CouponListEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<CouponListEntity>() {
        // This relies on equals, so freshly parsed copies of a coupon count as the same item.
        @Override
        public boolean areItemsTheSame(@NonNull CouponListEntity oldItem, @NonNull CouponListEntity newItem) {
            return oldItem.equals(newItem);
        }

        // This compares identity, so a freshly parsed copy counts as changed and its row is bound again.
        @Override
        public boolean areContentsTheSame(@NonNull CouponListEntity oldItem, @NonNull CouponListEntity newItem) {
            return oldItem == newItem;
        }
    };
}
