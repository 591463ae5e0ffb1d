/*
 * Connects GroupProductListActivity's four view fields to its layout, and routes clicks on the
 * try-again button and back icon to retryNetworkCheck and goBack. The constructor looks each view
 * up by id in the given source, or in the window's decor view when no source is given. It keeps
 * the two clickable views in view7f0903e1 and view7f090068. unbind clears the fields and listeners
 * and may run only once.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class GroupProductListActivity_ViewBinding implements Unbinder {
  private GroupProductListActivity target;

  private View view7f0903e1;

  private View view7f090068;

  @UiThread
  public GroupProductListActivity_ViewBinding(GroupProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupProductListActivity_ViewBinding(final GroupProductListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another class,
    // and the message names the field.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.groupName_tv = Utils.findRequiredViewAsType(source, R.id.groupName_tv, "field 'groupName_tv'", TextView.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'goBack'");
    view7f090068 = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    GroupProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.progressBar = null;
    target.groupName_tv = null;
    target.internetLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
