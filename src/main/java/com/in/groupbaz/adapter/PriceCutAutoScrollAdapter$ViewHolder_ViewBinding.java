/*
 * Looks up the dummyText TextView in a PriceCutAutoScrollAdapter.ViewHolder's row view, and clears
 * it on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class PriceCutAutoScrollAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceCutAutoScrollAdapter.ViewHolder target;

  public PriceCutAutoScrollAdapter$ViewHolder_ViewBinding(
      PriceCutAutoScrollAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if dummyText is missing from source or is not a TextView.
    target.dummyText = Utils.findRequiredViewAsType(source, R.id.dummyText, "field 'dummyText'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceCutAutoScrollAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dummyText = null;
  }
}
