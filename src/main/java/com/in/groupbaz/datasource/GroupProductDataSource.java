/*
 * Pages the products of one group from the remote service into the Paging library. loadInitial
 * requests page 1 and names 2 as the next key. loadAfter requests the key it receives and returns
 * that key plus one, and earlier pages are never requested. A single request object is reused for
 * every call, and one LiveData moves from "Loading" to "Loaded" around each request. Unlike the
 * other sources here, the request carries no customer id and there is no no-data status.
 */
package com.in.groupbaz.datasource;

import android.util.Log;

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

public class GroupProductDataSource extends PageKeyedDataSource<Integer, ProductEntity> {

    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    private LimitOffsetEntity limitOffsetEntity;
    /**
     * Fixed at construction and sent with every page request.
     */
    private int groupId;


    public GroupProductDataSource(CompositeDisposable compositeDisposable, int groupId) {
        this.compositeDisposable = compositeDisposable;
        groupbazServices = RetrofitInstance.getService();
        limitOffsetEntity = new LimitOffsetEntity();
        this.groupId = groupId;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, ProductEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        // Limit, page and group id are all set before the call because the request object is
        // shared with loadAfter.
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setOffset(1);
        limitOffsetEntity.setGroupId(groupId);
        compositeDisposable.add(
                groupbazServices.getGroupProductData(limitOffsetEntity)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ProductResponse>() {
                            @Override
                            public void onSuccess(ProductResponse groupResponse) {
                                stringMutableLiveData.postValue("Loaded");
                                // When the body or its data is null, nothing is passed to the
                                // callback and only the load state changes.
                                if (groupResponse != null && groupResponse.getData() != null) {
                                    ArrayList<ProductEntity> productData = (ArrayList<ProductEntity>) groupResponse.getData();
                                    // A null previous key means the paging library does not ask
                                    // for earlier pages. 2 is the key for the first loadAfter.
                                    callback.onResult(productData, null, 2);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors end the load state and are logged. The callback is not
                                // called, so this source sends no result for the page.
                                stringMutableLiveData.postValue("Loaded");
                                Log.e("Res", e.toString());
                            }
                        }));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, ProductEntity> callback) {

    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, ProductEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        // params.key is 2 on the first call after the initial page, then 3, and so on.
        limitOffsetEntity.setOffset(params.key);
        limitOffsetEntity.setGroupId(groupId);
        Log.e("LoginData", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(groupbazServices.getGroupProductData(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ProductResponse>() {
                    @Override
                    public void onSuccess(ProductResponse groupResponse) {
                        stringMutableLiveData.postValue("Loaded");
                        if (groupResponse != null && groupResponse.getData() != null) {
                            ArrayList<ProductEntity> productList = (ArrayList<ProductEntity>) groupResponse.getData();
                            // Returns key plus one, so a load of page 2 names page 3 as the next
                            // key.
                            callback.onResult(productList, params.key + 1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in loadInitial, a failure only ends the load state and logs; no
                        // result is sent.
                        stringMutableLiveData.postValue("Loaded");
                        Log.e("Res", e.toString());
                    }
                }));

    }

    /**
     * Returns the one load-state LiveData that both loads post to.
     */
    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }
}
