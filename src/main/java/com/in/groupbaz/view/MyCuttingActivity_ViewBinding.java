/*
 * Connects MyCuttingActivity's annotated view fields and click handlers to views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id under a root view
 * and assigns the activity's fields. It sends tryAgain_btn clicks to retryNetworkCheck and
 * backLayout clicks to goBack. unbind clears the same fields and listeners, and a binding can be
 * unbound only once.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.in.groupbaz.R;

public class MyCuttingActivity_ViewBinding implements Unbinder {
  private MyCuttingActivity target;

  /**
   * Kept so unbind can remove the tryAgain_btn listener.
   */
  private View view7f0903e1;

  /**
   * Kept so unbind can remove the backLayout listener.
   */
  private View view7f09006a;

  @UiThread
  public MyCuttingActivity_ViewBinding(MyCuttingActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCuttingActivity_ViewBinding(final MyCuttingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type, so the layout and the annotated fields must stay in step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tabViewpager, "field 'tabViewpager'", ViewPager.class);
    target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.tabLayoutMain = Utils.findRequiredViewAsType(source, R.id.tabMainLayout, "field 'tabLayoutMain'", LinearLayout.class);
    target.priceCutTabViewpager = Utils.findRequiredViewAsType(source, R.id.priceCutTabViewpager, "field 'priceCutTabViewpager'", ViewPager.class);
    target.categoryTabLayout = Utils.findRequiredViewAsType(source, R.id.categoryTabLayout, "field 'categoryTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view7f0903e1 = view;
    // Debounced listener: a rapid second tap is ignored rather than running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'goBack'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call nulls target here.
    MyCuttingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabViewpager = null;
    target.headerName = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.tabLayoutMain = null;
    target.priceCutTabViewpager = null;
    target.categoryTabLayout = null;

    // Removing the listeners drops their references back to the activity.
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
  }
}
