/*
 * Backs the home screen with one paged product list plus a set of one-shot network loads for
 * groups, banners, favourites, campaigns, price cuts, header icons and click tracking. Each load
 * method subscribes to a repository Single on the computation scheduler and observes on the main
 * thread. It posts the response, or null on any error, into its own MutableLiveData, which the
 * matching getter exposes. All subscriptions share one CompositeDisposable, which onCleared clears
 * before shutting down the paging thread pool.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.in.groupbaz.datasource.ProductDataSource;
import com.in.groupbaz.datasourcefactory.ProductSourceDataFactory;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.FavoriteListResponse;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.ProductEntity;
import com.in.groupbaz.repository.GroupbazModuleOneRepository;
import com.in.groupbaz.repository.PriceCutRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomePageModel extends ViewModel {
    public LiveData<PagedList<ProductEntity>> pagedListLiveData;
    private PriceCutRepository priceCutRepository ;
    private ProductSourceDataFactory productSourceDataFactory;
    /**
     * Shared by every load method and by the product data source factory, so one clear in
     * onCleared disposes them all.
     */
    private CompositeDisposable compositeDisposable;
    private ExecutorService executor;
    /**
     * Status streams that switchMap re-targets to the current ProductDataSource.
     */
    private LiveData<String> progressLoadStatus, noDataLoadStatus;
    /**
     * Each MutableLiveData below receives the result of exactly one load method. A null value
     * means that call failed.
     */
    private MutableLiveData<HomePageGroupResponse> priceCutGroupListMutableLiveData ;
    private MutableLiveData<FavoriteListResponse> favoriteListResponseMutableLiveData;
    private MutableLiveData<AddAdressResponse> deleteFavoriteItemMutableLiveData;
    private MutableLiveData<HomePageGroupResponse> homePageRunningBannerMutableLiveData ;
    private GroupbazModuleOneRepository groupbazModuleOneRepository;
    private MutableLiveData<HomePageGroupResponse> priceCutMutableLiveData;
    private MutableLiveData<HomePageGroupResponse> homePageGroupResponseMutableLiveData ;
    private MutableLiveData<AddAdressResponse> createCampaignDetailsMutableLiveData;
    private MutableLiveData<AddAdressResponse> customerClickMutableLiveData;
    private MutableLiveData<HomePageGroupResponse> homeHeaderIconMutableLiveData;
    private MutableLiveData<AddAdressResponse> notificationClickMutableLiveData;

    /**
     * pageType is passed through to the product data source factory and selects which products are
     * paged.
     */
    public HomePageModel( int pageType ) {
        priceCutRepository = new PriceCutRepository();
        // Must exist before the factory is built on the next lines, because the factory receives
        // it.
        compositeDisposable = new CompositeDisposable();
        priceCutGroupListMutableLiveData = new MutableLiveData<>();
        homePageGroupResponseMutableLiveData = new MutableLiveData<>();
        priceCutMutableLiveData = new MutableLiveData<>();
        customerClickMutableLiveData = new MutableLiveData<>();
        groupbazModuleOneRepository = new GroupbazModuleOneRepository();
        homeHeaderIconMutableLiveData = new MutableLiveData<>();

        productSourceDataFactory = new ProductSourceDataFactory( compositeDisposable , pageType);
        favoriteListResponseMutableLiveData = new MutableLiveData<>();
        deleteFavoriteItemMutableLiveData = new MutableLiveData<>();
        homePageRunningBannerMutableLiveData = new MutableLiveData<>();
        createCampaignDetailsMutableLiveData = new MutableLiveData<>();
        notificationClickMutableLiveData = new MutableLiveData<>();


        // Pages of 10 with an initial load of 10. Placeholders let the list report a full size
        // while pages are missing. Prefetch 4 triggers the next page when reading comes within 4
        // items of the loaded end.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders( true )
                .setInitialLoadSizeHint( 10 )
                .setPageSize( 10 )
                .setPrefetchDistance(4)
                .build();


        // Five threads run page fetches for the paged list, separate from the RxJava schedulers
        // used by the one-shot loads.
        executor = Executors.newFixedThreadPool( 5 );

        pagedListLiveData = (new LivePagedListBuilder<>(productSourceDataFactory, config))
                .setFetchExecutor( executor )
                .build();

        // When the factory publishes a new ProductDataSource after invalidation, these follow its
        // status LiveData instead of the stale one.
        progressLoadStatus = Transformations.switchMap(productSourceDataFactory.getMutableLiveData(),  ProductDataSource::getStringMutableLiveData);
        noDataLoadStatus = Transformations.switchMap(productSourceDataFactory.getMutableLiveData(), ProductDataSource::getNodataLiveStatus);

    }

    public LiveData<String> getNoDataLoadStatus() {
        return noDataLoadStatus;
    }

    public MutableLiveData<HomePageGroupResponse> getHomePageGroupResponseMutableLiveData() {
        return homePageGroupResponseMutableLiveData;
    }

    /**
     * Each call adds a new subscription. If called twice, whichever response finishes last is the
     * value observers keep.
     */
    public void getHomePageGroupData(LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.getHomePageGroupData(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<HomePageGroupResponse>() {
                            // postValue queues the value onto the main thread, so observers
                            // receive it on their next main-loop pass.
                            @Override
                            public void onSuccess(@NonNull HomePageGroupResponse homePageGroupResponse) {
                                homePageGroupResponseMutableLiveData.postValue(homePageGroupResponse);
                            }

                            // The error itself is discarded. Observers can tell failure from
                            // success only by the null value.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                homePageGroupResponseMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<HomePageGroupResponse> getHomePageRunningBannerMutableLiveData() {
        return homePageRunningBannerMutableLiveData;
    }

    /**
     * Fetches banner data and publishes it only to homePageRunningBannerMutableLiveData.
     */
    public void getHomePageRunningBannerData(LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.getHomePageRunningBannerData(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<HomePageGroupResponse>() {
                            @Override
                            public void onSuccess(@NonNull HomePageGroupResponse runningBannerResponse) {
                                homePageRunningBannerMutableLiveData.postValue(runningBannerResponse);
                            }

                            // Null tells the banner observer the load failed.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                homePageRunningBannerMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<FavoriteListResponse> getFavoriteListResponseMutableLiveData() {
        return favoriteListResponseMutableLiveData;
    }

    /**
     * The paging arguments travel inside LimitOffsetEntity. The list arrives as one
     * FavoriteListResponse rather than through the paged list.
     */
    public void getFavouriteList(LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.getFavouriteList(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<FavoriteListResponse>() {
                            @Override
                            public void onSuccess(@NonNull FavoriteListResponse favoriteListResponse) {
                                favoriteListResponseMutableLiveData.postValue(favoriteListResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                favoriteListResponseMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<AddAdressResponse> getDeleteFavoriteItemMutableLiveData() {
        return deleteFavoriteItemMutableLiveData;
    }

    /**
     * Deletes a favourite and reports the outcome through deleteFavoriteItemMutableLiveData. The
     * favourites list is not reloaded here, so callers must request it again to see the change.
     */
    public void deleteFavouriteItem(LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.deleteFavouriteItem(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                            @Override
                            public void onSuccess(@NonNull AddAdressResponse deleteAdressResponse) {
                                deleteFavoriteItemMutableLiveData.postValue(deleteAdressResponse);
                            }

                            // Null signals that the delete request failed.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                deleteFavoriteItemMutableLiveData.postValue(null);
                            }
                        }));
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    /**
     * The paging library replaces the invalidated source with a new one from
     * productSourceDataFactory and reloads; the status streams follow via switchMap.
     */
    public void  invalidateDataSource() {
        productSourceDataFactory.productDataSource.invalidate();
    }

    public MutableLiveData<AddAdressResponse> getCreateCampaignDetailsMutableLiveData() {
        return createCampaignDetailsMutableLiveData;
    }

    /**
     * Sends campaign details from LimitOffsetEntity. The AddAdressResponse result lands in
     * createCampaignDetailsMutableLiveData.
     */
    public void createCampaignDetails(LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.createCampaignDetails(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                            @Override
                            public void onSuccess(@NonNull AddAdressResponse campaignDetailsResponse) {
                                createCampaignDetailsMutableLiveData.postValue(campaignDetailsResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                createCampaignDetailsMutableLiveData.postValue(null);
                            }
                        }));
    }


    public MutableLiveData<HomePageGroupResponse> getPriceCutGroupListMutableLiveData() {
        return priceCutGroupListMutableLiveData;
    }

    /**
     * Takes no arguments and goes through PriceCutRepository rather than the module repository.
     */
    public void getPriceCutGroupList(){
        compositeDisposable.add(
                priceCutRepository.getPriceCutGroupList().subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<HomePageGroupResponse>() {
                            @Override
                            public void onSuccess(@NonNull HomePageGroupResponse homePageGroupResponse) {
                                priceCutGroupListMutableLiveData.postValue(homePageGroupResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                priceCutGroupListMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<HomePageGroupResponse> getPriceCutMutableLiveData() {
        return priceCutMutableLiveData;
    }

    /**
     * Uses the same repository call as getHomePageGroupData but posts to priceCutMutableLiveData,
     * so the price-cut and group observers receive separate results from separate requests.
     */
    public void getPriceCutData(LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.getHomePageGroupData(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<HomePageGroupResponse>() {
                            @Override
                            public void onSuccess(@NonNull HomePageGroupResponse priceCutResponse) {
                                priceCutMutableLiveData.postValue(priceCutResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                priceCutMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<AddAdressResponse> getCustomerClickMutableLiveData() {
        return customerClickMutableLiveData;
    }

    /**
     * Sends a customer click to the repository. The response is kept only so an observer can react
     * to it.
     */
    public void customerClicks (LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.customerClicks(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                            @Override
                            public void onSuccess(@NonNull AddAdressResponse customerClickResponse) {
                                customerClickMutableLiveData.postValue(customerClickResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                customerClickMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<HomePageGroupResponse> getHomeHeaderIconMutableLiveData() {
        return homeHeaderIconMutableLiveData;
    }

    /**
     * Uses the same repository call as getHomePageRunningBannerData but delivers into
     * homeHeaderIconMutableLiveData, so header-icon and banner observers stay independent.
     */
    public void getHomePageHeaderIcon(LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.getHomePageRunningBannerData(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<HomePageGroupResponse>() {
                            @Override
                            public void onSuccess(@NonNull HomePageGroupResponse homePageGroupResponse) {
                                homeHeaderIconMutableLiveData.postValue(homePageGroupResponse);
                            }

                            // A null value tells header-icon observers the request failed.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                homeHeaderIconMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<AddAdressResponse> getNotificationClickMutableLiveData() {
        return notificationClickMutableLiveData;
    }

    /**
     * Sends a notification click. The result goes to notificationClickMutableLiveData, or null on
     * failure.
     */
    public void notificationClick(LimitOffsetEntity limitOffsetEntity){
        compositeDisposable.add(
                groupbazModuleOneRepository.notificationClick(limitOffsetEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                            @Override
                            public void onSuccess(@NonNull AddAdressResponse addAdressResponse) {
                                notificationClickMutableLiveData.postValue(addAdressResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                notificationClickMutableLiveData.postValue(null);
                            }
                        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every pending request so no callback posts into LiveData after the
        // ViewModel is gone. The container stays reusable.
        compositeDisposable.clear();
        // Stops the paging fetch threads.
        executor.shutdown();
    }
}
