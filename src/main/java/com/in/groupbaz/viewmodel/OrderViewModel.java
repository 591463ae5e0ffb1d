/*
 * Holds state for order screens: a paged order list wired like the other paged view models, plus
 * one-shot requests for addresses, payments, tracking, cancellation, settings, help queries and
 * reviews. Each request method subscribes to a Single from the shared repository on the
 * computation scheduler. It publishes the outcome on its own MutableLiveData, with null standing
 * for failure, and the matching getter hands that LiveData to the screen. All subscriptions go
 * into one CompositeDisposable, which onCleared disposes together with the paging thread pool.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.in.groupbaz.datasource.OrderListDataSource;
import com.in.groupbaz.datasourcefactory.OrderListDataFactory;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.AddressListResponse;
import com.in.groupbaz.entity.HelpQueryEntity;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.OrderListData;
import com.in.groupbaz.entity.PrePaymentResponse;
import com.in.groupbaz.entity.ReviewListEntity;
import com.in.groupbaz.entity.SettingsResponse;
import com.in.groupbaz.entity.orderTrack.CancelOrderResponse;
import com.in.groupbaz.entity.orderTrack.CancelReasonResponse;
import com.in.groupbaz.entity.orderTrack.OrderTrackingResponse;
import com.in.groupbaz.repository.GroupbazModuleOneRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderViewModel extends ViewModel {

    /**
     * Several actions return the same AddAdressResponse type, yet each has its own LiveData, so an
     * observer of one action is never triggered by the result of another.
     */
    private MutableLiveData<AddAdressResponse> addAdressResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Shared by every request below and handed to the order list factory, so the single clear in
     * onCleared disposes them all.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ExecutorService executor;
    private GroupbazModuleOneRepository groupbazModuleOneRepository = new GroupbazModuleOneRepository();
    private MutableLiveData<AddressListResponse> addressListResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AddAdressResponse> updateAddressMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AddAdressResponse> postOrderReviewResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SettingsResponse> settingsResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Pre-payment and post-payment results share a response type but are kept on separate
     * channels.
     */
    private MutableLiveData<PrePaymentResponse> prepaymentResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<PrePaymentResponse> postPaymentResponseMutableLiveData = new MutableLiveData<>();
    private OrderListDataFactory orderListDataFactory;
    public LiveData<PagedList<OrderListData>> pagedListLiveData;
    private LiveData<String> progressLoadStatus;
    private LiveData<String> noDataLoadStatus;
    private MutableLiveData<CancelReasonResponse> cancelReasonResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderTrackingResponse> orderTrackingResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AddAdressResponse> queryMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CancelOrderResponse> cancelOrderMutableLiveData = new MutableLiveData<>();


    public OrderViewModel() {
        // The factory must exist before the paged list builder and the switchMap calls below,
        // which all read from it.
        this.orderListDataFactory = new OrderListDataFactory(compositeDisposable);

        // create a pageList
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .setPrefetchDistance(4)
                .build();

        // Page loads run on this five-thread pool instead of the main thread; onCleared shuts it
        // down, after which no further fetches are accepted.
        executor = Executors.newFixedThreadPool(5);

        // Placeholders on, initial load and page size 10, prefetch distance 4: after the first 10
        // orders arrive, reading within 4 items of the end requests the next 10.
        pagedListLiveData = new LivePagedListBuilder<>(orderListDataFactory, config)
                .setFetchExecutor(executor)
                .build();

        // switchMap follows the newest data source the factory publishes, so after
        // invalidateDataSource the progress and no-data streams report on the reloaded list rather
        // than the discarded one.
        progressLoadStatus = Transformations.switchMap(orderListDataFactory.getMutableLiveData(), OrderListDataSource::getStringMutableLiveData);

        noDataLoadStatus = Transformations.switchMap(orderListDataFactory.getMutableLiveData(), OrderListDataSource::getNodataLiveStatus);

    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public LiveData<String> getNoDataLoadStatus() {
        return noDataLoadStatus;
    }

    /**
     * Each call starts a separate request. If it is called twice before the first finishes, both
     * results are posted, and observers end up with whichever completes last.
     */
    public void addNewAddress(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.addNewAddress(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                    @Override
                    public void onSuccess(AddAdressResponse addAdressResponse) {
                        addAdressResponseMutableLiveData.postValue(addAdressResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Posting null instead of the error lets observers detect failure with a
                        // null check, but the throwable is not passed on.
                        addAdressResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    /**
     * Returned as MutableLiveData, so the caller could also set it. LiveData keeps its last value,
     * so an observer attaching later receives the most recent response, or the null left by a
     * failure.
     */
    public MutableLiveData<AddAdressResponse> getAddAdressResponseMutableLiveData() {
        return addAdressResponseMutableLiveData;
    }

    public MutableLiveData<AddressListResponse> getAddressListResponseMutableLiveData() {
        return addressListResponseMutableLiveData;
    }

    /**
     * The LimitOffsetEntity is handed unchanged to the repository, as in the other request methods
     * that take one.
     */
    public void getAddressList(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.getAddressList(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddressListResponse>() {
                    @Override
                    public void onSuccess(AddressListResponse addressListResponse) {
                        addressListResponseMutableLiveData.postValue(addressListResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        addressListResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<AddAdressResponse> getUpdateAddressMutableLiveData() {
        return updateAddressMutableLiveData;
    }

    /**
     * Results go to updateAddressMutableLiveData rather than the add-address channel, so an edit
     * and an add can be observed separately even though both return AddAdressResponse.
     */
    public void updateAddressInfo(LimitOffsetEntity limitOffsetEntity) {

        compositeDisposable.add(groupbazModuleOneRepository.updateAddressInfo(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                    @Override
                    public void onSuccess(AddAdressResponse addAdressResponse) {
                        updateAddressMutableLiveData.postValue(addAdressResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateAddressMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<PrePaymentResponse> getPrepaymentResponseMutableLiveData() {
        return prepaymentResponseMutableLiveData;
    }

    /**
     * subscribeOn runs the repository call on the computation scheduler, and observeOn delivers
     * onSuccess and onError on the main thread before the value is posted.
     */
    public void prepayment(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.prepayment(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PrePaymentResponse>() {
                    @Override
                    public void onSuccess(PrePaymentResponse prePaymentResponse) {
                        prepaymentResponseMutableLiveData.postValue(prePaymentResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        prepaymentResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<PrePaymentResponse> getPostPaymentResponseMutableLiveData() {
        return postPaymentResponseMutableLiveData;
    }

    /**
     * Uses its own channel, so a post-payment result never overwrites what observers of the
     * prepayment step last received.
     */
    public void postPayment(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.postPayment(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PrePaymentResponse>() {
                    @Override
                    public void onSuccess(PrePaymentResponse prePaymentResponse) {
                        postPaymentResponseMutableLiveData.postValue(prePaymentResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postPaymentResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<OrderTrackingResponse> getOrderTrackingResponseMutableLiveData() {
        return orderTrackingResponseMutableLiveData;
    }

    /**
     * Wraps the repository's trackOrder call despite the different method name.
     */
    public void getTrackingDetails(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.trackOrder(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<OrderTrackingResponse>() {
                    @Override
                    public void onSuccess(OrderTrackingResponse orderTrackingResponse) {
                        orderTrackingResponseMutableLiveData.postValue(orderTrackingResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderTrackingResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<CancelReasonResponse> getCancelReasonResponseMutableLiveData() {
        return cancelReasonResponseMutableLiveData;
    }

    /**
     * Wraps the repository's cancelReason request. Fetching reasons and cancelling an order report
     * on separate LiveData objects.
     */
    public void getCancelReasonList(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.cancelReason(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CancelReasonResponse>() {
                    @Override
                    public void onSuccess(CancelReasonResponse cancelReasonResponse) {
                        cancelReasonResponseMutableLiveData.postValue(cancelReasonResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelReasonResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<CancelOrderResponse> getCancelOrderMutableLiveData() {
        return cancelOrderMutableLiveData;
    }

    /**
     * The response posted here is kept apart from the cancel reasons fetched by
     * getCancelReasonList, so a screen can hold both at once.
     */
    public void cancelOrder(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.cancelOrder(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CancelOrderResponse>() {
                    @Override
                    public void onSuccess(CancelOrderResponse cancelOrderResponse) {
                        cancelOrderMutableLiveData.postValue(cancelOrderResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelOrderMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<SettingsResponse> getSettingsResponseMutableLiveData() {
        return settingsResponseMutableLiveData;
    }

    /**
     * The only request here that takes no argument; the repository call needs nothing from the
     * caller.
     */
    public void getSettingsList() {
        compositeDisposable.add(groupbazModuleOneRepository.getSettingsList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SettingsResponse>() {
                    @Override
                    public void onSuccess(SettingsResponse settingsResponse) {
                        settingsResponseMutableLiveData.postValue(settingsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        settingsResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<AddAdressResponse> getQueryMutableLiveData() {
        return queryMutableLiveData;
    }

    /**
     * Takes a HelpQueryEntity rather than a LimitOffsetEntity, and publishes on
     * queryMutableLiveData although the response type is AddAdressResponse.
     */
    public void sendEmailToCustomer(HelpQueryEntity helpQueryEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.sendEmailToCustomer(helpQueryEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                    @Override
                    public void onSuccess(AddAdressResponse addAdressResponse) {
                        queryMutableLiveData.postValue(addAdressResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        queryMutableLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<AddAdressResponse> getPostOrderReviewResponseMutableLiveData() {
        return postOrderReviewResponseMutableLiveData;
    }

    /**
     * Review submission likewise reuses AddAdressResponse, on its own
     * postOrderReviewResponseMutableLiveData channel.
     */
    public void orderReview(ReviewListEntity reviewListEntity) {
        compositeDisposable.add(groupbazModuleOneRepository.orderReview(reviewListEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                    @Override
                    public void onSuccess(AddAdressResponse addAdressResponse) {
                        postOrderReviewResponseMutableLiveData.postValue(addAdressResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postOrderReviewResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    public void invalidateDataSource()
    {
        // Invalidation makes the paged LiveData obtain a new source from the factory and reload
        // from the first page.
        orderListDataFactory.orderListDataSource.invalidate();
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes every request still running, so none posts a value after the view
        // model is gone; shutdown then stops the paging pool.
        compositeDisposable.clear();
        executor.shutdown();
    }
}
