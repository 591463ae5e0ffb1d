/*
 * Creates a NotificationListDataSource for the paging library on every create() call and posts it
 * to LiveData, so observers can reach whichever source is current. It takes no query parameters;
 * only the CompositeDisposable from the constructor is passed through to each source.
 */
package com.in.groupbaz.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.in.groupbaz.datasource.NotificationListDataSource;
import com.in.groupbaz.entity.NotificationListEntity;

import io.reactivex.disposables.CompositeDisposable;

public class NotificationDataSourceFactory extends DataSource.Factory<Integer, NotificationListEntity> {

    public  NotificationListDataSource notificationListDataSource;
    private MutableLiveData<NotificationListDataSource> notificationListDataSourceMutableLiveData;

    private CompositeDisposable compositeDisposable;

    public NotificationDataSourceFactory(CompositeDisposable compositeDisposable){
        this.compositeDisposable = compositeDisposable;
        this.notificationListDataSourceMutableLiveData=new MutableLiveData<>();
    }

    @Override
    public DataSource<Integer, NotificationListEntity> create() {
        // A new source is needed after each invalidation, because a paging DataSource cannot be
        // used again once it has been invalidated.
        notificationListDataSource = new NotificationListDataSource(compositeDisposable);
        // Posted asynchronously so this works when the paging library calls create() on a
        // background thread.
        notificationListDataSourceMutableLiveData.postValue(notificationListDataSource);
        return notificationListDataSource;
    }

    public MutableLiveData<NotificationListDataSource> getMutableLiveData() {
        return notificationListDataSourceMutableLiveData;
    }
}
