/*
 * Holds the views of one favorite product row for a FavoriteListAdapter.ViewHolder and releases
 * them later. The constructor looks up the image, name, price, MRP, delete area and buy button by
 * id in the row view. unbind clears those fields and works only once per binding object.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class FavoriteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; unbind nulls it, so a second unbind is detected and throws.
   */
  private FavoriteListAdapter.ViewHolder target;

  @UiThread
  public FavoriteListAdapter$ViewHolder_ViewBinding(FavoriteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image is requested as ProportionalImageView, so the layout must hold that class under
    // this id or the lookup fails.
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
    target.prodName = Utils.findRequiredViewAsType(source, R.id.prodName, "field 'prodName'", TextView.class);
    // The delete control is a RelativeLayout, not a button; any clickable view type works for the
    // listener set in the adapter.
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", RelativeLayout.class);
    target.prodPrice = Utils.findRequiredViewAsType(source, R.id.prodPrice, "field 'prodPrice'", TextView.class);
    target.prodMrp = Utils.findRequiredViewAsType(source, R.id.prodMrp, "field 'prodMrp'", TextView.class);
    target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.buyNowBtn, "field 'buyNowBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prodImage = null;
    target.prodName = null;
    target.deleteIcon = null;
    target.prodPrice = null;
    target.prodMrp = null;
    target.buyNowBtn = null;
  }
}
