/*
 * Binds the image and the ConstraintLayout parent of an InnerBanner2Adapter.ViewHolder to views in
 * the item layout, throwing with the field's name if either id is missing or has another type.
 * unbind clears both fields and the holder reference, and throws if it is called a second time.
 */
package com.in.groupbaz.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class InnerBanner2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private InnerBanner2Adapter.ViewHolder target;

  public InnerBanner2Adapter$ViewHolder_ViewBinding(InnerBanner2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InnerBanner2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prodImage = null;
    target.parent = null;
  }
}
