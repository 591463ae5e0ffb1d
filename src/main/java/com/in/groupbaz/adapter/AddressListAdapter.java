/*
 * Shows saved addresses in a RecyclerView, one row per AddressListEntity, each with a radio button
 * for choosing one. The adapter holds the selection state: until a row is tapped, the row whose
 * customer address id equals the stored default address is checked. After a tap, the tapped
 * position is checked and the hosting AddressListActivity is told through addressListClicked.
 * setCheckAction switches back to the default-address rule. The context must be an
 * AddressListActivity, because the click handlers cast it to call addressListClicked and
 * updateAddress.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.in.groupbaz.R;
import com.in.groupbaz.entity.AddressListEntity;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.AddressListActivity;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    private Context context;
    private List<AddressListEntity> addressListEntityList;
    private String actionType;
    /**
     * -1 means no row has been tapped; no position equals it, so in tapped mode nothing is
     * checked.
     */
    private int selectedPosition = -1;
    /**
     * False means rows are checked by the stored default address; true means by selectedPosition.
     */
    private boolean checkClicked = false;

    public AddressListAdapter(Context context, List<AddressListEntity> addressListEntityList, String actionType) {
        this.context = context;
        this.addressListEntityList = addressListEntityList;
        this.actionType = actionType;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressListAdapter.ViewHolder holder, int position) {
        try {
            // With a null or empty last name only the first name is shown, so no trailing space is
            // added.
            if (addressListEntityList.get(position).getLastName() != null && addressListEntityList.get(position).getLastName().length() > 0) {
                holder.customer_name.setText(addressListEntityList.get(position).getFirstName() + " " + addressListEntityList.get(position).getLastName());
            } else {
                holder.customer_name.setText(addressListEntityList.get(position).getFirstName());
            }
            holder.tvUserBuildingInfo.setText(addressListEntityList.get(position).getBuildingInfo());
            holder.customer_address_tv.setText(
                    "Phone No. " + addressListEntityList.get(position).getPhone()
                            + "\n" + addressListEntityList.get(position).getAddress()
                            + "\n" + addressListEntityList.get(position).getLandmark()
                            + "\nPincode - " + addressListEntityList.get(position).getZipcode()
                            + "\n" + addressListEntityList.get(position).getCity()
                            + ", " + addressListEntityList.get(position).getState()
                            + ", " + addressListEntityList.get(position).getCountry());

            // Until the user picks an address, the saved default one is shown as selected
            if (SharedPreferenceUtil.getDefaultAddress() != 0 && !checkClicked) {
                // A stored default of 0 skips this branch; with selectedPosition still -1 the else
                // branch then leaves every row unchecked.
                if (SharedPreferenceUtil.getDefaultAddress() == addressListEntityList.get(position).getCustomerAddressId()) {
                    holder.radioButton.setChecked(true);
                } else {
                    holder.radioButton.setChecked(false);
                }
            } else {
                // notifyDataSetChanged in itemCheckChanged rebinds every row, so the previously
                // checked row is unchecked here and only one row stays checked.
                holder.radioButton.setChecked(position == selectedPosition);
            }

            // The tags carry the row position to itemCheckChanged, which reads it back as an
            // Integer, so tags must be set before any click can arrive.
            holder.radioButton.setTag(position);
            holder.addrRL.setTag(position);
            holder.modify_address_layout.setTag(position);

            // The radio button is hidden when actionType is null or "view" in any case; the row
            // area still forwards clicks.
            if (actionType == null || actionType.equalsIgnoreCase("view")) {
                holder.radioButton.setVisibility(View.GONE);
            }
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCheckChanged(v);
                }
            });
            holder.addrRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCheckChanged(v);
                }
            });

            // The lambda captures the position at bind time and passes it to the activity for
            // editing that address.
            holder.modify_address_layout.setOnClickListener(view -> ((AddressListActivity) context).updateAddress(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the tapped position, switches to tapped mode, redraws all rows to move the check
     * mark, then reports the position to the activity.
     */
    private void itemCheckChanged(View v) {
        selectedPosition = (Integer) v.getTag();
        checkClicked = true;
        notifyDataSetChanged();
        ((AddressListActivity) context).addressListClicked(selectedPosition);
    }

    /**
     * Only resets the flag; the change shows after the next rebind, because nothing is redrawn
     * here.
     */
    public void setCheckAction() {
        checkClicked = false;

    }

    @Override
    public int getItemCount() {
        return addressListEntityList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.modify_address_layout)
        RelativeLayout modify_address_layout;
        @BindView(R.id.customer_name)
        TextView customer_name;
        @BindView(R.id.tvUserBuildingInfo)
        TextView tvUserBuildingInfo;
        @BindView(R.id.customer_address_tv)
        TextView customer_address_tv;
        @BindView(R.id.radioBtn)
        RadioButton radioButton;
        @BindView(R.id.addrRL)
        RelativeLayout addrRL;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
