/*
 * Gson bean for an order row, plus the DiffUtil rules that let a paged list adapter tell rows
 * apart. Gson fills the fields from the reply by reflection; the callback then takes identity from
 * order_id alone and redraws a row only when its id, status or cancel flag differ. The nested
 * ProductInfo and ProductSkuEntity are Serializable too, which the Intent extra needs for the
 * whole object graph.
 */
package com.in.groupbaz.entity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * One order of the orderList reply. product_info holds one list per ordered product.
 * Serializable because it is passed in an Intent extra.
 */
public class OrderListData implements Serializable {

    /**
     * Shared by the paged order list adapter.
     */
    public static DiffUtil.ItemCallback<OrderListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<OrderListData>() {
        @Override
        public boolean areItemsTheSame(@NonNull OrderListData oldItem, @NonNull OrderListData newItem) {
            // Identity is the primitive order_id, so == compares values; two rows whose reply
            // lacked order_id both read 0 and count as the same item.
            return oldItem.getOrderId() == newItem.getOrderId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull OrderListData oldItem, @NonNull OrderListData newItem) {
            // Only these three fields decide whether contents match: order 7 moving from status
            // "Placed" to "Cancelled" with cancel_btn going from 1 to 0 is rebound, while a change
            // in address or track_btn alone leaves the old row bound. Objects.equals treats two
            // null statuses as equal.
            return oldItem.getOrderId() == newItem.getOrderId()
                    && Objects.equals(oldItem.getStatus(), newItem.getStatus())
                    && oldItem.getCancel_btn() == newItem.getCancel_btn();
        }
    };

    /**
     * The outer list has one entry per ordered product and each inner list holds that product's
     * ProductInfo objects; Gson builds both levels as ArrayList, which is Serializable.
     */
    @SerializedName("product_info")
    @Expose
    private List<List<ProductInfo>> productInfo;
    /**
     * Field name and key differ (est_delivery_date); only the key decides the mapping.
     */
    @SerializedName("est_delivery_date")
    @Expose
    private String estDeliveryData;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("order_id")
    @Expose
    private int orderId;
    /**
     * Primitive int flags: an absent track_btn or cancel_btn reads as 0, never null.
     */
    @SerializedName("track_btn")
    @Expose
    private int trackBtn;
    @SerializedName("cancel_btn")
    @Expose
    private int cancel_btn;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The amounts are boxed, so each of the three stays null when its key is missing; unbox only
     * after a null check.
     */
    @SerializedName("shipping_cost")
    @Expose
    private Integer shippingCost;
    @SerializedName("extra_discount")
    @Expose
    private Integer extraDiscount;
    @SerializedName("coupon_discount")
    @Expose
    private Integer couponDiscount;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    public List<List<ProductInfo>> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<List<ProductInfo>> productInfo) {
        this.productInfo = productInfo;
    }

    public String getEstDeliveryData() {
        return estDeliveryData;
    }

    public void setEstDeliveryData(String estDeliveryData) {
        this.estDeliveryData = estDeliveryData;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getTrackBtn() {
        return trackBtn;
    }

    public void setTrackBtn(int trackBtn) {
        this.trackBtn = trackBtn;
    }

    public int getCancel_btn() {
        return cancel_btn;
    }

    public void setCancel_btn(int cancel_btn) {
        this.cancel_btn = cancel_btn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(Integer shippingCost) {
        this.shippingCost = shippingCost;
    }

    public Integer getExtraDiscount() {
        return extraDiscount;
    }

    public void setExtraDiscount(Integer extraDiscount) {
        this.extraDiscount = extraDiscount;
    }

    public Integer getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(Integer couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
