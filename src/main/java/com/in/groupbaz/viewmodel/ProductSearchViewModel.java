/*
 * Backs a product search list that pages results for a query. The constructor hands the query and
 * a shared CompositeDisposable to a ProductSearchDataSourceFactory. It then builds a
 * LivePagedListBuilder that loads 10 items per page on a five-thread pool, and derives progress
 * and no-data statuses that track the factory's current data source. updateQuery swaps the query
 * and invalidates the source, and onCleared releases the disposables and the pool.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.in.groupbaz.datasource.ProductSearchDataSource;
import com.in.groupbaz.datasourcefactory.ProductSearchDataSourceFactory;
import com.in.groupbaz.entity.ProductEntity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProductSearchViewModel extends ViewModel {

    private ProductSearchDataSourceFactory productSearchDataSourceFactory;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ExecutorService executor;

    public LiveData<PagedList<ProductEntity>> pagedListLiveData;
    private LiveData<String> progressLoadStatus;
    private LiveData<String> noDataStatus;

    /**
     * The query argument means instances must come from a ViewModelProvider factory; the default
     * one needs a no-argument constructor.
     */
    public ProductSearchViewModel(String searchQuery) {
        productSearchDataSourceFactory = new ProductSearchDataSourceFactory(compositeDisposable, searchQuery) ;

        // With 10 items loaded, binding a position within 4 of the end fetches the next 10.
        PagedList.Config pagedListConfig = (new PagedList.Config.Builder()).setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .setPrefetchDistance(4)
                .build();

        executor = Executors.newFixedThreadPool(5);

        pagedListLiveData = (new LivePagedListBuilder<>(productSearchDataSourceFactory, pagedListConfig))
                .setFetchExecutor(executor)
                .build();

        // switchMap follows each new data source the factory emits, so these statuses stay
        // attached after updateQuery replaces the source.
        progressLoadStatus = Transformations.switchMap(productSearchDataSourceFactory.getMutableLiveData(),
                ProductSearchDataSource::getStringMutableLiveData);

        noDataStatus = Transformations.switchMap(productSearchDataSourceFactory.getMutableLiveData(),
                ProductSearchDataSource::getNodataLiveStatus);
    }

    /**
     * The query is stored before invalidating so the source the builder then requests from the
     * factory can use it; the direct field access assumes a source already exists.
     */
    public void updateQuery(String query) {
        productSearchDataSourceFactory.updateQuery(query);
        productSearchDataSourceFactory.productSearchDataSource.invalidate();
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public LiveData<String> getNoDataStatus() {
        return noDataStatus;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
        // Running loads may finish, but no new fetch tasks are accepted afterwards.
        executor.shutdown();
    }
}
