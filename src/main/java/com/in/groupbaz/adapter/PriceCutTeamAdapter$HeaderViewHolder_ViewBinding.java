/*
 * Wires the header row's views into a PriceCutTeamAdapter.HeaderViewHolder and later releases
 * them. The constructor looks up each child of the inflated header by resource id and stores it in
 * the matching holder field. unbind nulls those fields and the holder reference, and it may run
 * only once.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.PriceCutTeamAdapter.HeaderViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class PriceCutTeamAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HeaderViewHolder target;

  @UiThread
  public PriceCutTeamAdapter$HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is absent from source or the
    // view has another type, so a layout mismatch surfaces when the holder is built.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.initiator_name_tv = Utils.findRequiredViewAsType(source, R.id.initiator_name_tv, "field 'initiator_name_tv'", TextView.class);
    target.initiated_date_tv = Utils.findRequiredViewAsType(source, R.id.initiated_date_tv, "field 'initiated_date_tv'", TextView.class);
    target.initiatorCutAmount = Utils.findRequiredViewAsType(source, R.id.initiatorCutAmount, "field 'initiatorCutAmount'", TextView.class);
    // The separator only has its visibility changed, so it is kept as a plain View with no type
    // check.
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
    target.arrowIconHeader = Utils.findRequiredViewAsType(source, R.id.arrowIconHeader, "field 'arrowIconHeader'", ImageView.class);
    target.headerCutBg = Utils.findRequiredViewAsType(source, R.id.headerCutBg, "field 'headerCutBg'", RelativeLayout.class);
    target.cutLayout = Utils.findRequiredViewAsType(source, R.id.cutLayout, "field 'cutLayout'", RelativeLayout.class);
    target.uploadPhotoIcon = Utils.findRequiredViewAsType(source, R.id.uploadPhotoIcon, "field 'uploadPhotoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderViewHolder target = this.target;
    // A second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.initiator_name_tv = null;
    target.initiated_date_tv = null;
    target.initiatorCutAmount = null;
    target.seperator = null;
    target.arrowIconHeader = null;
    target.headerCutBg = null;
    target.cutLayout = null;
    target.uploadPhotoIcon = null;
  }
}
