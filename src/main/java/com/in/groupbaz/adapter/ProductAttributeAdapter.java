/*
 * Shows product attributes as key/value rows in a RecyclerView. The list given to the constructor
 * is held by reference, so its current size sets the row count, and each row shows the key and
 * value of the entry at its position.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.in.groupbaz.R;
import com.in.groupbaz.entity.ProductAttributeList;

import java.util.List;

public class ProductAttributeAdapter extends RecyclerView.Adapter<ProductAttributeAdapter.ViewHolder> {
    private Context context;
    /**
     * Not copied, so the caller's later changes show up only once the adapter is notified of them.
     */
    private List<ProductAttributeList> productAttributeLists;

    public ProductAttributeAdapter(Context context, List<ProductAttributeList> productAttributeLists) {
        this.context = context;
        this.productAttributeLists = productAttributeLists;
    }


    @NonNull
    @Override
    public ProductAttributeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.product_attribute_item, viewGroup, false);
        return new ProductAttributeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The entry at the row's position is read once for the key and once for the value.
        viewHolder.productKey.setText(productAttributeLists.get(position).getAttributeKey());
        viewHolder.productValue.setText(productAttributeLists.get(position).getAttributeValue());
    }

    @Override
    public int getItemCount() {
        return productAttributeLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productKey)
        TextView productKey;
        @BindView(R.id.productValue)
        TextView productValue;

        /**
         * ButterKnife.bind fills productKey and productValue before any bind reaches this holder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
