/*
 * Delivers data messages to MyFirebaseMessagingService as FCM would, then checks what the app does
 * with them: the notification it posts (channel, texts, pictures, collapsed custom view), the
 * count LocalSqliteDatabase keeps for the bell badge, the RECEIVED and CLICKED reports the backend
 * records, and the intent a tap would fire. The push helper clears the notification manager, moves
 * the main looper clock a second, delivers one message and waits for one posted notification, so
 * each call returns only the newest one. Later tests open the screens those intents name and
 * follow rows and taps through the notification list and the group screen.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.in.groupbaz.apiservice.MyFirebaseMessagingService;
import com.in.groupbaz.database.LocalSqliteDatabase;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.view.GroupProductListActivity;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.NotificationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Map;

/** Push notifications as FCM hands them to the app's service, their taps, and the notification list. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private BackendStandIn backend;
    private Context app;
    private NotificationManager manager;
    /**
     * Built once per test by Robolectric.setupService, so tests call its onMessageReceived and
     * onNewToken directly instead of going through FCM.
     */
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        backend = TestUtil.backend();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** Hands the data message to the service as FCM would and returns the notification it posts. */
    private Notification push(Map<String, String> data) {
        // Clearing first keeps the wait below exact: with an earlier push still posted, the list
        // would never hold just one, and get(0) could return the older notification.
        manager.cancelAll();
        // Each message gets its own clock value (the service's notification id and request code).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only data is set, with no notification payload, so everything asserted below comes from
        // what the service builds out of the map.
        service.onMessageReceived(new RemoteMessage.Builder("test@fcm.googleapis.com").setData(data).build());
        // Posting can complete only after queued main-thread work runs, so the looper is idled
        // until exactly one notification is present, giving up after 5000.
        TestUtil.idleMainUntil(() -> shadowOf(manager).getAllNotifications().size() == 1, 5000);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static Intent tap(Notification n) {
        // Reads the intent stored in the notification's content PendingIntent without sending it,
        // so the target screen and its extras can be checked without starting anything.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /**
     * True once the backend holds a report with both this send id and this typens; callers wait on
     * it because reports arrive asynchronously after the push or the screen opens.
     */
    private boolean reported(String sendId, String typens) {
        return backend.notificationClick().stream().anyMatch(e -> sendId.equals(e.get("notificationSendId").getAsString())
                && typens.equals(e.get("typens").getAsString()));
    }

    private int badge() {
        // A fresh LocalSqliteDatabase reads the stored count on each call, so the value reflects
        // what the service and the list screen last wrote.
        return new LocalSqliteDatabase(app).getNotificationList();
    }

    @Test
    public void groupPushIsReportedShownWithPicturesAndCountedForTheBadge() {
        TestUtil.signIn("9000000001");
        Map<String, String> data = backend.addNotification("group", "New in Kids", "Fresh arrivals for kids", "3");
        Notification n = push(data);

        assertEquals("1", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("1").getImportance());
        assertEquals("New in Kids", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fresh arrivals for kids", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertNotNull(n.getLargeIcon());
        // contentView is the custom collapsed layout; applying it into a throwaway FrameLayout
        // inflates it so its title and desc TextViews can be read.
        View small = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("New in Kids", ((TextView) small.findViewById(R.id.title)).getText().toString());
        assertEquals("Fresh arrivals for kids", ((TextView) small.findViewById(R.id.desc)).getText().toString());
        assertEquals(1, badge());
        TestUtil.idleMainUntil(() -> reported(data.get("notificationSendId"), "RECEIVED"), 5000);

        // A group push targets GroupProductListActivity with the fourth addNotification argument
        // as the string extra groupId, the title as gName and the send id as notifId.
        Intent open = tap(n);
        assertEquals(GroupProductListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("groupId"));
        assertEquals("New in Kids", open.getStringExtra("gName"));
        assertEquals(data.get("notificationSendId"), open.getStringExtra("notifId"));
    }

    @Test
    public void eachGroupNameOpensItsScreenAndOnlyOrderAndPricecutSkipTheBadge() {
        TestUtil.signIn("9000000001");
        // Each row is the group name sent, the expected screen's simple class name under
        // com.in.groupbaz.view, the extra to read and its expected value; the url and CCT rows
        // expect the backend's picture URL passed through as pageUrl.
        String[][] table = {
                {"product", "ProductDetailsActivity", "spuId", "1021"},
                {"home", "HomePageActivity", "notification_type", "home"},
                {"order", "MyOrderActivity", "notification_type", "order"},
                {"collection", "HomePageActivity", "page_type", "collection"},
                {"favorite", "HomePageActivity", "page_type", "favorite"},
                {"cart", "HomePageActivity", "page_type", "cart"},
                {"account", "HomePageActivity", "page_type", "account"},
                {"url", "WebviewActivity", "pageUrl", backend.baseUrl() + "img/blue-promotion.png"},
                {"CCT", "CustomChromeActivity", "pageUrl", backend.baseUrl() + "img/blue-promotion.png"},
                {"pricecut", "PriceCutProgressActivity", "customerPriceCutId", "1021"},
                {"PRICECUT_HOME", "PriceCutMainActivity", "target", "PriceCut"},
                {"flash-sale", "HomePageActivity", "notification_type", "flash-sale"},
        };
        // Each row is its own push, and push cancels the previous notification, so every tap read
        // belongs to its own row; the row's group name is the failure message.
        for (String[] row : table) {
            Map<String, String> data = backend.addNotification(row[0], "About " + row[0], "Body", "1021");
            Intent open = tap(push(data));
            assertEquals(row[0], "com.in.groupbaz.view." + row[1], open.getComponent().getClassName());
            assertEquals(row[0], row[3], open.getStringExtra(row[2]));
            assertEquals(row[0], data.get("notificationSendId"), open.getStringExtra("notifId"));
        }
        // GPS has no screen of its own: its tap is an ACTION_VIEW on the app's market listing,
        // with no component to check.
        Intent store = tap(push(backend.addNotification("GPS", "Update", "New version", "0")));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.in.groupbaz", store.getDataString());
        // Thirteen pushes in all, the twelve rows plus GPS, and only order and pricecut stay out
        // of the stored count: 12 + 1 − 2 = 11.
        assertEquals(table.length + 1 - 2, badge());
    }

    @Test
    public void laterPushWithoutPicturesOrGroupNameShowsPlainHomeNotificationAndEmptyMessageIsIgnored() throws Exception {
        TestUtil.signIn("9000000001");
        // A push with pictures goes first, so the plain one after it must drop them rather than
        // carry the earlier ones over.
        assertNotNull(push(backend.addNotification("product", "Back in stock", "Denim Jacket", "1007")).extras.get(Notification.EXTRA_PICTURE));

        Map<String, String> data = backend.addNotification("home", "Plain", "No pictures", "0");
        // Empty image and icon strings and no groupName give a text-only notification that opens
        // the home screen.
        data.put("notificationImage", "");
        data.put("notificationIcon", "");
        data.remove("groupName");
        Notification n = push(data);
        assertEquals("Plain", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertNull(n.getLargeIcon());
        assertEquals(HomePageActivity.class.getName(), tap(n).getComponent().getClassName());

        // The report count taken before the empty message lets the test show that the empty
        // message posts nothing and reports nothing.
        int reports = backend.notificationClick().size();
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("test@fcm.googleapis.com").build());
        // Nothing is expected, so there is no condition to wait on; AppHost.settle gives queued
        // work 500 to run before the checks.
        AppHost.settle(500);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(reports, backend.notificationClick().size());
    }

    @Test
    public void tappedPushOpensItsGroupWithoutMainActivityAndReportsTheClick() {
        TestUtil.signIn("9000000001");
        Map<String, String> data = backend.addNotification("group", "Kids week", "Fresh arrivals for kids", "3");
        Intent open = tap(push(data));

        GroupProductListActivity screen = Robolectric.buildActivity(GroupProductListActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.productRecyclerView);
        // The list is loaded for the group named in the intent, so Kids Sneakers showing proves
        // the groupId extra was read; the CLICKED report then comes from this screen.
        TestUtil.idleMainUntil(() -> AppHost.textsShown(list).contains("Kids Sneakers"), 5000);
        assertEquals("Kids week", ((TextView) screen.findViewById(R.id.groupName_tv)).getText().toString());
        TestUtil.idleMainUntil(() -> reported(data.get("notificationSendId"), "CLICKED"), 5000);
    }

    @Test
    public void bellOpensListThatClearsBadgePagesAndOpensARowsGroup() throws Exception {
        TestUtil.signIn("9000000001");
        // These eight are stored on the backend only and never pushed, so they reach the list but
        // not the badge, which counts just the one push below.
        for (int i = 1; i <= 8; i++) {
            backend.addNotification("home", "Offer " + i, "Sale", "0");
        }
        push(backend.addNotification("product", "Sneakers are here", "Kids Sneakers in red", "1021"));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TestUtil.idleMainUntil(() -> "1".contentEquals(((TextView) home.findViewById(R.id.notification_count_tv)).getText())
                && home.findViewById(R.id.notification_count_tv).isShown(), 5000);
        home.findViewById(R.id.notificationLayout).performClick();
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), listIntent.getComponent().getClassName());

        NotificationListActivity screen = Robolectric.buildActivity(NotificationListActivity.class, listIntent).setup().get();
        // Opening the list clears the stored count to zero; its first page holds ten rows.
        assertEquals(0, badge());
        RecyclerView list = screen.findViewById(R.id.notificationListRecyclerview);
        TestUtil.idleMainUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10
                && AppHost.textsShown(list).contains("Sneakers are here"), 5000);
        assertFalse(screen.findViewById(R.id.noDataLayout).isShown());
        assertEquals(View.VISIBLE, row(list, "Sneakers are here").findViewById(R.id.bigImageLayout).getVisibility());

        // Scrolling to the last loaded row asks for the next page, growing the list to twelve.
        list.scrollToPosition(9);
        TestUtil.idleMainUntil(() -> list.getAdapter().getItemCount() == 12, 5000);
        // Pictures arriving change row heights, so each scroll is repeated until its row shows.
        TestUtil.idleMainUntil(() -> {
            list.scrollToPosition(11);
            return AppHost.textsShown(list).contains("Summer sale is live");
        }, 5000);
        TestUtil.idleMainUntil(() -> {
            list.scrollToPosition(9);
            return row(list, "New in Kids") != null;
        }, 5000);
        View kids = row(list, "New in Kids");
        assertEquals(View.GONE, kids.findViewById(R.id.bigImageLayout).getVisibility());
        assertEquals(View.VISIBLE, kids.findViewById(R.id.dynamicImage).getVisibility());
        kids.findViewById(R.id.parentRL).performClick();
        Intent group = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupProductListActivity.class.getName(), group.getComponent().getClassName());
        // Unlike the push route, which passes groupId as a string, the row passes it as an int, so
        // the group screen is seen reading both forms.
        assertEquals(3, group.getIntExtra("groupId", 0));

        // The group screen already open (from a banner, int groupId 1) gets the row's intent.
        ActivityController<GroupProductListActivity> open = Robolectric.buildActivity(GroupProductListActivity.class,
                new Intent(app, GroupProductListActivity.class).putExtra("groupId", 1).putExtra("gName", "Men's Wear")).setup();
        // newIntent hands the row's intent to the group screen already showing Men's Wear, which
        // must switch its title and its products to the row's group.
        open.newIntent(group);
        assertEquals("Kids", ((TextView) open.get().findViewById(R.id.groupName_tv)).getText().toString());
        RecyclerView products = open.get().findViewById(R.id.productRecyclerView);
        TestUtil.idleMainUntil(() -> AppHost.textsShown(products).contains("Kids Sneakers"), 5000);
    }

    @Test
    public void emptyListShowsNoNotices() {
        TestUtil.signIn("9000000002");
        backend.clearNotifications();
        NotificationListActivity screen = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        TestUtil.idleMainUntil(() -> screen.findViewById(R.id.noDataLayout).isShown(), 5000);
        assertTrue(AppHost.textsShown(screen.findViewById(R.id.noDataLayout)).contains("No Notices Right Now!"));
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("token-42");
        // The token is logged under tag FBTEST and the message is matched exactly, its prefix
        // included.
        assertTrue(ShadowLog.getLogsForTag("FBTEST").stream().anyMatch(l -> l.msg.equals("刷新Token Refreshed token: token-42")));
    }

    /** The row view (item root) showing the title, or null. */
    private static View row(RecyclerView list, String title) {
        // Only attached child views are searched, so a row scrolled out of view yields null; the
        // tests scroll and retry until it appears.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView t = child.findViewById(R.id.notification_main_text);
            if (t != null && title.contentEquals(t.getText())) {
                return child;
            }
        }
        return null;
    }
}
