/*
 * Robolectric tests that drive the account tab of HomePageActivity and the screens it launches,
 * against a local backend obtained from TestUtil. Each test signs in with a phone number and
 * builds HomePageActivity with extras that open the account tab. It then taps rows and hands
 * results back through shadowOf(home).receiveResult, because Robolectric records started
 * activities rather than running them. Server work is asynchronous, so checks wait with
 * TestUtil.idleMainUntil on a condition with a limit of 5000. Server state is read back through
 * TestUtil.call or the backend's recorded queries, and app state through the groupbaz_pref
 * preferences file.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.*;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/** Issue 9: the account tab of HomePageActivity and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * A fresh backend for each test. baseUrl gives its address, and customerQuery lists the
     * queries it received.
     */
    private BackendStandIn backend;
    /**
     * Set by openAccountTab, and replaced whenever a test opens the tab again.
     */
    private HomePageActivity home;
    /**
     * Kept by openEditScreen so that the edit screen's result can be delivered to home as the
     * answer to that exact request.
     */
    private Intent editIntent;

    @Before
    public void setUp() throws Exception {
        backend = TestUtil.backend();
    }

    @Test
    public void profileHeaderShowsPhoneNameAndPicture() {
        openAccountTab("9000000001");
        ImageView photo = home.findViewById(R.id.userImg);
        // The picture loads asynchronously, so the test waits for a drawable before reading the
        // header texts.
        TestUtil.idleMainUntil(() -> photo.getDrawable() != null, 5000);
        // The header shows the signed-in number with a +91 prefix.
        assertEquals("+91 9000000001", text(R.id.phoneNumber));
        assertEquals("Asha Rao", text(R.id.userName));
        // user_pic holds the absolute picture URL, built from the backend base URL and the
        // relative image path.
        assertEquals(backend.baseUrl() + "img/purple-asha.png", pref("user_pic"));
    }

    @Test
    public void nameRulesAndPriceCutRowsFollowProfileAndFlag() throws Exception {
        openAccountTab("9000000002");
        // A non-null user_pic shows the profile reply has been stored. This account has no
        // picture, so the value becomes the empty string.
        TestUtil.idleMainUntil(() -> pref("user_pic") != null, 5000);
        // With no name on the profile, the header falls back to a fixed greeting.
        assertEquals("Hello User", text(R.id.userName));
        assertEquals("", pref("user_pic"));
        // Both price cut rows stay hidden until the preference flag reads Y.
        assertEquals(View.GONE, home.findViewById(R.id.PriceCutLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.myCuttingLayout).getVisibility());
        // The home screen learns from the server that price cut is on; the next opening shows the rows.
        TestUtil.idleMainUntil(() -> "Y".equals(SharedPreferenceUtil.getPriceCutEnabled()), 5000);
        // The name is changed on the server directly, not through the app, so the second opening
        // must fetch the profile again to show it.
        TestUtil.call("api.php?page=updateCustomer", "{\"customer_id\":102,\"first_name\":\"Ravi\"}");
        openAccountTab("9000000002");
        awaitName("Ravi");
        assertEquals(View.VISIBLE, home.findViewById(R.id.PriceCutLayout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.myCuttingLayout).getVisibility());
    }

    @Test
    public void editProfileSavesAndShowsNewName() throws Exception {
        AccountEditActivity screen = openEditScreen();
        // The edit screen is prefilled with the stored first name.
        assertEquals("Asha", field(screen, R.id.firstName).getText().toString());
        field(screen, R.id.firstName).setText("Meera");
        field(screen, R.id.lastName).setText("Iyer");
        field(screen, R.id.emailId).setText("meera@example.com");
        screen.findViewById(R.id.saveBtn).performClick();
        // The screen finishes only after a successful server reply, so waiting on isFinishing
        // waits for the save.
        TestUtil.idleMainUntil(screen::isFinishing, 5000);
        assertEquals("Information updated successfully", ShadowToast.getTextOfLatestToast());
        // The profile is read back from the server, so the check proves the save reached it and
        // not just local storage.
        JsonObject saved = profile();
        assertEquals("Meera Iyer meera@example.com", saved.get("first_name").getAsString() + " "
                + saved.get("last_name").getAsString() + " " + saved.get("email_id").getAsString());
        // Robolectric does not deliver the result by itself. Handing the edit screen's result code
        // and intent to home, matched to editIntent, is what triggers the header refresh.
        shadowOf(home).receiveResult(editIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        awaitName("Meera Iyer");
    }

    @Test
    public void editProfileRefusesEmptyNameAndBadEmail() throws Exception {
        AccountEditActivity screen = openEditScreen();
        // A last name of only a space counts as empty, so the name toast appears and no request is
        // sent.
        field(screen, R.id.lastName).setText(" ");
        screen.findViewById(R.id.saveBtn).performClick();
        assertEquals("Please enter your first and last name", ShadowToast.getTextOfLatestToast());
        field(screen, R.id.lastName).setText("Rao");
        // The email has no dot after the @, so it fails the email check and is refused.
        field(screen, R.id.emailId).setText("asha@example");
        screen.findViewById(R.id.saveBtn).performClick();
        assertEquals("Please enter a valid email id", ShadowToast.getTextOfLatestToast());
        // Settling gives any stray request time to land, so the checks that follow show that
        // nothing was saved.
        AppHost.settle(300);
        assertFalse(screen.isFinishing());
        assertEquals("asha@example.com", profile().get("email_id").getAsString());
    }

    @Test
    public void photoIsPickedCroppedUploadedAndServed() throws Exception {
        openAccountTab("9000000001");
        awaitName("Asha Rao");
        // The second argument is true here and false for the broken.png case below, which ends in
        // a crop IOException.
        Intent crop = pickAndGetCropIntent(R.id.userImg, TestUtil.picture("pick.png", true));
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The five crop extras (both aspect values, both size limits and the quality) are joined
        // into one string, so a single assertion covers the square aspect, the 1000x1000 limit and
        // quality 80.
        assertEquals("1.0:1.0 1000x1000 q80", crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) + ":"
                + crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0) + " " + crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
                + "x" + crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0) + " q" + crop.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 0));
        File out = new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        // The crop output goes into the app's external pictures directory, under a name that
        // starts with IMG_.
        assertTrue(out.getPath().startsWith(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/IMG_"));

        // UCropActivity is built from the crop request here, since Robolectric only records that
        // it was started.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        // The Crop button is found by its visible text, and the first match is tapped.
        cropper.getWindow().getDecorView().findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // Handing the cropper's result back to home starts the upload, which the visible spinner
        // confirms.
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, home.findViewById(R.id.progressBar).getVisibility());
        TestUtil.idleMainUntil(() -> "Information updated successfully".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        // customerInfo now gives the uploaded picture's URL, and the stand-in serves the image there.
        TestUtil.idleMainUntil(() -> pref("user_pic").contains("/img/upload-"), 5000);
        // The stored URL is fetched over HTTP, and the body must decode to a bitmap.
        try (InputStream in = new URL(pref("user_pic")).openStream()) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void cancelledPickAndFailedCropUploadNothing() throws Exception {
        openAccountTab("9000000001");
        awaitName("Asha Rao");
        // A cancelled gallery result must not start the cropper, so no activity is queued.
        shadowOf(home).receiveResult(pick(R.id.uploadPhotoIcon), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        Intent crop = pickAndGetCropIntent(R.id.uploadPhotoIcon, TestUtil.picture("broken.png", false));
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // A failed crop is recognised only through the Error log tag, whose message starts with
        // the crop error and the IOException.
        assertTrue(ShadowLog.getLogsForTag("Error").stream().anyMatch(l -> l.msg.startsWith("Crop error: java.io.IOException")));
        AppHost.settle(300);
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        // The server still holds the original picture, so nothing was uploaded.
        assertEquals(backend.baseUrl() + "img/purple-asha.png", profile().get("profile_picture").getAsString());
    }

    @Test
    public void contactUsSendsQueryAndRefusesEmptyOne() {
        openAccountTab("9000000001");
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class,
                expectNext(R.id.contactUsLayout, ContactUsActivity.class)).setup().get();
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please write your query", ShadowToast.getTextOfLatestToast());
        field(screen, R.id.queryEdittext).setText("Where is my refund?");
        screen.findViewById(R.id.submitBtn).performClick();
        TestUtil.idleMainUntil(screen::isFinishing, 5000);
        assertEquals("Mail sent successfully", ShadowToast.getTextOfLatestToast());
        // Exactly one query is recorded, because the tap with empty text sent none.
        assertEquals(1, backend.customerQuery().size());
        JsonObject query = backend.customerQuery().get(0);
        // The text, the customer id 101 parsed from the login credential and the signed-in phone
        // are joined so that one assertion checks all three.
        assertEquals("Where is my refund? 101 9000000001", query.get("c_query").getAsString() + " "
                + query.get("customer_id").getAsInt() + " " + query.get("c_contact").getAsString());
    }

    @Test
    public void aboutUsOpensItsPageInWebview() {
        openAccountTab("9000000001");
        WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class,
                expectNext(R.id.aboutUsLayout, WebviewActivity.class)).setup().get();
        assertEquals("About Us", ((TextView) screen.findViewById(R.id.headerName)).getText().toString());
        assertEquals("https://www.storefront.example/AboutUs.php",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        // The flag is set before the tab opens, so the price cut rows are visible and can be
        // tapped.
        SharedPreferenceUtil.setPriceCutEnabled("Y");
        openAccountTab("9000000001");
        expectNext(R.id.orderLayout, MyOrderActivity.class);
        // The address list is opened in view mode.
        assertEquals("view", expectNext(R.id.addressLayout, AddressListActivity.class).getStringExtra("actionType"));
        expectNext(R.id.PriceCutLayout, PriceCutMainActivity.class);
        expectNext(R.id.myCuttingLayout, MyCuttingActivity.class);
        tap(R.id.updateAppLayout);
        // The update row opens the store listing through an ACTION_VIEW market link rather than an
        // app screen.
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.in.groupbaz", market.getDataString());
    }

    /** The account tab as a notification opens it for a signed-in user (NotificationListAdapter). */
    private void openAccountTab(String phone) {
        // Signing in first sets the stored credentials that the account tab and later requests
        // read.
        TestUtil.signIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra("showPopUp", "N").putExtra("notification_type", "account").putExtra("page_type", "account");
        // setup runs the activity through create, start and resume, so the tab has already
        // requested its profile when this returns.
        home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
    }

    private AccountEditActivity openEditScreen() {
        openAccountTab("9000000001");
        awaitName("Asha Rao");
        // editIntent is kept for the later receiveResult call.
        editIntent = expectNext(R.id.edit_profile_imageview, AccountEditActivity.class);
        return Robolectric.buildActivity(AccountEditActivity.class, editIntent).setup().get();
    }

    /** Taps a photo entry and returns the gallery request it makes. */
    private Intent pick(int entry) {
        tap(entry);
        // The gallery request must be an ACTION_PICK on external images.
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        return pick;
    }

    /** Answers the gallery with the given image and returns the crop request that follows. */
    private Intent pickAndGetCropIntent(int entry, Uri picked) {
        // The picked Uri is given as the result data. The next started activity is then the crop
        // request that home issues in reply.
        shadowOf(home).receiveResult(pick(entry), Activity.RESULT_OK, new Intent().setData(picked));
        return shadowOf(home).getNextStartedActivity();
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, before the caller inspects
        // started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the tap started an activity of exactly that class. The intent is returned so
     * callers can build the screen from it or check its extras.
     */
    private Intent expectNext(int row, Class<? extends Activity> screen) {
        tap(row);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private void awaitName(String expected) {
        // Waits until the header name equals the expected text, with a limit of 5000.
        TestUtil.idleMainUntil(() -> expected.equals(text(R.id.userName)), 5000);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Reads the app's preference file directly, and gives null when the key is absent.
     */
    private static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("groupbaz_pref", Context.MODE_PRIVATE)
                .getString(key, null);
    }

    private JsonObject profile() throws Exception {
        // customerInfo for customer 101 replies with a data array whose first element is the
        // stored profile.
        return TestUtil.call("api.php?page=customerInfo", "{\"customer_id\":101}").getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
