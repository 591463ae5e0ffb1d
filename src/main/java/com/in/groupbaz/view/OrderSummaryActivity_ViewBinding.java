/*
 * Binds the order-summary activity's views (order list, totals, payment radio buttons, coupon,
 * discount, banner and web view) to its fields and routes seven clickable views to its methods.
 * The constructor resolves every view under one root and fails with an exception as soon as a
 * required id is missing or has the wrong class. Clickable views get debouncing listeners that
 * call the activity's handler with no arguments. Those seven views are also stored here so that
 * unbind can detach their listeners after clearing the activity's fields. Unbind throws if called
 * twice.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  private OrderSummaryActivity target;

  /**
   * Each of these seven references exists so unbind can reach the view again and remove its
   * listener; three of them (back icon, add-address, try-again) have no activity field at all.
   */
  private View onlinePaymentRadioBtnView;

  private View codPaymentRadioBtnView;

  private View removeCouponImageView;

  private View selectCouponLayoutView;

  private View backIconView;

  private View addShippingAddressView;

  private View tryAgainBtnView;

  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    // The decor view is the search root, so the layout must already be set on the activity before
    // this runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
    this.target = target;

    View view;
    // The id prodOrderList differs from the field name; a not-found or wrong-type error quotes the
    // field name, not the id.
    target.prodOrderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.prodOrderList, "field 'prodOrderListRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.shippingCharge = Utils.findRequiredViewAsType(source, R.id.shippingCharge, "field 'shippingCharge'", TextView.class);
    target.totalOrderValue = Utils.findRequiredViewAsType(source, R.id.totalOrderValue, "field 'totalOrderValue'", TextView.class);
    // The payment choices are handled through click listeners rather than checked-change
    // listeners, so the activity hears every tap, including a tap on the radio button that is
    // already selected.
    view = Utils.findRequiredView(source, R.id.onlinePaymentRadioBtn, "field 'onlinePaymentRadioBtn' and method 'onlinePaymentClicked'");
    target.onlinePaymentRadioBtn = Utils.castView(view, R.id.onlinePaymentRadioBtn, "field 'onlinePaymentRadioBtn'", RadioButton.class);
    onlinePaymentRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlinePaymentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.codPaymentRadioBtn, "field 'codPaymentRadioBtn' and method 'codPaymentClicked'");
    target.codPaymentRadioBtn = Utils.castView(view, R.id.codPaymentRadioBtn, "field 'codPaymentRadioBtn'", RadioButton.class);
    codPaymentRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codPaymentClicked();
      }
    });
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    // Casting to ImageView here means a layout that changes this view's type fails at bind time,
    // not at first use.
    view = Utils.findRequiredView(source, R.id.remove_coupon_image, "field 'remove_coupon_image' and method 'restoreOrderValue'");
    target.remove_coupon_image = Utils.castView(view, R.id.remove_coupon_image, "field 'remove_coupon_image'", ImageView.class);
    removeCouponImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restoreOrderValue();
      }
    });
    target.dynamicText = Utils.findRequiredViewAsType(source, R.id.dynamicText, "field 'dynamicText'", TextView.class);
    target.dynamicTextLayout = Utils.findRequiredViewAsType(source, R.id.dynamicTextLayout, "field 'dynamicTextLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // No class is checked for the separators, so a view of any type under these ids binds.
    target.separator4 = Utils.findRequiredView(source, R.id.separator4, "field 'separator4'");
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ProportionalImageView.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.couponText, "field 'couponText'", TextView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'grandTotal'", TextView.class);
    // An entire RelativeLayout is the tap target that opens coupon selection, and the same view is
    // also exposed as a field.
    view = Utils.findRequiredView(source, R.id.selectCouponLayout, "field 'selectCouponLayout' and method 'showCouponActivity'");
    target.selectCouponLayout = Utils.castView(view, R.id.selectCouponLayout, "field 'selectCouponLayout'", RelativeLayout.class);
    selectCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCouponActivity();
      }
    });
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", RelativeLayout.class);
    target.separator5 = Utils.findRequiredView(source, R.id.separator5, "field 'separator5'");
    target.onlineDiscountLayout = Utils.findRequiredViewAsType(source, R.id.onlineDiscountLayout, "field 'onlineDiscountLayout'", RelativeLayout.class);
    target.onlineDiscountValue = Utils.findRequiredViewAsType(source, R.id.onlineDiscountValue, "field 'onlineDiscountValue'", TextView.class);
    // The last three bindings attach handlers only; the activity keeps no field for the back icon,
    // the add-address view or the retry button.
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'goBack'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.addShippingAddress, "method 'addShippingAddress'");
    addShippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShippingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    tryAgainBtnView = view;
    // Like every handler here, doClick ignores its view argument, so retryNetworkCheck cannot tell
    // which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSummaryActivity target = this.target;
    // Reading the target into a local and checking it makes a second unbind throw instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches one of these views gets null instead of a stale view.
    target.prodOrderListRecyclerView = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.totalPrice = null;
    target.shippingCharge = null;
    target.totalOrderValue = null;
    target.onlinePaymentRadioBtn = null;
    target.codPaymentRadioBtn = null;
    target.coupon = null;
    target.remove_coupon_image = null;
    target.dynamicText = null;
    target.dynamicTextLayout = null;
    target.webView = null;
    target.separator4 = null;
    target.bannerImage = null;
    target.couponText = null;
    target.grandTotal = null;
    target.selectCouponLayout = null;
    target.couponLayout = null;
    target.separator5 = null;
    target.onlineDiscountLayout = null;
    target.onlineDiscountValue = null;

    // The stored views cannot be null here: a constructor that threw never returned an object, so
    // unbind only runs after every listener was attached. Clearing the listeners releases the
    // anonymous objects that hold the activity.
    onlinePaymentRadioBtnView.setOnClickListener(null);
    onlinePaymentRadioBtnView = null;
    codPaymentRadioBtnView.setOnClickListener(null);
    codPaymentRadioBtnView = null;
    removeCouponImageView.setOnClickListener(null);
    removeCouponImageView = null;
    selectCouponLayoutView.setOnClickListener(null);
    selectCouponLayoutView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    addShippingAddressView.setOnClickListener(null);
    addShippingAddressView = null;
    tryAgainBtnView.setOnClickListener(null);
    tryAgainBtnView = null;
  }
}
