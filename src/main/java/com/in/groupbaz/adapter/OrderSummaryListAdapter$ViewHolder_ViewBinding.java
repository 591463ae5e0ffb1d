/*
 * Fills the six view fields of an OrderSummaryListAdapter.ViewHolder from its row view, and clears
 * them again on unbind. The constructor looks up each view by id and type. Setting target to null
 * in unbind also marks the binding as used, so it can be unbound only once.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class OrderSummaryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderSummaryListAdapter.ViewHolder target;

  public OrderSummaryListAdapter$ViewHolder_ViewBinding(OrderSummaryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.productName_value_tv = Utils.findRequiredViewAsType(source, R.id.productName_value_tv, "field 'productName_value_tv'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.color_value_tv = Utils.findRequiredViewAsType(source, R.id.color_value_tv, "field 'color_value_tv'", TextView.class);
    target.size_value_tv = Utils.findRequiredViewAsType(source, R.id.size_value_tv, "field 'size_value_tv'", TextView.class);
    target.quantity_value_tv = Utils.findRequiredViewAsType(source, R.id.quantity_value_tv, "field 'quantity_value_tv'", TextView.class);
    target.price_value_tv = Utils.findRequiredViewAsType(source, R.id.price_value_tv, "field 'price_value_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSummaryListAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this throw because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName_value_tv = null;
    target.productImage = null;
    target.color_value_tv = null;
    target.size_value_tv = null;
    target.quantity_value_tv = null;
    target.price_value_tv = null;
  }
}
