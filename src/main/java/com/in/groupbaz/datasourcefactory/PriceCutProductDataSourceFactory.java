/*
 * Creates PriceCutProductDataSource instances for the paging library and posts each new source to
 * LiveData. It uses a groupId fixed at construction and a keyword and type set through
 * setSearchData. The search values are read only inside create(), so the order is: call
 * setSearchData, then have the current source invalidated so a new one picks them up.
 */
package com.in.groupbaz.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.in.groupbaz.datasource.PriceCutProductDataSource;
import com.in.groupbaz.entity.ProductEntity;

import io.reactivex.disposables.CompositeDisposable;

public class PriceCutProductDataSourceFactory extends  DataSource.Factory<Integer, ProductEntity>{

    public PriceCutProductDataSource priceCutProductDataSource;
    private MutableLiveData<PriceCutProductDataSource> priceCutProductDataSourceMutableLiveData;

    private CompositeDisposable compositeDisposable;
    private String searchKeyWord;
    private String searchType;
    private int groupId;

    public PriceCutProductDataSourceFactory(CompositeDisposable compositeDisposable, int groupId){
        this.compositeDisposable = compositeDisposable;
        this.priceCutProductDataSourceMutableLiveData=new MutableLiveData<>();
        this.groupId=groupId;
    }
    @Override
    public DataSource<Integer, ProductEntity> create() {
        // Until setSearchData is first called, the keyword and type are passed to the source as
        // null.
        priceCutProductDataSource=new PriceCutProductDataSource(compositeDisposable,groupId, searchKeyWord, searchType);
        priceCutProductDataSourceMutableLiveData.postValue(priceCutProductDataSource);
        return priceCutProductDataSource;
    }

    public MutableLiveData<PriceCutProductDataSource> getMutableLiveData() {
        return priceCutProductDataSourceMutableLiveData;
    }

    /**
     * Only stores the values; the running source keeps the ones it was created with.
     */
    public void setSearchData(String searchKeyWord, String searchType){
        this.searchKeyWord = searchKeyWord;
        this.searchType=searchType;
    }
}
