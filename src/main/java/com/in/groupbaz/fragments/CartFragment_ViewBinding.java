/*
 * Connects CartFragment's view fields to views found in the given source view and routes clicks on
 * four of them to the fragment's handlers. The constructor looks up each id, fails if the layout
 * lacks one, and keeps each clickable view so that unbind can later detach its listener. unbind
 * nulls every view field and listener, and a second call throws IllegalStateException.
 */
package com.in.groupbaz.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CartFragment target;

  /**
   * The four view fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f0a004c;

  private View view7f0a01e0;

  private View view7f0a0004;

  private View view7f0a048f;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.cartListRecyclerView = Utils.findRequiredViewAsType(source, R.id.cartListRecyclerView, "field 'cartListRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    // selectAllCheckBox is both a field and a click target, so it is looked up once and then cast
    // to CheckBox.
    view = Utils.findRequiredView(source, R.id.selectAllCheckBox, "field 'selectAllCheckBox' and method 'selectAllCheckboxClicked'");
    target.selectAllCheckBox = Utils.castView(view, R.id.selectAllCheckBox, "field 'selectAllCheckBox'", CheckBox.class);
    view7f0a048f = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllCheckboxClicked();
      }
    });
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.checkoutBtn, "method 'proceedToAllCheckout'");
    view7f0a0004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToAllCheckout();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'goHome'");
    view7f0a004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding on to views after unbinding.
    target.bottomLayout = null;
    target.cartListRecyclerView = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.selectAllCheckBox = null;
    target.totalAmount = null;
    target.noDataLayout = null;

    // Listeners are removed so the views no longer call back into the fragment.
    view7f0a048f.setOnClickListener(null);
    view7f0a048f = null;
    view7f0a0004.setOnClickListener(null);
    view7f0a0004 = null;
    view7f0a004c.setOnClickListener(null);
    view7f0a004c = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
  }
}
