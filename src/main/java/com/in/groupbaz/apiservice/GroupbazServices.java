/*
 * Declares the Retrofit contract for the app's backend calls. Each call names its server action in
 * the query string, either a page of the api.php script or an action of the pricecut script.
 * Request objects are sent as bodies, and replies come back as RxJava Single values. With a
 * Single, nothing is sent until a subscriber subscribes, and a failure arrives as the Single's
 * error. Many unrelated calls share the LimitOffsetEntity body and the AddAdressResponse reply, so
 * the Java type alone does not tell which fields a given action needs.
 */
package com.in.groupbaz.apiservice;

import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.AddBuyNowResponse;
import com.in.groupbaz.entity.AddCartEntity;
import com.in.groupbaz.entity.AddressListResponse;
import com.in.groupbaz.entity.BuyNowListResponse;
import com.in.groupbaz.entity.CartApiData;
import com.in.groupbaz.entity.CartApiResponse;
import com.in.groupbaz.entity.CouponResponse;
import com.in.groupbaz.entity.CustomerReviewResponse;
import com.in.groupbaz.entity.FavoriteListResponse;
import com.in.groupbaz.entity.HelpQueryEntity;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.LoginEntity;
import com.in.groupbaz.entity.LoginResponse;
import com.in.groupbaz.entity.LoginResponseData;
import com.in.groupbaz.entity.NotificationResponse;
import com.in.groupbaz.entity.OrderListResponse;
import com.in.groupbaz.entity.PincodeResponse;
import com.in.groupbaz.entity.PrePaymentResponse;
import com.in.groupbaz.entity.ProductDetailsResponse;
import com.in.groupbaz.entity.ProductResponse;
import com.in.groupbaz.entity.ReviewListEntity;
import com.in.groupbaz.entity.SMSResponse;
import com.in.groupbaz.entity.SettingsResponse;
import com.in.groupbaz.entity.orderTrack.CancelOrderResponse;
import com.in.groupbaz.entity.orderTrack.CancelReasonResponse;
import com.in.groupbaz.entity.orderTrack.OrderTrackingResponse;
import com.in.groupbaz.entity.pricecut.HomePageDummyDataResponse;
import com.in.groupbaz.entity.pricecut.MyCuttingResponse;
import com.in.groupbaz.entity.pricecut.PriceCutDetailsResponse;
import com.in.groupbaz.entity.pricecut.PriceCutInitiateResponse;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GroupbazServices {

    /**
     * sendOtp and authenticate take the same LoginEntity body but reply with different types,
     * SMSResponse here and LoginResponse for authentication.
     */
    @POST("api.php?page=sendOtp")
    Single<SMSResponse> sendLoginOtp(@Body LoginEntity loginEntity);

    @POST("api.php?page=authenticate")
    Single<LoginResponse> submitLoginCredential(@Body LoginEntity loginEntity);

    @POST("api.php?page=customerInfo")
    Single<LoginResponse> getCustomerInfo(@Body LoginResponseData loginResponseData);

    /**
     * This call and getHomePageRunningBannerData hit the same getCollection page with the same
     * body type; only the fields the caller fills in can distinguish the two requests.
     */
    @POST("api.php?page=getCollection")
    Single<HomePageGroupResponse> getHomePageGroupData(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=getCollection")
    Single<HomePageGroupResponse> getHomePageRunningBannerData(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=GProductList")
    Single<ProductResponse> getGroupProductData(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=homeProduct")
    Single<ProductResponse> getProductData(@Body LimitOffsetEntity limitOffsetEntity);


    @POST("api.php?page=product")
    Single<ProductDetailsResponse> getProductDetails(@Body LimitOffsetEntity limitOffsetEntity);


    @POST("api.php?page=getAddressList")
    Single<AddressListResponse> getAddressList(@Body LimitOffsetEntity limitOffsetEntity);


    @POST("api.php?page=addAddress")
    Single<AddAdressResponse> addNewAddress(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=updateAddressInfo")
    Single<AddAdressResponse> updateAddressInfo(@Body LimitOffsetEntity limitOffsetEntity);

    /**
     * updateCustomer takes the LoginResponseData shape, the same type the customerInfo call sends,
     * rather than LimitOffsetEntity.
     */
    @POST("api.php?page=updateCustomer")
    Single<AddAdressResponse> updateCustomerInfo(@Body LoginResponseData loginResponseData);


    /**
     * The cart calls use three body types: AddCartEntity to add, LimitOffsetEntity to list, and
     * CartApiData to delete one item.
     */
    @POST("api.php?page=addToCart")
    Single<AddAdressResponse> addToCart(@Body AddCartEntity addCartEntity);

    @POST("api.php?page=cartList")
    Single<CartApiResponse> getCartList(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=deleteFromCart")
    Single<AddAdressResponse> deleteSingleItemFromCart(@Body CartApiData cartApiData);

    @POST("api.php?page=addBuyNow")
    Single<AddBuyNowResponse> addBuyNow(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=orderPage")
    Single<BuyNowListResponse> getBuyNowList(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=searchProduct")
    Single<ProductResponse> searchProduct(@Body LimitOffsetEntity limitOffsetEntity);

    /**
     * Both payment calls share the request and reply types, so one PrePaymentResponse model must
     * cover the replies of both pages.
     */
    @POST("api.php?page=prepayment")
    Single<PrePaymentResponse> prepayment(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=postpayment")
    Single<PrePaymentResponse> postPayment(@Body LimitOffsetEntity limitOffsetEntity);

    /**
     * Returns a Retrofit Call rather than a Single, so the caller must run it with execute() or
     * enqueue(); it targets the same notificationClick page as the Single-based method below.
     */
    @POST("api.php?page=notificationClick")
    Call<AddAdressResponse> notificationClickOnReceived(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=notificationClick")
    Single<AddAdressResponse> notificationClick(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=orderList")
    Single<OrderListResponse> getOrderList(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=trackOrder")
    Single<OrderTrackingResponse> trackOrder(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=getNotificationList")
    Single<NotificationResponse> getNotificationList(@Body LimitOffsetEntity limitOffsetEntity);


    @POST("api.php?page=customerQuery")
    Single<AddAdressResponse> sendEmailToCustomer(@Body HelpQueryEntity helpQueryEntity);


    /**
     * The cancel calls reply with types from the orderTrack package, the same package as the
     * trackOrder reply.
     */
    @POST("api.php?page=cancelReason")
    Single<CancelReasonResponse> cancelReason(@Body LimitOffsetEntity limitOffsetEntity);


    @POST("api.php?page=cancelOrder")
    Single<CancelOrderResponse> cancelOrder(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=getSettingsList")
    Single<SettingsResponse> getSettingsList();

    @POST("api.php?page=getFavouriteList")
    Single<FavoriteListResponse> getFavouriteList(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=deleteFavourite")
    Single<AddAdressResponse> deleteFavouriteItem(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=addFavourite")
    Single<AddAdressResponse> addFavourite(@Body LimitOffsetEntity limitOffsetEntity);


    /**
     * All three review calls use ReviewListEntity, whether posting a review, listing reviews or
     * reviewing an order.
     */
    @POST("api.php?page=postReview")
    Single<AddAdressResponse> postReview(@Body ReviewListEntity reviewListEntity);


    @POST("api.php?page=getReviewList")
    Single<CustomerReviewResponse> getReviewList(@Body ReviewListEntity reviewListEntity);


    @POST("api.php?page=orderReview")
    Single<AddAdressResponse> orderReview(@Body ReviewListEntity reviewListEntity);

    @POST("api.php?page=createCampaignDetails")
    Single<AddAdressResponse> createCampaignDetails(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=customerClicks")
    Single<AddAdressResponse> customerClicks(@Body LimitOffsetEntity limitOffsetEntity);

    /**
     * Price-cut actions live on a separate script under the pricecut path, which resolves relative
     * to the same base URL as api.php.
     */
    @POST("pricecut/priceCutApi.html?action=getCommonPriceCutData")
    Single<HomePageDummyDataResponse> getHomePageCommonPriceCutData();

    @POST("pricecut/priceCutApi.html?action=getMyPriceCutList")
    Single<MyCuttingResponse> getMyCuttingList(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=pincodeAvaliblity")
    Single<PincodeResponse> checkPinCodeAvaliblity(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("api.php?page=getCouponList")
    Single<CouponResponse> getCouponList(@Body LimitOffsetEntity limitOffsetEntity);

    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL's host,
     * dropping any path segment of the base URL; the other price-cut paths here have no slash.
     */
    @POST("/pricecut/priceCutApi.html?action=getMyPriceCutDetails")
    Single<PriceCutDetailsResponse> getMyPriceCutDetails(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("pricecut/priceCutApi.html?action=doPriceCut")
    Single<PriceCutInitiateResponse> initiatePriceCut(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("pricecut/priceCutApi.html?action=joinPriceCut")
    Single<PriceCutInitiateResponse> joinPriceCut(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("pricecut/priceCutApi.html?action=sharePriceCut")
    Single<PriceCutInitiateResponse> sharePriceCutUrl(@Body LimitOffsetEntity limitOffsetEntity);

    @POST("pricecut/priceCutApi.html?action=getProductList")
    Single<ProductResponse> getPriceCutProductList(@Body LimitOffsetEntity limitOffsetEntity);

    /**
     * This is the only GET in the interface, and like getHomePageCommonPriceCutData it takes no
     * parameters.
     */
    @GET("pricecut/priceCutApi.html?action=getGroupList")
    Single<HomePageGroupResponse> getPriceCutGroupList();
}
