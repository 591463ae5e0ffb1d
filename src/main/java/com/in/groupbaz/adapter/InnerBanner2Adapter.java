/*
 * Shows InnerBannerEntity banners in a RecyclerView, each row loading its image with Glide behind
 * a placeholder. Tapping a row passes that banner's link, group name and group id to the
 * fragment's bannerClick with the tag "InnerBanner2". It works like HeaderInnerBannerAdapter but
 * uses its own item layout and has no separator.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.InnerBannerEntity;
import com.in.groupbaz.fragments.CategoryTabGeneralFragment;
import com.in.groupbaz.utils.ProportionalImageView;

import java.util.List;

public class InnerBanner2Adapter extends RecyclerView.Adapter<InnerBanner2Adapter.ViewHolder> {

    /**
     * Set at construction; read by index, and its size is the item count.
     */
    private List<InnerBannerEntity> innerBannerEntity;
    private Context context;
    /**
     * Receives every banner click.
     */
    CategoryTabGeneralFragment categoryTabGeneralFragment;

    public InnerBanner2Adapter(List<InnerBannerEntity> innerBannerEntity, Context context, CategoryTabGeneralFragment categoryTabGeneralFragment) {
        this.innerBannerEntity = innerBannerEntity;
        this.context = context;
        this.categoryTabGeneralFragment = categoryTabGeneralFragment;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prodImage)
        ProportionalImageView prodImage;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public InnerBanner2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inner_banner_2_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InnerBanner2Adapter.ViewHolder holder, int position) {
        Glide
                .with(context)
                .load(innerBannerEntity.get(position).getGroupBanner())
                .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                .into(holder.prodImage);

        // A new listener replaces the old one on each bind. It reads the list at the captured
        // position when the row is tapped, so the list must still hold that index.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryTabGeneralFragment.bannerClick(innerBannerEntity.get(position).getLinkInfo(), innerBannerEntity.get(position).getGroupName(), "InnerBanner2", innerBannerEntity.get(position).getGroupId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return innerBannerEntity.size();
    }
}
