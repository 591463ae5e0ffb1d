/*
 * Shows a paged list of orders in a RecyclerView. Each row has a nested product list, a computed
 * total and buttons that open tracking, details or a help-query dialog. Lists enter through
 * submitList into an AsyncPagedListDiffer. Row count and item lookups both read from that differ,
 * and it reports changes back through the adapter callback. Every click handler casts the context
 * to MyOrderActivity, so the adapter must be created with that activity. notifyData and
 * notifyRateData change cached orders in place and then redraw all rows.
 */
package com.in.groupbaz.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.in.groupbaz.R;
import com.in.groupbaz.entity.HelpQueryEntity;
import com.in.groupbaz.entity.OrderListData;
import com.in.groupbaz.entity.ProductInfo;
import com.in.groupbaz.utils.ItemSeparator;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.MyOrderActivity;
import com.in.groupbaz.view.OrderDetailsActivity;
import com.in.groupbaz.view.OrderTrackingActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class OrderDataListAdapter extends RecyclerView.Adapter<OrderDataListAdapter.ViewHolder> {
    /**
     * The pattern groups thousands and drops the fraction, so a sum of 1234.0 prints as "1,234".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    /**
     * Holds the dialog most recently shown by openHelpPopUp. Its cancel and submit handlers
     * dismiss whatever this field holds when they are clicked.
     */
    private AlertDialog queryDialog;
    /**
     * Used for inflating, resources and starting screens. Click handlers cast it to
     * MyOrderActivity.
     */
    private Context context;
    private final AsyncPagedListDiffer<OrderListData> mDiffer;
    /**
     * Turns insert, remove, move and change events into the matching notifyItem calls on this
     * adapter.
     */
    private final AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);

    /**
     * Items are compared with OrderListData.DIFF_CALLBACK off the main thread. Results reach the
     * adapter through the callback below, positions unchanged.
     */
    public OrderDataListAdapter(Context context) {
        this.context = context;
        // Differ updates are forwarded to the adapter at the same positions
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
        }, new AsyncDifferConfig.Builder<>(OrderListData.DIFF_CALLBACK).build());
    }


    @NonNull
    @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_list_data_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is only printed. The recycled row then keeps whatever it
        // showed before the failing step.
        try {
            // getItem can return null for a placeholder that has not loaded yet. The paging
            // library also uses this call to load data near the position.
            final OrderListData order = mDiffer.getItem(position);
            if (order != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                // A new nested adapter is built on every bind. The "orderList" page type makes it
                // hide color, size and rating in the product rows.
                OrderListItemAdapter orderListItemAdapter = new OrderListItemAdapter(context, order.getProductInfo(), "orderList");
                holder.orderListRecyclerView.setLayoutManager(linearLayoutManager);
                Drawable mDivider = context.getResources().getDrawable(R.drawable.divider_drawable);
                ItemSeparator mItemSeparator = new ItemSeparator(context, LinearLayoutManager.VERTICAL, false, mDivider);
                // Holders are reused, so the separator is added only when the list has no
                // decoration yet. Otherwise every rebind would stack another one.
                if (holder.orderListRecyclerView.getItemDecorationCount() == 0)
                    holder.orderListRecyclerView.addItemDecoration(mItemSeparator);
                holder.orderListRecyclerView.setAdapter(orderListItemAdapter);

                // The date line appears only for a non-empty string. Setting GONE in the other
                // case stops a recycled row from keeping an old date.
                if (order.getEstDeliveryData() != null && order.getEstDeliveryData().length() > 0) {
                    holder.estimatedDeliveryDate.setVisibility(View.VISIBLE);
                    holder.estimatedDeliveryDate.setText("Estimated Delivery Date : " + order.getEstDeliveryData());
                } else
                    holder.estimatedDeliveryDate.setVisibility(View.GONE);

                // A null last name shows the first name alone. A null first name throws and ends
                // binding in the catch below.
                if (order.getLastName() != null)
                    holder.customerName.setText(order.getFirstName().concat(" ").concat(order.getLastName()));
                else
                    holder.customerName.setText(order.getFirstName());

                holder.orderNum.setText("Order No. : " + order.getOrderNo());
                holder.orderDate.setText(order.getCreateDate());
                holder.phoneNum.setText(order.getPhone());
                holder.orderStatus.setText(order.getStatus());

                // Adds the parsed selling price of the first entry in each product group.
                // Quantities are not part of the sum. For example, "499" and "1200" give 1699.0,
                // shown as "Total Amount : ₹1,699".
                double sum = 0;
                for (int i = 0; i < order.getProductInfo().size(); i++) {
                    sum += Double.parseDouble(order.getProductInfo().get(i).get(0).getSellingPrice());
                }

                holder.totalAmountValue.setText("Total Amount : \u20B9".concat(numberFormat.format(sum)));
                // Listeners capture this bind's order and position. Tracking receives the order
                // date and order ID.
                holder.trackOrderBtn.setOnClickListener(view -> {
                    Intent intent = new Intent(context, OrderTrackingActivity.class);
                    intent.putExtra("orderDate", order.getCreateDate());
                    intent.putExtra("order_id", order.getOrderId());
                    ((MyOrderActivity) context).showActivity(intent);
                });

                // Passes the whole order object, the row position as a string and the order ID.
                holder.detailsBtnNormal.setOnClickListener(view -> {
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    intent.putExtra("orderDetailsData", order);
                    intent.putExtra("position", String.valueOf(position));
                    intent.putExtra("order_id", order.getOrderId());
                    ((MyOrderActivity) context).showActivity(intent);
                });

                // Same extras as the normal details button. Only one of the two is visible at a
                // time.
                holder.detailsBtnOrange.setOnClickListener(view -> {
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    intent.putExtra("orderDetailsData", order);
                    intent.putExtra("position", String.valueOf(position));
                    intent.putExtra("order_id", order.getOrderId());
                    ((MyOrderActivity) context).showActivity(intent);
                });

                // A track flag of 0 hides tracking.
                if (order.getTrackBtn() == 0)
                    holder.trackOrderBtn.setVisibility(View.GONE);
                else
                    holder.trackOrderBtn.setVisibility(View.VISIBLE);

                // The same flag chooses the details button: orange when tracking is hidden, normal
                // when it is shown.
                if (order.getTrackBtn() == 0) {
                    holder.detailsBtnNormal.setVisibility(View.GONE);
                    holder.detailsBtnOrange.setVisibility(View.VISIBLE);
                } else {
                    holder.detailsBtnNormal.setVisibility(View.VISIBLE);
                    holder.detailsBtnOrange.setVisibility(View.GONE);
                }

                // The popup looks the order up again by the position captured at bind time.
                holder.helpBtn.setOnClickListener(view -> {
                    openHelpPopUp(position);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public int getItemCount() {
        // Includes placeholders the differ reports for items not yet loaded.
        return mDiffer.getItemCount();
    }


    /**
     * Inner, non-static holder. ButterKnife fills its fields from the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orderNum)
        TextView orderNum;
        @BindView(R.id.orderDate)
        TextView orderDate;
        @BindView(R.id.customerName)
        TextView customerName;
        @BindView(R.id.phoneNum)
        TextView phoneNum;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.totalAmountValue)
        TextView totalAmountValue;
        @BindView(R.id.orderListRecyclerView)
        RecyclerView orderListRecyclerView;
        @BindView(R.id.trackOrderBtn)
        Button trackOrderBtn;
        @BindView(R.id.detailsBtnOrange)
        Button detailsBtnOrange;
        @BindView(R.id.detailsBtnNormal)
        Button detailsBtnNormal;
        @BindView(R.id.helpBtn)
        Button helpBtn;
        @BindView(R.id.estimatedDeliveryDate)
        TextView estimatedDeliveryDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Finds the matching ViewBinding class and fills each annotated field. Binding fails
            // if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * After handing the list to the differ, every row is redrawn right away instead of waiting
     * only for the differ's own change events.
     */
    public void submitList(PagedList<OrderListData> pagedList) {
        this.mDiffer.submitList(pagedList);
        notifyDataSetChanged();
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int getItemList() {
        return mDiffer.getItemCount();
    }

    /**
     * Builds and shows the help dialog for one order. It fills in the order number, phone and
     * stored user email, then checks the form on submit.
     */
    public void openHelpPopUp(int position) {
        final OrderListData order = mDiffer.getItem(position);
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the dialog supplies the container when setView is used.
        View query_view = layoutInflaterAndroid.inflate(R.layout.query_popup, null);
        TextView orderNoValue = query_view.findViewById(R.id.orderNoValue);
        TextView phoneNoValue = query_view.findViewById(R.id.phoneNoValue);
        EditText phoneEdittext = query_view.findViewById(R.id.phoneEdittext);
        EditText emailEdittext = query_view.findViewById(R.id.emailEdittext);
        EditText queryEdittext = query_view.findViewById(R.id.queryEdittext);
        Button submitButton = query_view.findViewById(R.id.submitBtn);
        Button cancelButton = query_view.findViewById(R.id.cancelBtn);

        // A placeholder (null order) leaves the order fields blank, and the query is then sent
        // without an order ID.
        if (order != null) {
            phoneNoValue.setText(order.getPhone());
            orderNoValue.setText(order.getOrderNo());
            phoneEdittext.setText(order.getPhone());
        }

        emailEdittext.setText(SharedPreferenceUtil.getUserEmail());

        cancelButton.setOnClickListener(view -> {
            queryDialog.dismiss();
        });

        submitButton.setOnClickListener(view -> {

            // Checks run in order: email or query empty, then the email pattern, then phone
            // length. Only length is checked, so "98765 4321" (ten characters) passes.
            if (emailEdittext.getText().toString().length() == 0 || queryEdittext.getText().toString().length() == 0) {
                Toast.makeText(context, "Please provide all fields", Toast.LENGTH_LONG).show();
            } else if (!isEmailValid(emailEdittext.getText().toString())) {
                Toast.makeText(context, "Please enter a valid email id", Toast.LENGTH_LONG).show();
            } else if (phoneEdittext.getText().toString().length() != 10) {
                Toast.makeText(context, "Please enter a valid phone number", Toast.LENGTH_LONG).show();
            } else {
                HelpQueryEntity entity = new HelpQueryEntity();
                if (order != null)
                    entity.setOrderId(order.getOrderId());
                // Queries from this screen are tagged with source "ORDER".
                entity.setSource("ORDER");
                entity.setcContact(phoneEdittext.getText().toString());
                entity.setcQuery(queryEdittext.getText().toString());
                entity.setcEmail(emailEdittext.getText().toString());
                entity.setcName(SharedPreferenceUtil.getUserName());
                // The customer ID is parsed from the stored login credential. A non-numeric value
                // throws NumberFormatException inside this click handler.
                entity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                ((MyOrderActivity) context).sendEmail(entity);
                // The dialog closes right after the entity is handed to the activity.
                queryDialog.dismiss();
            }
        });

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        alertDialogBuilderUserInput.setView(query_view);

        // Stored in the shared field before show so the button handlers above can dismiss it.
        queryDialog = alertDialogBuilderUserInput.create();
        queryDialog.show();
    }

    private boolean isEmailValid(String email) {
        // Uses Android's built-in email pattern, and the whole string must match.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * Marks the cached order as cancelled in place. The differ gets no new list, so
     * notifyDataSetChanged is what makes the change visible.
     */
    public void notifyData(int position) {
        final OrderListData order = mDiffer.getItem(position);
        if (order != null) {
            order.setCancel_btn(0);
            order.setStatus("Order Canceled");
            notifyDataSetChanged();
        }
    }

    /**
     * Hides the review box on the first entry of product group childPos. An index outside the
     * order or its groups throws.
     */
    public void notifyRateData(int position, int childPos) {
        final OrderListData order = mDiffer.getItem(position);
        if (order != null) {
            order.getProductInfo().get(childPos).get(0).setShowReviewBox(0);
            notifyDataSetChanged();
        }
    }
}
