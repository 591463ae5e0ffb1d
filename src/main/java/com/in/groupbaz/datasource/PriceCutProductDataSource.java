/*
 * Pages the price-cut products of one group for the Paging library, ten per request, optionally
 * filtered by a keyword and search type fixed at construction. loadInitial sends offset 1 and
 * hands on key 2. Each loadAfter sends its key and hands on key plus one. Before each request
 * every filter field of the single shared LimitOffsetEntity is set again, together with the
 * customer id parsed from the stored login credential. Two LiveData streams report loading
 * progress and whether any product has arrived.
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
import com.in.groupbaz.utils.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PriceCutProductDataSource extends PageKeyedDataSource<Integer, ProductEntity> {
    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    private LimitOffsetEntity limitOffsetEntity;
    /**
     * Keeps every product received across pages. Only its size is read, to choose between "Data
     * Present" and "No Data".
     */
    private List<ProductEntity> tempDataList = new ArrayList<>();
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> nodataLiveStatus;
    private int groupId;
    private String searchKeyWord, searchType;


    public PriceCutProductDataSource(CompositeDisposable compositeDisposable, int groupId, String searchKeyWord, String searchType) {
        this.compositeDisposable = compositeDisposable;
        groupbazServices = RetrofitInstance.getService();
        limitOffsetEntity = new LimitOffsetEntity();
        nodataLiveStatus = new MutableLiveData<>();
        tempDataList.clear();
        this.groupId = groupId;
        // Only the keyword is checked for null. A null keyword sets both filters to empty strings,
        // while a non-null keyword keeps searchType exactly as passed, null included.
        if (searchKeyWord != null) {
            Log.e("searchKe", searchKeyWord);
            Log.e("searchTy", searchType);

            this.searchKeyWord = searchKeyWord;
            this.searchType = searchType;
        } else {
            this.searchKeyWord = "";
            this.searchType = "";
        }
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ProductEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setGroupId(groupId);
        limitOffsetEntity.setKeywords(searchKeyWord);
        limitOffsetEntity.setSearchType(searchType);
        // parseInt throws NumberFormatException if the stored credential is not a decimal integer,
        // so the request is never sent.
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setOffset(1);
        Log.e("PriceCutBefore", new Gson().toJson(limitOffsetEntity));
        // Subscribed on the computation scheduler and observed on the main thread; the
        // subscription is tracked by the caller's CompositeDisposable.
        compositeDisposable.add(groupbazServices.getPriceCutProductList(limitOffsetEntity).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse productResponse) {
                stringMutableLiveData.postValue("Loaded");
                if (productResponse != null && productResponse.getData() != null) {
                    tempDataList.addAll(productResponse.getData());
                    // A null previous key means there are no earlier pages, so loadBefore is never
                    // needed; key 2 becomes the offset of the next request.
                    callback.onResult((ArrayList<ProductEntity>) productResponse.getData(), null, 2);
                }
                // Uses the total across pages, so an empty later page does not turn the status
                // back to "No Data".
                if (tempDataList.size() > 0) {
                    nodataLiveStatus.postValue("Data Present");
                } else {
                    nodataLiveStatus.postValue("No Data");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure also ends the "Loading" state and posts "No Data"; no page is delivered.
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
        // The filter fields are set again with the same stored values, so every page carries the
        // same group, keyword and type as the first.
        limitOffsetEntity.setKeywords(searchKeyWord);
        limitOffsetEntity.setSearchType(searchType);
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setGroupId(groupId);
        // Key 2 sends offset 2, and the result passes key 3 on.
        limitOffsetEntity.setOffset(params.key);
        Log.e("PriceCutAfter", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(groupbazServices.getPriceCutProductList(limitOffsetEntity).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse productResponse) {
                stringMutableLiveData.postValue("Loaded");
                // A null response or data list skips onResult, so this page and its next key are
                // not delivered.
                if (productResponse != null && productResponse.getData() != null) {
                    tempDataList.addAll(productResponse.getData());
                    callback.onResult((ArrayList<ProductEntity>) productResponse.getData(), params.key + 1);
                }
                if (tempDataList.size() > 0) {
                    nodataLiveStatus.postValue("Data Present");
                } else {
                    nodataLiveStatus.postValue("No Data");
                }
            }

            // Only the loading state returns to "Loaded"; the no-data status is left as earlier
            // pages set it.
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
