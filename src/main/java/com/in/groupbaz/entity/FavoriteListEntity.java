/*
 * Gson fills a favourite's id and a list of ProductInfo for it from one element of the reply's
 * data array.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One favourite row.
 */
public class FavoriteListEntity {

    /**
     * Boxed; LimitOffsetEntity sends a value of the same type under its own fav_id key.
     */
    @SerializedName("fav_id")
    @Expose
    private Integer favId;
    @SerializedName("prod_info")
    @Expose
    private List<ProductInfo> prodInfo;

    public Integer getFavId() {
        return favId;
    }

    public void setFavId(Integer favId) {
        this.favId = favId;
    }

    public List<ProductInfo> getProdInfo() {
        return prodInfo;
    }

    public void setProdInfo(List<ProductInfo> prodInfo) {
        this.prodInfo = prodInfo;
    }
}
