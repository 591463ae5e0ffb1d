/*
 * Builds GroupProductDataSource instances for the paging library, each tied to the current groupId
 * and the shared CompositeDisposable, and announces each new source through LiveData. setGId
 * changes the group used by later sources. The list shows the new group only once the present
 * source is invalidated and create() runs again.
 */
package com.in.groupbaz.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.in.groupbaz.apiservice.GroupbazServices;
import com.in.groupbaz.datasource.GroupProductDataSource;
import com.in.groupbaz.entity.ProductEntity;

import io.reactivex.disposables.CompositeDisposable;

public class GroupProductDataSourceFactory extends  DataSource.Factory<Integer, ProductEntity>{

    public GroupProductDataSource groupProductDataSource;
    private MutableLiveData<GroupProductDataSource> groupProductDataSourceMutableLiveData;

    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;
    private int groupId;

    public GroupProductDataSourceFactory(CompositeDisposable compositeDisposable, int groupId){
        this.compositeDisposable = compositeDisposable;
        this.groupProductDataSourceMutableLiveData=new MutableLiveData<>();
        this.groupId=groupId;
    }
    @Override
    public DataSource<Integer, ProductEntity> create() {
        // groupId is read at creation time, so each source keeps the group it was built with even
        // if setGId is called afterwards.
        groupProductDataSource=new GroupProductDataSource(compositeDisposable,groupId);
        groupProductDataSourceMutableLiveData.postValue(groupProductDataSource);
        return groupProductDataSource;
    }

    public void setGId(int groupId){
        this.groupId = groupId;
    }

    /**
     * Observers receive every source that create() posts, with the latest one last.
     */
    public MutableLiveData<GroupProductDataSource> getMutableLiveData() {
        return groupProductDataSourceMutableLiveData;
    }
}
