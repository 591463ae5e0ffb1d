/*
 * Builds a paged list of coupons of one type and exposes two status streams that follow whichever
 * data source is current. The factory creates each source. LivePagedListBuilder asks it for a new
 * one after every invalidation, and switchMap points the status LiveData at that source.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.in.groupbaz.datasource.CouponDataSource;
import com.in.groupbaz.datasourcefactory.CouponDataFactory;
import com.in.groupbaz.entity.CouponListEntity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CouponViewmodel extends ViewModel {

    public LiveData<PagedList<CouponListEntity> > pagedListLiveData ;
    private CouponDataFactory couponDataFactory ;
    /**
     * Handed to the factory, so clearing it in onCleared also disposes anything added through the
     * factory.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ExecutorService executor;

    private LiveData<String> progressLoadStatus , noDataLoadStatus;

    /**
     * Because the constructor takes an argument, the default ViewModelProvider factory cannot
     * create this class, so a custom factory must supply the coupon type.
     */
    public CouponViewmodel(String couponType ) {
        couponDataFactory = new CouponDataFactory( compositeDisposable , couponType );

        // Pages hold 10 items. With prefetch 4, reading within 4 items of the loaded end (about
        // position 6 of the first 10) requests the next 10.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders( true )
                .setInitialLoadSizeHint( 10 )
                .setPageSize( 10 )
                .setPrefetchDistance(4)
                .build();

        executor = Executors.newFixedThreadPool( 5 );

        pagedListLiveData = (new LivePagedListBuilder<>(couponDataFactory, config))
                .setFetchExecutor( executor )
                .build();

        // Each time the factory emits a new source, switchMap drops the old source's status and
        // follows the new one.
        progressLoadStatus = Transformations.switchMap(couponDataFactory.getMutableLiveData(), CouponDataSource::getStringMutableLiveData);
        noDataLoadStatus = Transformations.switchMap(couponDataFactory.getMutableLiveData(), CouponDataSource::getNodataLiveStatus);
    }

    public LiveData<String> getNoDataLoadStatus() {
        return noDataLoadStatus;
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public void  invalidateDataSource() {
        // Invalidating makes the paging library take a fresh source from the factory and reload.
        couponDataFactory.couponDataSource.invalidate();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
        executor.shutdown();
    }
}
