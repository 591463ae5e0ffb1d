/*
 * Holds the views of one coupon list row for a CouponAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id in the row's root view and stores it in the matching
 * holder field. unbind nulls those same fields and works once per binding object, because a second
 * call finds no target and throws.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // field name is used only to describe the failure when no such view exists.
    target.selectCouponLayout = Utils.findRequiredViewAsType(source, R.id.selectCouponLayout, "field 'selectCouponLayout'", LinearLayout.class);
    target.couponCode_tv = Utils.findRequiredViewAsType(source, R.id.couponCode_tv, "field 'couponCode_tv'", TextView.class);
    target.couponCodeDesc_tv = Utils.findRequiredViewAsType(source, R.id.couponCodeDesc_tv, "field 'couponCodeDesc_tv'", TextView.class);
    target.couponTnC_tv = Utils.findRequiredViewAsType(source, R.id.couponTnC_tv, "field 'couponTnC_tv'", TextView.class);
    target.couponValidTill_tv = Utils.findRequiredViewAsType(source, R.id.couponValidTill_tv, "field 'couponValidTill_tv'", TextView.class);
    target.couponValue_tv = Utils.findRequiredViewAsType(source, R.id.couponValue_tv, "field 'couponValue_tv'", TextView.class);
    target.first_layout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'first_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind stops at the check above
    // instead of touching the holder again.
    this.target = null;

    target.selectCouponLayout = null;
    target.couponCode_tv = null;
    target.couponCodeDesc_tv = null;
    target.couponTnC_tv = null;
    target.couponValidTill_tv = null;
    target.couponValue_tv = null;
    target.first_layout = null;
  }
}
