/*
 * Lists HomePageDummyDataEntity items in a RecyclerView, one row per entity, showing its name and
 * content in a single TextView. Rows are inflated from auto_scroll_item_layout, and the ViewHolder
 * constructor binds the row's view. The list is held by reference, and getItemCount reads its size
 * on each call.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.in.groupbaz.R;
import com.in.groupbaz.entity.pricecut.HomePageDummyDataEntity;

import java.util.List;

public class PriceCutAutoScrollAdapter extends RecyclerView.Adapter<PriceCutAutoScrollAdapter.ViewHolder> {

    Context context;
    List<HomePageDummyDataEntity> homePageDummyDataEntities;

    public PriceCutAutoScrollAdapter(Context context, List<HomePageDummyDataEntity> homePageDummyDataEntities) {
        this.context = context;
        this.homePageDummyDataEntities = homePageDummyDataEntities;
    }

    @Override
    public PriceCutAutoScrollAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_scroll_item_layout, parent, false);
        return new PriceCutAutoScrollAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PriceCutAutoScrollAdapter.ViewHolder holder, final int position) {
        // Joins name and content with one space, e.g. "Shoes" and "50% off" give "Shoes 50% off";
        // a null name throws before concat runs, and a null content makes concat throw
        // NullPointerException.
        holder.dummyText.setText(homePageDummyDataEntities.get(position).getName().
                concat(" ").concat(homePageDummyDataEntities.get(position).getContent()));
    }

    @Override
    public int getItemCount() {
        return homePageDummyDataEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dummyText)
        TextView dummyText;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
