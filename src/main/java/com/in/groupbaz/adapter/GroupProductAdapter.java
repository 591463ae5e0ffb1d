/*
 * Shows a paged list of products in a RecyclerView, one card per ProductEntity, and opens
 * ProductDetailsActivity when a card is tapped. Pages arrive through submitList and go to an
 * AsyncPagedListDiffer, which works out the changes and reports them to the adapter through
 * AdapterListUpdateCallback. getItemCount and onBindViewHolder both read items back from that same
 * differ. Each bind fills in the image, name, prices, discount and offer text, and alternates the
 * offer badge's side by the parity of the position. The group id and source given at construction
 * go with every click intent.
 */
package com.in.groupbaz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.ProductEntity;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.ProductDetailsActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class GroupProductAdapter extends RecyclerView.Adapter<GroupProductAdapter.ViewHolder> {

    /**
     * Holds one card's views; ButterKnife.bind fills the annotated fields through
     * GroupProductAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //products
        @BindView(R.id.prodImage)
        ProportionalImageView prodImage;
        @BindView(R.id.prodName)
        TextView prodName;
        @BindView(R.id.prodPrice)
        TextView prodPrice;
        @BindView(R.id.prodMrp)
        TextView prodMrp;
        @BindView(R.id.prodDiscount)
        TextView prodDiscount;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;
        @BindView(R.id.offerLayout)
        RelativeLayout offerLayout;
        @BindView(R.id.offerTextView)
        TextView offerTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The only holder of the list contents; the adapter keeps no list of its own.
     */
    private final AsyncPagedListDiffer<ProductEntity> mDiffer;
    /**
     * Turns the differ's reports into notifyItemRange calls on this adapter.
     */
    private final AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
    private Context context;
    private int groupId;
    private String source;
    /**
     * Groups thousands and drops the fraction, so 12345.6 is shown as "12,346".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");

    public GroupProductAdapter(Context context, int groupId, String source) {
        this.context = context;
        this.groupId = groupId;
        this.source = source;
        // The differ diffs pages with ProductEntity.DIFF_CALLBACK and reports changes through this
        // wrapper, which passes every position on unchanged (there is no header row).
        this.mDiffer = new AsyncPagedListDiffer<>(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                adapterCallback.onInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                adapterCallback.onRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                adapterCallback.onMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                adapterCallback.onChanged(position, count, payload);
            }
        }, new AsyncDifferConfig.Builder<>(ProductEntity.DIFF_CALLBACK).build());
    }

    @Override
    public GroupProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // getItem also asks the paged list to load around this index, and it returns null for
            // a placeholder that has not loaded yet. In that case the content block is skipped,
            // and the click listener still starts the details screen without product ids.
            final ProductEntity productEntity = mDiffer.getItem(position);

            ((Activity) this.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // runOnUiThread executes this Runnable at once when bind is already on the UI
                    // thread; otherwise it posts it.
                    if (productEntity != null) {
                        Glide
                                .with(context)
                                .load(productEntity.getProdImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                                .into(holder.prodImage);

                        holder.prodName.setText(productEntity.getProductName());

                        // The selling price is parsed from text while the MRP is already numeric;
                        // for example, "1299" is shown as "₹1,299".
                        holder.prodPrice.setText("\u20B9" + numberFormat.format(Double.parseDouble(productEntity.getSellingPrice())));
                        holder.prodMrp.setText("\u20B9" + numberFormat.format(productEntity.getMrp()));
                        // The strike-through flag is ORed in so that other paint flags stay set.
                        // It is applied on every bind because views are reused.
                        holder.prodMrp.setPaintFlags(holder.prodMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        // MRP and discount appear only when the MRP exceeds the selling price;
                        // otherwise both are hidden so that a reused card does not keep old
                        // values.
                        if (productEntity.getMrp() > Double.parseDouble(productEntity.getSellingPrice())) {
                            holder.prodMrp.setVisibility(View.VISIBLE);
                            double difference = productEntity.getMrp() - Double.parseDouble(productEntity.getSellingPrice());

                            // Example: MRP 300 and price 200 give a difference of 100 and a
                            // percentage of 33.33, which numberFormat shows as "33%".
                            double percentage = (difference * 100) / productEntity.getMrp();
                            if (percentage > 0) {
                                holder.prodDiscount.setVisibility(View.VISIBLE);
                                holder.prodDiscount.setText(numberFormat.format(percentage) + "%");
                            } else {
                                holder.prodDiscount.setVisibility(View.GONE);
                            }
                        } else {
                            holder.prodMrp.setVisibility(View.GONE);
                            holder.prodDiscount.setVisibility(View.GONE);
                        }

                        // A null or empty offer text hides the whole badge layout.
                        if (productEntity.getDynamicTextList() != null && !productEntity.getDynamicTextList().equalsIgnoreCase("")) {
                            holder.offerLayout.setVisibility(View.VISIBLE);
                            holder.offerTextView.setText(productEntity.getDynamicTextList());
                        } else {
                            holder.offerLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // The listener is replaced on every bind. spuId is sent both as spuId and as targetId,
            // while source, the group id as a String and the fixed target are added even when the
            // item is null.
            holder.mainLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                if (productEntity != null) {
                    intent.putExtra("spuId", productEntity.getSpuId());
                    intent.putExtra("targetId", productEntity.getSpuId());
                }
                intent.putExtra("source", source);
                intent.putExtra("sourceId", String.valueOf(groupId));
                intent.putExtra("target", "ProductDetails");
                context.startActivity(intent);
            });



            // Even positions put the offer badge at the start with a left-rounded background; odd
            // positions put it at the right with a right-rounded one, so alternate cards mirror
            // each other.
            if (position % 2 == 0) {
                ((LinearLayout.LayoutParams) holder.offerLayout.getLayoutParams()).gravity = Gravity.START;
                holder.offerLayout.setBackground(context.getResources().getDrawable(R.drawable.bottem_left_round_black_bg));
            } else {
                ((LinearLayout.LayoutParams) holder.offerLayout.getLayoutParams()).gravity = Gravity.RIGHT;
                holder.offerLayout.setBackground(context.getResources().getDrawable(R.drawable.bottem_right_round_black_bg));
            }
        } catch (Exception e) {
            // Any exception thrown during bind is printed here, including one from the UI block
            // when that block ran at once, and the card is left partly bound.
            e.printStackTrace();
        }

    }

    /**
     * Hands the new paged list to the differ, then calls notifyDataSetChanged so every visible row
     * rebinds straight away, in addition to the differ's own change calls.
     */
    public void submitList(final PagedList<ProductEntity> pagedList) {
        mDiffer.submitList(pagedList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count includes placeholder positions when the paged list uses them.
        return mDiffer.getItemCount();
    }
}
