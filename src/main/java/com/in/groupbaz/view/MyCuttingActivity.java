/*
 * Shows the signed-in customer's price cuttings, or price-cut groups to start from when there are
 * none. onCreate asks MyCuttingModel for the first ten cuttings of status ALL. When any come back,
 * checkMyCuttingDataResponse builds the ALL/ACTIVE/COMPLETED tabs through initUI. Otherwise it
 * asks HomePageModel for the price-cut group list, which checkPriceCutGroupListResponse turns into
 * a second tab strip inside tabLayoutMain. Both requests share progressBar, and screens launched
 * from here come back through onActivityResult, where result code 100 reloads the groups.
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.MyCuttingViewPagerAdapter;
import com.in.groupbaz.adapter.PriceCutCategoryItemViewPagerAdapter;
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.pricecut.MyCuttingResponse;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.HomePageModel;
import com.in.groupbaz.viewmodel.MyCuttingModel;

import java.util.ArrayList;
import java.util.List;

public class MyCuttingActivity extends BaseActivity {

    @BindView(R.id.headerName)
    TextView headerName;

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;

    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;

    @BindView(R.id.tabMainLayout)
    LinearLayout tabLayoutMain;

    @BindView(R.id.priceCutTabViewpager)
    ViewPager priceCutTabViewpager;

    @BindView(R.id.categoryTabLayout)
    TabLayout categoryTabLayout;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.tabViewpager)
    ViewPager tabViewpager;

    private MyCuttingModel myCuttingModel;
    private MyCuttingViewPagerAdapter myCuttingViewPagerAdapter;
    private PriceCutCategoryItemViewPagerAdapter priceCutCategoryItemViewPagerAdapter;
    private HomePageModel homePageModel;

    /**
     * Backing list shared with priceCutCategoryItemViewPagerAdapter; responses append to it rather
     * than replace it, so it must be cleared before a new fetch, as onActivityResult does.
     */
    private List<HomePageGroupEntity> homePageGroupEntities = new ArrayList<>();
    /**
     * Launch extra; "home" (any case) makes back navigation reopen HomePageActivity instead of
     * returning a result to the caller.
     */
    private String pageSource;

    @Override
    public int getLayoutId(){
        return R.layout.activity_my_cutting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setScreen("MyCuttingActivity");
        pageSource = getIntent().getStringExtra("pageSource");

        headerName.setText("My Cutting");

        // The factory builds MyCuttingModel with an empty string; ViewModelProviders keeps the
        // instance across configuration changes, so the factory runs only when none exists yet for
        // this activity.
        myCuttingModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MyCuttingModel("");
            }
        }).get(MyCuttingModel.class);
        // Every cutting response, including the first page requested below, is routed to
        // checkMyCuttingDataResponse.
        myCuttingModel.getMyCuttingResponseMutableLiveData().observe(this, data -> {
            checkMyCuttingDataResponse(data);
        });

        // First page: ten items from offset 0 across all cutting statuses. The stored login
        // credential must parse as an integer customer id, or parseInt throws
        // NumberFormatException here.
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setLimit(10);
        limitOffsetEntity.setCuttingStatus("ALL");
        limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        limitOffsetEntity.setOffset(0);

        // Stays visible until checkMyCuttingDataResponse hides it.
        progressBar.setVisibility(View.VISIBLE);
        myCuttingModel.getMyCuttingList(limitOffsetEntity);

        // Keep this set up in onCreate: the empty-cuttings fallback in checkMyCuttingDataResponse
        // and the reload in onActivityResult both call homePageModel.
        homePageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomePageModel(0);
            }
        }).get(HomePageModel.class);
        homePageModel.getPriceCutGroupListMutableLiveData().observe(this, data -> {
            checkPriceCutGroupListResponse(data);
        });
    }

    /**
     * Builds the cutting tabs when online, or shows the offline panel. It is reached from
     * retryNetworkCheck and from both response handlers. The three status strings go to
     * MyCuttingViewPagerAdapter, which also supplies the custom view for each tab position.
     */
    public void initUI(){
        if(isNetworkConnected()){

            ArrayList<String> categoryList = new ArrayList<>();
            categoryList.add("ALL");
            categoryList.add("ACTIVE");
            categoryList.add("COMPLETED");

            internetLayout.setVisibility(View.GONE);

            myCuttingViewPagerAdapter = new MyCuttingViewPagerAdapter(getSupportFragmentManager(), MyCuttingActivity.this, categoryList);
            tabViewpager.setAdapter(myCuttingViewPagerAdapter);
            // setupWithViewPager recreates the tabs from the adapter, so the custom views must be
            // attached after it, one per tab index.
            tabLayout.setupWithViewPager(tabViewpager);

            for (int x = 0; x < tabLayout.getTabCount(); x++) {
                TabLayout.Tab tab = tabLayout.getTabAt(x);
                tab.setCustomView(myCuttingViewPagerAdapter.getTabView(x));
            }

            // Recolours name_tv inside each custom tab: black when selected, R.color.textColor
            // when deselected; reselecting a tab changes nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View v = tab.getCustomView();
                    TextView textView = v.findViewById(R.id.name_tv);
                    textView.setTextColor(getResources().getColor(R.color.black));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View v = tab.getCustomView();
                    TextView textView = v.findViewById(R.id.name_tv);
                    textView.setTextColor(getResources().getColor(R.color.textColor));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to tryAgain_btn; rechecks connectivity and rebuilds the cutting tabs, but does not
     * request the cuttings again.
     */
    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck(){
        boolean isNetwork = isNetworkConnected();
        if(isNetwork){
            internetLayout.setVisibility(View.GONE);
            initUI();
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    // Every launch goes through startActivityForResult so onActivityResult can refresh the list.
    @Override
    public void startActivity(Intent intent) {
        // The request code is never read back, since onActivityResult decides on the result code
        // alone. The HomePageActivity launches in the back handlers also pass through here.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the returning screen set result code 100 and a group adapter already
        // exists, meaning the group strip was built. Clearing the list and notifying the adapter
        // first empties the pages while the new list loads; the response then appends into the
        // same list.
        if(resultCode == 100){
            if(priceCutCategoryItemViewPagerAdapter != null) {
                homePageGroupEntities.clear();

                progressBar.setVisibility(View.VISIBLE);
                priceCutCategoryItemViewPagerAdapter.notifyDataSetChanged();
                homePageModel.getPriceCutGroupList();
            }
        }
    }

    /**
     * A response that is non-null, has code 200 and contains at least one cutting shows the
     * cutting tabs and hides the group strip. A null, failed or empty response falls back to the
     * price-cut groups and keeps progressBar up for that second request. Example: code 200 with
     * zero items takes the fallback. With code 200, getData must be non-null.
     */
    public void checkMyCuttingDataResponse(MyCuttingResponse data){
        progressBar.setVisibility(View.GONE);

        if (data != null && data.getResponseCode() == 200 && data.getData().size() > 0) {
            initUI();
            tabLayoutMain.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            homePageModel.getPriceCutGroupList();
        }
    }

    /**
     * On code 200 this shows the group strip and adds the groups. Any other outcome hides the
     * strip and runs initUI, so the screen ends on the cutting tabs or the offline panel.
     */
    public void checkPriceCutGroupListResponse(HomePageGroupResponse data){
        progressBar.setVisibility(View.GONE);
        if(data != null && data.getResponseCode() == 200 ){

            tabLayoutMain.setVisibility(View.VISIBLE);

            homePageGroupEntities.addAll(data.getData());
            priceCutCategoryItemViewPagerAdapter = new PriceCutCategoryItemViewPagerAdapter(getSupportFragmentManager(), MyCuttingActivity.this, homePageGroupEntities);

            // Attaching the adapter and building the tab views is posted to the main looper, so it
            // runs after this observer callback returns; the custom tab views again follow
            // setupWithViewPager.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                priceCutTabViewpager.setAdapter(priceCutCategoryItemViewPagerAdapter);
                categoryTabLayout.setupWithViewPager(priceCutTabViewpager);

                for (int count = 0; count < categoryTabLayout.getTabCount(); count++) {
                    TabLayout.Tab tab = categoryTabLayout.getTabAt(count);
                    tab.setCustomView(priceCutCategoryItemViewPagerAdapter.getTabView(count));
                }
            });
        }else{
            tabLayoutMain.setVisibility(View.GONE);
            initUI();
        }
    }

    /**
     * With pageSource "home", the back key reopens HomePageActivity, clearing activities above an
     * existing instance and reusing it when it is on top. Otherwise it returns result 100 so the
     * caller can refresh. super.onKeyDown still runs after finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(pageSource != null && pageSource.equalsIgnoreCase("home")){
                Intent intent = new Intent(MyCuttingActivity.this, HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }else{
                setResult(100, new Intent());
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Header back button: same choice as the back key, but HomePageActivity is started without
     * flags.
     */
    @OnClick(R.id.backLayout)
    public void goBack(){
        if(pageSource != null && pageSource.equalsIgnoreCase("home")){
            Intent intent = new Intent(MyCuttingActivity.this, HomePageActivity.class);
            startActivity(intent);
            finish();
        }else{
            setResult(100, new Intent());
            finish();
        }

    }
}
