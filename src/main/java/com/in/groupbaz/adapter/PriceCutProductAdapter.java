/*
 * Shows paged price-cut products in a RecyclerView. An AsyncPagedListDiffer owns the list and
 * forwards its change events to this adapter, while onBindViewHolder fills each row's price,
 * status badge and countdown. For a row with a start time, the bind compares now with the item's
 * start and end, runs a MyCount countdown to whichever lies ahead, and appends a state to the
 * shared timerCount list that the row's click handler reads. Clicks go through productClicked,
 * which picks a winner, progress or details screen and starts it from the owning fragment. cancel
 * stops the latest row's countdown, and notifyData marks an item's cut as active.
 */
package com.in.groupbaz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.in.groupbaz.entity.ProductEntity;
import com.in.groupbaz.fragments.PriceCutCategoryTabGeneralFragment;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.PriceCutDetailsActivity;
import com.in.groupbaz.view.PriceCutProgressActivity;
import com.in.groupbaz.view.PriceCutWinnerActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PriceCutProductAdapter extends RecyclerView.Adapter<PriceCutProductAdapter.ViewHolder> {
    /**
     * Used for image loading, resource lookups, toasts and the intents built in productClicked.
     */
    private Context context;
    /**
     * Owns the paged list: items and the count come from here, getItem returns null for a position
     * whose page is not loaded yet, and reading an item lets the paged list load pages around that
     * position.
     */
    private final AsyncPagedListDiffer<ProductEntity> mDiffer;
    /**
     * Turns the differ's change events into the matching notifyItem calls on this adapter.
     */
    private final AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
    /**
     * Fragment that launches every screen opened from a row.
     */
    PriceCutCategoryTabGeneralFragment priceCutCategoryTabGeneralFragment;
    /**
     * Countdown of the most recently bound row that has a start time; the only one cancel() can
     * reach.
     */
    PriceCutProductAdapter.MyCount counter;
    /**
     * Millisecond instants parsed in the bind and in MyCount.onFinish. All rows share them and
     * each computation overwrites them, so they only hold meaning right after being set.
     */
    long oldLong;
    long promoStartLong;
    long promoEndLong;
    /**
     * In onBindViewHolder, diff is milliseconds from now until the start and diff2 until the end;
     * a positive value means that instant is still ahead.
     */
    long diff = 0, diff2 = 0, diff3 = 0;
    // Per bound item: 1 = not started yet, 2 = time is up, 0 = otherwise
    ArrayList<Integer> timerCount = new ArrayList<>();

    public PriceCutProductAdapter(Context context, PriceCutCategoryTabGeneralFragment priceCutCategoryTabGeneralFragment) {
        this.context = context;
        this.priceCutCategoryTabGeneralFragment = priceCutCategoryTabGeneralFragment;
        // List updates are forwarded with positions unchanged
        mDiffer = new AsyncPagedListDiffer<>(new ListUpdateCallback() {
                        @Override
                        public void onInserted(final int position, final int count) {
                            adapterCallback.onInserted(position, count);
                        }

                        @Override
                        public void onRemoved(final int position, final int count) {
                            adapterCallback.onRemoved(position, count);
                        }

                        @Override
                        public void onMoved(final int fromPosition, final int toPosition) {
                            adapterCallback.onMoved(fromPosition, toPosition);
                        }

                        @Override
                        public void onChanged(final int position, final int count, final Object payload) {
                            adapterCallback.onChanged(position, count,payload);
                        }
                    },
                new AsyncDifferConfig.Builder<>(ProductEntity.DIFF_CALLBACK).build());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.price_cut_product_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Any exception during the bind is printed and swallowed, so the row keeps whatever was
        // set before the failure.
        try {
            // Null for a placeholder whose page is still loading; such a row is left as it was.
            final ProductEntity productEntity = mDiffer.getItem(position);

            if (productEntity != null) {
                viewHolder.prodName.setText(productEntity.getProductName());
                // A currency sign and a space are prefixed to the selling price string.
                viewHolder.prodPrice.setText("\u20B9 ".concat(productEntity.getSellingPrice()));

                // Glide loads the image asynchronously and shows the placeholder until it arrives.
                Glide.with(context).load(productEntity.getProdImage()).apply(new RequestOptions()
                        .placeholder(R.mipmap.small_arch_coupon_bg)).into(viewHolder.prodImage);

                // A non-empty customer cut URL means the customer already holds a cut on this
                // product, so the badge reads CUTTING and the price shown is the customer's own
                // cut price.
                if (productEntity.getCustomerPriceCutUrl() != null && !productEntity.getCustomerPriceCutUrl().equalsIgnoreCase("")) {
                    viewHolder.cutStatus.setBackground(context.getResources().getDrawable(R.drawable.black_20dp_round_bg));
                    viewHolder.cutStatus.setText("CUTTING");
                    viewHolder.cutStatus.setTextColor(context.getResources().getColor(R.color.price_cut_light_yellow_color));
                    viewHolder.cutOnLayout.setVisibility(View.VISIBLE);
                    viewHolder.cutTo_text.setText("Cut to");
                    viewHolder.cutPrice_tv.setText("\u20B9".concat(productEntity.getCustomerCutPrice()));
                } else {
                    viewHolder.cutStatus.setBackground(context.getResources().getDrawable(R.drawable.red_20dp_round_bg));
                    viewHolder.cutStatus.setText("START");
                    viewHolder.cutStatus.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.cutOnLayout.setVisibility(View.GONE);

                    if (productEntity.getGuessPrice() != null &&
                            productEntity.getGuessPrice().equalsIgnoreCase("N")) {
                        viewHolder.cutTo_text.setText("Cut to");
                        viewHolder.cutPrice_tv.setText("\u20B9".concat(productEntity.getCutPrice()));
                    } else {
                        viewHolder.cutTo_text.setText("I want @");
                        viewHolder.cutPrice_tv.setText("\u20B9.....");
                    }
                }

                // Runs after the block above so that a CLOSED status overrides its badge whatever
                // the URL: the badge turns red and reads CLAIMED when isClaimed is Y, COMPLETED
                // otherwise.
                if (productEntity.getCutStatus() != null &&
                        productEntity.getCutStatus().equalsIgnoreCase("CLOSED")) {
                    viewHolder.cutStatus.setBackground(context.getResources().getDrawable(R.drawable.red_20dp_round_bg));


                    if(productEntity.getIsClaimed() != null &&
                            productEntity.getIsClaimed().equalsIgnoreCase("Y")){
                        viewHolder.cutStatus.setText("CLAIMED");

                    }else{
                        viewHolder.cutStatus.setText("COMPLETED");

                    }
                    viewHolder.cutStatus.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.cutOnLayout.setVisibility(View.GONE);
                    viewHolder.cutTo_text.setText("Cut to");
                    viewHolder.cutPrice_tv.setText("\u20B9".concat(productEntity.getCustomerCutPrice()));
                }


                // Only rows with a non-empty start time get a countdown; the others hide the timer
                // and append state 0.
                if (productEntity.getCpStartTime() != null && !productEntity.getCpStartTime().equalsIgnoreCase("")) {
                    viewHolder.timerBgLayout.setVisibility(View.VISIBLE);
                    // The current time is formatted and parsed back with the same pattern, which
                    // drops its milliseconds, so now, start and end are all compared at
                    // whole-second precision in the device's time zone.
                    String currentDateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
                    Log.e("DateString", currentDateTime);
                    SimpleDateFormat formatter;
                    formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    String startDate = productEntity.getCpStartTime();
                    String endDate = productEntity.getCpEndTime();

                    try {

                        Date oldDate = formatter.parse(currentDateTime);
                        Date newDateStart = formatter.parse(startDate);
                        Date newDateEnd = formatter.parse(endDate);

                        oldLong = oldDate.getTime();
                        promoStartLong = newDateStart.getTime();
                        promoEndLong = newDateEnd.getTime();

                        // Example: now 09:58:30, start 10:00:00 and end 12:00:00 on the same day
                        // give diff 90,000 and diff2 7,290,000.
                        diff = promoStartLong - oldLong;
                        diff2 = promoEndLong - oldLong;
                        oldLong = promoEndLong;
                        diff3 = promoEndLong;

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A recycled holder may still run the countdown of the item it showed before;
                    // cancelling it stops that timer from writing into this row's text.
                    if (viewHolder.counter != null) {
                        viewHolder.counter.cancel();
                    }

                    // If the start is still ahead, the row counts down to it with the Starts in
                    // label and state 1, so diff 90,000 ticks from 00:01:30. If the start has
                    // passed but the end is ahead, it counts down diff2 with Ends in and state 0.
                    if (diff > 0) {
                        viewHolder.counter = new MyCount(diff, 1000, viewHolder.timerText, "Starts in");
                        viewHolder.counter.start();
                        timerCount.add(1);
                    } else if (diff2 > 0) {
                        timerCount.add(0);

                        viewHolder.counter = new MyCount(diff2, 1000, viewHolder.timerText, "Ends in");
                        viewHolder.counter.start();
                    } else {
                        // Neither instant ahead: when diff3 is positive, state 2 is appended and,
                        // for a customer without a cut, the badge is greyed out.
                        if(diff3 > 0){
                            if(productEntity.getCustomerPriceCutUrl() == null || productEntity.getCustomerPriceCutUrl().equalsIgnoreCase("")) {
                                viewHolder.cutStatus.setBackground(context.getResources().getDrawable(R.drawable.disabled_btn_bg));
                                viewHolder.cutStatus.setTextColor(context.getResources().getColor(R.color.textColor));
                            }


                            timerCount.add(2);
                        }else {
                            timerCount.add(0);
                        }

                        // Ended rows show a zero timer in the plain text colour on the disabled
                        // background.
                        viewHolder.timerText.setText("00:00:00");
                        viewHolder.timerText.setTextColor(context.getResources().getColor(R.color.textColor));
                        viewHolder.timerBgLayout.setBackgroundResource(R.mipmap.timer_disabled_bg);
                    }

                    // The adapter keeps only this latest holder's countdown, which for ended rows
                    // is the one just cancelled or null.
                    counter = viewHolder.counter;
                } else {
                    viewHolder.timerBgLayout.setVisibility(View.GONE);
                    timerCount.add(0);
                }

                // The click uses the entry this bind has just appended. A value of 1 always
                // blocks the click. A value of 2 blocks it only when the customer has no cut URL.
                final int timerState = timerCount.get(timerCount.size() - 1);
                // Each bind replaces the old listener with a new one that captures this item, its
                // bind-time position and timerState.
                viewHolder.parentLayout.setOnClickListener(v -> {
                    Log.e("timerCount",String.valueOf(position));
                    Log.e("timerCount",String.valueOf(timerState));
                    Log.e("timerCount",String.valueOf(timerCount));

                    if (timerState == 1) {
                        Toast.makeText(context, "Have Patience!\nCuttingBazi will begin soon.", Toast.LENGTH_LONG).show();
                    } else if(timerState == 2) {
                        if(productEntity.getCustomerPriceCutUrl() == null || productEntity.getCustomerPriceCutUrl().equalsIgnoreCase(""))
                        {
                            Toast.makeText(context, "Times UP!\nCuttingBazi no longer available.", Toast.LENGTH_LONG).show();
                        } else {
                            productClicked(productEntity, position);
                        }
                    }else {
                        productClicked(productEntity, position);
                    }


                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Includes the paged list's placeholder positions, not just loaded items.
        return mDiffer.getItemCount();
    }

    /**
     * The differ diffs the new list asynchronously and posts granular updates;
     * notifyDataSetChanged also rebinds every visible row right away.
     */
    public void submitList(PagedList<ProductEntity> pagedList) {
        mDiffer.submitList(pagedList);
        notifyDataSetChanged();
    }

    /**
     * Stops only the countdown held in counter; countdowns of rows bound earlier keep running
     * until their holders are rebound with a timer. Exceptions are logged, not thrown.
     */
    public void cancel() {
        try {
            if (counter != null) {
                counter.cancel();
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Each screen opened from a row is launched through the fragment given to the constructor.
     */
    public void checkActivityInstance(Intent intent) {
        priceCutCategoryTabGeneralFragment.startActivity(intent);
    }

    /**
     * Because && binds tighter than ||, the first branch is taken when the customer cut id is
     * non-empty or the cut status is ACTIVE; otherwise the details screen opens. Example: id 42
     * with status CLOSED opens the winner screen, while a non-empty id with a null status reaches
     * the last progress branch. The position always travels as a String extra.
     */
    public void productClicked(ProductEntity productEntity, int position) {

        if (productEntity.getCustomerPriceCutId() != null &&
                !productEntity.getCustomerPriceCutId().equalsIgnoreCase("") ||
                productEntity.getCutStatus() != null &&
                        productEntity.getCutStatus().equalsIgnoreCase("ACTIVE")) {

            if ("CLOSED".equalsIgnoreCase(productEntity.getCutStatus())) {
                Intent winnerIntent = new Intent(context, PriceCutWinnerActivity.class);
                winnerIntent.putExtra("customerPriceCutId", productEntity.getCustomerPriceCutId());
                winnerIntent.putExtra("position", String.valueOf(position));
                checkActivityInstance(winnerIntent);
            }else if("ACTIVE".equalsIgnoreCase(productEntity.getCutStatus()) &&
                    productEntity.getIsClaimed() != null &&
                    productEntity.getIsClaimed().equalsIgnoreCase("Y")){
                // Claimed active cuts and every other case reaching here open the progress screen
                // with position, cut id and claim flag.
                Intent progressIntent = new Intent(context, PriceCutProgressActivity.class);
                progressIntent.putExtra("position", String.valueOf(position));
                progressIntent.putExtra("customerPriceCutId", productEntity.getCustomerPriceCutId());
                progressIntent.putExtra("isClaimed", productEntity.getIsClaimed());
                checkActivityInstance(progressIntent);
            } else {
                Intent progressIntent = new Intent(context, PriceCutProgressActivity.class);
                progressIntent.putExtra("position", String.valueOf(position));
                progressIntent.putExtra("customerPriceCutId", productEntity.getCustomerPriceCutId());
                progressIntent.putExtra("isClaimed", productEntity.getIsClaimed());
                checkActivityInstance(progressIntent);
            }
        } else {
            // The whole entity travels as an extra, which putExtra only accepts for a Parcelable
            // or Serializable type.
            Intent detailsIntent = new Intent(context, PriceCutDetailsActivity.class);
            detailsIntent.putExtra("position", String.valueOf(position));
            detailsIntent.putExtra("productEntity", productEntity);
            checkActivityInstance(detailsIntent);
        }
    }

    /**
     * Marks the item at position as an ACTIVE cut with the given URL, price and id by changing the
     * entity in place, then rebinds every row; if that position's page is not loaded, nothing
     * changes.
     */
    public void notifyData(int position, String customerPriceCutUrl, String customerCutPrice,
                           String customerPriceCutId) {
        ProductEntity productEntity = mDiffer.getItem(position);
        if (productEntity != null) {
            productEntity.setCustomerPriceCutUrl(customerPriceCutUrl);
            productEntity.setCustomerCutPrice(customerCutPrice);
            productEntity.setCustomerPriceCutId(customerPriceCutId);
            productEntity.setCutStatus("ACTIVE");
            notifyDataSetChanged();
        }
    }

    /**
     * Row views filled by ButterKnife.bind in the constructor, plus the countdown now writing into
     * this row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prodImage)
        ProportionalImageView prodImage;
        @BindView(R.id.prodName)
        TextView prodName;
        @BindView(R.id.cutPrice_tv)
        TextView cutPrice_tv;
        @BindView(R.id.cutStatus)
        TextView cutStatus;
        @BindView(R.id.prodPrice)
        TextView prodPrice;
        @BindView(R.id.cutTo_text)
        TextView cutTo_text;

        @BindView(R.id.initiatePriceCutLayout)
        RelativeLayout initiatePriceCutLayout;
        @BindView(R.id.cutOnLayout)
        RelativeLayout cutOnLayout;
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;

        @BindView(R.id.timerBgLayout)
        RelativeLayout timerBgLayout;
        @BindView(R.id.timerText)
        TextView timerText;

        /**
         * Set only in the timer branch of onBindViewHolder, which cancels the previous one before
         * replacing it.
         */
        PriceCutProductAdapter.MyCount counter;


        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * CountDownTimer that writes the remaining time, prefixed by a coloured tag label, into one
     * row's timer text once per countDownInterval. When it reaches zero, it re-evaluates every
     * item's time window and refreshes the list.
     */
    public class MyCount extends CountDownTimer {
        TextView timerText;
        String tag;

        MyCount(long millisInFuture, long countDownInterval, TextView timerText, String tag) {
            super(millisInFuture, countDownInterval);
            this.timerText = timerText;
            this.tag = tag;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Whole days are subtracted, so hours stay below 24; minutes and seconds likewise keep
            // only what is left after the larger unit. Example: 5,400,000 ms gives 1 h, 30 min and
            // 0 s, shown as 01:30:00.
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours
                    (TimeUnit.MILLISECONDS.toDays(millisUntilFinished));

            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));

            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
            // Values under 10 get a leading zero; larger values print as they are.
            String timeLeftText = String.valueOf(hours < 10 ? "0" + hours : hours);
            timeLeftText += ":" + (minutes < 10 ? "0" + minutes : minutes);
            timeLeftText += ":" + (seconds < 10 ? "0" + seconds : seconds);


            // Html.fromHtml colours only the tag, Starts in or Ends in, and leaves the time in the
            // view's own colour.
            timerText.setText(Html.fromHtml("<font color='#fff000' >" + tag + "</font> " + timeLeftText));
        }

        /**
         * Called when this countdown reaches zero, which for a Starts in timer means the window
         * has just opened and for Ends in that it has closed.
         */
        @Override
        public void onFinish() {
            // Rebuilt in list order, with one entry per loaded item that has a start time.
            timerCount.clear();
            for(int i = 0; i< mDiffer.getItemCount(); i++ ){
                ProductEntity productEntity = mDiffer.getItem(i);
                // Placeholders and items without a start time have no timer, as in onBindViewHolder.
                if (productEntity == null || productEntity.getCpStartTime() == null || productEntity.getCpStartTime().equalsIgnoreCase("")) {
                    continue;
                }

                // The same second-precision round trip as in onBindViewHolder, done for each item.
                String currentDateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
                Log.e("DateString", currentDateTime);
                SimpleDateFormat formatter;
                formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String startDate = productEntity.getCpStartTime();
                String endDate = productEntity.getCpEndTime();


                try {

                    Date oldDate = formatter.parse(currentDateTime);
                    Date newDateStart = formatter.parse(startDate);
                    Date newDateEnd = formatter.parse(endDate);

                    oldLong = oldDate.getTime();
                    promoStartLong = newDateStart.getTime();
                    promoEndLong = newDateEnd.getTime();

                    diff = promoStartLong - oldLong;
                    long remaining = promoEndLong - oldLong;
                    // diff3 here is the time since the end, positive only once the end has passed.
                    // Example: end 12:00:00 and now 12:00:05 give 5,000 and state 2.
                    diff3 = oldLong - promoEndLong;

                    // Upcoming and running windows flag the entity to show its timer; ended ones
                    // clear the flag and zero this countdown's text.
                    if (diff > 0) {
                        timerCount.add(1);
                        productEntity.setShowTimer(true);
                    } else if (remaining > 0) {
                        timerCount.add(0);
                        productEntity.setShowTimer(true);
                    } else {
                        if(diff3 > 0){
                            timerCount.add(2);
                        }else {
                            timerCount.add(0);
                        }
                        productEntity.setShowTimer(false);
                        timerText.setText("00:00:00");
                    }
                } catch (ParseException e) {
                    // An item whose times fail to parse adds no state.
                    e.printStackTrace();

                }

            }
            // Emptied again before the refresh, so the rebinds that notifyDataSetChanged triggers
            // append their states to an empty list; the loop's lasting effect is each item's
            // showTimer flag.
            timerCount.clear();
            notifyDataSetChanged();


        }
    }
}
