/*
 * Supplies ProductSearchDataSource instances to the paging library for the current query and posts
 * each to LiveData, so observers can reach the live source. updateQuery swaps the stored text, and
 * the next source built by create() uses it. A new search therefore needs updateQuery followed by
 * invalidation of the current source.
 */
package com.in.groupbaz.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.in.groupbaz.datasource.ProductSearchDataSource;
import com.in.groupbaz.entity.ProductEntity;

import io.reactivex.disposables.CompositeDisposable;

public class ProductSearchDataSourceFactory extends DataSource.Factory<Integer, ProductEntity> {

    public  ProductSearchDataSource productSearchDataSource;
    private MutableLiveData<ProductSearchDataSource> productSearchDataSourceMutableLiveData;

    private CompositeDisposable compositeDisposable;
    private String query;

    public ProductSearchDataSourceFactory(CompositeDisposable compositeDisposable, String query){
        this.compositeDisposable = compositeDisposable;
        this.productSearchDataSourceMutableLiveData=new MutableLiveData<>();
        this.query=query;
    }
    @Override
    public DataSource<Integer, ProductEntity> create() {
        // The query is captured here, so a later updateQuery leaves this source unchanged.
        productSearchDataSource=new ProductSearchDataSource(compositeDisposable,query);
        productSearchDataSourceMutableLiveData.postValue(productSearchDataSource);
        return productSearchDataSource;
    }

    public MutableLiveData<ProductSearchDataSource> getMutableLiveData() {
        return productSearchDataSourceMutableLiveData;
    }

    /**
     * Accepts any value, null included, and passes it unchanged to the next source.
     */
    public void updateQuery(String query){
        this.query = query;
    }

}
