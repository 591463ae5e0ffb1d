/*
 * Binds FavoriteListFragment's seven view fields by id and attaches click listeners to the retry
 * and continue buttons, which call retryNetworkCheck and goHome. The button views are kept in
 * fields so that unbind can detach their listeners after clearing the target's fields.
 */
package com.in.groupbaz.fragments;

import android.view.View;
import android.widget.ImageView;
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

public class FavoriteListFragment_ViewBinding implements Unbinder {
  private FavoriteListFragment target;

  /**
   * Retry button view, kept so unbind can remove its listener.
   */
  private View view2131297249;

  /**
   * Continue button view, kept for the same reason.
   */
  private View view2131296488;

  /**
   * target is final so the anonymous listeners below can capture it; they call the fragment
   * directly, not through this.target, so they reach it until the listener is detached.
   */
  @UiThread
  public FavoriteListFragment_ViewBinding(final FavoriteListFragment target, View source) {
    this.target = target;

    target.favoriteListRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoriteListRecyclerView, "field 'favoriteListRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.mainText_tv = Utils.findRequiredViewAsType(source, R.id.mainText_tv, "field 'mainText_tv'", TextView.class);
    target.subText_tv = Utils.findRequiredViewAsType(source, R.id.subText_tv, "field 'subText_tv'", TextView.class);
    // Fails if the button id is absent from the view tree; the description names the method the
    // click will call.
    view2131297249 = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    // A debounced listener whose doClick forwards each accepted tap to retryNetworkCheck.
    view2131297249.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
    view2131296488 = Utils.findRequiredView(source, R.id.continue_btn, "method 'goHome'");
    view2131296488.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteListRecyclerView = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.noDataLayout = null;
    target.imageIcon = null;
    target.mainText_tv = null;
    target.subText_tv = null;

    // Listeners are removed so the buttons no longer hold references to the fragment.
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
