/*
 * Lists the cart items in a RecyclerView, one row per CartApiData, using the first product-info
 * entry and the first SKU-info entry of each item. Each row's check state is stored in its
 * CartApiData, so it survives view recycling; setAllChecked sets every item and redraws. Delete,
 * single-item buy-now and checkbox toggles are passed to CartFragment by position. Tapping a row
 * opens ProductDetailsActivity with the product's spuId. The context must be an Activity, because
 * the image load is posted through runOnUiThread.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.CartApiData;
import com.in.groupbaz.fragments.CartFragment;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.ProductDetailsActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private CartFragment cartFragment;
    private List<CartApiData> cartApiData;
    private Context context;

    public CartAdapter(Context context, CartFragment cartFragment, List<CartApiData> cartApiData) {
        this.context = context;
        this.cartFragment = cartFragment;
        this.cartApiData = cartApiData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CartAdapter.ViewHolder holder, final int position) {
        try {
            // "#,###" groups thousands and drops the fraction with half-even rounding, e.g. 1234.5
            // becomes "1,234" and 1234.6 becomes "1,235".
            NumberFormat formatter = new DecimalFormat("#,###");
            holder.prodName.setText(cartApiData.get(position).getProdInfo().get(0).getProductName());
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context).load(cartApiData.get(position).getProdInfo().get(0).getProdImage()).into(holder.prodImage);
                }
            });

            // The selling price arrives as a string and is parsed first; a non-numeric value
            // throws, and the catch below then leaves the rest of the row unbound.
            holder.prodPrice.setText("\u20B9" + formatter.format(Double.parseDouble(cartApiData.get(position).getProdInfo().get(0).getSellingPrice())));
            holder.prodMrp.setText("\u20B9" + formatter.format(cartApiData.get(position).getProdInfo().get(0).getMrp()));
            // OR-ing keeps the existing paint flags and only adds strike-through, so repeated
            // binds of a recycled row do no harm.
            holder.prodMrp.setPaintFlags(holder.prodMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // These listeners capture the position at bind time and hand it to the fragment.
            holder.deleteIcon.setOnClickListener(view -> cartFragment.deleteItem(position));
            holder.buyNowBtn.setOnClickListener(view -> cartFragment.proceedToCheckoutSingleItem(position));
            holder.parent.setOnClickListener(view -> {
                Intent intent=new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("spuId",cartApiData.get(position).getProdInfo().get(0).getSpuId());
                context.startActivity(intent);
            });


            // The check state comes from the item rather than the recycled view, so a reused row
            // shows the right state.
            if (cartApiData.get(position).isCheckBoxChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // By the time the click fires, the box has already toggled; the new state is written
            // into the item before the fragment is told, so a later rebind keeps it.
            holder.checkBox.setOnClickListener(view -> {
                if (holder.checkBox.isChecked()) {
                    cartApiData.get(position).setCheckBoxChecked(true);
                    cartFragment.checkBoxClicked(position, true);
                } else {
                    cartApiData.get(position).setCheckBoxChecked(false);
                    cartFragment.checkBoxClicked(position, false);
                }
            });

            holder.prodQty.setText(String.valueOf(cartApiData.get(position).getQty()));
            // Color and size come from the first SKU entry; an empty SKU list throws and is caught
            // below.
            holder.prodColor.setText(cartApiData.get(position).getProdSkuInfo().get(0).getColor());
            holder.prodSize.setText(cartApiData.get(position).getProdSkuInfo().get(0).getSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return cartApiData.size();
    }

    /**
     * Writes the value into every item, then rebinds all rows so each checkbox shows it.
     */
    public void setAllChecked(boolean value) {
        for (CartApiData data : cartApiData) {
            data.setCheckBoxChecked(value);
        }
        notifyDataSetChanged();
    }


    /**
     * Its fields are filled by ButterKnife.bind through CartAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.prodImage)
        ProportionalImageView prodImage;
        @BindView(R.id.prodName)
        TextView prodName;
        @BindView(R.id.deleteIcon)
        RelativeLayout deleteIcon;
        @BindView(R.id.prodMrp)
        TextView prodMrp;
        @BindView(R.id.prodPrice)
        TextView prodPrice;
        @BindView(R.id.decreaseQtyBtn)
        Button decreaseQtyBtn;
        @BindView(R.id.quantity_value_tv)
        TextView prodQty;
        @BindView(R.id.increaseQtyBtn)
        Button increaseQtyBtn;
        @BindView(R.id.buyNowBtn)
        Button buyNowBtn;
        @BindView(R.id.color_value_tv)
        TextView prodColor;
        @BindView(R.id.size_value_tv)
        TextView prodSize;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
