/*
 * Pages product search results for a query fixed at construction, ten per request, for the Paging
 * library. Its requests set only limit, offset and keywords, with no customer id or group.
 * loadInitial sends offset 1 and hands on key 2; loadAfter sends its key and hands on key plus
 * one. One LimitOffsetEntity is refilled before each request, and subscriptions join the caller's
 * CompositeDisposable. Two LiveData streams report loading progress and whether any product
 * matched.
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
import com.in.groupbaz.entity.ProductEntity;
import com.in.groupbaz.entity.ProductResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchDataSource extends PageKeyedDataSource<Integer, ProductEntity> {
    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    private LimitOffsetEntity limitOffsetEntity;
    /**
     * Every result received across pages. Its size alone chooses the no-data status, so one match
     * keeps "Data Present" for later empty pages.
     */
    private List<ProductEntity> tempDataList = new ArrayList<>();
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> nodataLiveStatus = new MutableLiveData<>();
    /**
     * Sent unchanged as the keywords of every request; a null query is passed on as it is.
     */
    private String query;

    public ProductSearchDataSource(CompositeDisposable compositeDisposable, String query) {
        this.compositeDisposable = compositeDisposable;
        groupbazServices = RetrofitInstance.getService();
        limitOffsetEntity = new LimitOffsetEntity();
        this.query = query;
        tempDataList.clear();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ProductEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setOffset(1);
        limitOffsetEntity.setKeywords(query);

        // Runs on the computation scheduler with results observed on the main thread.
        compositeDisposable.add(groupbazServices.searchProduct(limitOffsetEntity).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse productResponse) {
                stringMutableLiveData.postValue("Loaded");
                // A null response or data list skips onResult, so no first page reaches the Paging
                // library and "No Data" is posted.
                if (productResponse != null && productResponse.getData() != null) {
                    tempDataList.addAll(productResponse.getData());
                    // A null previous key means no earlier page exists, so loadBefore has nothing
                    // to do; key 2 is the next offset.
                    callback.onResult((ArrayList<ProductEntity>) productResponse.getData(), null, 2);
                }

                if (tempDataList.size() > 0) {
                    nodataLiveStatus.postValue("Data Present");
                } else {
                    nodataLiveStatus.postValue("No Data");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure also returns the status to "Loaded" and posts "No Data" without calling
                // the callback.
                stringMutableLiveData.postValue("Loaded");
                nodataLiveStatus.postValue("No Data");
                Log.e("Res", e.toString());
            }
        }));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ProductEntity> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ProductEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        // Key 2 sends offset 2, and the result hands on key 3.
        limitOffsetEntity.setOffset(params.key);
        limitOffsetEntity.setKeywords(query);
        Log.e("LoginData", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(groupbazServices.searchProduct(limitOffsetEntity).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse productResponse) {
                stringMutableLiveData.postValue("Loaded");
                if (productResponse != null && productResponse.getData() != null) {
                    tempDataList.addAll(productResponse.getData());
                    callback.onResult((ArrayList<ProductEntity>) productResponse.getData(), params.key + 1);
                }

                // Checks all results so far, so an empty later page keeps "Data Present".
                if (tempDataList.size() > 0) {
                    nodataLiveStatus.postValue("Data Present");
                } else {
                    nodataLiveStatus.postValue("No Data");
                }
            }

            // Failure of a later page posts only "Loaded"; the no-data status is unchanged and no
            // page is delivered.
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
