/*
 * Shows the final result of a price-cut group for the logged-in customer. onCreate binds the
 * views, builds a PriceCutViewModel and observes its details LiveData. It then requests the
 * details for the customerPriceCutId passed in the intent. When the response arrives,
 * checkPriceCutDetailsResponse fills the product, price and count views from the first initiator
 * entry and loads the avatar of whichever participant matches the stored login id. It then hands
 * off to checkClaimPrice, which greys out and disables the buy button if that customer has already
 * ordered.
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.pricecut.PriceCutDetailsResponse;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.PriceCutViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class PriceCutWinnerActivity extends BaseActivity {

  @BindView(R.id.headerName)
  TextView headerName;

  @BindView(R.id.progressBar)
  RelativeLayout progressBar;

  @BindView(R.id.userIcon)
  CircleImageView userIcon;

  @BindView(R.id.internetLayout)
  ConstraintLayout internetLayout;

  @BindView(R.id.finalCutPrice)
  TextView finalCutPrice;

  @BindView(R.id.finalGroupCount)
  TextView finalGroupCount;

  @BindView(R.id.productName_tv)
  TextView productName_tv;

  @BindView(R.id.prodImage)
  ProportionalImageView prodImage;

  @BindView(R.id.sellingPrice)
  TextView sellingPrice;

  /**
   * Ids are crossed on purpose here: field claimPrice is bound to R.id.claimedPrice, while
   * claimPriceText below is bound to R.id.claimPrice.
   */
  @BindView(R.id.claimedPrice)
  TextView claimPrice;

  @BindView(R.id.ready_to_buy_tv)
  TextView ready_to_buy_tv;

  @BindView(R.id.claimPrice)
  TextView claimPriceText;

  @BindView(R.id.buyNowText)
  TextView buyNowText;

  @BindView(R.id.buyNowLayout)
  RelativeLayout buyNowLayout;

  @BindView(R.id.cutting_completed_tv)
  TextView cutting_completed_tv;

  @BindView(R.id.cutting_goingon_tv)
  TextView cutting_goingon_tv;

  private String isClaimed, claimedDate;
  /**
   * spuId comes from the details response and stays null until it arrives, so a tap on buy before
   * then sends a null spuId extra.
   */
  private String pName, pImage, spuId;
  /**
   * Both come from intent extras and are null when the extras are absent.
   */
  private String customerPriceCutId, pageSource;
  private int claimedPrice;

  private PriceCutViewModel priceCutViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setScreen("PriceCutWinnerActivity");
    headerName.setText("Congratulations");

    // A custom factory is needed because PriceCutViewModel has no no-argument constructor. The
    // provider reuses an existing instance for this activity, so create runs only when none exists
    // yet.
    priceCutViewModel =
        ViewModelProviders.of(
                this,
                new ViewModelProvider.Factory() {
                  @Override
                  public <T extends ViewModel> T create(Class<T> modelClass) {
                    return (T) new PriceCutViewModel(0);
                  }
                })
            .get(PriceCutViewModel.class);
    // Observing before the request is made guarantees the response is delivered. Tying the
    // observer to this activity's lifecycle stops callbacks once it is destroyed.
    priceCutViewModel.getPriceCutDetailsResponseMutableLiveData().observe(this, this::checkPriceCutDetailsResponse);

    if (getIntent() != null) {
      pageSource = getIntent().getStringExtra("pageSource");
      customerPriceCutId = getIntent().getStringExtra("customerPriceCutId");
      Log.e("customerPriceCutId", customerPriceCutId);
    }

    // Spinner shown until checkPriceCutDetailsResponse hides it, whatever the outcome.
    progressBar.setVisibility(View.VISIBLE);

    LimitOffsetEntity model = new LimitOffsetEntity();
    // The stored login credential must be a decimal integer string, or parseInt throws
    // NumberFormatException; the same parse is repeated in the checks further down.
    model.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
    model.setCustomerPriceCutId(customerPriceCutId);
    priceCutViewModel.getMyPriceCutDetails(model);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_price_cut_winner;
  }

  @OnClick(R.id.backLayout)
  public void goBack() {
    // From home, finishAffinity clears this task's stack and HomePageActivity is started fresh.
    // Otherwise the activity finishes and returns result code 100 to its caller.
    if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
      Intent i = new Intent(this, HomePageActivity.class);
      finishAffinity();
      startActivity(i);
    } else {
      Intent returnIntent = new Intent();
      setResult(100, returnIntent);
      finish();
    }
  }

  public void checkPriceCutDetailsResponse(PriceCutDetailsResponse response) {
    progressBar.setVisibility(View.GONE);

    // Treated as success only when the response and its data are non-null and the code is 200;
    // anything else shows a toast and leaves the views unfilled.
    if (response != null
        && response.getData() != null
        && response.getResponseCode() == 200) {
      // All product fields are read from the first initiator entry.
      Glide.with(this)
          .load(response.getData().getInitiator().get(0).getProductImage())
          .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
          .into(prodImage);

      productName_tv.setText(response.getData().getInitiator().get(0).getProductName());
      // For example, a current price of 499 is shown as ": ₹499".
      finalCutPrice.setText(": ₹" + response.getData().getInitiator().get(0).getCurrentPrice());
      claimPrice.setText(
          String.valueOf(response.getData().getInitiator().get(0).getCurrentPrice()));
      spuId = response.getData().getInitiator().get(0).getSpuId();

      // The counts are set only when present, so the layout's default text stays otherwise.
      if (response.getData().getInitiator().get(0).getCountDummyData().getTotalCuttingsData() != null) {
        cutting_goingon_tv.setText(response.getData().getInitiator().get(0).getCountDummyData().getTotalCuttingsData());
      }

      if (response.getData().getInitiator().get(0).getCountDummyData().getCuttingsCompleted() != null) {
        cutting_completed_tv.setText(response.getData().getInitiator().get(0).getCountDummyData().getCuttingsCompleted());
      }

      sellingPrice.setText(String.valueOf(response.getData().getInitiator().get(0).getSellingPrice()));
      // OR-ing the flag adds strike-through while keeping the existing paint flags.
      sellingPrice.setPaintFlags(sellingPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

      // When the viewer is not the initiator, the code searches the other members for the first
      // entry with the viewer's id. The avatar loads only for a non-empty picture URL; otherwise
      // the view keeps its current image.
      if (response.getData().getInitiator().get(0).getCustomerInfo().getCustomerId()
          != Integer.parseInt(SharedPreferenceUtil.getLoginCredential())) {
        for (int i = 0; i < response.getData().getOtherMemberEntityList().size(); i++) {
          if (response.getData().getOtherMemberEntityList().get(i).getCustomerInfo().getCustomerId()
              == Integer.parseInt(SharedPreferenceUtil.getLoginCredential())) {

            if (response.getData().getOtherMemberEntityList().get(i).getCustomerInfo().getProfilePicture() != null
                && !response.getData().getOtherMemberEntityList().get(i).getCustomerInfo().getProfilePicture().equalsIgnoreCase("")) {
              Glide.with(this)
                  .load(response.getData().getOtherMemberEntityList().get(i).getCustomerInfo().getProfilePicture())
                  .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                  .into(userIcon);
            }

            break;
          }
        }
      } else {
        if (response.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture() != null
            && !response.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture().equalsIgnoreCase("")) {
          Glide.with(this)
              .load(response.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture())
              .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
              .into(userIcon);
        }
      }

      // Members plus the initiator: for example, 4 other members gives "5".
      finalGroupCount.setText(String.valueOf(response.getData().getOtherMemberEntityList().size() + 1));
      checkClaimPrice(response);
    } else {
      showToast("Server error, please try again");
    }
  }

  public void checkClaimPrice(PriceCutDetailsResponse priceCutDetailsResponse) {
    // Defaults mean not claimed; they change only when a matching participant has isOrdered equal
    // to "Y", case-insensitively.
    String claimed = "N";
    int claimedAt = 0;
    if (Integer.parseInt(SharedPreferenceUtil.getLoginCredential())
            == priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getCustomerId()
        && priceCutDetailsResponse.getData().getInitiator().get(0).getIsOrdered() != null
        && priceCutDetailsResponse.getData().getInitiator().get(0).getIsOrdered().equalsIgnoreCase("Y")) {
      claimed = "Y";
      claimedAt = priceCutDetailsResponse.getData().getInitiator().get(0).getClaimedAt();
    }
    // The loop runs even after an initiator match, so a member entry for the same customer that is
    // marked ordered overrides claimedAt.
    for (int i = 0; i < priceCutDetailsResponse.getData().getOtherMemberEntityList().size(); i++) {

      if (Integer.parseInt(SharedPreferenceUtil.getLoginCredential())
              == priceCutDetailsResponse.getData().getOtherMemberEntityList().get(i).getCustomerInfo().getCustomerId()
          && priceCutDetailsResponse
                  .getData()
                  .getOtherMemberEntityList()
                  .get(i)
                  .getIsOrdered()
              != null
          && priceCutDetailsResponse
              .getData()
              .getOtherMemberEntityList()
              .get(i)
              .getIsOrdered()
              .equalsIgnoreCase("Y")) {
        claimed = "Y";
        claimedAt = priceCutDetailsResponse
                .getData()
                .getOtherMemberEntityList()
                .get(i)
                .getClaimedAt();
        break;
      }
    }

    // Example: claimedAt 399 shows "₹399" next to "Already Claimed @ ". When unclaimed, the button
    // keeps its layout state.
    if (claimed.equalsIgnoreCase("Y")) {
      ready_to_buy_tv.setText("Already Claimed @ ");
      claimPriceText.setVisibility(View.VISIBLE);
      claimPriceText.setText("₹" + claimedAt);
      buyNowText.setTextColor(getResources().getColor(R.color.textColor));
      buyNowText.setText("Already Claimed");
      buyNowLayout.setBackground(getResources().getDrawable(R.drawable.bottom_grey_10dp));
      // A disabled view does not deliver taps, so claimProduct is no longer reached from the
      // button.
      buyNowLayout.setEnabled(false);
    }
  }

  @OnClick(R.id.buyNowLayout)
  public void claimProduct() {
    // Opens product details with the spuId taken from the response and the original
    // customerPriceCutId.
    Intent claimIntent = new Intent(this, ProductDetailsActivity.class);
    claimIntent.putExtra("spuId", spuId);
    claimIntent.putExtra("customerPriceCutId", customerPriceCutId);
    startActivity(claimIntent);
  }
}
