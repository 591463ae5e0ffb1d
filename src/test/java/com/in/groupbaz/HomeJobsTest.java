/*
 * Checks the home screen and its bottom tabs as built by Robolectric from the Intent sign-in
 * sends. Tests open HomePageActivity, run its main looper for real wall time while its clock
 * moves, then read fragments, views, toasts, alerts and the next started Intent. The feed,
 * category tabs, collections, pop-up, floating icon, update alert, install referrer, bell badge
 * and offline layout are each driven this way. Remote Config values come from a temporary file
 * named by a system property and the install referrer from a registered binder, and both are set
 * before the activity opens. Fetched config is cleared after each test.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.in.groupbaz.database.LocalSqliteDatabase;
import com.in.groupbaz.fragments.CartFragment;
import com.in.groupbaz.fragments.CategoryTabGeneralFragment;
import com.in.groupbaz.fragments.CollectionFragment;
import com.in.groupbaz.fragments.FavoriteListFragment;
import com.in.groupbaz.fragments.HomeFragment;
import com.in.groupbaz.fragments.MyAccountFragment;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.CustomChromeActivity;
import com.in.groupbaz.view.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import pl.droidsonroids.gif.GifImageView;

/** The home screen and its tabs (issue 5), opened as LoginActivity opens it after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Holds the Remote Config files; each remoteConfig call writes a new one here.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestUtil.backend();
    }

    @After
    public void forgetRemoteConfig() throws Exception {
        // The Remote Config stand-in is one per JVM: leave no fetched values to later tests.
        remoteConfig("");
        // A zero-age fetch of the empty file, then activation, drops the values a test fetched.
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activateFetched();
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
    }

    @Test
    public void bottomTabsSwitchAndLoggedOutUserIsSentToLogin() {
        TestUtil.signIn("9000000001");
        HomePageActivity home = open(afterSignIn());
        assertEquals(HomeFragment.class, shownTab(home));
        int[] ids = {R.id.navigation_collection, R.id.navigation_favorite, R.id.navigation_myCart,
                R.id.navigation_myAccount, R.id.navigation_home};
        Class<?>[] tabs = {CollectionFragment.class, FavoriteListFragment.class, CartFragment.class,
                MyAccountFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            // Taps each tab in turn while signed in: the matching fragment is shown and nothing
            // else is started.
            tap(home.findViewById(ids[i]));
            assertEquals(tabs[i], shownTab(home));
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        SharedPreferenceUtil.clearAllCredential(home);
        // Signed out, favorites, cart and account send to login and the feed stays shown.
        for (int i = 1; i < 4; i++) {
            tap(home.findViewById(ids[i]));
            assertEquals(".view.LoginActivity", started(home).getComponent().getShortClassName());
            assertEquals(HomeFragment.class, shownTab(home));
        }
        // Opening with page_type cart while signed out also shows only the feed.
        assertEquals(HomeFragment.class, shownTab(open(afterSignIn().putExtra("page_type", "cart"))));
        // The collection tab still opens without sign-in.
        tap(home.findViewById(ids[0]));
        assertEquals(CollectionFragment.class, shownTab(home));
    }

    @Test
    public void pageTypeOpensThatTabAndTwoQuickBackPressesLeave() {
        TestUtil.signIn("9000000001");
        assertEquals(CartFragment.class, shownTab(open(afterSignIn().putExtra("page_type", "cart"))));
        assertEquals(CollectionFragment.class, shownTab(open(afterSignIn().putExtra("page_type", "Collection"))));
        HomePageActivity home = open(afterSignIn().putExtra("page_type", "account"));
        assertEquals(MyAccountFragment.class, shownTab(home));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is handled and shows a hint instead of leaving.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        settle(300);
        assertTrue(AppHost.textsShown(home.getWindow().getDecorView()).contains("Press back again to exit"));
        assertFalse(home.isFinishing());
        // A second press within 300 ms of looper run finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeFeedShowsBannersTabsAndGridAndFollowsTheirLinks() {
        TestUtil.signIn("9000000001");
        HomePageActivity home = open(afterSignIn());
        ViewPager banners = home.findViewById(R.id.bannerViewPager);
        until(() -> banners.getAdapter() != null && banners.getChildCount() > 0, 5000);
        // Three banners, each with one dot.
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.dots_layout)).getChildCount());
        // The banner timer moves to the next page by itself within 6000 ms.
        until(() -> banners.getCurrentItem() == 1, 6000);
        banners.setCurrentItem(0, false);
        settle(100);
        for (int i = 0; i < banners.getChildCount(); i++) {
            // ViewPager children are not kept in page order, so the page on screen is the child
            // whose left edge is at the current scroll.
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).findViewById(R.id.prodImage).performClick();
            }
        }
        // The first banner and the header icon each open a group list, with their group id, name
        // and source.
        assertGroupList(started(home), 1, "Summer Sale", "HomePageTopBanner");
        tap(home.findViewById(R.id.headerIconLayout));
        assertGroupList(started(home), 4, "Home Deals", "HomeHeader");

        assertEquals(5, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView grid = tabView(home, 1).findViewById(R.id.productRecyclerView);
        // The first product tab is group 1; its grid holds 12 after the first load, and tile 2
        // shows badge, name, price, MRP and discount, where 200 off 599 is 33%.
        assertEquals(List.of("Bestseller", "Cotton Crew T-Shirt", "₹399", "₹599", "33%"), tile(grid, 12, 2));
        // Tapping a tile opens that product with source HomeGroup.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mainLayout).performClick();
        Intent product = started(home);
        assertEquals("1001", product.getStringExtra("spuId"));
        assertEquals("HomeGroup", product.getStringExtra("source"));
        // Scrolling to the last of 12 loads the next page, making 14.
        grid.scrollToPosition(11);
        until(() -> grid.getAdapter().getItemCount() == 14, 5000);

        // The feed's view made again (as on coming back from the back stack): while it is away its
        // banner timer and bell poll stop; then each banner, dot and tab shows once.
        Fragment feed = home.getSupportFragmentManager().findFragmentByTag("0");
        Object shown = banners.getAdapter();
        View badge = home.findViewById(R.id.notification_count_tv);
        // Detaching the feed takes its view away while its views are still referenced here.
        home.getSupportFragmentManager().beginTransaction().detach(feed).commitNow();
        settle(100);
        int page = banners.getCurrentItem();
        // A notification is added while the feed is away; if the bell still polled, the badge
        // would show it.
        new LocalSqliteDatabase(getApplication()).saveNotificationData("Back in stock");
        // settle advances the looper 50 ms per pass with at least 10 ms of sleep, so 4500 ms of
        // wall time can be up to 22.5 s of looper time; the banner page must still not move.
        settle(4500);
        assertEquals(page, banners.getCurrentItem());
        assertEquals(View.GONE, badge.getVisibility());
        // Attaching builds a new view, whose banners get a new adapter; the counts below would be
        // doubled if setup ran twice.
        home.getSupportFragmentManager().beginTransaction().attach(feed).commitNow();
        until(() -> banners.getAdapter() != shown, 5000);
        settle(500);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.dots_layout)).getChildCount());
        assertEquals(5, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(List.of("Bestseller", "Cotton Crew T-Shirt", "₹399", "₹599", "33%"), tile(tabView(home, 1).findViewById(R.id.productRecyclerView), 12, 2));
    }

    @Test
    public void bannerLinksRouteByType() {
        TestUtil.signIn("9000000001");
        HomePageActivity home = open(afterSignIn());
        HomeFragment feed = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("0");
        String[][] routes = {{"WEBVIEW~https://offers.example/a", "WebviewActivity", "WebView"},
                {"CCT~https://offers.example/b", "CustomChromeActivity", "CustomChromeTab"},
                {"PRICECUT~0", "PriceCutMainActivity", "PriceCut"}};
        for (String[] route : routes) {
            // Each banner link is "TYPE~target"; the target after "~" becomes targetId, so
            // "PRICECUT~0" gives "0", with the banner position as sourceId.
            feed.bannerClick(route[0], "Offers", 2);
            Intent next = started(home);
            assertEquals(".view." + route[1], next.getComponent().getShortClassName());
            assertEquals(route[2] + " HomePageTopBanner 2 " + route[0].split("~")[1], next.getStringExtra("target") + " "
                    + next.getStringExtra("source") + " " + next.getStringExtra("sourceId") + " " + next.getStringExtra("targetId"));
        }
        // HOME reopens home without the pop-up, and GPS opens the store page for this app.
        feed.bannerClick("HOME~0", "", 0);
        assertEquals("N", started(home).getStringExtra("showPopUp"));
        feed.bannerClick("GPS~0", "", 0);
        assertEquals("market://details?id=com.in.groupbaz", started(home).getDataString());
        // SHOP and an empty link start nothing.
        feed.bannerClick("SHOP~1", "", 0);
        feed.bannerClick("", "", 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        feed.bannerClick(routes[1][0], "Offers", 2);
        // The custom tab screen starts its browser Intent for a result; a cancelled result under
        // that request must finish it.
        CustomChromeActivity tab = Robolectric.buildActivity(CustomChromeActivity.class, started(home)).setup().get();
        shadowOf(tab).receiveResult(shadowOf(tab).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(tab.isFinishing()); // the closed tab comes back under request code 100
    }

    @Test
    public void groupWithoutProductsShowsEmptyStateAndSamePriceHidesMrpAndBadge() {
        TestUtil.signIn("9000000001");
        HomePageActivity home = open(afterSignIn());
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        until(() -> tabs.getTabCount() == 5, 5000);
        // Tab index 4 holds group 5, which has no products, so its empty layout is shown.
        tabs.getTabAt(4).select();
        until(() -> tabView(home, 5) != null && tabView(home, 5).findViewById(R.id.noDataLayout).isShown(), 5000);

        tabs.getTabAt(3).select();
        until(() -> tabView(home, 4) != null, 5000);
        RecyclerView grid = tabView(home, 4).findViewById(R.id.productRecyclerView);
        // Group 4 holds 6 products; tile 5 shows only a name and one price, while tile 2 shows
        // both prices and 50% for 300 off 599.
        assertEquals(List.of("Ceramic Mug Set", "₹499"), tile(grid, 6, 5));
        assertEquals(List.of("Steel Water Bottle", "₹299", "₹599", "50%"), tile(grid, 6, 2));
    }

    @Test
    public void collectionsTabShowsGridRefreshesAndOpensGroup() throws Exception {
        TestUtil.signIn("9000000001");
        HomePageActivity home = open(afterSignIn());
        tap(home.findViewById(R.id.navigation_collection));
        // "1" is the collections fragment's tag; its view and grid are kept to check after
        // reattach.
        View tab = home.getSupportFragmentManager().findFragmentByTag("1").getView();
        RecyclerView grid = tab.findViewById(R.id.groupRecyclerView);
        // Four groups once loaded.
        until(() -> grid.getAdapter().getItemCount() == 4, 5000);
        // Its view made again (as on coming back from the back stack), the grid shows each group once.
        Fragment collections = home.getSupportFragmentManager().findFragmentByTag("1");
        home.getSupportFragmentManager().beginTransaction().detach(collections).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(collections).commitNow();
        until(() -> tab.findViewById(R.id.progressBar).getVisibility() == View.GONE, 5000);
        settle(300);
        assertEquals(4, grid.getAdapter().getItemCount());

        SwipeRefreshLayout pull = tab.findViewById(R.id.swipeRefreshLayout);
        float x = pull.getWidth() / 2f;
        // A drag from y 10 down to 900 in 30-pixel steps, then release, is long enough to trigger
        // the pull-to-refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, 900, 0));
        assertTrue(pull.isRefreshing());
        // Robolectric never ends the spinner's animation, whose end calls the app's refresh listener.
        Field spinnerEnd = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        spinnerEnd.setAccessible(true);
        ((Animation.AnimationListener) spinnerEnd.get(pull)).onAnimationEnd(null);
        // Refresh empties the grid at once, then the same four groups load again.
        assertEquals(0, grid.getAdapter().getItemCount());
        until(() -> grid.getAdapter().getItemCount() == 4 && grid.findViewHolderForAdapterPosition(0) != null, 5000);

        // The first group's image opens its group list with source Collection.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bannerImage).performClick();
        assertGroupList(started(home), 1, "Men's Wear", "Collection");
    }

    @Test
    public void popUpBannerFollowsItsLinkClosesAndIsSuppressedByShowPopUp() {
        TestUtil.signIn("9000000001");
        // Without the showPopUp extra the pop-up banner is shown; tapping it hides it and opens
        // group 2.
        HomePageActivity home = open(new Intent(getApplication(), HomePageActivity.class));
        until(() -> home.findViewById(R.id.popUpImage).isShown(), 5000);
        tap(home.findViewById(R.id.popUpImage));
        assertFalse(home.findViewById(R.id.popUpImage).isShown());
        assertGroupList(started(home), 2, "Women's Week", "PopUpImage");

        HomePageActivity again = open(new Intent(getApplication(), HomePageActivity.class));
        until(() -> again.findViewById(R.id.closeLayout).isShown(), 5000);
        // The close button hides the pop-up and starts nothing.
        tap(again.findViewById(R.id.closeLayout));
        assertFalse(again.findViewById(R.id.popUpImage).isShown());
        assertNull(shadowOf(again).getNextStartedActivity());

        HomePageActivity signedIn = open(afterSignIn());
        // showPopUp "N" keeps the pop-up hidden even after 1500 ms.
        settle(1500);
        assertFalse(signedIn.findViewById(R.id.popUpImage).isShown());
    }

    @Test
    public void priceCutIconSavesFlagAndOpensPriceCutOrLogin() {
        TestUtil.signIn("9000000001");
        HomePageActivity home = open(afterSignIn());
        // The floating price-cut icon is the GifImageView added to the content view; showing it
        // stores the enabled flag as "Y".
        until(() -> floatingIcon(home) != null, 5000);
        assertEquals("Y", SharedPreferenceUtil.getPriceCutEnabled());
        tap(floatingIcon(home));
        assertEquals(".view.PriceCutMainActivity", started(home).getComponent().getShortClassName());

        SharedPreferenceUtil.clearAllCredential(home);
        HomePageActivity guest = open(afterSignIn());
        until(() -> floatingIcon(guest) != null, 5000);
        // Signed out, the icon sends to login with location PriceCut.
        tap(floatingIcon(guest));
        Intent login = started(guest);
        assertEquals(".view.LoginActivity", login.getComponent().getShortClassName());
        assertEquals("PriceCut", login.getStringExtra("location"));
    }

    @Test
    public void updatePopupNeedsNewerStoreVersionAndNewerCodeOrFlagAndSendsToStore() throws Exception {
        // Each entry is "storeVersion updateCode updatedFlag". With store 45, code 44 and no flag
        // no alert shows; a store version of 44 or 40 never shows one, even with the flag set.
        for (String quiet : new String[]{"45 44 false", "44 50 true", "40 40 true"}) {
            remoteConfig(quiet);
            open(afterSignIn());
            settle(500);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        // Store 45 with code 45 shows the alert without the flag.
        remoteConfig("45 45 false");
        open(afterSignIn());
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 3000);
        // Kept so the next wait can tell a newly shown alert from this one.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();

        // Store 45 with code 44 shows it too once the flag is true.
        remoteConfig("45 44 true");
        HomePageActivity home = open(afterSignIn());
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != first, 3000);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        // The alert cannot be dismissed; its button opens the store page with ACTION_VIEW and
        // finishes home.
        assertFalse(shadowOf(popup).isCancelable());
        popup.findViewById(R.id.submitBtn).performClick();
        Intent store = started(home);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.in.groupbaz", store.getAction() + " " + store.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void gbliveReferrerReportsCampaignOnceOnFirstInstall() {
        // A GBLIVE campaign referrer; the utm_term is URL-decoded, so "%20" arrives as a space.
        playStoreReferrer("utm_source=google&utm_medium=cpc&utm_term=kurta%20sale&utm_content=ad1&utm_campaign=GBLIVE");
        open(afterSignIn());
        // The campaign is sent once and the first-install flag becomes "N".
        until(() -> backend.createCampaignDetails().size() == 1 && "N".equals(SharedPreferenceUtil.getIsFirstInstall()), 8000);
        JsonObject sent = backend.createCampaignDetails().get(0);
        // No Play services here: the advertising id fails, and the referrer is still read, with "".
        assertEquals("{\"utm_source\":\"google\",\"utm_medium\":\"cpc\",\"utm_term\":\"kurta sale\",\"utm_content\":\"ad1\","
                + "\"utm_campaign\":\"GBLIVE\",\"unique_id\":\"\"}", sent.toString());

        // The flag stops a second open from sending it again.
        open(afterSignIn());
        settle(2000);
        assertEquals(1, backend.createCampaignDetails().size());
    }

    @Test
    public void pricecutReferrerSendsToJoinOnceOrToLoginWithInviteCode() {
        // A pricecut referrer carries the invite code in utm_content.
        playStoreReferrer("utm_source=whatsapp&utm_content=ASHA5101&utm_campaign=pricecut");
        TestUtil.signIn("9000000002");
        HomePageActivity home = open(afterSignIn());
        // Signed in, home finishes and opens the join screen with that invite code.
        until(home::isFinishing, 8000);
        Intent join = started(home);
        assertEquals(".view.JoinPriceCutActivity ASHA5101", join.getComponent().getShortClassName() + " " + join.getStringExtra("inviteCode"));

        // The second open, still signed in, neither finishes nor starts anything.
        HomePageActivity joined = open(afterSignIn());
        settle(2000);
        assertFalse(joined.isFinishing());
        assertNull(shadowOf(joined).getNextStartedActivity());

        SharedPreferenceUtil.clearAllCredential(joined);
        // After sign-out, the same referrer sends to login with the invite code instead.
        HomePageActivity guest = open(afterSignIn());
        until(guest::isFinishing, 8000);
        Intent login = started(guest);
        assertEquals(".view.LoginActivity ASHA5101", login.getComponent().getShortClassName() + " " + login.getStringExtra("inviteCode"));
    }

    @Test
    public void bellShowsNotificationCountAndOpensListSearchBarOpensSearch() {
        TestUtil.signIn("9000000001");
        LocalSqliteDatabase db = new LocalSqliteDatabase(getApplication());
        db.saveNotificationData("Summer sale is live");
        db.saveNotificationData("Back in stock");
        HomePageActivity home = open(afterSignIn());
        TextView badge = home.findViewById(R.id.notification_count_tv);
        // Two saved notifications make the badge read "2".
        until(() -> badge.isShown() && badge.getText().toString().equals("2"), 3000);
        // Deleting them hides the badge on a later poll, without reopening the screen.
        db.deleteNotificationList();
        until(() -> !badge.isShown(), 3000);

        tap(home.findViewById(R.id.notificationLayout));
        assertEquals(".view.NotificationListActivity", started(home).getComponent().getShortClassName());
        tap(home.findViewById(R.id.searchBgLayout));
        assertEquals(".view.SearchActivity", started(home).getComponent().getShortClassName());
    }

    @Test
    public void offlineShowsInternetLayoutAndRetryLoadsOnceBack() {
        TestUtil.signIn("9000000001");
        ConnectivityManager cm = getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the screen shows only its internet layout and adds no fragments;
        // retry while still offline keeps that layout.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomePageActivity home = open(afterSignIn());
        settle(1000);
        assertTrue(home.findViewById(R.id.internetLayout).isShown());
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
        tap(home.findViewById(R.id.tryAgain_btn));
        assertTrue(home.findViewById(R.id.internetLayout).isShown());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Once the network is back, retry hides it and loads the feed with its three banners.
        tap(home.findViewById(R.id.tryAgain_btn));
        assertFalse(home.findViewById(R.id.internetLayout).isShown());
        assertEquals(HomeFragment.class, shownTab(home));
        ViewPager banners = home.findViewById(R.id.bannerViewPager);
        until(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3, 5000);
    }

    // ------------------------------------------------------------------ helpers

    /** The extras LoginActivity gives HomePageActivity after sign-in. */
    private static Intent afterSignIn() {
        // showPopUp "N" keeps the pop-up off, as after sign-in.
        return new Intent(getApplication(), HomePageActivity.class).putExtra("showPopUp", "N");
    }

    private static HomePageActivity open(Intent intent) {
        // Setup runs create to resume, then 300 ms of looper run lets the first loads begin.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        settle(300);
        return home;
    }

    private static Intent started(HomePageActivity home) {
        // Takes the oldest Intent this activity started, or null, removing it from the queue.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The class of the one tab fragment on screen. */
    private static Class<?> shownTab(HomePageActivity home) {
        // Category tab fragments are skipped, and a second visible fragment fails the test.
        Class<?> shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && !(f instanceof CategoryTabGeneralFragment)) {
                assertNull("two tabs shown", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    /** The view of the home feed's category tab for a group, once created. */
    private static View tabView(HomePageActivity home, int groupId) {
        // "0" is the feed's tag; its child fragments are the category tabs, matched by their
        // group_id argument.
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
            if (f instanceof CategoryTabGeneralFragment && f.requireArguments().getInt("group_id") == groupId) {
                return f.getView();
            }
        }
        return null;
    }

    /** Texts of the grid row at position once the grid holds count rows, scrolled to it. */
    private static List<String> tile(RecyclerView grid, int count, int position) {
        // Waits for the row count first, since scrolling before the page arrives finds no holder
        // at that position.
        until(() -> grid.getAdapter().getItemCount() == count, 5000);
        grid.scrollToPosition(position);
        until(() -> grid.findViewHolderForAdapterPosition(position) != null, 5000);
        return AppHost.textsShown(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    private static View floatingIcon(HomePageActivity home) {
        // Scans only the direct children of the content view, where the icon is added.
        ViewGroup content = home.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GifImageView) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    private static void assertGroupList(Intent next, int groupId, String name, String source) {
        assertEquals(".view.GroupProductListActivity", next.getComponent().getShortClassName());
        assertEquals(groupId, next.getIntExtra("groupId", 0));
        assertEquals(name + " " + source, next.getStringExtra("gName") + " " + next.getStringExtra("source"));
    }

    /** Remote Config values "storeVersion updateCode updatedFlag" in the file the stand-in fetches. */
    private void remoteConfig(String values) throws Exception {
        // For "45 44 false" this gives {"45","44","false"}; v is read only when values is not
        // empty, since an empty string writes an empty file.
        String[] v = (values + "  ").split(" ");
        File file = temp.newFile();
        Files.writeString(file.toPath(), values.isEmpty() ? "" : "android_latest_play_store_version_code=" + v[0]
                + "\nandroid_version_update_code=" + v[1] + "\nandroid_version_updated=" + v[2] + "\n");
        // The property tells Remote Config which file to fetch; forgetRemoteConfig clears it.
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.getPath());
    }

    /** Stands in for the Play Store's install referrer service (com.android.vending), answering this referrer. */
    private static void playStoreReferrer(String referrer) {
        // Registers a store package and a service answering the referrer bind action, so the app's
        // bind succeeds.
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 80837300;
        shadowOf(getApplication().getPackageManager()).installPackage(store);
        shadowOf(getApplication().getPackageManager()).addServiceIfNotPresent(service);
        String action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
        shadowOf(getApplication().getPackageManager()).addIntentFilterForService(service, new IntentFilter(action));
        // Binding with that action and component returns this binder, whose override replies with
        // a Bundle holding install_referrer.
        shadowOf(getApplication()).setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setComponent(service),
                service, new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
    }

    private static void tap(View view) {
        // Fails the test if the view has no click listener, then runs the looper 300 ms.
        assertTrue(view.performClick());
        settle(300);
    }

    private static void settle(long ms) {
        // A condition that never holds with mustHold false just runs the looper for the full ms.
        until(() -> false, ms, false);
    }

    private static void until(BooleanSupplier cond, long ms) {
        until(cond, ms, true);
    }

    /** Runs the main looper with its clock moving (layout, animations, polls) until cond or ms pass. */
    private static void until(BooleanSupplier cond, long ms, boolean mustHold) {
        // The limit is wall time, and each pass moves the looper 50 ms, so its clock runs ahead of
        // real time.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives background threads, such as network calls, time between
                // passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only on timeout: fails if the condition had to hold.
        assertFalse("timed out waiting", mustHold);
    }
}
