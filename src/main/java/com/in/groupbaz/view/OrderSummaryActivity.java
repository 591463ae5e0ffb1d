/*
 * Shows the order summary for one buy-now entry and collects the coupon and payment choice before
 * handing off to address selection. onCreate wires three view models and reads the launch extras.
 * The item list response fills the totals and then requests settings, whose response sets the
 * prepaid discount and cash-on-delivery limits. The displayed totals double as state:
 * totalOrderValue's text is parsed back by later recalculations, so it must be filled before the
 * payment, coupon or settings paths run. A promotional banner, either an image or a WebView page,
 * loads in parallel, and WebView links carrying linkInfo become in-app navigation.
 */
package com.in.groupbaz.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.HomePageProductAdapter;
import com.in.groupbaz.adapter.OrderSummaryListAdapter;
import com.in.groupbaz.entity.BuyNowListData;
import com.in.groupbaz.entity.BuyNowListResponse;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.SettingsResponse;
import com.in.groupbaz.utils.ItemSeparator;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.viewmodel.HomePageModel;
import com.in.groupbaz.viewmodel.OrderViewModel;
import com.in.groupbaz.viewmodel.ProductViewModel;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Screen state lives in fields shared by the click handlers, the view-model callbacks and
 * recalCulatePercentage. The amount text views also serve as stored values, written with a ₹ or -₹
 * prefix and no decimals.
 */
public class OrderSummaryActivity extends BaseActivity {
    @BindView(R.id.totalOrderValue)
    TextView totalOrderValue;
    @BindView(R.id.grandTotal)
    TextView grandTotal;
    OrderViewModel orderViewModel;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.shippingCharge)
    TextView shippingCharge;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.remove_coupon_image)
    ImageView remove_coupon_image;
    @BindView(R.id.prodOrderList)
    RecyclerView prodOrderListRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private OrderSummaryListAdapter orderSummaryListAdapter;
    /**
     * Coupon amount returned by CouponActivity, subtracted from the order value before any prepaid
     * discount is worked out; 0 means no coupon.
     */
    double discountValue = 0;
    /**
     * Coupon id sent on to address selection; "0" stands for no coupon and is restored when the
     * coupon is removed.
     */
    String couponCode = "0";
    @BindView(R.id.codPaymentRadioBtn)
    RadioButton codPaymentRadioBtn;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.selectCouponLayout)
    RelativeLayout selectCouponLayout;
    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;
    /**
     * Sum of the items' shipping costs, rebuilt from zero on each list response.
     */
    int shippingCost = 0;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    @BindView(R.id.bannerImage)
    ProportionalImageView bannerImage;

    String bnId = "";
    /**
     * Per-product COD flag from the launch intent; only the value "N" (any case) blocks COD, and
     * null leaves the decision to the global settings.
     */
    String codApplicable;
    String spuId = "";
    private List<BuyNowListData> productInfoList = new ArrayList<>();

    /**
     * "Online" or "COD" once chosen; recalCulatePercentage clears it to "" when a COD order leaves
     * the allowed range, which makes addShippingAddress ask for a choice.
     */
    private String paymentType = "Online";

    private ProductViewModel productViewModel;
    int promoId = 0;
    HomePageModel homePageModel;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.onlineDiscountLayout)
    RelativeLayout onlineDiscountLayout;
    @BindView(R.id.onlineDiscountValue)
    TextView onlineDiscountValue;
    @BindView(R.id.dynamicText)
    TextView dynamicText;
    @BindView(R.id.dynamicTextLayout)
    RelativeLayout dynamicTextLayout;
    @BindView(R.id.onlinePaymentRadioBtn)
    RadioButton onlinePaymentRadioBtn;
    String codDynamicText;
    String prepaidDynamicText;
    /**
     * Prepaid discount type from settings: "P" means onlineDiscountPrice is a percentage, any
     * other non-null value a flat rupee amount, and null no prepaid discount.
     */
    String discountType;
    double onlineDiscountPrice = 0;
    /**
     * Defaults used until settings supply values: COD on, allowed for post-coupon totals from 0 to
     * 5000 inclusive. The caps are strings and are parsed on each check.
     */
    String globalCodCheck = "Y", minCodCap = "0", maxCodCap = "5000";
    /**
     * Pattern "#" prints whole numbers with no grouping; fractions are rounded half-even, e.g.
     * 239.5 becomes "240" and 238.5 becomes "238".
     */
    NumberFormat numberFormat = new DecimalFormat("#");
    @BindView(R.id.couponText)
    TextView couponText;
    /**
     * Set when the order comes from a price cut; such orders get no COD, no coupon row and no
     * prepaid discount.
     */
    private String customerPriceCutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate so the @BindView fields resolve against the content
        // view; every view access below depends on it.
        ButterKnife.bind(this);
        // A custom factory is needed because HomePageModel takes a constructor argument (0 here);
        // the provider keeps the instance across configuration changes.
        homePageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new HomePageModel(0);
            }
        }).get(HomePageModel.class);
        homePageModel.getHomePageRunningBannerMutableLiveData().observe(this, this::checkRunningBannerResponse);
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setType("ORDERSUMMARY");
        // The banner is requested regardless of network state or the item list; its response
        // drives checkRunningBannerResponse.
        homePageModel.getHomePageRunningBannerData(limitOffsetEntity);
        setScreen("OrderSummaryActivity");

        // These two models use the default factory; their LiveData observers are tied to this
        // activity's lifecycle, so responses are delivered on the main thread while it is started.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        orderViewModel.getSettingsResponseMutableLiveData().observe(this, this::checkSettingsResponse);

        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        productViewModel.getBuyNowListDataMutableLiveData().observe(this, this::checkBuyNowListResponse);


        // Missing string extras come back null and a missing promoId as 0. bnId selects the items;
        // spuId, promoId and customerPriceCutId are forwarded to the next screens.
        if (getIntent() != null) {
            bnId = getIntent().getStringExtra("bnId");
            spuId = getIntent().getStringExtra("spuId");
            promoId = getIntent().getIntExtra("promoId", 0);
            codApplicable = getIntent().getStringExtra("codApplicable");
            customerPriceCutId = getIntent().getStringExtra("customerPriceCutId");
            // A price-cut order can only be paid online and cannot take a coupon, so the COD
            // button is disabled and the coupon row with its separator is hidden.
            if (customerPriceCutId!=null){
                codPaymentRadioBtn.setEnabled(false);
                couponLayout.setVisibility(View.GONE);
                separator4.setVisibility(View.GONE);
            }

        }

        // Offline, nothing is requested and the retry prompt is shown; retryNetworkCheck repeats
        // this check.
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_summary;
    }

    /**
     * Attaches the adapter to productInfoList, which checkBuyNowListResponse refills in place,
     * then requests the items for bnId with the progress overlay up until the response arrives.
     */
    public void initUI() {
        linearLayoutManager = new LinearLayoutManager(OrderSummaryActivity.this, RecyclerView.VERTICAL, false);
        orderSummaryListAdapter = new OrderSummaryListAdapter(OrderSummaryActivity.this, productInfoList);
        prodOrderListRecyclerView.setLayoutManager(linearLayoutManager);
        prodOrderListRecyclerView.setAdapter(orderSummaryListAdapter);
        Drawable myDrawable = getResources().getDrawable(R.drawable.divider_drawable);
        ItemSeparator itemDecoration = new ItemSeparator(this, RecyclerView.VERTICAL, false, myDrawable);
        prodOrderListRecyclerView.addItemDecoration(itemDecoration);

        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setBnId(bnId);
        progressBar.setVisibility(View.VISIBLE);
        productViewModel.getBuyNowList(limitOffsetEntity);
    }

    @OnClick(R.id.backButton)
    public void goBack() {
        finish();
    }

    public OrderSummaryActivity() {
        // Required empty public constructor
    }

    /**
     * On a 200 response with items, sums each item's subtotal and shipping, writes the four amount
     * fields, and only then asks for settings so the prepaid discount is computed against real
     * totals. A failed or empty response leaves the amounts untouched.
     */
    public void checkBuyNowListResponse(BuyNowListResponse response) {
        progressBar.setVisibility(View.GONE);
        // Cleared on every response, failures included, so a repeated request never appends to
        // earlier items.
        productInfoList.clear();
        if (response != null && response.getResponseCode() == 200) {

            productInfoList.addAll(response.getData());

            if (productInfoList.size() > 0) {

                // The adapter refresh is queued on the main looper instead of run inline; the
                // totals below are computed from the list directly and do not wait for it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        orderSummaryListAdapter.notifyData(productInfoList);

                    }
                });

                // Example: subtotals 499 and 250 with shipping 40 and 0 give item total ₹749,
                // shipping ₹40, and order value and grand total ₹789.
                double totalPriceValue = 0;
                shippingCost = 0;
                for (int i = 0; i < productInfoList.size(); i++) {
                    totalPriceValue = totalPriceValue + productInfoList.get(i).getSubTotal();
                    shippingCost = shippingCost + productInfoList.get(i).getShippingCost();
                }

                shippingCharge.setText("₹" + numberFormat.format(shippingCost));


                totalPrice.setText("₹" + numberFormat.format(totalPriceValue));

                // Order value and grand total start equal; coupon and prepaid discount later
                // change only grandTotal, while totalOrderValue stays the base that later steps
                // parse back.
                totalOrderValue.setText("₹" + numberFormat.format(shippingCost + totalPriceValue));
                grandTotal.setText("₹" + numberFormat.format(totalPriceValue + shippingCost));
                // Settings are fetched only after a non-empty list, so prepaid text, discount and
                // COD caps depend on the list succeeding.
                orderViewModel.getSettingsList();
            }
        }
    }

    @OnClick(R.id.onlinePaymentRadioBtn)
    public void onlinePaymentClicked() {
        paymentType = "Online";
        codPaymentRadioBtn.setChecked(false);
        // The prepaid discount is recomputed and shown only when settings supplied prepaid text;
        // with no text, the discount and text rows are hidden and the grand total is not
        // recomputed here.
        if (prepaidDynamicText != null && !(prepaidDynamicText.equalsIgnoreCase(""))) {
            dynamicTextLayout.setVisibility(View.VISIBLE);
            dynamicText.setText(prepaidDynamicText);

            if (discountType != null) {
                recalCulatePercentage();
                onlineDiscountLayout.setVisibility(View.VISIBLE);
                separator5.setVisibility(View.VISIBLE);
            }
        } else {
            onlineDiscountLayout.setVisibility(View.GONE);
            dynamicTextLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.codPaymentRadioBtn)
    public void codPaymentClicked() {
        // Checks run in order: the product flag, then the global flag, then the post-coupon total
        // against the caps. Any failure unchecks COD and leaves paymentType as it was.
        if (codApplicable != null && codApplicable.equalsIgnoreCase("N")) {
            setIfCodNotAvailable();
            showToast("COD is not applicable on this product");
        } else if (globalCodCheck != null && globalCodCheck.equalsIgnoreCase("N")) {
            setIfCodNotAvailable();
            showToast("COD is currently not available");
        } else {
            // Parses the displayed order value, so checkBuyNowListResponse must have written it.
            // Example: ₹789 with a ₹50 coupon gives 739, within the default 0 to 5000 range.
            double total = Double.parseDouble(totalOrderValue.getText().toString().replace("₹", ""));
            double totalAmountPostCoupon = total - discountValue;
            if (totalAmountPostCoupon < Double.parseDouble(minCodCap) || totalAmountPostCoupon > Double.parseDouble(maxCodCap)) {
                setIfCodNotAvailable();
                showToast("COD is not applicable at this price");
            } else {
                paymentType = "COD";
                onlinePaymentRadioBtn.setChecked(false);
                if (codDynamicText != null && !(codDynamicText.equalsIgnoreCase(""))) {
                    dynamicTextLayout.setVisibility(View.VISIBLE);
                    dynamicText.setText(codDynamicText);

                    // Under COD the prepaid discount is zeroed and the grand total set to order
                    // value minus coupon, e.g. ₹789 less ₹50 shows ₹739, while the discount row
                    // stays visible showing ₹0.
                    if (discountType != null) {
                        extraDiscount = 0;
                        grandTotal.setText("₹" + numberFormat.format(Double.parseDouble(totalOrderValue.getText().toString().replace("₹", "")) - extraDiscount - discountValue));
                        onlineDiscountValue.setText("₹0");
                        onlineDiscountLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without COD text, recalCulatePercentage still runs and yields no extra
                    // discount because paymentType is now "COD".
                    recalCulatePercentage();
                    onlineDiscountLayout.setVisibility(View.GONE);
                    dynamicTextLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only the radio button is reset; paymentType keeps its previous value, so a refused COD click
     * leaves the earlier choice in force.
     */
    private void setIfCodNotAvailable() {
        codPaymentRadioBtn.setChecked(false);
    }


    @OnClick(R.id.addShippingAddress)
    public void addShippingAddress() {
        // paymentType is empty only after recalCulatePercentage dropped a COD choice that fell
        // outside the caps.
        if (paymentType.equalsIgnoreCase("")) {
            showToast("Please select a payment type");
        } else {
            Intent i = new Intent(OrderSummaryActivity.this, AddressListActivity.class);
            i.putExtra("bnId", bnId);
            i.putExtra("customerPriceCutId",customerPriceCutId);
            i.putExtra("spuId", spuId);
            i.putExtra("actionType", "order");
            i.putExtra("promoId", promoId);
            // With no prepaid discount "0" is sent; otherwise the amount is taken from its display
            // text, e.g. "-₹37" becomes "37".
            if (extraDiscount == 0) {
                i.putExtra("extraDiscount", "0");
            } else {
                i.putExtra("extraDiscount", onlineDiscountValue.getText().toString().replace("-₹", ""));
            }

            // The amount sent on is the displayed grand total with the ₹ stripped, already net of
            // coupon and prepaid discount.
            i.putExtra("totalAmount", grandTotal.getText().toString().replace("₹", ""));
            i.putExtra("paymentType", paymentType);
            i.putExtra("couponId", couponCode);
            startActivity(i);
        }
    }

    @OnClick(R.id.retryText)
    public void retryNetworkCheck() {
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.couponLayout)
    public void showCouponActivity() {
        Intent intent = new Intent(OrderSummaryActivity.this, CouponActivity.class);
        intent.putExtra("spuId", spuId);
        // Request code 100 is matched in onActivityResult, which reads the chosen coupon from the
        // returned extras.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For the coupon request only the request code and a non-null result intent are tested.
        // The extras must carry "discount" as a numeric string and "couponId"; a missing or
        // non-numeric discount throws before any field changes and ends in the generic toast.
        if (requestCode == 100 && data != null) {
            try {
                Bundle couponData = data.getExtras();
                if (couponData == null || couponData.isEmpty()) {
                    showToast("Something went wrong, please try again");

                } else {
                    discountValue = Double.parseDouble(Objects.requireNonNull(couponData.getString("discount")));
                    couponCode = couponData.getString("couponId");
                    couponText.setVisibility(View.VISIBLE);
                    selectCouponLayout.setVisibility(View.GONE);
                    setOrderValue();
                }


            } catch (Exception e) {
                showToast("Something went wrong, please try again");
            }
        } else if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            // A picked file, the camera shot at mCameraPhotoPath, or null on a cancel.
            mFilePathCallback.onReceiveValue(HomePageProductAdapter.chosenFiles(resultCode, data, mCameraPhotoPath));
            // Cleared after delivery so the next file chooser request does not call it a second
            // time.
            mFilePathCallback = null;
        }
    }

    /**
     * Shows the coupon line as a deduction, e.g. "-₹50", then recomputes the prepaid discount and
     * grand total on the reduced base.
     */
    public void setOrderValue() {
        remove_coupon_image.setVisibility(View.VISIBLE);
        coupon.setText("-₹" + numberFormat.format(discountValue));
        recalCulatePercentage();
    }

    @OnClick(R.id.remove_coupon_image)
    public void restoreOrderValue() {
        discountValue = 0;
        remove_coupon_image.setVisibility(View.GONE);
        selectCouponLayout.setVisibility(View.VISIBLE);
        couponText.setVisibility(View.GONE);
        coupon.setText("₹0");
        recalCulatePercentage();
        couponCode = "0";
    }

    /**
     * Prepaid discount currently applied to the grand total; addShippingAddress reads it to decide
     * which value to forward.
     */
    double extraDiscount = 0;

    /**
     * Recomputes the prepaid discount and grand total from the displayed order value minus the
     * coupon, and drops a COD choice that no longer fits the caps. It runs after coupon changes,
     * payment changes and settings arrival.
     */
    public void recalCulatePercentage() {
        double totalOrderValueNew = Double.parseDouble(totalOrderValue.getText().toString().replace("₹", "")) - discountValue;
        if (discountType != null) {
            // Example: base 739 with type "P" and value 5 gives round(36.95) = 37; a flat value of
            // 30 gives 30 whatever the base.
            if (discountType.equalsIgnoreCase("P")) {
                extraDiscount = Math.round(((totalOrderValueNew) * onlineDiscountPrice) / 100);
            } else {
                extraDiscount = Math.round(onlineDiscountPrice);
            }
        } else {
            extraDiscount = 0;
        }
        // Any payment type other than "Online", including "" after a dropped COD choice, cancels
        // the prepaid discount.
        if (!paymentType.equalsIgnoreCase("Online")) {
            extraDiscount = 0;
        }
        // A zero discount is shown as "₹0", any other amount with a minus sign, which
        // addShippingAddress strips again.
        if (extraDiscount == 0)
            onlineDiscountValue.setText("₹" + numberFormat.format(extraDiscount));
        else
            onlineDiscountValue.setText("-₹" + numberFormat.format(extraDiscount));
        // Example: 739 minus a 37 discount shows ₹702.
        grandTotal.setText("₹" + numberFormat.format(totalOrderValueNew - extraDiscount));

        // A coupon change can move a COD order out of range; the choice is then cleared rather
        // than refused, so the user must pick again before continuing.
        if (paymentType.equalsIgnoreCase("COD")) {
            double totalAmountPostCoupon = Double.parseDouble(totalOrderValue.getText().toString().replace("₹", "")) - discountValue;
            if (totalAmountPostCoupon < Double.parseDouble(minCodCap) || totalAmountPostCoupon > Double.parseDouble(maxCodCap)) {
                codPaymentRadioBtn.setChecked(false);
                paymentType = "";
            }
        }
    }

    /**
     * Applies settings only for orders without a price cut: dynamic payment texts, the prepaid
     * discount, and the COD switch and caps. A failed response, missing settings or a price-cut
     * order hide the discount and text rows and keep the defaults.
     */
    public void checkSettingsResponse(SettingsResponse response) {
        if (response != null && response.getResponseCode() == 200) {
            if (response.getSettingsEntity() != null) {
                if (customerPriceCutId==null){
                    codDynamicText = response.getSettingsEntity().getDynamicCodText();
                    prepaidDynamicText = response.getSettingsEntity().getDynamicPrepaidText();
                    if (prepaidDynamicText != null && !(prepaidDynamicText.equalsIgnoreCase(""))) {
                        dynamicTextLayout.setVisibility(View.VISIBLE);
                        dynamicText.setText(prepaidDynamicText);
                    } else {
                        onlineDiscountLayout.setVisibility(View.GONE);
                        dynamicTextLayout.setVisibility(View.GONE);
                    }
                    // A null discount value keeps the earlier onlineDiscountPrice, which starts at
                    // 0; a non-numeric value throws here.
                    discountType = response.getSettingsEntity().getPrepaidDiscountType();
                    if (response.getSettingsEntity().getPrepaidDiscountValue() != null) {
                        onlineDiscountPrice = Double.parseDouble(response.getSettingsEntity().getPrepaidDiscountValue());
                    }

                    // Settings kept from before a turn of the screen can arrive before the item
                    // list has set the totals; the list's own settings request recomputes then.
                    if (discountType != null && totalOrderValue.length() > 0) {
                        recalCulatePercentage();
                        onlineDiscountLayout.setVisibility(View.VISIBLE);
                        separator5.setVisibility(View.VISIBLE);
                    }
                    // The two caps are replaced only together with the global flag, so a response
                    // without the flag keeps all three defaults.
                    if (response.getSettingsEntity().getGlobalCocCheck() != null) {
                        globalCodCheck = response.getSettingsEntity().getGlobalCocCheck();
                        minCodCap = response.getSettingsEntity().getMinCodCap();
                        maxCodCap = response.getSettingsEntity().getMaxCodCap();
                    }
                }else {
                    onlineDiscountLayout.setVisibility(View.GONE);
                    dynamicTextLayout.setVisibility(View.GONE);
                }

            }else {
                onlineDiscountLayout.setVisibility(View.GONE);
                dynamicTextLayout.setVisibility(View.GONE);
            }
        }else {
            onlineDiscountLayout.setVisibility(View.GONE);
            dynamicTextLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Inner banner address, set by checkRunningBannerResponse before renderPost loads it.
     */
    String pageUrl;
    @BindView(R.id.separator4)
    View separator4;
    @BindView(R.id.separator5)
    View separator5;

    /**
     * Uses only the first banner entry: a non-empty image banner wins and is shown with Glide and
     * made clickable; otherwise a non-empty inner banner URL is loaded in the WebView.
     */
    public void checkRunningBannerResponse(HomePageGroupResponse homePageGroupResponse) {
        if (homePageGroupResponse != null && homePageGroupResponse.getResponseCode() == 200) {
            if (homePageGroupResponse.getData() != null && homePageGroupResponse.getData().size() > 0) {
                if (homePageGroupResponse.getData().get(0).getGroupBanner() != null && !(homePageGroupResponse.getData().get(0).getGroupBanner().equalsIgnoreCase(""))) {
                    bannerImage.setVisibility(View.VISIBLE);
                    bannerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap is handed to mobileLinkInfoClicked with the entry's link info
                            // and name, the source tag "OrderSummaryBanner" and the group id as
                            // text.
                            mobileLinkInfoClicked(homePageGroupResponse.getData().get(0).getLinkInfo(), homePageGroupResponse.getData().get(0).getGroupName(), "OrderSummaryBanner", String.valueOf(homePageGroupResponse.getData().get(0).getGroupId()));
                        }
                    });
                    Glide.with(this).load(homePageGroupResponse.getData().get(0).getGroupBanner()).into(bannerImage);
                } else {
                    if (homePageGroupResponse.getData().get(0).getInnerBannerUrl() != null && !(homePageGroupResponse.getData().get(0).getInnerBannerUrl().equalsIgnoreCase(""))) {
                        webView.setVisibility(View.VISIBLE);
                        // pageUrl must be set before renderPost, and initWebView must run first so
                        // the clients, settings and touch handling apply to the first load.
                        pageUrl = homePageGroupResponse.getData().get(0).getInnerBannerUrl();
                        initWebView(homePageGroupResponse.getData().get(0).getGroupId());
                        renderPost();
                    }
                }
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }
    }

    public static final int INPUT_FILE_REQUEST_CODE = 1;
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mCameraPhotoPath;

    /**
     * Configures the banner WebView: a chrome client that answers file requests with an image
     * chooser, a view client that routes every link through InterceptionUrl, no caching, a Java
     * bridge for page script and a touch filter that keeps scrolling vertical.
     */
    private void initWebView(int groupId) {

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // A request still waiting is resolved with null, which WebView treats as
                // cancelled, before the new callback replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                // The camera is offered only when some app handles image capture and a target file
                // could be created; the photo is written to that file, whose "file:" path is kept
                // for onActivityResult.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(OrderSummaryActivity.this.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                // The chooser's main target is any openable image content; the camera intent, when
                // kept, is added as an extra initial choice.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // The result returns to onActivityResult under INPUT_FILE_REQUEST_CODE; returning
                // true tells WebView the app will call the callback.
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient(){

            // Every navigation is claimed by returning true, so WebView does not follow links
            // itself; InterceptionUrl either turns the link into in-app navigation or loads it
            // with loadUrl.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                InterceptionUrl(url, groupId);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress overlay shared with the item list request.
                progressBar.setVisibility(View.GONE);
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(OrderSummaryActivity.this.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                return true;
            }
        });
        // Cache and history are cleared each time the banner is set up, and LOAD_NO_CACHE keeps
        // later loads on the network.
        webView.clearCache(true);
        webView.clearHistory();
        WebSettings settings = webView.getSettings();
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is reachable from page script under the name "WebViewActivity"; only its
        // @JavascriptInterface methods are exposed.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "WebViewActivity");
        webView.setHorizontalScrollBarEnabled(false);
        // Appends " groupbaz_native_ android" to the default user agent sent with the page's
        // requests.
        String newUA = settings.getUserAgentString() + " groupbaz_native_ " + "android";
        settings.setUserAgentString(newUA);

        // Touch events with more than one pointer are consumed here and never reach WebView;
        // single-pointer events pass on with their x pinned to where the finger went down.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getPointerCount()) {
                    case 1:
                        break;
                    default:
                        return true;
                }
                // Example: a drag from x 120 to x 300 is delivered with x 120 throughout, so only
                // the vertical movement scrolls the page.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Retrieve the x-value when a finger is placed on screen
                        m_downX = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE: {
                        // Pin the x-value to the initial touch to block horizontal scrolling
                        event.setLocation(m_downX, event.getY());
                        break;
                    }
                    default:
                        break;
                }
                // Returning false lets WebView handle the single-pointer event, now altered in
                // place.
                return false;
            }
        });
    }

    /**
     * x of the last ACTION_DOWN, kept between touch events; starts at 0.
     */
    private float m_downX;


    // load a web page in a WebView
    private void renderPost() {
        // Loads pageUrl with the clients and settings from initWebView.
        webView.loadUrl(pageUrl);
    }

    /**
     * When the WebView has no history, back goes to onBackPressed and the key is consumed;
     * otherwise WebView steps back one page and the key still goes on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (!webView.canGoBack()) {
                onBackPressed();
                return true;
            }else {
                webView.goBack();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Object exposed to page script by initWebView; it keeps the context it was built with.
     */
    public class WebViewJavaScriptInterface {

        private Context context;

        /*
         * Need a reference to the context
         * */
        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void getAfqPaymentDetails(final int shareRewardMessageId, final String rewardMessageValue) {
        }
    }

    /**
     * Creates an empty, uniquely named JPEG file in the shared Pictures directory for the camera
     * to fill; createTempFile adds its own random part between the timestamped prefix and ".jpg".
     * An I/O failure is thrown to the chooser, which then drops the camera option.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Links whose query has a linkInfo parameter open in-app screens through mobileLinkInfoClicked
     * with the header parameter and the tag "OrderSummaryHtml"; all other links are loaded back
     * into the WebView.
     */
    private void InterceptionUrl(String url, int groupId) {
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        // Without this, parameters not registered on the sanitizer would be ignored and getValue
        // would find neither linkInfo nor header.
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.parseUrl(url);

        String linkInfo = sanitizer.getValue("linkInfo");
        String linkHeader = sanitizer.getValue("header");

        // A link with linkInfo but no header passes header as null.
        if (linkInfo != null) {
            mobileLinkInfoClicked(linkInfo, linkHeader, "OrderSummaryHtml", String.valueOf(groupId));
        } else {
            webView.loadUrl(url);
        }
    }
}
