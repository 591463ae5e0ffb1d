/*
 * Shows a paged list of coupons in a RecyclerView and reports taps back to a CouponActivity. New
 * pages enter through submitList, where an AsyncPagedListDiffer compares them with the current
 * list using CouponListEntity.DIFF_CALLBACK and forwards the resulting inserts, removals, moves
 * and changes to this adapter. getItemCount and onBindViewHolder both read from that same differ,
 * so it is the only store of items. Each bound row shows the code, an optional description, the
 * rounded discount value and the validity text. Its click handlers reach the activity only when
 * the context is a CouponActivity.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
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

import com.in.groupbaz.R;
import com.in.groupbaz.entity.CouponListEntity;
import com.in.groupbaz.view.CouponActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    private Context context;
    /**
     * The "#" pattern prints no grouping and no fraction digits, so a discount of "150.75" shows
     * as 151.
     */
    private NumberFormat numberFormat;

    /**
     * Turns list-change events into this adapter's notify calls; the differ's callback below
     * passes every event through it.
     */
    private final AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
    /**
     * Owns the current PagedList and works out the difference when a new one is submitted.
     */
    private final AsyncPagedListDiffer<CouponListEntity> mDiffer;

    public CouponAdapter(Context context) {
        this.context = context;
        numberFormat = new DecimalFormat("#");

        // Every position the differ reports reaches the adapter unchanged, as there is no header row.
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
        }, new AsyncDifferConfig.Builder<>(CouponListEntity.DIFF_CALLBACK).build());
    }

    @Override
    public CouponAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coupon_list_item, viewGroup, false);
        return new CouponAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // A paged list can hold unloaded placeholders, for which getItem returns null, so the row
        // is filled only when an item is present.
        CouponListEntity couponListEntity = mDiffer.getItem(position);
        if (couponListEntity != null) {
            viewHolder.couponCode_tv.setText(couponListEntity.getCouponCode());
            if (couponListEntity.getCouponDesc() != null) {
                // Visibility is set in both branches because a recycled row may still carry the
                // state of an earlier item.
                viewHolder.couponCodeDesc_tv.setVisibility(View.VISIBLE);
                viewHolder.couponCodeDesc_tv.setText(couponListEntity.getCouponDesc().toString());
            } else {
                viewHolder.couponCodeDesc_tv.setVisibility(View.GONE);
            }

            // The terms text itself is not put in the row; it only decides whether the link shows,
            // and it is passed to the activity on tap.
            if(couponListEntity.getCouponTandC()!=null){
                viewHolder.couponTnC_tv.setVisibility(View.VISIBLE);
            }else {
                viewHolder.couponTnC_tv.setVisibility(View.GONE);
            }

            // The discount arrives as a numeric string, is parsed to a double and then rounded by
            // the "#" format, e.g. "99.4" becomes 99.
            viewHolder.couponValue_tv.setText(numberFormat.format(Double.parseDouble(couponListEntity.getCouponDiscountValue())));
            viewHolder.couponValidTill_tv.setText(couponListEntity.getCouponStartEnd());
            // The listener is replaced on every bind, so it always refers to the entity now shown
            // at this position.
            viewHolder.couponTnC_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(context instanceof CouponActivity) {
                        ((CouponActivity)context).showTermsnCondition(couponListEntity.getCouponTandC().toString());
                    }
                }
            });


            // Selection passes the raw discount string, not the formatted text, together with the
            // coupon id.
            viewHolder.selectCouponLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(context instanceof CouponActivity) {
                        ((CouponActivity)context).couponItemSelectedClick(couponListEntity.getCouponDiscountValue(), couponListEntity.getCouponId());
                    }
                }
            });
        }
    }

    public void submitList(PagedList<CouponListEntity> couponListEntity) {
        // The differ posts per-item updates through the callback, and notifyDataSetChanged then
        // asks every visible row to rebind as well.
        mDiffer.submitList(couponListEntity);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is 0 until a list has been submitted.
        return mDiffer.getItemCount();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * CouponAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selectCouponLayout)
        LinearLayout selectCouponLayout;
        @BindView(R.id.couponCode_tv)
        TextView couponCode_tv;
        @BindView(R.id.couponCodeDesc_tv)
        TextView couponCodeDesc_tv;
        @BindView(R.id.couponTnC_tv)
        TextView couponTnC_tv;
        @BindView(R.id.couponValidTill_tv)
        TextView couponValidTill_tv;
        @BindView(R.id.couponValue_tv)
        TextView couponValue_tv;
        @BindView(R.id.first_layout)
        RelativeLayout first_layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
