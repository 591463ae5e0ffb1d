/*
 * Loads the logged-in customer's orders for the Paging library, ten per request, with integer page
 * keys sent as the request offset. loadInitial sends offset 1 and hands on key 2. Each loadAfter
 * sends the key it receives and hands on key plus one, so offsets run 1, 2, 3. A single
 * LimitOffsetEntity is rewritten before each request, and each subscription joins the caller's
 * CompositeDisposable. Two LiveData streams report the loading state and whether any order has
 * arrived.
 */
package com.in.groupbaz.datasource;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.google.gson.Gson;
import com.in.groupbaz.apiservice.GroupbazServices;
import com.in.groupbaz.apiservice.RetrofitInstance;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.OrderListData;
import com.in.groupbaz.entity.OrderListResponse;
import com.in.groupbaz.utils.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderListDataSource extends PageKeyedDataSource<Integer, OrderListData> {
    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    private LimitOffsetEntity limitOffsetEntity;
    /**
     * Running total of orders from every page. Only its size is read, so once any page brings a
     * record the status stays "Data Present" even if later pages come back empty.
     */
    private List<OrderListData> tempDataList = new ArrayList<>();
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> nodataLiveStatus;


    public OrderListDataSource(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        groupbazServices = RetrofitInstance.getService();
        limitOffsetEntity = new LimitOffsetEntity();
        nodataLiveStatus = new MutableLiveData<>();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, OrderListData> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setOffset(1);
        // The stored login credential must parse as a decimal integer, or parseInt throws
        // NumberFormatException before the request is made.
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));

        // The call runs on the computation scheduler and its result arrives on the main thread.
        compositeDisposable.add(groupbazServices.getOrderList(limitOffsetEntity).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse orderListResponse) {
                stringMutableLiveData.postValue("Loaded");
                // A null response or data list skips onResult, so no first page is delivered; with
                // nothing collected yet, "No Data" is posted below.
                if (orderListResponse != null && orderListResponse.getData() != null) {
                    tempDataList.addAll(orderListResponse.getData());
                    // A null previous key tells the Paging library there is nothing before this
                    // page, which is why loadBefore can stay empty; key 2 is what loadAfter
                    // receives next.
                    callback.onResult((ArrayList<OrderListData>) orderListResponse.getData(), null, 2);
                }
                if (tempDataList.size() > 0) {
                    nodataLiveStatus.postValue("Data Present");
                } else {
                    nodataLiveStatus.postValue("No Data");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The status returns to "Loaded" on failure too, so a loading indicator does not
                // stay on, and "No Data" shows the empty state; the paging callback is not called.
                stringMutableLiveData.postValue("Loaded");
                nodataLiveStatus.postValue("No Data");
                Log.e("Res", e.toString());
            }
        }));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, OrderListData> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, OrderListData> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        // Key 2 sends offset 2, and onResult below hands on key 3.
        limitOffsetEntity.setOffset(params.key);
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        Log.e("OrderData", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(groupbazServices.getOrderList(limitOffsetEntity).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse orderListResponse) {
                stringMutableLiveData.postValue("Loaded");
                if (orderListResponse != null && orderListResponse.getData() != null) {
                    tempDataList.addAll(orderListResponse.getData());
                    callback.onResult((ArrayList<OrderListData>) orderListResponse.getData(), params.key + 1);
                }
                if (tempDataList.size() > 0) {
                    nodataLiveStatus.postValue("Data Present");
                } else {
                    nodataLiveStatus.postValue("No Data");
                }
            }

            // A failed later page posts only "Loaded". The no-data status keeps its value and no
            // page or next key is delivered.
            @Override
            public void onError(Throwable e) {
                stringMutableLiveData.postValue("Loaded");
                Log.e("Res", e.toString());
            }
        }));
    }

    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    public MutableLiveData<String> getNodataLiveStatus() {
        return nodataLiveStatus;
    }

}
