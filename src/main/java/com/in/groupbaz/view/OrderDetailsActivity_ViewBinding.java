/*
 * Binds the order-details activity's layout views to its fields and connects four clickable views
 * to its methods, then undoes both when asked. The constructor finds each view under a root view,
 * throwing if one is missing or has the wrong class. It assigns each view to the activity and
 * attaches a debouncing click listener wherever a method is bound. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. Unbind may run
 * at most once; it nulls the activity's view fields and drops every listener, so the views no
 * longer reach the activity.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures the activity.
   */
  private View trackOrderBtnView;

  private View detailsBtnOrangeView;

  private View detailsBtnNormalView;

  /**
   * The back icon has no field on the activity, so this reference is the only way unbind can reach
   * it again.
   */
  private View backIconView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set;
   * otherwise the first required lookup throws.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under the root or the view is not of the given class;
    // the quoted text names the field in that error. A throw partway through leaves the fields
    // already assigned on the activity in place.
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderListRecyclerView, "field 'orderListRecyclerView'", RecyclerView.class);
    target.shippingAddressText = Utils.findRequiredViewAsType(source, R.id.shippingAddressText, "field 'shippingAddressText'", TextView.class);
    target.totalProductCostValue = Utils.findRequiredViewAsType(source, R.id.totalProductCostValue, "field 'totalProductCostValue'", TextView.class);
    target.paymentModeText = Utils.findRequiredViewAsType(source, R.id.paymentModeText, "field 'paymentModeText'", TextView.class);
    target.totalOrderValueText = Utils.findRequiredViewAsType(source, R.id.totalOrderValueText, "field 'totalOrderValueText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", RelativeLayout.class);
    // Found once as a plain View and then cast, so one instance serves both the field and the
    // listener; the message names the method as well because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.trackOrderBtn, "field 'trackOrderBtn' and method 'trackOrder'");
    target.trackOrderBtn = Utils.castView(view, R.id.trackOrderBtn, "field 'trackOrderBtn'", Button.class);
    trackOrderBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released on the main thread, so a quick double tap runs trackOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trackOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.detailsBtnOrange, "field 'detailsBtnOrange' and method 'showCancelPopUp'");
    target.detailsBtnOrange = Utils.castView(view, R.id.detailsBtnOrange, "field 'detailsBtnOrange'", Button.class);
    detailsBtnOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCancelPopUp();
      }
    });
    // Both details buttons call the same showCancelPopUp, so either one opens the same popup.
    view = Utils.findRequiredView(source, R.id.detailsBtnNormal, "field 'detailsBtnNormal' and method 'showCancelPopUp'");
    target.detailsBtnNormal = Utils.castView(view, R.id.detailsBtnNormal, "field 'detailsBtnNormal'", Button.class);
    detailsBtnNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCancelPopUp();
      }
    });
    target.couponValue = Utils.findRequiredViewAsType(source, R.id.couponValue, "field 'couponValue'", TextView.class);
    target.onlineValue = Utils.findRequiredViewAsType(source, R.id.onlineValue, "field 'onlineValue'", TextView.class);
    target.grandTotalValue = Utils.findRequiredViewAsType(source, R.id.grandTotalValue, "field 'grandTotalValue'", TextView.class);
    target.couponDiscount = Utils.findRequiredViewAsType(source, R.id.couponDiscount, "field 'couponDiscount'", TextView.class);
    target.seperator7 = Utils.findRequiredView(source, R.id.seperator7, "field 'seperator7'");
    target.onlineDiscount = Utils.findRequiredViewAsType(source, R.id.onlineDiscount, "field 'onlineDiscount'", TextView.class);
    target.seperator8 = Utils.findRequiredView(source, R.id.seperator8, "field 'seperator8'");
    target.shippingChargeText = Utils.findRequiredViewAsType(source, R.id.shippingChargeText, "field 'shippingChargeText'", TextView.class);
    // Only the method is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'goBack'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.internetLayout = null;
    target.orderListRecyclerView = null;
    target.shippingAddressText = null;
    target.totalProductCostValue = null;
    target.paymentModeText = null;
    target.totalOrderValueText = null;
    target.progressBar = null;
    target.btnLayout = null;
    target.trackOrderBtn = null;
    target.detailsBtnOrange = null;
    target.detailsBtnNormal = null;
    target.couponValue = null;
    target.onlineValue = null;
    target.grandTotalValue = null;
    target.couponDiscount = null;
    target.seperator7 = null;
    target.onlineDiscount = null;
    target.seperator8 = null;
    target.shippingChargeText = null;

    // Removing each listener drops the anonymous object holding the final target, so these views
    // no longer keep the activity reachable.
    trackOrderBtnView.setOnClickListener(null);
    trackOrderBtnView = null;
    detailsBtnOrangeView.setOnClickListener(null);
    detailsBtnOrangeView = null;
    detailsBtnNormalView.setOnClickListener(null);
    detailsBtnNormalView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
