/*
 * Requests the tracking record for one order through OrderViewModel and fills the stage labels,
 * two lists and a courier line from the first entry of the reply. onCreate wires the views and the
 * observer, then sends order_id together with the customer id parsed from the stored login
 * credential. checkTrackingResponse receives the reply through LiveData and sets text and
 * visibility only for the parts the reply carries. Views for missing stages are never touched, so
 * they keep whatever the layout gives them. Any malformed reply ends in a single error toast.
 */
package com.in.groupbaz.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.GlobalOrderTrackInfoAdapter;
import com.in.groupbaz.adapter.ShippingInformationAdapter;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.orderTrack.OrderTrackData;
import com.in.groupbaz.entity.orderTrack.OrderTrackingResponse;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.OrderViewModel;

/**
 * Tracking of one order (extras "order_id" and "orderDate"), loaded with page=trackOrder. Each
 * stage the reply holds (ordered, packed, shipped, delivered, cancelled) is shown with its date;
 * the flat "goOrdered" rows and the shipment rows are listed with their adapters.
 */
public class OrderTrackingActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView orderDate;
    private TextView courierInfo;
    private TextView orderedStage;
    private TextView packedStage;
    private TextView shippedStage;
    private TextView deliveredStage;
    private TextView cancelledStage;
    /**
     * goOrderedList shows the goOrdered detail rows, and shippedList shows the shipment rows of
     * the shipped stage. Each list gets an adapter only when its rows exist.
     */
    private RecyclerView goOrderedList;
    private RecyclerView shippedList;
    private OrderViewModel orderViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_tracking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen("OrderTrackingActivity");
        progressBar = findViewById(R.id.progressBar);
        orderDate = findViewById(R.id.orderDate);
        courierInfo = findViewById(R.id.courierInfo);
        orderedStage = findViewById(R.id.orderedStage);
        packedStage = findViewById(R.id.packedStage);
        shippedStage = findViewById(R.id.shippedStage);
        deliveredStage = findViewById(R.id.deliveredStage);
        cancelledStage = findViewById(R.id.cancelledStage);
        goOrderedList = findViewById(R.id.goOrderedList);
        shippedList = findViewById(R.id.shippedList);
        // Each RecyclerView needs a layout manager before an adapter is set; without one it lays
        // out nothing.
        goOrderedList.setLayoutManager(new LinearLayoutManager(this));
        shippedList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.backIcon).setOnClickListener(view -> finish());

        // A missing order_id extra defaults to 0, and that 0 is still sent to the server.
        int orderId = getIntent().getIntExtra("order_id", 0);
        // String concatenation turns a missing orderDate extra into the text "Order date : null".
        orderDate.setText("Order date : " + getIntent().getStringExtra("orderDate"));

        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // checkTrackingResponse runs for each value that the LiveData posts while this screen is
        // at least started.
        orderViewModel.getOrderTrackingResponseMutableLiveData().observe(this, this::checkTrackingResponse);

        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setOrder_id(orderId);
        // Integer.parseInt throws NumberFormatException when the stored credential is null or not
        // numeric, so a signed-in user is assumed.
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        progressBar.setVisibility(View.VISIBLE);
        orderViewModel.getTrackingDetails(limitOffsetEntity);
    }

    public void checkTrackingResponse(OrderTrackingResponse response) {
        progressBar.setVisibility(View.GONE);
        // A null reply, a null or non-200 code, null outer data, or a null or empty inner list all
        // show one toast and leave every stage view unchanged. The code is null-checked before it
        // is compared, so unboxing cannot throw.
        if (response == null || response.getResponse_code() == null || response.getResponse_code() != 200
                || response.getData() == null || response.getData().getData() == null
                || response.getData().getData().isEmpty()) {
            showToast("Server error, please try again");
            return;
        }
        // Only the first tracking entry is shown; any further entries in the list are ignored.
        OrderTrackData data = response.getData().getData().get(0);

        // The stages are checked independently. A reply that holds both shipped and cancelled
        // shows both labels.
        if (data.getOrdered() != null) {
            showStage(orderedStage, "Ordered", data.getOrdered().getOrderEventDate());
        }
        if (data.getPacked() != null) {
            showStage(packedStage, "Packed", data.getPacked().getOrderEventDate());
        }
        if (data.getShipped() != null) {
            showStage(shippedStage, "Shipped", data.getShipped().getOrderEventDate());
            // The shipment list appears only when the shipped stage exists and has at least one
            // row.
            if (data.getShipped().getOrderDatail() != null && !data.getShipped().getOrderDatail().isEmpty()) {
                shippedList.setAdapter(new ShippingInformationAdapter(this, data.getShipped().getOrderDatail()));
                shippedList.setVisibility(View.VISIBLE);
            }
        }
        if (data.getDelivered() != null) {
            showStage(deliveredStage, "Delivered", data.getDelivered().getOrderEventDate());
        }
        if (data.getCancelled() != null) {
            showStage(cancelledStage, "Cancelled", data.getCancelled().getOrderEventDate());
        }
        // The goOrdered list needs all three: the goOrdered object, a non-null detail list and at
        // least one row.
        if (data.getGoOrdered() != null && data.getGoOrdered().getOrderDetail() != null
                && !data.getGoOrdered().getOrderDetail().isEmpty()) {
            goOrderedList.setAdapter(new GlobalOrderTrackInfoAdapter(this, data.getGoOrdered().getOrderDetail()));
            goOrderedList.setVisibility(View.VISIBLE);
        }
        // The courier line shows when either value exists, and a missing value prints as empty.
        // For example, a company with no tracking number gives "Courier : X" followed by an empty
        // "Tracking no. : " line.
        if (data.getLogisticCompanyName() != null || data.getTrackingNo() != null) {
            courierInfo.setText("Courier : " + (data.getLogisticCompanyName() == null ? "" : data.getLogisticCompanyName())
                    + "\nTracking no. : " + (data.getTrackingNo() == null ? "" : data.getTrackingNo()));
            courierInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null date shows the bare name, such as "Packed"; otherwise the label reads "Packed : "
     * followed by the date.
     */
    private void showStage(TextView stage, String name, String date) {
        stage.setText(date == null ? name : name + " : " + date);
        stage.setVisibility(View.VISIBLE);
    }
}
