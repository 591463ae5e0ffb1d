/*
 * Connects the price-cut list row holder to its views. The constructor looks up eleven views by
 * resource id in the inflated row and stores each one, cast to its expected type, in the matching
 * holder field. unbind nulls those fields again. ButterKnife.bind in the adapter's ViewHolder
 * constructor reaches this class, so the fields are filled before the adapter binds any data.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class PriceCutProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder only between construction and unbind; null afterwards marks the bindings
   * as cleared.
   */
  private PriceCutProductAdapter.ViewHolder target;

  public PriceCutProductAdapter$ViewHolder_ViewBinding(PriceCutProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error quoting the field description if the row layout has no view with
    // that id or the view has another type, so a bad id fails when the row is created rather than
    // during a bind.
    target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
    target.prodName = Utils.findRequiredViewAsType(source, R.id.prodName, "field 'prodName'", TextView.class);
    target.cutPrice_tv = Utils.findRequiredViewAsType(source, R.id.cutPrice_tv, "field 'cutPrice_tv'", TextView.class);
    target.cutStatus = Utils.findRequiredViewAsType(source, R.id.cutStatus, "field 'cutStatus'", TextView.class);
    target.prodPrice = Utils.findRequiredViewAsType(source, R.id.prodPrice, "field 'prodPrice'", TextView.class);
    target.cutTo_text = Utils.findRequiredViewAsType(source, R.id.cutTo_text, "field 'cutTo_text'", TextView.class);
    target.initiatePriceCutLayout = Utils.findRequiredViewAsType(source, R.id.initiatePriceCutLayout, "field 'initiatePriceCutLayout'", RelativeLayout.class);
    target.cutOnLayout = Utils.findRequiredViewAsType(source, R.id.cutOnLayout, "field 'cutOnLayout'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.timerBgLayout = Utils.findRequiredViewAsType(source, R.id.timerBgLayout, "field 'timerBgLayout'", RelativeLayout.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timerText, "field 'timerText'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceCutProductAdapter.ViewHolder target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held in these fields; the holder's own counter field is left
    // alone.
    target.prodImage = null;
    target.prodName = null;
    target.cutPrice_tv = null;
    target.cutStatus = null;
    target.prodPrice = null;
    target.cutTo_text = null;
    target.initiatePriceCutLayout = null;
    target.cutOnLayout = null;
    target.parentLayout = null;
    target.timerBgLayout = null;
    target.timerText = null;
  }
}
