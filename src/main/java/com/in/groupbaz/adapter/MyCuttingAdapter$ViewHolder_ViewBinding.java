/*
 * Connects a MyCuttingAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up each required child of the row view by id, casts it, and stores it in the holder's matching
 * field. unbind later clears those fields again. The ViewHolder constructor reaches this class
 * through ButterKnife.bind, so binding happens right after the row is inflated, and unbind may run
 * only once per instance.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.ProportionalImageView;

  public class MyCuttingAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private MyCuttingAdapter.ViewHolder target;

    @UiThread
    public MyCuttingAdapter$ViewHolder_ViewBinding(MyCuttingAdapter.ViewHolder target, View source) {
      this.target = target;

      // Each lookup searches the row view for the id and casts the result to the given class. If
      // the id is absent or the view has another type, ButterKnife throws and names the field
      // using the description string, so the row layout must contain all twelve views.
      target.prodImage = Utils.findRequiredViewAsType(source, R.id.prodImage, "field 'prodImage'", ProportionalImageView.class);
      target.productName_tv = Utils.findRequiredViewAsType(source, R.id.productName_tv, "field 'productName_tv'", TextView.class);
      target.price_value = Utils.findRequiredViewAsType(source, R.id.price_value, "field 'price_value'", TextView.class);
      target.cut_upto_value = Utils.findRequiredViewAsType(source, R.id.cut_upto_value, "field 'cut_upto_value'", TextView.class);
      target.current_cut_price_value = Utils.findRequiredViewAsType(source, R.id.current_cut_price_value, "field 'current_cut_price_value'", TextView.class);
      target.final_cut_price_value = Utils.findRequiredViewAsType(source, R.id.final_cut_price_value, "field 'final_cut_price_value'", TextView.class);
      target.trackMyCutText = Utils.findRequiredViewAsType(source, R.id.trackMyCutText, "field 'trackMyCutText'", TextView.class);
      target.shareCutText = Utils.findRequiredViewAsType(source, R.id.shareCutText, "field 'shareCutText'", TextView.class);
      target.user_info_layout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'user_info_layout'", LinearLayout.class);
      target.user_joind_tv = Utils.findRequiredViewAsType(source, R.id.user_joind_tv, "field 'user_joind_tv'", TextView.class);
      target.active_screen = Utils.findRequiredViewAsType(source, R.id.active_screen, "field 'active_screen'", RelativeLayout.class);
      target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      // The target is read and cleared before any field is touched, so a second unbind call throws
      // instead of silently doing nothing.
      MyCuttingAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Dropping every view reference means the holder no longer keeps the row's view tree
      // reachable.
      target.prodImage = null;
      target.productName_tv = null;
      target.price_value = null;
      target.cut_upto_value = null;
      target.current_cut_price_value = null;
      target.final_cut_price_value = null;
      target.trackMyCutText = null;
      target.shareCutText = null;
      target.user_info_layout = null;
      target.user_joind_tv = null;
      target.active_screen = null;
      target.parent = null;
    }
  }
