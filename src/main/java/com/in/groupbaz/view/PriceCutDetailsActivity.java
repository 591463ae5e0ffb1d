/*
 * Shows one product's price-cut offer and starts a cut for the logged-in customer. onCreate builds
 * a PriceCutViewModel through an inline factory, observes its initiate response, reads the extras
 * and then calls initUI. When online, initUI fills the screen and builds a guess-price dialog that
 * is shown unless the product's guessPrice is "N". Either an accepted guess or the main start
 * button sets finalCutPrice and calls initiateCut, which sends the request through the view model.
 * The observer checkPriceCutInitiateResponse then opens PriceCutProgressActivity or shows an error
 * toast.
 */
package com.in.groupbaz.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.ProductEntity;
import com.in.groupbaz.entity.pricecut.PriceCutInitiateResponse;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.PriceCutViewModel;

public class PriceCutDetailsActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.imageIcon)
    ImageView imageIcon;
    @BindView(R.id.mainText_tv)
    TextView mainText_tv;
    @BindView(R.id.subText_tv)
    TextView subText_tv;
    @BindView(R.id.productName_tv)
    TextView productName_tv;
    @BindView(R.id.prodImage)
    ProportionalImageView prodImage;
    @BindView(R.id.sellingPrice)
    TextView sellingPrice;
    @BindView(R.id.cutPrice)
    TextView cutPrice;
    @BindView(R.id.initiator_cut_text)
    TextView initiator_cut_text;
    @BindView(R.id.cuttingCount_tv)
    TextView cuttingCount_tv;
    @BindView(R.id.dummyText1)
    TextView dummyText1;
    @BindView(R.id.dummyText2)
    TextView dummyText2;
    @BindView(R.id.dummyText3)
    TextView dummyText3;
    @BindView(R.id.initiatorCut)
    TextView initiatorCut;
    @BindView(R.id.joinedCut)
    TextView joinedCut;

    /**
     * Created afresh on each initUI call while online; it stays null if the screen was first
     * opened offline and never retried.
     */
    AlertDialog alertDialog;
    ProductEntity productEntity;
    private String pageSource;
    /**
     * Cut price that initiateCut sends: the product's cutPrice, or the user's accepted guess from
     * the dialog.
     */
    int finalCutPrice = 0;
    private PriceCutViewModel priceCutViewModel;
    private String spuId;
    /**
     * Taken from the intent and passed unchanged to PriceCutProgressActivity.
     */
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setScreen("PriceCutDetailsActivity");

        // The factory ignores modelClass and always returns a PriceCutViewModel built with
        // argument 0, so the unchecked cast holds only for this get call.
        priceCutViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PriceCutViewModel(0);
            }
        }).get(PriceCutViewModel.class);
        // The observer is registered before initUI, so the response to any cut started from this
        // screen reaches checkPriceCutInitiateResponse.
        priceCutViewModel.getPriceCutInitiateResponseMutableLiveData().observe(this, this::checkPriceCutInitiateResponse);

        if (getIntent() != null) {
            pageSource = getIntent().getStringExtra("pageSource");
            productEntity = (ProductEntity) getIntent().getSerializableExtra("productEntity");
            position = getIntent().getStringExtra("position");
        }

        // The bound views are used here, so ButterKnife.bind must have run first.
        initUI();
    }

    /**
     * Text of the last guess submitted with the start button, which the text watcher compares
     * against.
     */
    String lastGuessPrice;

    /**
     * Fills the screen and prepares the entry dialog when a network is available, or otherwise
     * only shows internetLayout. Each call inflates a new dialog and replaces alertDialog, so a
     * retry after going offline starts fresh.
     */
    public void initUI() {
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);

            LayoutInflater layoutInflater
                    = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View mView = layoutInflater.inflate(R.layout.price_cut_entry_dialog, null);

            ProportionalImageView dialogProdImage = mView.findViewById(R.id.dialogProdImage);
            TextView productNameView = mView.findViewById(R.id.productName_tv);
            TextView sellingPriceView = mView.findViewById(R.id.sellingPrice);
            TextView sorryText = mView.findViewById(R.id.sorry_text);
            TextView cantAllowText = mView.findViewById(R.id.cantAllowText);
            RelativeLayout startCuttingBtn = mView.findViewById(R.id.startCuttingBtn);
            EditText guessPriceEdit = mView.findViewById(R.id.guessPriceEdittext);
            RelativeLayout productLayout = mView.findViewById(R.id.productLayout);

            productLayout.setOnClickListener(v -> showDetailsPage());

            guessPriceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Runs only when the entry becomes shorter than the last submitted guess, as when
                // a digit is deleted. It then records the shorter text and hides both error texts.
                // For example, submitting "299" and deleting back to "29" clears the error; typing
                // more digits leaves it shown.
                public void afterTextChanged(Editable editable) {
                    if (editable != null && lastGuessPrice != null
                            && editable.length() < lastGuessPrice.length()) {
                        lastGuessPrice = editable.toString();
                        sorryText.setVisibility(View.GONE);
                        cantAllowText.setVisibility(View.GONE);
                    }
                }
            });


            Glide.with(this)
                    .load(productEntity.getProdImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                    .into(dialogProdImage);

            sellingPriceView.setText(" ".concat(productEntity.getSellingPrice()));
            productNameView.setText(productEntity.getProductName());

            RelativeLayout closeLayout = mView.findViewById(R.id.closeLayout);

            // Closing the dialog falls back to the product's own cut price and then closes the
            // screen without starting a cut.
            closeLayout.setOnClickListener(v -> {
                cutPrice.setText(String.valueOf(productEntity.getCutPrice()));
                finalCutPrice = Integer.parseInt(productEntity.getCutPrice());
                alertDialog.dismiss();
                finish();
            });

            startCuttingBtn.setOnClickListener(v -> {
                lastGuessPrice = guessPriceEdit.getText().toString();
                if (guessPriceEdit.getText().toString().length() != 0) {
                    // The guess must lie between the product's cutPrice and sellingPrice minus
                    // initialCutPrice, both inclusive. With cutPrice "300", sellingPrice "500" and
                    // initialCutPrice 50, a guess of 299 gets the "can't afford" text, 451 gets
                    // "cannot be more than @ ₹450", and any value from 300 to 450 is accepted.
                    if (Integer.parseInt(guessPriceEdit.getText().toString()) <
                            Integer.parseInt(productEntity.getCutPrice())) {
                        sorryText.setVisibility(View.VISIBLE);
                        cantAllowText.setVisibility(View.VISIBLE);
                        cantAllowText.setText("We can't afford @ ₹" + lastGuessPrice);
                    } else if (Integer.parseInt(guessPriceEdit.getText().toString()) >
                            (Integer.parseInt(productEntity.getSellingPrice()) - productEntity.getInitialCutPrice())) {
                        sorryText.setVisibility(View.VISIBLE);
                        cantAllowText.setVisibility(View.VISIBLE);
                        cantAllowText.setText("Price cannot be more than @ ₹" + (Integer.parseInt(productEntity.getSellingPrice()) - productEntity.getInitialCutPrice()));
                    } else {
                        sorryText.setVisibility(View.GONE);
                        cantAllowText.setVisibility(View.GONE);
                        cutPrice.setText(guessPriceEdit.getText().toString());
                        alertDialog.dismiss();
                        // For a whole-number entry, rounding the float gives back the same integer
                        // that passed the bounds check.
                        finalCutPrice = Math.round(Float.parseFloat(guessPriceEdit.getText().toString()));
                        initiateCut();
                    }
                } else {
                    showToast("Please enter price");
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setView(mView);
            alertDialog = builder.create();
            // Touches outside the dialog cannot dismiss it, and any other cancel finishes the
            // activity through the listener below, so the screen is never left showing with no
            // price chosen.
            alertDialog.setCanceledOnTouchOutside(false);

            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });

            if (productEntity != null) {
                Glide.with(this)
                        .load(productEntity.getProdImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                        .into(prodImage);
                sellingPrice.setText(" ".concat(productEntity.getSellingPrice()));

                // A guessPrice of "N" skips the dialog and shows the fixed cut price. Any other
                // value, or null, opens the guess dialog.
                if (productEntity.getGuessPrice() != null &&
                        productEntity.getGuessPrice().equalsIgnoreCase("N")) {
                    cutPrice.setText(" ".concat(productEntity.getCutPrice()));
                } else {
                    alertDialog.show();
                }
                productName_tv.setText(productEntity.getProductName());
                initiator_cut_text.setText("Cut ₹".concat(String.valueOf(productEntity.getInitialCutPrice())).concat(" instantly as an initiator"));
                cuttingCount_tv.setText((productEntity.getCountDummyData().getTotalCuttingsData()));
                dummyText1.setText(productEntity.getCountDummyData().getText1());
                dummyText2.setText(productEntity.getCountDummyData().getText2());
                dummyText3.setText(productEntity.getCountDummyData().getText3());
                joinedCut.setText("Each invitee Join and cut ₹".concat(String.valueOf(productEntity.getOthersCutPrice())));
                initiatorCut.setText("Initiator cut ₹".concat(String.valueOf(productEntity.getInitialCutPrice())));

                // Set only here, so showDetailsPage sends a null spuId if it runs before initUI
                // has filled the screen while online.
                spuId = productEntity.getSpuId();
            }
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck() {
        initUI();
    }

    /**
     * Navigation back depends on pageSource. When it is "home", the home page is started again.
     * Otherwise result code 100 is returned to the caller.
     */
    @OnClick(R.id.backLayout)
    public void goBack() {
        if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        } else {
            setResult(100, new Intent());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog is only created when the network was available
            if (alertDialog != null && alertDialog.isShowing()) {
                finish();
                alertDialog.dismiss();
            } else {
                if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing HomePageActivity and removes
                    // the activities above it instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    setResult(100, new Intent());
                    finish();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts a cut straight away at the product's own cutPrice, without the guess dialog.
     */
    @OnClick(R.id.startCuttingBtnMain)
    public void startCutting() {
        finalCutPrice = Integer.parseInt(productEntity.getCutPrice());
        initiateCut();
    }

    /**
     * Builds the request from the product's ids, the chosen finalCutPrice and the customer id. The
     * customer id is the stored login credential parsed as an int. The progress bar stays visible
     * until checkPriceCutInitiateResponse hides it.
     */
    public void initiateCut() {

        LimitOffsetEntity entity = new LimitOffsetEntity();
        entity.setFullSpuId(productEntity.getSpuId());
        entity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        entity.setCutPrice(finalCutPrice);
        entity.setPriceCutId(productEntity.getPriceCutId());
        progressBar.setVisibility(View.VISIBLE);

        Log.e("Cut data", new Gson().toJson(entity));
        priceCutViewModel.initiatePriceCut(entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_cut_details;
    }

    /**
     * Hides the progress bar for every outcome. Only a non-null response with code 200 counts as
     * success; anything else shows a retry toast and leaves the screen open.
     */
    public void checkPriceCutInitiateResponse(PriceCutInitiateResponse priceCutInitiateResponse) {
        progressBar.setVisibility(View.GONE);
        if (priceCutInitiateResponse != null && priceCutInitiateResponse.getResponseCode()
                == 200) {
            // Subscribes to the topic named by the new customerPriceCutId before moving to the
            // progress screen.
            subscribeTopic(priceCutInitiateResponse.getData().getCustomerPriceCutId());
            Intent intent = new Intent(this, PriceCutProgressActivity.class);
            // FLAG_ACTIVITY_FORWARD_RESULT passes the progress screen's result to whoever started
            // this activity, since this one finishes right away.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            intent.putExtra("customerPriceCutId", priceCutInitiateResponse.getData().getCustomerPriceCutId());
            intent.putExtra("position", position);
            intent.putExtra("firstInitiated", "Y");
            startActivity(intent);
            finish();
        } else {
            showToast("Server error, please try again");
        }
    }

    @OnClick(R.id.productName_tv)
    public void productNameClicked() {
        showDetailsPage();
    }

    @OnClick(R.id.productImgLayout)
    public void imageClicked() {
        showDetailsPage();
    }

    /**
     * Shared by the product name, the image layout and the dialog's product area, so all three
     * open the same details page.
     */
    public void showDetailsPage() {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("spuId", spuId);
        startActivity(intent);
    }
}
