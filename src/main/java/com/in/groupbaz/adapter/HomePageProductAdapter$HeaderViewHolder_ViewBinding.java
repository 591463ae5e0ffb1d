/*
 * Connects a header row's holder to the views of its inflated layout and later releases them. The
 * constructor finds the web view, card and list by id, and fails with the field's name if one is
 * missing or of the wrong type. unbind then nulls those fields.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class HomePageProductAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HomePageProductAdapter.HeaderViewHolder target;

  @UiThread
  public HomePageProductAdapter$HeaderViewHolder_ViewBinding(
      HomePageProductAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.headerRecyclerVIew = Utils.findRequiredViewAsType(source, R.id.headerRecyclerVIew, "field 'headerRecyclerVIew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageProductAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cardView = null;
    target.headerRecyclerVIew = null;
  }
}
