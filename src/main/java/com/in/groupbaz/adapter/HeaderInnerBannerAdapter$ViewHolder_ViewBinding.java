/*
 * Binds the image, parent layout and separator of a HeaderInnerBannerAdapter.ViewHolder to views
 * in its layout, and clears them in unbind. The prodImage field is looked up by the bannerImage
 * id. unbind may run once; a second call throws.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class HeaderInnerBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeaderInnerBannerAdapter.ViewHolder target;

  public HeaderInnerBannerAdapter$ViewHolder_ViewBinding(HeaderInnerBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.prodImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'prodImage'", ProportionalImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // The separator is looked up as a plain View with no type check.
    target.innerBannerSeperator = Utils.findRequiredView(source, R.id.innerBannerSeperator, "field 'innerBannerSeperator'");
  }

  @Override
  public void unbind() {
    HeaderInnerBannerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prodImage = null;
    target.parent = null;
    target.innerBannerSeperator = null;
  }
}
