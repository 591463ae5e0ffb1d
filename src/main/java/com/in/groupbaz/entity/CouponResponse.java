/*
 * Gson fills only the coupon list from the reply's data key; this class has no response_code
 * field, so Gson skips that key if the reply carries one.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the getCouponList page.
 */
public class CouponResponse {

    @SerializedName("data")
    @Expose
    private List<CouponListEntity> couponListEntities;

    public List<CouponListEntity> getCouponListEntities() {
        return couponListEntities;
    }

    public void setCouponListEntities(List<CouponListEntity> couponListEntities) {
        this.couponListEntities = couponListEntities;
    }
}
