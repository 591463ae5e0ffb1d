/*
 * Pages the products of one group, chosen by the constructor's id, 10 at a time on a five-thread
 * fetch pool. It also exposes a progress status that follows whichever data source is current.
 * invalidateDataSource forces a reload through the factory, and onCleared disposes subscriptions
 * and stops the pool.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.in.groupbaz.datasource.GroupProductDataSource;
import com.in.groupbaz.datasourcefactory.GroupProductDataSourceFactory;
import com.in.groupbaz.entity.ProductEntity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GroupProductViewModel extends ViewModel {

    public LiveData<PagedList<ProductEntity>> pagedListLiveData;
    private GroupProductDataSourceFactory groupProductDataSourceFactory;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ExecutorService executor;
    private LiveData<String> progressLoadStatus;

    public GroupProductViewModel( int productId) {
        // The disposable container goes to the factory, so clearing it later also disposes
        // anything added through the factory.
        groupProductDataSourceFactory = new GroupProductDataSourceFactory( compositeDisposable , productId);

        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders( true )
                .setInitialLoadSizeHint( 10 )
                .setPageSize( 10 )
                .setPrefetchDistance(4)
                .build();

        executor = Executors.newFixedThreadPool( 5 );

        // The builder runs page fetches on the pool and swaps in a new source from the factory
        // after each invalidation.
        pagedListLiveData = (new LivePagedListBuilder<>(groupProductDataSourceFactory, config))
                .setFetchExecutor( executor )
                .build();

        // Switches to each new source's status LiveData, so observers keep getting progress after
        // a refresh.
        progressLoadStatus = Transformations.switchMap(groupProductDataSourceFactory.getMutableLiveData(), GroupProductDataSource::getStringMutableLiveData);

    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public void  invalidateDataSource() {
        // The paging library then asks the factory for a new source and loads from the first page
        // again.
        groupProductDataSourceFactory.groupProductDataSource.invalidate();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
        // Stops the five fetch threads so they do not outlive the ViewModel.
        executor.shutdown();
    }
}
