/*
 * Places orders the way checkout does, through ProductViewModel.addBuyNow and OrderViewModel
 * prepayment and postPayment, then opens My orders, order details and tracking from the intents
 * each screen starts. It checks their texts, the toast each dialog gives for each invalid input,
 * and the statuses the backend stores. details() keeps the request intent and the activity
 * controller in fields, so back() can hand the details result to My orders and a test can recreate
 * details. until drives the main looper in 20 ms steps under an 8-second wall-clock limit, and
 * click waits for one exact toast text.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.host.AppHost;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.*;
import com.in.groupbaz.viewmodel.OrderViewModel;
import com.in.groupbaz.viewmodel.ProductViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Issue 8: my orders, details, cancel, review, track and help, on orders placed as checkout places them. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Computed once, in the dd-MM-yyyy form the tracking stages show, because every status change
     * in these tests happens on the day they run.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    private BackendStandIn backend;
    /**
     * Set by details() and read by back() and by the review test's recreate; both belong to the
     * last details screen opened.
     */
    private Intent request;
    private ActivityController<OrderDetailsActivity> shown;

    @Before
    public void setUp() {
        backend = TestUtil.backend();
    }

    @Test
    public void myOrdersListsOrdersElseEmptyStateOrLogin() {
        // Opened without signing in, My orders starts LoginActivity with location "Order"; class
        // name and extra are joined so one assertion checks both.
        Intent login = shadowOf(Robolectric.buildActivity(MyOrderActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName() + " Order", login.getComponent().getClassName() + " " + login.getStringExtra("location"));

        // Customer 9000000002 has no orders, so the empty state shows, and its continue button
        // goes home with showPopUp "N".
        TestUtil.signIn("9000000002");
        MyOrderActivity none = myOrders();
        assertTrue(AppHost.textsShown(none.findViewById(R.id.noDataLayout)).contains("No active orders"));
        none.findViewById(R.id.continue_btn).performClick();
        Intent home = shadowOf(none).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName() + " N", home.getComponent().getClassName() + " " + home.getStringExtra("showPopUp"));

        // order() signs in 9000000001 itself, so from here on the session is that customer.
        int id = order("100101", "1", "COD", "0");
        MyOrderActivity moa = myOrders();
        assertFalse(moa.findViewById(R.id.noDataLayout).isShown());
        assertTrue(AppHost.textsShown(card(moa)).containsAll(List.of("Order No. : GB" + id, "Initiated", "Asha Rao", "Total Amount : ₹399")));
        RecyclerView lines = card(moa).findViewById(R.id.orderListRecyclerView);
        // Rebinding the order list three times must leave the inner line list with exactly one
        // divider, not one more per bind.
        for (int k = 0; k < 3; k++) {
            list(moa, R.id.orderRecyclerView).getAdapter().notifyDataSetChanged();
            until(() -> !list(moa, R.id.orderRecyclerView).hasPendingAdapterUpdates());
        }
        assertEquals("one divider after rebinding", 1, lines.getItemDecorationCount());
    }

    @Test
    public void orderDetailsShowLinesTotalsTrackAndCancel() {
        // Several lines are sent as SKUs and quantities joined by "~".
        order("100101~100401", "1~1", "Online", "2");
        MyOrderActivity moa = myOrders();
        assertTrue(AppHost.textsShown(card(moa)).contains("Total Amount : ₹804"));
        OrderDetailsActivity oda = details(moa);
        until(() -> list(oda, R.id.orderListRecyclerView).getChildCount() == 2);
        assertTrue(AppHost.textsShown(list(oda, R.id.orderListRecyclerView)).containsAll(List.of("Cotton Crew T-Shirt",
                "₹357", "Color : Red", "Size : S", "Polo T-Shirt", "₹447", "Qty : 1")));
        // The totals add up: 898 + 40 shipping = 938 order value, then 938 − 50 coupon − 44 online
        // = 844 grand total.
        assertEquals(List.of("₹898", "₹40", "-₹50", "-₹44", "₹938", "₹844", "Online"), texts(oda, R.id.totalProductCostValue,
                R.id.shippingChargeText, R.id.couponValue, R.id.onlineValue, R.id.totalOrderValueText, R.id.grandTotalValue, R.id.paymentModeText));
        assertTrue(oda.findViewById(R.id.trackOrderBtn).isShown() && oda.findViewById(R.id.detailsBtnOrange).isShown());
    }

    @Test
    public void codOrderCancelsWithReasonAndCardShowsItCanceledAndTracked() {
        int id = order("100101", "1", "COD", "0");
        MyOrderActivity moa = myOrders();
        OrderDetailsActivity oda = details(moa);
        // A COD order goes straight to the reason dialog, with no bank details step.
        oda.findViewById(R.id.detailsBtnOrange).performClick();
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        Spinner reasons = reason.findViewById(R.id.cancelReasonList);
        assertEquals("4 Ordered by mistake", reasons.getCount() + " " + reasons.getItemAtPosition(0));
        // Submitting with an empty note is refused with a toast before anything is sent.
        click(reason, R.id.submitBtn, "Please enter note");
        type(reason, R.id.noteEditText, "Changed my mind");
        click(reason, R.id.submitBtn, "Order cancelled successfully");
        // After cancelling, the button row hides and the backend holds the canceled status.
        assertFalse(oda.findViewById(R.id.btnLayout).isShown());
        assertEquals("Order Canceled", backend.orderStatus(id));

        // back() returns the details result to My orders, which must rebind the card with the new
        // status.
        back(moa, oda);
        assertTrue(AppHost.textsShown(card(moa)).contains("Order Canceled"));
        card(moa).findViewById(R.id.trackOrderBtn).performClick();
        OrderTrackingActivity track = tracking(moa, id);
        assertEquals(List.of("Ordered : " + TODAY, "Cancelled : " + TODAY), texts(track, R.id.orderedStage, R.id.cancelledStage));
        assertTrue(track.findViewById(R.id.cancelledStage).isShown());
    }

    @Test
    public void prepaidCancelAsksValidBankDetailsKeepsThemAndIsRefusedOnceShipped() {
        int first = order("100101", "1", "Online", "0");
        OrderDetailsActivity oda = details(myOrders());
        // An Online order collects bank details before the reason dialog.
        oda.findViewById(R.id.detailsBtnOrange).performClick();
        AlertDialog bank = ShadowAlertDialog.getLatestAlertDialog();
        click(bank, R.id.submitBtn, "All fields are mandatory");
        type(bank, R.id.customerName, "Asha Rao");
        type(bank, R.id.bankName, "Example Bank");
        type(bank, R.id.accountNumber, "123456789012");
        // Ten characters are refused; the eleven-character value below passes.
        type(bank, R.id.ifscCode, "EXMP000123");
        click(bank, R.id.submitBtn, "Provide a valid 11 digit IFSC code");
        type(bank, R.id.ifscCode, "EXMP0001234");
        bank.findViewById(R.id.submitBtn).performClick();
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        type(reason, R.id.noteEditText, "Not needed");
        click(reason, R.id.submitBtn, "Order cancelled successfully");
        assertEquals("Order Canceled", backend.orderStatus(first));
        // The account number typed above must appear in no log line.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("123456789012")));

        int second = order("100401", "1", "Online", "0");
        oda = details(myOrders());
        oda.findViewById(R.id.detailsBtnOrange).performClick();
        bank = ShadowAlertDialog.getLatestAlertDialog();
        // The second prepaid cancel opens with the bank details saved from the first.
        assertEquals(List.of("Asha Rao", "Example Bank", "EXMP0001234", "123456789012"),
                texts(bank, R.id.customerName, R.id.bankName, R.id.ifscCode, R.id.accountNumber));
        bank.findViewById(R.id.submitBtn).performClick();
        reason = ShadowAlertDialog.getLatestAlertDialog();
        // Shipping the order after the dialogs open but before submit makes the backend refuse;
        // the screen keeps its buttons and the status stays Shipped.
        backend.setOrderStatus(second, "Shipped");
        type(reason, R.id.noteEditText, "Too late?");
        click(reason, R.id.submitBtn, "Something went wrong, please try again");
        assertTrue(oda.findViewById(R.id.btnLayout).isShown());
        assertEquals("Shipped", backend.orderStatus(second));
    }

    @Test
    public void deliveredProductReviewHidesItsBoxAndCountsOnProductPage() {
        // A delivered order hides the cancel button and offers a rating box on its line.
        backend.setOrderStatus(order("100101", "1", "COD", "0"), "Delivered");
        MyOrderActivity moa = myOrders();
        OrderDetailsActivity oda = details(moa);
        assertFalse(oda.findViewById(R.id.detailsBtnOrange).isShown());
        View rate = line(oda).findViewById(R.id.rateProductLayout);
        assertTrue(rate.isShown());
        rate.performClick();
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        click(review, R.id.submitBtn, "Please provide rating");
        ((RatingBar) review.findViewById(R.id.customerSpecRatingBar)).setRating(4);
        click(review, R.id.submitBtn, "Review posted successfully");
        // The box must hide as soon as the review is accepted, without reopening the screen.
        until(() -> !line(oda).findViewById(R.id.rateProductLayout).isShown());
        OrderDetailsActivity turned = shown.recreate().get(); // the posted review is delivered again
        until(() -> !line(turned).findViewById(R.id.rateProductLayout).isShown());

        back(moa, turned);
        // Details opened anew must also keep the box hidden, and the line opens its product page,
        // whose rating count includes the new review.
        OrderDetailsActivity again = details(moa);
        assertFalse(line(again).findViewById(R.id.rateProductLayout).isShown());
        line(again).findViewById(R.id.parent).performClick();
        Intent page = shadowOf(again).getNextStartedActivity();
        assertEquals("1001", page.getStringExtra("spuId"));
        Activity product = Robolectric.buildActivity(ProductDetailsActivity.class, page).setup().get();
        until(() -> texts(product, R.id.totalRating).equals(List.of("1 customer rating")));
    }

    @Test
    public void trackingShowsEachStageReachedWithItsDate() {
        int id = order("100101", "1", "COD", "0");
        // Two status steps give three tracking stages, each dated today, with delivered and
        // cancelled hidden.
        backend.setOrderStatus(id, "Packed");
        backend.setOrderStatus(id, "Shipped");
        MyOrderActivity moa = myOrders();
        card(moa).findViewById(R.id.trackOrderBtn).performClick();
        OrderTrackingActivity track = tracking(moa, id);
        assertEquals(List.of("Ordered : " + TODAY, "Packed : " + TODAY, "Shipped : " + TODAY),
                texts(track, R.id.orderedStage, R.id.packedStage, R.id.shippedStage));
        assertFalse(track.findViewById(R.id.deliveredStage).isShown() || track.findViewById(R.id.cancelledStage).isShown());
        // The courier info carries GBX plus the order id, and the history list has one row per
        // status.
        assertTrue(texts(track, R.id.courierInfo).get(0).contains("GBX" + id));
        until(() -> list(track, R.id.goOrderedList).getChildCount() == 3);
        assertTrue(AppHost.textsShown(list(track, R.id.goOrderedList)).containsAll(List.of("Initiated", "Packed", "Shipped", TODAY)));
    }

    @Test
    public void helpQueryFromOrderCardIsCheckedThenSent() {
        int id = order("100101", "1", "COD", "0");
        SharedPreferenceUtil.setUserName("Asha Rao");
        SharedPreferenceUtil.setUserEmail("asha@example.com");
        MyOrderActivity moa = myOrders();
        card(moa).findViewById(R.id.helpBtn).performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        // The order number and the signed-in phone show prefilled.
        assertEquals(List.of("GB" + id, "9000000001"), texts(help, R.id.orderNoValue, R.id.phoneEdittext));
        click(help, R.id.submitBtn, "Please provide all fields");
        type(help, R.id.queryEdittext, "Where is my parcel?");
        // An address with no dot after the @ is refused, while a mixed-case one with a hyphen and
        // a two-level ending passes below.
        type(help, R.id.emailEdittext, "asha@example");
        click(help, R.id.submitBtn, "Please enter a valid email id");
        type(help, R.id.emailEdittext, "Asha@mail-1.example.co.in");
        // Nine digits are refused; ten pass.
        type(help, R.id.phoneEdittext, "900000000");
        click(help, R.id.submitBtn, "Please enter a valid phone number");
        type(help, R.id.phoneEdittext, "9000000001");
        click(help, R.id.submitBtn, "Mail sent successfully");
        assertFalse(help.isShowing());
        JsonObject sent = backend.customerQuery().get(0);
        // The backend's query record is read field by field and joined: source ORDER, order id,
        // customer 101, name, email, phone and query text.
        assertEquals("ORDER " + id + " 101 Asha Rao Asha@mail-1.example.co.in 9000000001 Where is my parcel?", Stream.of("source", "order_id",
                "customer_id", "c_name", "c_email", "c_contact", "c_query").map(k -> sent.get(k).getAsString()).collect(Collectors.joining(" ")));
    }

    /** Places an order for customer 101 as checkout does: addBuyNow, prepayment, postpayment (Online reported paid). */
    private int order(String skus, String qtys, String mode, String couponId) {
        int customer = Integer.parseInt(TestUtil.signIn("9000000001"));
        ProductViewModel product = new ProductViewModel();
        LimitOffsetEntity q = new LimitOffsetEntity();
        q.setSkuId(skus);
        q.setQtyList(qtys);
        // One LimitOffsetEntity is reused for all three calls, so each step keeps the SKUs,
        // quantities and ids set before it.
        q.setType("BUYNOW");
        q.setFullCustomerId(customer);
        product.addBuyNow(q);
        // Each view model answers through LiveData, so the looper runs until the response value is
        // set.
        until(() -> product.getAddBuyNowResponseMutableLiveData().getValue() != null);
        OrderViewModel orders = new OrderViewModel();
        q.setCustomerId(customer);
        // prepayment needs the buy-now id from the first answer, and postPayment the order number
        // from the second.
        q.setBnId(product.getAddBuyNowResponseMutableLiveData().getValue().getData().getBnId());
        q.setPaymentType(mode);
        q.setCouponId(couponId);
        orders.prepayment(q);
        until(() -> orders.getPrepaymentResponseMutableLiveData().getValue() != null);
        q.setOrderNo(orders.getPrepaymentResponseMutableLiveData().getValue().getData().getOrderNo());
        // Online orders report a successful payment; COD sends no payment status.
        q.setPaymentStatus(mode.equals("Online") ? "success" : null);
        orders.postPayment(q);
        until(() -> orders.getPostPaymentResponseMutableLiveData().getValue() != null);
        // The backend id of the order just placed, used to read and set its status.
        return backend.lastOrderId();
    }

    /** My orders as the account tab opens it (no extras), once a card or the empty state shows. */
    private MyOrderActivity myOrders() {
        MyOrderActivity moa = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // && binds tighter than ||, so the wait ends when the first card has its order number
        // filled, or when the empty state shows.
        until(() -> card(moa) != null && ((TextView) card(moa).findViewById(R.id.orderNum)).length() > 0
                || moa.findViewById(R.id.noDataLayout).isShown());
        return moa;
    }

    /** Taps the first card's details button and opens the screen it asks for, with its extras. */
    private OrderDetailsActivity details(MyOrderActivity moa) {
        // The card shows one of two details buttons, and whichever is visible is tapped.
        View normal = card(moa).findViewById(R.id.detailsBtnNormal);
        (normal.isShown() ? normal : card(moa).findViewById(R.id.detailsBtnOrange)).performClick();
        // Taken as started for result, so back() can later return the details screen's result
        // under this request.
        request = shadowOf(moa).getNextStartedActivityForResult().intent;
        shown = Robolectric.buildActivity(OrderDetailsActivity.class, request).setup();
        OrderDetailsActivity oda = shown.get();
        until(() -> !oda.findViewById(R.id.progressBar).isShown() && line(oda) != null);
        return oda;
    }

    private static OrderTrackingActivity tracking(MyOrderActivity moa, int id) {
        Intent intent = shadowOf(moa).getNextStartedActivityForResult().intent;
        // Tracking gets the order id as an int extra.
        assertEquals(id, intent.getIntExtra("order_id", 0));
        OrderTrackingActivity track = Robolectric.buildActivity(OrderTrackingActivity.class, intent).setup().get();
        until(() -> !track.findViewById(R.id.progressBar).isShown());
        return track;
    }

    /** Back from details; the result reaches My orders as the system hands it over. */
    private void back(MyOrderActivity moa, OrderDetailsActivity oda) {
        oda.findViewById(R.id.backIcon).performClick();
        // receiveResult replays the details result under the original request, as the system does
        // once details closes.
        shadowOf(moa).receiveResult(request, shadowOf(oda).getResultCode(), shadowOf(oda).getResultIntent());
        until(() -> !list(moa, R.id.orderRecyclerView).hasPendingAdapterUpdates());
    }

    private static View card(MyOrderActivity moa) {
        // getChildAt returns null when no card is attached, which the wait in myOrders relies on.
        return list(moa, R.id.orderRecyclerView).getChildAt(0);
    }

    private static View line(OrderDetailsActivity oda) {
        return list(oda, R.id.orderListRecyclerView).getChildAt(0);
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static void click(AlertDialog dialog, int id, String toast) {
        dialog.findViewById(id).performClick();
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Each id must name a TextView (an EditText counts); where must be an Activity or an
     * AlertDialog.
     */
    private static List<String> texts(Object where, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            View v = where instanceof Activity ? ((Activity) where).findViewById(id) : ((AlertDialog) where).findViewById(id);
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Runs the main looper, its clock moving on, until cond holds. */
    private static void until(BooleanSupplier cond) {
        // The deadline is real time, not looper time: each round moves the looper clock 20 ms and
        // parks 10 ms so work on other threads can post its result.
        long end = System.currentTimeMillis() + 8000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(10_000_000);
        }
    }
}
