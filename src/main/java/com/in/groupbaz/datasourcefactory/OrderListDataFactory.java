/*
 * Paging factory for order lists. Each create() builds an OrderListDataSource around the shared
 * CompositeDisposable, stores it in a public field and posts it to LiveData for observers. Nothing
 * but the disposable container configures the sources.
 */
package com.in.groupbaz.datasourcefactory;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.in.groupbaz.apiservice.GroupbazServices;
import com.in.groupbaz.datasource.OrderListDataSource;
import com.in.groupbaz.entity.OrderListData;

import io.reactivex.disposables.CompositeDisposable;

public class OrderListDataFactory extends DataSource.Factory<Integer, OrderListData> {

    public  OrderListDataSource orderListDataSource;

    private MutableLiveData<OrderListDataSource> orderListDataSourceMutableLiveData;

    private CompositeDisposable compositeDisposable;
    private GroupbazServices groupbazServices;

    public OrderListDataFactory(CompositeDisposable compositeDisposable){
        this.compositeDisposable=compositeDisposable;
        this.orderListDataSourceMutableLiveData=new MutableLiveData<OrderListDataSource>();
    }
    @Override
    public DataSource<Integer, OrderListData> create() {
        // The public field always points at the most recent source, and it matches the LiveData
        // value once the post is delivered.
        orderListDataSource=new OrderListDataSource(compositeDisposable);
        orderListDataSourceMutableLiveData.postValue(orderListDataSource);
        return orderListDataSource;
    }

    /**
     * Returns the holder itself, so callers observe the same LiveData that create() posts into.
     */
    public MutableLiveData<OrderListDataSource> getMutableLiveData() {
        return orderListDataSourceMutableLiveData;
    }

}
