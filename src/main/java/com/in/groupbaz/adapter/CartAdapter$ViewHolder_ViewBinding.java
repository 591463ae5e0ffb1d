/*
 * Binds the thirteen views of one cart row to the fields of CartAdapter.ViewHolder, and clears
 * them again. The constructor finds each view by id in the row view and stores it in the matching
 * holder field, failing if a view is missing or has another type. unbind nulls the same fields.
 * Because the target reference is cleared first, unbind works only once per binding.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // The image is looked up as ProportionalImageView, so the layout must use that view type for
    // this id.
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
    target.prodName = Utils.findRequiredViewAsType(source, R.id.prodName, "field 'prodName'", TextView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", RelativeLayout.class);
    target.prodPrice = Utils.findRequiredViewAsType(source, R.id.prodPrice, "field 'prodPrice'", TextView.class);
    target.prodMrp = Utils.findRequiredViewAsType(source, R.id.prodMrp, "field 'prodMrp'", TextView.class);
    target.decreaseQtyBtn = Utils.findRequiredViewAsType(source, R.id.decreaseQtyBtn, "field 'decreaseQtyBtn'", Button.class);
    // prodQty, prodColor and prodSize are bound from ids whose names differ from the field names,
    // so changes must keep these pairs in step.
    target.prodQty = Utils.findRequiredViewAsType(source, R.id.quantity_value_tv, "field 'prodQty'", TextView.class);
    target.increaseQtyBtn = Utils.findRequiredViewAsType(source, R.id.increaseQtyBtn, "field 'increaseQtyBtn'", Button.class);
    target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.buyNowBtn, "field 'buyNowBtn'", Button.class);
    target.prodColor = Utils.findRequiredViewAsType(source, R.id.color_value_tv, "field 'prodColor'", TextView.class);
    target.prodSize = Utils.findRequiredViewAsType(source, R.id.size_value_tv, "field 'prodSize'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.prodImage = null;
    target.prodName = null;
    target.deleteIcon = null;
    target.prodPrice = null;
    target.prodMrp = null;
    target.decreaseQtyBtn = null;
    target.prodQty = null;
    target.increaseQtyBtn = null;
    target.buyNowBtn = null;
    target.prodColor = null;
    target.prodSize = null;
    target.parent = null;
  }
}
