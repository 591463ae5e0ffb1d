/*
 * Looks up each view of PriceCutWinnerActivity's layout inside a source view and stores it in the
 * matching activity field. It also wires buyNowLayout to claimProduct and backLayout to goBack.
 * unbind nulls those fields, detaches both listeners and can run only once.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PriceCutWinnerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PriceCutWinnerActivity target;

  private View buyNowLayoutView;

  private View backLayoutView;

  public PriceCutWinnerActivity_ViewBinding(PriceCutWinnerActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PriceCutWinnerActivity_ViewBinding(final PriceCutWinnerActivity target, View source) {
    this.target = target;

    View view;
    target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.finalCutPrice = Utils.findRequiredViewAsType(source, R.id.finalCutPrice, "field 'finalCutPrice'", TextView.class);
    target.finalGroupCount = Utils.findRequiredViewAsType(source, R.id.finalGroupCount, "field 'finalGroupCount'", TextView.class);
    target.productName_tv = Utils.findRequiredViewAsType(source, R.id.productName_tv, "field 'productName_tv'", TextView.class);
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
    target.sellingPrice = Utils.findRequiredViewAsType(source, R.id.sellingPrice, "field 'sellingPrice'", TextView.class);
    // Crossed ids: R.id.claimedPrice fills field claimPrice and R.id.claimPrice fills
    // claimPriceText; swapping them would show prices in the wrong places.
    target.claimPrice = Utils.findRequiredViewAsType(source, R.id.claimedPrice, "field 'claimPrice'", TextView.class);
    target.ready_to_buy_tv = Utils.findRequiredViewAsType(source, R.id.ready_to_buy_tv, "field 'ready_to_buy_tv'", TextView.class);
    target.claimPriceText = Utils.findRequiredViewAsType(source, R.id.claimPrice, "field 'claimPriceText'", TextView.class);
    target.buyNowText = Utils.findRequiredViewAsType(source, R.id.buyNowText, "field 'buyNowText'", TextView.class);
    // The same view becomes the buyNowLayout field and the claimProduct click target; debouncing
    // drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.buyNowLayout, "field 'buyNowLayout' and method 'claimProduct'");
    target.buyNowLayout = Utils.castView(view, R.id.buyNowLayout, "field 'buyNowLayout'", RelativeLayout.class);
    buyNowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.claimProduct();
      }
    });
    target.cutting_completed_tv = Utils.findRequiredViewAsType(source, R.id.cutting_completed_tv, "field 'cutting_completed_tv'", TextView.class);
    target.cutting_goingon_tv = Utils.findRequiredViewAsType(source, R.id.cutting_goingon_tv, "field 'cutting_goingon_tv'", TextView.class);
    // The back view is kept only for its listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'goBack'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is nulled before any clearing, so a second call throws IllegalStateException.
    PriceCutWinnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerName = null;
    target.progressBar = null;
    target.userIcon = null;
    target.internetLayout = null;
    target.finalCutPrice = null;
    target.finalGroupCount = null;
    target.productName_tv = null;
    target.prodImage = null;
    target.sellingPrice = null;
    target.claimPrice = null;
    target.ready_to_buy_tv = null;
    target.claimPriceText = null;
    target.buyNowText = null;
    target.buyNowLayout = null;
    target.cutting_completed_tv = null;
    target.cutting_goingon_tv = null;

    // Listeners are detached so the views can no longer call the activity after unbinding.
    buyNowLayoutView.setOnClickListener(null);
    buyNowLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
