/*
 * Connects HomeFragment's annotated view fields and click methods to the views of an inflated
 * layout. The constructor looks up each id under source, checks the view's type and stores it on
 * the fragment, then attaches debounced click listeners that call showSearchActivity,
 * showNotificationList and retryNetworkCheck. unbind reverses all of this: it nulls every view
 * field and detaches the three listeners, and it may run only once per binding.
 */
package com.in.groupbaz.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.in.groupbaz.R;
import com.in.groupbaz.utils.ViewPagerDynamicHeight;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View view7f090325;

  private View view7f090251;

  private View view7f0903e1;

  /**
   * Call on the UI thread, with the root of the fragment's layout as source.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing under
    // source or the view has the wrong type, so the layout must contain every bound id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tabViewpager, "field 'tabViewpager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.mainText_tv = Utils.findRequiredViewAsType(source, R.id.mainText_tv, "field 'mainText_tv'", TextView.class);
    target.subText_tv = Utils.findRequiredViewAsType(source, R.id.subText_tv, "field 'subText_tv'", TextView.class);
    target.continue_btn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continue_btn'", Button.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", ViewPagerDynamicHeight.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.dots_layout, "field 'dotsLayout'", LinearLayout.class);
    target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.pagerLayout, "field 'pagerLayout'", RelativeLayout.class);
    target.notification_count_tv = Utils.findRequiredViewAsType(source, R.id.notification_count_tv, "field 'notification_count_tv'", TextView.class);
    target.header_icon = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'header_icon'", ImageView.class);
    target.headerIconLayout = Utils.findRequiredViewAsType(source, R.id.headerIconLayout, "field 'headerIconLayout'", RelativeLayout.class);
    // The search bar is both a field and a click target, so it is found once, then cast, stored
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.searchBgLayout, "field 'searchBgLayout' and method 'showSearchActivity'");
    target.searchBgLayout = Utils.castView(view, R.id.searchBgLayout, "field 'searchBgLayout'", RelativeLayout.class);
    view7f090325 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationLayout, "field 'notificationLayout' and method 'showNotificationList'");
    target.notificationLayout = Utils.castView(view, R.id.notificationLayout, "field 'notificationLayout'", RelativeLayout.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotificationList();
      }
    });
    // The retry button has no field; only its click is wired.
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
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a destroyed layout.
    target.swipeRefreshLayout = null;
    target.tabViewpager = null;
    target.progressBar = null;
    target.tabLayout = null;
    target.noDataLayout = null;
    target.imageIcon = null;
    target.mainText_tv = null;
    target.subText_tv = null;
    target.continue_btn = null;
    target.internetLayout = null;
    target.bannerViewPager = null;
    target.dotsLayout = null;
    target.pagerLayout = null;
    target.notification_count_tv = null;
    target.header_icon = null;
    target.headerIconLayout = null;
    target.searchBgLayout = null;
    target.notificationLayout = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // fragment.
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
