/*
 * Shows favorite products in a RecyclerView, one row per FavoriteListEntity. Each row uses only
 * the first entry of that entity's product info list. Deleting is left to the owning
 * FavoriteListFragment, which is given the row position. Buy Now opens ProductDetailsActivity with
 * the product's spuId. The list passed to the constructor is read directly for binding and
 * counting, and the context must be an Activity.
 */
package com.in.groupbaz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.FavoriteListEntity;
import com.in.groupbaz.fragments.FavoriteListFragment;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.ProductDetailsActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.ViewHolder> {

    private List<FavoriteListEntity> favoriteListEntityList;
    private Context context;
    private FavoriteListFragment favoriteListFragment;

    public FavoriteListAdapter(Context context, List<FavoriteListEntity> favoriteListEntityList, FavoriteListFragment favoriteListFragment) {
        this.favoriteListEntityList = favoriteListEntityList;
        this.context = context;
        this.favoriteListFragment = favoriteListFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favorite_list_item_layout, viewGroup, false);
        return new FavoriteListAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        try {
            // "#,###" groups thousands and drops fractions, so 12345.6 shows as 12,346, with the
            // separator taken from the default locale.
            NumberFormat formatter = new DecimalFormat("#,###");

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide
                            .with(context)
                            .load(favoriteListEntityList.get(position).getProdInfo().get(0).getProdImage())
                            .into(viewHolder.prodImage);
                }
            });

            viewHolder.prodName.setText(favoriteListEntityList.get(position).getProdInfo().get(0).getProductName());
            // The selling price comes as a string and is parsed first, while the MRP on the next
            // line is formatted directly; both get the Indian rupee sign in front.
            viewHolder.prodPrice.setText("\u20b9" + formatter.format(Double.parseDouble(favoriteListEntityList.get(position).getProdInfo().get(0).getSellingPrice())));
            viewHolder.prodMrp.setText("\u20b9" + formatter.format(favoriteListEntityList.get(position).getProdInfo().get(0).getMrp()));
            // The strike-through flag is OR-ed into the existing paint flags so other text styling
            // on the MRP stays intact.
            viewHolder.prodMrp.setPaintFlags(viewHolder.prodMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            viewHolder.deleteIcon.setOnClickListener((View v) -> {


                // The position is the one captured when the row was bound; the fragment decides
                // how the item is removed and how the list is refreshed.
                favoriteListFragment.deleteItem(position);

            });

            viewHolder.buyNowBtn.setOnClickListener((View v) -> {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // ProductDetailsActivity reads the product id from the "spuId" extra.
                intent.putExtra("spuId", favoriteListEntityList.get(position).getProdInfo().get(0).getSpuId());
                context.startActivity(intent);
            });
        } catch (Exception ex) {
            // An exception anywhere above, e.g. from an empty product info list, is printed, and
            // the row keeps whatever was set before it.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return favoriteListEntityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prodImage)
        ProportionalImageView prodImage;
        @BindView(R.id.prodName)
        TextView prodName;
        @BindView(R.id.deleteIcon)
        RelativeLayout deleteIcon;
        @BindView(R.id.prodPrice)
        TextView prodPrice;
        @BindView(R.id.prodMrp)
        TextView prodMrp;
        @BindView(R.id.buyNowBtn)
        Button buyNowBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
