/*
 * Builds the home screen: a rotating banner carousel with page dots, a tabbed pager of groups, a
 * header icon and a notification badge. onViewCreated binds the views, starts a one-second poll
 * that copies the local notification count into the badge, and attaches three LiveData observers
 * on HomePageModel before initUI requests the running banners and the header icon. The requests
 * are chained: the banner response, whatever its outcome, triggers the group request, and the
 * group response builds the banner pager and then the tabs. Both adapters therefore read lists
 * that earlier callbacks have already filled. Banner and group data live in index-aligned lists
 * owned by the fragment, and these are cleared before each refill.
 */
package com.in.groupbaz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.CategoryItemViewPagerAdapter;
import com.in.groupbaz.adapter.SlidingImageAdapter;
import com.in.groupbaz.database.LocalSqliteDatabase;
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.InnerBannerEntity;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.utils.DPXUnitUtil;
import com.in.groupbaz.utils.AppSignatureHelper;
import com.in.groupbaz.utils.ViewPagerDynamicHeight;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.NotificationListActivity;
import com.in.groupbaz.view.SearchActivity;
import com.in.groupbaz.viewmodel.HomePageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.searchBgLayout)
    RelativeLayout searchBgLayout;

    @BindView(R.id.continue_btn)
    Button continue_btn;

    @BindView(R.id.header_icon)
    ImageView header_icon;

    @BindView(R.id.notificationLayout)
    RelativeLayout notificationLayout;

    /**
     * One ImageView per banner page, created only when there is more than one banner;
     * onPageSelected swaps their drawables to mark the current page.
     */
    private ImageView[] dots;

    @BindView(R.id.pagerLayout)
    RelativeLayout pagerLayout;

    @BindView(R.id.imageIcon)
    ImageView imageIcon;
    /**
     * Delay in milliseconds between notification badge refreshes.
     */
    private static final int INTERVAL = 1000;
    @BindView(R.id.mainText_tv)
    TextView mainText_tv;

    @BindView(R.id.subText_tv)
    TextView subText_tv;

    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;

    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;

    @BindView(R.id.dots_layout)
    LinearLayout dotsLayout;

    /**
     * Self-reposting badge poll posted on mHandler, kept as a field so onDestroyView can remove
     * it.
     */
    private Runnable mHandlerTask;

    @BindView(R.id.headerIconLayout)
    RelativeLayout headerIconLayout;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;

    @BindView(R.id.tabViewpager)
    ViewPager tabViewpager;

    @BindView(R.id.notification_count_tv)
    TextView notification_count_tv;

    @BindView(R.id.bannerViewPager)
    ViewPagerDynamicHeight bannerViewPager;

    private HomePageActivity mActivity;

    private HomePageModel homePageModel;
    /**
     * Banner auto-advance parts: swipeTimer fires on its own thread, and handler, created on the
     * thread that runs autoStartTimer, carries update back there so the pager is moved on that
     * thread.
     */
    private Runnable update;
    private Handler handler;
    private Timer swipeTimer;
    /**
     * Shared request object: initUI or a refresh set it up for the banner call, then
     * getGroupCategoryList retypes it to HOME and reuses it, so it must be non-null by then.
     */
    private LimitOffsetEntity limitOffsetEntity;
    /**
     * Index-aligned with imageUrlList: imageUrlList[i] is the banner image of
     * runningBannerEntity[i].
     */
    private ArrayList<HomePageGroupEntity> runningBannerEntity = new ArrayList<>();
    /**
     * Inner banner lists per group, index-aligned with groupList, filled by checkGroupListResponse
     * and handed to the tab adapter.
     */
    private List<List<InnerBannerEntity>> innerBannerEntities = new ArrayList<>();
    private List<List<InnerBannerEntity>> innerBannerEntities2 = new ArrayList<>();
    private ArrayList<HomePageGroupEntity> groupList = new ArrayList<>();
    private CategoryItemViewPagerAdapter categoryItemViewPagerAdapter;
    private ArrayList<String> imageUrlList = new ArrayList<>();
    private int dotscount;
    private String smsId = "";

    private SlidingImageAdapter slidingImageAdapter;

    /**
     * Page the banner timer shows next; onPageSelected overwrites it, so manual swipes also move
     * the timer's position.
     */
    int currentPage = 0;
    /**
     * Banner page count; the timer wraps currentPage to 0 when it reaches this value.
     */
    private int numPages = 0;

    /**
     * Created with the fragment, on the thread that builds it, so the badge poll runs on that
     * thread's looper.
     */
    Handler mHandler = new Handler();

    public HomeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be HomePageActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (HomePageActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(mActivity);
        ArrayList<String> appSignatures = appSignatureHelper.getAppSignatures();
        if (appSignatures!= null){
            int sizeList = appSignatures.size();
        }




        setScreen("HomeFragment");

        // Exceptions from opening the database or from the first, synchronous badge update are
        // swallowed, so the rest of the screen still loads without a badge poll.
        try {
             LocalSqliteDatabase localSqliteDatabase = new LocalSqliteDatabase(mActivity);
            mHandlerTask = new Runnable() {
                @Override
                public void run() {
                    // The count is read fresh on every tick; zero or a negative count hides the
                    // badge instead of showing 0.
                    int notiCount = localSqliteDatabase.getNotificationList();
                    if(notiCount > 0) {
                        notification_count_tv.setVisibility(View.VISIBLE);
                        notification_count_tv.setText(String.valueOf(notiCount));
                    } else {
                        notification_count_tv.setVisibility(View.GONE);
                    }
                    // Re-posts itself, so it keeps running every INTERVAL ms until it is removed
                    // in onDestroyView.
                    mHandler.postDelayed(mHandlerTask, INTERVAL);
                }
            };
            // The first update runs at once on this thread; later updates come through mHandler.
            mHandlerTask.run();
        }catch (Exception ignore) {

        }

        // The factory ignores modelClass and always builds HomePageModel(0); the model is scoped
        // to this fragment, so the factory runs only when none is stored yet, and after a rotation
        // the existing model is reused.
        homePageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomePageModel(0);
            }
        }).get(HomePageModel.class);

        // Observers are tied to the view lifecycle, so they are dropped with the view and
        // registered again on the next onViewCreated without piling up.
        homePageModel.getHomePageRunningBannerMutableLiveData().observe(getViewLifecycleOwner(), this::checkRunningBannerResponse);

        homePageModel.getHomePageGroupResponseMutableLiveData().observe(getViewLifecycleOwner(), this::checkGroupListResponse);
        homePageModel.getHomeHeaderIconMutableLiveData().observe(getViewLifecycleOwner(), this::checkHomeHeaderIcon);

        initUI();


        // The pull gesture is switched off, so the listener below does not fire while the layout
        // stays disabled.
        swipeRefreshLayout.setEnabled(false);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the layout's own spinner at once; the fragment's progressBar shows the
                // reload instead.
                swipeRefreshLayout.setRefreshing(false);
                // Every list is cleared and its adapter told first, so the old banners and groups
                // leave the screen while the new load runs.
                runningBannerEntity.clear();
                imageUrlList.clear();
                currentPage = 0;
                numPages = 0;
                // Stops the old auto-advance before its lists empty, so no tick moves a pager
                // whose page count is now 0.
                if (swipeTimer != null) {
                    swipeTimer.cancel();
                }
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (slidingImageAdapter != null) {
                    slidingImageAdapter.notifyDataSetChanged();
                }

                if (dotsLayout != null) {
                    dotsLayout.removeAllViews();
                }

                groupList.clear();
                innerBannerEntities.clear();
                innerBannerEntities2.clear();

                if (categoryItemViewPagerAdapter != null) {
                    categoryItemViewPagerAdapter.notifyDataSetChanged();
                }

                progressBar.setVisibility(View.VISIBLE);
                // Fresh request carrying only the type; the banner response then retypes it to
                // HOME for the group call, repeating the startup chain.
                limitOffsetEntity = new LimitOffsetEntity();
                limitOffsetEntity.setType("RUNNINGBANNER");
                homePageModel.getHomePageRunningBannerData(limitOffsetEntity);
            }
        });
    }

    private void initUI() {
        // Fills the error panel with server-error text and image ahead of any failure.
        continue_btn.setVisibility(View.GONE);
        imageIcon.setImageResource(R.mipmap.network_img);
        mainText_tv.setText("Server Error");
        subText_tv.setText("Please try again after some time");

        // Hidden again by whichever of the banner or group callbacks runs.
        progressBar.setVisibility(View.VISIBLE);
        limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setSmsId(smsId);
        limitOffsetEntity.setType("RUNNINGBANNER");
        homePageModel.getHomePageRunningBannerData(limitOffsetEntity);

        // The header icon request is separate and unchained: its response touches only the header,
        // so it may arrive before or after the banners.
        LimitOffsetEntity homeOffsetEntity = new LimitOffsetEntity();
        homeOffsetEntity.setType("HOMEHEADERICON");
        homePageModel.getHomePageHeaderIcon(homeOffsetEntity);
    }

    private void checkRunningBannerResponse(HomePageGroupResponse response) {
        progressBar.setVisibility(View.GONE);
        // Cleared before refilling, so a repeat delivery replaces the banners instead of appending
        // to them.
        runningBannerEntity.clear();
        imageUrlList.clear();
        // A 200 code is trusted to carry non-null data; null, non-200 and empty responses all
        // leave both lists empty.
        if (response != null && response.getResponseCode() == 200) {
            if (response.getData().size() > 0) {
                for (int i = 0; i < response.getData().size(); i++) {
                    runningBannerEntity.add(response.getData().get(i));
                    imageUrlList.add(response.getData().get(i).getGroupBanner());
                }
                // Every branch requests the groups, so the tabs load even without banners;
                // setBannerAdapter then hides the carousel.
                getGroupCategoryList();
            } else {
                getGroupCategoryList();
            }

        } else {
            getGroupCategoryList();
        }
    }

    public void getGroupCategoryList() {
        // Only the type changes, so other fields already on the request, such as the smsId set in
        // initUI, are sent with the group call too.
        limitOffsetEntity.setType("HOME");
        homePageModel.getHomePageGroupData(limitOffsetEntity);

    }

    public void checkGroupListResponse(HomePageGroupResponse response) {
        progressBar.setVisibility(View.GONE);
        // The three lists are cleared together so that index i keeps matching group i and its two
        // inner banner lists.
        groupList.clear();
        innerBannerEntities.clear();
        innerBannerEntities2.clear();
        if (response != null && response.getResponseCode() == 200) {
            if (response.getData().size() > 0) {
                for (int i = 0; i < response.getData().size(); i++) {
                    groupList.add(response.getData().get(i));
                    innerBannerEntities.add(response.getData().get(i).getInnerBanner());
                    innerBannerEntities2.add(response.getData().get(i).getInnerBanner2());
                }
            }


            // Both pagers are built here, once the banner and group responses have both arrived,
            // since setBannerAdapter ends in setTabData.
            setBannerAdapter();
        } else {
            setBannerAdapter();
        }
    }


    public void setBannerAdapter() {
        // Example: three banner URLs give numPages 3, three dots with the first one active, and a
        // started timer; zero URLs hide pagerLayout and go straight to the tabs.
        if (imageUrlList.size() > 0) {
            slidingImageAdapter = new SlidingImageAdapter(imageUrlList, getContext(), "group", runningBannerEntity, HomeFragment.this);
            bannerViewPager.setAdapter(slidingImageAdapter);
            numPages = imageUrlList.size();

            dotscount = slidingImageAdapter.getCount();
            dots = new ImageView[dotscount];

            // A single banner gets no dots, and the dot row is hidden.
            if (imageUrlList.size() > 1) {
                dotsLayout.setVisibility(View.VISIBLE);
                dotsLayout.removeAllViews();
                for (int i = 0; i < dotscount; i++) {

                    dots[i] = new ImageView(mActivity);
                    dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.non_active_dot));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // These margins are raw pixels, not dp.
                    params.setMargins(8, 0, 8, 0);

                    params.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    dotsLayout.addView(dots[i], params);
                }

                // The first dot starts active, matching the pager's initial item 0.
                dots[0].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
            } else {
                dotsLayout.setVisibility(View.GONE);
            }
            // Restarts auto-advance for the new adapter; autoStartTimer cancels any previous timer
            // first.
            autoStartTimer();
            bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Resets every dot, then lights the dot at position.
                    for (int i = 0; i < dotscount; i++) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.non_active_dot));
                    }

                    // Keeps the timer in step with whatever page the user or the timer landed on.
                    currentPage = position;
                    if (imageUrlList.size() > 1) {
                        dots[position].setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.active_dot));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The tabs are built on both paths, after the banner work.
            setTabData();
        } else {
            pagerLayout.setVisibility(View.GONE);
            setTabData();
        }

    }

    public void setTabData() {
        // A new adapter on each call; it reads groupList and the two inner banner lists by the
        // same index.
        categoryItemViewPagerAdapter = new CategoryItemViewPagerAdapter(getChildFragmentManager(), groupList, getContext(), innerBannerEntities, innerBannerEntities2);

        tabViewpager.setAdapter(categoryItemViewPagerAdapter);
        // Recreates the tabs from the adapter's pages, so custom views have to be set after this
        // call.
        tabLayout.setupWithViewPager(tabViewpager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt is non-null here because i stays below getTabCount.
            tab.setCustomView(categoryItemViewPagerAdapter.getTabView(i));
        }

        setupTabIcons();
    }

    /**
     * Returns an ImageView sized to its content, with a fixed remote image loaded into it by
     * Glide.
     */
    private View createTabItemView(String dinCalBold) {
        ImageView iconIv = new ImageView(mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iconIv.setLayoutParams(layoutParams);

        Glide.with(mActivity).load("https://images.example/icon/icon_532.0.jpg").into(iconIv);
        return iconIv;
    }


    private void setupTabIcons() {

    }

    private void autoStartTimer() {
        /*After setting the adapter use the timer */
        if (swipeTimer != null) {
            // Timer.cancel discards its scheduled tasks, so repeated calls do not stack timers.
            swipeTimer.cancel();
        }
        // TimerTask runs on the Timer's own thread, so it posts update to this handler instead of
        // touching the pager directly.
        handler = new Handler();
        swipeTimer = new Timer();
        update = new Runnable() {
            @Override
            public void run() {
                // The value passed is currentPage before the increment; if it already equals
                // numPages it wraps to 0 first, so the pager is never sent to index numPages.
                if (currentPage == numPages) {
                    currentPage = 0;
                }
                bannerViewPager.setCurrentItem(currentPage++, true);
            }
        };

        // First tick after 2000 ms, then one every 2000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.post(update);
                }

            }
        }, 2000, 2000);
    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated starts the poll again and the reload starts a new banner timer.
        mHandler.removeCallbacks(mHandlerTask);
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    @OnClick(R.id.notificationLayout)
    public void showNotificationList() {
        Intent intent = new Intent(mActivity, NotificationListActivity.class);
        startActivity(intent);
    }

    /**
     * Called from SlidingImageAdapter, which receives this fragment. The group id is passed on as
     * text.
     */
    public void bannerClick(String linkInfo, String groupName, int groupId) {
        // The tag HomePageTopBanner sets these clicks apart from header-icon clicks, which make
        // the same call with HomeHeader.
        mobileLinkInfoClicked(linkInfo, groupName, "HomePageTopBanner", String.valueOf(groupId));
    }

    @OnClick(R.id.searchBgLayout)
    public void showSearchActivity() {
        Intent intent = new Intent(mActivity, SearchActivity.class);
        startActivity(intent);
    }

    public void checkHomeHeaderIcon(HomePageGroupResponse response) {
        // The cast requires the badge to sit in a RelativeLayout; its end margin is set in both
        // branches.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) notification_count_tv.getLayoutParams();
        // Only the first data item is used; a null, empty or non-200 response takes the else
        // branch and hides the icon.
        if (response != null && response.getData() != null && response.getResponseCode() == 200 && response.getData().size() > 0) {
            Glide.with(mActivity).load(response.getData().get(0).getIconImg()).into(header_icon);
            // With the icon shown, the search bar and the notification area give up weight (1.6
            // and 0.2 instead of 1.9 and 0.4) to make room for it.
            LinearLayout.LayoutParams searchBarParams = (LinearLayout.LayoutParams) searchBgLayout.getLayoutParams();
            // new weight
            searchBarParams.weight = 1.6f;
            LinearLayout.LayoutParams notificationParams = (LinearLayout.LayoutParams) notificationLayout.getLayoutParams();
            // new weight
            notificationParams.weight = 0.2f;
            headerIconLayout.setVisibility(View.VISIBLE);
            // The click handler reads the response captured for this call, using its first item's
            // link, name and group id.
            headerIconLayout.setOnClickListener(view -> mobileLinkInfoClicked(response.getData().get(0).getLinkInfo(), response.getData().get(0).getGroupName(), "HomeHeader", String.valueOf(response.getData().get(0).getGroupId())));
            // The badge's end margin is 2 dp with the icon and 13 dp without it, converted through
            // dp2pxNew.
            params.setMarginEnd((int) DPXUnitUtil.dp2pxNew(2f));
        } else {
            LinearLayout.LayoutParams searchBarParams = (LinearLayout.LayoutParams) searchBgLayout.getLayoutParams();
            // new weight
            searchBarParams.weight = 1.9f;
            LinearLayout.LayoutParams notificationParams = (LinearLayout.LayoutParams) notificationLayout.getLayoutParams();
            // new weight
            notificationParams.weight = 0.4f;
            headerIconLayout.setVisibility(View.GONE);
            params.setMarginEnd((int) DPXUnitUtil.dp2pxNew(13f));
        }
    }
}
