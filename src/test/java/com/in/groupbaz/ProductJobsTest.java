/*
 * Robolectric tests that drive the product details screen, image zoom, size sheet, wishlist,
 * pincode check, reviews, help query, search and group list against the backend from TestUtil.
 * Each test builds activities, triggers clicks or text input, then uses until to idle the main
 * looper until the screen reaches the expected state. It then checks views, toasts, dialogs or the
 * next started intent. Server-side state a test depends on is seeded first through post, which
 * calls the shop API directly. setUp runs before every test, so each test starts signed in.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.photoview.view.PhotoView;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.view.GroupProductListActivity;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.OrderSummaryActivity;
import com.in.groupbaz.view.ProdImageZoomActivity;
import com.in.groupbaz.view.ProductDetailsActivity;
import com.in.groupbaz.view.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Issue 6: product page, image zoom, size sheet, wishlist, pincode, reviews, search, group list. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can read back what the backend recorded, such as the help queries checked
     * after the help dialog is submitted.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Every screen under test reads the signed-in customer, so signing in happens before any
        // activity is built.
        backend = TestUtil.backend();
        TestUtil.signIn("9000000001");
    }

    @Test
    public void productPageShowsDetailsPriceNoticeAndReviews() {
        ProductDetailsActivity page = product("1003");
        // The four texts are joined into one assertion so a mismatch shows all of them at once;
        // 899 against an MRP of 1499 gives 1 - 899/1499 ≈ 0.40, the 40% shown.
        assertEquals("Chino Trousers ₹899 ₹1499 40% OFF", text(page, R.id.prodName) + " " + text(page, R.id.prodPrice)
                + " " + text(page, R.id.prodMrp) + " " + text(page, R.id.discountPercent));
        // The MRP must be drawn struck through, so the STRIKE_THRU bit is masked out of the paint
        // flags.
        assertTrue((((TextView) page.findViewById(R.id.prodMrp)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // No review is posted for 1003 in this test, so the rating summary reads zero.
        assertTrue(AppHost.textsShown(page.findViewById(R.id.scrollView)).containsAll(List.of("Fabric", "Cotton twill",
                "0 customer rating")));
        assertTrue(text(page, R.id.description_tv).startsWith("Stretch chinos with a tapered leg."));
        // icon gives the resource the heart was created from; the normal icon means the product is
        // not in the wishlist.
        assertEquals(R.mipmap.favorite_normal_icon, icon(page));
        assertTrue(page.findViewById(R.id.btnLayout).isShown());
        // The price-drop notice appears as a dialog, so it is read from the latest dialog rather
        // than from the page.
        assertEquals("Price dropped by Rs 100 since your last visit", text(ShadowDialog.getLatestDialog(), R.id.alertMsg));
    }

    @Test
    public void outOfStockPromoAndCodRules() {
        ProductDetailsActivity blazer = product("1012");
        // For an out-of-stock product the out-of-stock button takes the place of the whole button
        // row.
        assertTrue(blazer.findViewById(R.id.out_of_stock_btn).isShown());
        assertFalse(blazer.findViewById(R.id.btnLayout).isShown());
        assertFalse(product("1005").findViewById(R.id.addToCartBtn).isShown());
        // sizePos 0 and a null quantity keep the sheet's preset choice, so only the promo carried
        // in the intent is under test.
        assertEquals(7, buyNow(product("1005"), 0, null).getIntExtra("promoId", 0));
        assertEquals("N", buyNow(product("1020"), 0, null).getStringExtra("codApplicable"));
    }

    @Test
    public void anotherProductOpenedOntoThePageReplacesTheOldOne() throws Exception {
        // Reviews are posted through the API before the page opens, so they arrive with its first
        // load.
        post("postReview", "{'spu_id':'1001','customer_id':101,'review_name':'Asha','comments':'Nice','rating':4}");
        post("postReview", "{'spu_id':'1007','customer_id':102,'review_name':'Ravi','comments':'Warm','rating':2}");
        // controller rather than product is used because this test waits on its own, stricter
        // condition.
        ActivityController<ProductDetailsActivity> c = controller("1001");
        ProductDetailsActivity page = c.get();
        RecyclerView reviews = page.findViewById(R.id.ratingRecyclerview);
        // Waiting for the row's user image as well makes sure image loading for the first product
        // has finished before the page is switched.
        until(() -> text(page, R.id.totalRating).equals("1 customer rating") && reviews.getChildCount() == 1
                && ((ImageView) reviews.getChildAt(0).findViewById(R.id.userImage)).getDrawable() != null);
        // newIntent delivers the new spuId to the same activity instance, so page and reviews
        // still refer to the views that must now show product 1005.
        c.newIntent(new Intent(app, ProductDetailsActivity.class).putExtra("spuId", "1005"));
        until(() -> text(page, R.id.prodName).equals("Running Shorts") && !page.findViewById(R.id.addToCartBtn).isShown());
        c.newIntent(new Intent(app, ProductDetailsActivity.class).putExtra("spuId", "1007"));
        // The review list must now hold the review for 1007 and not the one loaded for 1001.
        until(() -> text(page, R.id.prodName).equals("Denim Jacket") && AppHost.textsShown(reviews).contains("Warm"));
        assertNull(((ImageView) reviews.getChildAt(0).findViewById(R.id.userImage)).getDrawable()); // Ravi has no picture
        // After the switch to 1007 the dot row must hold exactly three children.
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.dots_layout)).getChildCount());
        assertTrue(page.findViewById(R.id.addToCartBtn).isShown());
        // The sheet is built for the current product: two sizes, one SKU row in the first size,
        // coloured Blue.
        Dialog sheet = sheet(page);
        assertEquals(2, list(sheet, R.id.productSizeRecyclerView).getAdapter().getItemCount());
        assertEquals(1, list(sheet, R.id.productSkuRecyclerView).getAdapter().getItemCount());
        assertEquals("Blue", text(list(sheet, R.id.productSkuRecyclerView).getChildAt(0), R.id.prodColor));
    }

    @Test
    public void bannerImageOpensZoomThatZoomsSwipesAndSwipesBackToClose() {
        ProductDetailsActivity page = product("1001");
        ((ViewPager) page.findViewById(R.id.bannerViewPager)).getChildAt(0).findViewById(R.id.prodImage).performClick();
        // Clicking a banner image starts the zoom screen; its intent is taken from the shadow
        // instead of being launched.
        Intent zoom = shadowOf(page).getNextStartedActivity();
        assertEquals(ProdImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(2, zoom.getStringArrayListExtra("imageUrlList").size());
        // -1 is returned only when clickPos is missing; the page number below is built from it.
        int at = zoom.getIntExtra("clickPos", -1);
        ProdImageZoomActivity screen = Robolectric.buildActivity(ProdImageZoomActivity.class, zoom).setup().get();
        // The page counter is 1-based: a click position of 0 shows "1/2".
        assertEquals((at + 1) + "/2", text(screen, R.id.tvPageNum));
        ViewPager pager = screen.findViewById(R.id.view_pager);
        PhotoView photo = (PhotoView) pager.getChildAt(0);
        for (int i = 0; i < 8; i++) { // two double taps: zoom in, then out
            // Action i % 2 alternates DOWN (0) and UP (1) every 60 ms, so events 0–3 form one
            // double tap and events 4–7 form a second.
            photo.dispatchTouchEvent(MotionEvent.obtain(0, i * 60, i % 2, 100, 100, 0));
            if (i == 3) {
                assertEquals(2.5f, photo.getScale(), 0.01f);
            }
        }
        assertEquals(1f, photo.getScale(), 0.01f);
        // 1 - at moves to the other of the two pages: from 0 to 1, which shows "2/2", or from 1 to
        // 0, which shows "1/2".
        pager.setCurrentItem(1 - at);
        assertEquals((2 - at) + "/2", text(screen, R.id.tvPageNum));
        int[] ys = {50, 80, 200, 350, 350}; // a drag down by 300 of 470 px
        for (int i = 0; i < ys.length; i++) {
            screen.findViewById(R.id.swipeBackLayout).dispatchTouchEvent(
                    MotionEvent.obtain(1000, 1000 + i * 20, i == 0 ? 0 : i == 4 ? 1 : 2, 150, ys[i], 0));
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sizeSheetBuysSeveralSkusOfOneSize() throws Exception {
        Intent summary = buyNow(product("1013"), 1, "2"); // size M: Pink 1 (preset), Yellow 2
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The order summary is reached only through bnId, so the saved order lines are read back
        // from the API with it.
        String lines = post("orderPage", "{'bn_id':'" + summary.getStringExtra("bnId") + "'}");
        // The SKU 101302 line with quantity "1" must come before the 101303 line with quantity
        // "2"; the match works because the answer text is a single line.
        assertTrue(lines.matches(".*101302.*\"qty\":\"1\".*101303.*\"qty\":\"2\".*"));
        // Defaults are chosen so that missing extras show up: a promoId of 0 must actually be set,
        // and a missing customerPriceCutId concatenates as "null".
        assertEquals("1013 0 null Y", summary.getStringExtra("spuId") + " " + summary.getIntExtra("promoId", -1) + " "
                + summary.getStringExtra("customerPriceCutId") + " " + summary.getStringExtra("codApplicable"));
        // A cleared quantity counts as none.
        assertEquals(OrderSummaryActivity.class.getName(), buyNow(product("1013"), 1, "").getComponent().getClassName());
    }

    @Test
    public void sheetRefusesMoreThanMaxOrderQtyAndCartTakesRepeats() {
        ProductDetailsActivity page = product("1001");
        Dialog sheet = sheet(page);
        // The first SKU row's quantity field, edited before each button press.
        EditText qty = list(sheet, R.id.productSkuRecyclerView).getChildAt(0).findViewById(R.id.quantity);
        qty.setText("6");
        // 6 is over the limit of 5, so only the toast appears and the sheet stays open.
        click(sheet.findViewById(R.id.submitBtn), "You cannot order more than 5 quantity");
        assertTrue(sheet.isShowing());
        qty.setText("2");
        // An accepted quantity closes the sheet, checked just below.
        click(sheet.findViewById(R.id.addToCartBtn), "Added to cart successfully");
        assertFalse(sheet.isShowing());
        // The same SKU again: the shop answers 302 (already in cart), which counts as added too.
        click(sheet(page).findViewById(R.id.addToCartBtn), "Added to cart successfully");
    }

    @Test
    public void heartAddsAndRemovesAndAPageRetriedAfterNoNetworkShowsIt() {
        // The first page instance adds 1002 to the wishlist on the server; the page opened later
        // must show that.
        click(product("1002").findViewById(R.id.favoriteIcon), "Item added to wishlist");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the page treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // controller is used because product would wait for details that never arrive offline.
        ProductDetailsActivity page = controller("1002").get();
        assertTrue(page.findViewById(R.id.internetLayout).isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry after restoring the network must load the details into the same page instance.
        page.findViewById(R.id.tryAgain_btn).performClick();
        until(() -> text(page, R.id.prodName).equals("Slim Fit Formal Shirt"));
        assertEquals(R.mipmap.favorite_select_icon, icon(page));
        click(page.findViewById(R.id.favoriteIcon), "Item deleted successfully");
        assertEquals(R.mipmap.favorite_normal_icon, icon(page));
        // A freshly opened page shows the normal heart, so the removal reached the server and was
        // not only a local icon change.
        assertEquals(R.mipmap.favorite_normal_icon, icon(product("1002")));
    }

    @Test
    public void pincodeCheckShowsTheShopsAnswer() {
        ProductDetailsActivity page = product("1001");
        EditText pin = page.findViewById(R.id.edCheckPincode);
        // Five digits are rejected before any request, so the delivery status stays hidden.
        pin.setText("56000");
        click(page.findViewById(R.id.check_pincode_btn), "Please provide a valid 6 digit pincode");
        assertFalse(page.findViewById(R.id.delivery_status_tv).isShown());
        pin.setText("600001");
        page.findViewById(R.id.check_pincode_btn).performClick();
        // The status text comes from the shop's answer, so the test waits for it.
        until(() -> text(page, R.id.delivery_status_tv).equals("Delivery available to Chennai, prepaid orders only"));
    }

    @Test
    public void reviewIsPostedAndHelpQueryGoesOut() throws Exception {
        // The earlier rating of 2 together with the new rating of 4 averages to (2 + 4) / 2 = 3.0,
        // the value asserted below.
        post("postReview", "{'spu_id':'1006','customer_id':102,'review_name':'Ravi','comments':'Warm','rating':2}");
        ProductDetailsActivity page = product("1006");
        page.findViewById(R.id.writeReviewLayout).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        ((EditText) review.findViewById(R.id.nameEdittext)).setText("Asha");
        ((EditText) review.findViewById(R.id.reviewEdittext)).setText("Fits well");
        ((RatingBar) review.findViewById(R.id.customerSpecRatingBar)).setRating(4);
        click(review.findViewById(R.id.submitBtn), "Review posted successfully");
        // The count and the new review text are both awaited because the list and summary refresh
        // after the post.
        until(() -> text(page, R.id.totalRating).equals("2 customer rating")
                && AppHost.textsShown(page.findViewById(R.id.ratingRecyclerview)).contains("Fits well"));
        assertEquals("3.0 out of 5", text(page, R.id.productRating));
        assertEquals(3.0f, ((RatingBar) page.findViewById(R.id.customerRatingBar)).getRating(), 0.01f);

        page.findViewById(R.id.helpBtn).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        ((EditText) help.findViewById(R.id.emailEdittext)).setText("asha.rao@mail2.example.co.in");
        ((EditText) help.findViewById(R.id.queryEdittext)).setText("Is it machine washable?");
        click(help.findViewById(R.id.submitBtn), "Mail sent successfully");
        // The first recorded query must carry the PRODUCT source, the page's spu_id and the typed
        // text.
        JsonObject query = backend.customerQuery().get(0);
        assertEquals("PRODUCT 1006 Is it machine washable?", query.get("source").getAsString() + " "
                + query.get("spu_id").getAsString() + " " + query.get("c_query").getAsString());
    }

    @Test
    public void searchPagesResultsAndKeepsTheKeywordAsAChip() {
        // Snapshot of live threads so threads started by the search screen can be told apart.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = first.get();
        EditText field = search.findViewById(R.id.searchEdittext);
        field.setText("wear");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.productRecyclerView);
        // The first page fills 10 rows; scrolling to the last one loads the next page, 9 more
        // here, for 19 in total.
        until(() -> results.getAdapter().getItemCount() == 10);
        results.scrollToPosition(9);
        until(() -> results.getAdapter().getItemCount() == 19);
        // The screen's paging threads end once it is destroyed.
        Set<Thread> fetchers = new HashSet<>(Thread.getAllStackTraces().keySet());
        fetchers.removeAll(before);
        // Only threads named with the "pool-" prefix, the naming used by the default Executors
        // thread factory, are treated as the screen's fetchers.
        fetchers.removeIf(t -> !t.getName().startsWith("pool-"));
        // Without at least one fetcher the liveness check below would pass trivially.
        assertFalse(fetchers.isEmpty());
        // The full lifecycle down to destroy is run, since the fetchers must end once the screen
        // is destroyed.
        first.pause().stop().destroy();
        until(() -> fetchers.stream().noneMatch(Thread::isAlive));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ChipGroup chips = again.findViewById(R.id.entry_chip_group);
        // The keyword searched on the first screen is kept and shown as one chip on a new screen.
        assertEquals(1, chips.getChildCount());
        Chip chip = (Chip) chips.getChildAt(0);
        assertEquals("wear", chip.getText().toString());
        // Clicking the chip reruns the search, filling the first page again.
        chip.performClick();
        RecyclerView found = again.findViewById(R.id.productRecyclerView);
        until(() -> found.getAdapter().getItemCount() == 10);
        // Closing the chip drops the keyword, so a further new screen has no chips.
        chip.performCloseIconClick();
        assertEquals(0, ((ChipGroup) Robolectric.buildActivity(SearchActivity.class).setup().get()
                .findViewById(R.id.entry_chip_group)).getChildCount());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline, a search action must not fail even though no results list is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        EditText offline = Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.searchEdittext);
        offline.setText("wear");
        offline.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // no results list is built offline
        // The saved network info is restored so it does not stay offline for the rest of the run.
        shadowOf(cm).setActiveNetworkInfo(online);
    }

    @Test
    public void groupListPagesOpensProductsAndTakesAnotherGroupFromANotification() {
        // groupId is put as an int, the same type the notification path uses below.
        ActivityController<GroupProductListActivity> c = Robolectric.buildActivity(GroupProductListActivity.class,
                new Intent(app, GroupProductListActivity.class).putExtra("groupId", 1).putExtra("gName", "Men's Wear")).setup();
        GroupProductListActivity screen = c.get();
        assertEquals("Men's Wear", text(screen, R.id.groupName_tv));
        RecyclerView grid = screen.findViewById(R.id.productRecyclerView);
        // 10 rows on the first page, then 12 once scrolling to the end loads the remaining 2.
        until(() -> grid.getAdapter().getItemCount() == 10);
        grid.scrollToPosition(9);
        until(() -> grid.getAdapter().getItemCount() == 12);
        grid.scrollToPosition(0);
        // After scrolling back, the holder for position 0 may not be bound yet, so the test waits
        // for it.
        until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainLayout).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("spuId"));

        // As NotificationListAdapter sends it: an int groupId onto the open list.
        c.newIntent(new Intent(app, GroupProductListActivity.class).putExtra("groupId", 4).putExtra("gName", "Home & Kitchen"));
        // The group name changes at once on the same screen; its products arrive asynchronously
        // and must replace the old ones.
        assertEquals("Home & Kitchen", text(screen, R.id.groupName_tv));
        until(() -> AppHost.textsShown(grid).contains("Steel Water Bottle") && !AppHost.textsShown(grid).contains("Cotton Crew T-Shirt"));
    }

    @Test
    public void wishlistTabListsDeletesEmptiesAndOpensTheProduct() throws Exception {
        // Two favourites are seeded for customer 101 through the API before the home screen loads.
        post("addFavourite", "{'customer_id':101,'full_spu_id':'1008'}");
        post("addFavourite", "{'customer_id':101,'full_spu_id':'1010'}");
        // showPopUp "N" is passed with the launch intent.
        AppCompatActivity home = Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("showPopUp", "N")).setup().get();
        AppHost.settle(300);
        home.findViewById(R.id.navigation_favorite).performClick();
        // The wishlist tab's fragment is looked up by the tag "2" once the tab button is clicked.
        View tab = home.getSupportFragmentManager().findFragmentByTag("2").requireView();
        RecyclerView rows = tab.findViewById(R.id.favoriteListRecyclerView);
        until(() -> rows.getChildCount() == 2);
        assertTrue(AppHost.textsShown(rows).containsAll(List.of("Linen Shirt", "Leather Belt")));
        // The first row here is 1010, the favourite added second.
        rows.getChildAt(0).findViewById(R.id.buyNowBtn).performClick();
        assertEquals("1010", shadowOf(home).getNextStartedActivity().getStringExtra("spuId"));
        // After the first delete, the remaining row moves up to index 0, so the same position is
        // clicked twice.
        click(rows.getChildAt(0).findViewById(R.id.deleteIcon), "Item deleted successfully");
        click(rows.getChildAt(0).findViewById(R.id.deleteIcon), "Item deleted successfully");
        // With both items gone, the tab swaps the list for its empty-state layout.
        until(() -> tab.findViewById(R.id.noDataLayout).isShown());
        assertTrue(AppHost.textsShown(tab.findViewById(R.id.noDataLayout)).contains("Your wishlist is empty"));
    }

    // ---------------------------------------------------------------- helpers

    private ActivityController<ProductDetailsActivity> controller(String spuId) {
        // setup runs the activity up to resumed but does not wait for any network data.
        return Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("spuId", spuId)).setup();
    }

    /** The page once its details and reviews have arrived. */
    private ProductDetailsActivity product(String spuId) {
        ProductDetailsActivity page = controller(spuId).get();
        // A page counts as loaded only when the name is filled and the rating summary has its
        // final "customer rating" form.
        until(() -> !text(page, R.id.prodName).isEmpty() && text(page, R.id.totalRating).endsWith("customer rating"));
        return page;
    }

    /** The size sheet, opened from the page's buy-now button. */
    private static Dialog sheet(ProductDetailsActivity page) {
        // On the page, submitBtn is the buy-now button, and it opens the size sheet as a dialog.
        page.findViewById(R.id.submitBtn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // SKU rows bind after the sheet shows, so the test waits for at least one.
        until(() -> list(sheet, R.id.productSkuRecyclerView).getChildCount() > 0);
        return sheet;
    }

    /** Buy now from the sheet (size at sizePos; second row's quantity qty2 if given); the screen it opens. */
    private static Intent buyNow(ProductDetailsActivity page, int sizePos, String qty2) {
        Dialog sheet = sheet(page);
        RecyclerView rows = list(sheet, R.id.productSkuRecyclerView);
        // Position 0 keeps the size that is already selected; any other size is clicked and is
        // expected to show exactly two SKU rows.
        if (sizePos > 0) {
            list(sheet, R.id.productSizeRecyclerView).getChildAt(sizePos).findViewById(R.id.sizeBtn).performClick();
            until(() -> rows.getChildCount() == 2);
        }
        // null leaves the second row's quantity as it is, while "" clears it.
        if (qty2 != null) {
            ((EditText) rows.getChildAt(1).findViewById(R.id.quantity)).setText(qty2);
        }
        sheet.findViewById(R.id.submitBtn).performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        // Polling is needed because the next screen may start only after an asynchronous reply.
        until(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void click(View view, String toast) {
        // Resetting first stops a toast left from an earlier step with the same text from
        // satisfying the wait.
        ShadowToast.reset();
        view.performClick();
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView list(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static int icon(Activity page) {
        // Robolectric's drawable shadow records the resource id the drawable was inflated from, so
        // the heart state is compared by resource.
        return shadowOf(((ImageView) page.findViewById(R.id.favIcon)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view finds views anywhere in the window.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not found.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void until(BooleanSupplier cond) {
        // 8000 is passed to TestUtil as the limit for every wait in this class.
        TestUtil.idleMainUntil(cond, 8000);
    }

    /** Stand-in state made as another device would make it, straight through the shop's API. */
    private static String post(String page, String json) throws Exception {
        // Tests write JSON with single quotes for readability; every single quote, including any
        // inside a value, becomes a double quote.
        String answer = TestUtil.call("api.php?page=" + page, json.replace('\'', '"')).toString();
        // The full answer is the failure message, so a rejected call shows what the shop returned.
        assertTrue(answer, answer.contains("\"response_code\":200"));
        return answer;
    }
}
