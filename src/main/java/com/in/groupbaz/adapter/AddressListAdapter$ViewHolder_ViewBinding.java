/*
 * Binds the six views of one address row to the fields of AddressListAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by id inside the row view and stores it in
 * the matching holder field, failing if a view is absent or of another type. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.in.groupbaz.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.modify_address_layout = Utils.findRequiredViewAsType(source, R.id.modify_address_layout, "field 'modify_address_layout'", RelativeLayout.class);
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", TextView.class);
    target.tvUserBuildingInfo = Utils.findRequiredViewAsType(source, R.id.tvUserBuildingInfo, "field 'tvUserBuildingInfo'", TextView.class);
    target.customer_address_tv = Utils.findRequiredViewAsType(source, R.id.customer_address_tv, "field 'customer_address_tv'", TextView.class);
    // The field is named radioButton but the layout id is radioBtn, so a rename on either side
    // must be matched here.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioButton'", RadioButton.class);
    target.addrRL = Utils.findRequiredViewAsType(source, R.id.addrRL, "field 'addrRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    // Clearing this.target first marks the binding as spent, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modify_address_layout = null;
    target.customer_name = null;
    target.tvUserBuildingInfo = null;
    target.customer_address_tv = null;
    target.radioButton = null;
    target.addrRL = null;
  }
}
