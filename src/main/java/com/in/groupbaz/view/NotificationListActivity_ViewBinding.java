/*
 * Binds the notification list screen's views to the activity's fields and sends clicks on three
 * buttons to its goHome, goBack and retryNetworkCheck methods. The constructor looks up each view
 * by id under the source view, and each lookup throws if the id is missing or has the wrong type.
 * It keeps the three clickable views so that unbind can detach their listeners. unbind then nulls
 * every field it set, and a second call throws.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings have already been
   * cleared.
   */
  private NotificationListActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view7f0900e8;

  private View view7f090068;

  private View view7f0903e1;

  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.mainText_tv = Utils.findRequiredViewAsType(source, R.id.mainText_tv, "field 'mainText_tv'", TextView.class);
    target.subText_tv = Utils.findRequiredViewAsType(source, R.id.subText_tv, "field 'subText_tv'", TextView.class);
    target.notificationListRecyclerview = Utils.findRequiredViewAsType(source, R.id.notificationListRecyclerview, "field 'notificationListRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'goHome'");
    view7f0900e8 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so goHome runs once per tap burst
    // instead of once per event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'goBack'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.retryNetworkCheck();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationListActivity target = this.target;
    // This guard makes a second unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the instance counts as unbound even
    // if a later step throws.
    this.target = null;

    target.progressBar = null;
    target.internetLayout = null;
    target.noDataLayout = null;
    target.imageIcon = null;
    target.mainText_tv = null;
    target.subText_tv = null;
    target.notificationListRecyclerview = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
