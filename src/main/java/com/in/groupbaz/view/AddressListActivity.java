/*
 * Loads the customer's addresses into a list shown by AddressListAdapter and keeps the id of the
 * chosen address in selectedAddressId. The three observers registered in onCreate run the order in
 * sequence. placeOrder sends prepayment. checkPrepaymentResponse decides the payment status and
 * sends postpayment. checkPostPaymentResponse ends the flow. The place order button is disabled
 * from placeOrder until a failure enables it again or success finishes the screen. Returning from
 * AddNewAddressActivity with a saved address reloads the list.
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.AddressListAdapter;
import com.in.groupbaz.entity.AddressListEntity;
import com.in.groupbaz.entity.AddressListResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.PaymentStatusData;
import com.in.groupbaz.entity.PrePaymentResponse;
import com.in.groupbaz.stub.payment.PaymentGateway;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved addresses (page=getAddressList). With actionType "view" (from My Account) it only
 * lists, edits and adds them. With actionType "order" (from OrderSummaryActivity) the chosen
 * address, first the stored default one, is used to place the order: page=prepayment creates it,
 * then COD is confirmed with page=postpayment, while an Online order first goes through the
 * payment gateway and postpayment reports the gateway's outcome.
 */
public class AddressListActivity extends BaseActivity {

    /** Request code of AddNewAddressActivity, which answers with result code 10 once saved. */
    private static final int ADDRESS_REQUEST = 10;

    private ProgressBar progressBar;
    private Button placeOrderBtn;
    private OrderViewModel orderViewModel;
    private AddressListAdapter addressListAdapter;
    /**
     * The list is refilled in place, never reassigned, since the field is final.
     */
    private final List<AddressListEntity> addressListEntityList = new ArrayList<>();
    /**
     * Null means no address is chosen, and placeOrder then refuses to go on.
     */
    private Integer selectedAddressId;

    private String actionType;
    /**
     * These order fields are read from the intent in onCreate and sent unchanged by placeOrder.
     * Missing extras stay null, and promoId defaults to 0.
     */
    private String bnId;
    private String customerPriceCutId;
    /**
     * spuId is not sent with the order. It is only forwarded to AddNewAddressActivity.
     */
    private String spuId;
    private int promoId;
    private String extraDiscount;
    private String totalAmount;
    private String paymentType;
    private String couponId;

    /**
     * "COD", or the gateway's PAID / UNPAID; postpayment gets the latter as payment_status
     * "success" / "failed".
     */
    private String paymentStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen("AddressListActivity");
        progressBar = findViewById(R.id.progressBar);
        placeOrderBtn = findViewById(R.id.placeOrderBtn);
        RecyclerView addressRecyclerView = findViewById(R.id.addressRecyclerView);
        findViewById(R.id.backIcon).setOnClickListener(view -> finish());
        findViewById(R.id.addNewAddress).setOnClickListener(view -> addNewAddress());
        placeOrderBtn.setOnClickListener(view -> placeOrder());

        if (getIntent() != null) {
            actionType = getIntent().getStringExtra("actionType");
            bnId = getIntent().getStringExtra("bnId");
            customerPriceCutId = getIntent().getStringExtra("customerPriceCutId");
            spuId = getIntent().getStringExtra("spuId");
            promoId = getIntent().getIntExtra("promoId", 0);
            extraDiscount = getIntent().getStringExtra("extraDiscount");
            totalAmount = getIntent().getStringExtra("totalAmount");
            paymentType = getIntent().getStringExtra("paymentType");
            couponId = getIntent().getStringExtra("couponId");
        }
        // The case of actionType does not matter. When it is missing or any value other than
        // order, the place order button keeps the visibility set in the layout.
        if ("order".equalsIgnoreCase(actionType)) {
            placeOrderBtn.setVisibility(View.VISIBLE);
        }

        addressListAdapter = new AddressListAdapter(this, addressListEntityList, actionType);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecyclerView.setAdapter(addressListAdapter);

        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Each kind of response has its own handler, and all of them are registered before the
        // first request is sent.
        orderViewModel.getAddressListResponseMutableLiveData().observe(this, this::checkAddressListResponse);
        orderViewModel.getPrepaymentResponseMutableLiveData().observe(this, this::checkPrepaymentResponse);
        orderViewModel.getPostPaymentResponseMutableLiveData().observe(this, this::checkPostPaymentResponse);

        loadAddressList();
    }

    public void loadAddressList() {
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        // A logged-out user's credential of "0" parses to customer id 0.
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        progressBar.setVisibility(View.VISIBLE);
        orderViewModel.getAddressList(limitOffsetEntity);
    }

    /**
     * Until the user picks a row, the stored default address is the chosen one, as the adapter
     * ticks it.
     */
    public void checkAddressListResponse(AddressListResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response == null || response.getResponseCode() == null || response.getResponseCode() != 200) {
            showToast("Server error, please try again");
            return;
        }
        // An answer with no data empties the list.
        addressListEntityList.clear();
        if (response.getData() != null) {
            addressListEntityList.addAll(response.getData());
        }
        // The selection is reset first, so a reload never keeps an id from the earlier list. The
        // default address saved with no value is 0, so unless some address has id 0, nothing is
        // chosen and the user must tap a row.
        selectedAddressId = null;
        int defaultAddress = SharedPreferenceUtil.getDefaultAddress();
        for (AddressListEntity entity : addressListEntityList) {
            // The null check comes first because comparing the Integer with an int unboxes it. For
            // example, with a stored default of 57, only the row whose id is 57 becomes selected.
            if (entity.getCustomerAddressId() != null && entity.getCustomerAddressId() == defaultAddress) {
                selectedAddressId = entity.getCustomerAddressId();
            }
        }
        addressListAdapter.setCheckAction();
        addressListAdapter.notifyDataSetChanged();
    }

    /** Row tap (AddressListAdapter): that address becomes the chosen one. */
    public void addressListClicked(int position) {
        // Only the id is kept, and the next reload resets it to the stored default.
        selectedAddressId = addressListEntityList.get(position).getCustomerAddressId();
    }

    /** Edit tap (AddressListAdapter): opens the address in AddNewAddressActivity. */
    public void updateAddress(int position) {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        intent.putExtra("addressListEntity", addressListEntityList.get(position));
        intent.putExtra("spuId", spuId);
        startActivityForResult(intent, ADDRESS_REQUEST);
    }

    public void addNewAddress() {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        intent.putExtra("spuId", spuId);
        startActivityForResult(intent, ADDRESS_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a back press from the address screen, leaves the list as it
        // was.
        if (requestCode == ADDRESS_REQUEST && resultCode == 10) {
            loadAddressList();
        }
    }

    public void placeOrder() {
        // Catches the case where the default lookup found no address and the user has not tapped a
        // row.
        if (selectedAddressId == null) {
            showToast("Please select an address");
            return;
        }
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setBnId(bnId);
        limitOffsetEntity.setCustomerAddressId(selectedAddressId);
        limitOffsetEntity.setPaymentType(paymentType);
        limitOffsetEntity.setTotalAmount(totalAmount);
        limitOffsetEntity.setCouponId(couponId);
        limitOffsetEntity.setPromoId(promoId);
        limitOffsetEntity.setExtraDiscount(extraDiscount);
        limitOffsetEntity.setCustomerPriceCutId(customerPriceCutId);
        // The button is disabled before the request, so a second tap cannot start another
        // prepayment while this one is pending. Only the failure paths enable it again.
        placeOrderBtn.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        orderViewModel.prepayment(limitOffsetEntity);
    }

    /**
     * The order now exists, unpaid. COD is confirmed at once; Online asks the gateway first.
     */
    public void checkPrepaymentResponse(PrePaymentResponse response) {
        // A 200 answer without data also counts as a failure, because the order number and payment
        // ids below come from that data.
        if (response == null || response.getResponseCode() == null || response.getResponseCode() != 200
                || response.getData() == null) {
            // The flow stops here. On the success path the progress bar stays visible and the
            // button stays disabled until checkPostPaymentResponse runs.
            progressBar.setVisibility(View.GONE);
            placeOrderBtn.setEnabled(true);
            showToast("Server error, please try again");
            return;
        }
        PaymentStatusData paymentStatusData = response.getData();
        // paymentType is compared ignoring case here, but paymentStatus is then set to exactly
        // "COD", which the exact equals checks later depend on.
        if ("COD".equalsIgnoreCase(paymentType)) {
            paymentStatus = "COD";
        } else {
            // pay is called in the observer, which for LiveData runs on the main thread. Its
            // returned status is used at once to build the postpayment request.
            paymentStatus = PaymentGateway.pay(paymentStatusData.getOrderNo(), totalAmount);
        }
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setOrderNo(paymentStatusData.getOrderNo());
        limitOffsetEntity.setPaymentId(paymentStatusData.getPaymentId());
        limitOffsetEntity.setRazorpayId(paymentStatusData.getRazorpayId());
        limitOffsetEntity.setPaymentType(paymentType);
        // Only Online orders send payment_status: PAID becomes success, and any other value
        // becomes failed. A COD order sends no status.
        if (!"COD".equals(paymentStatus)) {
            limitOffsetEntity.setPaymentStatus(PaymentGateway.PAID.equals(paymentStatus) ? "success" : "failed");
        }
        orderViewModel.postPayment(limitOffsetEntity);
    }

    public void checkPostPaymentResponse(PrePaymentResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response == null || response.getResponseCode() == null || response.getResponseCode() != 200) {
            placeOrderBtn.setEnabled(true);
            showToast("Server error, please try again");
            return;
        }
        // The server answered 200 but the gateway reported UNPAID. The screen stays open with the
        // button enabled, and placeOrder starts over with a new prepayment.
        if (PaymentGateway.UNPAID.equals(paymentStatus)) {
            // The order stays unpaid; the user may try again.
            placeOrderBtn.setEnabled(true);
            showToast("Payment failed, please try again");
            return;
        }
        // Every status other than UNPAID reaches this point. COD and a successful Online payment
        // differ only in the message shown.
        if ("COD".equals(paymentStatus)) {
            showToast("Order placed successfully");
        } else {
            showToast("Payment successful, order placed");
        }
        // The order list opens and this screen finishes, so pressing back does not return to the
        // address choice.
        startActivity(new Intent(this, MyOrderActivity.class));
        finish();
    }
}
