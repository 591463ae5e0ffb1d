/*
 * Connects the attribute row holder to its two text views. The constructor finds the key and value
 * views by id in the row and stores them, raising an error that quotes the field description if
 * one is absent. unbind clears both once and rejects a second call.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class ProductAttributeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ProductAttributeAdapter.ViewHolder target;

  public ProductAttributeAdapter$ViewHolder_ViewBinding(ProductAttributeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productKey = Utils.findRequiredViewAsType(source, R.id.productKey, "field 'productKey'", TextView.class);
    target.productValue = Utils.findRequiredViewAsType(source, R.id.productValue, "field 'productValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAttributeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productKey = null;
    target.productValue = null;
  }
}
