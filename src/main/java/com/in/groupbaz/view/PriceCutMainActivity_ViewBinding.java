/*
 * Connects PriceCutMainActivity to its layout. The constructor looks up each bound view under the
 * given root, assigns it to the activity's field, and attaches debounced click listeners to the
 * four clickable views that call the matching activity methods. unbind reverses this by clearing
 * the fields and listeners, and it may run only once per binding.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.in.groupbaz.R;

public class PriceCutMainActivity_ViewBinding implements Unbinder {
  private PriceCutMainActivity target;

  private View viewMyCutting;

  private View viewTryAgain;

  private View viewBackIcon;

  private View viewRulesDesc;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found.
   */
  public PriceCutMainActivity_ViewBinding(PriceCutMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceCutMainActivity_ViewBinding(final PriceCutMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.invite_desc_tv = Utils.findRequiredViewAsType(source, R.id.invite_desc_tv, "field 'invite_desc_tv'", TextView.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.priceCutTabViewpager, "field 'tabViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.categoryTabLayout, "field 'tabLayout'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.autoScrollRecyclerview = Utils.findRequiredViewAsType(source, R.id.autoScrollRecyclerview, "field 'autoScrollRecyclerview'", RecyclerView.class);
    target.recyclerViewProgress = Utils.findRequiredViewAsType(source, R.id.recyclerViewProgress, "field 'recyclerViewProgress'", ProgressBar.class);
    target.scrollRecyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollRecyclerViewLayout, "field 'scrollRecyclerViewLayout'", RelativeLayout.class);
    // Each clickable view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.viewMyCutting, "method 'showMyCutting'");
    viewMyCutting = view;
    // The debouncing listener drops repeated clicks that arrive before its re-enable message runs
    // on the main thread, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyCutting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIconLayout, "method 'goBack'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rulesDescLayout, "method 'showRulesDescDialog'");
    viewRulesDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRulesDescDialog();
      }
    });
  }

  @Override
  public void unbind() {
    PriceCutMainActivity target = this.target;
    // target is set to null after the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_desc_tv = null;
    target.tabViewpager = null;
    target.tabLayout = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.autoScrollRecyclerview = null;
    target.recyclerViewProgress = null;
    target.scrollRecyclerViewLayout = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous listeners.
    viewMyCutting.setOnClickListener(null);
    viewMyCutting = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewRulesDesc.setOnClickListener(null);
    viewRulesDesc = null;
  }
}
