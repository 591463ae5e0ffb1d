/*
 * Supplies a paged notification list: the constructor feeds a notification data source factory
 * into a LiveData of paged lists fetched on a five-thread pool. It also derives progress and
 * no-data status streams from whichever source the factory currently holds. invalidateDataSource
 * forces a fresh source and reload, and onCleared disposes the shared subscriptions and shuts the
 * pool down.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.in.groupbaz.datasource.NotificationListDataSource;
import com.in.groupbaz.datasourcefactory.NotificationDataSourceFactory;
import com.in.groupbaz.entity.NotificationListEntity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotificationViewModel extends ViewModel {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ExecutorService executor;
    private NotificationDataSourceFactory notificationDataSourceFactory;
    private LiveData<String> progressLoadStatus;
    private LiveData<String> noDataLoadStatus;
    public LiveData<PagedList<NotificationListEntity>> pagedListLiveData;

    public NotificationViewModel() {
        this.notificationDataSourceFactory = new NotificationDataSourceFactory(compositeDisposable);

        // create a pageList
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .setPrefetchDistance(4)
                .build();

        executor = Executors.newFixedThreadPool(5);

        // With placeholders enabled, and where the source reports a total count, the list has its
        // full size with null slots for unloaded items; pages of 10 are requested once reading
        // comes within 4 items of the loaded edge.
        pagedListLiveData = new LivePagedListBuilder<>(notificationDataSourceFactory, config)
                .setFetchExecutor(executor)
                .build();

        progressLoadStatus = Transformations.switchMap(notificationDataSourceFactory.getMutableLiveData(), NotificationListDataSource::getStringMutableLiveData);

        noDataLoadStatus = Transformations.switchMap(notificationDataSourceFactory.getMutableLiveData(), NotificationListDataSource::getNodataLiveStatus);

    }

    public LiveData<String> getNoDataLoadStatus() {
        return noDataLoadStatus;
    }

    public LiveData<String> getProgressLoadStatus() {
        return progressLoadStatus;
    }

    public void invalidateDataSource()
    {
        // After invalidation the paged LiveData gets a new source from the factory and starts
        // again from the first page, and both status streams switch to it.
        notificationDataSourceFactory.notificationListDataSource.invalidate();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
        executor.shutdown();
    }
}
