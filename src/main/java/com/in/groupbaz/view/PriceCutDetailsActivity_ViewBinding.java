/*
 * Binds PriceCutDetailsActivity's views and click handlers in the Butter Knife style. The
 * constructor looks up every required view under a root view, casts it and assigns it to the
 * activity's field. It wires the five clickable views to the activity's methods through debouncing
 * listeners and keeps them in fields. unbind later clears those listeners and nulls every field.
 * Binding happens once per instance, and a second unbind throws.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class PriceCutDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PriceCutDetailsActivity target;

  /**
   * These five views are kept only so that unbind can remove their click listeners.
   */
  private View productNameView;
  private View tryAgainView;
  private View backLayoutView;
  private View startCuttingBtnMainView;
  private View productImgLayoutView;

  @UiThread
  public PriceCutDetailsActivity_ViewBinding(PriceCutDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceCutDetailsActivity_ViewBinding(final PriceCutDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field or method in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.mainText_tv = Utils.findRequiredViewAsType(source, R.id.mainText_tv, "field 'mainText_tv'", TextView.class);
    target.subText_tv = Utils.findRequiredViewAsType(source, R.id.subText_tv, "field 'subText_tv'", TextView.class);
    // productName_tv is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.productName_tv, "field 'productName_tv' and method 'productNameClicked'");
    target.productName_tv = Utils.castView(view, R.id.productName_tv, "field 'productName_tv'", TextView.class);
    productNameView = view;
    // The debouncing listener drops a rapid repeat click, which keeps a double tap from starting
    // two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productNameClicked();
      }
    });
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
    target.sellingPrice = Utils.findRequiredViewAsType(source, R.id.sellingPrice, "field 'sellingPrice'", TextView.class);
    target.cutPrice = Utils.findRequiredViewAsType(source, R.id.cutPrice, "field 'cutPrice'", TextView.class);
    target.initiator_cut_text = Utils.findRequiredViewAsType(source, R.id.initiator_cut_text, "field 'initiator_cut_text'", TextView.class);
    target.cuttingCount_tv = Utils.findRequiredViewAsType(source, R.id.cuttingCount_tv, "field 'cuttingCount_tv'", TextView.class);
    target.dummyText1 = Utils.findRequiredViewAsType(source, R.id.dummyText1, "field 'dummyText1'", TextView.class);
    target.dummyText2 = Utils.findRequiredViewAsType(source, R.id.dummyText2, "field 'dummyText2'", TextView.class);
    target.dummyText3 = Utils.findRequiredViewAsType(source, R.id.dummyText3, "field 'dummyText3'", TextView.class);
    target.initiatorCut = Utils.findRequiredViewAsType(source, R.id.initiatorCut, "field 'initiatorCut'", TextView.class);
    target.joinedCut = Utils.findRequiredViewAsType(source, R.id.joinedCut, "field 'joinedCut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'goBack'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // Clicking the main start button calls startCutting, which sends the cut request at the
    // product's own price.
    view = Utils.findRequiredView(source, R.id.startCuttingBtnMain, "method 'startCutting'");
    startCuttingBtnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCutting();
      }
    });
    view = Utils.findRequiredView(source, R.id.productImgLayout, "method 'imageClicked'");
    productImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClicked();
      }
    });
  }

  /**
   * Clears the target first and then clears each field and listener. After this the activity's
   * view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    PriceCutDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.internetLayout = null;
    target.noDataLayout = null;
    target.imageIcon = null;
    target.mainText_tv = null;
    target.subText_tv = null;
    target.productName_tv = null;
    target.prodImage = null;
    target.sellingPrice = null;
    target.cutPrice = null;
    target.initiator_cut_text = null;
    target.cuttingCount_tv = null;
    target.dummyText1 = null;
    target.dummyText2 = null;
    target.dummyText3 = null;
    target.initiatorCut = null;
    target.joinedCut = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    productNameView.setOnClickListener(null);
    productNameView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    startCuttingBtnMainView.setOnClickListener(null);
    startCuttingBtnMainView = null;
    productImgLayoutView.setOnClickListener(null);
    productImgLayoutView = null;
  }
}
