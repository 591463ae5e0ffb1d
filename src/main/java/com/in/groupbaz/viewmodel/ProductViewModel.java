/*
 * Gives product, cart, review, buy-now, favourite and pincode screens one request method and one
 * LiveData holder per server call. Every request method follows the same path: it calls
 * GroupbazModuleOneRepository, subscribes on the computation scheduler and observes on the main
 * thread. It posts the response, or null on any error, into its holder and adds the subscription
 * to one CompositeDisposable. Observers read results through the getters, so a caller triggers a
 * request method and waits for the holder to change instead of receiving a return value. onCleared
 * disposes every pending subscription.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.AddBuyNowResponse;
import com.in.groupbaz.entity.AddCartEntity;
import com.in.groupbaz.entity.BuyNowListResponse;
import com.in.groupbaz.entity.CartApiData;
import com.in.groupbaz.entity.CartApiResponse;
import com.in.groupbaz.entity.CustomerReviewResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.PincodeResponse;
import com.in.groupbaz.entity.ProductDetailsResponse;
import com.in.groupbaz.entity.ReviewListEntity;
import com.in.groupbaz.repository.GroupbazModuleOneRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ProductViewModel extends ViewModel {

    /**
     * Collects the subscription of every request made here so onCleared can dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private GroupbazModuleOneRepository groupbazModuleOneRepository = new GroupbazModuleOneRepository();
    private MutableLiveData<ProductDetailsResponse> productDetailsResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AddBuyNowResponse> addBuyNowResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BuyNowListResponse> buyNowListDataMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<PincodeResponse> pincodeResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CustomerReviewResponse> customerReviewResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Four holders share the AddAdressResponse type but stay separate, so a review, favourite,
     * add-to-cart or delete result only reaches observers of that action.
     */
    private MutableLiveData<AddAdressResponse> postReviewResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AddAdressResponse> addToFavoriteMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AddAdressResponse> addToCartMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CartApiResponse> cartApiResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AddAdressResponse> deleteSingleItemFromCartMutableLiveData = new MutableLiveData<>();

    /**
     * Returns the mutable holder itself; null inside means the last details request failed.
     */
    public MutableLiveData<ProductDetailsResponse> getProductDetailsResponseMutableLiveData() {
        return productDetailsResponseMutableLiveData;
    }

    /**
     * Every call adds a new subscription; if two requests overlap, the holder ends with whichever
     * response arrives last, not the one sent last.
     */
    public void getProductDetails(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.getProductDetails(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ProductDetailsResponse>() {
                    @Override
                    public void onSuccess(ProductDetailsResponse productDetailsResponse) {
                        productDetailsResponseMutableLiveData.postValue(productDetailsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so null is the only failure signal and
                        // observers must check for it before reading fields.
                        productDetailsResponseMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<AddBuyNowResponse> getAddBuyNowResponseMutableLiveData() {
        return addBuyNowResponseMutableLiveData;
    }

    /**
     * Posts into its own holder; the response is an AddBuyNowResponse, unlike the list fetched by
     * getBuyNowList.
     */
    public void addBuyNow(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.addBuyNow(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddBuyNowResponse>() {
                    @Override
                    public void onSuccess(AddBuyNowResponse addBuyNowResponse) {
                        addBuyNowResponseMutableLiveData.postValue(addBuyNowResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        addBuyNowResponseMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<BuyNowListResponse> getBuyNowListDataMutableLiveData() {
        return buyNowListDataMutableLiveData;
    }

    /**
     * Returns nothing itself; the BuyNowListResponse, or null on error, lands in
     * buyNowListDataMutableLiveData.
     */
    public void getBuyNowList(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.getBuyNowList(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BuyNowListResponse>() {
                    @Override
                    public void onSuccess(BuyNowListResponse buyNowListResponse) {
                        buyNowListDataMutableLiveData.postValue(buyNowListResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        buyNowListDataMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<PincodeResponse> getPincodeResponseMutableLiveData() {
        return pincodeResponseMutableLiveData;
    }

    /**
     * Sends the LimitOffsetEntity to the pincode check and posts the PincodeResponse, or null when
     * the call fails.
     */
    public void checkPinCodeAvaliblity(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.checkPinCodeAvaliblity(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PincodeResponse>() {
                    @Override
                    public void onSuccess(PincodeResponse pincodeResponse) {
                        pincodeResponseMutableLiveData.postValue(pincodeResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pincodeResponseMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<CustomerReviewResponse> getCustomerReviewResponseMutableLiveData() {
        return customerReviewResponseMutableLiveData;
    }

    /**
     * Takes a ReviewListEntity rather than a LimitOffsetEntity and fills the customer review
     * holder.
     */
    public void getReviewList(ReviewListEntity reviewListEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.getReviewList(reviewListEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CustomerReviewResponse>() {
                    @Override
                    public void onSuccess(CustomerReviewResponse customerReviewResponse) {
                        customerReviewResponseMutableLiveData.postValue(customerReviewResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        customerReviewResponseMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<AddAdressResponse> getPostReviewResponseMutableLiveData() {
        return postReviewResponseMutableLiveData;
    }

    /**
     * Uses the same ReviewListEntity type as getReviewList, but its result goes to the post-review
     * holder so listing and posting never overwrite each other.
     */
    public void postReview(ReviewListEntity reviewListEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.postReview(reviewListEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                    @Override
                    public void onSuccess(AddAdressResponse postReviewResponse) {
                        postReviewResponseMutableLiveData.postValue(postReviewResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postReviewResponseMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<AddAdressResponse> getAddToFavoriteMutableLiveData() {
        return addToFavoriteMutableLiveData;
    }

    /**
     * Posts the favourite result into its own holder; postValue means several quick results may
     * reach observers as only the last one.
     */
    public void addFavourite(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.addFavourite(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                    @Override
                    public void onSuccess(AddAdressResponse addToFavoriteResponse) {
                        addToFavoriteMutableLiveData.postValue(addToFavoriteResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        addToFavoriteMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<AddAdressResponse> getAddToCartMutableLiveData() {
        return addToCartMutableLiveData;
    }

    /**
     * Takes an AddCartEntity; a successful add does not refresh the cart list, which changes only
     * when getCartList runs again.
     */
    public void addToCart(AddCartEntity addCartEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.addToCart(addCartEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                    @Override
                    public void onSuccess(AddAdressResponse addToCartResponse) {
                        addToCartMutableLiveData.postValue(addToCartResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        addToCartMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<CartApiResponse> getCartApiResponseMutableLiveData() {
        return cartApiResponseMutableLiveData;
    }

    /**
     * Fills the CartApiResponse holder; after an add or delete a caller must call this again to
     * see the new cart.
     */
    public void getCartList(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.getCartList(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CartApiResponse>() {
                    @Override
                    public void onSuccess(CartApiResponse cartApiResponse) {
                        cartApiResponseMutableLiveData.postValue(cartApiResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cartApiResponseMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<AddAdressResponse> getDeleteSingleItemFromCartMutableLiveData() {
        return deleteSingleItemFromCartMutableLiveData;
    }

    /**
     * Takes a CartApiData item and posts the delete result, or null on error, into its own holder.
     */
    public void deleteSingleItemFromCart(CartApiData cartApiData) {
        compositeDisposable.add(groupbazModuleOneRepository.deleteSingleItemFromCart(cartApiData)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                    @Override
                    public void onSuccess(AddAdressResponse deleteFromCartResponse) {
                        deleteSingleItemFromCartMutableLiveData.postValue(deleteFromCartResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteSingleItemFromCartMutableLiveData.postValue(null);
                    }
                })
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every pending request so none of their callbacks post after the view model is
        // cleared; unlike the paging view models there is no executor to shut down.
        compositeDisposable.clear();
    }
}
