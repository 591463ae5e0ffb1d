/*
 * Renders an order's tracking history, one row per tracking event, showing each entry's date, time
 * and status text. The holder also looks up a city label and its container, but binding never
 * touches them, so they keep whatever the layout defines.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.in.groupbaz.R;
import com.in.groupbaz.entity.orderTrack.GlobalOrderTrackDetail;

import java.util.List;

public class ShippingInformationAdapter extends RecyclerView.Adapter<ShippingInformationAdapter.ViewHolder> {
    List<GlobalOrderTrackDetail> shippingInfoList;
    Context context;

    public ShippingInformationAdapter(Context context, List<GlobalOrderTrackDetail> shippingInfoList) {
        // The list is kept by reference, so later changes to it appear only after the owner
        // notifies the adapter.
        this.shippingInfoList=shippingInfoList;
        this.context=context;
    }

    @NonNull
    @Override
    public ShippingInformationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShippingInformationAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shipping_info_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShippingInformationAdapter.ViewHolder holder, final int position) {
        // Each row reads its entry by adapter position, pulling the event date, time and status
        // from the same list element.
        holder.ship_date_tv.setText(shippingInfoList.get(position).getGoEventDate());
        holder.ship_time_tv.setText(shippingInfoList.get(position).getEventTime());
        holder.ship_status_tv.setText(shippingInfoList.get(position).getGoStatus());
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty history shows no rows.
        return shippingInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ship_status_tv,ship_date_tv,ship_time_tv,city_name;
        RelativeLayout city_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            ship_status_tv = itemView.findViewById(R.id.ship_status_tv);
            ship_date_tv = itemView.findViewById(R.id.ship_date_tv);
            ship_time_tv = itemView.findViewById(R.id.ship_time_tv);
            city_name = itemView.findViewById(R.id.city_name);
            city_layout = itemView.findViewById(R.id.city_layout);
        }
    }
}
