/*
 * Shows a list of size labels as tappable chips, with one of them highlighted at a time. The
 * adapter keeps the highlighted index in a single field that starts at the first item. A tap
 * stores the tapped position, reports it to the hosting product details screen, and redraws every
 * row so that the previous chip loses its highlight.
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
import com.in.groupbaz.view.ProductDetailsActivity;

import java.util.ArrayList;

public class ProductSizeAdapter extends RecyclerView.Adapter<ProductSizeAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> prodSizeList;
    /**
     * Index of the highlighted chip; it starts at 0, so the first size already looks chosen before
     * any tap.
     */
    private int selectedPosition=0;

    public ProductSizeAdapter(Context context, ArrayList<String> prodSizeList){
        this.context=context;
        this.prodSizeList=prodSizeList;

    }


    @NonNull
    @Override
    public ProductSizeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params while leaving
        // RecyclerView to attach it.
        return new ProductSizeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_size_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductSizeAdapter.ViewHolder holder, final int position) {
        try {
            // The cast inside this listener requires the context to be the product details
            // activity; it runs at tap time, outside the surrounding try, so a different context
            // throws ClassCastException then.
            holder.sizeBtn.setOnClickListener((viewItem) -> {
                selectedPosition = position;
                ((ProductDetailsActivity) context).productSizeClicked(position);
                // A full refresh rebinds every row, which repaints the previously selected chip
                // with the outline style.
                notifyDataSetChanged();
            });

            if (selectedPosition==position){
                holder.sizeBtn.setBackground(context.getResources().getDrawable(R.drawable.rectangle_solid_orange_bg));
                holder.sizeTv.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.sizeBtn.setBackground(context.getResources().getDrawable(R.drawable.rectangle_round_orange_border));
                holder.sizeTv.setTextColor(context.getResources().getColor(R.color.black));
            }
            holder.sizeTv.setText(prodSizeList.get(position));

        }catch (Exception e){
            e.printStackTrace();
        }

    }



    @Override
    public int getItemCount() {
        // Row count follows the size list; with an empty list no chips appear, and
        // selectedPosition simply stays 0.
        return prodSizeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout sizeBtn;
        TextView sizeTv;
        public ViewHolder(View itemView) {
            super(itemView);
            sizeBtn = itemView.findViewById(R.id.sizeBtn);
            sizeTv = itemView.findViewById(R.id.sizeTv);
        }
    }
}
