/*
 * Lists order-tracking events in a RecyclerView, one row per GlobalOrderTrackDetail. Each row
 * shows the event's date, time and status text. The views are found with findViewById in the
 * ViewHolder constructor. Binding reads the constructor's list directly by position.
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

public class GlobalOrderTrackInfoAdapter extends RecyclerView.Adapter<GlobalOrderTrackInfoAdapter.ViewHolder> {

    /**
     * Read by position in onBindViewHolder and sized in getItemCount, so it must stay non-null.
     */
    List<GlobalOrderTrackDetail> shippingInfoList;
    Context context;

    public GlobalOrderTrackInfoAdapter(Context context, List<GlobalOrderTrackDetail> shippingInfoList) {
        this.shippingInfoList = shippingInfoList;
        this.context = context;

    }

    @Override
    public GlobalOrderTrackInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shipping_info_adapter_item, viewGroup, false);
        return new GlobalOrderTrackInfoAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Each value is shown as the entity gives it, with no formatting or null handling here.
        viewHolder.ship_date_tv.setText(shippingInfoList.get(position).getGoEventDate());
        viewHolder.ship_time_tv.setText(shippingInfoList.get(position).getEventTime());
        viewHolder.ship_status_tv.setText(shippingInfoList.get(position).getGoStatus());
    }

    @Override
    public int getItemCount() {
        // One row per tracking event, in list order.
        return shippingInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout city_layout;
        TextView ship_date_tv;
        TextView ship_time_tv;
        TextView ship_status_tv;
        TextView city_name;

        /**
         * Lookups happen once per inflated row, so binding does not search the view tree again
         * when the row is recycled.
         */
        public ViewHolder(View view) {
            super(view);
            ship_status_tv = view.findViewById(R.id.ship_status_tv);
            ship_date_tv = view.findViewById(R.id.ship_date_tv);
            ship_time_tv = view.findViewById(R.id.ship_time_tv);
            city_name = view.findViewById(R.id.city_name);
            city_layout = view.findViewById(R.id.city_layout);
        }
    }
}
