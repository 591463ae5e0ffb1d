/*
 * Displays customer reviews from a list in a RecyclerView. The list given to the constructor is
 * read by position on each bind and for the count, so the adapter shows changes to it once the
 * caller notifies the adapter. Each row shows the reviewer's name, or the phone number when there
 * is no name. It also shows a star rating with a tinted fill, the comment, a date line and an
 * optional profile picture loaded with Glide.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.ReviewListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomerRatingAdapter extends RecyclerView.Adapter<CustomerRatingAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and never copied here; it must be non-null for getItemCount.
     */
    private List<ReviewListEntity> reviewListEntities;

    public CustomerRatingAdapter(Context context, List<ReviewListEntity> reviewListEntities) {
        this.context = context;
        this.reviewListEntities = reviewListEntities;
    }


    @Override
    public CustomerRatingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.customer_review_item, viewGroup, false);
        return new CustomerRatingAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        try{
            // A null or empty review name falls back to the customer's mobile number, so the same
            // text view holds one or the other.
            if(reviewListEntities.get(position).getReviewName()!=null && !reviewListEntities.get(position).getReviewName().equalsIgnoreCase("")){
                viewHolder.phoneNumber.setText(reviewListEntities.get(position).getReviewName());
            }else {
                viewHolder.phoneNumber.setText(reviewListEntities.get(position).getCustomerMobile());
            }
            viewHolder.customerRatingBar.setRating(reviewListEntities.get(position).getRating());
            viewHolder.review.setText(reviewListEntities.get(position).getComments());
            // The date is shown after the fixed prefix exactly as the entity gives it, with no
            // reformatting.
            viewHolder.review_date.setText("Reviewed on "+reviewListEntities.get(position).getCreateDate());

            // The cast expects the rating bar's progress drawable to be layered; only layer 2 is
            // tinted, and SRC_ATOP keeps each star's shape while replacing its color.
            LayerDrawable layerDrawable = (LayerDrawable)viewHolder.customerRatingBar.getProgressDrawable();
            Drawable drawable = layerDrawable.getDrawable(2);
            drawable.setColorFilter(context.getResources().getColor(R.color.price_cut_red_color), PorterDuff.Mode.SRC_ATOP);

            // With no picture URL, the image view is cleared of any picture a recycled row had.
            if(reviewListEntities.get(position).getrProfilePicture()!=null && !reviewListEntities.get(position).getrProfilePicture().equalsIgnoreCase("")){
                Glide
                        .with(context)
                        .load(reviewListEntities.get(position).getrProfilePicture())
                        .into(viewHolder.userImage);
            }else {
                Glide.with(context).clear(viewHolder.userImage);
            }
        }catch (Exception e){

        }


    }


    @Override
    public int getItemCount() {
        // One row per review, with no header or footer rows.
        return reviewListEntities.size();
    }

    /**
     * Its fields are bound by ButterKnife.bind through
     * CustomerRatingAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.phoneNumber)
        TextView phoneNumber;
        @BindView(R.id.customerRatingBar)
        RatingBar customerRatingBar;
        @BindView(R.id.review)
        TextView review;
        @BindView(R.id.review_date)
        TextView review_date;
        @BindView(R.id.userImage)
        CircleImageView userImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
