/*
 * Binds the member-row views into a PriceCutTeamAdapter.TeamViewHolder and releases them again.
 * Each row layout holds a left-hand and a right-hand set of the same widgets (icon, name, join
 * date, cut text, price, cut backgrounds, separator, arrow). The constructor fetches both sets
 * from the inflated row by id so the adapter can show either side. unbind clears every field and
 * the stored holder, and a second call throws IllegalStateException.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.PriceCutTeamAdapter.TeamViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class PriceCutTeamAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TeamViewHolder target;

  @UiThread
  public PriceCutTeamAdapter$TeamViewHolder_ViewBinding(TeamViewHolder target, View source) {
    this.target = target;

    // parent and rightParent are the left and right containers the adapter toggles between;
    // mainParent is the outer container whose height it resizes.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.rightParent = Utils.findRequiredViewAsType(source, R.id.rightParent, "field 'rightParent'", ConstraintLayout.class);
    // Lookups throw with the quoted field name in the message when the id is missing or the view
    // is not the requested type, so a mismatched layout fails while the holder is being built.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.userIconRight = Utils.findRequiredViewAsType(source, R.id.userIconRight, "field 'userIconRight'", CircleImageView.class);
    target.mainParent = Utils.findRequiredViewAsType(source, R.id.mainParent, "field 'mainParent'", ConstraintLayout.class);
    // The "you" markers are typed as RelativeLayout here and in the holder; changing the view type
    // in the layout without matching both makes this lookup throw.
    target.youTextLeft = Utils.findRequiredViewAsType(source, R.id.youTextLeft, "field 'youTextLeft'", RelativeLayout.class);
    target.youTextRight = Utils.findRequiredViewAsType(source, R.id.youTextRight, "field 'youTextRight'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.joinedDate = Utils.findRequiredViewAsType(source, R.id.joinedDate, "field 'joinedDate'", TextView.class);
    target.cutPriceText = Utils.findRequiredViewAsType(source, R.id.cutPriceText, "field 'cutPriceText'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.currentPrice, "field 'currentPrice'", TextView.class);
    target.userNameRight = Utils.findRequiredViewAsType(source, R.id.userNameRight, "field 'userNameRight'", TextView.class);
    target.joinedDateRight = Utils.findRequiredViewAsType(source, R.id.joinedDateRight, "field 'joinedDateRight'", TextView.class);
    target.cutPriceRight = Utils.findRequiredViewAsType(source, R.id.cutPriceRight, "field 'cutPriceRight'", TextView.class);
    target.currentPriceRight = Utils.findRequiredViewAsType(source, R.id.currentPriceRight, "field 'currentPriceRight'", TextView.class);
    target.cutAmountGapLayoutLeft = Utils.findRequiredViewAsType(source, R.id.cutAmountGapLayoutLeft, "field 'cutAmountGapLayoutLeft'", RelativeLayout.class);
    target.cutAmountSolidLayoutLeft = Utils.findRequiredViewAsType(source, R.id.cutAmountSolidLayoutLeft, "field 'cutAmountSolidLayoutLeft'", RelativeLayout.class);
    // Separators are fetched with findRequiredView, which checks only that the id exists, because
    // the adapter changes only their background color.
    target.center_horizontal_separator = Utils.findRequiredView(source, R.id.center_horizontal_separator, "field 'center_horizontal_separator'");
    target.cutAmountGapLayoutRight = Utils.findRequiredViewAsType(source, R.id.cutAmountGapLayoutRight, "field 'cutAmountGapLayoutRight'", RelativeLayout.class);
    target.cutAmountSolidLayoutRight = Utils.findRequiredViewAsType(source, R.id.cutAmountSolidLayoutRight, "field 'cutAmountSolidLayoutRight'", RelativeLayout.class);
    target.center_horizontal_separator_right = Utils.findRequiredView(source, R.id.center_horizontal_separator_right, "field 'center_horizontal_separator_right'");
    target.arrowIconLeft = Utils.findRequiredViewAsType(source, R.id.arrowIconLeft, "field 'arrowIconLeft'", ImageView.class);
    target.arrowIconRight = Utils.findRequiredViewAsType(source, R.id.arrowIconRight, "field 'arrowIconRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views while the holder object
    // itself may still be referenced.
    target.parent = null;
    target.rightParent = null;
    target.userIcon = null;
    target.userIconRight = null;
    target.mainParent = null;
    target.youTextLeft = null;
    target.youTextRight = null;
    target.userName = null;
    target.joinedDate = null;
    target.cutPriceText = null;
    target.currentPrice = null;
    target.userNameRight = null;
    target.joinedDateRight = null;
    target.cutPriceRight = null;
    target.currentPriceRight = null;
    target.cutAmountGapLayoutLeft = null;
    target.cutAmountSolidLayoutLeft = null;
    target.center_horizontal_separator = null;
    target.cutAmountGapLayoutRight = null;
    target.cutAmountSolidLayoutRight = null;
    target.center_horizontal_separator_right = null;
    target.arrowIconLeft = null;
    target.arrowIconRight = null;
  }
}
