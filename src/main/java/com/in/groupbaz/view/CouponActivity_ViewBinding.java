/*
 * Connects CouponActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that link on unbind. The constructor looks up each required view by id and stores it in
 * the matching activity field. It also attaches debouncing click listeners that call goBack and
 * retryNetworkCheck. The two clickable views are kept in view7f090068 and view7f0903e1 so that
 * unbind can detach them, and unbind may be called only once.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view7f090068;

  private View view7f0903e1;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set before
    // this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.mainText_tv = Utils.findRequiredViewAsType(source, R.id.mainText_tv, "field 'mainText_tv'", TextView.class);
    target.subText_tv = Utils.findRequiredViewAsType(source, R.id.subText_tv, "field 'subText_tv'", TextView.class);
    target.continue_btn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continue_btn'", Button.class);
    target.recyclerViewCouponData = Utils.findRequiredViewAsType(source, R.id.recyclerViewCouponData, "field 'recyclerViewCouponData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'goBack'");
    view7f090068 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.internetLayout = null;
    target.noDataLayout = null;
    target.imageIcon = null;
    target.mainText_tv = null;
    target.subText_tv = null;
    target.continue_btn = null;
    target.recyclerViewCouponData = null;

    // Detaching the listeners removes the anonymous classes' references to the activity, so the
    // activity can be released.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
