/*
 * Binds JoinPriceCutActivity's progressBar and internetLayout fields from the given root view and
 * routes debounced taps on tryAgain_btn to retryNetworkCheck. The one-argument constructor uses
 * the activity's decor view as that root. unbind nulls both fields and the listener and throws
 * IllegalStateException if it is called a second time.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class JoinPriceCutActivity_ViewBinding implements Unbinder {
  private JoinPriceCutActivity target;

  /**
   * The retry button has no field on the target, so this is the only handle unbind has for
   * removing its listener.
   */
  private View tryAgainBtnView;

  public JoinPriceCutActivity_ViewBinding(JoinPriceCutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinPriceCutActivity_ViewBinding(final JoinPriceCutActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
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
    JoinPriceCutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.internetLayout = null;

    tryAgainBtnView.setOnClickListener(null);
    tryAgainBtnView = null;
  }
}
