/*
 * Wires the eight view fields of a GroupProductAdapter.ViewHolder to the views in its item layout,
 * and clears them again. The constructor looks up each id under the given root view and casts it
 * to the field's type. unbind drops the holder reference and nulls every field, so it may run only
 * once for each binding.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class GroupProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private GroupProductAdapter.ViewHolder target;

  public GroupProductAdapter$ViewHolder_ViewBinding(GroupProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from the layout
    // or the view has another type, so the item layout must hold all eight ids.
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
  public void unbind() {
    GroupProductAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the item views.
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
