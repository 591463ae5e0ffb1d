/*
 * Backs a screen listing one customer's price-cut entries. The constructor feeds a paging factory,
 * keyed by the customer id, into a LiveData of paged lists. It also derives progress and no-data
 * status streams that follow whichever data source the factory currently holds. Separately,
 * getMyCuttingList fetches a whole MyCuttingResponse through the repository and publishes it on
 * its own LiveData. The factory and that request share one CompositeDisposable, and onCleared
 * disposes it and shuts down the fetch pool.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.in.groupbaz.datasource.MyCuttingDataSource;
import com.in.groupbaz.datasourcefactory.MyCuttingDataSourceFactory;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.pricecut.MyCuttingEntity;
import com.in.groupbaz.entity.pricecut.MyCuttingResponse;
import com.in.groupbaz.repository.PriceCutRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyCuttingModel extends ViewModel {

    private PriceCutRepository priceCutRepository = new PriceCutRepository();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ExecutorService executor;
    private MutableLiveData<MyCuttingResponse> myCuttingResponseMutableLiveData = new MutableLiveData<>();
    public LiveData<PagedList<MyCuttingEntity>> pagedListLiveData;
    private MyCuttingDataSourceFactory myCuttingDataSourceFactory;
    private LiveData<String> progressLoadStatus;
    private LiveData<String> noDataLoadStatus;

    public MyCuttingModel(String customerId) {
        // The factory is built first because the paged list builder and both switchMap calls below
        // read from it. Handing it the shared disposable means the clear in onCleared also
        // disposes whatever it adds there.
        myCuttingDataSourceFactory = new MyCuttingDataSourceFactory(compositeDisposable, customerId);

        // create a pageList
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .setPrefetchDistance(4)
                .build();

        // Page loads run on these five threads instead of the main thread; onCleared shuts the
        // pool down, after which it accepts no more fetches.
        executor = Executors.newFixedThreadPool(5);

        pagedListLiveData = new LivePagedListBuilder<>(myCuttingDataSourceFactory, config)
                .setFetchExecutor(executor)
                .build();

        // switchMap re-points the status stream each time the factory publishes a new data source,
        // for example after invalidateDataSource, so observers stop hearing from a discarded
        // source.
        progressLoadStatus = Transformations.switchMap(myCuttingDataSourceFactory.getMutableLiveData(), MyCuttingDataSource::getStringMutableLiveData);

        noDataLoadStatus = Transformations.switchMap(myCuttingDataSourceFactory.getMutableLiveData(), MyCuttingDataSource::getNodataLiveStatus);

    }

    public LiveData<String> getNoDataLoadStatus() {
        return noDataLoadStatus;
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public void invalidateDataSource()
    {
        // Invalidating makes the paged LiveData ask the factory for a fresh source and reload from
        // the first page, and both status streams then follow that source.
        myCuttingDataSourceFactory.myCuttingDataSource.invalidate();
    }

    public MutableLiveData<MyCuttingResponse> getMyCuttingResponseMutableLiveData() {
        return myCuttingResponseMutableLiveData;
    }

    public void getMyCuttingList(LimitOffsetEntity limitOffsetEntity)
    {
        compositeDisposable.add(priceCutRepository.getMyCuttingList(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<MyCuttingResponse>() {
                    @Override
                    public void onSuccess(MyCuttingResponse response) {
                        myCuttingResponseMutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is published as null and the throwable is dropped, so observers
                        // must treat a null response as the error case.
                        myCuttingResponseMutableLiveData.postValue(null);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
        executor.shutdown();
    }
}
