/*
 * Links ProdImageZoomActivity's bound fields and its close-button handler to views found in a view
 * tree, and undoes those links in unbind. The one-argument constructor searches the activity's
 * decor view. The two-argument constructor fills mViewPager, tvPageNum and swipeBackLayout and
 * attaches a debouncing click listener to close_btn that calls closeActivity.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.photoview.SwipeBackLayout;

public class ProdImageZoomActivity_ViewBinding implements Unbinder {
  private ProdImageZoomActivity target;

  /**
   * Keeps the close_btn view so that unbind can detach its listener.
   */
  private View view7f0900bf;

  public ProdImageZoomActivity_ViewBinding(ProdImageZoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field or method if the id is missing or, for
   * typed lookups, if the view has a different class.
   */
  public ProdImageZoomActivity_ViewBinding(final ProdImageZoomActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tvPageNum, "field 'tvPageNum'", TextView.class);
    target.swipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipeBackLayout, "field 'swipeBackLayout'", SwipeBackLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeActivity'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ProdImageZoomActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvPageNum = null;
    target.swipeBackLayout = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
