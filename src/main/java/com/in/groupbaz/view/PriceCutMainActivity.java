/*
 * Shows the price-cut screen. After a login check, it loads price-cut groups into a tabbed
 * ViewPager and a list of sample entries into a vertical RecyclerView that scrolls itself on a
 * timer. Two view models deliver their responses through LiveData observed in onCreate.
 * checkPriceCutGroupListResponse fills homePageGroupEntities in place; the pager adapter that
 * reads this list is created in initUI just before the request it waits on is sent.
 * checkTopDummyDataResponse feeds startScrolling, which builds the list adapter and a slowed
 * scroller, then starts a repeating handler loop that onDestroy cancels. Because of the override
 * below, each startActivity call in this class goes out as startActivityForResult with request
 * code 100.
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.PriceCutAutoScrollAdapter;
import com.in.groupbaz.adapter.PriceCutCategoryItemViewPagerAdapter;
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.pricecut.HomePageDummyDataEntity;
import com.in.groupbaz.entity.pricecut.HomePageDummyDataResponse;
import com.in.groupbaz.utils.CustomTypefaceSpan;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.HomePageModel;
import com.in.groupbaz.viewmodel.PriceCutViewModel;

import java.util.ArrayList;
import java.util.List;

public class PriceCutMainActivity extends BaseActivity {

    @BindView(R.id.invite_desc_tv)
    TextView invite_desc_tv;

    @BindView(R.id.priceCutTabViewpager)
    ViewPager tabViewpager;

    @BindView(R.id.categoryTabLayout)
    TabLayout tabLayout;

    TabLayout categoryTabLayout;

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;


    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;

    @BindView(R.id.autoScrollRecyclerview)
    RecyclerView autoScrollRecyclerview;

    @BindView(R.id.recyclerViewProgress)
    ProgressBar recyclerViewProgress;


    @BindView(R.id.scrollRecyclerViewLayout)
    RelativeLayout scrollRecyclerViewLayout;


    /**
     * Read from the "pageSource" extra. A value of "home" (any case) makes back navigation open
     * HomePageActivity before finishing, instead of only finishing.
     */
    String pageSource;



    private PriceCutCategoryItemViewPagerAdapter priceCutCategoryItemViewPagerAdapter;
    AlertDialog rulesAlertDialog;

    int startIndex = 0;
    PriceCutAutoScrollAdapter priceCutAutoScrollAdapter;
    final int duration = 10;
    final int pixelsToMove = 30;
    /**
     * Next adapter position the auto-scroll loop moves to. It is reset to 0 in startAutoScroll and
     * again whenever it reaches the adapter's item count.
     */
    int scrollCount = 0;
    /**
     * Main-thread handler shared by the auto-scroll loop and onDestroy, so removing its callbacks
     * and messages stops the loop.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * The same list instance is handed to the pager adapter, so it must be cleared and refilled
     * rather than reassigned, or the adapter would keep reading the old list.
     */
    private List<HomePageGroupEntity> homePageGroupEntities = new ArrayList<>();

    /**
     * Stays 0 until the first successful group response attaches the adapter to the pager, then
     * becomes 1, so later responses only refresh the tabs.
     */
    int pagerInitialized = 0;
    /**
     * Backing list of the auto-scroll adapter; it is cleared and refilled in place on each
     * successful response.
     */
    List<HomePageDummyDataEntity> homePageDummyDataEntities = new ArrayList<>();
    List<HomePageDummyDataEntity> tempHomePageDummyDataEntities = new ArrayList<>();

    private HomePageModel homePageModel;
    private PriceCutViewModel priceCutViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_cut_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through the generated
        // binding class; it must run before any bound view is touched below.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            pageSource = getIntent().getStringExtra("pageSource");

            // The tracking calls sit inside the try so an exception from them is printed and does
            // not stop the screen from opening.
            try {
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
        }

        setScreen("PriceCutMainActivity");


        // A stored credential of "0" sends the user to LoginActivity with "PriceCut" and the page
        // source. This activity then finishes and returns before any view model or observer is
        // created.
        if (SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("location", "PriceCut");
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
            finish();
            return;
        }

        // Each factory builds its view model with argument 0. ViewModelProviders keeps the
        // instance for this activity across configuration changes, so the factory runs only when
        // no instance exists yet.
        homePageModel =
                ViewModelProviders.of(this, new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new HomePageModel(0);
                    }
                }).get(HomePageModel.class);

        priceCutViewModel =
                ViewModelProviders.of(this, new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new PriceCutViewModel(0);
                    }
                }).get(PriceCutViewModel.class);

        // Observers use this activity as lifecycle owner, so responses arrive on the main thread
        // only while the activity is active. The request below fills the observed LiveData.
        priceCutViewModel.getHomePageDummyDataResponseMutableLiveData().observe(
                this,
                this::checkTopDummyDataResponse);



        priceCutViewModel.getHomePageCommonPriceCutData();



        homePageModel.getPriceCutGroupListMutableLiveData().observe(
                this,
                this::checkPriceCutGroupListResponse);


        // Without network, only the offline layout is shown and the group list is not requested;
        // the try-again button repeats this check through retryNetworkCheck.
        if (isNetworkConnected()){
            internetLayout.setVisibility(View.GONE);
            if (SharedPreferenceUtil.getLoginCredential()
                    .equalsIgnoreCase("0")) {

                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("location", "PriceCut");
                startActivity(intent);
                return;

            } else {
                initUI();
            }
        }else {
            internetLayout.setVisibility(View.VISIBLE);
        }

        // Builds the invite text from three parts: "Invite " in white, the middle phrase in bold
        // light yellow, and the rest in regular weight and white.
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        SpannableString part1 = new SpannableString("Invite ");
        part1.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.white)), 0, part1.length(), 0);
        spannable.append(part1);

        SpannableString part2 = new SpannableString("Groupbaz Member / Non Groupbaz ");
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "roboto_condensed_bold.ttf");
        part2.setSpan (new CustomTypefaceSpan("", boldFont), 0, part2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        part2.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.price_cut_light_yellow_color)), 0, part2.length(), 0);
        spannable.append(part2);

        SpannableString part3 = new SpannableString("member to cut the price for both of your price benefit without any limit.");
        Typeface regularFont = Typeface.createFromAsset(getAssets(), "roboto_condensed_regular.ttf");
        part3.setSpan (new CustomTypefaceSpan("", regularFont), 0, part3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        part3.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.white)), 0, part3.length(), 0);
        spannable.append(part3);

        invite_desc_tv.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public void initUI() {
        // The progress overlay stays up until checkPriceCutGroupListResponse hides it, which
        // happens for both good and failed responses.
        progressBar.setVisibility(View.VISIBLE);

        priceCutCategoryItemViewPagerAdapter =
                new PriceCutCategoryItemViewPagerAdapter(
                        getSupportFragmentManager(),
                        PriceCutMainActivity.this,
                        homePageGroupEntities);

        homePageModel.getPriceCutGroupList();
    }


    public void checkPriceCutGroupListResponse(HomePageGroupResponse homePageGroupResponse) {
        progressBar.setVisibility(View.GONE);

        if (homePageGroupResponse != null && homePageGroupResponse.getResponseCode() == 200) {

            // Entries are replaced, so a response delivered again after recreation adds no
            // duplicates to the list the adapter reads.
            homePageGroupEntities.clear();
            homePageGroupEntities.addAll(homePageGroupResponse.getData());

            // Posting to the main looper runs the pager and tab work after the current message
            // finishes, instead of inside the LiveData dispatch.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(() -> {
                if (pagerInitialized == 0) {
                    pagerInitialized = 1;
                    tabViewpager.setAdapter(priceCutCategoryItemViewPagerAdapter);
                    tabLayout.setupWithViewPager(tabViewpager);
                }

                priceCutCategoryItemViewPagerAdapter.notifyDataSetChanged();
                // Custom tab views are set after notifyDataSetChanged because a TabLayout set up
                // with a ViewPager rebuilds its tabs from the adapter when the data changes, which
                // would discard views set earlier.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTabAt(i).setCustomView(
                            priceCutCategoryItemViewPagerAdapter.getTabView(i));
                }

            });
        } else {
            // Reached for a null response or any response code other than 200.
            showToast("Server error, please try again");
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @OnClick(R.id.viewMyCutting)
    public void showMyCutting() {
        Intent myCuttingIntent =
                new Intent(PriceCutMainActivity.this, MyCuttingActivity.class);
        // Request code 100 has no special handling; onActivityResult only calls super.
        startActivityForResult(myCuttingIntent, 100);
    }



    /**
     * Routes every startActivity call made on this activity, including the login and home
     * redirects, through startActivityForResult with code 100.
     */
    @Override
    public void startActivity(Intent intent) {
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck() {
        if (isNetworkConnected()){
            internetLayout.setVisibility(View.GONE);
            initUI();
        }else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.backIconLayout)
    public void goBack() {
        if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For "home", the back key opens HomePageActivity and finishes, then still passes the
        // event to super. Otherwise it runs onBackPressed and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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


    public void checkTopDummyDataResponse(HomePageDummyDataResponse homePageDummyDataResponse) {
        // Only a 200 response with a non-empty list starts scrolling. Any other response hides the
        // whole scrolling strip, including its container.
        if (homePageDummyDataResponse != null &&
                homePageDummyDataResponse.getResponseCode() == 200 &&
                homePageDummyDataResponse.getHomePageDummyDataEntityList() != null &&
                homePageDummyDataResponse.getHomePageDummyDataEntityList().size() > 0) {
            homePageDummyDataEntities.clear();
            tempHomePageDummyDataEntities.clear();
            homePageDummyDataEntities.addAll(homePageDummyDataResponse.getHomePageDummyDataEntityList());
            tempHomePageDummyDataEntities.addAll(homePageDummyDataResponse.getHomePageDummyDataEntityList());
            startScrolling();
        } else {
            scrollRecyclerViewLayout.setVisibility(View.GONE);
            autoScrollRecyclerview.setVisibility(View.GONE);
        }
    }

    public void startScrolling() {
        // This layout manager replaces smooth scrolling with a scroller that spends 3 ms per
        // pixel. For example, moving across a 100-pixel row takes about 300 ms.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(PriceCutMainActivity.this) {
                    private static final float SPEED = 3500f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 3;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        // The loop starts before the adapter is attached. That is harmless because its first tick
        // fires 2500 ms later.
        priceCutAutoScrollAdapter = new PriceCutAutoScrollAdapter(PriceCutMainActivity.this, homePageDummyDataEntities);
        startAutoScroll();

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        autoScrollRecyclerview.setLayoutManager(linearLayoutManager);
        autoScrollRecyclerview.setAdapter(priceCutAutoScrollAdapter);
    }

    public void startAutoScroll() {
        scrollCount = 0;
        final Handler handler = mHandler;
        // A loop started by an earlier response stops, so only one runs.
        handler.removeCallbacksAndMessages(null);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Example with 3 items: successive ticks target positions 0, 1 and 2. On the
                // fourth tick scrollCount is 3, so it resets and targets 0. The fifth tick targets
                // 0 again, so position 0 is targeted on two ticks in a row.
                if (scrollCount >= priceCutAutoScrollAdapter.getItemCount()) {
                    scrollCount = 0;
                    autoScrollRecyclerview.smoothScrollToPosition(0);
                } else {
                    autoScrollRecyclerview.smoothScrollToPosition(scrollCount++);
                }

                // The runnable reposts itself, so scrolling repeats every 2500 ms until onDestroy
                // removes it.
                handler.postDelayed(this, 2500);
            }
        };

        handler.postDelayed(runnable, 2500);
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending message on mHandler stops the self-reposting loop, so it no
        // longer touches the RecyclerView after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.rulesDescLayout})
    public void showRulesDescDialog() {
        // The dialog view is inflated again on each click. Both the close area and the agree
        // button dismiss it, and setCanceledOnTouchOutside(false) keeps taps outside from closing
        // it.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_rules_layout, null);
        RelativeLayout closeLayout = view.findViewById(R.id.closeLayout);
        closeLayout.setOnClickListener(v -> rulesAlertDialog.dismiss());

        Button agreeBtn = view.findViewById(R.id.agreeBtn);
        agreeBtn.setOnClickListener(v -> rulesAlertDialog.dismiss());

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PriceCutMainActivity.this, R.style.MyDialogTheme);
        alertDialog.setView(view);
        rulesAlertDialog = alertDialog.create();
        rulesAlertDialog.setCanceledOnTouchOutside(false);
        rulesAlertDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a notification reopens a running instance, the click is reported here. pageSource
        // is not updated from the new intent.
        if (intent!=null && intent.getStringExtra("notifId")!=null){
            sendNotificationClick(intent.getStringExtra("notifId"));
        }
    }
}
