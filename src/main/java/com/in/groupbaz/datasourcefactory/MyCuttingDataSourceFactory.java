/*
 * Feeds the paging library with MyCuttingDataSource instances for the cuttingStatus given at
 * construction. Each new source is posted to LiveData so observers can follow the current one.
 * There is no setter, so a different status needs another factory.
 */
package com.in.groupbaz.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.in.groupbaz.datasource.MyCuttingDataSource;
import com.in.groupbaz.entity.pricecut.MyCuttingEntity;

import io.reactivex.disposables.CompositeDisposable;

public class MyCuttingDataSourceFactory extends  DataSource.Factory<Integer, MyCuttingEntity>{

    public MyCuttingDataSource myCuttingDataSource;

    private MutableLiveData<MyCuttingDataSource> myCuttingDataSourceMutableLiveData;

    private CompositeDisposable compositeDisposable;
    private String cuttingStatus;
    public MyCuttingDataSourceFactory(CompositeDisposable compositeDisposable,String cuttingStatus){
        this.compositeDisposable=compositeDisposable;
        this.cuttingStatus=cuttingStatus;
        this.myCuttingDataSourceMutableLiveData=new MutableLiveData<>();
    }
    @Override
    public DataSource<Integer, MyCuttingEntity> create() {
        // Each call, including those after invalidation, replaces the public field with a new
        // source that shares the same CompositeDisposable.
        myCuttingDataSource=new MyCuttingDataSource(compositeDisposable,cuttingStatus);
        // postValue is used because create() may run on a background thread.
        myCuttingDataSourceMutableLiveData.postValue(myCuttingDataSource);
        return myCuttingDataSource;
    }

    public MutableLiveData<MyCuttingDataSource> getMutableLiveData() {
        return myCuttingDataSourceMutableLiveData;
    }
}
