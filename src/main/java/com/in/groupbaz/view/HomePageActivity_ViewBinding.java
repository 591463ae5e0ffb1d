/*
 * Wires HomePageActivity's views and click handlers to its layout, then tears them down again. The
 * constructor looks up each required view by id under the given root, assigns five fields on the
 * target and attaches debounced click listeners that call popUpImageClicked, hidePopUp and
 * retryNetworkCheck. unbind reverses this and may run only once, because it nulls target and a
 * second call hits the IllegalStateException check.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.in.groupbaz.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  /**
   * Kept so unbind can detach the pop-up image's listener; the same view also becomes the target's
   * popUpImage field.
   */
  private View popUpImageListenedView;

  private View closeLayoutListenedView;

  /**
   * tryAgain_btn has no field on the target, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View tryAgainBtnView;

  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // With only the activity given, its decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    // A single lookup serves both the field and the listener, and the description string names
    // both so an error for a missing id says which bindings needed it.
    view = Utils.findRequiredView(source, R.id.popUpImage, "field 'popUpImage' and method 'popUpImageClicked'");
    target.popUpImage = Utils.castView(view, R.id.popUpImage, "field 'popUpImage'", ImageView.class);
    popUpImageListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popUpImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeLayout, "field 'closeLayout' and method 'hidePopUp'");
    target.closeLayout = Utils.castView(view, R.id.closeLayout, "field 'closeLayout'", RelativeLayout.class);
    closeLayoutListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePopUp();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    tryAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.internetLayout = null;
    target.navigation = null;
    target.popUpImage = null;
    target.closeLayout = null;
    target.imageView = null;

    popUpImageListenedView.setOnClickListener(null);
    popUpImageListenedView = null;
    closeLayoutListenedView.setOnClickListener(null);
    closeLayoutListenedView = null;
    tryAgainBtnView.setOnClickListener(null);
    tryAgainBtnView = null;
  }
}
