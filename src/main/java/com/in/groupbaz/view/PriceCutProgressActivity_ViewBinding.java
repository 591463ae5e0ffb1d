/*
 * Looks up each view of PriceCutProgressActivity's layout inside a source view, stores it in the
 * matching activity field, and wires three clickable views to the activity's claimProduct,
 * inviteCustomer and goBack methods. The constructors do all of this at once. unbind later
 * reverses it by nulling every field and detaching every listener. Because unbind nulls target
 * first, it works exactly once, and any later call throws.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PriceCutProgressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private PriceCutProgressActivity target;

  /**
   * Kept only so unbind can detach the click listener; for invite and back there is no activity
   * field, so these are the sole references.
   */
  private View buyNowLayoutView;

  private View inviteCustomerLayoutView;

  private View backLayoutView;

  public PriceCutProgressActivity_ViewBinding(PriceCutProgressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired/castView call throws IllegalStateException if the id is absent or the view
   * has the wrong class. The quoted description is used in that message, so a bad layout fails
   * here rather than later with a null field.
   */
  public PriceCutProgressActivity_ViewBinding(final PriceCutProgressActivity target, View source) {
    this.target = target;

    View view;
    target.people_joined_tv = Utils.findRequiredViewAsType(source, R.id.people_joined_tv, "field 'people_joined_tv'", TextView.class);
    target.remainingProgressLayout = Utils.findRequiredViewAsType(source, R.id.remainingProgressLayout, "field 'remainingProgressLayout'", RelativeLayout.class);
    target.completeProgressLayout = Utils.findRequiredViewAsType(source, R.id.completeProgressLayout, "field 'completeProgressLayout'", RelativeLayout.class);
    target.completeProgressLayoutBg = Utils.findRequiredViewAsType(source, R.id.completeProgressLayoutBg, "field 'completeProgressLayoutBg'", RelativeLayout.class);
    target.completePercentageValue = Utils.findRequiredViewAsType(source, R.id.completePercentageValue, "field 'completePercentageValue'", TextView.class);
    target.currentPriceValue = Utils.findRequiredViewAsType(source, R.id.currentPriceValue, "field 'currentPriceValue'", TextView.class);
    target.remainingPercentageValue = Utils.findRequiredViewAsType(source, R.id.remainingPercentageValue, "field 'remainingPercentageValue'", TextView.class);
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.mainParent = Utils.findRequiredViewAsType(source, R.id.mainParent, "field 'mainParent'", ConstraintLayout.class);
    // Bound as a plain View, so no type check is applied to point_view.
    target.point_view = Utils.findRequiredView(source, R.id.point_view, "field 'point_view'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
    target.productName_tv = Utils.findRequiredViewAsType(source, R.id.productName_tv, "field 'productName_tv'", TextView.class);
    target.price_value = Utils.findRequiredViewAsType(source, R.id.price_value, "field 'price_value'", TextView.class);
    target.startValue = Utils.findRequiredViewAsType(source, R.id.startValue, "field 'startValue'", TextView.class);
    target.endValue = Utils.findRequiredViewAsType(source, R.id.endValue, "field 'endValue'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.groupInfoLayout = Utils.findRequiredViewAsType(source, R.id.groupInfoLayout, "field 'groupInfoLayout'", LinearLayout.class);
    target.priceCutLayout = Utils.findRequiredViewAsType(source, R.id.priceCutLayout, "field 'priceCutLayout'", LinearLayout.class);
    target.congratsLayout = Utils.findRequiredViewAsType(source, R.id.congratsLayout, "field 'congratsLayout'", LinearLayout.class);
    target.congratsText = Utils.findRequiredViewAsType(source, R.id.congratsText, "field 'congratsText'", TextView.class);
    target.cuttingbaziText = Utils.findRequiredViewAsType(source, R.id.cuttingbaziText, "field 'cuttingbaziText'", TextView.class);
    target.group_joined_date = Utils.findRequiredViewAsType(source, R.id.group_joined_date, "field 'group_joined_date'", TextView.class);
    target.currPriceCut = Utils.findRequiredViewAsType(source, R.id.currPriceCut, "field 'currPriceCut'", TextView.class);
    target.teamSize = Utils.findRequiredViewAsType(source, R.id.teamSize, "field 'teamSize'", TextView.class);
    target.joinedGroupText = Utils.findRequiredViewAsType(source, R.id.joinedGroupText, "field 'joinedGroupText'", TextView.class);
    target.current_cut_price_value = Utils.findRequiredViewAsType(source, R.id.current_cut_price_value, "field 'current_cut_price_value'", TextView.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timerLayout, "field 'timerLayout'", LinearLayout.class);
    target.share_text = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'share_text'", TextView.class);
    target.initiatorCutAlertLayout = Utils.findRequiredViewAsType(source, R.id.initiatorCutAlertLayout, "field 'initiatorCutAlertLayout'", LinearLayout.class);
    target.initiator_cut_text = Utils.findRequiredViewAsType(source, R.id.initiator_cut_text, "field 'initiator_cut_text'", TextView.class);
    target.so_far_text = Utils.findRequiredViewAsType(source, R.id.so_far_text, "field 'so_far_text'", TextView.class);
    target.currentSellingPrice = Utils.findRequiredViewAsType(source, R.id.currentSellingPrice, "field 'currentSellingPrice'", TextView.class);
    target.currentCutPrice = Utils.findRequiredViewAsType(source, R.id.currentCutPrice, "field 'currentCutPrice'", TextView.class);
    target.butNowText = Utils.findRequiredViewAsType(source, R.id.butNowText, "field 'butNowText'", TextView.class);
    // One view serves both as the buyNowLayout field and as the claimProduct click target, which
    // is why the description names both.
    view = Utils.findRequiredView(source, R.id.buyNowLayout, "field 'buyNowLayout' and method 'claimProduct'");
    target.buyNowLayout = Utils.castView(view, R.id.buyNowLayout, "field 'buyNowLayout'", RelativeLayout.class);
    buyNowLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap normally calls claimProduct
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.claimProduct();
      }
    });
    target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
    // This view is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.inviteCustomerLayout, "method 'inviteCustomer'");
    inviteCustomerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteCustomer();
      }
    });
    // Back button: a tap calls goBack on the activity.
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
    // Copies target to a local and clears the field before any other work, so a second unbind hits
    // the null check and throws instead of clearing twice.
    PriceCutProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field on the activity is null, so activity code that
    // touches them after unbind throws NullPointerException.
    target.people_joined_tv = null;
    target.remainingProgressLayout = null;
    target.completeProgressLayout = null;
    target.completeProgressLayoutBg = null;
    target.completePercentageValue = null;
    target.currentPriceValue = null;
    target.remainingPercentageValue = null;
    target.teamRecyclerView = null;
    target.mainParent = null;
    target.point_view = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.prodImage = null;
    target.productName_tv = null;
    target.price_value = null;
    target.startValue = null;
    target.endValue = null;
    target.userIcon = null;
    target.groupInfoLayout = null;
    target.priceCutLayout = null;
    target.congratsLayout = null;
    target.congratsText = null;
    target.cuttingbaziText = null;
    target.group_joined_date = null;
    target.currPriceCut = null;
    target.teamSize = null;
    target.joinedGroupText = null;
    target.current_cut_price_value = null;
    target.timerLayout = null;
    target.share_text = null;
    target.initiatorCutAlertLayout = null;
    target.initiator_cut_text = null;
    target.so_far_text = null;
    target.currentSellingPrice = null;
    target.currentCutPrice = null;
    target.butNowText = null;
    target.buyNowLayout = null;
    target.headerName = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity can no longer call back into it.
    buyNowLayoutView.setOnClickListener(null);
    buyNowLayoutView = null;
    inviteCustomerLayoutView.setOnClickListener(null);
    inviteCustomerLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
