/*
 * Shows a paged list of coupons for the spuId passed in the launching Intent, and hands the chosen
 * coupon back to the caller. onCreate binds the views and builds a CouponViewmodel through a
 * factory that captures spuId. It then calls initUI only when a network is present; otherwise the
 * no-internet layout stays up until retryNetworkCheck succeeds. initUI feeds the view model's
 * paged list into CouponAdapter and its two status LiveData into the progress and empty-state
 * layouts. couponItemSelectedClick ends the screen with the coupon's discount and id as the
 * result.
 */
package com.in.groupbaz.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.CouponAdapter;
import com.in.groupbaz.viewmodel.CouponViewmodel;

public class CouponActivity extends BaseActivity {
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
    @BindView(R.id.continue_btn)
    Button continue_btn;
    @BindView(R.id.recyclerViewCouponData)
    RecyclerView recyclerViewCouponData;

    CouponAdapter couponAdapter;
    CouponViewmodel couponViewmodel;
    /**
     * The default "0" holds only if the launching Intent is null; when the Intent lacks the
     * "spuId" extra, getStringExtra returns null and the view model receives that null.
     */
    String spuId = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        continue_btn.setVisibility(View.GONE);
        if (getIntent() != null) {
            spuId = getIntent().getStringExtra("spuId");
        }

        // ViewModelProviders calls this factory only when no CouponViewmodel exists yet for this
        // activity, so a retained instance keeps the spuId it was first built with.
        couponViewmodel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CouponViewmodel(spuId);
            }
        }).get(CouponViewmodel.class);

        // Without a network, initUI is skipped entirely; the adapter and observers are set up
        // later by retryNetworkCheck.
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the empty-state icon and text up front, so noDataLayout already shows this message
     * whenever the no-data status reveals it.
     */
    public void initUI() {

        imageIcon.setImageResource(R.mipmap.coupon_icon);
        mainText_tv.setText("oops!");
        subText_tv.setText("Currently coupons are not available");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        couponAdapter = new CouponAdapter(this);
        recyclerViewCouponData.setLayoutManager(linearLayoutManager);

        // Each PagedList the view model emits goes to the adapter; the observer is tied to this
        // activity's lifecycle.
        couponViewmodel.pagedListLiveData.observe(this, objectPagedList -> couponAdapter.submitList(objectPagedList));

        recyclerViewCouponData.setAdapter(couponAdapter);

        couponViewmodel.getProgressLoadStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String state) {
                // The comparison ignores case; every status other than "Loading" hides the
                // spinner.
                if (state.equalsIgnoreCase("Loading")) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        couponViewmodel.getNoDataLoadStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String state) {
                // Only a "Data Present" status, in any case, hides the empty-state layout; every
                // other value shows it.
                if (state.equalsIgnoreCase("Data Present")) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.backIcon)
    public void goBack() {
        finish();
    }
    /**
     * Shows termsText in a plain dialog; the OK button has no listener, so pressing it only
     * dismisses the dialog.
     */
    public void showTermsnCondition(String termsText) {
        new AlertDialog.Builder(this).setMessage(termsText).setPositiveButton("OK", null).show();
    }
    /**
     * The coupon id is sent as a String under "couponId", for example 25 becomes "25". The result
     * code is 100, not RESULT_OK.
     */
    public void couponItemSelectedClick(String discount, int couponId) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("discount", discount);
        returnIntent.putExtra("couponId", String.valueOf(couponId));
        // setResult must run before finish so the caller's onActivityResult receives these extras.
        setResult(100, returnIntent);
        finish();
    }

    /**
     * Same check as onCreate: initUI runs only once a network is found, and each such call builds
     * and attaches a fresh adapter.
     */
    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck() {
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

}
