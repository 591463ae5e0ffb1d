/*
 * Shows one order passed in through the intent: its product list, price breakdown, payment mode
 * and shipping address, plus track and cancel buttons. It can also cancel the order or post a
 * review for one product. Cancel reasons and stored bank details load once in initUI and fill
 * parallel lists that the dialogs read. Cancelling runs through an optional bank-details dialog,
 * then a reason-and-note dialog, then submitCancellation. Each step writes into the shared
 * limitOffsetEntity, so all of them end up in one request. Server replies arrive through LiveData
 * observers, and leaving the screen returns result code 100 with cancel, review and position
 * extras.
 */
package com.in.groupbaz.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.OrderListItemAdapter;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.OrderListData;
import com.in.groupbaz.entity.ProductInfo;
import com.in.groupbaz.entity.ReviewListEntity;
import com.in.groupbaz.entity.orderTrack.BankInfoEntity;
import com.in.groupbaz.entity.orderTrack.CancelOrderResponse;
import com.in.groupbaz.entity.orderTrack.CancelReasonEntity;
import com.in.groupbaz.entity.orderTrack.CancelReasonResponse;
import com.in.groupbaz.utils.ItemSeparator;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.OrderViewModel;
import com.in.groupbaz.viewmodel.ProductViewModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Read from the "orderDetailsData" extra; when it is null, initUI shows nothing and most click
     * handlers would dereference null.
     */
    OrderListData orderListData;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    @BindView(R.id.btnLayout)
    RelativeLayout btnLayout;
    @BindView(R.id.shippingAddressText)
    TextView shippingAddressText;
    @BindView(R.id.orderListRecyclerView)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.totalOrderValueText)
    TextView totalOrderValueText;
    @BindView(R.id.paymentModeText)
    TextView paymentModeText;
    @BindView(R.id.shippingChargeText)
    TextView shippingChargeText;
    @BindView(R.id.couponDiscount)
    TextView couponDiscount;
    @BindView(R.id.couponValue)
    TextView couponValue;
    @BindView(R.id.detailsBtnOrange)
    Button detailsBtnOrange;
    @BindView(R.id.detailsBtnNormal)
    Button detailsBtnNormal;
    @BindView(R.id.trackOrderBtn)
    Button trackOrderBtn;
    @BindView(R.id.onlineDiscount)
    TextView onlineDiscount;
    private AlertDialog confirmationDialog;
    OrderListItemAdapter orderListItemAdapter;
    @BindView(R.id.onlineValue)
    TextView onlineValue;
    @BindView(R.id.totalProductCostValue)
    TextView totalProductCostValue;
    @BindView(R.id.grandTotalValue)
    TextView grandTotalValue;
    @BindView(R.id.seperator7)
    View seperator7;
    @BindView(R.id.seperator8)
    View seperator8;
    /**
     * From the "order_id" extra, defaulting to 0; it goes into the cancel-reason, cancel and
     * tracking requests.
     */
    int orderId = 0;
    /**
     * Opaque value from the caller that is only echoed back in the result intent.
     */
    String position;
    OrderViewModel orderViewModel;
    /**
     * Filled by checkCancelReasonResponse; index i here matches index i of cancelReasonList, which
     * is how a spinner position becomes a returnId.
     */
    private List<CancelReasonEntity> cancelReasonEntityList = new ArrayList<>();
    private List<BankInfoEntity> bankInfoList = new ArrayList<>();
    private List<String> cancelReasonList = new ArrayList<>();
    /**
     * Entry order matters: index 0 must be "Saving Account" and index 1 "Current Account", because
     * the prefill logic selects by those positions.
     */
    private List<String> bankAccTypeList = new ArrayList<>();
    /**
     * Groups thousands and drops the fraction, rounding half-even; for example 1234.6 is shown as
     * "1,235".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private AlertDialog bankDialog, reviewDialog;
    /**
     * Return id of the cancel reason chosen in the spinner; it stays 0 until a selection callback
     * fires.
     */
    int returnId = 0;
    /**
     * Both stay null until a successful cancel or review sets them to "0"; the caller receives
     * them as result extras.
     */
    String cancelStatus, rateStatus;
    /**
     * Starts equal to spinner entry 0, so it is correct even if no selection callback arrives.
     */
    private String accType = "Saving Account";
    private ProductViewModel productViewModel;
    /**
     * A single request object reused for the reason list, the bank details and the cancellation,
     * so values set in earlier dialogs are still present when cancelOrder sends it.
     */
    LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
    /**
     * "-1" means no review is in progress; otherwise it holds the adapter index, as a string, of
     * the product being reviewed.
     */
    String prodPosition = "-1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before the observers and initUI, which use the bound views.
        ButterKnife.bind(this);
        setScreen("OrderDetailsActivity");
        bankAccTypeList.add("Saving Account");
        bankAccTypeList.add("Current Account");
        // Restoring the index lets a review response that arrives after recreation still update
        // the right product.
        if (savedInstanceState != null)
            prodPosition = savedInstanceState.getString("prodPosition");

        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // All three observers are registered before initUI can start the first request, so no
        // response is missed.
        orderViewModel.getPostOrderReviewResponseMutableLiveData().observe(this, this::checkPostReviewResponse);
        orderViewModel.getCancelReasonResponseMutableLiveData().observe(this, this::checkCancelReasonResponse);
        orderViewModel.getCancelOrderMutableLiveData().observe(this, this::checkCancelOrderResponse);

        if (getIntent() != null) {
            orderListData = (OrderListData) getIntent().getSerializableExtra("orderDetailsData");
            orderId = getIntent().getIntExtra("order_id", 0);
            position = getIntent().getStringExtra("position");
        }
        // When offline, initUI is not called, so no totals are shown and no cancel reasons are
        // loaded.
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else
            internetLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("prodPosition", prodPosition);
    }

    public void initUI() {
        if (orderListData != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            // The product info is a list of groups; the code uses only the first entry of each
            // group for prices and review state.
            orderListItemAdapter = new OrderListItemAdapter(this, orderListData.getProductInfo(), "orderDetails");
            orderListRecyclerView.setLayoutManager(linearLayoutManager);
            Drawable mDivider = getResources().getDrawable(R.drawable.divider_drawable);
            ItemSeparator itemSeparator = new ItemSeparator(this, RecyclerView.VERTICAL, false, mDivider);
            orderListRecyclerView.addItemDecoration(itemSeparator);
            orderListRecyclerView.setAdapter(orderListItemAdapter);
            shippingAddressText.setText(orderListData.getAddress());

            // Adds up the selling price of the first item in each non-empty group; parseDouble
            // throws on a non-numeric price. Example: groups priced "100" and "250" give 350.
            double total = 0.0;
            for (int i = 0; i < orderListData.getProductInfo().size(); i++) {

                if ((orderListData.getProductInfo().get(i) != null) && (orderListData.getProductInfo().get(i).size() > 0)) {

                    total = total + Double.parseDouble((orderListData.getProductInfo().get(i).get(0).getSellingPrice()));

                }

            }

            // Example with total 350 and shipping 40: the grand total is 390.
            double finalCost = total + orderListData.getShippingCost();
            shippingChargeText.setText("₹" + String.valueOf(orderListData.getShippingCost()));


            // Shipping is added and then subtracted, so this equals total plus extra discount plus
            // coupon discount. Example with total 350, shipping 40, extra 20, coupon 30: product
            // cost 400, order value 440.
            totalProductCostValue.setText("₹" + numberFormat.format((total + orderListData.getShippingCost() + orderListData.getExtraDiscount() + orderListData.getCouponDiscount()) - orderListData.getShippingCost()));
            totalOrderValueText.setText("₹" + numberFormat.format(total + orderListData.getShippingCost() + orderListData.getExtraDiscount() + orderListData.getCouponDiscount()));
            paymentModeText.setText(orderListData.getPaymentMode());
            // The spinner stays visible until checkCancelReasonResponse hides it.
            progressBar.setVisibility(View.VISIBLE);

            limitOffsetEntity.setOrder_id(orderId);
            // The stored login credential must parse as an integer, or parseInt throws here.
            limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));

            // Any exception while filling these fields is only printed, leaving the remaining
            // fields unset.
            try {
                // A zero discount is shown without a minus sign; any other value gets a leading
                // minus.
                if (orderListData.getExtraDiscount() == 0) {
                    onlineValue.setText("₹" + orderListData.getExtraDiscount());
                } else {
                    onlineValue.setText("-₹" + orderListData.getExtraDiscount());
                }
                if (orderListData.getCouponDiscount() == 0) {
                    couponValue.setText("₹" + orderListData.getCouponDiscount());
                } else {
                    couponValue.setText("-₹" + orderListData.getCouponDiscount());
                }
                grandTotalValue.setText("₹" + numberFormat.format(finalCost));
            } catch (Exception e) {
                e.printStackTrace();
            }

            orderViewModel.getCancelReasonList(limitOffsetEntity);
            // Net effect of the checks below: the track button follows trackBtn, detailsBtnNormal
            // always ends hidden, and detailsBtnOrange shows whenever cancel_btn is not 0.
            if (orderListData.getTrackBtn() == 0) {
                trackOrderBtn.setVisibility(View.GONE);
            } else {
                trackOrderBtn.setVisibility(View.VISIBLE);
            }
            if (orderListData.getCancel_btn() == 0) {
                detailsBtnOrange.setVisibility(View.GONE);
                detailsBtnNormal.setVisibility(View.GONE);
            } else {
                detailsBtnNormal.setVisibility(View.GONE);
                detailsBtnOrange.setVisibility(View.VISIBLE);
            }
            if ((orderListData.getTrackBtn() == 0) && (orderListData.getCancel_btn() == 1)) {
                detailsBtnNormal.setVisibility(View.GONE);
                detailsBtnOrange.setVisibility(View.VISIBLE);
            }
            if ((orderListData.getTrackBtn() == 0) && (orderListData.getCancel_btn() == 0)) {
                detailsBtnNormal.setVisibility(View.GONE);
                detailsBtnOrange.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    public void checkCancelReasonResponse(CancelReasonResponse cancelReasonResponse) {
        // Clearing first keeps a repeated response from duplicating entries; a null or non-200
        // reply leaves all three lists empty.
        cancelReasonList.clear();
        cancelReasonEntityList.clear();
        bankInfoList.clear();
        progressBar.setVisibility(View.GONE);
        if (cancelReasonResponse != null) {
            if (cancelReasonResponse.getResponse_code() == 200) {
                cancelReasonEntityList.addAll(cancelReasonResponse.getData().getCancelReasonList());
                bankInfoList.addAll(cancelReasonResponse.getData().getBankInfoList());

                for (int i = 0; i < cancelReasonEntityList.size(); i++) {
                    // Descriptions are added in the same order as the entities, keeping the two
                    // lists index-aligned for the spinner.
                    cancelReasonList.add(cancelReasonEntityList.get(i).getReturnDesc());
                }
            }
        }

    }


    @OnClick({R.id.detailsBtnOrange, R.id.detailsBtnNormal})
    public void showCancelPopUp() {
        // COD orders whose status is Initiated, Processing or Packed (any letter case) go straight
        // to the reason dialog. Every other order goes to the bank-details dialog first; for
        // example, a prepaid order in "Packed" gets the bank dialog.
        if (orderListData.getPaymentMode().equalsIgnoreCase("COD") &&
                ((orderListData.getStatus() != null &&
                        orderListData.getStatus().equalsIgnoreCase("Initiated")) ||
                        (orderListData.getStatus() != null && orderListData.getStatus().equalsIgnoreCase("Processing")) ||
                        orderListData.getStatus() != null && orderListData.getStatus().equalsIgnoreCase("Packed"))) {
            proceedToCancel();
        } else {
            showAddBankInfoPopUp();
        }
    }

    public void showAddBankInfoPopUp() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.add_bank_info_layout, null);

        Spinner accountTypeSpinner = dialogView.findViewById(R.id.accountTypeSpinner);
        EditText customerName = dialogView.findViewById(R.id.customerName);
        EditText bankName = dialogView.findViewById(R.id.bankName);
        EditText ifscCode = dialogView.findViewById(R.id.ifscCode);
        EditText accountNumber = dialogView.findViewById(R.id.accountNumber);
        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button submitBtn = dialogView.findViewById(R.id.submitBtn);

        ArrayAdapter<String> bankAccArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bankAccTypeList);
        bankAccArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountTypeSpinner.setAdapter(bankAccArrayAdapter);

        cancelBtn.setOnClickListener(v -> {
            bankDialog.dismiss();
        });
        // The dialog is prefilled from the first stored bank record; any account type other than
        // "Saving Account" selects spinner index 1.
        if (bankInfoList.size() > 0) {
            customerName.setText(bankInfoList.get(0).getAccountHolderName());
            bankName.setText(bankInfoList.get(0).getBankName());
            ifscCode.setText(bankInfoList.get(0).getIfscCode());
            accountNumber.setText(bankInfoList.get(0).getAccountNumber());
            if (bankInfoList.get(0).getAccountType().equalsIgnoreCase("Saving Account")) {
                accountTypeSpinner.setSelection(0);
            } else {
                accountTypeSpinner.setSelection(1);
            }
        }
        // accType changes only through this callback, so it keeps its previous value until a
        // selection is delivered.
        accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                accType = bankAccTypeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        submitBtn.setOnClickListener(v -> {
            // All four fields must be non-empty; the IFSC check below tests only that the length
            // is exactly 11, not which characters are used.
            if (customerName.getText().toString().length() == 0 || bankName.getText().toString().length() == 0
                    || ifscCode.getText().toString().length() == 0 || accountNumber.getText().toString().length() == 0)
                showToast("All fields are mandatory");
            else {
                if (ifscCode.getText().toString().length() != 11) {
                    showToast("Provide a valid 11 digit IFSC code");
                } else {
                    // An existing record's bank id is sent so it can be matched to that record; 0
                    // is sent when no bank info was loaded.
                    if (bankInfoList.size() > 0) {
                        limitOffsetEntity.setBank_id(bankInfoList.get(0).getBankId());
                    } else {
                        limitOffsetEntity.setBank_id(0);
                    }
                    limitOffsetEntity.setAccount_type(accType);
                    limitOffsetEntity.setBank_name(bankName.getText().toString());
                    limitOffsetEntity.setAccount_holder_name(customerName.getText().toString());
                    limitOffsetEntity.setAccount_number(accountNumber.getText().toString());
                    limitOffsetEntity.setIfsc_code(ifscCode.getText().toString());
                    limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                    // The bank fields stay in limitOffsetEntity, so the reason dialog's submit
                    // sends them along with the cancellation.
                    bankDialog.dismiss();
                    proceedToCancel();
                }

            }

        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        builder.setView(dialogView);
        // The listeners read bankDialog only when clicked, so assigning it after they are set is
        // enough.
        bankDialog = builder.create();

        bankDialog.show();
    }

    public void proceedToCancel() {
        // The customer id is set again here because COD orders reach this method without passing
        // through the bank dialog.
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.cancel_order_popup_layout, null);
        Spinner cancelReasonSpinner = dialogView.findViewById(R.id.cancelReasonList);
        EditText noteEditText = dialogView.findViewById(R.id.noteEditText);
        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button submitBtn = dialogView.findViewById(R.id.submitBtn);

        // If the reasons failed to load, the spinner is empty and returnId stays at its last
        // value.
        ArrayAdapter<String> cancelReasonAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cancelReasonList);
        cancelReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cancelReasonSpinner.setAdapter(cancelReasonAdapter);

        cancelBtn.setOnClickListener(v -> {
            confirmationDialog.dismiss();
        });
        cancelReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                       long id) {
                // The spinner position indexes cancelReasonEntityList directly, relying on the
                // parallel order built in checkCancelReasonResponse.
                returnId = cancelReasonEntityList.get(position).getReturnId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        submitBtn.setOnClickListener(v -> {
            // A note is required; the chosen reason is not checked.
            if (noteEditText.getText().toString().length() == 0) {
                showToast("Please enter note");
            } else {
                confirmationDialog.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                submitCancellation(noteEditText.getText().toString());

            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        builder.setView(dialogView);
        confirmationDialog = builder.create();
        confirmationDialog.show();
    }

    public void submitCancellation(String cancelNote) {
        // Adds the order, reason and note to the entity, which already holds the customer id and
        // any bank fields, then sends it; the reply arrives in checkCancelOrderResponse.
        limitOffsetEntity.setOrder_id(orderId);
        limitOffsetEntity.setReturnId(returnId);
        limitOffsetEntity.setCancel_note(cancelNote);
        progressBar.setVisibility(View.VISIBLE);

        orderViewModel.cancelOrder(limitOffsetEntity);
    }

    public void checkCancelOrderResponse(CancelOrderResponse cancelOrderResponse) {
        progressBar.setVisibility(View.GONE);
        // Success needs both code 200 and a data message equal to "true", ignoring case; anything
        // else only shows a toast.
        if (cancelOrderResponse != null && cancelOrderResponse.getResponse_code() == 200) {
            if (cancelOrderResponse.getData() != null &&
                    cancelOrderResponse.getData().getMsg() != null && cancelOrderResponse.getData().getMsg().equalsIgnoreCase("true")) {
                // Hiding the button area stops a second cancellation, and cancelStatus "0" tells
                // the caller the order was cancelled.
                btnLayout.setVisibility(View.GONE);
                cancelStatus = "0";
                showToast("Order cancelled successfully");
            } else
                showToast("Something went wrong, please try again");
        } else
            showToast("Server error, please try agian");
    }

    @OnClick(R.id.trackOrderBtn)
    public void trackOrder() {
        // The tracking screen receives the order's creation date and id.
        Intent intent = new Intent(this, OrderTrackingActivity.class);
        intent.putExtra("orderDate", orderListData.getCreateDate());
        intent.putExtra("order_id", orderId);
        startActivity(intent);

    }

    @OnClick(R.id.backIcon)
    public void goBack() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("cancelStatus", cancelStatus);
        returnIntent.putExtra("rateStatus", rateStatus);
        returnIntent.putExtra("prodPosition", prodPosition);
        returnIntent.putExtra("position", position);

        // Result code 100 carries the cancel and review status together with both positions, so
        // the caller can update the matching list row.
        setResult(100, returnIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same result as the back icon before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("cancelStatus", cancelStatus);
            returnIntent.putExtra("position", position);
            returnIntent.putExtra("rateStatus", rateStatus);
            returnIntent.putExtra("prodPosition", prodPosition);
            setResult(100, returnIntent);

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showReviewPopUp(String spuID, int adapterPosition) {
        // The position is stored before the dialog opens so that checkPostReviewResponse knows
        // which product to update.
        prodPosition = String.valueOf(adapterPosition);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.write_review_layout, null);

        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button submitBtn = dialogView.findViewById(R.id.submitBtn);

        EditText nameEdittext = dialogView.findViewById(R.id.nameEdittext);
        EditText reviewEdittext = dialogView.findViewById(R.id.reviewEdittext);
        RatingBar customerSpecRatingBar = dialogView.findViewById(R.id.customerSpecRatingBar);
        LayerDrawable stars = (LayerDrawable) customerSpecRatingBar.getProgressDrawable();
        nameEdittext.setText(orderListData.getFirstName());


        // Tints the rating bar's layer at index 2.
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.price_cut_red_color), PorterDuff.Mode.SRC_ATOP);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling resets the position so that no pending review is recorded.
                prodPosition = "-1";
                reviewDialog.dismiss();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReviewListEntity reviewListEntity = new ReviewListEntity();
                // The comment may be empty, but a rating of zero blocks submission.
                if (reviewEdittext.getText().toString().length() == 0)
                    reviewListEntity.setComments("");
                else
                    reviewListEntity.setComments(reviewEdittext.getText().toString());

                if (customerSpecRatingBar.getRating() == 0)
                    showToast("Please provide rating");
                else {
                    reviewListEntity.setReviewName(nameEdittext.getText().toString());
                    reviewListEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                    reviewListEntity.setRating(customerSpecRatingBar.getRating());
                    reviewListEntity.setOrderId(String.valueOf(orderListData.getOrderId()));
                    reviewListEntity.setSpuId(spuID);
                    // Logs the request body as JSON.
                    Log.e("ReviewEN", new Gson().toJson(reviewListEntity));
                    progressBar.setVisibility(View.VISIBLE);
                    orderViewModel.orderReview(reviewListEntity);
                    // The dialog closes as soon as the request is sent; the result is handled
                    // later by the observer.
                    reviewDialog.dismiss();

                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        builder.setView(dialogView);
        reviewDialog = builder.create();

        reviewDialog.show();
    }

    public void checkPostReviewResponse(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200) {
            showToast("Review posted successfully");
            // rateStatus "0" is returned to the caller so it knows a review was posted.
            rateStatus = "0";
            // Turns off the review box on the first item of the reviewed group and refreshes the
            // list so the box disappears.
            orderListData.getProductInfo().get(Integer.parseInt(prodPosition)).get(0).setShowReviewBox(0);
            orderListItemAdapter.notifyDataSetChanged();
        } else {
            // On failure the position resets to "-1", so no product is marked as reviewed.
            prodPosition = "-1";
            showToast("Server error, please try again");
        }
    }


}
