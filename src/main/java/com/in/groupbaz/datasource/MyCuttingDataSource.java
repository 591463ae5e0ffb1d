/*
 * Pages the signed-in customer's price-cut entries from the remote service into the Paging
 * library, filtered by a status string. loadInitial asks for page 1 and hands out 2 as the next
 * key. Each loadAfter asks for its key and hands out key plus one, so paging only moves forward.
 * Requests reuse one object holding the limit, status, customer id and page. One LiveData reports
 * "Loading" and "Loaded" around each call. Another reports "Data Present" or "No Data", based on a
 * running list of all entries received so far.
 */
package com.in.groupbaz.datasource;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.google.gson.Gson;
import com.in.groupbaz.apiservice.GroupbazServices;
import com.in.groupbaz.apiservice.RetrofitInstance;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.pricecut.MyCuttingEntity;
import com.in.groupbaz.entity.pricecut.MyCuttingResponse;
import com.in.groupbaz.utils.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCuttingDataSource extends PageKeyedDataSource<Integer, MyCuttingEntity> {

    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> nodataLiveStatus;
    /**
     * Collects entries from every page. Only its size is read, to decide the no-data status.
     */
    private List<MyCuttingEntity> tempDataList = new ArrayList<>();
    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    /**
     * Shared by both loads, so each sets every field again before its request.
     */
    private LimitOffsetEntity limitOffsetEntity;
    /**
     * Given at construction and sent unchanged with every page request.
     */
    private String cuttingStatus;

    public MyCuttingDataSource(CompositeDisposable compositeDisposable, String cuttingStatus) {
        this.compositeDisposable = compositeDisposable;
        groupbazServices = RetrofitInstance.getService();
        limitOffsetEntity = new LimitOffsetEntity();
        nodataLiveStatus = new MutableLiveData<>();
        tempDataList.clear();
        this.cuttingStatus = cuttingStatus;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, MyCuttingEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setCuttingStatus(cuttingStatus);
        // The saved login credential must parse as an int; otherwise NumberFormatException is
        // thrown before the request starts.
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setOffset(1);
        Log.e("MyCuttingBefore", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(
                groupbazServices.getMyCuttingList(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<MyCuttingResponse>() {
            @Override
            public void onSuccess(MyCuttingResponse cuttingResponse) {
                stringMutableLiveData.postValue("Loaded");
                if (cuttingResponse != null && cuttingResponse.getData() != null) {
                    tempDataList.addAll(cuttingResponse.getData());
                    ArrayList<MyCuttingEntity> cuttingList = (ArrayList<MyCuttingEntity>) cuttingResponse.getData();
                    // A null previous key stops backward paging. 2 is the first key passed to
                    // loadAfter.
                    callback.onResult(cuttingList, null, 2);
                }

                // Runs even when nothing was returned, so an empty or missing first page posts "No
                // Data".
                if (tempDataList.size() > 0) {
                    nodataLiveStatus.postValue("Data Present");
                } else {
                    nodataLiveStatus.postValue("No Data");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The loading state ends and "No Data" is posted, but the callback is skipped, so
                // this page is not requested again here.
                stringMutableLiveData.postValue("Loaded");
                nodataLiveStatus.postValue("No Data");
                Log.e("Res1", e.toString());
            }
        }));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, MyCuttingEntity> callback) {

    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, MyCuttingEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setCuttingStatus(cuttingStatus);
        // params.key comes from the previous success: 2 after the first page, then 3.
        limitOffsetEntity.setOffset(params.key);
        Log.e("MyCuttingAfter", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(groupbazServices.getMyCuttingList(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<MyCuttingResponse>() {
                    @Override
                    public void onSuccess(MyCuttingResponse cuttingResponse) {
                        stringMutableLiveData.postValue("Loaded");
                        if (cuttingResponse != null && cuttingResponse.getData() != null) {
                            tempDataList.addAll(cuttingResponse.getData());
                            ArrayList<MyCuttingEntity> cuttingList = (ArrayList<MyCuttingEntity>) cuttingResponse.getData();
                            // Names the page after this one, so page 2 hands out 3.
                            callback.onResult(cuttingList, params.key + 1);
                        }

                        // Once any entries have arrived, a later empty page still posts "Data
                        // Present", because the running list only grows.
                        if (tempDataList.size() > 0) {
                            nodataLiveStatus.postValue("Data Present");
                        } else {
                            nodataLiveStatus.postValue("No Data");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the error path in loadInitial, this leaves the no-data status
                        // unchanged.
                        stringMutableLiveData.postValue("Loaded");
                        Log.e("Res1", e.toString());
                    }
                }));
    }

    /**
     * The same load-state LiveData is returned for the life of this source.
     */
    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    /**
     * Observers read "Data Present" or "No Data" here after each load.
     */
    public MutableLiveData<String> getNodataLiveStatus() {
        return nodataLiveStatus;
    }
}
