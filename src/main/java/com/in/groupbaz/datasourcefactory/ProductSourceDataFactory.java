/*
 * Paging factory for the products of one group. create() builds a ProductDataSource from the
 * groupId and CompositeDisposable fixed in the constructor, keeps it in a public field and posts
 * it to LiveData. Unlike GroupProductDataSourceFactory with its setGId, this factory cannot change
 * the group after construction.
 */
package com.in.groupbaz.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.in.groupbaz.apiservice.GroupbazServices;
import com.in.groupbaz.datasource.ProductDataSource;
import com.in.groupbaz.entity.ProductEntity;

import io.reactivex.disposables.CompositeDisposable;

public class ProductSourceDataFactory extends DataSource.Factory<Integer, ProductEntity> {

    private GroupbazServices groupbazServices;
    public  ProductDataSource productDataSource;

    private MutableLiveData<ProductDataSource> productDataSourceMutableLiveData;

    private CompositeDisposable compositeDisposable;

    private int groupId;

    public ProductSourceDataFactory(CompositeDisposable compositeDisposable, int groupId){
        this.compositeDisposable = compositeDisposable;
        this.productDataSourceMutableLiveData=new MutableLiveData<ProductDataSource>();
        this.groupId=groupId;
    }
    @Override
    public DataSource<Integer, ProductEntity> create() {
        // Called again whenever the previous source is invalidated, which gives a fresh source for
        // the same group.
        productDataSource = new ProductDataSource(compositeDisposable,groupId);
        // postValue keeps this usable from the background thread that may run create().
        productDataSourceMutableLiveData.postValue(productDataSource);
        return productDataSource;
    }

    public MutableLiveData<ProductDataSource> getMutableLiveData() {
        return productDataSourceMutableLiveData;
    }


}
