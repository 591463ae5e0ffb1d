/*
 * Binds each view field of an OrderDataListAdapter row holder to its child view in the row layout,
 * and clears them again on unbind. The constructor fills twelve fields by ID. unbind reverses this
 * once and rejects any later call.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class OrderDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and that null is what marks the
   * bindings as cleared.
   */
  private OrderDataListAdapter.ViewHolder target;

  @UiThread
  public OrderDataListAdapter$ViewHolder_ViewBinding(OrderDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another class makes the constructor
    // throw, and the quoted field name appears in the error message.
    target.totalAmountValue = Utils.findRequiredViewAsType(source, R.id.totalAmountValue, "field 'totalAmountValue'", TextView.class);
    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderListRecyclerView, "field 'orderListRecyclerView'", RecyclerView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'orderDate'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.trackOrderBtn = Utils.findRequiredViewAsType(source, R.id.trackOrderBtn, "field 'trackOrderBtn'", Button.class);
    target.detailsBtnOrange = Utils.findRequiredViewAsType(source, R.id.detailsBtnOrange, "field 'detailsBtnOrange'", Button.class);
    target.detailsBtnNormal = Utils.findRequiredViewAsType(source, R.id.detailsBtnNormal, "field 'detailsBtnNormal'", Button.class);
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.helpBtn, "field 'helpBtn'", Button.class);
    target.estimatedDeliveryDate = Utils.findRequiredViewAsType(source, R.id.estimatedDeliveryDate, "field 'estimatedDeliveryDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDataListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // holder or any of its views.
    this.target = null;

    target.totalAmountValue = null;
    target.orderListRecyclerView = null;
    target.customerName = null;
    target.orderNum = null;
    target.orderDate = null;
    target.phoneNum = null;
    target.orderStatus = null;
    target.trackOrderBtn = null;
    target.detailsBtnOrange = null;
    target.detailsBtnNormal = null;
    target.helpBtn = null;
    target.estimatedDeliveryDate = null;
  }
}
