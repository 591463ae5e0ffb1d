/*
 * Shows a price-cut team as a list: one header row for the team's initiator followed by one row
 * per other member, all read from a single PriceCutDetailsResponse. getItemViewType marks position
 * 0 as the header and every other position as a member row; onCreateViewHolder inflates the
 * matching layout and onBindViewHolder hands off to configureHeaderView or configureTeamView.
 * Member rows alternate between a left and a right layout by position parity, and the logged-in
 * customer's row gets a larger icon and yellow styling. The header's icon is kept in a field so
 * setInitiatorImage can later replace its image.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.pricecut.PriceCutDetailsResponse;
import com.in.groupbaz.utils.DPXUnitUtil;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.PriceCutProgressActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class PriceCutTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide requests, resource lookups and the cast to PriceCutProgressActivity in the
     * header click handlers.
     */
    private Context context;
    /**
     * Read on every bind and in getItemCount; the adapter holds this reference, so changes to the
     * response appear only after a notify call rebinds rows.
     */
    private PriceCutDetailsResponse priceCutDetailsResponse;
    /**
     * Header icon from the most recent header bind; null until the header has been bound once.
     */
    private CircleImageView initiatorIcon;

    /**
     * The header click handlers cast context to PriceCutProgressActivity. Any other Context
     * throws ClassCastException on the first tap.
     */
    public PriceCutTeamAdapter(Context context, PriceCutDetailsResponse priceCutDetailsResponse) {
        this.context = context;
        this.priceCutDetailsResponse = priceCutDetailsResponse;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types are -1 for member rows and TYPE_HEADER (0) for the header, matching
        // getItemViewType; any other value throws.
        switch (viewType) {
            case -1:
                // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
                v = inflater.inflate(R.layout.price_cut_team_item_layout, parent, false);
                viewHolder = new TeamViewHolder(v);
                break;
            case TYPE_HEADER:
                v = inflater.inflate(R.layout.price_cut_team_header_layout, parent, false);
                viewHolder = new HeaderViewHolder(v);
                break;
            default:
                throw new RuntimeException("Could not inflate layout");
        }
        return viewHolder;
    }

    /**
     * A final int with a constant initializer, so it can serve as a case label even though it is
     * declared below its first use.
     */
    private final int TYPE_HEADER = 0;

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, even though getItemCount adds the whole initiator list
        // size.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, so each cast matches the holder onCreateViewHolder
        // built for that type.
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_HEADER:
                configureHeaderView((HeaderViewHolder) holder, position);
                break;
            case -1:
                configureTeamView((TeamViewHolder) holder, position);
                break;
        }
    }

    /**
     * Fills the header from the first initiator entry only; the data, the initiator list and its
     * first customer info must be present, or this throws. position is not used.
     */
    public void configureHeaderView(HeaderViewHolder holder, int position) {
        // A null or empty picture URL skips Glide and leaves whatever the icon already shows.
        if (priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture() != null && !priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture().equalsIgnoreCase("")) {
            Glide.with(context).load(priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture()).apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg)).into(holder.userIcon);
        }
        // The name is the first name, then a space and the last name when present; with only a
        // last name the text starts with that space.
        String initiator_name = "";
        if (priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getFirstName() != null && !priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getFirstName().equalsIgnoreCase("")) {
            initiator_name = priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getFirstName();
        }
        if (priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getLastName() != null && !priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getLastName().equalsIgnoreCase("")) {
            initiator_name = initiator_name + " " + priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getLastName();
        }
        if (initiator_name.length() > 0) {
            holder.initiator_name_tv.setText(initiator_name);
        } else {
            // With no name, the mobile number is masked as characters 0 to 2, five asterisks, then
            // characters 8 and 9; "0123456789" shows "012*****89". The number needs at least 10
            // characters, or substring throws.
            String midleFormat = priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getMobile().substring(0, 3) + "*****" + priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getMobile().substring(8, 10);
            holder.initiator_name_tv.setText(midleFormat);
        }
        holder.initiated_date_tv.setText(priceCutDetailsResponse.getData().getInitiator().get(0).getCreateDate());
        // String.valueOf renders the cut value as is, with no currency formatting beyond the
        // prefix.
        holder.initiatorCutAmount.setText("CUT ₹" + String.valueOf(priceCutDetailsResponse.getData().getInitiator().get(0).getInitialCut()));
        // The separator, like the header arrow below, shows only when the team has no other
        // members, so the list ends at the header.
        if (priceCutDetailsResponse.getData().getOtherMemberEntityList().size() <= 0) {
            holder.seperator.setVisibility(View.VISIBLE);
        } else holder.seperator.setVisibility(View.GONE);
        // The login credential must parse as an int (NumberFormatException otherwise) and is
        // compared with the initiator's customer id; a match means the viewer is the initiator.
        if (Integer.parseInt(SharedPreferenceUtil.getLoginCredential()) == (priceCutDetailsResponse.getData().getInitiator().get(0).getCustomerInfo().getCustomerId())) {
            // Viewer is the initiator: yellow styling, the upload badge shown, and a tap on the
            // icon opens the gallery through the activity.
            holder.userIcon.setBackground(context.getResources().getDrawable(R.drawable.initiator_red_color));
            holder.headerCutBg.setBackground(context.getResources().getDrawable(R.drawable.full_round_yellow_10dp_bg));
            holder.initiatorCutAmount.setTextColor(context.getResources().getColor(R.color.white));
            holder.cutLayout.setBackground(context.getResources().getDrawable(R.drawable.price_cut_yellow_dash_gap_bg));
            holder.uploadPhotoIcon.setVisibility(View.VISIBLE);
            holder.userIcon.setOnClickListener(view -> ((PriceCutProgressActivity) context).showGallery());
        } else {
            // Viewer is someone else: grey and red styling and the upload badge hidden; the icon's
            // click listener is left as it was.
            holder.userIcon.setBackground(context.getResources().getDrawable(R.drawable.full_circle_grey_bg));
            holder.headerCutBg.setBackground(context.getResources().getDrawable(R.drawable.full_round_10dp_red_bg));
            holder.initiatorCutAmount.setTextColor(context.getResources().getColor(R.color.price_cut_light_yellow_color));
            holder.cutLayout.setBackground(context.getResources().getDrawable(R.drawable.price_cut_red_dash_gap_bg));
            holder.uploadPhotoIcon.setVisibility(View.GONE);
        }

        if (priceCutDetailsResponse.getData().getOtherMemberEntityList().size() > 0) {
            holder.arrowIconHeader.setVisibility(View.GONE);
        } else
            holder.arrowIconHeader.setVisibility(View.VISIBLE);

        // Remembered for setInitiatorImage and overwritten each time the header is rebound.
        initiatorIcon = holder.userIcon;

        // Set in both cases, but the badge is visible, and so tappable, only for the initiator.
        holder.uploadPhotoIcon.setOnClickListener(view -> ((PriceCutProgressActivity) context).showGallery());
    }

    /**
     * Fills a member row for list index position - 1, so position 1 is the first member. Each bind
     * sets every styled property in both branches so a recycled holder keeps nothing from its
     * previous member.
     */
    public void configureTeamView(TeamViewHolder holder, int position) {
        // The isTablet resource selects the taller row heights below.
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);

        // Even positions use the right-hand layout and odd ones the left; positions 1, 2 and 3
        // show members 0, 1 and 2 on the left, right and left.
        if ((position % 2 == 0)) {
            holder.rightParent.setVisibility(View.VISIBLE);
            holder.parent.setVisibility(View.GONE);
            // The logged-in customer's row gets an icon sized 80 through dp2pxNew with an orange
            // ring, a taller row and yellow cut styling; other rows get 45 on grey with red
            // styling.
            if ((priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getCustomerId() == Integer.parseInt(SharedPreferenceUtil.getLoginCredential()))) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.userIconRight.getLayoutParams();
                params.width = (int) DPXUnitUtil.dp2pxNew(80);
                params.height = (int) DPXUnitUtil.dp2pxNew(80);
                holder.userIconRight.setLayoutParams(params);
                holder.userIconRight.setBackground(context.getResources().getDrawable(R.drawable.circle_round_orange_bg));
                // setPadding takes pixels, so these padding values are not scaled the way the
                // sizes passed through dp2pxNew are.
                holder.userIconRight.setPadding(4, 4, 4, 4);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mainParent.getLayoutParams();
                if (isTablet) {
                    // Row heights are 160 for the viewer's row and 100 otherwise, raised to 200
                    // and 130 on tablets, each passed through dp2pxNew.
                    layoutParams.height = ((int) DPXUnitUtil.dp2pxNew(200));
                } else {
                    layoutParams.height = ((int) DPXUnitUtil.dp2pxNew(160));
                }
                holder.mainParent.setLayoutParams(layoutParams);

                holder.youTextRight.setVisibility(View.VISIBLE);
                holder.cutAmountGapLayoutRight.setBackground(context.getResources().getDrawable(R.drawable.price_cut_yellow_dash_gap_bg));
                holder.cutAmountSolidLayoutRight.setBackground(context.getResources().getDrawable(R.drawable.full_round_yellow_10dp_bg));
                holder.currentPriceRight.setTextColor(context.getResources().getColor(R.color.white));
                holder.center_horizontal_separator_right.setBackgroundColor(context.getResources().getColor(R.color.orange));
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.userIconRight.getLayoutParams();
                params.width = (int) DPXUnitUtil.dp2pxNew(45);
                params.height = (int) DPXUnitUtil.dp2pxNew(45);
                holder.userIconRight.setLayoutParams(params);
                holder.userIconRight.setPadding(2, 2, 2, 2);
                holder.userIconRight.setBackground(context.getResources().getDrawable(R.drawable.full_circle_grey_bg));

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mainParent.getLayoutParams();
                if (isTablet) {
                    layoutParams.height = ((int) DPXUnitUtil.dp2pxNew(130));
                } else {
                    layoutParams.height = ((int) DPXUnitUtil.dp2pxNew(100));
                }
                holder.mainParent.setLayoutParams(layoutParams);

                holder.youTextRight.setVisibility(View.GONE);
                holder.cutAmountGapLayoutRight.setBackground(context.getResources().getDrawable(R.drawable.price_cut_red_dash_gap_bg));
                holder.cutAmountSolidLayoutRight.setBackground(context.getResources().getDrawable(R.drawable.full_round_10dp_red_bg));
                holder.currentPriceRight.setTextColor(context.getResources().getColor(R.color.price_cut_light_yellow_color));
                holder.center_horizontal_separator_right.setBackgroundColor(context.getResources().getColor(R.color.address_bg_box_color));
            }
            // Without a picture, pending Glide loads are cancelled and the drawable cleared, so a
            // recycled view neither shows an earlier member's image nor receives a late load.
            if (priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getProfilePicture() != null && !priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getProfilePicture().equalsIgnoreCase("")) {
                Glide.with(context).load(priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getProfilePicture()).apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg)).into(holder.userIconRight);
            } else {
                Glide.with(context).clear(holder.userIconRight);
                holder.userIconRight.setImageDrawable(null);
            }
            // Members show only the first name; when it is missing, the same mobile mask as the
            // header is used, which needs at least 10 characters.
            String memberName = "";
            if (priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getFirstName() != null && !priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getFirstName().equalsIgnoreCase("")) {
                memberName = priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getFirstName();
            }
            if (memberName.length() > 0) {
                holder.userNameRight.setText(memberName);
            } else {
                String midleFormat = priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getMobile().substring(0, 3) + "*****" + priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getMobile().substring(8, 10);
                holder.userNameRight.setText(midleFormat);
            }
            holder.joinedDateRight.setText(priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCreateDate());
            holder.currentPriceRight.setText("₹" + String.valueOf(priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCurrentPrice()));
            holder.cutPriceRight.setText("the price by ₹" + String.valueOf(priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getOtherCut()));
            // The arrow marks the final row: with one initiator and three members, getItemCount is
            // 4 and the arrow shows only at position 3.
            holder.arrowIconRight.setVisibility(position == priceCutDetailsResponse.getData().getOtherMemberEntityList().size() ? View.VISIBLE : View.GONE);
        } else {
            // Mirror of the even branch for the left-hand views; a change to one side needs the
            // same change on the other.
            holder.rightParent.setVisibility(View.GONE);
            holder.parent.setVisibility(View.VISIBLE);
            if ((priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getCustomerId() == Integer.parseInt(SharedPreferenceUtil.getLoginCredential()))) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.userIcon.getLayoutParams();
                params.width = (int) DPXUnitUtil.dp2pxNew(80);
                params.height = (int) DPXUnitUtil.dp2pxNew(80);
                holder.userIcon.setLayoutParams(params);
                holder.userIcon.setPadding(4, 4, 4, 4);
                holder.userIcon.setBackground(context.getResources().getDrawable(R.drawable.circle_round_orange_bg));

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mainParent.getLayoutParams();
                if (isTablet) {
                    layoutParams.height = ((int) DPXUnitUtil.dp2pxNew(200));
                } else {
                    layoutParams.height = ((int) DPXUnitUtil.dp2pxNew(160));
                }
                holder.mainParent.setLayoutParams(layoutParams);

                holder.youTextLeft.setVisibility(View.VISIBLE);
                holder.cutAmountGapLayoutLeft.setBackground(context.getResources().getDrawable(R.drawable.price_cut_yellow_dash_gap_bg));
                holder.cutAmountSolidLayoutLeft.setBackground(context.getResources().getDrawable(R.drawable.full_round_yellow_10dp_bg));
                holder.currentPrice.setTextColor(context.getResources().getColor(R.color.white));
                holder.center_horizontal_separator.setBackgroundColor(context.getResources().getColor(R.color.orange));
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.userIcon.getLayoutParams();
                params.width = (int) DPXUnitUtil.dp2pxNew(45);
                params.height = (int) DPXUnitUtil.dp2pxNew(45);
                holder.userIcon.setLayoutParams(params);
                holder.userIcon.setPadding(2, 2, 2, 2);
                holder.userIcon.setBackground(context.getResources().getDrawable(R.drawable.full_circle_grey_bg));

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mainParent.getLayoutParams();
                if (isTablet) {
                    layoutParams.height = ((int) DPXUnitUtil.dp2pxNew(130));
                } else {
                    layoutParams.height = ((int) DPXUnitUtil.dp2pxNew(100));
                }
                holder.mainParent.setLayoutParams(layoutParams);

                holder.youTextLeft.setVisibility(View.GONE);
                holder.cutAmountGapLayoutLeft.setBackground(context.getResources().getDrawable(R.drawable.price_cut_red_dash_gap_bg));
                holder.cutAmountSolidLayoutLeft.setBackground(context.getResources().getDrawable(R.drawable.full_round_10dp_red_bg));
                holder.currentPrice.setTextColor(context.getResources().getColor(R.color.price_cut_light_yellow_color));
                holder.center_horizontal_separator.setBackgroundColor(context.getResources().getColor(R.color.address_bg_box_color));
            }

            // Same stale-image handling as the right side, applied to the left icon.
            if (priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getProfilePicture() != null && !priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getProfilePicture().equalsIgnoreCase("")) {
                Glide.with(context).load(priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getProfilePicture()).apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg)).into(holder.userIcon);
            } else {
                Glide.with(context).clear(holder.userIcon);
                holder.userIcon.setImageDrawable(null);
            }
            String memberName = "";
            if (priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getFirstName() != null && !priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getFirstName().equalsIgnoreCase("")) {
                memberName = priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getFirstName();
            }
            if (memberName.length() > 0) {
                holder.userName.setText(memberName);
            } else {
                String midleFormat = priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getMobile().substring(0, 3) + "*****" + priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCustomerInfo().getMobile().substring(8, 10);
                holder.userName.setText(midleFormat);
            }
            holder.joinedDate.setText(priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCreateDate());
            holder.currentPrice.setText("₹" + String.valueOf(priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getCurrentPrice()));
            holder.cutPriceText.setText("the price by ₹" + String.valueOf(priceCutDetailsResponse.getData().getOtherMemberEntityList().get(position - 1).getOtherCut()));
            // Same last-row arrow rule as the right side.
            holder.arrowIconLeft.setVisibility(position == priceCutDetailsResponse.getData().getOtherMemberEntityList().size() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Initiator count plus member count; the header binds only the first initiator, so rows
        // line up with members only when the initiator list holds exactly one entry.
        return priceCutDetailsResponse.getData().getInitiator().size() + priceCutDetailsResponse.getData().getOtherMemberEntityList().size();
    }

    /**
     * Fields are package-private so the binding class can assign them.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        CircleImageView userIcon;
        @BindView(R.id.initiator_name_tv)
        TextView initiator_name_tv;
        @BindView(R.id.initiated_date_tv)
        TextView initiated_date_tv;
        @BindView(R.id.initiatorCutAmount)
        TextView initiatorCutAmount;
        @BindView(R.id.arrowIconHeader)
        ImageView arrowIconHeader;
        @BindView(R.id.seperator)
        View seperator;
        @BindView(R.id.headerCutBg)
        RelativeLayout headerCutBg;
        @BindView(R.id.cutLayout)
        RelativeLayout cutLayout;
        @BindView(R.id.uploadPhotoIcon)
        ImageView uploadPhotoIcon;

        public HeaderViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated view; they are null until this runs.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * One holder carries both the left and right variants of a row; configureTeamView shows one
     * container and hides the other.
     */
    public class TeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.rightParent)
        ConstraintLayout rightParent;
        @BindView(R.id.userIcon)
        CircleImageView userIcon;
        @BindView(R.id.userIconRight)
        CircleImageView userIconRight;
        @BindView(R.id.mainParent)
        ConstraintLayout mainParent;
        @BindView(R.id.youTextLeft)
        RelativeLayout youTextLeft;
        @BindView(R.id.youTextRight)
        RelativeLayout youTextRight;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.joinedDate)
        TextView joinedDate;
        @BindView(R.id.cutPriceText)
        TextView cutPriceText;
        @BindView(R.id.currentPrice)
        TextView currentPrice;
        @BindView(R.id.userNameRight)
        TextView userNameRight;
        @BindView(R.id.joinedDateRight)
        TextView joinedDateRight;
        @BindView(R.id.cutPriceRight)
        TextView cutPriceRight;
        @BindView(R.id.currentPriceRight)
        TextView currentPriceRight;
        @BindView(R.id.cutAmountGapLayoutLeft)
        RelativeLayout cutAmountGapLayoutLeft;
        @BindView(R.id.cutAmountSolidLayoutLeft)
        RelativeLayout cutAmountSolidLayoutLeft;
        @BindView(R.id.center_horizontal_separator)
        View center_horizontal_separator;
        @BindView(R.id.cutAmountGapLayoutRight)
        RelativeLayout cutAmountGapLayoutRight;
        @BindView(R.id.cutAmountSolidLayoutRight)
        RelativeLayout cutAmountSolidLayoutRight;
        @BindView(R.id.center_horizontal_separator_right)
        View center_horizontal_separator_right;
        @BindView(R.id.arrowIconLeft)
        ImageView arrowIconLeft;
        @BindView(R.id.arrowIconRight)
        ImageView arrowIconRight;

        public TeamViewHolder(View view) {
            super(view);
            // Binds both sides' views at once, so this throws if either side is missing from the
            // layout.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * The header must have been bound first. Otherwise initiatorIcon is null and this throws.
     * The image is set directly from the URI, with no Glide placeholder.
     */
    public void setInitiatorImage(Uri resultUri) {
        initiatorIcon.setImageURI(resultUri);
    }

}
