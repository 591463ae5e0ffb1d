/*
 * Links ProductDetailsActivity's bound fields and click handlers to views in a view tree, and
 * unlinks them again in unbind. The one-argument constructor searches the activity's decor view.
 * The two-argument constructor assigns every field, then gives nine views debouncing click
 * listeners that call methods on the activity. Three of those views are also stored in fields, and
 * two different views share the showSizeSelectionPopup handler. unbind clears the fields and
 * listeners and may run only once.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.in.groupbaz.R;
import com.in.groupbaz.utils.ViewPagerDynamicHeight;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * Holds submitBtn's view so that unbind can remove its click listener.
   */
  private View view7f09038b;

  /**
   * Holds favoriteIcon's view so that unbind can remove its click listener.
   */
  private View view7f09016b;

  /**
   * Holds addToCartBtn's view so that unbind can remove its click listener.
   */
  private View view7f09004b;

  /**
   * Holds the selectColorSizeLayout view, which has a click handler but no activity field.
   */
  private View view7f090335;

  /**
   * Holds the tryAgain_btn view, which has a click handler but no activity field.
   */
  private View view7f0903e1;

  /**
   * Holds the check_pincode_btn view, which has a click handler but no activity field.
   */
  private View view7f0900a6;

  /**
   * Holds the writeReviewLayout view, which has a click handler but no activity field.
   */
  private View view7f090418;

  /**
   * Holds the backIcon view, which has a click handler but no activity field.
   */
  private View view7f090068;

  /**
   * Holds the helpBtn view, which has a click handler but no activity field.
   */
  private View view7f0901aa;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings are used only in the error raised when an id is missing or a cast
   * fails, so a layout change that renames or retypes a view breaks this at bind time, not later.
   */
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so every handler is bound to the view from
    // its own lookup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The typed lookup casts to the class given, so the view with this id must be a
    // ViewPagerDynamicHeight or a subclass of it.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", ViewPagerDynamicHeight.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.dots_layout, "field 'dotsLayout'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.customerRatingBar = Utils.findRequiredViewAsType(source, R.id.customerRatingBar, "field 'customerRatingBar'", RatingBar.class);
    target.ratingRecyclerview = Utils.findRequiredViewAsType(source, R.id.ratingRecyclerview, "field 'ratingRecyclerview'", RecyclerView.class);
    // A single lookup serves both the field and the listener: castView then checks that the view
    // is a Button before it is stored.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'showSizeSelectionPopup'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view7f09038b = view;
    // The debouncing listener passes a click through and then ignores further clicks until it
    // re-enables itself, so a fast repeat does not call the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSizeSelectionPopup();
      }
    });
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.prodName = Utils.findRequiredViewAsType(source, R.id.prodName, "field 'prodName'", TextView.class);
    target.prodPrice = Utils.findRequiredViewAsType(source, R.id.prodPrice, "field 'prodPrice'", TextView.class);
    target.prodMrp = Utils.findRequiredViewAsType(source, R.id.prodMrp, "field 'prodMrp'", TextView.class);
    target.discountPercent = Utils.findRequiredViewAsType(source, R.id.discountPercent, "field 'discountPercent'", TextView.class);
    target.toolBarProductImage = Utils.findRequiredViewAsType(source, R.id.toolBarProductImage, "field 'toolBarProductImage'", CircleImageView.class);
    // The field is typed RelativeLayout, so the layout element with this id must be a
    // RelativeLayout or a subclass, whatever its name suggests.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.delivery_status_tv = Utils.findRequiredViewAsType(source, R.id.delivery_status_tv, "field 'delivery_status_tv'", TextView.class);
    target.reviewLayout = Utils.findRequiredViewAsType(source, R.id.reviewLayout, "field 'reviewLayout'", LinearLayout.class);
    target.productRating = Utils.findRequiredViewAsType(source, R.id.productRating, "field 'productRating'", TextView.class);
    target.totalRating = Utils.findRequiredViewAsType(source, R.id.totalRating, "field 'totalRating'", TextView.class);
    // Here the cast is to RelativeLayout, so the clickable area for favorites is a layout, with
    // favIcon bound separately below.
    view = Utils.findRequiredView(source, R.id.favoriteIcon, "field 'favoriteIcon' and method 'setUnsetFavorite'");
    target.favoriteIcon = Utils.castView(view, R.id.favoriteIcon, "field 'favoriteIcon'", RelativeLayout.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUnsetFavorite();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favIcon, "field 'favIcon'", ImageView.class);
    target.prodAttributeRecyclerview = Utils.findRequiredViewAsType(source, R.id.prodAttributeRecyclerview, "field 'prodAttributeRecyclerview'", RecyclerView.class);
    target.edCheckPincode = Utils.findRequiredViewAsType(source, R.id.edCheckPincode, "field 'edCheckPincode'", EditText.class);
    target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.pagerLayout, "field 'pagerLayout'", RelativeLayout.class);
    target.dynamicText = Utils.findRequiredViewAsType(source, R.id.dynamicText, "field 'dynamicText'", TextView.class);
    target.dynamicTextLayout = Utils.findRequiredViewAsType(source, R.id.dynamicTextLayout, "field 'dynamicTextLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addToCartBtn, "field 'addToCartBtn' and method 'addToCart'");
    target.addToCartBtn = Utils.castView(view, R.id.addToCartBtn, "field 'addToCartBtn'", Button.class);
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.out_of_stock_btn = Utils.findRequiredViewAsType(source, R.id.out_of_stock_btn, "field 'out_of_stock_btn'", Button.class);
    // Reaches the same showSizeSelectionPopup handler as submitBtn, so either view opens the
    // popup.
    view = Utils.findRequiredView(source, R.id.selectColorSizeLayout, "method 'showSizeSelectionPopup'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSizeSelectionPopup();
      }
    });
    // Only a listener is set here; the internetLayout field bound above is a separate view.
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
    // The handler takes no arguments, so checkPincode must read the entered text from the
    // edCheckPincode field itself.
    view = Utils.findRequiredView(source, R.id.check_pincode_btn, "method 'checkPincode'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPincode();
      }
    });
    view = Utils.findRequiredView(source, R.id.writeReviewLayout, "method 'writeAReview'");
    view7f090418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeAReview();
      }
    });
    // Goes back through the activity's goBack method rather than through the system back handling.
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'goBack'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpBtn, "method 'openHelpPopUp'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHelpPopUp();
      }
    });
  }

  /**
   * Nulls target before clearing the fields, so a second call throws instead of touching the
   * activity again.
   */
  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset to null, including the three that also carry
    // click listeners.
    target.toolbar = null;
    target.bannerViewPager = null;
    target.dotsLayout = null;
    target.appBarLayout = null;
    target.customerRatingBar = null;
    target.ratingRecyclerview = null;
    target.submitBtn = null;
    target.description_tv = null;
    target.internetLayout = null;
    target.prodName = null;
    target.prodPrice = null;
    target.prodMrp = null;
    target.discountPercent = null;
    target.toolBarProductImage = null;
    target.progressBar = null;
    target.delivery_status_tv = null;
    target.reviewLayout = null;
    target.productRating = null;
    target.totalRating = null;
    target.favoriteIcon = null;
    target.scrollView = null;
    target.favIcon = null;
    target.prodAttributeRecyclerview = null;
    target.edCheckPincode = null;
    target.pagerLayout = null;
    target.dynamicText = null;
    target.dynamicTextLayout = null;
    target.addToCartBtn = null;
    target.btnLayout = null;
    target.out_of_stock_btn = null;

    // Each of the nine listeners is detached before its holder is cleared, which removes the
    // anonymous listeners' references to the activity.
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
