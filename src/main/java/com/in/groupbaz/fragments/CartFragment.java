/*
 * Shows the signed-in customer's cart ten rows per page, lets the user tick rows with a running
 * rupee total, and sends either one row or the ticked set to the buy-now call before opening the
 * order summary. Requests go through ProductViewModel, whose LiveData results arrive in
 * checkCartListResponse, checkDeleteItemResponse and checkAddBuyNowResponse. Selection is tracked
 * three ways that must stay in step: each CartApiData's checkbox flag, the indices in positionList
 * and the sum in totalPrice. Because the base class reuses its view, onViewCreated resets paging,
 * selection and rows before loading page one again.
 */
package com.in.groupbaz.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.CartAdapter;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.AddBuyNowResponse;
import com.in.groupbaz.entity.CartApiData;
import com.in.groupbaz.entity.CartApiResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.utils.ItemSeparator;
import com.in.groupbaz.utils.PaginationScrollListener;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.OrderSummaryActivity;
import com.in.groupbaz.viewmodel.ProductViewModel;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment {

    @BindView(R.id.cartListRecyclerView)
    RecyclerView cartListRecyclerView;
    private CartAdapter cartAdapter;
    /**
     * Rows loaded across all pages and handed to CartAdapter; every change to this list here is
     * followed by notifyDataSetChanged.
     */
    private List<CartApiData> cartApiData = new ArrayList<>();
    private ProductViewModel productViewModel;
    private HomePageActivity mActivity;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    /**
     * Page number sent as the request offset, starting at 1 and rising by one per load-more, so
     * the third page requests offset 3 with limit 10.
     */
    private int offset = 1;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    /**
     * Indices into cartApiData of the ticked rows, in the order they were ticked; that order fixes
     * the order of values in the tilde-joined checkout strings.
     */
    private List<Integer> positionList = new ArrayList<>();
    @BindView(R.id.selectAllCheckBox)
    CheckBox selectAllCheckBox;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    /**
     * Tilde-joined quantities and SKU ids for the buy-now request; spuId and supplierId use the
     * same layout.
     */
    private StringBuilder qtyBuilder, skuBuilder;
    /**
     * Index of the row whose delete is in flight, read back by checkDeleteItemResponse.
     */
    private int itemPos = 0;
    private String spuId = "";
    private String supplierId = "";
    /**
     * Sum of the selling prices of the ticked rows, shown in totalAmount.
     */
    double totalPrice = 0.0;
    boolean isDeleted = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a HomePageActivity, or this cast throws.
        mActivity = (HomePageActivity) getActivity();
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        // Observers take the fragment as owner and are registered once here rather than in
        // onViewCreated, so creating the view again does not add duplicate observers.
        productViewModel.getCartApiResponseMutableLiveData()
                .observe(this, this::checkCartListResponse);
        productViewModel.getDeleteSingleItemFromCartMutableLiveData()
                .observe(this, this::checkDeleteItemResponse);
        productViewModel.getAddBuyNowResponseMutableLiveData()
                .observe(this, this::checkAddBuyNowResponse);

        cartAdapter = new CartAdapter(getContext(), this, cartApiData);
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL
                , false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        setScreen("CartFragment");
        // State from an earlier view creation is discarded, and paging starts again from page one.
        cartApiData.clear();
        offset = 1;
        positionList.clear();
        totalPrice = 0.0;
        cartAdapter.notifyDataSetChanged();

        cartListRecyclerView.setNestedScrollingEnabled(false);
        cartListRecyclerView.setHasFixedSize(true);
        cartListRecyclerView.setLayoutManager(linearLayoutManager);
        // The cached view still holds the divider and page listener of its first creation.
        cartListRecyclerView.clearOnScrollListeners();
        if (cartListRecyclerView.getItemDecorationCount() > 0) {
            cartListRecyclerView.removeItemDecorationAt(0);
        }
        Drawable mDivider = getResources().getDrawable(R.drawable.divider_drawable);
        ItemSeparator itemSeparator = new ItemSeparator(mActivity,
                DividerItemDecoration.VERTICAL, false, mDivider);
        cartListRecyclerView.addItemDecoration(itemSeparator);
        cartListRecyclerView.setAdapter(cartAdapter);

        // Each load-more moves offset to the next page and fetches it; the listener's own
        // currentPage is not used.
        cartListRecyclerView.addOnScrollListener(
                new PaginationScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int currentPage, int totalItemsCount,
                                           RecyclerView view) {
                        offset = offset + 1;
                        initUI();
                    }
                });

        initUI();

    }

    public void initUI() {
        // When offline, the bottom bar is hidden and the retry layout shown; tryAgain_btn calls
        // back into this method.
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            // The stored login credential must be a numeric customer id, or parseInt throws.
            limitOffsetEntity.setCustomerId(
                    Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            limitOffsetEntity.setLimit(10);
            limitOffsetEntity.setOffset(offset);
            progressBar.setVisibility(View.VISIBLE);
            productViewModel.getCartList(limitOffsetEntity);
        } else {
            bottomLayout.setVisibility(View.GONE);
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    public void checkCartListResponse(CartApiResponse response){
        progressBar.setVisibility(View.GONE);
        // Unticking and then running the click handler takes its else branch, which clears
        // positionList, totalPrice and every row's flag before the new rows are appended.
        selectAllCheckBox.setChecked(false);
        selectAllCheckboxClicked();
        // Overwrites the "₹0.0" just set by the handler with "₹0".
        totalAmount.setText("₹" + 0);
        if (response != null && response.getResponseCode() == 200){
            bottomLayout.setVisibility(View.VISIBLE);
            // Each page is appended, so page 2 adds to the rows of page 1.
            cartApiData.addAll(response.getCartApiData());
            // The adapter refresh is posted to the main looper and so runs after this callback
            // returns.
            new Handler(Looper.getMainLooper()).post(() -> {
                cartAdapter.notifyDataSetChanged();
            });
            // noDataLayout appears only when no rows are loaded at all, not when a later page
            // comes back empty.
            if (cartApiData.size() > 0){
                bottomLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }else {
                bottomLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else {
            bottomLayout.setVisibility(View.GONE);
            showToastMsg("Server error, please try again");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_fragment_layout;
    }

    public void deleteItem(int itemPos){
        cartAdapter.setAllChecked(false);
        this.itemPos = itemPos;
        // Only the cart id goes into the request; the index is remembered because the reply
        // carries no position.
        CartApiData deleteRequest = new CartApiData();
        deleteRequest.setCartId(cartApiData.get(itemPos).getCartId());
        progressBar.setVisibility(View.VISIBLE);
        productViewModel.deleteSingleItemFromCart(deleteRequest);
    }


    public void proceedToCheckoutSingleItem(int itemPos){
        // Builds the request fields from one row, so each string holds a single value with no
        // tilde; only the first prodInfo entry supplies the spu and supplier ids.
        qtyBuilder = new StringBuilder();
        skuBuilder = new StringBuilder();
        spuId = "";
        supplierId = "";
        spuId = cartApiData.get(itemPos).getProdInfo().get(0).getSpuId();
        qtyBuilder.append(cartApiData.get(itemPos).getQty());
        skuBuilder.append(cartApiData.get(itemPos).getSkuId());
        supplierId = String.valueOf(cartApiData.get(itemPos).getProdInfo().get(0).getSupplier_id());
        submitAddBuyNow();
    }

    @OnClick(R.id.checkoutBtn)
    public void proceedToAllCheckout(){
        qtyBuilder = new StringBuilder();
        skuBuilder = new StringBuilder();
        spuId = "";
        supplierId = "";
        // For positionList [2, 0] with SKU ids 11 and 7, skuBuilder becomes "11~7", and spu,
        // supplier and quantity follow the same order. With nothing ticked, no request is sent.
        if (positionList.size() > 0){
            for (int i = 0; i < positionList.size(); i++){
                Log.e("Size", String.valueOf(positionList.get(i) ));
                if (i == 0){
                    spuId = cartApiData.get(positionList.get(i)).getProdInfo().get(0).getSpuId();
                    supplierId = String.valueOf(cartApiData.get(positionList.get(i)).getProdInfo().get(0).getSupplier_id());
                    qtyBuilder.append(cartApiData.get(positionList.get(i)).getQty());
                    skuBuilder.append(cartApiData.get(positionList.get(i)).getSkuId());
                }else {
                    spuId = spuId.concat("~").concat(cartApiData.get(positionList.get(i)).getProdInfo().get(0).getSpuId());
                    supplierId = supplierId.concat("~").concat(String.valueOf(cartApiData.get(positionList.get(i)).getProdInfo().get(0).getSupplier_id()));
                    qtyBuilder.append("~").append(cartApiData.get(positionList.get(i)).getQty());
                    skuBuilder.append("~").append(cartApiData.get(positionList.get(i)).getSkuId());
                }
            }
            submitAddBuyNow();
        }else {
            showToastMsg("Please select a product to proceed");
        }
    }


    /**
     * One of the two checkout methods must have just filled the builders, spuId and supplierId;
     * both builders are null until one of them runs.
     */
    public void submitAddBuyNow(){
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setSpuId(spuId);
        limitOffsetEntity.setSkuId(skuBuilder.toString());
        limitOffsetEntity.setQtyList(qtyBuilder.toString());
        limitOffsetEntity.setType("CART");
        limitOffsetEntity.setSupplierId(supplierId);
        limitOffsetEntity.setFullCustomerId(
                Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        Log.e("LoginData", new Gson().toJson(limitOffsetEntity));
        // The selection is cleared before the reply arrives, while spuId stays set for
        // checkAddBuyNowResponse.
        positionList.clear();
        cartAdapter.setAllChecked(false);
        selectAllCheckBox.setChecked(false);
        totalAmount.setText("₹" + 0);
        totalPrice = 0.0;
        progressBar.setVisibility(View.VISIBLE);
        productViewModel.addBuyNow(limitOffsetEntity);
    }

    public void checkBoxClicked(int itemPos, boolean checked){
        // Works from the row's isCheckBoxChecked flag, which the adapter must have updated before
        // calling.
        int selectedIndex = positionList.indexOf(itemPos);
        if (cartApiData.get(itemPos).isCheckBoxChecked()){
            // The index check stops a row already added by select-all from being counted twice;
            // ticking a lone row priced "199.5" makes the total 199.5.
            if (selectedIndex == -1){
                totalPrice = totalPrice + Double.parseDouble(
                        cartApiData.get(itemPos).getProdInfo().get(0).getSellingPrice());
                positionList.add(itemPos);
                totalAmount.setText("₹" + totalPrice);
            }
        }else {
            // An unticked row must already be in positionList, because remove(int) drops the entry
            // at selectedIndex, which is the one holding itemPos.
            totalPrice = totalPrice - Double.parseDouble(
                    cartApiData.get(itemPos).getProdInfo().get(0).getSellingPrice());
            positionList.remove(selectedIndex);
            totalAmount.setText("₹" + totalPrice);
        }

        // Select-all shows as ticked only when every loaded row is ticked.
        if (positionList.size() == cartApiData.size()){
            selectAllCheckBox.setChecked(true);
        }else {
            selectAllCheckBox.setChecked(false);
        }
    }

    public void deletePosition(int itemPos){
        // Indices after the removed row shift down by one, so the whole selection and total are
        // dropped rather than adjusted.
        totalPrice = 0.0;
        positionList.clear();
        totalAmount.setText("₹" + totalPrice);
        selectAllCheckBox.setChecked(false);
    }

    @OnClick(R.id.selectAllCheckBox)
    public void selectAllCheckboxClicked(){
        // Reads the state after the click has toggled it. Only rows not yet flagged are added, so
        // with prices 100, 50 and 25 and row 1 already ticked (total 50), the total becomes 175
        // and positionList becomes [1, 0, 2].
        if (selectAllCheckBox.isChecked()){
            for (int i = 0; i < cartApiData.size(); i++){
                if (!cartApiData.get(i).isCheckBoxChecked()){
                    positionList.add(i);
                    totalPrice = totalPrice +
                            Double.parseDouble(
                                    cartApiData.get(i).getProdInfo().get(0).getSellingPrice());
                }
            }
            totalAmount.setText("₹" + totalPrice);
            cartAdapter.setAllChecked(true);
        }else {
            totalPrice = 0.0;
            positionList.clear();
            totalAmount.setText("₹" + totalPrice);
            cartAdapter.setAllChecked(false);
        }
    }

    @OnClick(R.id.continue_btn)
    public void goHome(){
        // Starts a new HomePageActivity without its pop-up and finishes the current host.
        Intent intent = new Intent(mActivity, HomePageActivity.class);
        intent.putExtra("showPopUp", "N");
        startActivity(intent);
        mActivity.finish();
    }

    public void checkDeleteItemResponse(AddAdressResponse response){
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200){
            // Removes the row at the index stored by deleteItem.
            cartApiData.remove(itemPos);
            cartAdapter.notifyDataSetChanged();
            showToastMsg("Item deleted successfully");
            deletePosition(itemPos);
            if (cartApiData.size() > 0){
                noDataLayout.setVisibility(View.GONE);
            }else {
                bottomLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else {
            showToastMsg("Server error, please try again");
        }
    }

    public void checkAddBuyNowResponse(AddBuyNowResponse response){
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200){
            // Passes the buy-now id and the spuId string from the request, which is tilde-joined
            // when several rows were checked out.
            String bnId = response.getData().getBnId();
            Intent intent = new Intent(mActivity, OrderSummaryActivity.class);
            intent.putExtra("bnId", bnId);
            intent.putExtra("spuId", spuId);
            startActivity(intent);
        }else {
            showToastMsg("Server error, please try again");
        }
    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck(){
        initUI();
    }

}
