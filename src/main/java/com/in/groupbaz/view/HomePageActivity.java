/*
 * Runs the app's main screen: a bottom navigation bar that switches among five tab fragments, a
 * popup banner, a draggable price-cut icon and an app-update prompt. onCreate builds HomePageModel
 * and observes three of its LiveData streams. When online, it also starts Firebase remote config
 * and calls initUI, which requests POPUP and PRICECUT data; the replies come back through
 * checkRunningBannerResponse and checkPriceCutFeatureData. Separately, fetchAdvertisingId gets the
 * advertising id off the main thread, then getRefDetails and setupRef read the install referrer
 * and may send campaign details or move the user to another screen. The active field tracks the
 * shown fragment, and every tab switch hides it before showing the next one.
 */
package com.in.groupbaz.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.fragments.CartFragment;
import com.in.groupbaz.fragments.CollectionFragment;
import com.in.groupbaz.fragments.FavoriteListFragment;
import com.in.groupbaz.fragments.HomeFragment;
import com.in.groupbaz.fragments.MyAccountFragment;
import com.in.groupbaz.utils.DPXUnitUtil;
import com.in.groupbaz.utils.ScreenUtils;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.utils.SonnyJackDragView;
import com.in.groupbaz.viewmodel.HomePageModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomePageActivity extends BaseActivity {

    /**
     * Back-press window in milliseconds. For example, presses at t=10000 and t=11500 are 1500
     * apart, which is within 2000, so the second press exits.
     */
    private static final int EXIT_INTERVAL = 2000;
    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press is
     * always far beyond EXIT_INTERVAL and shows the snackbar.
     */
    private long mFirstPressTime;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;

    @BindView(R.id.popUpImage)
    ImageView popUpImage;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.closeLayout)
    RelativeLayout closeLayout;

    /**
     * One instance of each tab fragment lives as long as the activity, and switchFragment reuses
     * these instances instead of creating new ones.
     */
    final Fragment homeFragment = new HomeFragment();
    final Fragment collectionFragment = new CollectionFragment();
    final Fragment cartFragment = new CartFragment();
    final Fragment favoriteListFragment = new FavoriteListFragment();
    final Fragment myAccountFragment = new MyAccountFragment();

    /**
     * Fragment now on screen. switchFragment hides it at the start of each switch and then
     * reassigns it, so it must always match what the fragment manager is showing.
     */
    Fragment active = homeFragment;
    /**
     * Filled in initUI in tab order: home 0, collection 1, favorite 2, cart 3, account 4. The
     * indices passed to switchFragment depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>(5);
    public FirebaseRemoteConfig mFirebaseConfig;
    private AlertDialog confirmationDialog;
    /**
     * linkInfo and header hold the popup banner's link and title, saved by showBannerPopUp and
     * read back by popUpImageClicked.
     */
    String linkInfo;
    String header;
    HomePageModel homePageModel;
    /**
     * Taken from the "showPopUp" intent extra. Any non-null value stops checkRunningBannerResponse
     * from showing the banner popup.
     */
    private String showPopUp;
    /**
     * Group id of the shown popup banner, sent as a string when the banner is clicked.
     */
    int bannerId = 0;
    private AlertDialog popUpDialog;
    GifImageView ivFloat;
    /**
     * Screen size in pixels, filled from display metrics in setPriceCutIcon.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    float dX;
    float dY;
    float downRawX;
    float downRawY;
    /**
     * Kept as a field so setupRef can read the referrer, and later end the connection, after
     * getRefDetails reports that the connection is ready.
     */
    InstallReferrerClient referrerClient;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setScreen("HomePageActivity");
        // A custom factory is needed because HomePageModel takes a constructor argument, here 0;
        // the provider then returns that same model on later lookups for this activity.
        homePageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomePageModel(0);
            }
        }).get(HomePageModel.class);
        // Runs whether or not the network is up, so the referrer lookup is not gated by the retry
        // layout.
        fetchAdvertisingId();
        // Observers are registered before initUI fires its requests, so the replies reach the
        // handlers below; they stop delivering once this activity's lifecycle ends.
        homePageModel.getHomePageRunningBannerMutableLiveData().observe(this, this::checkRunningBannerResponse);
        homePageModel.getPriceCutMutableLiveData().observe(this, this::checkPriceCutFeatureData);
        homePageModel.getCreateCampaignDetailsMutableLiveData().observe(this, this::checkCreateCampaignResponse);

        // When offline, only the retry layout is shown. retryNetworkCheck later runs initUI but
        // not initFirebase, so the update check happens only if the device was online at creation.
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initFirebase();
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the popup-banner and price-cut requests, attaches the navigation listener, fills the
     * fragment list and then chooses the starting tab from the intent.
     */
    public void initUI() {
        LimitOffsetEntity limitOffsetEntity=new LimitOffsetEntity();
        limitOffsetEntity.setType("POPUP");
        homePageModel.getHomePageRunningBannerData(limitOffsetEntity);

        LimitOffsetEntity priceCutEntity=new LimitOffsetEntity();
        priceCutEntity.setType("PRICECUT");
        homePageModel.getPriceCutData(priceCutEntity);
        // The listener must be attached before the performClick calls below, so that deep-linked
        // tabs go through the same login checks as taps.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        fragments.add(homeFragment);
        fragments.add(collectionFragment);
        fragments.add(favoriteListFragment);
        fragments.add(cartFragment);
        fragments.add(myAccountFragment);

        // The "page_type" extra picks the tab, matched case-insensitively. performClick goes
        // through mOnNavigationItemSelectedListener, so a logged-out user asking for favorite,
        // cart or account is sent to LoginActivity. A missing or unknown value falls back to home
        // at index 0.
        if (getIntent() != null) {
            // When the activity is opened from a notification that carries notifId, that id is
            // passed to sendNotificationClick before the tab is chosen.
            if (getIntent().getStringExtra("notifId") != null) {
                sendNotificationClick(getIntent().getStringExtra("notifId"));
            }
            String page = getIntent().getStringExtra("page_type");
            showPopUp = getIntent().getStringExtra("showPopUp");
            if (page != null) {
                if (page.equalsIgnoreCase("collection")) {
                    navigation.findViewById(R.id.navigation_collection).performClick();
                } else if (page.equalsIgnoreCase("favorite")) {
                    navigation.findViewById(R.id.navigation_favorite).performClick();
                } else if (page.equalsIgnoreCase("cart")) {
                    navigation.findViewById(R.id.navigation_myCart).performClick();
                } else if (page.equalsIgnoreCase("account")) {
                    navigation.findViewById(R.id.navigation_myAccount).performClick();
                } else {
                    switchFragment(0, "0");
                }
            } else {
                switchFragment(0, "0");
            }
        } else {
            switchFragment(0, "0");
        }
        // When the login check refuses the asked tab, the home tab is shown.
        if (!active.isAdded()) switchFragment(0, "0");

    }


    /**
     * Home and collection always switch. Favorite, cart and account need login: a stored
     * credential of "0" means logged out, so LoginActivity opens and false is returned. The bar
     * then leaves the previous item selected and active stays unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {


                case R.id.navigation_home:
                    switchFragment(0, "0");
                    return true;

                case R.id.navigation_collection:
                    switchFragment(1, "1");
                    return true;

                case R.id.navigation_favorite:
                    // Each gated case maps to the fragment list's index, here favorite to 2,
                    // matching the order set in initUI.
                    if (SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
                        Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(intent);
                        return false;
                    } else {
                        switchFragment(2, "2");
                    }
                    return true;

                case R.id.navigation_myCart:
                    if (SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
                        Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(intent);
                        return false;
                    } else {
                        switchFragment(3, "3");
                    }
                    return true;

                case R.id.navigation_myAccount:
                    if (SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
                        Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(intent);
                        return false;
                    } else {
                        switchFragment(4, "4");
                    }
                    return true;
            }
            return false;
        }

    };

    /**
     * The tag is the index as a string, and each transaction is put on the back stack and
     * committed even if state was already saved. Favorite (2) and cart (3) are removed and
     * re-added on every visit, so their views are rebuilt and their content reloads. The other
     * tabs are added on their first visit and only shown after that.
     */
    private void switchFragment(int fragmentId, String fragTag) {

        if (fragmentId == 3 || fragmentId == 2) {
            // Hides the current tab and shows the target, then removes the target and adds it
            // again. Removing and re-adding tears down and recreates the fragment's view each time
            // this tab is chosen.
            getSupportFragmentManager().beginTransaction().hide(active).show(fragments.get(fragmentId)).addToBackStack(fragTag).commitAllowingStateLoss();

            getSupportFragmentManager().beginTransaction().remove(fragments.get(fragmentId)).addToBackStack(fragTag).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments.get(fragmentId), fragTag).addToBackStack(fragTag).commitAllowingStateLoss();
            active = fragments.get(fragmentId);
            // Runs the queued commits immediately, so active.isAdded() in initUI already reflects
            // this switch.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            // First visit to this tab: nothing is in the container yet, so the fragment is added
            // under its tag.
            if (!fragments.get(fragmentId).isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(active).show(fragments.get(fragmentId)).addToBackStack(fragTag).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments.get(fragmentId), fragTag).addToBackStack(fragTag).commitAllowingStateLoss();
                active = fragments.get(fragmentId);
                getSupportFragmentManager().executePendingTransactions();
            } else {
                // Already added: only visibility changes, and the fragment keeps its view and
                // state.
                getSupportFragmentManager().beginTransaction().hide(active).show(fragments.get(fragmentId)).addToBackStack(fragTag).commitAllowingStateLoss();
                active = fragments.get(fragmentId);
                getSupportFragmentManager().executePendingTransactions();
            }

        }

    }

    /**
     * Creates the Firebase app only if none exists yet, then fetches remote config with a cache
     * expiration of 0. On success the fetched values are activated. checkAppVersion runs after
     * either outcome; after a failure it reads whatever values were already active.
     */
    private void initFirebase() {
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
        }
        mFirebaseConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseConfig.setConfigSettings(configSettings);

        mFirebaseConfig.fetch(0)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            mFirebaseConfig.activateFetched();
                        } else {
                            Log.e("firebase", "failed");
                        }

                        checkAppVersion();

                    }
                });

    }

    private void checkAppVersion() {
        // Reads four remote config values: the store version code, the update code, the updated
        // version name and a forced-update flag.
        int PLAY_STORE_APP_VERSION_CODE = (int) FirebaseRemoteConfig.getInstance().getLong("android_latest_play_store_version_code");
        boolean isVersionUpdated = FirebaseRemoteConfig.getInstance().getBoolean("android_version_updated");
        int UPDATED_APP_VERSION_CODE = (int) FirebaseRemoteConfig.getInstance().getLong("android_version_update_code");
        String UPDATED_APP_VERSION_NAME = FirebaseRemoteConfig.getInstance().getString("android_updated_version_name");
        try {
            // Failure to read the installed package info is caught and printed, and no prompt is
            // shown.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int CURRENT_APP_VERSION_CODE = pInfo.versionCode;
            System.out.println("******************play Store Version Code*****************" + PLAY_STORE_APP_VERSION_CODE);
            System.out.println("******************current App Version Code*****************" + CURRENT_APP_VERSION_CODE);
            // Prompts only when the store code is greater than the installed code, and then only
            // if the update code is also greater or the flag is true. Installed 10, store 12,
            // update code 11: prompt. Same but update code 9 and flag false: no prompt.
            if (PLAY_STORE_APP_VERSION_CODE > CURRENT_APP_VERSION_CODE) {
                if (UPDATED_APP_VERSION_CODE > CURRENT_APP_VERSION_CODE) {
                    showUpdateAppPopup();
                } else if (isVersionUpdated) {
                    showUpdateAppPopup();
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog the user cannot cancel. The cancel button finishes this activity; the update
     * button opens the store listing for this package and then finishes the activity.
     * confirmationDialog is assigned before show(), so it is set by the time either button can be
     * pressed.
     */
    private void showUpdateAppPopup() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirmationAlertView = inflater.inflate(R.layout.app_update_popup, null);
        Button cancelBtn = confirmationAlertView.findViewById(R.id.cancelBtn);
        Button submitBtn = confirmationAlertView.findViewById(R.id.submitBtn);
        TextView tvConfirmation = confirmationAlertView.findViewById(R.id.confirmation_tv);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                confirmationDialog.dismiss();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationDialog.dismiss();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setData(Uri.parse("market://details?id=" + "com.in.groupbaz"));
                startActivity(intent);
                finish();
            }
        });

        AlertDialog.Builder confirmationDialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
        confirmationDialogBuilder.setView(confirmationAlertView);
        confirmationDialog = confirmationDialogBuilder.create();
        confirmationDialog.setCancelable(false);
        confirmationDialog.show();

    }

    // ************* Retry network call ********************** //

    @OnClick(R.id.retry)
    public void retryNetworkCheck() {
        // Rechecks connectivity and, if online, hides the retry layout and runs initUI, which
        // sends the banner requests again.
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a hint and consumes the event by returning true. A second
        // press within EXIT_INTERVAL closes every activity in this task's affinity via
        // finishAffinity, then falls through to super. Other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondPressTime = System.currentTimeMillis();
            if ((secondPressTime - mFirstPressTime) > EXIT_INTERVAL) {
                //display snakbar
                Snackbar snackbar = Snackbar
                        .make(navigation, R.string.press_back_exit, Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.color_333));
                snackbar.show();
                mFirstPressTime = secondPressTime;
                return true;
            } else {
                finishAffinity();
            }
        }
        return super.onKeyDown(keyCode, event);

    }


    public void checkRunningBannerResponse(HomePageGroupResponse response) {
        // Only the first data item is used. The popup needs response code 200, a non-empty list, a
        // non-empty popup image for that item, and no showPopUp extra.
        if (response != null && response.getResponseCode() == 200 && response.getData() != null
                && response.getData().size() > 0
                && response.getData().get(0).getPopupImg() != null
                && !response.getData().get(0).getPopupImg().equalsIgnoreCase("")
                && showPopUp == null) {
            bannerId = response.getData().get(0).getGroupId();
            showBannerPopUp(response.getData().get(0).getPopupImg(), response.getData().get(0).getLinkInfo(), response.getData().get(0).getGroupName());
        }
    }

    /**
     * Stores the link and header for popUpImageClicked, makes the image and its close layout
     * visible, and has Glide load the image URL into the view.
     */
    private void showBannerPopUp(String popUpImage, String linkInfo, String header) {
        this.linkInfo = linkInfo;
        this.header = header;
        this.popUpImage.setVisibility(View.VISIBLE);
        closeLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(popUpImage).into(this.popUpImage);
    }


    /**
     * The advertising-id lookup is a blocking call, so it runs on the io scheduler, and the result
     * is handled on the main thread. On failure an empty id is passed on, so the referrer lookup
     * still happens.
     */
    private void fetchAdvertisingId() {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext()).getId();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String id) {
                        Log.e("gaid", id);
                        getRefDetails(id);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        //this is handle sad flow when connection failed
                        throwable.printStackTrace();
                        getRefDetails("");
                    }
                });
    }

    /**
     * Connects to the install referrer service. Only an OK result calls setupRef, with the id
     * passed in here; FEATURE_NOT_SUPPORTED, SERVICE_UNAVAILABLE and other codes do nothing.
     */
    public void getRefDetails(String id) {
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        setupRef(id);
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });

    }

    /**
     * Parses the referrer's query string; utm_campaign, matched case-insensitively, picks the
     * branch. GBLIVE sends all utm fields plus the advertising id, but only while the
     * first-install flag is "Y". PRICECUT leads logged-in users to JoinPriceCutActivity, and only
     * if they have not joined ("N"); logged-out users go to LoginActivity. In both PRICECUT cases
     * the joined flag is set, utm_content goes on as inviteCode, and this activity finishes. Any
     * other campaign does nothing.
     */
    public void setupRef(String gaid) {
        try {
            Map<String, String> urlParts = getHashMapFromQuery(referrerClient.getInstallReferrer().getInstallReferrer());
            String utm_source = urlParts.get("utm_source");

            String utm_medium = urlParts.get("utm_medium");
            String utm_term = urlParts.get("utm_term");
            String utm_content = urlParts.get("utm_content");
            String utm_campaign = urlParts.get("utm_campaign");

            if (utm_campaign != null && utm_campaign.equalsIgnoreCase("GBLIVE")) {

                LimitOffsetEntity entity = new LimitOffsetEntity();
                entity.setUtm_source(utm_source);
                entity.setUtm_medium(utm_medium);
                entity.setUtm_term(utm_term);
                entity.setUtm_content(utm_content);
                entity.setUtm_campaign(utm_campaign);
                entity.setUniqueId(gaid);
                if (SharedPreferenceUtil.getIsFirstInstall() != null && SharedPreferenceUtil.getIsFirstInstall().equalsIgnoreCase("Y")) {
                    homePageModel.createCampaignDetails(entity);
                }

            } else if (utm_campaign != null && utm_campaign.equalsIgnoreCase("PRICECUT")) {
                if (SharedPreferenceUtil.getLoginCredential() != null && !SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
                    if (SharedPreferenceUtil.getIsPricecutJoined() != null && SharedPreferenceUtil.getIsPricecutJoined().equalsIgnoreCase("N")) {
                        SharedPreferenceUtil.setIsPricecutJoined();
                        Intent intent = new Intent(this, JoinPriceCutActivity.class);
                        intent.putExtra("inviteCode", utm_content);
                        this.finish();
                        startActivity(intent);
                    }
                } else {
                    SharedPreferenceUtil.setIsPricecutJoined();
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("inviteCode", utm_content);
                    this.finish();
                    startActivity(intent);
                }
            }
            // Reached only if nothing above threw; any exception goes to the catch below, which
            // prints it.
            referrerClient.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on '&', then splits each pair at its first '=' and URL-decodes both sides as UTF-8. A
     * repeated key keeps its last value. For example, "utm_source=a%20b&utm_campaign=GBLIVE" gives
     * {utm_source="a b", utm_campaign="GBLIVE"}. A pair with no '=', including an empty query,
     * makes substring(0, -1) throw; setupRef catches this.
     */
    public static Map<String, String> getHashMapFromQuery(String query)
            throws UnsupportedEncodingException {
        Map<String, String> hashMap = new LinkedHashMap<>();
        for (String pairStr : query.split("&")) {
            int pos = pairStr.indexOf("=");
            hashMap.put(URLDecoder.decode(pairStr.substring(0, pos), "UTF-8"), URLDecoder.decode(pairStr.substring(pos + 1), "UTF-8"));
        }
        return hashMap;
    }

    /**
     * Whatever the response holds, calls setFirstInstall, which changes the flag that setupRef
     * checks before sending campaign details.
     */
    public void checkCreateCampaignResponse(AddAdressResponse response) {
        SharedPreferenceUtil.setFirstInstall();
    }

    /**
     * Closes the banner popup without following its link.
     */
    @OnClick(R.id.closeBtn)
    public void hidePopUp() {
        popUpImage.setVisibility(View.GONE);
        closeLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the popup, then passes the stored link and header, the source label "PopUpImage" and
     * the banner id to mobileLinkInfoClicked.
     */
    @OnClick(R.id.popUpImage)
    public void popUpImageClicked() {
        popUpImage.setVisibility(View.GONE);
        closeLayout.setVisibility(View.GONE);
        mobileLinkInfoClicked(linkInfo, header, "PopUpImage", String.valueOf(bannerId));
    }


    /**
     * Stores "Y" whenever the response is code 200 with at least one item, and "N" otherwise,
     * including a null response. The floating icon is added only when the first item also has a
     * non-empty icon URL.
     */
    public void checkPriceCutFeatureData(HomePageGroupResponse response) {
        if (response != null && response.getResponseCode() == 200 && response.getData() != null
                && response.getData().size() > 0) {
            if (response.getData().get(0).getPcIconImg() != null && response.getData().get(0).getPcIconImg().length() > 0) {
                setPriceCutIcon(response.getData().get(0).getPcIconImg(), response.getData().get(0).getLinkInfo(), response.getData().get(0).getGroupId());
            }
            SharedPreferenceUtil.setPriceCutEnabled("Y");
        } else {
            SharedPreferenceUtil.setPriceCutEnabled("N");
        }
    }

    /**
     * The top margin is 27% of the screen height in integer math, so 2000 px gives 540. The same
     * number goes through DPXUnitUtil.dp2px as the drag view's default top.
     */
    public void setPriceCutIcon(String pcIconImg, String linkInfo, int bannerId) {
        int topMargin = (ScreenUtils.getScreenHeight(this) * 27 / 100);
        ((FrameLayout.LayoutParams) imageView.getLayoutParams()).topMargin = topMargin;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            mScreenWidth = displayMetrics.widthPixels;
            mScreenHeight = displayMetrics.heightPixels;
        }
        // Builds an 80-dp draggable icon with setNeedNearEdge(true), loads the icon image into a
        // GifImageView over the floating_icon background, and hands both to
        // SonnyJackDragView.addDragView.
        runOnUiThread(() -> {

            SonnyJackDragView.Builder builder = new SonnyJackDragView
                    .Builder()
                    .setActivity(this)
                    .setDefaultTop(DPXUnitUtil.dp2px(mContext, topMargin))
                    .setNeedNearEdge(true)
                    .setSize(DPXUnitUtil.dp2px(mContext, 80));

            ivFloat = new GifImageView(mContext);
            ivFloat.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(pcIconImg).into(ivFloat);
            ivFloat.setBackgroundResource(R.mipmap.floating_icon);

            ivFloat.setOnClickListener(view -> {
                // A null or empty link opens the price-cut flow directly. Otherwise the link is
                // followed with the label "PriceCutIcon" and the item's group id.
                if (linkInfo == null || linkInfo.equalsIgnoreCase("")) {
                    showPriceCutPage();
                } else {
                    mobileLinkInfoClicked(linkInfo, "", "PriceCutIcon", String.valueOf(bannerId));
                }
            });


            SonnyJackDragView.addDragView(builder, ivFloat);

        });
    }

    /**
     * A logged-out user (credential "0") goes to LoginActivity with location "PriceCut"; otherwise
     * PriceCutMainActivity opens.
     */
    public void showPriceCutPage() {
        if(SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")){
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("location","PriceCut");
            startActivity(intent);
        }else {
            startActivity(new Intent(this, PriceCutMainActivity.class));
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }


}
