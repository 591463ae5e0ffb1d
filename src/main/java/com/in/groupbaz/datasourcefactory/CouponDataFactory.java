/*
 * Supplies the paging library with coupon data sources for one spuId. Each create() call builds a
 * fresh CouponDataSource and publishes it through LiveData, so observers can reach the current
 * source. The spuId and the CompositeDisposable are fixed at construction and handed to every
 * source this factory builds.
 */
package com.in.groupbaz.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.in.groupbaz.datasource.CouponDataSource;
import com.in.groupbaz.entity.CouponListEntity;

import io.reactivex.disposables.CompositeDisposable;

public class CouponDataFactory extends DataSource.Factory<Integer, CouponListEntity> {

    public CouponDataSource couponDataSource;

    private MutableLiveData<CouponDataSource> couponDataSourceMutableLiveData;

    private CompositeDisposable compositeDisposable;
    private String spuId;

    public CouponDataFactory(CompositeDisposable compositeDisposable, String spuId) {
        this.compositeDisposable = compositeDisposable;
        this.couponDataSourceMutableLiveData = new MutableLiveData<>();
        this.spuId = spuId;
    }

    @Override
    public DataSource<Integer, CouponListEntity> create() {
        // create() runs again after the previous source is invalidated, and each call replaces
        // this public field with the new source.
        couponDataSource = new CouponDataSource(compositeDisposable,spuId);
        // postValue rather than setValue because the paging library may call create() off the main
        // thread; observers get the value later, on the main thread.
        couponDataSourceMutableLiveData.postValue(couponDataSource);
        return couponDataSource;
    }

    public MutableLiveData<CouponDataSource> getMutableLiveData() {
        return couponDataSourceMutableLiveData;
    }
}
