/*
 * Robolectric tests that drive the app's login flows through its real activities: starting while
 * signed in, phone OTP login, number and code refusals, resending a code, editing the number,
 * filling the code from an SMS Retriever broadcast, and logging out. Each test takes its backend
 * object from TestUtil in setUp and asks it for the code it last issued, so no code is hard-coded.
 * The private helpers find views, type, click and advance the main looper, so posted work,
 * countdowns and server replies finish before assertions run. Assertions read the saved login
 * state through SharedPreferenceUtil, where a credential of "0" is what these tests expect while
 * nobody is signed in.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.LoginActivity;
import com.in.groupbaz.view.MainActivity;
import com.in.groupbaz.view.ProductDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start while logged in, phone-OTP login, resend / edit number, SMS auto-read, logout (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Set again before every test; tests read issued codes and new customer ids from it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestUtil.backend();
    }

    @Test
    public void startWhileLoggedInOpensProductPageWithNoProduct() throws Exception {
        // Saving a sign-in first changes where MainActivity leads; the returned screen is where
        // that chain of starts ends.
        TestUtil.signIn("9000000001");
        Activity screen = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 5);

        assertEquals(ProductDetailsActivity.class, screen.getClass());
        // No extras means the product page gets no spuId to load.
        assertNull(screen.getIntent().getExtras());
        assertFalse(screen.isFinishing());
        // No product for a null spuId: the page stays empty, the loading panel is gone.
        assertFalse(screen.findViewById(R.id.scrollView).isShown());
        assertFalse(screen.findViewById(R.id.btnLayout).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void phoneOtpLoginSavesProfileAndOpensHome() throws Exception {
        Activity login = loginScreen();
        sendOtp(login, "9000000001");
        assertFalse(login.findViewById(R.id.mobile_layout).isShown());
        // The number was accepted, so the toast echoes it back.
        assertEquals("OTP sent to 9000000001", ShadowToast.getTextOfLatestToast());
        idle(Duration.ofSeconds(1));
        // One second after sending, the countdown reads 59, so it starts at 60 and counts down
        // once per second.
        assertEquals("59 sec", text(login, R.id.timerText));

        // The right code is whatever the backend issued for this number.
        submitOtp(login, backend.lastOtp("9000000001"));
        TestUtil.idleMainUntil(login::isFinishing, 10000);

        // Pops the intent the login screen started when it finished.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("N", next.getStringExtra("showPopUp"));
        assertEquals("101", SharedPreferenceUtil.getLoginCredential());
        assertEquals("9000000001", SharedPreferenceUtil.getPhoneNumber());
        assertEquals("Asha Rao", SharedPreferenceUtil.getUserName());
        assertEquals("asha@example.com", SharedPreferenceUtil.getUserEmail());
        // Read straight from the preferences file and matched by suffix only, so the picture's
        // base location is not pinned.
        assertTrue(prefs().getString("user_pic", "").endsWith("purple-asha.png"));
    }

    @Test
    public void phoneAndOtpChecksAndRefusals() throws Exception {
        Activity login = loginScreen();
        // The screen's own length check: no request, the phone step stays.
        setText(login, R.id.mobileNumber_ed, "900000001");
        // Nine digits fail the screen's length check before any request is made.
        click(login, R.id.btnSubmit);
        assertEquals("Please enter 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        // Ten characters that the server refuses: its 404 data is shown, the phone step stays.
        setText(login, R.id.mobileNumber_ed, "90000abcde");
        click(login, R.id.btnSubmit);
        TestUtil.idleMainUntil(() -> "Please enter a valid 10 digit mobile number".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(login.findViewById(R.id.mobile_layout).isShown());

        // A new number (no name on the server); a short OTP, then a wrong one, keep the OTP step.
        sendOtp(login, "9123456780");
        submitOtp(login, "12345");
        assertEquals("Please enter otp", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the issued one: if the issued code is 000000 it uses
        // 111111, otherwise 000000.
        String wrong = backend.lastOtp("9123456780").equals("000000") ? "111111" : "000000";
        submitOtp(login, wrong);
        TestUtil.idleMainUntil(() -> "Invalid OTP, please try again".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(login.findViewById(R.id.otp_layout).isShown());
        assertFalse(login.isFinishing());
        // A refused code must not save a credential.
        assertEquals("0", SharedPreferenceUtil.getLoginCredential());

        // The right one signs the new customer in; with no name on the server none is saved.
        submitOtp(login, backend.lastOtp("9123456780"));
        TestUtil.idleMainUntil(login::isFinishing, 10000);
        // A new number gets whatever id the backend assigned, not a fixed one.
        assertEquals(String.valueOf(backend.customerId("9123456780")), SharedPreferenceUtil.getLoginCredential());
        assertEquals("", SharedPreferenceUtil.getUserName());
    }

    @Test
    public void resendReplacesOtpAndEditNumberStopsTimer() throws Exception {
        Activity login = loginScreen();
        sendOtp(login, "9000000002");
        String first = backend.lastOtp("9000000002");
        // Sixty-one seconds outlasts the 60-second countdown, so the timer hides and the resend
        // row appears.
        idle(Duration.ofSeconds(61));
        assertTrue(login.findViewById(R.id.resendLayout).isShown());
        assertFalse(login.findViewById(R.id.timerText).isShown());

        click(login, R.id.resendBtn);
        // Waits both for a fresh code on the backend and for the progress bar to hide, so the
        // screen has handled the reply.
        TestUtil.idleMainUntil(() -> !first.equals(backend.lastOtp("9000000002"))
                && login.findViewById(R.id.progressBar).getVisibility() == View.GONE, 10000);
        assertTrue(login.findViewById(R.id.timerText).isShown());
        assertFalse(login.findViewById(R.id.resendLayout).isShown());
        // The first code must no longer work once a new one has been issued.
        submitOtp(login, first);
        TestUtil.idleMainUntil(() -> "Invalid OTP, please try again".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(login.isFinishing());

        click(login, R.id.editNumber);
        assertTrue(login.findViewById(R.id.mobile_layout).isShown());
        assertFalse(login.findViewById(R.id.otp_layout).isShown());
        // The timer text is captured and checked again after 61 seconds; if it is unchanged, the
        // countdown stopped when the number was edited.
        String shown = text(login, R.id.timerText);
        idle(Duration.ofSeconds(61));
        assertEquals(shown, text(login, R.id.timerText));
        // Even after the old countdown would have run out, the resend row stays gone.
        assertEquals(View.GONE, login.findViewById(R.id.resendLayout).getVisibility());
    }

    @Test
    public void smsRetrievedFillsOtpAndSignsIn() throws Exception {
        Activity login = loginScreen();
        sendOtp(login, "9000000001");
        String otp = backend.lastOtp("9000000001");

        // Shaped like an SMS Retriever result: a SUCCESS status plus a message body that holds the
        // code.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is " + otp + " Groupbaz");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // A zero duration runs the posted receiver work without moving the clock.
        idle(Duration.ZERO);

        // The screen pulled the code out of the message into the OTP field, then submitted it
        // itself.
        assertEquals(otp, text(login, R.id.et_otp));
        TestUtil.idleMainUntil(login::isFinishing, 10000);
        assertEquals(HomePageActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("101", SharedPreferenceUtil.getLoginCredential());
    }

    @Test
    public void logoutClearsCredentialsAndTabsAskForLoginAgain() throws Exception {
        TestUtil.signIn("9000000001");
        Activity home = homePage();
        tab(home, R.id.navigation_myAccount);
        // The account tab's views may not exist yet, so the lookup is checked for null before
        // isShown.
        TestUtil.idleMainUntil(() -> home.findViewById(R.id.logoutLayout) != null
                && home.findViewById(R.id.logoutLayout).isShown(), 10000);
        click(home, R.id.logoutLayout);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logout resets the credential to "0" and blanks the phone and name.
        assertEquals("0", SharedPreferenceUtil.getLoginCredential());
        assertEquals("", SharedPreferenceUtil.getPhoneNumber());
        assertEquals("", SharedPreferenceUtil.getUserName());

        // A fresh home page built after logout, with nobody signed in.
        Activity again = homePage();
        BottomNavigationView navigation = again.findViewById(R.id.navigation);
        // Each tab that needs an account starts login and leaves the selection on the home tab.
        for (int id : new int[]{R.id.navigation_favorite, R.id.navigation_myCart, R.id.navigation_myAccount}) {
            tab(again, id);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
        }
    }

    /** The login screen as the app opens it for a new user: MainActivity → product page → login. */
    private static Activity loginScreen() throws Exception {
        // With no saved sign-in, the launch chain ends on the login screen.
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 5);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** The home page as login opens it. */
    private static Activity homePage() throws Exception {
        // Carries the same showPopUp extra that a successful login sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("showPopUp", "N");
        Activity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // Lets the page's startup work settle before tests act on it.
        AppHost.settle(1500);
        return home;
    }

    private static void sendOtp(Activity login, String phone) {
        setText(login, R.id.mobileNumber_ed, phone);
        click(login, R.id.btnSubmit);
        // Returns only once the OTP step is showing, so callers can read the issued code at once.
        TestUtil.idleMainUntil(() -> login.findViewById(R.id.otp_layout).isShown(), 10000);
    }

    /**
     * Does not wait; callers wait for the toast or for the screen to finish.
     */
    private static void submitOtp(Activity login, String otp) {
        setText(login, R.id.et_otp, otp);
        click(login, R.id.continue_btn);
    }

    private static void tab(Activity home, int itemId) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // A short idle lets the tab's selection handling run before assertions.
        idle(Duration.ofMillis(100));
    }

    private static void setText(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the click debouncer re-arm. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    private static void idle(Duration duration) {
        // Runs the tasks due on the paused main looper within the given time, advancing the clock
        // by that much.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static SharedPreferences prefs() {
        // The app's preferences file, read directly for values that have no SharedPreferenceUtil
        // getter used here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("groupbaz_pref", Context.MODE_PRIVATE);
    }
}
