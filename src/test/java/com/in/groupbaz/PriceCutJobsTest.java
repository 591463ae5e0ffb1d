/*
 * Walks the price-cut feature through its screens under Robolectric with native graphics: the home
 * ticker and category grids, the cutting window, starting a cut with a guessed price, progress
 * with its team and claim, sharing, claiming through checkout, avatar crop and upload, the winner
 * screen, joining by invite and my cuttings. Screens are built with Robolectric.buildActivity, and
 * each next screen comes from the intent the last one started (next), so navigation is checked
 * without the system launching anything. cut and profile call the backend API directly to set up
 * or read state the screens depend on. PaymentGateway.paidForTests is static, so tearDown resets
 * it after every test.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.in.groupbaz.adapter.PriceCutTeamAdapter;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.pricecut.OtherMemberEntity;
import com.in.groupbaz.entity.pricecut.PriceCutDetailsResponse;
import com.in.groupbaz.fragments.MyCuttingTabGeneralFragment;
import com.in.groupbaz.fragments.PriceCutCategoryTabGeneralFragment;
import com.in.groupbaz.repository.PriceCutRepository;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.stub.payment.PaymentGateway;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.AddressListActivity;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.JoinPriceCutActivity;
import com.in.groupbaz.view.LoginActivity;
import com.in.groupbaz.view.MyCuttingActivity;
import com.in.groupbaz.view.OrderSummaryActivity;
import com.in.groupbaz.view.PriceCutDetailsActivity;
import com.in.groupbaz.view.PriceCutMainActivity;
import com.in.groupbaz.view.PriceCutProgressActivity;
import com.in.groupbaz.view.PriceCutWinnerActivity;
import com.in.groupbaz.view.ProductDetailsActivity;
import com.in.groupbaz.viewmodel.HomePageModel;
import com.in.groupbaz.viewmodel.PriceCutViewModel;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Issue 10: price cut home, start, progress, share, claim, avatar, winner, join by invite, my cuttings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceCutJobsTest {

    /**
     * The two signed-in customers; the assertions treat ASHA as customer 101 and RAVI as 102.
     */
    private static final String ASHA = "9000000001", RAVI = "9000000002";
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestUtil.backend();
    }

    @After
    public void tearDown() {
        // Reset so the claim test's setting cannot leak into other tests.
        PaymentGateway.paidForTests = false;
    }

    @Test
    public void homeShowsTickerGroupsFilteredGridRulesAndRoutesByState() throws Exception {
        cut(101, 52, 539); // a guess at the highest price closes the cut at once
        TestUtil.signIn(ASHA);
        // open sets the intent's class itself, so an empty Intent is enough.
        PriceCutMainActivity home = open(PriceCutMainActivity.class, new Intent());
        View tab = tab(home, 0);
        RecyclerView ticker = home.findViewById(R.id.autoScrollRecyclerview);
        // Five ticker items, and eight seconds of looper time must move it past the first.
        assertEquals(5, ticker.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(((LinearLayoutManager) ticker.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertEquals(2, ((TabLayout) home.findViewById(R.id.categoryTabLayout)).getTabCount());
        // A second home screen is built through a controller so it can be recreated; its view
        // models outlive the recreate, so the LiveData taken here is the one the new screen
        // observes.
        ActivityController<PriceCutMainActivity> turn = Robolectric.buildActivity(PriceCutMainActivity.class).setup();
        MutableLiveData<?> ticks = new ViewModelProvider(turn.get()).get(PriceCutViewModel.class).getHomePageDummyDataResponseMutableLiveData();
        MutableLiveData<?> groups = new ViewModelProvider(turn.get()).get(HomePageModel.class).getPriceCutGroupListMutableLiveData();
        until(() -> ticks.getValue() != null && groups.getValue() != null);
        Object t = ticks.getValue(), g = groups.getValue();
        PriceCutMainActivity turned = turn.recreate().get(); // both responses delivered again, then fetched again
        // Different value objects show fresh fetches arrived, not only the redelivered values.
        until(() -> ticks.getValue() != t && groups.getValue() != g);
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated screen still shows five ticker items and two tabs, so redelivery does not
        // add them twice.
        assertEquals(5, ((RecyclerView) turned.findViewById(R.id.autoScrollRecyclerview)).getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) turned.findViewById(R.id.categoryTabLayout)).getTabCount());
        // Each row labels its own state: the cut in progress is CUTTING and the one closed at the
        // top price COMPLETED.
        assertEquals("CUTTING", text(row(tab, "Cotton Crew T-Shirt"), R.id.cutStatus));
        assertEquals("COMPLETED", text(row(tab, "Cotton Kurta"), R.id.cutStatus));

        // The second filter matches nothing and shows the empty text; the third leaves only High
        // Waist Jeans, which opens its details.
        click(tab, R.id.secondSearch);
        until(() -> tab.findViewById(R.id.noProductsTextview).isShown());
        click(tab, R.id.thirdSearch);
        until(() -> row(tab, "High Waist Jeans") != null && grid(tab).getAdapter().getItemCount() == 1);
        is(tap(home, tab, "High Waist Jeans"), PriceCutDetailsActivity.class);

        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener"); // the end of a pull-down gesture
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(tab.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // Refreshing clears the filter and brings back all three products.
        until(() -> grid(tab).getAdapter().getItemCount() == 3 && row(tab, "Cotton Kurta") != null);
        // A cut in progress opens its progress screen and a completed one its winner screen, each
        // with its customer price cut id.
        assertEquals("701", is(tap(home, tab, "Cotton Crew T-Shirt"), PriceCutProgressActivity.class).getStringExtra("customerPriceCutId"));
        assertEquals("702", is(tap(home, tab, "Cotton Kurta"), PriceCutWinnerActivity.class).getStringExtra("customerPriceCutId"));

        // The rules dialog closes on agree, and View my cutting opens MyCuttingActivity.
        click(root(home), R.id.rulesDescLayout);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.agreeBtn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(root(home), R.id.viewMyCutting);
        is(next(home), MyCuttingActivity.class);
    }

    @Test
    public void cuttingWindowBlocksTapsBeforeItsStartAndAfterItsEnd() {
        TestUtil.signIn(ASHA);
        PriceCutMainActivity home = open(PriceCutMainActivity.class, new Intent());
        tab(home, 0);
        ((TabLayout) home.findViewById(R.id.categoryTabLayout)).getTabAt(1).select();
        // The second tab's rows carry timers; the wait holds until one shows Starts in and another
        // Ends in.
        View tab = tab(home, 1);
        until(() -> row(tab, "Non-stick Frying Pan") != null && text(row(tab, "Non-stick Frying Pan"), R.id.timerText).startsWith("Starts in")
                && text(row(tab, "Steel Water Bottle"), R.id.timerText).startsWith("Ends in"));
        is(tap(home, tab, "Steel Water Bottle"), PriceCutDetailsActivity.class); // by its own row's state, not the last bound
        // A cut that has not started gives a toast and starts nothing.
        row(tab, "Non-stick Frying Pan").findViewById(R.id.parentLayout).performClick();
        assertEquals("Have Patience!\nCuttingBazi will begin soon.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Position 2 is off screen at first, so the grid is scrolled and the row awaited.
        grid(tab).scrollToPosition(2);
        until(() -> row(tab, "Cotton Bedsheet Set") != null);
        // A zero timer means the window has closed, and a tap is refused with another toast.
        assertEquals("00:00:00", text(row(tab, "Cotton Bedsheet Set"), R.id.timerText));
        row(tab, "Cotton Bedsheet Set").findViewById(R.id.parentLayout).performClick();
        assertEquals("Times UP!\nCuttingBazi no longer available.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void startCutTakesGuessInRangeThenOpensProgressAndUpdatesRow() {
        TestUtil.signIn(ASHA);
        PriceCutMainActivity home = open(PriceCutMainActivity.class, new Intent());
        View tab = tab(home, 0);
        Intent toDetails = tap(home, tab, "Cotton Kurta");
        PriceCutDetailsActivity details = open(PriceCutDetailsActivity.class, toDetails);
        // Opening details shows the guess dialog at once.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText guess = dialog.findViewById(R.id.guessPriceEdittext);
        // An empty guess gives a toast, while below-range and above-range guesses show inline
        // text, the top of the range being ₹539.
        click(dialog, R.id.startCuttingBtn);
        assertEquals("Please enter price", ShadowToast.getTextOfLatestToast());
        guess.setText("298");
        click(dialog, R.id.startCuttingBtn);
        assertEquals("We can't afford @ ₹298", text(dialog, R.id.cantAllowText));
        guess.setText("540");
        click(dialog, R.id.startCuttingBtn);
        assertEquals("Price cannot be more than @ ₹539", text(dialog, R.id.cantAllowText));
        // Editing the guess hides the warning at once, with no submit.
        guess.setText("54");
        assertFalse(dialog.findViewById(R.id.cantAllowText).isShown());
        guess.setText("400");
        click(dialog, R.id.startCuttingBtn);

        Intent toProgress = next(details);
        // The progress request marks a first initiation, carries the new cut id 702 and passes the
        // grid position through.
        assertEquals("Y", toProgress.getStringExtra("firstInitiated"));
        assertEquals("702", toProgress.getStringExtra("customerPriceCutId"));
        assertEquals(toDetails.getStringExtra("position"), toProgress.getStringExtra("position"));
        PriceCutProgressActivity pcp = progress(toProgress);
        // A first initiation opens the share popup by itself.
        until(() -> popup() != null && popup().isShowing());
        assertEquals("You have just cut ₹60. Now share with\nfriends & family to cut the remaining ₹139 to\nget this product at ₹400",
                text(popup().getContentView(), R.id.shareCutText));
        click(root(pcp), R.id.backLayout);
        // The progress result is handed to home under the request it made for details, and home
        // updates the row in place to CUTTING at the guessed price.
        shadowOf(home).receiveResult(toDetails, shadowOf(pcp).getResultCode(), shadowOf(pcp).getResultIntent());
        until(() -> "CUTTING".equals(text(row(tab, "Cotton Kurta"), R.id.cutStatus)));
        assertEquals("₹400", text(row(tab, "Cotton Kurta"), R.id.cutPrice_tv));
    }

    @Test
    public void progressShowsBarPeopleTeamAndClaimButton() {
        TestUtil.signIn(ASHA);
        PriceCutProgressActivity pcp = progress(new Intent().putExtra("customerPriceCutId", "701").putExtra("position", "0"));
        View v = root(pcp);
        assertEquals("38%", text(v, R.id.completePercentageValue)); // (324 - 399) / (199 - 399)
        // 38 is 37.5 rounded: (324 − 399) / (199 − 399) = −75 / −200 = 0.375; the remaining share
        // is 100 − 38 = 62.
        assertEquals("62%", text(v, R.id.remainingPercentageValue));
        assertEquals("Share 5 people more to cut @ ₹125", text(v, R.id.people_joined_tv)); // 125 / 25 each
        RecyclerView team = pcp.findViewById(R.id.teamRecyclerView);
        // The first team row is the initiator, with name and own cut; members follow with masked
        // phone numbers and an arrow.
        assertEquals("Asha Rao", text(team.getChildAt(0), R.id.initiator_name_tv));
        assertEquals("CUT ₹50", text(team.getChildAt(0), R.id.initiatorCutAmount));
        assertEquals("900*****02", text(team.getChildAt(1), R.id.userName));
        assertEquals("the price by ₹25", text(team.getChildAt(1), R.id.cutPriceText));
        assertTrue(team.getChildAt(1).findViewById(R.id.arrowIconLeft).isShown());
        assertEquals("Claim at ₹324", text(v, R.id.butNowText));
        // Claiming opens the product page with its spu id and the cut id.
        click(v, R.id.buyNowLayout);
        Intent claim = is(next(pcp), ProductDetailsActivity.class);
        assertEquals("1001", claim.getStringExtra("spuId"));
        assertEquals("701", claim.getStringExtra("customerPriceCutId"));

        LimitOffsetEntity q = new LimitOffsetEntity(); // a longer team: the arrow marks only its last member
        q.setCustomerId(101);
        q.setCustomerPriceCutId("701");
        // The same details the screen shows, fetched synchronously through the repository; two
        // copies of the member make three members after the initiator.
        PriceCutDetailsResponse details = new PriceCutRepository().getMyPriceCutDetails(q).blockingGet();
        List<OtherMemberEntity> members = details.getData().getOtherMemberEntityList();
        members.add(members.get(0));
        members.add(members.get(0));
        PriceCutTeamAdapter adapter = new PriceCutTeamAdapter(pcp, details);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(team, -1);
        // Position 3 is the last member, so its arrow shows.
        adapter.bindViewHolder(holder, 3);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.arrowIconLeft).getVisibility());
        adapter.bindViewHolder(holder, 1); // the same holder, recycled for the first member
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.arrowIconLeft).getVisibility());
        PriceCutDetailsResponse pictured = new PriceCutRepository().getMyPriceCutDetails(q).blockingGet(); // member 102 given a picture
        // The first member gets the initiator's picture; because the added entry is the same
        // object, position 2 is pictured too.
        pictured.getData().getOtherMemberEntityList().get(0).getCustomerInfo().setProfilePicture(
                details.getData().getInitiator().get(0).getCustomerInfo().getProfilePicture());
        pictured.getData().getOtherMemberEntityList().add(pictured.getData().getOtherMemberEntityList().get(0));
        for (int at : new int[]{1, 2}) { // the left side, then the right
            ImageView icon = holder.itemView.findViewById(at == 1 ? R.id.userIcon : R.id.userIconRight);
            // Binding a pictured member and then an unpictured one on the same holder must clear
            // the image rather than keep the earlier one.
            new PriceCutTeamAdapter(pcp, pictured).bindViewHolder(holder, at);
            until(() -> icon.getDrawable() != null);
            adapter.bindViewHolder(holder, at); // the same holder, recycled for a member without a picture
            assertNull(icon.getDrawable());
        }
    }

    @Test
    public void shareRecordsAndSendsLinkToChosenAppFromProgressAndMyCuttings() {
        // Registering the com.whatsapp package makes that share target available; no Facebook
        // package is installed, so that choice gives a toast.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        // The link the backend builds from the cut code; the app appends &c= and the customer id
        // when sharing its own cut.
        String link = backend.baseUrl() + "pricecut?utm_campaign=PRICECUT&utm_content=ASHA5101";
        TestUtil.signIn(ASHA);
        PriceCutProgressActivity pcp = progress("701");
        click(root(pcp), R.id.inviteCustomerLayout);
        assertTrue(popup().isShowing());
        assertTrue(text(popup().getContentView(), R.id.shareCutText).endsWith("remaining ₹125 to\nget this product at ₹199"));
        click(popup().getContentView(), R.id.facebook_layout);
        assertEquals("Please install Facebook to share", ShadowToast.getTextOfLatestToast());
        click(popup().getContentView(), R.id.whatsapp_layout);
        Intent send = next(pcp); // the share image's outside host is out of reach: the share goes on without it
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/*", send.getType());
        // The text ends with the link and a message naming the first cut and the sharer's first
        // name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + link + "&c=101\n\nAnd start cuttingbaazi with me.\n\n"
                + "I already cut ₹50, join in to cut more.\n\nI am counting on you.\nAsha"));
        // Each share is recorded with its cut code, channel and customer.
        JsonObject shared = backend.sharePriceCut().get(0);
        assertEquals("ASHA5101 WhatsApp 101", shared.get("cut_code").getAsString() + " "
                + shared.get("share_type").getAsString() + " " + shared.get("customer_id").getAsString());
        click(root(pcp), R.id.inviteCustomerLayout);
        // More wraps the send in a chooser whose inner intent carries the link alone, while the
        // full message goes to the clipboard with a toast.
        click(popup().getContentView(), R.id.more_layout);
        Intent more = next(pcp).getParcelableExtra(Intent.EXTRA_INTENT); // in a chooser
        assertEquals(link + "&c=101", more.getStringExtra(Intent.EXTRA_TEXT));
        // The recorded URL has no &c part.
        assertEquals(link, backend.sharePriceCut().get(1).get("share_url").getAsString());
        assertEquals("Message copied successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(clip().endsWith("Asha"));

        // RAVI shares from my cuttings: his text has no &c part, the record names customer 102,
        // and the copied message ends with his masked phone.
        TestUtil.signIn(RAVI);
        MyCuttingActivity mca = open(MyCuttingActivity.class, new Intent());
        click(cuttingRow(mca, 0), R.id.shareCutText);
        click(popup().getContentView(), R.id.more_layout);
        more = next(mca).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, more.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(102, backend.sharePriceCut().get(2).get("customer_id").getAsInt());
        assertTrue(clip().endsWith("I am counting on you!.\n900*****02"));
    }

    @Test
    public void claimBuysAtCutPriceOnlineAndMarksCutClaimed() {
        PaymentGateway.paidForTests = true;
        TestUtil.signIn(ASHA);
        PriceCutProgressActivity pcp = progress("701");
        click(root(pcp), R.id.buyNowLayout);
        ProductDetailsActivity product = open(ProductDetailsActivity.class, next(pcp));
        until(() -> product.findViewById(R.id.submitBtn).isShown());
        // The product page opened from the claim shows the cut price ₹324.
        assertEquals("₹324", text(root(product), R.id.prodPrice));
        click(root(product), R.id.submitBtn);
        // The second submit is in the dialog the first one opens.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.submitBtn);
        Intent toSummary = next(product);
        // The cut id travels on to the order summary, which disables COD and hides coupons for a
        // claim.
        assertEquals("701", toSummary.getStringExtra("customerPriceCutId"));
        Activity summary = open(OrderSummaryActivity.class, toSummary);
        until(() -> text(root(summary), R.id.grandTotal).startsWith("₹"));
        assertFalse(summary.findViewById(R.id.codPaymentRadioBtn).isEnabled());
        assertFalse(summary.findViewById(R.id.couponLayout).isShown());
        click(root(summary), R.id.addShippingAddress);
        Activity addresses = open(AddressListActivity.class, next(summary));
        RecyclerView list = addresses.findViewById(R.id.addressRecyclerView);
        until(() -> list.getChildCount() > 0);
        // Choosing an address and placing the order closes the address screen; the new order
        // starts as Initiated.
        click(list.getChildAt(0), R.id.addrRL);
        click(root(addresses), R.id.placeOrderBtn);
        until(addresses::isFinishing);
        assertEquals("Initiated", backend.orderStatus(backend.lastOrderId()));

        // Afterwards progress and my cuttings both show the claim, and the buy button is disabled.
        PriceCutProgressActivity again = progress("701");
        assertEquals("Claimed at ₹324", text(root(again), R.id.butNowText));
        assertFalse(again.findViewById(R.id.buyNowLayout).isEnabled());
        View row = cuttingRow(open(MyCuttingActivity.class, new Intent()), 0);
        assertEquals("Claimed at ₹324", text(row, R.id.current_cut_price_value));
    }

    @Test
    public void avatarIsPickedCroppedAndUploadedAndFailedCropIsLogged() throws Exception {
        TestUtil.signIn(ASHA);
        PriceCutProgressActivity pcp = progress("701");
        // The picture made with true crops; the one made with false makes the crop fail with an
        // IOException, as the log check shows.
        Intent crop = pickForCrop(pcp, TestUtil.picture("pick.png", true));
        UCropActivity cropper = open(UCropActivity.class, crop);
        ArrayList<View> buttons = new ArrayList<>();
        // The crop screen's confirm control is found by its Crop text and tapped.
        root(cropper).findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The crop result returns to progress, which uploads it and updates the photo.
        shadowOf(pcp).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        until(() -> "Information updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        Drawable shown = ((ImageView) pcp.findViewById(R.id.userIcon)).getDrawable();
        assertEquals(shown.getIntrinsicWidth(), shown.getIntrinsicHeight()); // the square crop, not the 4:3 pick
        // The stored picture URL now points to an uploaded file.
        String uploaded = profile(101).get("profile_picture").getAsString();
        assertTrue(uploaded.contains("/img/upload-"));

        crop = pickForCrop(pcp, TestUtil.picture("broken.png", false));
        cropper = open(UCropActivity.class, crop);
        // A failed crop is logged under tag Error and leaves the stored picture unchanged.
        shadowOf(pcp).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(ShadowLog.getLogsForTag("Error").stream().anyMatch(l -> l.msg.startsWith("Crop error: java.io.IOException")));
        assertEquals(uploaded, profile(101).get("profile_picture").getAsString());
    }

    @Test
    public void winnerShowsFinalPriceTeamAndClaimedState() throws Exception {
        // A guess at the top price closes the cut at once, so progress sends straight to the
        // winner screen and finishes.
        String id = cut(101, 52, 539).get("customer_price_cut_id").getAsString();
        TestUtil.signIn(ASHA);
        PriceCutProgressActivity pcp = progress(id);
        Intent toWinner = is(next(pcp), PriceCutWinnerActivity.class);
        assertTrue(pcp.isFinishing());
        PriceCutWinnerActivity winner = open(PriceCutWinnerActivity.class, toWinner);
        until(() -> winner.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(": ₹539", text(root(winner), R.id.finalCutPrice));
        assertEquals("1", text(root(winner), R.id.finalGroupCount));
        click(root(winner), R.id.buyNowLayout);
        Intent claim = is(next(winner), ProductDetailsActivity.class);
        // The claim from the winner screen opens product 1014 with the cut id.
        assertEquals("1014 " + id, claim.getStringExtra("spuId") + " " + claim.getStringExtra("customerPriceCutId"));

        // A buy-now and a prepayment for this cut are made directly through the API, so reopening
        // the winner screen shows it claimed.
        String bn = TestUtil.call("api.php?page=addBuyNow", "{\"full_customer_id\":101,\"sku_id\":\"101401\",\"qty_list\":\"1\","
                + "\"full_customer_price_cut_id\":\"" + id + "\"}").getAsJsonObject("data").get("bn_id").getAsString();
        TestUtil.call("api.php?page=prepayment", "{\"bn_id\":\"" + bn + "\",\"customer_address_id\":901,\"payment_type\":\"Online\"}");
        PriceCutWinnerActivity again = open(PriceCutWinnerActivity.class, toWinner);
        // The same intent as before now shows Already Claimed, the price and a disabled button.
        until(() -> "Already Claimed".equals(text(root(again), R.id.buyNowText)));
        assertEquals("₹539", text(root(again), R.id.claimPrice));
        assertFalse(again.findViewById(R.id.buyNowLayout).isEnabled());
    }

    @Test
    public void joinByInviteAsksForProfileOpensProgressAndSendsUnknownCodeHome() throws Exception {
        TestUtil.signIn(RAVI);
        // RAVI is already a member of this cut, so joining reports that and records the join in
        // preferences.
        JoinPriceCutActivity join = open(JoinPriceCutActivity.class, new Intent().putExtra("inviteCode", "ASHA5101"));
        // He is then asked for a profile in a dialog; ASHA, who has a picture, is not.
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("You have already joined this price cut", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", SharedPreferenceUtil.getIsPricecutJoined());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.nameEdittext)).setText("Ravi");
        click(dialog, R.id.male_radio_btn);
        // Updating the profile leads on to progress of cut 701 with pageSource home.
        click(dialog, R.id.updateProfileBtn);
        Intent toProgress = is(next(join), PriceCutProgressActivity.class);
        assertEquals("701 home", toProgress.getStringExtra("customerPriceCutId") + " " + toProgress.getStringExtra("pageSource"));
        assertEquals("Ravi M", profile(102).get("first_name").getAsString() + " " + profile(102).get("gender").getAsString());
        // The first dialog is kept so the wait can tell when the second open shows its own.
        Object first = ShadowDialog.getLatestDialog();
        join = open(JoinPriceCutActivity.class, new Intent().putExtra("inviteCode", "ASHA5101"));
        until(() -> ShadowDialog.getLatestDialog() != first);
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Upload photo starts a pick, answered with a picture that fails to crop, which is logged.
        click(dialog, R.id.uploadPhotoBtn);
        shadowOf(join).receiveResult(next(join), Activity.RESULT_OK, new Intent().setData(TestUtil.picture("broken.png", false)));
        Intent crop = is(next(join), UCropActivity.class);
        UCropActivity cropper = open(UCropActivity.class, crop);
        shadowOf(join).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(ShadowLog.getLogsForTag("Error").stream().anyMatch(l -> l.msg.startsWith("Crop error: java.io.IOException")));
        click(dialog, R.id.updateProfileBtn); // the stored gender shows checked, and stays
        // Discards the progress request this update starts.
        next(join);
        assertEquals("M", profile(102).get("gender").getAsString());

        String code = cut(102, 54, 0).get("cut_code").getAsString(); // a fixed-price cut: the price sent is not used
        TestUtil.signIn(ASHA); // she has a picture: no profile dialog
        // ASHA joining RAVI's cut gets a cut of Rs 40 and is sent to that cut's progress.
        toProgress = next(open(JoinPriceCutActivity.class, new Intent().putExtra("inviteCode", code)));
        assertEquals("You cut Rs 40 from the price", ShadowToast.getTextOfLatestToast());
        assertEquals("702", is(toProgress, PriceCutProgressActivity.class).getStringExtra("customerPriceCutId"));
        // An unknown code gives a toast and goes to the price-cut home.
        Intent toHome = next(open(JoinPriceCutActivity.class, new Intent().putExtra("inviteCode", "NOSUCH99")));
        assertEquals("This invite code is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals("home", is(toHome, PriceCutMainActivity.class).getStringExtra("pageSource"));
    }

    @Test
    public void myCuttingsListsTabsOpensRowAndShowsEmptyCompletedTab() {
        TestUtil.signIn(ASHA);
        MyCuttingActivity mca = open(MyCuttingActivity.class, new Intent());
        View row = cuttingRow(mca, 0);
        TabLayout tabs = mca.findViewById(R.id.tabLayout);
        // Tab 2 is COMPLETED; the first tab lists the running cut with its current price and
        // joined count.
        assertEquals("COMPLETED", text(tabs.getTabAt(2).getCustomView(), R.id.name_tv));
        assertEquals("Cotton Crew T-Shirt", text(row, R.id.productName_tv));
        assertEquals("Current Cut Price ₹324", text(row, R.id.current_cut_price_value));
        assertEquals("1", text(row, R.id.user_joind_tv));
        click(row, R.id.parent);
        assertEquals("701", is(next(mca), PriceCutProgressActivity.class).getStringExtra("customerPriceCutId"));
        // The completed tab has nothing, so its empty layout shows.
        tabs.getTabAt(2).select();
        until(() -> page(mca, MyCuttingTabGeneralFragment.class, 2) != null
                && page(mca, MyCuttingTabGeneralFragment.class, 2).findViewById(R.id.opps_layout).isShown());
    }

    @Test
    public void progressBackKeyNewIntentAndLoggedOutStopKeepTheirPaths() {
        TestUtil.signIn(ASHA);
        PriceCutProgressActivity pcp = progress(new Intent().putExtra("customerPriceCutId", "701")
                .putExtra("position", "0").putExtra("firstInitiated", "Y"));
        until(() -> popup() != null && popup().isShowing());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back closes the popup opened for the first initiation and leaves the screen
        // open; the second finishes with result code 100.
        pcp.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(popup().isShowing() || pcp.isFinishing());
        pcp.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent result = shadowOf(pcp).getResultIntent();
        assertEquals(100, shadowOf(pcp).getResultCode());
        // The result carries first initiation, position, current price, cut id and share URL.
        assertEquals("Y 0 199 701", result.getStringExtra("firstInitiated") + " " + result.getStringExtra("position") + " "
                + result.getStringExtra("currentPrice") + " " + result.getStringExtra("customerPriceCutId"));
        assertTrue(result.getStringExtra("customerCutPriceUrl").endsWith("utm_content=ASHA5101"));

        ActivityController<PriceCutProgressActivity> c = Robolectric.buildActivity(PriceCutProgressActivity.class,
                new Intent().putExtra("customerPriceCutId", "701")).setup();
        // newIntent replaces the extras; with pageSource home, back leads to HomePageActivity.
        c.newIntent(new Intent().putExtra("customerPriceCutId", "701").putExtra("pageSource", "home")); // e.g. from a push
        until(() -> c.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        click(root(c.get()), R.id.backLayout);
        is(next(c.get()), HomePageActivity.class);

        // Clearing the credentials signs out.
        SharedPreferenceUtil.setLoginCredential("0", "");
        ActivityController<PriceCutProgressActivity> out = Robolectric.buildActivity(PriceCutProgressActivity.class,
                new Intent().putExtra("customerPriceCutId", "701")).setup();
        // Signed out, progress sends to login with the cut id.
        assertEquals("701", is(next(out.get()), LoginActivity.class).getStringExtra("customerPriceCutId"));
        // The signed-out screen is taken through stop and destroy to check those paths hold with
        // no session.
        out.pause().stop().destroy();
        assertEquals("PriceCut", is(next(open(PriceCutMainActivity.class, new Intent())), LoginActivity.class).getStringExtra("location"));
    }

    // ------------------------------------------------------------------ helpers

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass sets the intent's target to the screen being built, so an intent taken from
        // next() and a bare Intent both work; the caller's intent object is changed.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static PriceCutProgressActivity progress(Intent intent) {
        PriceCutProgressActivity pcp = open(PriceCutProgressActivity.class, intent);
        // Waits until the progress bar is gone, the sign these tests use that loading has ended.
        until(() -> pcp.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return pcp;
    }

    private static PriceCutProgressActivity progress(String cutId) {
        return progress(new Intent().putExtra("customerPriceCutId", cutId));
    }

    /** The view of the tab page (a fragment of the given type) at pos, or null. */
    private static View page(FragmentActivity a, Class<? extends Fragment> type, int pos) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A page counts only with the right type, the given position argument and a created
            // view, so a page not yet created gives null.
            if (type.isInstance(f) && f.getArguments().getInt("position") == pos && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The price-cut home's grid page pos, once its products are shown. */
    private static View tab(FragmentActivity a, int pos) {
        // Waits until the page exists and its grid has at least one row bound.
        until(() -> page(a, PriceCutCategoryTabGeneralFragment.class, pos) != null
                && grid(page(a, PriceCutCategoryTabGeneralFragment.class, pos)).getChildCount() > 0);
        return page(a, PriceCutCategoryTabGeneralFragment.class, pos);
    }

    private static RecyclerView grid(View page) {
        return page.findViewById(R.id.productRecyclerView);
    }

    /** The shown grid row of the named product, or null. */
    private static View row(View tab, String name) {
        // Compares prodName text over attached rows only, so an off-screen product gives null.
        for (int i = 0; i < grid(tab).getChildCount(); i++) {
            if (name.equals(text(grid(tab).getChildAt(i), R.id.prodName))) {
                return grid(tab).getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the named product and returns the screen it opens. */
    private static Intent tap(Activity home, View tab, String name) {
        row(tab, name).findViewById(R.id.parentLayout).performClick();
        return next(home);
    }

    /** The first row of my cuttings' tab pos, once shown. */
    private static View cuttingRow(FragmentActivity a, int pos) {
        // My-cutting pages use the same productRecyclerView id, so grid() serves them too.
        until(() -> page(a, MyCuttingTabGeneralFragment.class, pos) != null
                && grid(page(a, MyCuttingTabGeneralFragment.class, pos)).getChildCount() > 0);
        return grid(page(a, MyCuttingTabGeneralFragment.class, pos)).getChildAt(0);
    }

    /** Taps the team header's photo, answers the gallery with picked and returns the crop request. */
    private static Intent pickForCrop(Activity a, Uri picked) {
        // Child 0 of the team list is the initiator row, whose photo starts the gallery pick.
        click(((RecyclerView) a.findViewById(R.id.teamRecyclerView)).getChildAt(0), R.id.userIcon);
        Intent pick = next(a);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick as the gallery would, and the screen then asks UCropActivity to crop
        // the picture.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        return is(next(a), UCropActivity.class);
    }

    private static PopupWindow popup() {
        // The most recent popup the app showed, or null before any.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void until(BooleanSupplier cond) {
        // Every wait in these tests uses TestUtil.idleMainUntil with a 10000 limit.
        TestUtil.idleMainUntil(cond, 10000);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view, then lets the tap's posted work run (Butterknife re-enables clicks by a post). */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity a started next (waits for replies that start it). */
    private static Intent next(Activity a) {
        // A start often follows a backend reply, so the queue is peeked until an intent is
        // present, then taken off it so the following call sees the next one.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent is(Intent intent, Class<? extends Activity> screen) {
        // Checks the target by full class name and returns the intent for chaining.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts a cut as that customer's app does; returns the answer's data. */
    private JsonObject cut(int customer, int priceCutId, int price) throws Exception {
        // price_cut_id is sent as a string and cut_price as a number; the returned data holds
        // customer_price_cut_id and cut_code.
        return TestUtil.call("pricecut/priceCutApi.html?action=doPriceCut", "{\"customer_id\":" + customer + ",\"price_cut_id\":\""
                + priceCutId + "\",\"cut_price\":" + price + "}").getAsJsonObject("data");
    }

    private JsonObject profile(int customer) throws Exception {
        // customerInfo answers with a list, and the customer's record is its first element.
        return TestUtil.call("api.php?page=customerInfo", "{\"customer_id\":" + customer + "}").getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
