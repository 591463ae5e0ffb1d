/*
 * Shows one price-cut game to the logged-in customer and lets them invite others to join it. On
 * creation it checks the stored login, asks PriceCutViewModel for the game's details, and fills
 * the product card, the progress bar, the team list and the claim button from the first initiator
 * entry and the member list. The invite popup's share buttons first register the share with the
 * server. Only when that response arrives does a background task fetch a share image and launch a
 * share intent. The activity also hosts a gallery pick, crop and upload flow for the profile
 * picture through LoginViewModel, and it hands off to the winner screen once the game's status is
 * CLOSED.
 */
package com.in.groupbaz.view;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.PriceCutTeamAdapter;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.LoginResponseData;
import com.in.groupbaz.entity.pricecut.InitiatorEntity;
import com.in.groupbaz.entity.pricecut.OtherMemberEntity;
import com.in.groupbaz.entity.pricecut.PriceCutDetailsResponse;
import com.in.groupbaz.entity.pricecut.PriceCutInitiateResponse;
import com.in.groupbaz.utils.CustomTypefaceSpan;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.LoginViewModel;
import com.in.groupbaz.viewmodel.PriceCutViewModel;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class PriceCutProgressActivity extends BaseActivity {

    @BindView(R.id.point_view)
    View point_view;
    @BindView(R.id.headerName)
    TextView headerName;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.people_joined_tv)
    TextView people_joined_tv;
    @BindView(R.id.share_text)
    TextView share_text;
    @BindView(R.id.groupInfoLayout)
    LinearLayout groupInfoLayout;
    @BindView(R.id.initiatorCutAlertLayout)
    LinearLayout initiatorCutAlertLayout;
    @BindView(R.id.productName_tv)
    TextView productName_tv;
    @BindView(R.id.price_value)
    TextView price_value;
    @BindView(R.id.completePercentageValue)
    TextView completePercentageValue;
    @BindView(R.id.remainingPercentageValue)
    TextView remainingPercentageValue;
    @BindView(R.id.currentPriceValue)
    TextView currentPriceValue;
    @BindView(R.id.startValue)
    TextView startValue;
    @BindView(R.id.endValue)
    TextView endValue;
    @BindView(R.id.timerLayout)
    LinearLayout timerLayout;
    @BindView(R.id.priceCutLayout)
    LinearLayout priceCutLayout;
    @BindView(R.id.teamSize)
    TextView teamSize;
    @BindView(R.id.teamRecyclerView)
    RecyclerView teamRecyclerView;
    @BindView(R.id.completeProgressLayout)
    RelativeLayout completeProgressLayout;
    @BindView(R.id.remainingProgressLayout)
    RelativeLayout remainingProgressLayout;
    @BindView(R.id.completeProgressLayoutBg)
    RelativeLayout completeProgressLayoutBg;
    @BindView(R.id.congratsLayout)
    LinearLayout congratsLayout;
    @BindView(R.id.congratsText)
    TextView congratsText;
    @BindView(R.id.cuttingbaziText)
    TextView cuttingbaziText;
    @BindView(R.id.buyNowLayout)
    RelativeLayout buyNowLayout;
    @BindView(R.id.currentCutPrice)
    TextView currentCutPrice;
    @BindView(R.id.currentSellingPrice)
    TextView currentSellingPrice;
    @BindView(R.id.group_joined_date)
    TextView group_joined_date;
    @BindView(R.id.currPriceCut)
    TextView currPriceCut;
    @BindView(R.id.butNowText)
    TextView butNowText;
    @BindView(R.id.prodImage)
    ProportionalImageView prodImage;
    @BindView(R.id.so_far_text)
    TextView so_far_text;
    @BindView(R.id.initiator_cut_text)
    TextView initiator_cut_text;
    @BindView(R.id.joinedGroupText)
    TextView joinedGroupText;
    @BindView(R.id.userIcon)
    CircleImageView userIcon;
    @BindView(R.id.current_cut_price_value)
    TextView current_cut_price_value;
    @BindView(R.id.mainParent)
    ConstraintLayout mainParent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_cut_progress;
    }

    /**
     * DecimalFormat with the pattern "#" prints a whole number with no grouping or decimals and
     * rounds half-even, so 14.0 becomes "14" and 12.5 becomes "12"; share counts and percentages
     * go through it.
     */
    NumberFormat numberFormat = new DecimalFormat("#");
    private PriceCutViewModel priceCutViewModel;
    private LoginViewModel loginViewModel;
    private Uri uri;
    String cameraFilePath;
    /**
     * Set from the intent and from the details response; cutCode and shareUrl are sent back to the
     * server when sharing, and shareType and sharePackageName carry the chosen target from
     * shareToSocialMedia to shareStart.
     */
    String customerPriceCutId = "", cutCode = "", shareUrl = "", shareType = "", sharePackageName = "";
    String spuId = "";
    /**
     * firstInitiated is "Y" when the screen opens right after the customer started the game; it
     * then selects the congrats layout and opens the invite popup automatically. The two names are
     * filled by setName for use in the share message.
     */
    String firstInitiated, otherMemberName, initiatorName, customerCutPriceUrl;
    PopupWindow popupWindow;
    /**
     * Filled from the details response: initialCutPrice is the initiator's own first cut, and
     * cutPriceRemaining is current price minus customer cut price, truncated to int. currentPrice
     * holds the customer cut price (the end of the bar), not the current price.
     */
    int initialCutPrice = 0;
    int cutPriceRemaining = 0, currentPrice = 0;
    /**
     * isInitiator is copied from whichever entry (initiator or member) belongs to the logged-in
     * customer. It must be set before setName and before any share text is built.
     */
    String isInitiator, pageSource, position;
    TextView shareCutText;
    String shareMsg = "";
    /**
     * Content URI for the downloaded share image, set by DownloadImage and attached only to the
     * WhatsApp share. If a download fails it keeps its previous value.
     */
    private Uri shareImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setScreen is given this fixed screen name.
        setScreen("PriceCutProgressActivity");
        ButterKnife.bind(this);
        headerName.setText("Team Activity");
        // Observers are registered before any request is made, so every response from these view
        // models is routed to the matching check method on the main thread.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        loginViewModel.getUpdateCustomerInfoMutableLiveData().observe(this, this::checkUpdateCustomerInfoResponse);
        // A custom factory is used so the view model can be built with the constructor argument 0.
        priceCutViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PriceCutViewModel(0);
            }
        }).get(PriceCutViewModel.class);
        priceCutViewModel.getPriceCutDetailsResponseMutableLiveData().observe(this, this::checkPriceCutDetailsResponse);
        priceCutViewModel.getSharePriceCutResponseMutableLiveData().observe(this, this::checkShareUrlResponse);
        Intent intent = getIntent();
        if (intent != null) {
            customerPriceCutId = getIntent().getStringExtra("customerPriceCutId");
            firstInitiated = getIntent().getStringExtra("firstInitiated");
            pageSource = getIntent().getStringExtra("pageSource");
            position = getIntent().getStringExtra("position");
            // When the screen was opened from a notification, its id is reported through
            // sendNotificationClick before anything else loads.
            if (getIntent().getStringExtra("notifId") != null) {
                sendNotificationClick(getIntent().getStringExtra("notifId"));
            }
        }
        // A missing credential or the value "0" counts as logged out. The customer is sent to
        // login with the game id so the flow can resume, and this activity finishes before the
        // login screen starts.
        if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            initUi();
        } else {
            Intent intentLogin = new Intent(PriceCutProgressActivity.this, LoginActivity.class);
            intentLogin.putExtra("customerPriceCutId", customerPriceCutId);
            finish();
            startActivity(intentLogin);
        }
    }

    /**
     * Starts the details request when online, otherwise shows the offline layout. In both cases it
     * builds the invite popup, so popupWindow exists once this method has run.
     */
    public void initUi() {
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            // The stored credential is parsed as the numeric customer id; this same parse is used
            // throughout the class.
            limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            limitOffsetEntity.setCustomerPriceCutId(customerPriceCutId);
            priceCutViewModel.getMyPriceCutDetails(limitOffsetEntity);
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.invite_share_popup_layout, null, false);
        shareCutText = popupView.findViewById(R.id.shareCutText);
        LinearLayout whats_app_layout = popupView.findViewById(R.id.whatsapp_layout);
        LinearLayout facebook_layout = popupView.findViewById(R.id.facebook_layout);
        LinearLayout instagram_layout = popupView.findViewById(R.id.instagram_layout);
        LinearLayout messenger_layout = popupView.findViewById(R.id.messenger_layout);
        LinearLayout more_layout = popupView.findViewById(R.id.more_layout);
        RelativeLayout closeLayout = popupView.findViewById(R.id.closeLayout);
        // Each share button passes a display name and an app package name. "More" passes an empty
        // package because shareToSocialMedia skips the install check for it.
        closeLayout.setOnClickListener(v -> popupWindow.dismiss());
        whats_app_layout.setOnClickListener(v -> shareToSocialMedia("WhatsApp", "com.whatsapp"));
        facebook_layout.setOnClickListener(v -> shareToSocialMedia("Facebook", "com.facebook.katana"));
        instagram_layout.setOnClickListener(v -> shareToSocialMedia("Instagram", "com.instagram.android"));
        messenger_layout.setOnClickListener(v -> shareToSocialMedia("Messenger", "com.facebook.orca"));
        more_layout.setOnClickListener(v -> shareToSocialMedia("More", ""));
        // A full-screen popup with a transparent background, so the layout's own backdrop shows
        // over the activity.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @OnClick(R.id.inviteText)
    public void inviteCustomer() {
        if (popupWindow != null) {
            if (isInitiator != null && isInitiator.equalsIgnoreCase("Y") && firstInitiated != null && firstInitiated.equalsIgnoreCase("Y")) {
                shareCutText.setText("You have just cut ₹" + initialCutPrice + ". Now share with\n" +
                        "friends & family to cut the remaining ₹" + cutPriceRemaining + " to\n" +
                        "get this product at ₹" + currentPrice + "");
            } else {
                shareCutText.setText("Share & Invite any Groupbaz member \n" +
                        "or no Groupbaz member to cut the remaining ₹" + cutPriceRemaining + " to\n" +
                        "get this product at ₹" + currentPrice + "");
            }
            popupWindow.showAtLocation((View) findViewById(R.id.mainParent), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Hides the loader, then fills the screen only for a non-null response with data and code 200;
     * any other response shows an error toast. All figures come from the first initiator entry.
     */
    public void checkPriceCutDetailsResponse(PriceCutDetailsResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getData() != null && response.getResponseCode() == 200) {
            Glide.with(this)
                    .load(response.getData().getInitiator().get(0).getProductImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                    .into(prodImage);
            productName_tv.setText(response.getData().getInitiator().get(0).getProductName());
            price_value.setText("₹ " + response.getData().getInitiator().get(0).getSellingPrice());
            price_value.setPaintFlags(price_value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The bar runs from selling price (start) to customer cut price (end).
            setUpProgressBar(response.getData().getInitiator().get(0).getCustomerCutPrice(), response.getData().getInitiator().get(0).getCurrentPrice(), response.getData().getInitiator().get(0).getSellingPrice());
            startValue.setText("₹" + response.getData().getInitiator().get(0).getSellingPrice());
            endValue.setText("₹" + response.getData().getInitiator().get(0).getCustomerCutPrice());
            // Example: current price 700 and customer cut price 0 leave 700 to cut. With an
            // other-member cut of 60, ceil(700 / 60) = ceil(11.67) = 12 more people are needed;
            // with 50 it is exactly 14.
            double difference = response.getData().getInitiator().get(0).getCurrentPrice() - response.getData().getInitiator().get(0).getCustomerCutPrice();
            double shareCount = Math.ceil(difference / response.getData().getInitiator().get(0).getOtherCut());
            cutPriceRemaining = (int) difference;
            currentPrice = response.getData().getInitiator().get(0).getCustomerCutPrice();
            customerCutPriceUrl = response.getData().getInitiator().get(0).getUrl();
            initialCutPrice = response.getData().getInitiator().get(0).getInitialCut();
            cutCode = response.getData().getInitiator().get(0).getCutCode();
            shareUrl = response.getData().getInitiator().get(0).getUrl();

            // The "as initiator you cut" line appears only when the viewer is the initiator and
            // nobody else has joined yet; in every other case the screen shows how many more
            // shares are needed.
            if (response.getData().getInitiator().get(0).getCustomerInfo().getCustomerId() == Integer.parseInt(SharedPreferenceUtil.getLoginCredential()) && response.getData().getOtherMemberEntityList().size() == 0) {
                setUpInitiatorCutText(response.getData().getInitiator().get(0).getInitialCut());
            } else {
                setUpShareCountPeople(response.getData().getInitiator().get(0).getCurrentPrice() - response.getData().getInitiator().get(0).getCustomerCutPrice(), Integer.parseInt(numberFormat.format(shareCount)));
            }

            // A non-initiator viewer takes isInitiator and avatar from their own member entry,
            // found by customer id. If no entry matches, isInitiator keeps its previous value.
            // Empty or missing picture URLs leave the avatar unchanged.
            if (response.getData().getInitiator().get(0).getCustomerInfo().getCustomerId() != Integer.parseInt(SharedPreferenceUtil.getLoginCredential())) {
                for (int j = 0; j < response.getData().getOtherMemberEntityList().size(); j++) {
                    if (response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getCustomerId() == Integer.parseInt(SharedPreferenceUtil.getLoginCredential())) {
                        isInitiator = response.getData().getOtherMemberEntityList().get(j).getIsInitiator();
                        if (response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getProfilePicture() != null && !response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getProfilePicture().equalsIgnoreCase("")) {
                            Glide.with(this)
                                    .load(response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getProfilePicture())
                                    .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                                    .into(userIcon);
                        }
                        break;
                    }
                }
            } else {
                isInitiator = response.getData().getInitiator().get(0).getIsInitiator();
                if (response.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture() != null && !response.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture().equalsIgnoreCase("")) {
                    Glide.with(this)
                            .load(response.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture())
                            .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                            .into(userIcon);
                }
            }

            // Must run after isInitiator is set above, because setName chooses between the
            // initiator and member names by it.
            setName(response);

            share_text.setText("Share & Invite " + numberFormat.format(shareCount) + " People to cut price");
            currentSellingPrice.setText(" " + response.getData().getInitiator().get(0).getSellingPrice());
            currentSellingPrice.setPaintFlags(currentSellingPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            currentCutPrice.setText(" " + response.getData().getInitiator().get(0).getCurrentPrice());
            butNowText.setText("Claim at ₹" + response.getData().getInitiator().get(0).getCurrentPrice());
            // setUpTeamMember creates priceCutTeamAdapter, which setImageUri later depends on.
            setUpTeamMember(response);
            spuId = response.getData().getInitiator().get(0).getSpuId();
            // Runs last because a CLOSED game finishes this activity and opens the winner screen.
            checkClaimPrice(response);
        } else {
            showToast("Server error, please try again");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses a showing popup when the activity stops.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }


    /**
     * Splits the bar between a completed part and a remaining part by layout weight. The fraction
     * is the distance from selling price to current price over the distance from selling price to
     * customer cut price. The parameter currentPrice shadows the field of the same name.
     */
    public void setUpProgressBar(double customerCutPrice, double currentPrice, double sellingPrice) {
        // Example: selling 1000, current 700 and cut price 0 give (700 - 1000) / (0 - 1000) * 100
        // = 30, so the weights are 0.3 and 0.7 and the labels read 30% and 70%.
        double totalValue = (currentPrice - sellingPrice) / (customerCutPrice - sellingPrice) * 100;
        double completePercent = Math.round(totalValue);
        double remainingPercent = 100 - completePercent;
        Log.e("Per", String.valueOf(completePercent));
        // Only a current price below the selling price means something has been cut; otherwise the
        // bar is drawn fully grey at 100% remaining.
        if (currentPrice < sellingPrice) {
            LinearLayout.LayoutParams completeLayoutParams = (LinearLayout.LayoutParams) completeProgressLayout.getLayoutParams();
            completeLayoutParams.weight = (float) (completePercent / 100);
            LinearLayout.LayoutParams remainingLayoutParams = (LinearLayout.LayoutParams) remainingProgressLayout.getLayoutParams();
            // The remaining weight is the complement, so the two weights always sum to 1.
            remainingLayoutParams.weight = 1 - completeLayoutParams.weight;
            // At 100% the red part is drawn round on both ends and the marker, remaining label and
            // price label are cleared.
            if (completePercent == 100) {
                completePercentageValue.setText(numberFormat.format(completePercent) + "%");
                remainingPercentageValue.setText("");
                currentPriceValue.setText("");
                completeProgressLayoutBg.setBackground(getResources().getDrawable(R.drawable.progress_red_full_round_bg));
                remainingProgressLayout.setBackground(null);
                point_view.setVisibility(View.GONE);
            } else {
                point_view.setVisibility(View.VISIBLE);
                completeProgressLayoutBg.setBackground(getResources().getDrawable(R.drawable.progress_red_left_round_bg));
                remainingProgressLayout.setBackground(getResources().getDrawable(R.drawable.progress_right_round_grey_bg));
                completePercentageValue.setText(numberFormat.format(completePercent) + "%");
                remainingPercentageValue.setText(numberFormat.format(remainingPercent) + "%");
                // The current price label is shown only above 10%, because below that the
                // completed segment is narrow.
                if (completePercent > 10) {
                    currentPriceValue.setVisibility(View.VISIBLE);
                } else {
                    currentPriceValue.setVisibility(View.GONE);
                }
                currentPriceValue.setText("₹" + numberFormat.format(currentPrice));
            }
        } else {
            point_view.setVisibility(View.GONE);
            LinearLayout.LayoutParams completeLayoutParams = (LinearLayout.LayoutParams) completeProgressLayout.getLayoutParams();
            completeLayoutParams.weight = 0;
            LinearLayout.LayoutParams remainingLayoutParams = (LinearLayout.LayoutParams) remainingProgressLayout.getLayoutParams();
            remainingLayoutParams.weight = 1;
            completeProgressLayout.setBackground(null);
            remainingProgressLayout.setBackground(getResources().getDrawable(R.drawable.progress_grey_bg));
            completePercentageValue.setText("");
            remainingPercentageValue.setText("100%");
            currentPriceValue.setText("");
        }
    }

    PriceCutTeamAdapter priceCutTeamAdapter;

    /**
     * Uses a new adapter for each response. It then picks one of four layouts: just-initiated
     * (congrats), a member viewing someone else's game, an initiator with a team, or an initiator
     * still alone.
     */
    public void setUpTeamMember(PriceCutDetailsResponse response) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        teamRecyclerView.setLayoutManager(linearLayoutManager);
        priceCutTeamAdapter = new PriceCutTeamAdapter(this, response);
        teamRecyclerView.setAdapter(priceCutTeamAdapter);
        if (firstInitiated != null && firstInitiated.equalsIgnoreCase("Y")) {
            groupInfoLayout.setVisibility(View.GONE);
            priceCutLayout.setVisibility(View.GONE);
            congratsLayout.setVisibility(View.VISIBLE);
        } else {
            // A member sees their own join date, found by matching customer id; if no entry
            // matches, the date text is left unchanged. The team size counts only the other
            // members, not the initiator.
            if (response.getData().getInitiator().get(0).getCustomerInfo().getCustomerId() != Integer.parseInt(SharedPreferenceUtil.getLoginCredential())) {
                groupInfoLayout.setVisibility(View.VISIBLE);
                priceCutLayout.setVisibility(View.VISIBLE);
                congratsLayout.setVisibility(View.GONE);
                for (int j = 0; j < response.getData().getOtherMemberEntityList().size(); j++) {
                    if (response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getCustomerId() == Integer.parseInt(SharedPreferenceUtil.getLoginCredential())) {
                        group_joined_date.setText(response.getData().getOtherMemberEntityList().get(j).getCreateDate());
                        break;
                    }
                }
                currPriceCut.setText("₹" + response.getData().getInitiator().get(0).getCurrentPrice());
                teamSize.setText(String.valueOf(response.getData().getOtherMemberEntityList().size()));
            } else if (response.getData().getOtherMemberEntityList().size() > 0) {
                groupInfoLayout.setVisibility(View.VISIBLE);
                priceCutLayout.setVisibility(View.VISIBLE);
                congratsLayout.setVisibility(View.GONE);
                cuttingbaziText.setVisibility(View.GONE);
                group_joined_date.setText(response.getData().getInitiator().get(0).getCreateDate());
                currPriceCut.setText("₹" + response.getData().getInitiator().get(0).getCurrentPrice());
                teamSize.setText(String.valueOf(response.getData().getOtherMemberEntityList().size()));
            } else {
                groupInfoLayout.setVisibility(View.GONE);
                priceCutLayout.setVisibility(View.GONE);
                congratsLayout.setVisibility(View.VISIBLE);
                congratsText.setText("Initiated on " + response.getData().getInitiator().get(0).getCreateDate());
                cuttingbaziText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * "More" needs no installed app. Any other target must be installed, or only a toast is shown.
     * The share is first reported to the server; the chosen type and package are stored for
     * shareStart, which runs after the response and image download.
     */
    public void shareToSocialMedia(String shareType, String packageName) {
        if (shareType.equalsIgnoreCase("More") || isPackageInstalled(this, packageName)) {
            popupWindow.dismiss();
            progressBar.setVisibility(View.VISIBLE);
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            limitOffsetEntity.setCutCode(cutCode);
            limitOffsetEntity.setShareUrl(shareUrl);
            limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            limitOffsetEntity.setShareType(shareType);
            this.shareType = shareType;
            this.sharePackageName = packageName;
            priceCutViewModel.sharePriceCutUrl(limitOffsetEntity);
        } else {
            showToast("Please install " + shareType + " to share");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is the "not installed" answer.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whatever the server returns, including null, the share image download starts, and its
     * completion opens the share intent.
     */
    public void checkShareUrlResponse(PriceCutInitiateResponse initiateResponse) {
        new DownloadImage(this).execute();
    }

    /**
     * Builds a mixed-style line: e.g. people 14 and amount 700 give "Share 14 people more to cut @
     * ₹700", with the count and the amount bold and red. It also hides the initiator-cut views
     * that setUpInitiatorCutText shows.
     */
    public void setUpShareCountPeople(int amount, int people) {
        so_far_text.setVisibility(View.GONE);
        initiator_cut_text.setVisibility(View.GONE);
        people_joined_tv.setVisibility(View.VISIBLE);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString shareText = new SpannableString("Share ");
        shareText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, shareText.length(), 0);
        stringBuilder.append(shareText);

        SpannableString shareCount = new SpannableString(people + " ");
        // The two typefaces are loaded from assets on every call.
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "roboto_condensed_bold.ttf");
        Typeface regularFont = Typeface.createFromAsset(getAssets(), "roboto_condensed_regular.ttf");
        shareCount.setSpan(new CustomTypefaceSpan("", boldFont), 0, shareCount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        shareCount.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_cut_red_color)), 0, shareCount.length(), 0);
        stringBuilder.append(shareCount);

        SpannableString shareMember = new SpannableString("people more to cut ");
        shareMember.setSpan(new CustomTypefaceSpan("", regularFont), 0, shareMember.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        shareMember.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, shareMember.length(), 0);
        stringBuilder.append(shareMember);

        SpannableString shareCutPrice = new SpannableString("@ ₹" + amount);
        shareCutPrice.setSpan(new CustomTypefaceSpan("", boldFont), 0, shareCutPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        shareCutPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_cut_red_color)), 0, shareCutPrice.length(), 0);
        stringBuilder.append(shareCutPrice);

        people_joined_tv.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Shows "As initiator you cut ₹amount" with the amount bold and red, and hides the share-count
     * line. It is the opposite of setUpShareCountPeople.
     */
    public void setUpInitiatorCutText(int amount) {
        so_far_text.setVisibility(View.VISIBLE);
        initiator_cut_text.setVisibility(View.VISIBLE);
        people_joined_tv.setVisibility(View.GONE);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString shareText = new SpannableString("As initiator you cut ");
        shareText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333)), 0, shareText.length(), 0);
        stringBuilder.append(shareText);

        SpannableString shareCount = new SpannableString("₹" + amount);
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "roboto_condensed_bold.ttf");
        shareCount.setSpan(new CustomTypefaceSpan("", boldFont), 0, shareCount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        shareCount.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_cut_red_color)), 0, shareCount.length(), 0);
        stringBuilder.append(shareCount);

        initiator_cut_text.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }

    @OnClick(R.id.buyNowLayout)
    public void claimProduct() {
        // Passes both the product id and the game id so the product screen can tie the purchase to
        // this game.
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("spuId", spuId);
        intent.putExtra("customerPriceCutId", customerPriceCutId);
        startActivity(intent);
    }

    @OnClick(R.id.backLayout)
    public void goBack() {
        // Opened from home, the back button goes to the home page. Otherwise the activity returns
        // result code 100 with the game id, list position, target price and share URL so the
        // caller can update its row.
        if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
            Intent intent = new Intent(this, HomePageActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("firstInitiated", firstInitiated);
            resultIntent.putExtra("customerCutPriceUrl", customerCutPriceUrl);
            // currentPrice is sent as a String.
            resultIntent.putExtra("currentPrice", String.valueOf(currentPrice));
            resultIntent.putExtra("position", position);
            resultIntent.putExtra("customerPriceCutId", customerPriceCutId);
            setResult(100, resultIntent);
            finish();
        }
    }

    /**
     * Finds whether the logged-in customer has claimed, first as initiator and then as a member; a
     * claimedAt of 0 means not claimed. A matching claimed member entry overrides the initiator's
     * value.
     */
    public void checkClaimPrice(PriceCutDetailsResponse response) {
        int claimPrice = 0;
        String isClaim = "N";
        if (Integer.parseInt(SharedPreferenceUtil.getLoginCredential()) == response.getData().getInitiator().get(0).getCustomerInfo().getCustomerId()) {
            if (response.getData().getInitiator().get(0).getClaimedAt() != 0) {
                claimPrice = response.getData().getInitiator().get(0).getClaimedAt();
                isClaim = "Y";
            }
        }
        for (int j = 0; j < response.getData().getOtherMemberEntityList().size(); j++) {
            if (Integer.parseInt(SharedPreferenceUtil.getLoginCredential()) == response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getCustomerId()) {
                if (response.getData().getOtherMemberEntityList().get(j).getClaimedAt() != 0) {
                    claimPrice = response.getData().getOtherMemberEntityList().get(j).getClaimedAt();
                    isClaim = "Y";
                    break;
                }
            }
        }
        // A claimed game greys out and disables the claim button, showing the claimed price, and
        // unsubscribes from the game's topic.
        if (isClaim.equalsIgnoreCase("Y")) {
            butNowText.setText("Claimed at ₹" + claimPrice);
            butNowText.setTextColor(getResources().getColor(R.color.textColor));
            buyNowLayout.setBackground(getResources().getDrawable(R.drawable.bottom_grey_10dp));
            buyNowLayout.setEnabled(false);
            unSubscribeTopic(response.getData().getInitiator().get(0).getCustomerPriceCutId());
        }
        // A CLOSED game always hands off to the winner screen with the same page source and game
        // id, claimed or not.
        if (response.getData().getInitiator().get(0).getStatus().equalsIgnoreCase("CLOSED")) {
            Intent intent = new Intent(this, PriceCutWinnerActivity.class);
            intent.putExtra("pageSource", pageSource);
            intent.putExtra("customerPriceCutId", customerPriceCutId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press only closes the invite popup and consumes the key.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                return false;
            } else {
                if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    // From home, these flags reuse an existing home screen and clear the
                    // activities above it instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // Not from home, so goBack returns the same five extras as the back button.
                    goBack();
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chooses the sender name for the share message: the first name if present, otherwise a masked
     * mobile number. For the initiator it comes from the initiator entry; for a member it comes
     * from their own entry, matched by customer id.
     */
    public void setName(PriceCutDetailsResponse response) {
        if (isInitiator != null && isInitiator.equalsIgnoreCase("Y")) {
            String initiatorFirstName = "";
            if (response.getData().getInitiator().get(0).getCustomerInfo().getFirstName() != null && !response.getData().getInitiator().get(0).getCustomerInfo().getFirstName().equalsIgnoreCase("")) {
                initiatorFirstName = response.getData().getInitiator().get(0).getCustomerInfo().getFirstName();
            }
            if (initiatorFirstName.length() > 0) {
                initiatorName = initiatorFirstName;
            } else {
                // The masked form keeps characters 0 to 2 and 8 to 9 of the mobile number with
                // five asterisks between them, so it expects at least ten characters.
                initiatorName = response.getData().getInitiator().get(0).getCustomerInfo().getMobile().substring(0, 3).concat("*****").concat(response.getData().getInitiator().get(0).getCustomerInfo().getMobile().substring(8, 10));
            }
        } else {
            String otherMemberFirstName = "";
            for (int j = 0; j < response.getData().getOtherMemberEntityList().size(); j++) {
                if (Integer.parseInt(SharedPreferenceUtil.getLoginCredential()) == response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getCustomerId()) {
                    if (response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getFirstName() != null && !response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getFirstName().equalsIgnoreCase("")) {
                        otherMemberFirstName = response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getFirstName();
                    }
                    if (otherMemberFirstName.length() > 0) {
                        otherMemberName = otherMemberFirstName;
                        break;
                    } else {
                        otherMemberName = response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getMobile().substring(0, 3).concat("*****").concat(response.getData().getOtherMemberEntityList().get(j).getCustomerInfo().getMobile().substring(8, 10));
                        break;
                    }
                }
            }
        }

        // Right after starting a game the invite popup opens on its own. Posting to the parent
        // view defers this until the layout is attached, since a popup needs the parent's window
        // to show.
        if (firstInitiated != null && firstInitiated.equalsIgnoreCase("Y")) {
            findViewById(R.id.mainParent).post(new Runnable() {
                @Override
                public void run() {
                    shareCutText.setText("You have just cut ₹" + initialCutPrice + ". Now share with\n" +
                            "friends & family to cut the remaining ₹" + cutPriceRemaining + " to\n" +
                            "get this product at ₹" + currentPrice + "");
                    popupWindow.showAtLocation((View) findViewById(R.id.mainParent), Gravity.CENTER, 0, 0);
                }
            });
        }
    }

    /**
     * Opens the gallery; the picked image returns to onActivityResult with request code 200.
     */
    public void showGallery() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the gallery pick started in showGallery. UCrop.REQUEST_CROP is the request code
        // UCrop's start(Activity) uses for crop results.
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    try {
                        // The picked image is cropped into a new file in app storage. Any failure
                        // here is ignored and no crop starts.
                        uri = data.getData();
                        Uri destinationUri = Uri.fromFile(createImageFile());
                        ImageCropFunction(uri, destinationUri);
                    } catch (Exception e) {
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // Reads a bitmap from the "data" extra. When present, it saves the file path
                    // of the last picked uri to the "User_Details" preferences under "photoURL".
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = extras.getParcelable("data");
                        if (bitmap != null) {
                            String imagepath = getRealPathFromURI(uri);
                            SharedPreferences.Editor editor = getSharedPreferences("User_Details", MODE_PRIVATE).edit();
                            editor.putString("photoURL", String.valueOf(imagepath));
                            editor.apply();
                        } else {
                            showToast("Something went wrong, please try again");
                        }
                    }
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    data.getData();
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK && data != null) {
                    // Shows the cropped image at once, then compresses it to Base64 and uploads it
                    // as the new profile picture; the loader stays until the update response
                    // arrives.
                    final Uri resultUri = UCrop.getOutput(data);
                    setImageUri(resultUri);
                    Bitmap bm;
                    try {
                        bm = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), resultUri);
                        if (bm != null) {
                            String imagestring = getStringImage(bm);
                            progressBar.setVisibility(View.VISIBLE);
                            submitUserImage(imagestring);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    Log.e("Error", "Crop error: " + UCrop.getError(data));
                }
                break;
        }
    }

    /**
     * Creates a uniquely named empty .jpg in the app's external pictures folder. The name is IMG_,
     * a yyyyMMdd_HHmmss stamp and a random suffix from createTempFile. The path is kept in
     * cameraFilePath.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        cameraFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Crops to a 1:1 square of at most 1000 by 1000 pixels at JPEG quality 80, with toolbar and
     * controls in the primary color. The result returns with UCrop.REQUEST_CROP.
     */
    public void ImageCropFunction(Uri sourceUri, Uri destUri) {
        try {
            //Start Crop Activity
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(80);
            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
            options.withAspectRatio(1, 1);
            options.withMaxResultSize(1000, 1000);
            UCrop.of(sourceUri, destUri).withOptions(options).start(this);
        } catch (ActivityNotFoundException e) {
            Log.e("Exce", e.toString());
        }
    }

    /**
     * Looks up the file path column for a media URI. Any failure, including a missing row or
     * cursor, returns null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Encodes the bitmap as full-quality JPEG, then Base64 with the DEFAULT flag, which inserts
     * line breaks in the output.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * The update carries only the picture and the customer id; the reply goes to
     * checkUpdateCustomerInfoResponse.
     */
    public void submitUserImage(String image) {
        LoginResponseData userEntity = new LoginResponseData();
        userEntity.setProfilePicture(image);
        userEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        loginViewModel.updateCustomerInfo(userEntity);
    }

    /**
     * After a successful update, customer info is requested again.
     */
    public void checkUpdateCustomerInfoResponse(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200) {
            showToast("Information updated successfully");
            LoginResponseData loginResponseData = new LoginResponseData();
            loginResponseData.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            loginViewModel.getCustomerInfo(loginResponseData);
        } else {
            showToast("Something went wrong, please try again");
        }
    }

    /**
     * Needs priceCutTeamAdapter, which exists only after a details response has been shown.
     */
    public void setImageUri(Uri imagePath) {
        userIcon.setImageURI(imagePath);
        priceCutTeamAdapter.setInitiatorImage(imagePath);
    }

    /**
     * Runs on the main thread after the download, whether or not it succeeded. It hides the loader
     * and builds the invite message. Any exception while sharing is only logged.
     */
    public void shareStart() {
        progressBar.setVisibility(View.GONE);
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The local shareUrl shadows the field and adds the sharer's customer id as the c
            // parameter.
            String shareUrl = this.shareUrl + "&c=" + SharedPreferenceUtil.getLoginCredential();
            if (isInitiator != null && isInitiator.equalsIgnoreCase("Y")) {
                shareMsg = "I'm so excited to welcome you to Groupbaz price cut game so as to get products at unbelievable prices.\n" +
                        "Click the link below to join:\n" +
                        shareUrl + "\n" +
                        "\n" +
                        "And start cuttingbaazi with me.\n" +
                        "\n" +
                        "I already cut ₹" + initialCutPrice + ", join in to cut more.\n\n" +
                        "I am counting on you.\n" +
                        initiatorName;
            } else {
                shareMsg = "Hey there,\n" +
                        "Welcome to Groupbaz price cut. Let's play together and help each other to cut prices for our favourite products. \n" +
                        "Join this link to play cuttingbaazi with me : \n" +
                        "\n" + shareUrl + "\n\n" +
                        "We can also get the products for free by building our team.\n" +
                        "\n" +
                        "Come Onboard. \n\n" +
                        "I am counting on you!.\n" +
                        otherMemberName;
            }
            // Only WhatsApp receives the image and full message together. Other targets get just
            // the link as text, and the full message is copied to the clipboard so it can be
            // pasted.
            if (shareType.equalsIgnoreCase("WhatsApp")) {
                intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                intent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                intent.setType("image/*");
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("g_share_url", shareMsg);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Message copied successfully", Toast.LENGTH_LONG).show();
                intent.setType("text/plain");
            }
            // "More" shows the system chooser; any other type targets the stored app package
            // directly.
            if (shareType.equalsIgnoreCase("More")) {
                startActivity(Intent.createChooser(intent, "Share  using"));
            } else {
                intent.setPackage(sharePackageName);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the share image on a background thread into a new file in the external cache. It
     * exposes the file through the app's FileProvider, then calls shareStart on the main thread.
     */
    public class DownloadImage extends AsyncTask<String, Void, Void> {

        File Directory;
        String mPath;
        private Context context;

        private DownloadImage(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(String... strings) {
            // The timestamp gives each share its own file name.
            File shareImageFile = new File(getExternalCacheDir(), "share_image_" + System.currentTimeMillis() + ".png");
            if (shareImageFile.getParentFile().mkdirs()) {
                Log.e("Hel", "Creader");
            }
            try {
                // A signature from the current time changes Glide's cache key on every call, so
                // the image is fetched anew instead of reused from cache; get() blocks this
                // background thread until the download ends.
                File file = Glide.with(PriceCutProgressActivity.this)
                        .load("https://assets.example/price_cut_share_img.png")
                        .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();

                InputStream in = null;
                OutputStream out = null;
                try {
                    in = new BufferedInputStream(new FileInputStream(file));
                    out = new BufferedOutputStream(new FileOutputStream(shareImageFile));

                    byte[] buffer = new byte[1024];
                    // Copies the downloaded file in 1 KB chunks; both streams are closed in
                    // finally even if copying fails.
                    for (int len; (len = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                // The authority is the app package name plus ".fileprovider"; the resulting URI
                // lets the receiving app read the file.
                shareImageUri = FileProvider.getUriForFile(PriceCutProgressActivity.this, getApplicationContext().getPackageName() + ".fileprovider", shareImageFile);
            } catch (InterruptedException | ExecutionException | IOException exception) {
                // sharing still starts from onPostExecute on the main thread
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            shareStart();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            customerPriceCutId = intent.getStringExtra("customerPriceCutId");
            pageSource = intent.getStringExtra("pageSource");
            if (isNetworkConnected()) {
                firstInitiated = "N";
                internetLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
                limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                limitOffsetEntity.setCustomerPriceCutId(customerPriceCutId);
                priceCutViewModel.getMyPriceCutDetails(limitOffsetEntity);
            } else {
                internetLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
