/*
 * Lists inner banners from a list of InnerBannerEntity in a RecyclerView. Each row loads its
 * banner image with Glide, and a tap hands that banner's link, group name and group id to the
 * fragment's bannerClick with the tag "InnerBanner1". A separator follows every row except the
 * last. The list given at construction is read as it is, and nothing here replaces it later.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

public class HeaderInnerBannerAdapter extends RecyclerView.Adapter<HeaderInnerBannerAdapter.ViewHolder> {

    /**
     * Read by index in bind and in clicks; its size is the item count.
     */
    private List<InnerBannerEntity> innerBannerEntity;
    private Context context;
    /**
     * Receives every banner click.
     */
    CategoryTabGeneralFragment categoryTabGeneralFragment;

    public HeaderInnerBannerAdapter(List<InnerBannerEntity> innerBannerEntity, Context context, CategoryTabGeneralFragment categoryTabGeneralFragment) {
        this.innerBannerEntity = innerBannerEntity;
        this.context = context;
        this.categoryTabGeneralFragment = categoryTabGeneralFragment;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerImage)
        ProportionalImageView prodImage;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.innerBannerSeperator)
        View innerBannerSeperator;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public HeaderInnerBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_inner_banner_layout, parent, false);
        return new HeaderInnerBannerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderInnerBannerAdapter.ViewHolder holder, final int position) {
        // The placeholder shows until the banner image has loaded.
        Glide
                .with(context)
                .load(innerBannerEntity.get(position).getGroupBanner())
                .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                .into(holder.prodImage);

        // The click reads the list at the position captured at bind time, so the list must still
        // hold that index when the row is tapped.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryTabGeneralFragment.bannerClick(innerBannerEntity.get(position).getLinkInfo(), innerBannerEntity.get(position).getGroupName(), "InnerBanner1", innerBannerEntity.get(position).getGroupId());
            }
        });

        // no separator after the last banner
        if (position == innerBannerEntity.size() - 1) {
            holder.innerBannerSeperator.setVisibility(View.GONE);
        } else {
            // Set back to visible explicitly, because a row that was last may be reused for
            // another position.
            holder.innerBannerSeperator.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return innerBannerEntity.size();
    }
}
