/*
 * Lists the product groups of one order in a nested RecyclerView. Each row shows only the first
 * entry of its group: image, name, prices and quantity. Opening the product screen uses that
 * entry's SPU ID. pageType decides whether color, size and the rate-product control appear. With
 * any page type other than "orderList", the context must be an OrderDetailsActivity.
 */
package com.in.groupbaz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.ProductInfo;
import com.in.groupbaz.entity.ProductSkuEntity;
import com.in.groupbaz.view.OrderDetailsActivity;
import com.in.groupbaz.view.ProductDetailsActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class OrderListItemAdapter extends RecyclerView.Adapter<OrderListItemAdapter.ViewHolder> {
    /**
     * The pattern groups thousands and drops fractions, so 1299.0 prints as "1,299".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private Context context;
    /**
     * Each inner list is one product group. Only element 0 of each group is read.
     */
    private List<List<ProductInfo>> productInfoList;
    /**
     * "orderList" (case ignored) selects the compact row. Any other value shows color, size and
     * rating.
     */
    private String pageType = "";

    public OrderListItemAdapter(Context context, List<List<ProductInfo>> productInfoList, String pageType) {
        this.context = context;
        this.productInfoList = productInfoList;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {

                    Glide.with(context).load(productInfoList.get(position).get(0).getProdImage()).into(holder.prodImage);
                    holder.prodName.setText(productInfoList.get(position).get(0).getProductName());
                    // The selling price is a string that gets parsed. MRP is formatted directly as
                    // a number.
                    holder.prodPrice.setText("\u20B9" + numberFormat.format(Double.parseDouble(productInfoList.get(position).get(0).getSellingPrice())));
                    holder.prodMrp.setText("\u20B9" + numberFormat.format(productInfoList.get(position).get(0).getMrp()));
                    // OR adds strike-through while keeping the view's existing paint flags.
                    holder.prodMrp.setPaintFlags(holder.prodMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.prodQty.setText("Qty : " + productInfoList.get(position).get(0).getQty());

                    if(pageType.equalsIgnoreCase("orderList")){
                        holder.prodColor.setVisibility(View.GONE);
                        holder.prodSize.setVisibility(View.GONE);
                        holder.rateProductLayout.setVisibility(View.GONE);
                    }else{
                        holder.prodColor.setText("Color : ".concat(productInfoList.get(position).get(0).getSkuInfo().get(0).getColor()));
                        holder.prodSize.setText("Size : ".concat(productInfoList.get(position).get(0).getSkuInfo().get(0).getSize()));

                        // Null is checked before unboxing. Only a value of 1 shows the rate
                        // control.
                        if(productInfoList.get(position).get(0).getShowReviewBox()!=null && productInfoList.get(position).get(0).getShowReviewBox()==1){
                            holder.rateProductLayout.setVisibility(View.VISIBLE);
                            holder.rateProductLayout.setOnClickListener(v -> {
                                ((OrderDetailsActivity)context).showReviewPopUp(productInfoList.get(position).get(0).getSpuId(), position);
                            });
                        }else{
                            holder.rateProductLayout.setVisibility(View.GONE);
                        }
                    }

                    // Opens the product screen for this group's first entry, using its SPU ID.
                    holder.parent.setOnClickListener(v -> {
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        intent.putExtra("spuId", productInfoList.get(position).get(0).getSpuId());
                        context.startActivity(intent);
                    });
                }
            });
            holder.prodImage.requestLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per product group. A null list throws here.
        return productInfoList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prodImage)
        ImageView prodImage;
        @BindView(R.id.prodName)
        TextView prodName;
        @BindView(R.id.prodPrice)
        TextView prodPrice;
        @BindView(R.id.prodMrp)
        TextView prodMrp;
        @BindView(R.id.prodColor)
        TextView prodColor;
        @BindView(R.id.prodSize)
        TextView prodSize;
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.prodQty)
        TextView prodQty;
        @BindView(R.id.rateProduct)
        TextView rateProduct;
        @BindView(R.id.rateProductLayout)
        RelativeLayout rateProductLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
