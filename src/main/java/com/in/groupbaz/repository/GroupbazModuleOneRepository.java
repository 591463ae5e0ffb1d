/*
 * Forwards each of the app's server requests to the service returned by
 * RetrofitInstance.getService() and hands back that Single, adding no mapping, caching, retry or
 * error handling, so a failure reaches the subscriber through the Single's error path. The class
 * holds no state, and each method looks the service up again at call time, so one instance serves
 * as well as another. Most calls take a LimitOffsetEntity argument, and many write calls share the
 * AddAdressResponse reply type.
 */
package com.in.groupbaz.repository;

import com.in.groupbaz.apiservice.RetrofitInstance;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.AddBuyNowResponse;
import com.in.groupbaz.entity.AddCartEntity;
import com.in.groupbaz.entity.AddressListResponse;
import com.in.groupbaz.entity.BuyNowListResponse;
import com.in.groupbaz.entity.CartApiData;
import com.in.groupbaz.entity.CartApiResponse;
import com.in.groupbaz.entity.CustomerReviewResponse;
import com.in.groupbaz.entity.FavoriteListResponse;
import com.in.groupbaz.entity.HelpQueryEntity;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.LoginEntity;
import com.in.groupbaz.entity.LoginResponse;
import com.in.groupbaz.entity.LoginResponseData;
import com.in.groupbaz.entity.PincodeResponse;
import com.in.groupbaz.entity.PrePaymentResponse;
import com.in.groupbaz.entity.ProductDetailsResponse;
import com.in.groupbaz.entity.ReviewListEntity;
import com.in.groupbaz.entity.SMSResponse;
import com.in.groupbaz.entity.SettingsResponse;
import com.in.groupbaz.entity.orderTrack.CancelOrderResponse;
import com.in.groupbaz.entity.orderTrack.CancelReasonResponse;
import com.in.groupbaz.entity.orderTrack.OrderTrackingResponse;

import io.reactivex.Single;

/**
 * Passes the view models' api.php calls straight to GroupbazServices. Each method returns the
 * service's Single unchanged; nothing is sent until it is subscribed.
 */
public class GroupbazModuleOneRepository {

    /**
     * There are no fields to set up, so creating several instances costs nothing and they share
     * nothing of their own.
     */
    public GroupbazModuleOneRepository() {
    }

    /**
     * Takes the same LoginEntity type as submitLoginCredential but answers with an SMSResponse
     * rather than a LoginResponse.
     */
    public Single<SMSResponse> sendLoginOtp(LoginEntity loginEntity) {
        return RetrofitInstance.getService().sendLoginOtp(loginEntity);
    }

    /**
     * Shares its LoginResponse reply type with getCustomerInfo, so callers read the login answer
     * and the profile fetch through one type.
     */
    public Single<LoginResponse> submitLoginCredential(LoginEntity loginEntity) {
        return RetrofitInstance.getService().submitLoginCredential(loginEntity);
    }

    /**
     * Sends a LoginResponseData rather than a LoginEntity; the argument goes on as given, with no
     * null check at this layer.
     */
    public Single<LoginResponse> getCustomerInfo(LoginResponseData loginResponseData) {
        return RetrofitInstance.getService().getCustomerInfo(loginResponseData);
    }

    /**
     * Takes the same LoginResponseData as getCustomerInfo but replies with the AddAdressResponse
     * type that many write calls here share.
     */
    public Single<AddAdressResponse> updateCustomerInfo(LoginResponseData loginResponseData) {
        return RetrofitInstance.getService().updateCustomerInfo(loginResponseData);
    }

    /**
     * This call and getHomePageRunningBannerData take the same LimitOffsetEntity and return the
     * same HomePageGroupResponse type; only the service method called differs.
     */
    public Single<HomePageGroupResponse> getHomePageGroupData(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getHomePageGroupData(limitOffsetEntity);
    }

    public Single<HomePageGroupResponse> getHomePageRunningBannerData(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getHomePageRunningBannerData(limitOffsetEntity);
    }

    /**
     * The favourites list has its own FavoriteListResponse, while deleteFavouriteItem and
     * addFavourite only get an AddAdressResponse back.
     */
    public Single<FavoriteListResponse> getFavouriteList(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getFavouriteList(limitOffsetEntity);
    }

    public Single<AddAdressResponse> deleteFavouriteItem(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().deleteFavouriteItem(limitOffsetEntity);
    }

    /**
     * createCampaignDetails, customerClicks and notificationClick all take a LimitOffsetEntity and
     * read back an AddAdressResponse, so they differ only in which service method receives the
     * call.
     */
    public Single<AddAdressResponse> createCampaignDetails(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().createCampaignDetails(limitOffsetEntity);
    }

    public Single<AddAdressResponse> customerClicks(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().customerClicks(limitOffsetEntity);
    }

    public Single<AddAdressResponse> notificationClick(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().notificationClick(limitOffsetEntity);
    }

    public Single<ProductDetailsResponse> getProductDetails(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getProductDetails(limitOffsetEntity);
    }

    public Single<AddBuyNowResponse> addBuyNow(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().addBuyNow(limitOffsetEntity);
    }

    public Single<BuyNowListResponse> getBuyNowList(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getBuyNowList(limitOffsetEntity);
    }

    /**
     * Returns its own PincodeResponse type, unlike the address calls further down that use
     * AddAdressResponse.
     */
    public Single<PincodeResponse> checkPinCodeAvaliblity(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().checkPinCodeAvaliblity(limitOffsetEntity);
    }

    /**
     * ReviewListEntity serves getReviewList, postReview and orderReview; only this read returns
     * CustomerReviewResponse, and the two writes get AddAdressResponse.
     */
    public Single<CustomerReviewResponse> getReviewList(ReviewListEntity reviewListEntity) {
        return RetrofitInstance.getService().getReviewList(reviewListEntity);
    }

    public Single<AddAdressResponse> postReview(ReviewListEntity reviewListEntity) {
        return RetrofitInstance.getService().postReview(reviewListEntity);
    }

    public Single<AddAdressResponse> addFavourite(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().addFavourite(limitOffsetEntity);
    }

    /**
     * The only call that takes an AddCartEntity; the cart listing takes a LimitOffsetEntity and
     * single-item removal takes a CartApiData.
     */
    public Single<AddAdressResponse> addToCart(AddCartEntity addCartEntity) {
        return RetrofitInstance.getService().addToCart(addCartEntity);
    }

    public Single<CartApiResponse> getCartList(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getCartList(limitOffsetEntity);
    }

    /**
     * Takes a CartApiData rather than a LimitOffsetEntity, so the caller must hold that object to
     * remove an entry.
     */
    public Single<AddAdressResponse> deleteSingleItemFromCart(CartApiData cartApiData) {
        return RetrofitInstance.getService().deleteSingleItemFromCart(cartApiData);
    }

    /**
     * addNewAddress and updateAddressInfo both reply with AddAdressResponse; only getAddressList
     * returns a list type.
     */
    public Single<AddAdressResponse> addNewAddress(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().addNewAddress(limitOffsetEntity);
    }

    public Single<AddressListResponse> getAddressList(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().getAddressList(limitOffsetEntity);
    }

    public Single<AddAdressResponse> updateAddressInfo(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().updateAddressInfo(limitOffsetEntity);
    }

    /**
     * prepayment and postPayment share the PrePaymentResponse type; this layer does not chain
     * them, so the caller decides when each one runs.
     */
    public Single<PrePaymentResponse> prepayment(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().prepayment(limitOffsetEntity);
    }

    public Single<PrePaymentResponse> postPayment(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().postPayment(limitOffsetEntity);
    }

    /**
     * trackOrder, cancelReason and cancelOrder each return their own type from the orderTrack
     * entity package.
     */
    public Single<OrderTrackingResponse> trackOrder(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().trackOrder(limitOffsetEntity);
    }

    public Single<CancelReasonResponse> cancelReason(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().cancelReason(limitOffsetEntity);
    }

    public Single<CancelOrderResponse> cancelOrder(LimitOffsetEntity limitOffsetEntity) {
        return RetrofitInstance.getService().cancelOrder(limitOffsetEntity);
    }

    public Single<SettingsResponse> getSettingsList() {
        return RetrofitInstance.getService().getSettingsList();
    }

    /**
     * The only call here that takes a HelpQueryEntity.
     */
    public Single<AddAdressResponse> sendEmailToCustomer(HelpQueryEntity helpQueryEntity) {
        return RetrofitInstance.getService().sendEmailToCustomer(helpQueryEntity);
    }

    public Single<AddAdressResponse> orderReview(ReviewListEntity reviewListEntity) {
        return RetrofitInstance.getService().orderReview(reviewListEntity);
    }
}
