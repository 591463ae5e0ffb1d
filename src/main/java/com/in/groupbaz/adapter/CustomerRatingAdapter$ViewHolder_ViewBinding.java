/*
 * Holds the views of one customer review row for a CustomerRatingAdapter.ViewHolder and releases
 * them on unbind. The constructor finds each view by id in the row and stores it in the holder.
 * unbind nulls those same fields and may be called only once.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerRatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind, and a later call to unbind then throws.
   */
  private CustomerRatingAdapter.ViewHolder target;

  @UiThread
  public CustomerRatingAdapter$ViewHolder_ViewBinding(CustomerRatingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, and the quoted field name is
    // used only in that error.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.customerRatingBar = Utils.findRequiredViewAsType(source, R.id.customerRatingBar, "field 'customerRatingBar'", RatingBar.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", TextView.class);
    target.review_date = Utils.findRequiredViewAsType(source, R.id.review_date, "field 'review_date'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerRatingAdapter.ViewHolder target = this.target;
    // This guard is what makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.customerRatingBar = null;
    target.review = null;
    target.review_date = null;
    target.userImage = null;
  }
}
