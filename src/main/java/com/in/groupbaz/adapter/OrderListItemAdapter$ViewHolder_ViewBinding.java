/*
 * Binds each view field of an OrderListItemAdapter product-row holder to its child view by ID, and
 * clears them on unbind. The constructor fills ten fields. unbind reverses this once and throws on
 * any repeat call.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class OrderListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which marks the bindings as released.
   */
  private OrderListItemAdapter.ViewHolder target;

  @UiThread
  public OrderListItemAdapter$ViewHolder_ViewBinding(OrderListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of the wrong class makes construction throw,
    // and the error names the field.
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ImageView.class);
    target.prodName = Utils.findRequiredViewAsType(source, R.id.prodName, "field 'prodName'", TextView.class);
    target.prodPrice = Utils.findRequiredViewAsType(source, R.id.prodPrice, "field 'prodPrice'", TextView.class);
    target.prodMrp = Utils.findRequiredViewAsType(source, R.id.prodMrp, "field 'prodMrp'", TextView.class);
    target.prodColor = Utils.findRequiredViewAsType(source, R.id.prodColor, "field 'prodColor'", TextView.class);
    target.prodSize = Utils.findRequiredViewAsType(source, R.id.prodSize, "field 'prodSize'", TextView.class);
    // The row's root container, which the adapter uses as the click target for the whole item.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.prodQty = Utils.findRequiredViewAsType(source, R.id.prodQty, "field 'prodQty'", TextView.class);
    target.rateProduct = Utils.findRequiredViewAsType(source, R.id.rateProduct, "field 'rateProduct'", TextView.class);
    target.rateProductLayout = Utils.findRequiredViewAsType(source, R.id.rateProductLayout, "field 'rateProductLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListItemAdapter.ViewHolder target = this.target;
    // A repeated unbind is rejected instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prodImage = null;
    target.prodName = null;
    target.prodPrice = null;
    target.prodMrp = null;
    target.prodColor = null;
    target.prodSize = null;
    target.parent = null;
    target.prodQty = null;
    target.rateProduct = null;
    target.rateProductLayout = null;
  }
}
