/*
 * Pages the products of one group for the Paging library, ten per request, for the customer whose
 * id is parsed from the stored login credential. loadInitial sends offset 1 and hands on key 2.
 * loadAfter sends its key and hands on key plus one, so offsets run 1, 2, 3. One LimitOffsetEntity
 * is refilled before each request, and each subscription is added to the caller's
 * CompositeDisposable. Loading state and presence of data are published through two LiveData
 * streams.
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

public class ProductDataSource extends PageKeyedDataSource<Integer, ProductEntity> {
    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    private LimitOffsetEntity limitOffsetEntity;
    /**
     * Accumulates products from every page. It decides only the no-data status, which stays "Data
     * Present" after the first non-empty page.
     */
    private List<ProductEntity> tempDataList = new ArrayList<>();
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> nodataLiveStatus;

    /**
     * Group whose products are requested; set once and sent with every page.
     */
    private int groupId;

    public ProductDataSource(CompositeDisposable compositeDisposable, int groupId) {
        this.compositeDisposable = compositeDisposable;
        groupbazServices = RetrofitInstance.getService();
        limitOffsetEntity = new LimitOffsetEntity();
        nodataLiveStatus = new MutableLiveData<>();
        tempDataList.clear();
        this.groupId = groupId;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ProductEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setGroupId(groupId);
        // A credential that is not a decimal integer makes parseInt throw NumberFormatException
        // before the request starts.
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setOffset(1);

        // Runs on the computation scheduler; results are handled on the main thread.
        compositeDisposable.add(groupbazServices.getGroupProductData(limitOffsetEntity).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse productResponse) {
                stringMutableLiveData.postValue("Loaded");
                // If the response or its data is null, onResult is skipped and the first page is
                // never delivered; "No Data" follows.
                if (productResponse != null && productResponse.getData() != null) {
                    tempDataList.addAll(productResponse.getData());
                    // With a null previous key the Paging library asks for no earlier pages, so
                    // loadBefore stays empty; key 2 feeds loadAfter.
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
                // "Loaded" and "No Data" are posted on error as well; the callback is not called.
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
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setGroupId(groupId);
        // The key is the offset: key 2 fetches offset 2 and hands on 3.
        limitOffsetEntity.setOffset(params.key);
        Log.e("LoginData", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(groupbazServices.getGroupProductData(limitOffsetEntity).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse productResponse) {
                stringMutableLiveData.postValue("Loaded");
                if (productResponse != null && productResponse.getData() != null) {
                    tempDataList.addAll(productResponse.getData());
                    // Skipped on a null response or data list, leaving this page and the next key
                    // undelivered.
                    callback.onResult((ArrayList<ProductEntity>) productResponse.getData(), params.key + 1);
                }

                if (tempDataList.size() > 0) {
                    nodataLiveStatus.postValue("Data Present");
                } else {
                    nodataLiveStatus.postValue("No Data");
                }
            }

            // On failure only "Loaded" is posted; the no-data status from earlier pages stays.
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
