/*
 * Gson mapping of a review reply: the list under rating_list becomes ReviewListEntity objects, and
 * total_rating is kept as text.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerReviewData {

    /**
     * Starts null and stays null when rating_list is absent, so callers must check before
     * iterating.
     */
    @SerializedName("rating_list")
    @Expose
    private List<ReviewListEntity> reviewListEntity = null;

    @SerializedName("total_rating")
    @Expose
    private String totalRating;

    public List<ReviewListEntity> getReviewListEntity() {
        return reviewListEntity;
    }

    public void setReviewListEntity(List<ReviewListEntity> reviewListEntity) {
        this.reviewListEntity = reviewListEntity;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(String totalRating) {
        this.totalRating = totalRating;
    }


}
