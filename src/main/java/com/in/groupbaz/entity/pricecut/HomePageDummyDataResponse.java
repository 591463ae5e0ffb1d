/*
 * Gson wrapper for the common price-cut data: response_code becomes a boxed Integer and the data
 * array becomes a list of HomePageDummyDataEntity under a longer field name. Both are null when
 * their key is missing, and the list is empty when data is an empty array.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the getCommonPriceCutData action.
 */
public class HomePageDummyDataResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("data")
    @Expose
    private List<HomePageDummyDataEntity> homePageDummyDataEntityList;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<HomePageDummyDataEntity> getHomePageDummyDataEntityList() {
        return homePageDummyDataEntityList;
    }

    public void setHomePageDummyDataEntityList(List<HomePageDummyDataEntity> homePageDummyDataEntityList) {
        this.homePageDummyDataEntityList = homePageDummyDataEntityList;
    }
}
