/*
 * Shows a paged list of the user's price-cut entries and routes taps on each row to the progress,
 * winner, product or share flows. Lists given to submitList are diffed off the main thread by
 * AsyncPagedListDiffer, whose callbacks drive the adapter's change notifications. Tapping share on
 * an active row copies that row's values into adapter fields, and initiateShare then opens a
 * popup. A target tapped in that popup calls shareToSocialMedia, which reads those fields and
 * hands them to the fragment's shareLink.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.pricecut.MyCuttingEntity;
import com.in.groupbaz.fragments.MyCuttingTabGeneralFragment;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.PriceCutProgressActivity;
import com.in.groupbaz.view.PriceCutWinnerActivity;
import com.in.groupbaz.view.ProductDetailsActivity;
import com.in.groupbaz.viewmodel.PriceCutViewModel;

public class MyCuttingAdapter extends RecyclerView.Adapter<MyCuttingAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the current PagedList and computes differences between successive lists. getItemCount
     * and onBindViewHolder read through it, and its getItem also lets the paged list load pages
     * near the requested position.
     */
    private final AsyncPagedListDiffer<MyCuttingEntity> mDiffer;
    PopupWindow popupWindow;
    /**
     * Turns the differ's callbacks into notifyItem calls on this adapter. It is initialised with
     * the field, so it exists before the constructor passes the forwarding callback to the differ.
     */
    private final AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
    /**
     * shareUrl and cutCode are set by initiateShare. shareType and sharePackageName are set by
     * shareToSocialMedia just before they are passed to the fragment.
     */
    private String cuttingStatus,shareUrl,cutCode,shareType,sharePackageName;
    MyCuttingTabGeneralFragment myCuttingTabGeneralFragment;
    private PriceCutViewModel priceCutViewModel;
    /**
     * These row values are copied in the share click handler just before initiateShare runs.
     * shareToSocialMedia reads them later from the popup, so they describe the row whose share
     * button was tapped last.
     */
    String sellingPrice,currentPrice,isInitiator,productName,initialCutPrice;
    int customerId = 0,pcustomer_id =0;

    public MyCuttingAdapter(Context context, MyCuttingTabGeneralFragment myCuttingTabGeneralFragment) {
        this.context = context;
        this.myCuttingTabGeneralFragment = myCuttingTabGeneralFragment;

        // Diff positions are forwarded to the adapter unchanged (there is no header row)
        this.mDiffer = new AsyncPagedListDiffer<>(new ListUpdateCallback() {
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
        },  new AsyncDifferConfig.Builder<>(MyCuttingEntity.DIFF_CALLBACK).build());

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout params, while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_cutting_tab_fragment_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // The item is null when the paged list holds a placeholder for a page not yet loaded.
            // Such a row is left showing whatever it held before.
            MyCuttingEntity myCuttingEntity = mDiffer.getItem(position);
            if (myCuttingEntity != null) {
                Glide.with(context).load(myCuttingEntity.getProductImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg)).into(holder.prodImage);
                holder.productName_tv.setText(myCuttingEntity.getProductName());
                // String.valueOf prints the price as its type formats it, and the text is placed
                // after the rupee sign.
                holder.price_value.setText("\u20B9".concat(String.valueOf(myCuttingEntity.getSellingPrice())));
                // The strike-through flag is OR'ed onto the existing paint flags on every bind, so
                // the selling price always appears struck through next to the cut prices.
                holder.price_value.setPaintFlags(holder.price_value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.cut_upto_value.setText("\u20B9".concat(String.valueOf(myCuttingEntity.getCustomerCutPrice())));

                // A row counts as active only when its status equals ACTIVE, ignoring case. A null
                // status, or any other status, takes the completed layout below.
                if (myCuttingEntity.getStatus() != null && myCuttingEntity.getStatus().equalsIgnoreCase("ACTIVE")) {
                    holder.active_screen.setVisibility(View.VISIBLE);
                    holder.final_cut_price_value.setVisibility(View.GONE);
                    // isOrdered counts as ordered for any non-null value other than N, ignoring
                    // case; Y is one example. An ordered row shows the claimed price in
                    // final_cut_price_value and labels the current price as claimed.
                    if (myCuttingEntity.getIsOrdered() != null && !myCuttingEntity.getIsOrdered().equalsIgnoreCase("N")) {
                        holder.final_cut_price_value.setVisibility(View.VISIBLE);
                        holder.current_cut_price_value.setText("Claimed at \u20B9".concat(String.valueOf(myCuttingEntity.getCurrentPrice())));
                        holder.final_cut_price_value.setText("\u20B9".concat(String.valueOf(myCuttingEntity.getClaimedAt())));
                    } else {
                        holder.current_cut_price_value.setText("Current Cut Price \u20B9".concat(String.valueOf(myCuttingEntity.getCurrentPrice())));
                    }
                    holder.trackMyCutText.setText("TRACK MY CUT");
                    holder.trackMyCutText.setTextColor(context.getResources().getColor(R.color.black));
                    holder.shareCutText.setText("SHARE & CUT PRICE");

                    // Both this text and the whole row open the progress screen for the entry's
                    // customerPriceCutId. The listeners are replaced on every bind of a loaded
                    // item, so a reused holder does not keep the previous row's target.
                    holder.trackMyCutText.setOnClickListener(v -> {
                        Intent intent = new Intent(context, PriceCutProgressActivity.class);
                        intent.putExtra("customerPriceCutId", myCuttingEntity.getCustomerPriceCutId());
                        context.startActivity(intent);
                    });

                    holder.parent.setOnClickListener(v -> {
                        Intent intent = new Intent(context, PriceCutProgressActivity.class);
                        intent.putExtra("customerPriceCutId", myCuttingEntity.getCustomerPriceCutId());
                        context.startActivity(intent);
                    });

                    // The row's values are copied into adapter fields when the button is tapped,
                    // not when the row is bound. This way the popup shares the row that was
                    // tapped, not the row bound last.
                    holder.shareCutText.setOnClickListener(v -> {
                        isInitiator = myCuttingEntity.getIsInitiator();
                        customerId = myCuttingEntity.getCustomerId();
                        // intValue drops any fractional part before the value becomes text; for
                        // example, an initial cut of 45.5 becomes "45".
                        initialCutPrice = Integer.toString(myCuttingEntity.getInitialCut().intValue());
                        pcustomer_id = myCuttingEntity.getPcustomerId();
                        productName = myCuttingEntity.getProductName();
                        sellingPrice = String.valueOf(myCuttingEntity.getSellingPrice());
                        currentPrice = String.valueOf(myCuttingEntity.getCurrentPrice());
                        initiateShare(v, myCuttingEntity);
                    });
                } else {
                    // Non-active rows hide the active controls and show the final price in
                    // final_cut_price_value. current_cut_price_value becomes a plain label.
                    holder.active_screen.setVisibility(View.GONE);
                    holder.final_cut_price_value.setVisibility(View.VISIBLE);
                    holder.current_cut_price_value.setText("Final Cut Price");
                    holder.trackMyCutText.setTextColor(context.getResources().getColor(R.color.textColor));
                    holder.final_cut_price_value.setText("\u20B9".concat(String.valueOf(myCuttingEntity.getCurrentPrice())));
                    holder.trackMyCutText.setText("COMPLETED");
                    holder.trackMyCutText.setTextColor(context.getResources().getColor(R.color.black));

                    // Both taps go through checkActivity, which chooses the winner screen or the
                    // progress screen from the row's status.
                    holder.trackMyCutText.setOnClickListener(v -> checkActivity(myCuttingEntity));

                    holder.parent.setOnClickListener(v -> checkActivity(myCuttingEntity));

                    // Ordered rows show CLAIMED and send the share button to checkActivity as
                    // well. Unordered rows show BUY NOW, which opens product details with the
                    // spuId and the price-cut id.
                    if (myCuttingEntity.getIsOrdered() != null && !myCuttingEntity.getIsOrdered().equalsIgnoreCase("N")) {
                        holder.shareCutText.setOnClickListener(v -> checkActivity(myCuttingEntity));
                        holder.shareCutText.setText("CLAIMED");
                        holder.shareCutText.setTextColor(context.getResources().getColor(R.color.textColor));
                    } else {
                        holder.shareCutText.setOnClickListener(v -> {
                            Intent intent = new Intent(context, ProductDetailsActivity.class);
                            intent.putExtra("spuId", myCuttingEntity.getSpuId());
                            intent.putExtra("customerPriceCutId", myCuttingEntity.getCustomerPriceCutId());
                            context.startActivity(intent);
                        });
                        holder.shareCutText.setText("BUY NOW");
                        holder.shareCutText.setTextColor(context.getResources().getColor(R.color.price_cut_red_color));
                    }
                }

                // The joined count is unboxed with intValue. A count of zero hides the
                // joined-users strip, and any other count shows it with the number.
                if (myCuttingEntity.getJoinedCnt().intValue() == 0) {
                    holder.user_info_layout.setVisibility(View.GONE);
                } else {
                    holder.user_info_layout.setVisibility(View.VISIBLE);
                    holder.user_joind_tv.setText(String.valueOf(myCuttingEntity.getJoinedCnt()));

                }
            }
        }catch (Exception e){
            // Any exception during binding is printed and not rethrown. The holder then keeps
            // whatever was set before the failure, possibly from a row bound earlier.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // When the paged list has placeholders enabled, this count includes the placeholder
        // positions.
        return mDiffer.getItemCount();
    }

    /**
     * The differ compares the new list with the current one asynchronously and sends the resulting
     * item changes through the forwarding callback. Submitting the same list instance again does
     * nothing.
     */
    public void submitList(final PagedList<MyCuttingEntity> pagedList, String cuttingType) {
        mDiffer.submitList(pagedList);
        this.cuttingStatus = cuttingType;
    }

    /**
     * The fields are package-private because the binding class in the same package assigns them
     * directly. ButterKnife.bind in the constructor performs that assignment as soon as the row
     * view exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prodImage)
        ProportionalImageView prodImage;
        @BindView(R.id.productName_tv)
        TextView productName_tv;
        @BindView(R.id.price_value)
        TextView price_value;
        @BindView(R.id.cut_upto_value)
        TextView cut_upto_value;
        @BindView(R.id.current_cut_price_value)
        TextView current_cut_price_value;
        @BindView(R.id.final_cut_price_value)
        TextView final_cut_price_value;
        @BindView(R.id.trackMyCutText)
        TextView trackMyCutText;
        @BindView(R.id.shareCutText)
        TextView shareCutText;
        @BindView(R.id.user_info_layout)
        LinearLayout user_info_layout;
        @BindView(R.id.user_joind_tv)
        TextView user_joind_tv;
        @BindView(R.id.active_screen)
        RelativeLayout active_screen;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a full-screen popup and shows it centred over the tapped view. The new PopupWindow
     * replaces the field, so the close button and shareToSocialMedia dismiss the popup shown most
     * recently.
     */
    public void initiateShare(View view,MyCuttingEntity myCuttingEntity) {
        shareUrl = myCuttingEntity.getUrl();
        cutCode = myCuttingEntity.getCutCode();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View invitePopup = layoutInflater.inflate(R.layout.invite_share_popup_layout, null,false);

        LinearLayout whatsAppLayout = invitePopup.findViewById(R.id.whatsapp_layout);
        LinearLayout facebookLayout = invitePopup.findViewById(R.id.facebook_layout);
        LinearLayout instagramLayout = invitePopup.findViewById(R.id.instagram_layout);
        LinearLayout messengerLayout = invitePopup.findViewById(R.id.messenger_layout);
        LinearLayout moreLayout = invitePopup.findViewById(R.id.more_layout);
        TextView shareCutText = invitePopup.findViewById(R.id.shareCutText);
        // The remaining amount is the current price minus the customer's cut price, with both
        // truncated to int. For example, a current price of 500 and a cut price of 300 give "cut
        // the remaining ₹200 … get this product at ₹300".
        shareCutText.setText("Share & Invite any Groupbaz member \nor no Groupbaz member to cut the remaining ₹"+(myCuttingEntity.getCurrentPrice().intValue()-myCuttingEntity.getCustomerCutPrice().intValue())+" to\nget this product at ₹"+myCuttingEntity.getCustomerCutPrice());


        RelativeLayout closeLayout = invitePopup.findViewById(R.id.closeLayout);

        closeLayout.setOnClickListener((v) -> {
            popupWindow.dismiss();
        });

        // Each share target passes its label and the package to look for. The More option passes
        // an empty package, which shareToSocialMedia skips checking.
        whatsAppLayout.setOnClickListener((v) -> {
            shareToSocialMedia("WhatsApp", "com.whatsapp");
        });

        facebookLayout.setOnClickListener((v) -> {
            shareToSocialMedia("Facebook", "com.facebook.katana");
        });

        instagramLayout.setOnClickListener((v) -> {
            shareToSocialMedia("Instagram", "com.instagram.android");
        });

        messengerLayout.setOnClickListener((v) -> {
            shareToSocialMedia("Messenger", "com.facebook.orca");
        });

        moreLayout.setOnClickListener((v) -> {
            shareToSocialMedia("More", "");
        });

        popupWindow = new PopupWindow(invitePopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks the PackageManager for the package's info; a NameNotFoundException means the package is
     * not installed. The method is static, so it needs only the Context passed in.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pckManager = context.getPackageManager();
        try {
            pckManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToSocialMedia(String type, String packageName) {

        // For a named target whose app is missing, a toast is shown and the method returns with
        // the popup still open, so the user can choose another target.
        if (!type.equalsIgnoreCase("More") && !isPackageInstalled(context, packageName)) {
            Toast.makeText(context, "Please install ".concat(type).concat(" to share"), Toast.LENGTH_LONG).show();
            return;
        }

        popupWindow.dismiss();

        // The entity carries the cut code, URL, logged-in customer id and target type. The
        // remaining arguments to shareLink come from the fields set when the share button was
        // tapped.
        LimitOffsetEntity entity = new LimitOffsetEntity();
        entity.setCutCode(cutCode);
        entity.setShareUrl(shareUrl);
        // The stored login credential is parsed as an int customer id. A non-numeric value throws
        // NumberFormatException out of the click handler.
        entity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        entity.setShareType(type);
        this.shareType = type;
        this.sharePackageName = packageName;
        myCuttingTabGeneralFragment.shareLink(entity,shareType,sharePackageName,shareUrl,isInitiator,customerId,pcustomer_id,productName,sellingPrice,currentPrice,initialCutPrice);
    }

    public void checkActivity(MyCuttingEntity myCuttingEntity) {
        // A null status opens progress. CLOSED rows open the winner screen without the isClaimed
        // extra.
        if ("CLOSED".equalsIgnoreCase(myCuttingEntity.getStatus())) {
            Intent intent = new Intent(context, PriceCutWinnerActivity.class);
            intent.putExtra("customerPriceCutId", myCuttingEntity.getCustomerPriceCutId());
            context.startActivity(intent);
        } else if ("ACTIVE".equalsIgnoreCase(myCuttingEntity.getStatus()) && myCuttingEntity.getIsOrdered().equalsIgnoreCase("Y")) {
            Intent intent = new Intent(context, PriceCutProgressActivity.class);
            intent.putExtra("customerPriceCutId", myCuttingEntity.getCustomerPriceCutId());
            intent.putExtra("isClaimed", myCuttingEntity.getIsOrdered());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, PriceCutProgressActivity.class);
            intent.putExtra("customerPriceCutId", myCuttingEntity.getCustomerPriceCutId());
            intent.putExtra("isClaimed", myCuttingEntity.getIsOrdered());
            context.startActivity(intent);
        }

    }
}
