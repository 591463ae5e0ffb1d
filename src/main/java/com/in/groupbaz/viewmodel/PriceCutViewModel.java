/*
 * Backs a price-cut screen with two kinds of data: a paged product list and one-shot price-cut
 * requests. The constructor connects a PriceCutProductDataSourceFactory to a LivePagedListBuilder
 * whose loads run on a five-thread pool. It also derives progress and no-data status streams that
 * follow whichever data source the factory currently exposes. Each request method subscribes to a
 * PriceCutRepository Single off the main thread and posts the response, or null on any error, into
 * its own LiveData holder, which the matching getter returns. One CompositeDisposable, shared with
 * the factory, and the executor are released in onCleared.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.in.groupbaz.datasource.PriceCutProductDataSource;
import com.in.groupbaz.datasourcefactory.PriceCutProductDataSourceFactory;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.ProductEntity;
import com.in.groupbaz.entity.pricecut.HomePageDummyDataResponse;
import com.in.groupbaz.entity.pricecut.PriceCutDetailsResponse;
import com.in.groupbaz.entity.pricecut.PriceCutInitiateResponse;
import com.in.groupbaz.repository.PriceCutRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PriceCutViewModel extends ViewModel {

    private PriceCutRepository priceCutRepository = new PriceCutRepository();
    /**
     * Holds every request subscription made here and is also handed to the data source factory, so
     * the single clear() in onCleared disposes both kinds.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created in the constructor and used only as the paging fetch executor; it must be shut down
     * in onCleared or its threads outlive the view model.
     */
    private ExecutorService executor;
    private MutableLiveData<PriceCutInitiateResponse> joinPriceCutMutableLiveData = new MutableLiveData<>();
    private PriceCutProductDataSourceFactory priceCutProductDataSourceFactory;
    private MutableLiveData<PriceCutInitiateResponse> priceCutInitiateResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<PriceCutDetailsResponse> priceCutDetailsResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<PriceCutInitiateResponse> sharePriceCutResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<HomePageDummyDataResponse> homePageDummyDataResponseMutableLiveData = new MutableLiveData<>();


    /**
     * Assigned once in the constructor; the builder's LiveData starts creating a data source and
     * loading pages once it gains an active observer.
     */
    public LiveData<PagedList<ProductEntity>> pagedListLiveData;
    private LiveData<String> progressLoadStatus;
    private LiveData<String> noDataLoadStatus;

    /**
     * Because the constructor needs an id, the framework's default no-argument factory cannot
     * build this class; a ViewModelProvider factory must supply the id, which is passed on to the
     * data source factory.
     */
    public PriceCutViewModel(int id) {
        priceCutProductDataSourceFactory = new PriceCutProductDataSourceFactory(compositeDisposable, id) ;

        // Loads 10 items first and 10 per page; a prefetch distance of 4 means that with 10 items
        // loaded, binding a position within 4 of the end requests items 10 to 19. Placeholders let
        // the list hold null slots for items not yet loaded when the source reports a total.
        PagedList.Config pagedListConfig = (new PagedList.Config.Builder()).setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .setPrefetchDistance(4)
                .build();

        // Five threads let several page loads run at once instead of queuing behind one another.
        executor = Executors.newFixedThreadPool(5);

        // Page loads, and the data source creation that follows an invalidation, run on the pool
        // rather than on the main thread.
        pagedListLiveData = (new LivePagedListBuilder<>(priceCutProductDataSourceFactory, pagedListConfig))
                .setFetchExecutor(executor)
                .build();

        // switchMap re-subscribes whenever the factory's LiveData emits a new data source, so
        // observers of this status always see the current source, even after invalidateDataSource
        // replaces it.
        progressLoadStatus = Transformations.switchMap(priceCutProductDataSourceFactory.getMutableLiveData(),
                PriceCutProductDataSource::getStringMutableLiveData);

        noDataLoadStatus = Transformations.switchMap(priceCutProductDataSourceFactory.getMutableLiveData(),
                PriceCutProductDataSource::getNodataLiveStatus);

    }

    public LiveData<String> getNoDataLoadStatus() {
        return noDataLoadStatus;
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    /**
     * The search values must be stored on the factory before invalidating, because invalidation
     * makes the builder ask the factory for a fresh source; this relies on the factory's field
     * pointing at the source currently in use.
     */
    public void invalidateDataSource(String searchType, String query) {
        priceCutProductDataSourceFactory.setSearchData(searchType,query);
        priceCutProductDataSourceFactory.priceCutProductDataSource.invalidate();
    }

    /**
     * Returns the holder itself rather than a read-only view; a null value means the last request
     * failed.
     */
    public MutableLiveData<PriceCutInitiateResponse> getPriceCutInitiateResponseMutableLiveData() {
        return priceCutInitiateResponseMutableLiveData;
    }

    public void initiatePriceCut(LimitOffsetEntity limitOffsetEntity) {
        // The repository call is subscribed on the computation scheduler and its result delivered
        // on the main thread. Each call adds another subscription, so overlapping calls all post
        // here and the one that finishes last wins.
        compositeDisposable.add(
                priceCutRepository.initiatePriceCut(limitOffsetEntity)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<PriceCutInitiateResponse>() {
                            @Override
                            public void onSuccess(PriceCutInitiateResponse priceCutInitiateResponse) {
                                // postValue also works off the main thread; if several values are
                                // posted before the main thread runs, observers receive only the
                                // last.
                                priceCutInitiateResponseMutableLiveData.postValue(priceCutInitiateResponse);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are not passed on; observers have to treat null as
                                // failure.
                                priceCutInitiateResponseMutableLiveData.postValue(null);
                            }
                        })
        );
    }

    public MutableLiveData<PriceCutDetailsResponse> getPriceCutDetailsResponseMutableLiveData() {
        return priceCutDetailsResponseMutableLiveData;
    }

    /**
     * Despite its name it returns nothing; the response arrives later in the details holder, or
     * null on error.
     */
    public void getMyPriceCutDetails(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(priceCutRepository.getMyPriceCutDetails(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PriceCutDetailsResponse>() {
                    @Override
                    public void onSuccess(PriceCutDetailsResponse priceCutDetailsResponse) {
                        priceCutDetailsResponseMutableLiveData.postValue(priceCutDetailsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        priceCutDetailsResponseMutableLiveData.postValue(null);
                    }
                })
        );
    }

    public MutableLiveData<PriceCutInitiateResponse> getSharePriceCutResponseMutableLiveData() {
        return sharePriceCutResponseMutableLiveData;
    }

    /**
     * Same pattern as initiatePriceCut with its own holder, so share results never reach observers
     * of initiate or join results even though all three use PriceCutInitiateResponse.
     */
    public void sharePriceCutUrl(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(
                priceCutRepository.sharePriceCutUrl(limitOffsetEntity)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<PriceCutInitiateResponse>() {
                            @Override
                            public void onSuccess(PriceCutInitiateResponse priceCutInitiateResponse) {
                                sharePriceCutResponseMutableLiveData.postValue(priceCutInitiateResponse);
                            }

                            @Override
                            public void onError(Throwable e) {
                                sharePriceCutResponseMutableLiveData.postValue(null);
                            }
                        })
        );
    }

    public MutableLiveData<PriceCutInitiateResponse> getJoinPriceCutMutableLiveData() {
        return joinPriceCutMutableLiveData;
    }

    /**
     * Posts to the join holder, kept apart from the initiate and share holders that carry the same
     * response type.
     */
    public void joinPriceCut(LimitOffsetEntity limitOffsetEntity) {
        compositeDisposable.add(
                priceCutRepository.joinPriceCut(limitOffsetEntity)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<PriceCutInitiateResponse>() {
                            @Override
                            public void onSuccess(PriceCutInitiateResponse priceCutInitiateResponse) {
                                joinPriceCutMutableLiveData.postValue(priceCutInitiateResponse);
                            }

                            @Override
                            public void onError(Throwable e) {
                                joinPriceCutMutableLiveData.postValue(null);
                            }
                        })
        );
    }

    public MutableLiveData<HomePageDummyDataResponse> getHomePageDummyDataResponseMutableLiveData() {
        return homePageDummyDataResponseMutableLiveData;
    }

    /**
     * Takes no arguments and fills the home-page holder, with null on failure.
     */
    public void getHomePageCommonPriceCutData() {
        compositeDisposable.add(priceCutRepository.getHomePageCommonPriceCutData()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<HomePageDummyDataResponse>() {
                    @Override
                    public void onSuccess(HomePageDummyDataResponse homePageDummyDataResponse) {
                        homePageDummyDataResponseMutableLiveData.postValue(homePageDummyDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        homePageDummyDataResponseMutableLiveData.postValue(null);
                    }
                })
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes pending requests so their callbacks never post after the view model is
        // gone.
        compositeDisposable.clear();
        // shutdown() lets running page loads finish but accepts no new tasks.
        executor.shutdown();
    }
}
