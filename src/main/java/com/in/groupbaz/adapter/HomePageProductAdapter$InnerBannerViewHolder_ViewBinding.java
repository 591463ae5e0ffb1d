/*
 * Connects an inner-banner row's holder to its list and separator views and later releases them.
 * The list is looked up and cast, while the separator is only looked up as a plain View. unbind
 * nulls both fields.
 */
package com.in.groupbaz.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class HomePageProductAdapter$InnerBannerViewHolder_ViewBinding implements Unbinder {
  private HomePageProductAdapter.InnerBannerViewHolder target;

  @UiThread
  public HomePageProductAdapter$InnerBannerViewHolder_ViewBinding(
      HomePageProductAdapter.InnerBannerViewHolder target, View source) {
    this.target = target;

    target.innerBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.innerBannerRecyclerView, "field 'innerBannerRecyclerView'", RecyclerView.class);
    target.innerBannerSeperator = Utils.findRequiredView(source, R.id.innerBannerSeperator, "field 'innerBannerSeperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageProductAdapter.InnerBannerViewHolder target = this.target;
    // Clearing target before the fields are nulled makes any further unbind call throw instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerBannerRecyclerView = null;
    target.innerBannerSeperator = null;
  }
}
