/*
 * Lists each color variant with its available stock and a quantity field driven by plus and minus
 * buttons. Color names and stock counts come from two lists matched by index, and the row count
 * follows the stock list. Increments are capped by both the per-order limit and the row's stock.
 * When a price-cut id is set, the buttons no longer step a typed value. Every bind resets the
 * field, so the first row starts at 1 when it has stock and every other row starts at 0.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.in.groupbaz.R;

import java.util.ArrayList;

public class ProductSkuAdapter extends RecyclerView.Adapter<ProductSkuAdapter.ViewHolder> {
    Context context;
    ArrayList<String> prodColorList;
    ArrayList<Integer> prodQuantityList;
    boolean isRefresh;
    String customerPriceCutId;
    /**
     * Ceiling on the quantity of a single row; 0 means no limit.
     */
    int maxOrderQty;

    public ProductSkuAdapter(Context context, ArrayList<String> prodColorList,ArrayList<Integer> prodQuantityList,boolean isRefresh,String customerPriceCutId, int maxOrderQty){
        this.context=context;
        this.prodColorList=prodColorList;
        this.prodQuantityList=prodQuantityList;
        this.isRefresh=isRefresh;
        this.customerPriceCutId=customerPriceCutId;
        this.maxOrderQty=maxOrderQty;

    }


    @NonNull
    @Override
    public ProductSkuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductSkuAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sku_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductSkuAdapter.ViewHolder holder, final int position) {
        try {
            holder.increment.setOnClickListener((viewItem) -> {
                if (holder.quantity.getText()!=null && !holder.quantity.getText().toString().equalsIgnoreCase("")){
                    int quantityValue= Integer.parseInt(holder.quantity.getText().toString());
                    // With maxOrderQty 5 and the field at 5, 5+1 exceeds 5, so a toast shows and
                    // the value stays; with maxOrderQty 0 this check is skipped entirely.
                    if(maxOrderQty!=0 && quantityValue+1 > maxOrderQty) {
                        Toast.makeText(context, "You cannot order more than "+maxOrderQty+" quantity", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Stock also bounds the value: with 3 in stock the field goes 1, 2, 3 and then
                    // stops without any message.
                    if (quantityValue < prodQuantityList.get(position) && customerPriceCutId==null) {
                        holder.quantity.setText(String.valueOf(quantityValue+1));
                        holder.quantity.setSelection(holder.quantity.getText().toString().length());
                    }
                }else {
                    // An empty field becomes 1 when the row has stock and 0 otherwise, without
                    // checking the order limit or the price-cut id.
                    if (prodQuantityList.get(position)!=0){
                        holder.quantity.setText("1");
                        holder.quantity.setSelection(holder.quantity.getText().toString().length());
                    }else {
                        holder.quantity.setText("0");
                        holder.quantity.setSelection(holder.quantity.getText().toString().length());
                    }
                }
            });

            holder.decrement.setOnClickListener((viewItem) -> {
                if (holder.quantity.getText()!=null && !holder.quantity.getText().toString().equalsIgnoreCase("")){
                    int quantityValue= Integer.parseInt(holder.quantity.getText().toString());

                    // The value never goes below 0, and a price-cut id blocks decrements just as
                    // it blocks increments.
                    if(quantityValue!=0 && customerPriceCutId==null){
                        holder.quantity.setText(String.valueOf(quantityValue-1));
                    }

                }
            });
            //setting 1 to recycler
            if (position==0 && prodQuantityList.get(position)>0){
                holder.quantity.setText("1");
            }else {
                // Because this runs on every bind, any quantity typed or stepped in a row is
                // overwritten whenever the row is rebound, including after notifyItem.
                holder.quantity.setText("0");
            }


            holder.prodColor.setText(prodColorList.get(position));
            holder.prodAvailQuantity.setText((String.valueOf(prodQuantityList.get(position))));

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public int getItemCount() {
        // Row count comes from the stock list, so the color list must be at least as long for the
        // color lookup to succeed.
        return prodQuantityList.size();
    }

    /**
     * Stores the flag and rebinds all rows, which also resets every quantity field to its starting
     * value.
     */
    public void notifyItem(boolean isRefresh){
        this.isRefresh=isRefresh;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText quantity;
        Button increment,decrement;
        TextView prodAvailQuantity,prodColor;
        public ViewHolder(View itemView) {
            super(itemView);
            quantity = itemView.findViewById(R.id.quantity);
            increment = itemView.findViewById(R.id.increment);
            decrement = itemView.findViewById(R.id.decrement);
            prodAvailQuantity = itemView.findViewById(R.id.prodAvailQuantity);
            prodColor = itemView.findViewById(R.id.prodColor);
        }
    }
}
