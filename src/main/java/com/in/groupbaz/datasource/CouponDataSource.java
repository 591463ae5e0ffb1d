/*
 * Feeds a Paging library list with coupons for one product id, fetched page by page from the
 * remote service through RxJava. loadInitial asks for page 1 and returns 2 as the next key. Each
 * loadAfter asks for the key it receives and returns that key plus one, so pages run 1, 2, 3 and
 * earlier pages are never loaded. Both loads reuse one request object, add the customer id from
 * the saved login data, and post "Loading" and then "Loaded" on one LiveData. A second LiveData
 * says whether any coupons have arrived, based on a running list of every item received.
 */
package com.in.groupbaz.datasource;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.google.gson.Gson;
import com.in.groupbaz.apiservice.GroupbazServices;
import com.in.groupbaz.apiservice.RetrofitInstance;
import com.in.groupbaz.entity.CouponListEntity;
import com.in.groupbaz.entity.CouponResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.utils.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponDataSource extends PageKeyedDataSource<Integer, CouponListEntity> {

    /**
     * Load state for observers: "Loading" when a request starts and "Loaded" when it ends, whether
     * it succeeded or failed.
     */
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> nodataLiveStatus;
    /**
     * Grows with every page received. Only its size is read, to choose the no-data status.
     */
    private List<CouponListEntity> tempDataList = new ArrayList<>();
    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    /**
     * One request object is reused for every call, so each load sets all the fields it needs
     * before subscribing.
     */
    private LimitOffsetEntity limitOffsetEntity;
    private String spuId;


    public CouponDataSource(CompositeDisposable compositeDisposable, String spuId) {
        this.compositeDisposable = compositeDisposable;
        groupbazServices = RetrofitInstance.getService();
        limitOffsetEntity = new LimitOffsetEntity();
        nodataLiveStatus = new MutableLiveData<>();
        tempDataList.clear();
        this.spuId = spuId;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, CouponListEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        // Limit 10 with offset 1 asks for the first page. The offset field carries the page key,
        // since later calls put 2, 3 and so on here.
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setOffset(1);
        limitOffsetEntity.setFullSpuId(spuId);
        // The saved login credential is parsed as an int. A value that is not a number throws
        // NumberFormatException here, before any request is made.
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        compositeDisposable.add(
                groupbazServices.getCouponList(limitOffsetEntity)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<CouponResponse>() {
                            @Override
                            public void onSuccess(CouponResponse couponResponse) {
                                stringMutableLiveData.postValue("Loaded");
                                if (couponResponse != null && couponResponse.getCouponListEntities() != null) {
                                    tempDataList.addAll(couponResponse.getCouponListEntities());
                                    ArrayList<CouponListEntity> couponList = (ArrayList<CouponListEntity>) couponResponse.getCouponListEntities();
                                    // A null previous key tells the paging library there is
                                    // nothing before this page. 2 is the key handed to the first
                                    // loadAfter.
                                    callback.onResult(couponList, null, 2);
                                }

                                // Checked even when the response or its list is null. An empty
                                // first page gives "No Data", while a later empty page keeps "Data
                                // Present" if earlier pages had items.
                                if (tempDataList.size() > 0) {
                                    nodataLiveStatus.postValue("Data Present");
                                } else {
                                    nodataLiveStatus.postValue("No Data");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error the loading state still ends, "No Data" is posted and no
                                // callback is made, so this page is not requested again here.
                                stringMutableLiveData.postValue("Loaded");
                                nodataLiveStatus.postValue("No Data");
                                Log.e("Res", e.toString());
                            }
                        }));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, CouponListEntity> callback) {

    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, CouponListEntity> callback) {
        stringMutableLiveData.postValue("Loading");
        limitOffsetEntity.setLimit(10);
        // params.key is the number handed out by the previous success: 2 after the first page,
        // then 3, and so on.
        limitOffsetEntity.setOffset(params.key);
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setFullSpuId(spuId);
        Log.e("LoginData", new Gson().toJson(limitOffsetEntity));
        compositeDisposable.add(groupbazServices.getCouponList(limitOffsetEntity)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CouponResponse>() {
                    @Override
                    public void onSuccess(CouponResponse couponResponse) {
                        stringMutableLiveData.postValue("Loaded");
                        if (couponResponse != null && couponResponse.getCouponListEntities() != null) {
                            tempDataList.addAll(couponResponse.getCouponListEntities());
                            ArrayList<CouponListEntity> couponListEntities = (ArrayList<CouponListEntity>) couponResponse.getCouponListEntities();
                            // Reached only when a list came back. The next key is one past this
                            // one, so page 2 hands out key 3.
                            callback.onResult(couponListEntities, params.key + 1);
                        }

                        if (tempDataList.size() > 0) {
                            nodataLiveStatus.postValue("Data Present");
                        } else {
                            nodataLiveStatus.postValue("No Data");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the error path in loadInitial, the no-data status is left as it
                        // was.
                        stringMutableLiveData.postValue("Loaded");
                        Log.e("Res", e.toString());
                    }
                }));
    }

    /**
     * The same LiveData object is returned for the whole life of this source, so observers can
     * attach once.
     */
    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    /**
     * Posts "Data Present" or "No Data" after each successful load, and "No Data" after a failed
     * first load.
     */
    public MutableLiveData<String> getNodataLiveStatus() {
        return nodataLiveStatus;
    }
}
