/*
 * Binds CustomChromeActivity's internetLayout field and the try-again button's click handler to
 * the views in its layout, and clears both on unbind. The constructor without a source searches
 * the activity window's decor view; a missing or mistyped view makes the lookup throw.
 */
package com.in.groupbaz.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class CustomChromeActivity_ViewBinding implements Unbinder {
  private CustomChromeActivity target;

  private View view7f0903e1;

  @UiThread
  public CustomChromeActivity_ViewBinding(CustomChromeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomChromeActivity_ViewBinding(final CustomChromeActivity target, View source) {
    this.target = target;

    View view;
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view7f0903e1 = view;
    // The debounced listener forwards a click to retryNetworkCheck and drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
  }

  @Override
  public void unbind() {
    CustomChromeActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.internetLayout = null;

    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
