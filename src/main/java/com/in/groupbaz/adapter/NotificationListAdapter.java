/*
 * Shows a paged list of notifications in a RecyclerView and opens a screen when a row is tapped.
 * An AsyncPagedListDiffer holds the current PagedList and diffs each newly submitted list with
 * NotificationListEntity.DIFF_CALLBACK. It forwards the resulting change ranges to this adapter,
 * and getItemCount and onBindViewHolder both read from the same differ. Each bound row shows the
 * title, message and date, shows either a loaded icon or the sound icon, and shows the large image
 * only when one is set. A tap passes the row's entity to notificationClicked, which maps its
 * landing-page string to an Intent started from the constructor's context.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.NotificationListEntity;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.GroupProductListActivity;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.MyOrderActivity;
import com.in.groupbaz.view.PriceCutMainActivity;
import com.in.groupbaz.view.PriceCutProgressActivity;
import com.in.groupbaz.view.ProductDetailsActivity;
import com.in.groupbaz.view.WebviewActivity;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_main_text)
        TextView notification_main_text;
        @BindView(R.id.notification_sub_text)
        TextView notification_sub_text;
        @BindView(R.id.notification_date)
        TextView notification_date;
        @BindView(R.id.notification_iv)
        ProportionalImageView notification_iv;
        @BindView(R.id.parentRL)
        RelativeLayout parentRL;
        @BindView(R.id.bigImageLayout)
        RelativeLayout bigImageLayout;
        @BindView(R.id.dynamicImage)
        ImageView dynamicImage;
        @BindView(R.id.sound_icon)
        ImageView sound_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from this row's view tree; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used only to build and start Intents in notificationClicked. Images load through the
     * application context instead.
     */
    private Context context;
    /**
     * Turns range callbacks into notifyItemRange* calls on this adapter.
     */
    private final AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
    /**
     * The single owner of the displayed list; positions and counts always come from it.
     */
    private final AsyncPagedListDiffer<NotificationListEntity> mDiffer;



    public NotificationListAdapter(Context context) {
        this.context = context;
        // Positions reported by the differ reach the adapter unchanged (there is no header row).
        mDiffer = new AsyncPagedListDiffer<>(new ListUpdateCallback() {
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
        }, new AsyncDifferConfig.Builder<>(NotificationListEntity.DIFF_CALLBACK).build());

    }


    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item_layout, parent, false);
        return new NotificationListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationListAdapter.ViewHolder holder, int position) {
        // getItem also asks the PagedList to load around this position. It returns null for a
        // placeholder that is not yet loaded, and such rows are skipped below.
        NotificationListEntity notificationListEntity  = mDiffer.getItem(position);
        if (notificationListEntity != null) {
            holder.notification_main_text.setText(notificationListEntity.getNotificationTitle());
            holder.notification_sub_text.setText(notificationListEntity.getNotificationMessage());
            holder.notification_date.setText(notificationListEntity.getCreateDate());
            // Both branches set both visibilities, so a recycled holder never keeps the previous
            // row's icon state. A null or empty icon shows the sound icon instead.
            if((null != notificationListEntity.getNotificationIcon()) && !notificationListEntity.getNotificationIcon().equalsIgnoreCase("")) {
                holder.dynamicImage.setVisibility(View.VISIBLE);
                // Loading with the application context ties the request to the app's lifetime
                // rather than to a screen.
                Glide.with(FacebookSdk.getApplicationContext()).load(notificationListEntity.getNotificationIcon())
                        .into(holder.dynamicImage);
                holder.sound_icon.setVisibility(View.GONE);
            }else{
                holder.sound_icon.setVisibility(View.VISIBLE);
                holder.dynamicImage.setVisibility(View.GONE);
            }

            // The large-image area appears only for a non-empty image URL; otherwise the whole
            // layout is hidden.
            if((null != notificationListEntity.getNotificationImage()) && !notificationListEntity.getNotificationImage().equalsIgnoreCase("")) {
                holder.bigImageLayout.setVisibility(View.VISIBLE);
                Glide.with(FacebookSdk.getApplicationContext()).load(notificationListEntity.getNotificationImage())
                        .into(holder.notification_iv);
            }else{
                holder.bigImageLayout.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures this row's entity, so a recycled
            // holder opens the item it now shows.
            holder.parentRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notificationClicked(notificationListEntity);
                }
            });

        }
    }

    /**
     * The differ compares the new list against the old one asynchronously and then reports the
     * changed ranges. notifyDataSetChanged redraws every row right away as well.
     */
    public void submitList(PagedList<NotificationListEntity> pagedList) {
        mDiffer.submitList(pagedList);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // When the PagedList uses placeholders, this count includes the rows that are not loaded
        // yet.
        return mDiffer.getItemCount();

    }

    /**
     * Matches the landing-page string case-insensitively, and any unmatched value goes to the home
     * screen. Every Intent carries CLEAR_TOP|SINGLE_TOP, so an existing instance of the target
     * activity in the task is brought forward instead of a new one being stacked.
     */
    public void notificationClicked(NotificationListEntity notificationListEntity)
    {
        try{
            // A null value throws on the first equalsIgnoreCase call below; the catch at the end
            // absorbs it, so nothing opens.
            String notilandingPage = notificationListEntity.getNotilandingPage();
            if(notilandingPage.equalsIgnoreCase("group")) {
                Intent intent = new Intent(context, GroupProductListActivity.class);
                intent.putExtra("notification_type", notilandingPage);
                // The group id is sent as an int, so "42" becomes 42. A non-numeric id throws
                // NumberFormatException before startActivity and the tap does nothing.
                intent.putExtra("groupId", Integer.parseInt(notificationListEntity.getLevelId()));
                intent.putExtra("gName", notificationListEntity.getHeaderName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }else if(notilandingPage.equalsIgnoreCase("product")) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Unlike the group case, the product id is passed on as the raw string.
                intent.putExtra("spuId", notificationListEntity.getLevelId());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }else if(notilandingPage.equalsIgnoreCase("order")) {
                Intent intent = new Intent(context, MyOrderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }else if(notilandingPage.equalsIgnoreCase("home")) {
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("showPopUp", "N");
                intent.putExtra("notification_type", notilandingPage);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }else if(notilandingPage.equalsIgnoreCase("collection") || notilandingPage.equalsIgnoreCase("favorite") || notilandingPage.equalsIgnoreCase("cart") || notilandingPage.equalsIgnoreCase("account")) {
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("showPopUp", "N");
                intent.putExtra("notification_type", notilandingPage);
                intent.putExtra("page_type", notilandingPage);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }else if(notilandingPage.equalsIgnoreCase("url")) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("pageUrl", notificationListEntity.getNotificationUrl());
                intent.putExtra("headerName", notificationListEntity.getHeaderName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }else if(notilandingPage.equalsIgnoreCase("PRICECUT_HOME")) {
                Intent intent = new Intent(context, PriceCutMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }else if(notilandingPage.equalsIgnoreCase("GPS")) {
                // Opens the app's store listing through a market: URI. If no app can handle it,
                // the resulting exception is caught below.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setData(Uri.parse("market://details?id=com.in.groupbaz"));
                context.startActivity(intent);
            }else if(notilandingPage.equalsIgnoreCase("pricecut")) {
                Intent intent = new Intent(context, PriceCutProgressActivity.class);
                // The price-cut id is forwarded as a string, without parsing.
                intent.putExtra("customerPriceCutId", notificationListEntity.getLevelId());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("showPopUp", "N");
                intent.putExtra("notification_type", notilandingPage);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }catch (Exception e){
            // Any failure in the routing above is only logged, and the tap then has no visible
            // effect.
            e.printStackTrace();
        }
    }
}
