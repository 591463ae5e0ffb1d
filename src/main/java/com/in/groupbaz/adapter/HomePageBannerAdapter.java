/*
 * Shows home page group banners in a RecyclerView and opens GroupProductListActivity for the
 * tapped group. Each bind sets the click listener first, then loads the banner through Glide
 * inside the activity's runOnUiThread, so the context passed in must be an Activity. notifyData
 * swaps in a new list and redraws every row, and getItemCount reflects the list currently held.
 */
package com.in.groupbaz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.utils.ImageLoader;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.GroupProductListActivity;

import java.util.ArrayList;

public class HomePageBannerAdapter extends RecyclerView.Adapter<HomePageBannerAdapter.ViewHolder> {

    /**
     * Finds its single image view by id, without ButterKnife.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ProportionalImageView bannerImage;

        public ViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.bannerImage);
        }
    }

    private ArrayList<HomePageGroupEntity> homePageGroupEntities;
    private Context context;
    private ImageLoader imageLoader;
    private Fragment homeFragment;

    public HomePageBannerAdapter(Context context , ArrayList<HomePageGroupEntity> homePageGroupEntities, Fragment homeFragment) {
        this.context = context;
        this.homeFragment = homeFragment;
        this.homePageGroupEntities = homePageGroupEntities;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public HomePageBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_banner_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePageBannerAdapter.ViewHolder holder, int position) {
        try {
            // The intent carries the group id twice: as returned under groupId, and as a String
            // under targetId. source is fixed at "Collection" and sourceId at "0".
            holder.bannerImage.setOnClickListener(view -> {
                Intent intent = new Intent(context, GroupProductListActivity.class);
                intent.putExtra("groupId", homePageGroupEntities.get(position).getGroupId());
                intent.putExtra("gName", homePageGroupEntities.get(position).getGroupName());
                intent.putExtra("source", "Collection");
                intent.putExtra("targetId", String.valueOf(homePageGroupEntities.get(position).getGroupId()));
                intent.putExtra("sourceId", "0");
                intent.putExtra("target", "ProductDetails");
                context.startActivity(intent);
            });

            ((Activity) this.context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Glide errors are caught here as well, because a posted Runnable runs after
                    // this method has returned and so outside the outer try.
                    try {
                        Glide.with(context).load(homePageGroupEntities.get(position).getGroupBanner()).into(holder.bannerImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            // Catches failures from setting the listener or from casting the context to Activity.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Size of the current list, which notifyData may have replaced.
        return homePageGroupEntities.size();
    }

    /**
     * Keeps the given list itself, not a copy, and redraws all rows, since no per-item changes are
     * computed.
     */
    public void notifyData(ArrayList<HomePageGroupEntity> homePageGroupEntities) {
        this.homePageGroupEntities = homePageGroupEntities;
        notifyDataSetChanged();
    }
}
