/*
 * Forwards the price-cut requests to the service returned by RetrofitInstance.getService() and
 * returns each Single as is, with no state, caching or error handling of its own, so failures
 * reach the subscriber.
 */
package com.in.groupbaz.repository;

import com.in.groupbaz.apiservice.RetrofitInstance;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.pricecut.HomePageDummyDataResponse;
import com.in.groupbaz.entity.pricecut.MyCuttingResponse;
import com.in.groupbaz.entity.pricecut.PriceCutDetailsResponse;
import com.in.groupbaz.entity.pricecut.PriceCutInitiateResponse;

import io.reactivex.Single;

/**
 * Passes the view models' price-cut calls straight to GroupbazServices. Each method returns the
 * service's Single unchanged; nothing is sent until it is subscribed.
 */
public class PriceCutRepository {

    /**
     * Holds nothing, so instances can be made freely.
     */
    public PriceCutRepository() {
    }

    /**
     * This call and getPriceCutGroupList take no argument; the other calls here need a
     * LimitOffsetEntity.
     */
    public Single<HomePageDummyDataResponse> getHomePageCommonPriceCutData() {
        return RetrofitInstance.getService().getHomePageCommonPriceCutData();
    }

    public Single<MyCuttingResponse> getMyCuttingList(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getMyCuttingList(limitOffsetEntity);
    }

    public Single<PriceCutDetailsResponse> getMyPriceCutDetails(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getMyPriceCutDetails(limitOffsetEntity);
    }

    /**
     * Reuses HomePageGroupResponse, the reply type of the home-page group calls in
     * GroupbazModuleOneRepository.
     */
    public Single<HomePageGroupResponse> getPriceCutGroupList() {
        return RetrofitInstance.getService().getPriceCutGroupList();
    }

    /**
     * initiatePriceCut, joinPriceCut and sharePriceCutUrl all reply with PriceCutInitiateResponse,
     * so callers read the three outcomes through one type.
     */
    public Single<PriceCutInitiateResponse> initiatePriceCut(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().initiatePriceCut(limitOffsetEntity);
    }

    public Single<PriceCutInitiateResponse> joinPriceCut(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().joinPriceCut(limitOffsetEntity);
    }

    public Single<PriceCutInitiateResponse> sharePriceCutUrl(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().sharePriceCutUrl(limitOffsetEntity);
    }
}
