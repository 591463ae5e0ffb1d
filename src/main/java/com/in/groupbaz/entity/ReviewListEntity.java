/*
 * Gson bean used in both directions: decoding fills the fields from a review in the reply, and
 * encoding sends whichever fields were set. With Gson's default settings null fields are left out
 * of the encoded body, so a request built with only spu_id set sends just that key.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review in rating_list, and also the request body of postReview, getReviewList and
 * orderReview.
 */
public class ReviewListEntity {

    @SerializedName("spu_id")
    @Expose
    private String spuId;
    @SerializedName("review_name")
    @Expose
    private String reviewName;
    /**
     * Boxed, so an unset customer id is omitted from a request instead of being sent as 0.
     */
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * Float keeps fractional ratings such as 3.5; null when unset.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    /**
     * Order id is a String here while OrderListData holds order_id as an int, so copying one into
     * the other needs String.valueOf.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("customer_mobile")
    @Expose
    private String customerMobile;
    /**
     * The date is kept as the text the reply sends; no parsing happens here.
     */
    @SerializedName("createDate")
    @Expose
    private String createDate;
    @SerializedName("r_profile_picture")
    @Expose
    private String rProfilePicture;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getrProfilePicture() {
        return rProfilePicture;
    }

    public void setrProfilePicture(String rProfilePicture) {
        this.rProfilePicture = rProfilePicture;
    }
}
