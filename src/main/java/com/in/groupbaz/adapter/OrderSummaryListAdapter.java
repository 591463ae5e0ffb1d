/*
 * Shows an order summary in a RecyclerView, one row per BuyNowListData. Each row shows the product
 * name and image, the first SKU's colour and size, the quantity and the subtotal.
 * onCreateViewHolder inflates order_summary_item, and the ViewHolder constructor binds its views.
 * onBindViewHolder fills those views from the list entry at that position. notifyData swaps in a
 * new list, and getItemCount reads the size of whichever list is current, so that list must not be
 * null.
 */
package com.in.groupbaz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.BuyNowListData;

import java.util.List;

public class OrderSummaryListAdapter extends RecyclerView.Adapter<OrderSummaryListAdapter.ViewHolder> {
    private List<BuyNowListData> buyNowList;
    private Context context;

    /**
     * context must be an Activity for product images to load; any other Context makes the cast in
     * onBindViewHolder throw inside its try, and the image is skipped.
     */
    public OrderSummaryListAdapter(Context context, List<BuyNowListData> buyNowList) {
        this.context = context;
        this.buyNowList = buyNowList;
    }

    @Override
    public OrderSummaryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_summary_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderSummaryListAdapter.ViewHolder holder, final int position) {
        try {
            // Only the first productInfo entry and its first skuInfo entry are shown; if either
            // list is empty, get(0) throws, the catch prints it, and this row's remaining views
            // keep their previous content.
            holder.productName_value_tv.setText(buyNowList.get(position).getProductInfo().get(0).getProductName());
            holder.color_value_tv.setText(buyNowList.get(position).getProductInfo().get(0).getSkuInfo().get(0).getColor());
            holder.size_value_tv.setText(buyNowList.get(position).getProductInfo().get(0).getSkuInfo().get(0).getSize());
            // Quantity and subtotal go through String.valueOf, because passing a number straight
            // to setText would be treated as a string resource id.
            holder.quantity_value_tv.setText(String.valueOf(buyNowList.get(position).getQty()));
            holder.price_value_tv.setText(String.valueOf(buyNowList.get(position).getSubTotal()));
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context).load(buyNowList.get(position).getProductInfo().get(0).getProdImage()).into(holder.productImage);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override

    public int getItemCount() {
        return buyNowList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.productName_value_tv)
        TextView productName_value_tv;

        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.color_value_tv)
        TextView color_value_tv;
        @BindView(R.id.size_value_tv)
        TextView size_value_tv;
        @BindView(R.id.quantity_value_tv)
        TextView quantity_value_tv;
        @BindView(R.id.price_value_tv)
        TextView price_value_tv;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Replaces the list reference instead of copying into it, then notifyDataSetChanged rebinds
     * every visible row against the new list.
     */
    public void notifyData(List<BuyNowListData> buyNowList) {

        this.buyNowList = buyNowList;
        notifyDataSetChanged();

    }


}
