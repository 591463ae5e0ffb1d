/*
 * Connects a product row's holder to the eight views of its layout and later releases them. Each
 * view is found by id and cast to the type of the holder's field, and a failure names the field if
 * the id is absent. unbind nulls every field so the holder keeps no views. The binding owns one
 * target and may be released once.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class HomePageProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private HomePageProductAdapter.ProductViewHolder target;

  @UiThread
  public HomePageProductAdapter$ProductViewHolder_ViewBinding(
      HomePageProductAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // The image is bound as ProportionalImageView, so the layout's prodImage view must be of that
    // type or the cast lookup fails.
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
    target.prodName = Utils.findRequiredViewAsType(source, R.id.prodName, "field 'prodName'", TextView.class);
    target.prodPrice = Utils.findRequiredViewAsType(source, R.id.prodPrice, "field 'prodPrice'", TextView.class);
    target.prodMrp = Utils.findRequiredViewAsType(source, R.id.prodMrp, "field 'prodMrp'", TextView.class);
    target.prodDiscount = Utils.findRequiredViewAsType(source, R.id.prodDiscount, "field 'prodDiscount'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.offerLayout = Utils.findRequiredViewAsType(source, R.id.offerLayout, "field 'offerLayout'", RelativeLayout.class);
    target.offerTextView = Utils.findRequiredViewAsType(source, R.id.offerTextView, "field 'offerTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageProductAdapter.ProductViewHolder target = this.target;
    // A second call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prodImage = null;
    target.prodName = null;
    target.prodPrice = null;
    target.prodMrp = null;
    target.prodDiscount = null;
    target.mainLayout = null;
    target.offerLayout = null;
    target.offerTextView = null;
  }
}
