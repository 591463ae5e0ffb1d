/*
 * Shows one product, chosen by the spuId intent extra, and lets a logged-in customer buy it now,
 * add it to the cart, add or remove it from the wishlist, review it, check delivery to a pincode
 * and send a help query. onCreate connects each view-model LiveData to a check* callback and reads
 * the extras. A stored login credential of "0" sends the user to LoginActivity before initUI
 * requests the product details. checkProductDetailsResponse fills the prices, banner and
 * attributes, groups the SKUs by size into productSkuHashMap and then requests the reviews. The
 * size and colour bottom sheet reads the quantity typed on each SKU row and joins the SKUs and
 * quantities with "~" into two builders, which submitBuyNow or proceedToAddToCart send. The shared
 * SKU lists, promoId, customerPriceCutId and maxOrderQty come from the latest details response, so
 * that response has to arrive before the sheet opens.
 */
package com.in.groupbaz.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.CustomerRatingAdapter;
import com.in.groupbaz.adapter.ProductAttributeAdapter;
import com.in.groupbaz.adapter.ProductSizeAdapter;
import com.in.groupbaz.adapter.ProductSkuAdapter;
import com.in.groupbaz.adapter.SlidingImageAdapter;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.AddBuyNowResponse;
import com.in.groupbaz.entity.AddCartEntity;
import com.in.groupbaz.entity.CustomerReviewResponse;
import com.in.groupbaz.entity.HelpQueryEntity;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.PincodeResponse;
import com.in.groupbaz.entity.ProductAttributeList;
import com.in.groupbaz.entity.ProductDetailsResponse;
import com.in.groupbaz.entity.ProductSkuEntity;
import com.in.groupbaz.entity.ReviewListEntity;
import com.in.groupbaz.utils.ItemSeparator;
import com.in.groupbaz.utils.ScreenUtils;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.utils.ViewPagerDynamicHeight;
import com.in.groupbaz.viewmodel.HomePageModel;
import com.in.groupbaz.viewmodel.OrderViewModel;
import com.in.groupbaz.viewmodel.ProductViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The screen's layout is supplied through the getLayoutId override; views are bound with
 * ButterKnife, and each network result arrives through a LiveData observer registered in onCreate.
 */
public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.bannerViewPager)
    ViewPagerDynamicHeight bannerViewPager;
    @BindView(R.id.dots_layout)
    LinearLayout dotsLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.pagerLayout)
    RelativeLayout pagerLayout;
    @BindView(R.id.toolBarProductImage)
    CircleImageView toolBarProductImage;
    @BindView(R.id.prodName)
    TextView prodName;
    @BindView(R.id.prodMrp)
    TextView prodMrp;
    @BindView(R.id.prodPrice)
    TextView prodPrice;
    @BindView(R.id.description_tv)
    TextView description_tv;
    @BindView(R.id.prodAttributeRecyclerview)
    RecyclerView prodAttributeRecyclerview;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.reviewLayout)
    LinearLayout reviewLayout;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    @BindView(R.id.edCheckPincode)
    EditText edCheckPincode;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.delivery_status_tv)
    TextView delivery_status_tv;
    @BindView(R.id.ratingRecyclerview)
    RecyclerView ratingRecyclerview;
    @BindView(R.id.customerRatingBar)
    RatingBar customerRatingBar;
    @BindView(R.id.totalRating)
    TextView totalRating;
    @BindView(R.id.productRating)
    TextView productRating;
    @BindView(R.id.favoriteIcon)
    RelativeLayout favoriteIcon;
    @BindView(R.id.dynamicTextLayout)
    RelativeLayout dynamicTextLayout;
    @BindView(R.id.dynamicText)
    TextView dynamicText;
    @BindView(R.id.favIcon)
    ImageView favIcon;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.out_of_stock_btn)
    Button out_of_stock_btn;
    @BindView(R.id.discountPercent)
    TextView discountPercent;
    @BindView(R.id.addToCartBtn)
    Button addToCartBtn;

    /**
     * Set to "N" at the start of each details response and changed to "Y" only when the SKU list
     * is non-empty and every SKU has quantity 0; showSizeSelectionPopup reads it to decide whether
     * to open the sheet.
     */
    String isOutOfStock;
    /**
     * Created in autoStartTimer on the calling thread; the Timer thread posts the page-advance
     * runnable through it, because the pager may only be changed from the UI thread.
     */
    private Handler handler;
    private int dotscount;
    /**
     * One indicator per banner page, filled in setBanner only when there are at least two images.
     */
    private ImageView[] dots;
    private Timer swipeTimer;
    private Runnable update;
    /**
     * Index of the page the next timer tick moves to; onPageSelected also overwrites it, so manual
     * swipes change where the auto-swipe continues from.
     */
    private int currentPage = 0;
    /**
     * Image count of the current banner; the timer wraps currentPage back to 0 when it reaches
     * this value.
     */
    private int numPages = 0;
    ProductSkuAdapter productSkuAdapter;

    private CustomerRatingAdapter customerRatingAdapter;
    private ProductAttributeAdapter productAttributeAdapter;
    /**
     * The bottom sheet built by the latest showSizeSelectionPopup; buyNowBtnClicked dismisses it
     * after a valid selection.
     */
    BottomSheetDialog mBottomSheetDialog = null;
    /**
     * Rows of the current sheet; buyNowBtnClicked reads the quantity typed on each laid-out row
     * from here.
     */
    RecyclerView productSkuRecyclerView;
    ProductSizeAdapter productSizeAdapter;
    private List<ReviewListEntity> reviewListEntities = new ArrayList<>();
    /**
     * Pattern "#" prints no decimals and rounds half-even, so 399.6 becomes "400" and 12.5 becomes
     * "12".
     */
    NumberFormat numberFormat = new DecimalFormat("#");
    /**
     * Quantities joined with "~", in the same order as skuStringBuilder; both are rebuilt on every
     * sheet submission and then read by submitBuyNow or proceedToAddToCart.
     */
    StringBuilder qtyStringBuilder;
    StringBuilder skuStringBuilder;
    /**
     * Colours and stock of the SKUs of the selected size, index-aligned with skuList; the SKU
     * adapter holds these same list objects, so they are refilled in place rather than replaced.
     */
    ArrayList<String> prodColorList = new ArrayList<>();
    ArrayList<Integer> prodQuantityList = new ArrayList<>();
    /**
     * Distinct sizes in the order they first appear in the response; each is a key of
     * productSkuHashMap, and a size's index here is the position passed to setSkuList.
     */
    ArrayList<String> prodSizeList = new ArrayList<>();
    /**
     * The final* lists hold only the rows with a non-zero quantity, in row order, and are cleared
     * at the start of each submission.
     */
    ArrayList<String> finalSkuList = new ArrayList<>();
    AlertDialog queryDialog;
    ArrayList<String> finalProdColorList = new ArrayList<>();
    ArrayList<Integer> finalProdQuantityList = new ArrayList<>();
    ArrayList<String> skuList = new ArrayList<>();
    private ArrayList<String> imageUrlList = new ArrayList<>();
    private List<ProductAttributeList> productAttributeLists = new ArrayList<>();
    /**
     * Size to that size's SKUs, in response order; rebuilt on each details response.
     */
    private HashMap<String, List<ProductSkuEntity>> productSkuHashMap = new HashMap<>();
    int loop = 0;
    /**
     * Wishlist entry id for this product; non-zero from the details response means it is already a
     * favourite, and it is the id sent when deleting.
     */
    int favId = 0;
    /**
     * 0 means no promotion; any other value hides the cart button and is sent with a buy-now.
     */
    int promoId = 0;
    String bnId = "";
    String pageSource;
    /**
     * Decides whether a favourite-icon click deletes or adds.
     */
    private boolean isAddedToFavorite = false;
    private String spuId;
    /**
     * "N" only when the response's COD flag equals "no" in any case, otherwise "Y"; forwarded to
     * OrderSummaryActivity.
     */
    String codApplicable;
    OrderViewModel orderViewModel;
    /**
     * Filled from the details response; buyNowBtnClicked repeats it once per selected SKU.
     */
    String supplierId = "";
    // One spu and supplier id per SKU of a buy-now, "~"-joined like the SKUs and quantities.
    String buyNowSpuIds, buyNowSupplierIds;
    private int timerCount = 0;
    private ProductViewModel productViewModel;
    private HomePageModel homePageModel;
    private AlertDialog confirmationDialog;
    /**
     * Read from the launching intent; when non-null, the product can only be bought through
     * buy-now, and the value goes into the details, buy-now and summary requests.
     */
    String customerPriceCutId;
    androidx.appcompat.app.AlertDialog priceChangeAlertDialog;
    /**
     * Largest total quantity allowed in one sheet submission; 0 means no cap, and a null in the
     * response keeps the previous value.
     */
    int maxOrderQty=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods; every view field is null before this
        // call.
        ButterKnife.bind(this);
        setScreen("ProductDetailsActivity");
        // Each observer is tied to this activity's lifecycle, so results are delivered only while
        // the screen is at least started and are dropped after it is destroyed.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        orderViewModel.getQueryMutableLiveData()
                .observe(this, this::checkQueryResult);

        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        productViewModel.getProductDetailsResponseMutableLiveData()
                .observe(this, this::checkProductDetailsResponse);
        productViewModel.getAddBuyNowResponseMutableLiveData()
                .observe(this, this::checkAddBuyNowResponse);
        productViewModel.getPincodeResponseMutableLiveData()
                .observe(this, this::checkPincodeResponse);
        productViewModel.getCustomerReviewResponseMutableLiveData()
                .observe(this, this::checkReviewListResponse);
        productViewModel.getPostReviewResponseMutableLiveData()
                .observe(this, this::checkPostReviewResponse);

        productViewModel.getAddToFavoriteMutableLiveData()
                .observe(this, this::checkAddToFavoriteResponse);
        productViewModel.getAddToCartMutableLiveData()
                .observe(this, this::checkAddToCartResponse);

        // A custom factory is needed because HomePageModel has no no-argument constructor; the
        // factory always builds it with 0.
        homePageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            // Suppressed warning for cast of $capture# to T
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomePageModel(0);
            }

        }).get(HomePageModel.class);


        homePageModel.getDeleteFavoriteItemMutableLiveData()
                .observe(this, this::checkDeleteFavoriteResponse);

        if (getIntent() != null) {
            spuId = getIntent().getStringExtra("spuId");
            pageSource = getIntent().getStringExtra("pageSource");
            customerPriceCutId=getIntent().getStringExtra("customerPriceCutId");
            try {
                // The tracking calls sit inside a try so that a failure there is only printed and
                // does not stop the login check and screen setup below.
                sendMobileActionInfo(getIntent().getStringExtra("source"),
                        getIntent().getStringExtra("target"),
                        getIntent().getStringExtra("sourceId"),
                        getIntent().getStringExtra("targetId"));
                if (getIntent().getStringExtra("notifId") != null) {
                    sendNotificationClick(getIntent().getStringExtra("notifId"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // "0" stands for no logged-in customer here; the product id and source are forwarded
            // so the login screen can return to this product, and the return skips initUI so no
            // details request is sent without a customer id.
            if (SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
                Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
                intent.putExtra("spuId", spuId);
                intent.putExtra("pageSource", pageSource);
                startActivity(intent);
                finish();
                return;
            }
        }
        initUI();
    }

    /**
     * Sends the details request when online, otherwise shows the retry layout that
     * retryNetworkCheck serves. It then installs the focus, app-bar and review-list setup;
     * onNewIntent calls it again for a new product.
     */
    public void initUI() {
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            limitOffsetEntity.setSpuId(spuId);
            limitOffsetEntity.setFullCustomerPriceCutId(customerPriceCutId);
            // The stored credential is the numeric customer id; Integer.parseInt throws
            // NumberFormatException if it is not a number.
            limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            progressBar.setVisibility(View.VISIBLE);
            productViewModel.getProductDetails(limitOffsetEntity);
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }


        // When the pincode field gains focus, the content scrolls to y = 300 px.
        edCheckPincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 300);
                }

            }
        });

        int width = ScreenUtils.getScreenWidth(ProductDetailsActivity.this);
        RelativeLayout.LayoutParams pagerLayoutParam = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();
        CollapsingToolbarLayout.LayoutParams toolbarLayoutParam = (CollapsingToolbarLayout.LayoutParams) pagerLayout.getLayoutParams();

        // In a RatingBar's progress LayerDrawable, layer 2 is the filled-star layer, so only the
        // filled stars get the red tint.
        LayerDrawable stars = (LayerDrawable) customerRatingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.price_cut_red_color), PorterDuff.Mode.SRC_ATOP);

        // checkReviewListResponse later overwrites this with the returned total rating, or with 0
        // when the request fails.
        customerRatingBar.setRating(2.5f);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The toolbar turns white and shows the small product image only when the app bar
                // is fully collapsed, i.e. when the absolute offset equals the total scroll range.
                // Fully expanded and partly collapsed are handled the same way: transparent
                // toolbar, image hidden.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    Log.e("Co", "Collaped");
                    toolBarProductImage.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else if (verticalOffset == 0) {
                    Log.e("Co", "betwe");
                    toolbar.setBackgroundColor(getResources().getColor(R.color.color_transparent));
                    toolBarProductImage.setVisibility(View.GONE);
                } else {
                    Log.e("Co", "end");
                    toolbar.setBackgroundColor(getResources().getColor(R.color.color_transparent));
                    toolBarProductImage.setVisibility(View.GONE);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ratingRecyclerview.setLayoutManager(linearLayoutManager);
        Drawable divider_drawable = getResources().getDrawable(R.drawable.divider_drawable);
        ItemSeparator itemSeparator = new ItemSeparator(this, LinearLayoutManager.VERTICAL, false, divider_drawable);
        ratingRecyclerview.addItemDecoration(itemSeparator);
        // The adapter keeps the reviewListEntities list itself, so review responses change that
        // list in place and then notify the adapter.
        customerRatingAdapter = new CustomerRatingAdapter(this, reviewListEntities);
        ratingRecyclerview.setAdapter(customerRatingAdapter);
    }

    /**
     * Opens the size and colour sheet for both buy-now and add-to-cart; the sheet's own buttons
     * decide which request is sent. Without a login it goes to LoginActivity instead.
     */
    @OnClick({R.id.submitBtn, R.id.addToCartBtn})
    public void showSizeSelectionPopup() {
        if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            // For an out-of-stock product, no sheet opens; the action buttons are swapped for the
            // out-of-stock button.
            if (isOutOfStock.equalsIgnoreCase("Y")) {
                out_of_stock_btn.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);
            } else {
                // A new sheet and new adapters are built on every click, but both adapters share
                // prodSizeList, prodColorList and prodQuantityList, so productSizeClicked can
                // refresh them by refilling those lists.
                mBottomSheetDialog = new BottomSheetDialog(this);
                View sheetView = getLayoutInflater().inflate(R.layout.product_size_bootm_sheet_layout, null);
                mBottomSheetDialog.setContentView(sheetView);
                RecyclerView productSizeRecyclerView = sheetView.findViewById(R.id.productSizeRecyclerView);
                productSizeAdapter = new ProductSizeAdapter(this, prodSizeList);

                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                productSizeRecyclerView.setLayoutManager(flexboxLayoutManager);
                productSizeRecyclerView.setAdapter(productSizeAdapter);
                productSizeRecyclerView.setHasFixedSize(true);
                productSizeRecyclerView.setNestedScrollingEnabled(false);

                productSkuRecyclerView = sheetView.findViewById(R.id.productSkuRecyclerView);
                productSkuAdapter = new ProductSkuAdapter(this, prodColorList, prodQuantityList, false,customerPriceCutId,maxOrderQty);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                productSkuRecyclerView.setLayoutManager(linearLayoutManager);
                productSkuRecyclerView.setAdapter(productSkuAdapter);
                mBottomSheetDialog.show();
                Button submitBtn = sheetView.findViewById(R.id.submitBtn);
                // Both sheet buttons go through buyNowBtnClicked; only the type string decides
                // between buy-now and cart.
                submitBtn.setOnClickListener(view -> buyNowBtnClicked("BuyNow"));
                Button addToCartBtn = sheetView.findViewById(R.id.addToCartBtn);
                addToCartBtn.setOnClickListener(view -> buyNowBtnClicked("Cart"));

                // Applies the same buy-now-only rule as checkProductDetailsResponse to the sheet's
                // own buttons.
                if (promoId != 0 || customerPriceCutId!=null) {
                    addToCartBtn.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) submitBtn.getLayoutParams();
                    params.weight = 2.0f;
                }
            }
        } else {
            Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("spuId", spuId);
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
        }
    }

    /**
     * For example, with rows Red, Blue and Green where Red has 2, Blue is empty and Green has 1,
     * the selection is Red and Green, qty becomes "2~1", the SKUs become "s0~s2" and buyNowSpuIds
     * becomes "spu~spu". With maxOrderQty 2 the total of 3 is refused with a toast, and the sheet
     * stays open.
     */
    public void buyNowBtnClicked(String type) {
        // The final lists are cleared here, before the task is posted, so each submission starts
        // empty.
        finalProdQuantityList.clear();
        finalProdColorList.clear();
        finalSkuList.clear();
        // Runs as a posted task rather than inline, after the current click finishes. Only rows
        // currently laid out are counted; each row's adapter position picks its entry of
        // prodColorList and skuList. An empty quantity field counts as 0.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (int i = 0; i < productSkuRecyclerView.getChildCount(); i++) {
                    View row = productSkuRecyclerView.getChildAt(i);
                    int position = productSkuRecyclerView.getChildAdapterPosition(row);
                    //get el references
                    EditText quantityViewTv = row.findViewById(R.id.quantity);
                    int quantity = quantityViewTv.getText().length() == 0 ? 0 : Integer.parseInt(quantityViewTv.getText().toString());

                    if (quantity != 0) {
                        finalProdQuantityList.add(quantity);
                        finalProdColorList.add(prodColorList.get(position));
                        finalSkuList.add(skuList.get(position));
                    }
                }

                skuStringBuilder = new StringBuilder();
                qtyStringBuilder = new StringBuilder();

                for (int j = 0; j < finalSkuList.size(); j++) {
                    // The first selected SKU assigns rather than appends to buyNowSpuIds and
                    // buyNowSupplierIds, which drops the values from any earlier submission; each
                    // later SKU adds "~" plus the same spu and supplier id, so all four strings
                    // have the same number of parts.
                    if (j == 0) {
                        qtyStringBuilder.append(finalProdQuantityList.get(j));
                        skuStringBuilder.append(finalSkuList.get(j));
                        buyNowSpuIds = spuId;
                        buyNowSupplierIds = supplierId;
                    } else {
                        buyNowSpuIds = buyNowSpuIds.concat("~").concat(spuId);
                        buyNowSupplierIds = buyNowSupplierIds.concat("~").concat(supplierId);
                        qtyStringBuilder.append("~").append(finalProdQuantityList.get(j));
                        skuStringBuilder.append("~").append(finalSkuList.get(j));
                    }
                }


                // With no non-zero quantity, nothing is sent and the sheet stays open; the
                // builders are then empty, but no request is made from them.
                if (finalProdQuantityList.size() > 0) {

                    if(maxOrderQty !=0) {
                        // Sums the quantities of all selected SKUs; the cap applies to this total,
                        // not to each SKU.
                        int total = 0;
                        for (int k = 0; k < finalProdQuantityList.size(); k++) {
                            total += finalProdQuantityList.get(k);
                        }

                        if (total > maxOrderQty) {
                            showToast("You cannot order more than "+maxOrderQty+" quantity");
                            return;
                        }
                    }
                    // The sheet closes only after the checks pass. Any type other than "BuyNow",
                    // compared without case, is treated as a cart add.
                    mBottomSheetDialog.dismiss();
                    if (type.equalsIgnoreCase("BuyNow"))
                        submitBuyNow();
                    else
                        proceedToAddToCart();
                } else {
                    showToast("Please select a quantity");
                }
            }
        });
    }

    /**
     * Empties the colour and stock lists before setSkuList refills them with the chosen size,
     * because setSkuList only appends to these two lists. The SKU adapter then redraws from the
     * same list objects.
     */
    public void productSizeClicked(int position) {
        prodQuantityList.clear();
        prodColorList.clear();
        setSkuList(position);
        productSkuAdapter.notifyItem(true);
        productSkuAdapter.notifyDataSetChanged();
    }

    public void checkProductDetailsResponse(ProductDetailsResponse response) {
        // Every path below requests the reviews again, and checkReviewListResponse appends.
        reviewListEntities.clear();
        // A failed response or an empty data list leaves the screen's product fields as they were,
        // and only the review request is sent.
        if (response != null && response.getResponseCode() == 200) {

            if (response.getData() != null && response.getData().size() > 0) {

                // Only the first data entry is read; every value below comes from that entry.
                favId = response.getData().get(0).getFavId();
                if (favId != 0) {
                    isAddedToFavorite = true;
                    favIcon.setImageResource(R.mipmap.favorite_select_icon);
                } else {
                    isAddedToFavorite = false;
                    favIcon.setImageResource(R.mipmap.favorite_normal_icon);
                }


                // A null promo id keeps the previous promoId.
                if(response.getData().get(0).getPromo_id()!=null)
                    promoId = response.getData().get(0).getPromo_id();
                if (response.getData().get(0).getCodApplicable() != null && response.getData().get(0).getCodApplicable().equalsIgnoreCase("no")) {
                    codApplicable = "N";
                } else {
                    codApplicable = "Y";
                }

                // Promo and price-cut purchases go through buy-now only: cart is hidden and
                // buy-now takes weight 2 to fill the row; another product loaded onto the page
                // shows cart again. The same rule is applied to the bottom sheet's buttons.
                if (promoId != 0 || customerPriceCutId!=null) {
                    addToCartBtn.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) submitBtn.getLayoutParams();
                    params.weight = 2.0f;
                } else {
                    addToCartBtn.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) submitBtn.getLayoutParams()).weight = 1.0f;
                }

                scrollView.setVisibility(View.VISIBLE);
                submitBtn.setVisibility(View.VISIBLE);
                // Every list that describes the product is emptied before it is refilled, so a
                // reload through retry or onNewIntent does not append to the previous product's
                // data.
                imageUrlList.clear();
                productAttributeLists.clear();
                prodSizeList.clear();
                productSkuHashMap.clear();
                prodColorList.clear();
                prodQuantityList.clear();
                prodName.setText(response.getData().get(0).getProductName());
                // MRP is read as a number, but the selling price is a string parsed with
                // Double.parseDouble, which throws NumberFormatException on text that is not
                // numeric.
                prodMrp.setText("\u20b9" + numberFormat.format(response.getData().get(0).getMrp()));
                // The strike-through flag is ORed into the existing paint flags so that the other
                // flags are kept.
                prodMrp.setPaintFlags(prodMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                prodPrice.setText("\u20b9" + numberFormat.format(Double.parseDouble(response.getData().get(0)
                        .getSellingPrice())));

                // Discount percent is (mrp - price) * 100 / mrp, printed with no decimals. For
                // example, MRP 1000 and price 750 give 25000 / 1000 = 25, shown as "25% OFF"; MRP
                // 999 and price 899 give about 10.01, shown as "10% OFF".
                if(response.getData().get(0).getMrp()> Double.parseDouble(response.getData().get(0)
                        .getSellingPrice())) {
                    double diff = (response.getData().get(0).getMrp() - Double.parseDouble(response.getData().get(0)
                            .getSellingPrice())) * 100;

                    double result = diff / response.getData().get(0).getMrp();


                    if(result>0) {
                        discountPercent.setVisibility(View.VISIBLE);
                        discountPercent.setText(numberFormat.format(result) + "% OFF");
                    }else {
                        discountPercent.setVisibility(View.GONE);

                    }
                }



                // A selling price above MRP hides both the MRP and the discount label; otherwise
                // both are shown.
                if(response.getData().get(0).getMrp()<Double.parseDouble(response.getData().get(0)
                        .getSellingPrice())) {
                    discountPercent.setVisibility(View.GONE);
                    prodMrp.setVisibility(View.GONE);
                }else {
                    discountPercent.setVisibility(View.VISIBLE);
                    prodMrp.setVisibility(View.VISIBLE);
                }
                // The first image also fills the round toolbar picture that appears when the app
                // bar collapses.
                if (response.getData().get(0).getImageList().size() > 0) {
                    Glide.with(ProductDetailsActivity.this).
                            load(response.getData().get(0).getImageList().get(0).getImageUrl())
                            .into(toolBarProductImage);
                }


                for (int i = 0; i < response.getData().get(0).getImageList().size(); i++) {
                    imageUrlList.add(response.getData().get(0).getImageList().get(i).getImageUrl());
                }
                // The banner and its timer start only when the product has at least one image.
                if (imageUrlList.size() > 0) {
                    setBanner();
                }
                supplierId = String.valueOf(response.getData().get(0).getSupplier_id());
                // A new attribute adapter and layout manager are set on every successful response.
                productAttributeLists.addAll(response.getData().get(0).getAttributeList());
                productAttributeAdapter = new ProductAttributeAdapter(this, productAttributeLists);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProductDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
                prodAttributeRecyclerview.setLayoutManager(linearLayoutManager);
                prodAttributeRecyclerview.setAdapter(productAttributeAdapter);

                // Only the first description entry is shown, and its text is rendered as HTML.
                if (response.getData().get(0).getDesc().size() > 0) {
                    description_tv.setText(Html.fromHtml(response.getData().get(0).getDesc().get(0).getDesc()));
                }


                List<ProductSkuEntity> productSkuEntityList = new ArrayList<>();
                isOutOfStock = "N";
                // Groups SKUs by size while keeping first-seen order. For example, SKUs (M, Red),
                // (L, Blue), (M, Blue) give prodSizeList [M, L], M mapped to [Red, Blue] and L
                // mapped to [Blue].
                for (int i = 0; i < response.getData().get(0).getSkuList().size(); i++) {
                    productSkuEntityList.clear();
                    ProductSkuEntity entity = response.getData().get(0).getSkuList().get(i);
                    if (!productSkuHashMap.containsKey(response.getData().get(0).getSkuList().get(i).getSize())) {
                        List<ProductSkuEntity> sizeSkuList = new ArrayList<>();
                        sizeSkuList.add(entity);
                        prodSizeList.add(response.getData().get(0).getSkuList().get(i).getSize());
                        productSkuHashMap.put(response.getData().get(0).getSkuList().get(i).getSize(), sizeSkuList);
                    } else {
                        productSkuHashMap.get(response.getData().get(0).getSkuList().get(i).getSize()).add(entity);
                    }
                }

                // The loop stops at the first SKU with non-zero stock and leaves "N". "Y" survives
                // only if every SKU has quantity 0. An empty SKU list keeps the "N" set above.
                for (int i = 0; i < response.getData().get(0).getSkuList().size(); i++) {
                    if (response.getData().get(0).getSkuList().get(i).getQuantity() != 0) {
                        isOutOfStock = "N";
                        break;
                    } else {
                        isOutOfStock = "Y";
                    }
                }

                if (isOutOfStock.equalsIgnoreCase("N")) {
                    out_of_stock_btn.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.VISIBLE);
                } else {
                    out_of_stock_btn.setVisibility(View.VISIBLE);
                    btnLayout.setVisibility(View.GONE);
                }


                // Preselects the first size, so the sheet opens with that size's colours.
                setSkuList(0);


                // The banner text is shown only when the string is non-null and not empty.
                if (response.getData().get(0).getDynamicTextDetails() != null && !response.getData().get(0).
                        getDynamicTextDetails().equalsIgnoreCase("")) {
                    dynamicTextLayout.setVisibility(View.VISIBLE);
                    dynamicText.setText(response.getData().get(0).getDynamicTextDetails());
                } else {
                    dynamicTextLayout.setVisibility(View.GONE);
                }

                ReviewListEntity reviewListEntity = new ReviewListEntity();
                reviewListEntity.setSpuId(spuId);
                productViewModel.getReviewList(reviewListEntity);

               // The price-change dialog opens only for a non-empty message.
               if(response.getData().get(0).getPriceMsg()!=null && !response.getData().get(0).getPriceMsg().equalsIgnoreCase(""))
                   showPriceChangedMsg(response.getData().get(0).getPriceMsg());

               if(response.getData().get(0).getMaxOrderQty()!=null)
                   maxOrderQty = response.getData().get(0).getMaxOrderQty();
            } else {
                ReviewListEntity reviewListEntity = new ReviewListEntity();
                reviewListEntity.setSpuId(spuId);
                productViewModel.getReviewList(reviewListEntity);
            }
        } else {
            ReviewListEntity reviewListEntity = new ReviewListEntity();
            reviewListEntity.setSpuId(spuId);
            productViewModel.getReviewList(reviewListEntity);
        }
    }


    /**
     * Called with a banner position; the body is empty, so tapping an image changes nothing here.
     */
    public void bannerClicked(int pos) {

    }

    /**
     * Rebuilds the banner for imageUrlList: a new pager adapter, one indicator dot per page when
     * there are at least two images, a page listener that moves the active dot, and a restarted
     * auto-swipe timer.
     */
    public void setBanner() {
        if (imageUrlList.size() > 0) {
            numPages = imageUrlList.size();
            SlidingImageAdapter slidingImageAdapter = new SlidingImageAdapter(imageUrlList,
                    ProductDetailsActivity.this, "zoom",null,null);

            bannerViewPager.setAdapter(slidingImageAdapter);
            // The offscreen limit equals the page count, so every image page stays created instead
            // of being rebuilt during swipes.
            bannerViewPager.setOffscreenPageLimit(imageUrlList.size());
            dotscount = slidingImageAdapter.getCount();
            dots = new ImageView[dotscount];
            dotsLayout.removeAllViews();
            // The indicator views are removed and currentPage reset so that a new product's banner
            // starts at page 0.
            currentPage = 0;
            if (imageUrlList.size() > 1) {
                dotsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < dotscount; i++) {
                    dots[i] = new ImageView(ProductDetailsActivity.this);
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext()
                            , R.drawable.non_active_dot));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels: 8 px on each side of every dot.
                    params.setMargins(8, 0, 8, 0);
                    params.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    dotsLayout.addView(dots[i], params);
                }

                // The first page starts selected, so its dot starts active.
                dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext()
                        , R.drawable.active_dot));
            } else {
                dotsLayout.setVisibility(View.GONE);
            }

            autoStartTimer();
            bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }

                @Override
                public void onPageSelected(int position) {

                    // Every dot is reset to inactive and then only the selected page's dot is made
                    // active.
                    for (int i = 0; i < dotscount; i++) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext()
                                , R.drawable.non_active_dot));
                    }
                    // Syncs currentPage with the page now shown, including manual swipes.
                    currentPage = position;
                    if (imageUrlList.size() > 1) {
                        dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext()
                                , R.drawable.active_dot));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    /**
     * Restarts the banner auto-swipe. Any earlier timer is cancelled first, so only one timer
     * moves the pager. The first tick comes after 1000 ms and then one every 2000 ms; each tick
     * moves the pager to currentPage and advances it, wrapping to 0 once it equals numPages.
     */
    private void autoStartTimer() {
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        handler = new Handler();
        swipeTimer = new Timer();

        update = new Runnable() {
            public void run() {
                if (currentPage == numPages) {
                    currentPage = 0;
                }
                bannerViewPager.setCurrentItem(currentPage++, true);
            }
        };
        // TimerTask.run runs on the Timer's own thread, so it only posts the pager change to the
        // handler instead of touching the view.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.post(update);
                }
            }
        }, 1000, 2000);
    }

    /**
     * Appends the colours, stock and SKU ids of the size at this index in prodSizeList. It clears
     * only skuList, so callers must empty the colour and stock lists first. For example, position
     * 0 with the grouping M mapped to [Red, Blue] gives colours [Red, Blue] and their two SKU ids.
     * An index past prodSizeList, or a size with no map entry, throws inside the try; the
     * exception is printed and the lists may be left partly filled.
     */
    public void setSkuList(int position) {
        try {

            skuList.clear();
            if (productSkuHashMap.size() > 0) {
                for (int j = 0; j < Objects.requireNonNull(productSkuHashMap.get(prodSizeList.get(position))).size(); j++) {
                    prodColorList.add(Objects.requireNonNull(productSkuHashMap.get(prodSizeList.get(position))).get(j).getColor());
                    prodQuantityList.add(Objects.requireNonNull(productSkuHashMap.get(prodSizeList.get(position))).get(j).getQuantity());
                    skuList.add(Objects.requireNonNull(productSkuHashMap.get(prodSizeList.get(position))).get(j).getSkuId());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the same details request as initUI for the retry button, without showing the progress
     * overlay and without installing the listeners again.
     */
    @OnClick(R.id.tryAgain)
    public void retryNetworkCheck() {
        if (isNetworkConnected()) {
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            limitOffsetEntity.setSpuId(spuId);
            limitOffsetEntity.setFullCustomerPriceCutId(customerPriceCutId);
            limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            productViewModel.getProductDetails(limitOffsetEntity);
            internetLayout.setVisibility(View.GONE);
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the selection from the latest buyNowBtnClicked as a buy-now; skuStringBuilder and
     * qtyStringBuilder must already hold that selection. The "~"-joined spu, supplier, SKU and
     * quantity strings line up part by part.
     */
    public void submitBuyNow() {

        if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            limitOffsetEntity.setSpuId(buyNowSpuIds);
            limitOffsetEntity.setSkuId(skuStringBuilder.toString());
            limitOffsetEntity.setQtyList(qtyStringBuilder.toString());
            limitOffsetEntity.setType("BUYNOW");
            limitOffsetEntity.setPromoId(promoId);
            limitOffsetEntity.setSupplierId(buyNowSupplierIds);
            limitOffsetEntity.setFullCustomerPriceCutId(customerPriceCutId);
            limitOffsetEntity.setFullCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            // Logs the whole request body as JSON.
            Log.e("LoginData", new Gson().toJson(limitOffsetEntity));
            progressBar.setVisibility(View.VISIBLE);
            productViewModel.addBuyNow(limitOffsetEntity);
        } else {
            Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("spuId", spuId);
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
        }
    }

    /**
     * On success, the returned buy-now id and this product's promo, price-cut and COD values go to
     * OrderSummaryActivity. This screen is not finished, so back returns to it.
     */
    public void checkAddBuyNowResponse(AddBuyNowResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200) {
            bnId = response.getData().getBnId();
            Intent intent = new Intent(ProductDetailsActivity.this, OrderSummaryActivity.class);
            intent.putExtra("bnId", bnId);
            intent.putExtra("spuId", spuId);
            intent.putExtra("promoId", promoId);
            intent.putExtra("customerPriceCutId",customerPriceCutId);
            intent.putExtra("codApplicable", codApplicable);
            startActivity(intent);

        } else {
            showToast("Server error, please try again");
        }
    }

    /**
     * Only the length is checked: exactly 6 characters passes. Any earlier delivery message is
     * hidden before the new request.
     */
    @OnClick(R.id.tvPincodeCheck)
    public void checkPincode() {
        delivery_status_tv.setVisibility(View.GONE);
        if (edCheckPincode.getText().toString().length() != 6) {
            showToast("Please provide a valid 6 digit pincode");
        } else {
            appBarLayout.setExpanded(true);
            hideSoftKeyboard(edCheckPincode);
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            limitOffsetEntity.setPincode(edCheckPincode.getText().toString());
            limitOffsetEntity.setFullSpuId(spuId);
            limitOffsetEntity.setCheckStatus("Y");
            progressBar.setVisibility(View.VISIBLE);
            productViewModel.checkPinCodeAvaliblity(limitOffsetEntity);

        }
    }

    public void checkPincodeResponse(PincodeResponse pincodeResponse) {
        progressBar.setVisibility(View.GONE);
        if (pincodeResponse != null && pincodeResponse.getResponseCode() == 200) {
            delivery_status_tv.setVisibility(View.VISIBLE);
            // The message shown is taken from the nested data of the response.
            delivery_status_tv.setText(pincodeResponse.getData().getData().getPincodeEntity().getMsg());
        } else {
            showToast("Server error, please try again");
        }
    }

    @OnClick(R.id.reviewLayout)
    public void writeAReview() {
        if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            showReviewPopUp();
        } else {
            Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("spuId", spuId);
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
        }
    }

    /**
     * Builds and shows the review dialog. Submit needs non-empty review text and a non-zero
     * rating, while the name may be empty. The dialog closes as soon as the request is sent, and
     * checkPostReviewResponse handles the result.
     */
    public void showReviewPopUp() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.write_review_layout, null);

        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        Button submitBtn = dialogView.findViewById(R.id.submitBtn);
        EditText nameEdittext = dialogView.findViewById(R.id.nameEdittext);
        EditText reviewEdittext = dialogView.findViewById(R.id.reviewEdittext);
        RatingBar customerSpecRatingBar = dialogView.findViewById(R.id.customerSpecRatingBar);

        LayerDrawable stars = (LayerDrawable) customerSpecRatingBar.getProgressDrawable();
        // Layer 2 of the dialog's rating bar is tinted red, like the summary rating bar.
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.price_cut_red_color), PorterDuff.Mode.SRC_ATOP);

        /*Cancel Btn Click*/
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // confirmationDialog is assigned below before show(), so it is set by the time
                // either button can be pressed.
                confirmationDialog.dismiss();
            }
        });

        /*Submit Button*/
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviewEdittext.getText().toString().length() == 0)
                    showToast("Please write review");
                else if (customerSpecRatingBar.getRating() == 0)
                    showToast("Please provide rating");
                else {

                    ReviewListEntity entity = new ReviewListEntity();
                    entity.setReviewName(nameEdittext.getText().toString());
                    entity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                    entity.setComments(reviewEdittext.getText().toString());
                    entity.setRating(customerSpecRatingBar.getRating());
                    entity.setSpuId(spuId);
                    progressBar.setVisibility(View.VISIBLE);
                    productViewModel.postReview(entity);
                    confirmationDialog.dismiss();
                }
            }
        });


        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        builder.setView(dialogView);
        confirmationDialog = builder.create();
        confirmationDialog.show();
    }

    /**
     * On success, the review list is emptied and redrawn before it is fetched again, because
     * checkReviewListResponse appends to the list rather than replacing it.
     */
    public void checkPostReviewResponse(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        // Scrolls back to the top whether or not the post succeeded.
        scrollView.fullScroll(View.FOCUS_UP);
        if (response != null && response.getResponseCode() == 200) {
            showToast("Review posted successfully");

            ReviewListEntity reviewListEntity = new ReviewListEntity();
            reviewListEntity.setSpuId(spuId);
            reviewListEntities.clear();
            progressBar.setVisibility(View.VISIBLE);
            customerRatingAdapter.notifyDataSetChanged();
            productViewModel.getReviewList(reviewListEntity);

        } else {
            showToast("Server error, please try again");
        }
    }

    /**
     * Appends the returned reviews to the shared list, shows the list size as the rating count,
     * and shows the total rating with pattern "#.0". For example, "4" becomes "4.0" and "0.5"
     * becomes ".5". Float.parseFloat throws on a total that is not numeric. A failed request shows
     * zeros and hides the list.
     */
    public void checkReviewListResponse(CustomerReviewResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200) {
            DecimalFormat ratingFormat = new DecimalFormat("#.0");
            reviewListEntities.addAll(response.getData().getReviewListEntity());
            ratingRecyclerview.setVisibility(View.VISIBLE);
            totalRating.setText(reviewListEntities.size() + " customer rating");
            productRating.setText(ratingFormat.format(Float.parseFloat(response.getData().getTotalRating())) + " out of 5");
            customerRatingBar.setRating(Float.parseFloat(response.getData().getTotalRating()));
            // The adapter refresh is posted to the main looper, so it runs after this callback
            // returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    customerRatingAdapter.notifyDataSetChanged();
                }

            });
        } else {
            ratingRecyclerview.setVisibility(View.GONE);
            totalRating.setText("0 customer rating");
            productRating.setText("0");
            customerRatingBar.setRating(0f);
        }
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * The icon is made unclickable until the add or delete response re-enables it, so one click
     * sends only one request. Deleting uses the stored favId; adding uses the customer and product
     * ids.
     */
    @OnClick(R.id.favoriteIcon)
    public void setUnsetFavorite() {
        if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            favoriteIcon.setClickable(false);
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            if (isAddedToFavorite) {
                limitOffsetEntity.setFavId(favId);
                progressBar.setVisibility(View.VISIBLE);
                homePageModel.deleteFavouriteItem(limitOffsetEntity);
            } else {
                limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                limitOffsetEntity.setFullSpuId(spuId);
                progressBar.setVisibility(View.VISIBLE);
                productViewModel.addFavourite(limitOffsetEntity);
            }
        } else {
            Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("spuId", spuId);
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
        }
    }

    public void checkAddToFavoriteResponse(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200) {
            showToast("Item added to wishlist");
            favIcon.setImageResource(R.mipmap.favorite_select_icon);
            // Keeps the new wishlist id so that the next click can delete this entry.
            favId = response.getFav_id();
            isAddedToFavorite = true;
        } else {
            showToast("Server error, please try again");
        }
        // The icon is re-enabled on both success and failure.
        favoriteIcon.setClickable(true);
    }

    public void checkDeleteFavoriteResponse(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200) {
            showToast("Item deleted successfully");
            favIcon.setImageResource(R.mipmap.favorite_normal_icon);
            // favId is left unchanged, but with isAddedToFavorite false the next click adds the
            // product again rather than deleting that id.
            isAddedToFavorite = false;
        } else {
            showToast("Server error, please try again");
        }
        favoriteIcon.setClickable(true);
    }

    public void checkAddToCartResponse(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        // Both 200 and 302 count as success.
        if (response != null && (response.getResponseCode() == 200 || response.getResponseCode() == 302)) {
            showToast("Added to cart successfully");
        } else {
            showToast("Server error, please try again");
        }
    }


    /**
     * Login-checked entry point that opens the same sheet as showSizeSelectionPopup.
     */
    @OnClick(R.id.addToCartBtn)
    public void addToCart() {
        if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            showSizeSelectionPopup();
        } else {
            Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("spuId", spuId);
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
        }
    }

    /**
     * Sends the sheet's selection to the cart under this product's single spuId, using the
     * "~"-joined SKU and quantity strings from buyNowBtnClicked; those builders must already be
     * filled.
     */
    public void proceedToAddToCart() {
        if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            progressBar.setVisibility(View.VISIBLE);
            AddCartEntity entity = new AddCartEntity();
            entity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            entity.setSpuId(spuId);
            entity.setCartSku(skuStringBuilder.toString());
            entity.setCartQty(qtyStringBuilder.toString());
            Log.e("CartJson", new Gson().toJson(entity));
            productViewModel.addToCart(entity);
        } else {
            Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("spuId", spuId);
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner auto-swipe while the screen is not visible; the cancelled timer stays
        // in the field, and onResume uses it as the sign to restart.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if a banner timer was started before and there are images, so a resume
        // before the first details response does nothing; setBanner starts the first timer.
        if (imageUrlList.size() > 0 && swipeTimer != null)
            autoStartTimer();
    }

    /**
     * When the screen was opened from "home", HomePageActivity is started before finishing;
     * otherwise the screen just finishes.
     */
    @OnClick(R.id.ed_back)
    public void goBack() {
        if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        } else
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A back press from "home" opens HomePageActivity, finishes, and still falls
                // through to super.onKeyDown. Other sources call onBackPressed and consume the
                // key. Non-back keys go straight to super.
                if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
                    startActivity(new Intent(this, HomePageActivity.class));
                    finish();
                } else {
                    onBackPressed();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_details;
    }

    /**
     * Reloads the screen for the product in the new intent. Only spuId and pageSource are
     * replaced, so customerPriceCutId keeps the value from the first launch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            spuId = intent.getStringExtra("spuId");
            pageSource = intent.getStringExtra("pageSource");
            if (intent.getStringExtra("notifId") != null) {
                sendNotificationClick(intent.getStringExtra("notifId"));
            }
            initUI();
        }
    }

    /**
     * Shows the help dialog without the order and phone labels, and fills in the stored phone and
     * email. Checks run in this order: email and query non-empty, email pattern, phone of exactly
     * 10 characters. The first failure shows a long toast and keeps the dialog open. The query is
     * sent with source "PRODUCT" and this product's id.
     */
    @OnClick(R.id.helpBtnLayout)
    public void openHelpPopUp() {
        if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = layoutInflater.inflate(R.layout.query_popup, null);

            TextView orderNoValue = dialogView.findViewById(R.id.orderNoValue);
            TextView phoneNoValue = dialogView.findViewById(R.id.phoneNoValue);
            TextView orderNoText = dialogView.findViewById(R.id.orderNoText);
            TextView phoneNoText = dialogView.findViewById(R.id.phoneNoText);
            EditText phoneEdittext = dialogView.findViewById(R.id.phoneEdittext);
            EditText emailEdittext = dialogView.findViewById(R.id.emailEdittext);
            EditText queryEdittext = dialogView.findViewById(R.id.queryEdittext);
            Button submitBtn = dialogView.findViewById(R.id.submitBtn);
            Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);

            orderNoValue.setVisibility(View.GONE);
            phoneNoValue.setVisibility(View.GONE);
            orderNoText.setVisibility(View.GONE);
            phoneNoText.setVisibility(View.GONE);
            // queryDialog is assigned before show(), so it is set by the time either button can be
            // pressed.
            cancelBtn.setOnClickListener(view -> {
                queryDialog.dismiss();
            });
            phoneEdittext.setText(SharedPreferenceUtil.getPhoneNumber());
            emailEdittext.setText(SharedPreferenceUtil.getUserEmail());

            submitBtn.setOnClickListener(view -> {
                if (emailEdittext.getText().toString().length() == 0 || queryEdittext.getText().toString().length() == 0) {
                    Toast.makeText(this, "Please provide all fields", Toast.LENGTH_LONG).show();
                } else if (!isEmailValid(emailEdittext.getText().toString())) {
                    Toast.makeText(this, "Please enter a valid email id", Toast.LENGTH_LONG).show();
                } else if (phoneEdittext.getText().toString().length() != 10) {
                    Toast.makeText(this, "Please enter a valid phone number", Toast.LENGTH_LONG).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(queryEdittext.getWindowToken(), 0);

                    HelpQueryEntity entity = new HelpQueryEntity();
                    entity.setcContact(phoneEdittext.getText().toString());
                    entity.setcQuery(queryEdittext.getText().toString());
                    entity.setcEmail(emailEdittext.getText().toString());
                    entity.setcName(SharedPreferenceUtil.getUserName());
                    entity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                    entity.setSource("PRODUCT");
                    entity.setSpuId(spuId);
                    progressBar.setVisibility(View.VISIBLE);
                    orderViewModel.sendEmailToCustomer(entity);
                    queryDialog.dismiss();
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setView(dialogView);
            queryDialog = builder.create();
            queryDialog.show();

        } else {
            Intent intent = new Intent(ProductDetailsActivity.this, LoginActivity.class);
            intent.putExtra("spuId", spuId);
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
        }
    }

    @Override
    public boolean isEmailValid(String email) {
        // The whole string must match Android's EMAIL_ADDRESS pattern; a partial match is not
        // enough.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Result of the help query; the progress overlay shown at submit is hidden on both outcomes.
     */
    public void checkQueryResult(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200) {
            showToast("Mail sent successfully");
        } else {
            showToast("Server error, please try again");
        }
    }

    /**
     * Shows the price-change message from the details response in a dialog; the close area and the
     * OK button both only dismiss it.
     */
    public void showPriceChangedMsg(String message) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.price_change_alert_layout, null);

        RelativeLayout close_icon_layout = dialogView.findViewById(R.id.closeLayout);
        Button ok_Btn = dialogView.findViewById(R.id.okBtn);
        close_icon_layout.setOnClickListener(view -> {
            priceChangeAlertDialog.dismiss();
        });


        //ok button
        ok_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priceChangeAlertDialog.dismiss();
            }
        });


        TextView alertMsg = dialogView.findViewById(R.id.alertMsg);
        alertMsg.setText(message);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setView(dialogView);
        priceChangeAlertDialog = builder.create();

        priceChangeAlertDialog.show();
    }
}
