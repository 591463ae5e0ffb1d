/*
 * Connects MyOrderActivity's annotated view fields and click handlers to its layout, and detaches
 * them again on unbind. The constructor finds each required view by id under a root view and
 * assigns the fields. backIcon clicks go to goBack and continue_btn clicks go to goHome. unbind
 * nulls those fields, removes both listeners and throws if called a second time.
 */
package com.in.groupbaz.view;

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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Kept so unbind can remove the backIcon listener.
   */
  private View view7f090068;

  /**
   * Kept so unbind can remove the continue_btn listener.
   */
  private View view7f0900e8;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type, so the layout must contain all seven ids.
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.mainText_tv = Utils.findRequiredViewAsType(source, R.id.mainText_tv, "field 'mainText_tv'", TextView.class);
    target.subText_tv = Utils.findRequiredViewAsType(source, R.id.subText_tv, "field 'subText_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'goBack'");
    view7f090068 = view;
    // Debounced listener: a rapid second tap is ignored rather than running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'goHome'");
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call throws, because the first call nulls target here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecyclerView = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.noDataLayout = null;
    target.imageIcon = null;
    target.mainText_tv = null;
    target.subText_tv = null;

    // Removing the listeners drops their references back to the activity.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
  }
}
