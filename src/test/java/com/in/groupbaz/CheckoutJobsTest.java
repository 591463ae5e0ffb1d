/*
 * Drives the checkout screens end to end under Robolectric. Items go into the cart or into a
 * buy-now record through the repository. The cart tab, order summary, coupon list, address list,
 * address form and map are then built as activities and their buttons clicked. Each screen hands
 * the next one an Intent, which the helpers take from the application's started-activity queue to
 * build the next activity; results flow back by hand through receiveResult. Every test signs in
 * the same customer in setUp, and order state is read straight from the backend.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.in.groupbaz.entity.AddCartEntity;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.repository.GroupbazModuleOneRepository;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.stub.payment.PaymentGateway;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/** Issue 7: cart, order summary, coupons, delivery addresses and placing an order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    /**
     * Shared backend from TestUtil; the tests read order ids and statuses from it to check what
     * the screens placed.
     */
    private BackendStandIn backend;
    /**
     * Customer id returned by signIn, as a string; addToCart and buyNow parse it to an int, so it
     * must stay numeric.
     */
    private String me;

    @Before
    public void setUp() {
        backend = TestUtil.backend();
        me = TestUtil.signIn("9000000001");
    }

    @After
    public void tearDown() {
        // paidForTests is static, so it outlives the test that sets it; resetting it keeps every
        // later test on the failing-payment path unless it opts in.
        PaymentGateway.paidForTests = false;
    }

    @Test
    public void cartTotalsTickedRowsAndChecksThemOut() {
        addToCart("1001", "100101");
        addToCart("1004", "100401");
        View cart = cartTab();
        // Ticking only the second row must total that row alone, ₹499.0; select-all then adds the
        // other row, 499 + 399 = ₹898.0.
        click(row(cart, R.id.cartListRecyclerView, 1), R.id.checkBox);
        assertEquals("₹499.0", text(cart, R.id.totalAmount));
        click(cart, R.id.selectAllCheckBox);
        assertEquals("₹898.0", text(cart, R.id.totalAmount));
        click(cart, R.id.checkoutBtn);
        Intent next = nextStarted();
        assertEquals(OrderSummaryActivity.class.getName(), next.getComponent().getClassName());
        // The ticked products reach the summary as one "~"-joined spuId string, and the buy-now id
        // as a positive number in string form.
        assertEquals("1004~1001", next.getStringExtra("spuId"));
        assertTrue(Integer.parseInt(next.getStringExtra("bnId")) > 0);
        // Back on the cart tab (its cached view set up again): one divider, one page listener.
        cart.getRootView().findViewById(R.id.navigation_home).performClick();
        // Leaving for the home tab and coming back rebuilds the cart from its cached view; the
        // decoration count below would grow on each return if setup were repeated.
        cart.getRootView().findViewById(R.id.navigation_myCart).performClick();
        until(() -> cart.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.cartListRecyclerView)).getItemDecorationCount());
    }

    @Test
    public void cartRowBuyNowAndDeletingTheLastTickedRow() {
        addToCart("1013", "101301");
        View cart = cartTab();
        // Buy-now on a single row starts the summary with just that row's product.
        click(row(cart, R.id.cartListRecyclerView, 0), R.id.buyNowBtn);
        assertEquals("1013", nextStarted().getStringExtra("spuId"));
        click(row(cart, R.id.cartListRecyclerView, 0), R.id.checkBox);
        // Deleting the only ticked row empties the cart, so the empty layout shows and the bottom
        // checkout bar hides.
        click(row(cart, R.id.cartListRecyclerView, 0), R.id.deleteIcon);
        until(() -> "Item deleted successfully".equals(getTextOfLatestToast()));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.bottomLayout).getVisibility());
        // With nothing ticked, checkout only shows a toast instead of starting the summary.
        click(cart, R.id.checkoutBtn);
        assertEquals("Please select a product to proceed", getTextOfLatestToast());
        click(cart, R.id.continue_btn);
        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("N", home.getStringExtra("showPopUp"));
    }

    @Test
    public void orderSummaryPricesTheOrderAndHandsItToAddresses() {
        // Online payment is the default: on a ₹999 item with no shipping, the ₹50 online discount
        // gives 999 − 50 = ₹949.
        Activity osa = summary(buyNow("101301", "1", null), "1013", "Y", null);
        assertEquals("₹999 ₹0 -₹50 ₹949", text(osa, R.id.totalPrice) + " " + text(osa, R.id.shippingCharge) + " "
                + text(osa, R.id.onlineDiscountValue) + " " + text(osa, R.id.grandTotal));
        Intent online = proceed(osa);
        assertEquals(AddressListActivity.class.getName(), online.getComponent().getClassName());
        // The hand-off extras carry the discount and total as plain numbers, and couponId is 0
        // when none was picked.
        assertEquals("order Online 50 949 0", extras(online, "actionType", "paymentType", "extraDiscount", "totalAmount", "couponId"));
        // Switching to cash on delivery drops the online discount, so the total goes back to ₹999
        // and extraDiscount to 0.
        click(osa, R.id.codPaymentRadioBtn);
        assertEquals("₹999", text(osa, R.id.grandTotal));
        assertEquals("COD 0 999", extras(proceed(osa), "paymentType", "extraDiscount", "totalAmount"));
        // Turned, the page gets the kept list and then a fresh one: shipping is counted once.
        ActivityController<OrderSummaryActivity> turned = Robolectric.buildActivity(OrderSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderSummaryActivity.class).putExtra("bnId", buyNow("100101", "1", null)).putExtra("spuId", "1001")).setup().recreate();
        // recreate() replays the activity after setup; this waits three seconds of wall time so
        // both the kept list and the fresh one can arrive before the totals are read.
        long settled = System.currentTimeMillis() + 3000;
        until(() -> System.currentTimeMillis() > settled);
        // The ₹40 shipping shows once in the order value: ₹439 here.
        assertEquals("₹40 ₹439", text(turned.get(), R.id.shippingCharge) + " " + text(turned.get(), R.id.totalOrderValue));
    }

    @Test
    public void orderSummaryCodRulesAndPriceCutOrder() {
        // Built with codApplicable "N", the summary refuses COD and the proceed step still sends
        // paymentType Online.
        Activity noCod = summary(buyNow("101301", "1", null), "1013", "N", null);
        click(noCod, R.id.codPaymentRadioBtn);
        assertEquals("COD is not applicable on this product", getTextOfLatestToast());
        assertEquals("Online", proceed(noCod).getStringExtra("paymentType"));

        // Three products in one buy-now record: the "~"-joined sku and quantity lists pair up by
        // position.
        Activity big = summary(buyNow("101201~101601~101001", "1~1~1", null), "1012~1016~1010", "Y", null);
        assertEquals("₹5087", text(big, R.id.totalOrderValue));
        click(big, R.id.codPaymentRadioBtn);
        // COD is refused at the ₹5087 order value; after coupon 0 takes ₹100 off, the COD click is
        // accepted and the grand total shows 5087 − 100 = ₹4987 with no online discount.
        assertEquals("COD is not applicable at this price", getTextOfLatestToast());
        pickCoupon(big, 0);
        click(big, R.id.codPaymentRadioBtn);
        assertEquals("₹4987", text(big, R.id.grandTotal));
        // Removing the coupon also leaves no payment type chosen, so proceeding is stopped with a
        // toast.
        click(big, R.id.remove_coupon_image);
        click(big, R.id.addShippingAddress);
        assertEquals("Please select a payment type", getTextOfLatestToast());

        // With a price cut id, COD is disabled and both the coupon and online-discount rows are
        // hidden, so the hand-off carries the cut id, extraDiscount 0 and total 364.
        Activity cut = summary(buyNow("100101", "1", "701"), "1001", "Y", "701");
        assertFalse(cut.findViewById(R.id.codPaymentRadioBtn).isEnabled());
        assertEquals(View.GONE, cut.findViewById(R.id.couponLayout).getVisibility());
        assertEquals(View.GONE, cut.findViewById(R.id.onlineDiscountLayout).getVisibility());
        assertEquals("701 0 364", extras(proceed(cut), "customerPriceCutId", "extraDiscount", "totalAmount"));
    }

    @Test
    public void couponsListedWithTermsAndPickedCouponRepricesTheOrder() {
        Activity osa = summary(buyNow("101301", "1", null), "1013", "Y", null);
        // Position -1 only opens the coupon list, so its rows can be read without picking one.
        Activity coupons = pickCoupon(osa, -1);
        String shown = String.join("|", AppHost.textsShown(root(coupons)));
        assertTrue(shown, shown.contains("FLAT100") && shown.contains("WELCOME50"));
        // Only some of the backend's coupons are listed; the other two codes must not appear
        // anywhere on the screen.
        assertFalse(shown, shown.contains("BIG300") || shown.contains("OLD20"));
        // The terms link on the first coupon opens an alert whose message is that coupon's terms
        // text.
        click(row(coupons, R.id.recyclerViewCouponData, 0), R.id.couponTnC_tv);
        assertEquals("One use per customer.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        pickCoupon(osa, 0);
        // The picked coupon shows as -₹100; ₹854 is below 999 − 100 = ₹899, so the online discount
        // still applies after the coupon.
        assertEquals("-₹100 ₹854", text(osa, R.id.coupon) + " " + text(osa, R.id.grandTotal));
        assertEquals("1 854", extras(proceed(osa), "couponId", "totalAmount"));
    }

    @Test
    public void addressesAreListedAddedThroughTheMapAndEdited() throws Exception {
        // actionType "view" lists addresses with no radio buttons, since nothing is being chosen
        // for an order.
        Activity list = addresses(new Intent().putExtra("actionType", "view"));
        assertEquals("Asha Rao", text(row(list, R.id.addressRecyclerView, 0), R.id.customer_name));
        assertEquals(View.GONE, row(list, R.id.addressRecyclerView, 0).findViewById(R.id.radioBtn).getVisibility());

        click(list, R.id.addNewAddress);
        Intent addIntent = nextStarted();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network is off only while the form is built, so it opens in its no-internet state;
        // it is turned back on before retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity add = Robolectric.buildActivity(AddNewAddressActivity.class, addIntent).setup().get();
        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry, now online, must bring the form back so the checks below can run on it.
        click(add, R.id.retryBtn);
        click(add, R.id.addShippingAddress);
        assertEquals("Please provide all fields", getTextOfLatestToast());
        type(add, R.id.firstName, "Ravi Kumar");
        // A five-digit number fails the ten-digit check, which only runs once every field is
        // filled.
        type(add, R.id.buyerPhoneNumber, "98765");
        click(add, R.id.addShippingAddress);
        assertEquals("Please provide valid 10 digit phone number", getTextOfLatestToast());
        type(add, R.id.buyerPhoneNumber, "9876543210");
        click(add, R.id.addShippingAddress);
        // A valid name and phone move on to the map screen, which returns pincode, landmark and
        // coordinates.
        Intent mapIntent = nextStarted();
        Activity map = Robolectric.buildActivity(MapActivity.class, mapIntent).setup().get();
        type(map, R.id.pincode, "110001");
        type(map, R.id.landmark, "Near India Gate");
        type(map, R.id.lat, "28.61");
        type(map, R.id.longi, "77.21");
        click(map, R.id.confirmBtn);
        // The map's result is delivered by hand; the form then fills the city for pincode 110001
        // from the backend.
        shadowOf(add).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        until(() -> "New Delhi".equals(text(add, R.id.city)));
        type(add, R.id.address, "5 Janpath");
        click(add, R.id.confirmShippingAddress);
        until(add::isFinishing);
        assertEquals("Address saved successfully", getTextOfLatestToast());
        // Changes address 901 straight on the backend between saving and reloading, so the reload
        // must fetch fresh rows and not show cached ones.
        TestUtil.call("api.php?page=updateAddressInfo", "{\"customer_address_id\":901,\"first_name\":\"Asha\",\"last_name\":\"Rao\",\"landmark\":\"\"}");
        reload(list, addIntent, add);
        // The new address is the second row, its text built as landmark, "Pincode - " line and
        // "city, state" line; it also becomes the default and is shown ticked.
        View added = row(list, R.id.addressRecyclerView, 1);
        assertEquals("Ravi Kumar", text(added, R.id.customer_name));
        assertTrue(text(added, R.id.customer_address_tv).contains("Near India Gate\nPincode - 110001\nNew Delhi, Delhi"));
        assertTrue(SharedPreferenceUtil.getDefaultAddress() > 0);
        assertTrue(((CompoundButton) added.findViewById(R.id.radioBtn)).isChecked());

        click(row(list, R.id.addressRecyclerView, 0), R.id.modify_address_layout);
        Intent editIntent = nextStarted();
        Activity edit = Robolectric.buildActivity(AddNewAddressActivity.class, editIntent).setup().get();
        assertEquals("Asha Rao", text(edit, R.id.firstName));
        click(edit, R.id.changeLandmarkBtn);
        Intent landmarkIntent = nextStarted();
        Activity map2 = Robolectric.buildActivity(MapActivity.class, landmarkIntent).setup().get();
        type(map2, R.id.landmark, "Opposite the park");
        click(map2, R.id.confirmBtn);
        shadowOf(edit).receiveResult(landmarkIntent, shadowOf(map2).getResultCode(), shadowOf(map2).getResultIntent());
        // 16 copies of a 23-character part plus 12 characters gives 380 characters, which the
        // field must keep whole.
        String longAddress = "12 MG Road, Bengaluru, ".repeat(16) + "India 560001";
        type(edit, R.id.address, longAddress);
        assertEquals(longAddress, text(edit, R.id.address));
        click(edit, R.id.updateAddress);
        until(edit::isFinishing);
        assertEquals("Address updated successfully", getTextOfLatestToast());
        reload(list, editIntent, edit);
        assertEquals("Asha Rao", text(row(list, R.id.addressRecyclerView, 0), R.id.customer_name));
        assertTrue(text(row(list, R.id.addressRecyclerView, 0), R.id.customer_address_tv).contains("Opposite the park"));
    }

    @Test
    public void codOrderFromTheCartIsPlacedAndListedInMyOrders() throws Exception {
        addToCart("1013", "101301");
        View cart = cartTab();
        click(cart, R.id.selectAllCheckBox);
        click(cart, R.id.checkoutBtn);
        // priceCut false makes the wait also require the online discount to be shown.
        Activity osa = summary(nextStarted(), false);
        click(osa, R.id.codPaymentRadioBtn);
        Activity list = addresses(proceed(osa));
        click(list, R.id.placeOrderBtn);
        assertEquals("Please select an address", getTextOfLatestToast());
        // Placing the order needs a ticked address; the first click only toasts.
        click(row(list, R.id.addressRecyclerView, 0), R.id.radioBtn);
        click(list, R.id.placeOrderBtn);
        until(list::isFinishing);
        assertEquals("Order placed successfully", getTextOfLatestToast());
        // A COD order is stored with status Initiated, and My Orders lists it under "GB" followed
        // by its id.
        assertEquals("Initiated", backend.orderStatus(backend.lastOrderId()));
        Activity orders = AppHost.launch(nextStarted(), 1);
        assertEquals(MyOrderActivity.class, orders.getClass());
        until(() -> AppHost.textsShown(root(orders)).contains("Order No. : GB" + backend.lastOrderId()));
        assertTrue(AppHost.textsShown(root(orders)).contains("Total Amount : ₹999"));
    }

    @Test
    public void onlineOrderStaysUnpaidUntilTheGatewayPays() {
        Activity list = addresses(proceed(summary(buyNow("101301", "1", null), "1013", "Y", null)));
        // Tapping the address row itself (not its radio button) also selects it.
        click(row(list, R.id.addressRecyclerView, 0), R.id.addrRL);
        click(list, R.id.placeOrderBtn);
        // The gateway refuses while paidForTests is false: the order is kept as Payment Failed and
        // no screen is opened.
        until(() -> "Payment failed, please try again".equals(getTextOfLatestToast()));
        int failed = backend.lastOrderId();
        assertEquals("Payment Failed", backend.orderStatus(failed));
        assertNull(shadowOf(list).getNextStartedActivity());

        PaymentGateway.paidForTests = true;
        // The second attempt creates a new order with a higher id instead of reusing the failed
        // one.
        click(list, R.id.placeOrderBtn);
        until(list::isFinishing);
        assertEquals("Payment successful, order placed", getTextOfLatestToast());
        assertTrue(backend.lastOrderId() > failed);
        assertEquals("Initiated", backend.orderStatus(backend.lastOrderId()));
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private void addToCart(String spu, String sku) {
        // Adds one unit of the given sku for the signed-in customer, and fails the test unless the
        // backend answers 200.
        AddCartEntity e = new AddCartEntity();
        e.setCustomerId(Integer.valueOf(me));
        e.setSpuId(spu);
        e.setCartSku(sku);
        e.setCartQty("1");
        assertEquals(200, (int) new GroupbazModuleOneRepository().addToCart(e).blockingGet().getResponseCode());
    }

    /** A buy-now record as the product page makes it (type BUYNOW, optional price cut). */
    private String buyNow(String skus, String qtys, String cutId) {
        // promoId 0 and a null cut id make a plain buy-now; blockingGet waits for the backend's
        // reply, whose bnId is returned.
        LimitOffsetEntity e = new LimitOffsetEntity();
        e.setSkuId(skus);
        e.setQtyList(qtys);
        e.setType("BUYNOW");
        e.setPromoId(0);
        e.setFullCustomerPriceCutId(cutId);
        e.setFullCustomerId(Integer.valueOf(me));
        return new GroupbazModuleOneRepository().addBuyNow(e).blockingGet().getData().getBnId();
    }

    /** Home, then the cart tab: the cart fragment's view once its rows are shown. */
    private static View cartTab() {
        // showPopUp "N" keeps the home pop-up banner from covering the tabs.
        Activity home = Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("showPopUp", "N")).setup().get();
        home.findViewById(R.id.navigation_myCart).performClick();
        // "3" is the tag under which the home screen adds the cart fragment.
        View cart = ((HomePageActivity) home).getSupportFragmentManager().findFragmentByTag("3").getView();
        // The first layout asks for the next page too, and every page that arrives drops the ticks.
        until(() -> ((RecyclerView) cart.findViewById(R.id.cartListRecyclerView)).getChildCount() > 0
                && cart.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return cart;
    }

    /** The summary with the extras the product page passes. */
    private static Activity summary(String bnId, String spuId, String cod, String cutId) {
        // cod is the codApplicable flag as "Y" or "N"; cutId null means no price cut, which also
        // decides how summary waits.
        return summary(new Intent(RuntimeEnvironment.getApplication(), OrderSummaryActivity.class).putExtra("bnId", bnId)
                .putExtra("spuId", spuId).putExtra("promoId", 0).putExtra("customerPriceCutId", cutId)
                .putExtra("codApplicable", cod), cutId != null);
    }

    private static Activity summary(Intent i, boolean priceCut) {
        Activity a = Robolectric.buildActivity(OrderSummaryActivity.class, i).setup().get();
        // The grand total is ready once it starts with ₹; without a price cut the online discount
        // row must also be filled, because a price cut hides that row.
        until(() -> text(a, R.id.grandTotal).startsWith("₹") && (priceCut || text(a, R.id.onlineDiscountValue).startsWith("-₹")));
        return a;
    }

    /** Opens the coupon list from the summary; picks row pos (when >= 0) and hands its result back. */
    private static Activity pickCoupon(Activity osa, int pos) {
        click(osa, R.id.selectCouponLayout);
        Intent i = nextStarted();
        assertEquals(CouponActivity.class.getName(), i.getComponent().getClassName());
        Activity c = Robolectric.buildActivity(CouponActivity.class, i).setup().get();
        // Waits for at least one coupon row before a row index is used.
        until(() -> ((RecyclerView) c.findViewById(R.id.recyclerViewCouponData)).getChildCount() > 0);
        if (pos >= 0) {
            click(row(c, R.id.recyclerViewCouponData, pos), R.id.selectCouponLayout);
            // The coupon screen's result is given to the summary under the same Intent it was
            // started with, as the system would.
            shadowOf(osa).receiveResult(i, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        }
        return c;
    }

    private static Intent proceed(Activity osa) {
        // The "add shipping address" button is the summary's proceed step; the Intent it starts is
        // returned.
        click(osa, R.id.addShippingAddress);
        return nextStarted();
    }

    private static Activity addresses(Intent i) {
        Activity a = Robolectric.buildActivity(AddressListActivity.class, i).setup().get();
        // Waits until the address list shows at least one row.
        until(() -> ((RecyclerView) a.findViewById(R.id.addressRecyclerView)).getChildCount() > 0);
        return a;
    }

    private static void reload(Activity list, Intent request, Activity form) {
        // Hands the form's result to the list, which reloads; the wait then lets the new rows lay
        // out.
        shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        until(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        TestUtil.idleMainUntil(() -> true, 1000);
    }

    private static String extras(Intent i, String... keys) {
        StringBuilder b = new StringBuilder();
        // Joins the values with single spaces, so a missing extra shows as "null"; the Intent must
        // have extras.
        for (String k : keys) b.append(b.length() > 0 ? " " : "").append(i.getExtras().get(k));
        return b.toString();
    }

    private static Intent nextStarted() {
        // The queue belongs to the application, so starts from activities and fragments all land
        // here. Peeking waits without consuming; getNext then removes one, so each call takes the
        // oldest pending start.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View root(Object o) {
        // An Activity resolves to its decor view and anything else must be a View, so lookups
        // search the whole window.
        return o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : (View) o;
    }

    private static View row(Object where, int listId, int pos) {
        // getChildAt counts laid-out children, so pos is a row on screen, which matches the
        // adapter position only while the list is scrolled to the top.
        return ((RecyclerView) root(where).findViewById(listId)).getChildAt(pos);
    }

    private static void click(Object where, int id) {
        root(where).findViewById(id).performClick();
        // Runs the main looper briefly after each click, so toasts and started activities appear
        // before the next line.
        TestUtil.idleMainUntil(() -> true, 1000);
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(Object where, int id) {
        // The view must be a TextView; its text is returned as a plain string.
        return ((TextView) root(where).findViewById(id)).getText().toString();
    }

    private static void until(BooleanSupplier cond) {
        // Every wait in this class shares the 20000 limit passed to idleMainUntil.
        TestUtil.idleMainUntil(cond, 20000);
    }
}
