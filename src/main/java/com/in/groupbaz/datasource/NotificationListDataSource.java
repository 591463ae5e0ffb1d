/*
 * Pages notification entries from the remote service into the Paging library, sending only a page
 * size and page number. loadInitial fetches page 1 and names 2 as the next key. loadAfter fetches
 * the key it receives and names that key plus one, so pages only move forward. One LiveData posts
 * "Loading" and then "Loaded" around each request. A second posts "Data Present" or "No Data" from
 * a running list of every entry received. Both loads share one request object and one list.
 */
package com.in.groupbaz.datasource;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.google.gson.Gson;
import com.in.groupbaz.apiservice.GroupbazServices;
import com.in.groupbaz.apiservice.RetrofitInstance;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.NotificationListEntity;
import com.in.groupbaz.entity.NotificationResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationListDataSource extends PageKeyedDataSource<Integer, NotificationListEntity> {

    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> nodataLiveStatus;
    /**
     * Grows with each page received. Only its size is read, to choose the no-data status.
     */
    private List<NotificationListEntity> tempDataList = new ArrayList<>();
    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    /**
     * Reused for every request, so each load resets the limit and page before subscribing.
     */
    private LimitOffsetEntity limitOffsetEntity;


    public NotificationListDataSource(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        groupbazServices = RetrofitInstance.getService();
        limitOffsetEntity = new LimitOffsetEntity();
        nodataLiveStatus = new MutableLiveData<>();
        tempDataList.clear();
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, NotificationListEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        // Only limit and page are set; this request carries no customer id or other filter. Limit
        // 10 with page 1 asks for the first ten entries.
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setOffset(1);
        compositeDisposable.add(
                groupbazServices.getNotificationList(limitOffsetEntity)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<NotificationResponse>() {
                            @Override
                            public void onSuccess(NotificationResponse notificationResponse) {
                                stringMutableLiveData.postValue("Loaded");
                                if (notificationResponse != null && notificationResponse.getNotificationListEntities() != null) {
                                    tempDataList.addAll(notificationResponse.getNotificationListEntities());
                                    ArrayList<NotificationListEntity> notificationList = (ArrayList<NotificationListEntity>) notificationResponse.getNotificationListEntities();
                                    // A null previous key means earlier pages are never requested.
                                    // 2 is the first key given to loadAfter.
                                    callback.onResult(notificationList, null, 2);
                                }

                                // Evaluated even when the response or its list is null, so an
                                // empty first page posts "No Data".
                                if (tempDataList.size() > 0) {
                                    nodataLiveStatus.postValue("Data Present");
                                } else {
                                    nodataLiveStatus.postValue("No Data");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors end the loading state, post "No Data" and are logged. No
                                // callback is made, so the page is not retried by this source.
                                stringMutableLiveData.postValue("Loaded");
                                nodataLiveStatus.postValue("No Data");
                                Log.e("Res", e.toString());
                            }
                        }));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, NotificationListEntity> callback) {

    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, NotificationListEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        // params.key is the number named by the prior success, for example 2 and then 3.
        limitOffsetEntity.setOffset(params.key);
        Log.e("LoginData", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(groupbazServices.getNotificationList(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<NotificationResponse>() {
                    @Override
                    public void onSuccess(NotificationResponse notificationResponse) {
                        stringMutableLiveData.postValue("Loaded");
                        if (notificationResponse != null && notificationResponse.getNotificationListEntities() != null) {
                            tempDataList.addAll(notificationResponse.getNotificationListEntities());
                            ArrayList<NotificationListEntity> notificationListEntities = (ArrayList<NotificationListEntity>) notificationResponse.getNotificationListEntities();
                            // Passing key plus one moves paging forward, so page 3 names page 4.
                            callback.onResult(notificationListEntities, params.key + 1);
                        }

                        // Because the running list only grows, an empty later page keeps "Data
                        // Present" once any entry has arrived.
                        if (tempDataList.size() > 0) {
                            nodataLiveStatus.postValue("Data Present");
                        } else {
                            nodataLiveStatus.postValue("No Data");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the loadInitial error path, this does not change the no-data
                        // status, and no result is sent.
                        stringMutableLiveData.postValue("Loaded");
                        Log.e("Res", e.toString());
                    }
                }));
    }

    /**
     * The one load-state LiveData that both loads post to, for the whole life of this source.
     */
    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    /**
     * Holds the latest presence result, which is posted after each successful load and after a
     * failed first load.
     */
    public MutableLiveData<String> getNodataLiveStatus() {
        return nodataLiveStatus;
    }
}
