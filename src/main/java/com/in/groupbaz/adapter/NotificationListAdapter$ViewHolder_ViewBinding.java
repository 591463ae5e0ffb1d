/*
 * Binds the eight view fields of a NotificationListAdapter.ViewHolder to the views in one inflated
 * notification row, and clears them again on unbind. The constructor looks up each id under the
 * given root view and casts it to the field's type. Utils.findRequiredViewAsType throws if an id
 * is missing, and its message names the field. unbind works once per binding.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks the bindings as already cleared.
   */
  private NotificationListAdapter.ViewHolder target;

  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.notification_main_text = Utils.findRequiredViewAsType(source, R.id.notification_main_text, "field 'notification_main_text'", TextView.class);
    target.notification_sub_text = Utils.findRequiredViewAsType(source, R.id.notification_sub_text, "field 'notification_sub_text'", TextView.class);
    target.notification_date = Utils.findRequiredViewAsType(source, R.id.notification_date, "field 'notification_date'", TextView.class);
    target.notification_iv = Utils.findRequiredViewAsType(source, R.id.notification_iv, "field 'notification_iv'", ProportionalImageView.class);
    target.parentRL = Utils.findRequiredViewAsType(source, R.id.parentRL, "field 'parentRL'", RelativeLayout.class);
    target.bigImageLayout = Utils.findRequiredViewAsType(source, R.id.bigImageLayout, "field 'bigImageLayout'", RelativeLayout.class);
    target.dynamicImage = Utils.findRequiredViewAsType(source, R.id.dynamicImage, "field 'dynamicImage'", ImageView.class);
    target.sound_icon = Utils.findRequiredViewAsType(source, R.id.sound_icon, "field 'sound_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call is caught by the
    // check above.
    this.target = null;

    target.notification_main_text = null;
    target.notification_sub_text = null;
    target.notification_date = null;
    target.notification_iv = null;
    target.parentRL = null;
    target.bigImageLayout = null;
    target.dynamicImage = null;
    target.sound_icon = null;
  }
}
