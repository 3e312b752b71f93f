/*
 * Drives the merchant app's screens under Robolectric against the Store reached through
 * screens.server, checking both what the screens show and how the store changed. Each test seeds
 * coupon maps and customer accounts straight into that store, opens the home screen as a shop
 * owner, and clicks and types through the activities. It then checks the displayed texts and the
 * coupon map counters or held copies. Helpers fake input that has no direct API: QR frames fed to
 * the camera's preview callback, finger drags on picker wheels and on the pull-up refresh layout,
 * and taps on popup rows found by their text.
 */
package com.belnero.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnero.merchant.global.Constants;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.adapter.ReceivedListAdapter;
import com.belnero.merchant.ui.home.AllCouponActivity;
import com.belnero.merchant.ui.home.CouponsListActivity;
import com.belnero.merchant.ui.home.GenerateMealCouponsActivity;
import com.belnero.merchant.ui.home.ReconciliationActivity;
import com.belnero.merchant.ui.home.ReconciliationDetialActivity;
import com.belnero.merchant.ui.home.ReleaseSuccessActivity;
import com.belnero.merchant.ui.home.statistics.CreditsExchangeActivity;
import com.belnero.merchant.ui.home.statistics.DistributeActivity;
import com.belnero.merchant.ui.home.statistics.DistributeDetialsActivity;
import com.belnero.merchant.ui.report.ReceiveListActivity;
import com.belnero.merchant.ui.report.UsedListActivity;
import com.belnero.merchant.widget.MyRecyclerView;
import com.belnero.merchant.widget.PickerView;
import com.belnero.merchant.zxing.activity.CaptureActivity;
import com.belnero.stub.Store;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Serving customers: redeeming their coupons, handing coupons out, reconciliation, statistics and the lists. */
@RunWith(RobolectricTestRunner.class)
public class ServeTest {

    /**
     * A fresh Screens per test, since JUnit builds a new instance for each test method, so no
     * coupons or accounts carry over between tests.
     */
    private final Screens screens = new Screens();
    /**
     * The same store the app's requests are served from, so maps and held copies added here are
     * what the screens load, and the counters the app changes can be asserted here.
     */
    private final Store store = screens.server.store;

    /**
     * Stock is 10 and one copy is handed out before the scan, so a successful redemption sets the
     * copy's used mark and raises used_num from 0 to 1.
     */
    @Test
    public void scanningACustomersCodeRedeemsTheCoupon() throws Exception {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> coupon = coupon(owner, 1, "₱50 voucher", 50, 40, 10, 0);
        Store.Held copy = store.handOut(customer("Ana"), coupon, 1, System.currentTimeMillis()).get(0);
        HomeActivity home = screens.home(owner, "secret1");
        // Constants.STORAGE is granted before the scanner opens, so the capture screen gets past
        // its permission check.
        shadowOf(screens.app()).grantPermissions(Constants.STORAGE);

        screens.click(home, R.id.tv_scan);
        showCode(screens.next(CaptureActivity.class), copy.code);
        AllCouponActivity redeem = screens.next(AllCouponActivity.class);
        // The title turning into the vouchers string shows the redeem screen has loaded the
        // scanned coupon; submitting before that would act on an empty screen.
        screens.waitUntil("the coupon", () -> screens.text(redeem, R.id.tv_title).equals(screens.string(R.string.vouchers)));
        screens.click(redeem, R.id.submit_distribute);

        ReleaseSuccessActivity done = screens.next(ReleaseSuccessActivity.class);
        assertEquals(screens.string(R.string.deduct_success), screens.text(done, R.id.release_success));
        assertNotEquals(0, copy.used);
        assertEquals(1, coupon.get("used_num"));
    }

    /**
     * The voucher starts with 10 in stock; it is picked twice and raised once more with the add
     * button, so 3 copies go out, ticket_num drops 10 − 3 = 7 and pick_up_num rises to 3.
     */
    @Test
    public void handingOutCouponsToACustomerByPhone() {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> voucher = coupon(owner, 1, "₱50 voucher", 50, 40, 10, 0);
        coupon(owner, 3, "Over ₱100 minus ₱20", 100, 80, 10, 0);
        Store.Account ana = customer("Ana");
        HomeActivity home = screens.home(owner, "secret1");

        screens.click(home, R.id.tv_reconciliation);
        DistributeActivity distribute = screens.next(DistributeActivity.class);
        screens.waitUntil("the explanation", () -> screens.text(distribute, R.id.tv_hint).contains("stock"));
        screens.click(distribute, R.id.select_phone);
        CreditsExchangeActivity phone = screens.next(CreditsExchangeActivity.class);
        // The phone field takes the stored mobile without its first three characters, which is how
        // the lookup finds Ana.
        screens.type(phone, R.id.edt_phone_num, ana.mobile.substring(3));
        screens.click(phone, R.id.btn_commit);
        DistributeDetialsActivity details = screens.next(DistributeDetialsActivity.class);
        screens.waitUntil("the customer", () -> screens.text(details, R.id.tv_me_name).equals("Ana"));

        // The voucher from its own kind, then once more from the picker reopened on that kind.
        pick(details, screens.string(R.string.vouchers), "₱50 voucher");
        pick(details, null, "₱50 voucher");
        // After two picks of the same coupon the add button raises its count to the "3" read from
        // the list's edt_zk column.
        screens.click(details, R.id.img_voucher_add);
        assertEquals(Arrays.asList("3"), column(details, R.id.coupons_list, R.id.edt_zk));
        screens.click(details, R.id.submit_distribute);

        ReleaseSuccessActivity done = screens.next(ReleaseSuccessActivity.class);
        assertEquals(screens.string(R.string.paifa), screens.text(done, R.id.release_success));
        assertEquals(3, held(ana, voucher));
        assertEquals(7, voucher.get("ticket_num"));
        assertEquals(3, voucher.get("pick_up_num"));
    }

    /**
     * Handing out by scanning takes the customer's numeric id as the QR text; the details screen
     * then shows that account's name and full mobile.
     */
    @Test
    public void handingOutToACustomerWhoseCodeIsScanned() throws Exception {
        Store.Account owner = screens.shopOwner();
        Store.Account ben = customer("Ben");
        HomeActivity home = screens.home(owner, "secret1");
        shadowOf(screens.app()).grantPermissions(Constants.STORAGE);

        screens.click(home, R.id.tv_reconciliation);
        screens.click(screens.next(DistributeActivity.class), R.id.select_scan_qr);
        showCode(screens.next(CaptureActivity.class), String.valueOf(ben.id));

        DistributeDetialsActivity details = screens.next(DistributeDetialsActivity.class);
        screens.waitUntil("the customer", () -> screens.text(details, R.id.tv_me_name).equals("Ben"));
        assertEquals(ben.mobile, screens.text(details, R.id.tv_me_name_phone));
    }

    /**
     * Eleven discounts plus "Last one" are on the shelf and one coupon is given status 3, so the
     * picker's coupon list must hold exactly 11 + 1 = 12 rows.
     */
    @Test
    public void handingOutOffersEveryCouponOnTheShelfAndKeepsToTheStock() {
        Store.Account owner = screens.shopOwner();
        for (int i = 1; i <= 11; i++) {
            coupon(owner, 4, "Discount " + i, 0, 0, 5, 0);
        }
        Map<String, Object> last = coupon(owner, 1, "Last one", 50, 40, 1, 0);
        coupon(owner, 1, "Off the shelf", 50, 40, 5, 0).put("status", 3);
        Store.Account ana = customer("Ana");
        HomeActivity home = screens.home(owner, "secret1");
        screens.click(home, R.id.tv_reconciliation);
        screens.click(screens.next(DistributeActivity.class), R.id.select_phone);
        CreditsExchangeActivity phone = screens.next(CreditsExchangeActivity.class);

        // An unknown number only raises a toast and leaves the screen open, which is why the same
        // field is retyped below.
        screens.type(phone, R.id.edt_phone_num, "9000000000");
        screens.click(phone, R.id.btn_commit);
        screens.waitForToast("No customer with this phone number or ID");
        screens.type(phone, R.id.edt_phone_num, ana.mobile.substring(3));
        screens.click(phone, R.id.btn_commit);
        DistributeDetialsActivity details = screens.next(DistributeDetialsActivity.class);
        pick(details, screens.string(R.string.complete), "Last one");
        assertEquals(12, ((RecyclerView) shadowOf(screens.app()).getLatestPopupWindow().getContentView().findViewById(R.id.list2))
                .getAdapter().getItemCount());
        // The second pick of "Last one" asks for 2 while its stock is 1, so submitting is refused:
        // no handout for Ana and ticket_num stays at 1.
        pick(details, null, "Last one");
        screens.waitUntil("the customer", () -> screens.text(details, R.id.tv_me_name).equals("Ana"));
        screens.click(details, R.id.submit_distribute);

        screens.waitForToast("Only 1 left of Last one");
        assertEquals(0, store.handouts.stream().filter(h -> h.customer == ana).count());
        assertEquals(1, last.get("ticket_num"));
    }

    /**
     * Validity is 24 hours. That makes the copy handed out 25 hours ago expired, the first copy
     * used, and the other shop's copy foreign. Each must be refused with its own toast while only
     * the lunch package is redeemed.
     */
    @Test
    public void enteringACodeByHandRedeemsOnlyThisShopsUsableCoupons() {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> coupon = coupon(owner, 1, "₱50 voucher", 50, 40, 10, 24);
        Store.Account ana = customer("Ana");
        long now = System.currentTimeMillis();
        List<Store.Held> copies = store.handOut(ana, coupon, 2, now);
        store.redeem(copies.get(0), now);
        // 25 × 3600000 ms is 25 hours back, one hour past the 24-hour validity.
        Store.Held expired = store.handOut(ana, coupon, 1, now - 25 * 3600000L).get(0);
        Store.Account other = screens.shopOwner();
        Store.Held elsewhere = store.handOut(ana, coupon(other, 1, "₱10 voucher", 10, 5, 10, 0), 1, now).get(0);
        Map<String, Object> pack = coupon(owner, 2, "Lunch for two", 300, 250, 5, 0);
        Store.Held lunch = store.handOut(ana, pack, 1, now).get(0);
        HomeActivity home = screens.home(owner, "secret1");
        shadowOf(screens.app()).grantPermissions(Constants.STORAGE);
        screens.click(home, R.id.tv_scan);
        screens.click(screens.next(CaptureActivity.class), R.id.tv_right);
        CreditsExchangeActivity entry = screens.next(CreditsExchangeActivity.class);

        for (String[] tried : new String[][]{{copies.get(0).code, "This coupon has been used"},
                {expired.code, "This coupon has expired"}, {elsewhere.code, "No coupon of this shop has this code"}}) {
            screens.type(entry, R.id.edt_token, tried[0]);
            screens.click(entry, R.id.btn_commit);
            screens.waitForToast(tried[1]);
        }
        // A space is typed after the sixth character and the code is still accepted, so the entry
        // screen tolerates it.
        screens.type(entry, R.id.edt_token, lunch.code.substring(0, 6) + " " + lunch.code.substring(6));
        screens.click(entry, R.id.btn_commit);
        GenerateMealCouponsActivity redeem = screens.next(GenerateMealCouponsActivity.class);
        screens.waitUntil("the package", () -> screens.text(redeem, R.id.tv_vouchers_name).equals("Lunch for two"));
        screens.click(redeem, R.id.btn_commit);

        screens.next(ReleaseSuccessActivity.class);
        assertNotEquals(0, lunch.used);
        // Summing both marks checks in one assertion that neither the spare copy nor the other
        // shop's copy was redeemed.
        assertEquals(0, copies.get(1).used + elsewhere.used);
        assertEquals(1, pack.get("used_num"));
    }

    /**
     * Two redemptions this month of a coupon priced 50 and 40 give amount 2 × 50 = 100, actual 2 ×
     * 40 = 80 and 2 users. Last month's single one on the 3rd gives 50, and the month before shows
     * 0 with an empty day list.
     */
    @Test
    public void reconciliationShowsEachMonthsRedemptionsByDay() {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> coupon = coupon(owner, 1, "₱50 voucher", 50, 40, 10, 0);
        YearMonth lastMonth = YearMonth.now().minusMonths(1);
        redeemed(customer("Ana"), coupon, LocalDate.now());
        redeemed(customer("Ben"), coupon, LocalDate.now());
        redeemed(customer("Cy"), coupon, lastMonth.atDay(3));
        HomeActivity home = screens.home(owner, "secret1");

        screens.click(home, R.id.reconciliation_tv);
        ReconciliationActivity check = screens.next(ReconciliationActivity.class);
        screens.waitUntil("this month", () -> screens.text(check, R.id.amount_value).equals("100"));
        assertEquals(Arrays.asList("80", "2"), Arrays.asList(screens.text(check, R.id.reality_value), screens.text(check, R.id.value_user_num)));
        // Both of this month's redemptions fall today, so the day list has a single row labelled
        // with today's MM/dd.
        assertEquals(Arrays.asList(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd"))), column(check, R.id.rv_day_list, R.id.time_value));

        pickMonth(check, R.id.tv_moth, lastMonth);
        screens.waitUntil("last month", () -> screens.text(check, R.id.amount_value).equals("50"));
        assertEquals(Arrays.asList(String.format("%02d/03", lastMonth.getMonthValue())), column(check, R.id.rv_day_list, R.id.time_value));
        MyRecyclerView days = check.findViewById(R.id.rv_day_list);
        // Tapping last month's only day row opens that day's detail, titled with the ISO date and
        // listing Cy.
        days.getChildAt(0).performClick();
        ReconciliationDetialActivity day = screens.next(ReconciliationDetialActivity.class);
        assertEquals(lastMonth.atDay(3).toString(), screens.text(day, R.id.tv_title));
        assertEquals(Arrays.asList("Cy"), column(day, R.id.rv_detail_list, R.id.user_name));

        // tv_year opens the same year-and-month picker as tv_moth, so it can also move to the
        // month before last.
        pickMonth(check, R.id.tv_year, lastMonth.minusMonths(1));
        screens.waitUntil("a month without redemptions", () -> screens.text(check, R.id.amount_value).equals("0"));
        assertEquals(0, days.getAdapter().getItemCount());
    }

    /**
     * This month has 3 + 2 = 5 copies handed out and 1 + 2 = 3 redeemed. Last month gets one
     * handout each on the 3rd, the 10th and its last day, all unredeemed, and the free order's
     * 24-hour validity runs out on the 11th.
     */
    @Test
    public void statisticsShowTheMonthAndEachDaysCoupons() {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> voucher = coupon(owner, 1, "₱50 voucher", 50, 40, 10, 0);
        Map<String, Object> reduction = coupon(owner, 3, "Over ₱100 minus ₱20", 100, 80, 10, 0);
        Map<String, Object> free = coupon(owner, 6, "Free order", 0, 0, 5, 24);
        long now = System.currentTimeMillis();
        Store.Account ana = customer("Ana");
        store.redeem(store.handOut(ana, voucher, 3, now).get(0), now);
        for (Store.Held copy : store.handOut(ana, reduction, 2, now)) {
            store.redeem(copy, now);
        }
        YearMonth lastMonth = YearMonth.now().minusMonths(1);
        handedOut(ana, voucher, lastMonth.atDay(3));
        handedOut(ana, free, lastMonth.atDay(10));
        handedOut(ana, reduction, lastMonth.atEndOfMonth());
        HomeActivity home = screens.home(owner, "secret1");

        screens.click(home, R.id.navigation_report);
        screens.waitUntil("this month", () -> screens.text(home, R.id.recociliation_action_value).equals("5"));
        assertEquals(Arrays.asList("25", "3"), Arrays.asList(screens.text(home, R.id.tv_recociliation_value), screens.text(home, R.id.use_all_value)));
        // Today's rows start sorted by received count, fewest first: the reduction with 2 before
        // the voucher with 3.
        screens.waitUntil("today by received, fewest first", () -> column(home, R.id.rv_cash_tickets, R.id.coupons_name)
                .equals(Arrays.asList("Over ₱100 minus ₱20", "₱50 voucher")));
        // The first tap sorts by used count, fewest first (voucher 1, reduction 2), and the second
        // tap reverses it, giving "2", "1".
        screens.click(home, R.id.used);
        screens.waitUntil("by used, fewest first", () -> column(home, R.id.rv_cash_tickets, R.id.coupons_name)
                .equals(Arrays.asList("₱50 voucher", "Over ₱100 minus ₱20")));
        screens.click(home, R.id.used);
        screens.waitUntil("by used, most first", () -> column(home, R.id.rv_cash_tickets, R.id.used_all).equals(Arrays.asList("2", "1")));

        pickMonth(home, R.id.selete_mounth, lastMonth);
        screens.waitUntil("last month", () -> screens.text(home, R.id.recociliation_action_value).equals("3"));
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(screens.text(home, R.id.tv_recociliation_value), screens.text(home, R.id.use_all_value)));
        // On switching months the list shows the month's last day, where only the reduction was
        // handed out.
        screens.waitUntil("its last day", () -> column(home, R.id.rv_cash_tickets, R.id.coupons_name).equals(Arrays.asList("Over ₱100 minus ₱20")));
        // Re-sorting a single-row list must leave that row in place; settle lets the request
        // finish before checking.
        screens.click(home, R.id.sorft_take);
        screens.settle();
        assertEquals(Arrays.asList("Over ₱100 minus ₱20"), column(home, R.id.rv_cash_tickets, R.id.coupons_name));
        pickDay(home, R.id.selecte_data, "03");
        screens.waitUntil("the 3rd", () -> column(home, R.id.rv_cash_tickets, R.id.coupons_name).equals(Arrays.asList("₱50 voucher")));
        pickDay(home, R.id.selecte_data, "11");
        // The free order handed out at noon on the 10th expires 24 hours later, so the 11th counts
        // it under expired.
        screens.waitUntil("the 11th, when the free order expired", () -> column(home, R.id.rv_cash_tickets, R.id.invilad_all).equals(Arrays.asList("1")));
        pickDay(home, R.id.selecte_data, "04");
        screens.waitUntil("a day without coupons", () -> column(home, R.id.rv_cash_tickets, R.id.coupons_name).isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel_null).getVisibility());
    }

    /**
     * Twelve customers get a copy today at now + 1 … now + 12 ms, and numbers 11 and 12 redeem
     * theirs. An earlier copy from yesterday only shows in the coupon's all-days list, which pages
     * in 10s: 10, then 13 with Early last.
     */
    @Test
    public void receivedAndUsedListsOfACouponPageThroughItsCustomers() {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> voucher = coupon(owner, 1, "₱50 voucher", 50, 40, 20, 0);
        handedOut(customer("Early"), voucher, LocalDate.now().minusDays(1));
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 12; i++) {
            Store.Held copy = store.handOut(customer("Customer " + i), voucher, 1, now + i).get(0);
            // Only customers 11 and 12 redeem, which gives the used list exactly two rows.
            if (i > 10) {
                store.redeem(copy, now + i);
            }
        }
        HomeActivity home = screens.home(owner, "secret1");
        screens.click(home, R.id.navigation_report);
        screens.waitUntil("today's coupons", () -> column(home, R.id.rv_cash_tickets, R.id.takes_all).equals(Arrays.asList("12")));

        ((RecyclerView) home.findViewById(R.id.rv_cash_tickets)).getChildAt(0).findViewById(R.id.takes_all).performClick();
        // The received list is newest first, so the first page of 10 opens with Customer 12.
        ReceiveListActivity received = screens.next(ReceiveListActivity.class);
        screens.waitUntil("the first page", () -> count(received) == 10);
        assertEquals("Customer 12", column(received, R.id.tv_receive_list, R.id.user_id_tv).get(0));
        loadMore(received);
        screens.waitUntil("the second page", () -> count(received) == 12);
        // A third pull past the last page must not add or repeat rows, so the count stays at 12.
        loadMore(received);
        screens.settle();
        assertEquals(12, count(received));
        RecyclerView rows = received.findViewById(R.id.tv_receive_list);
        // column reads only attached rows, so each position is scrolled into view and read through
        // its view holder to check the full order, Customer 12 down to Customer 1.
        for (int i = 0; i < 12; i++) {
            rows.scrollToPosition(i);
            screens.advance(10);
            assertEquals("Customer " + (12 - i), ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.user_id_tv)).getText().toString());
        }
        assertEquals(View.GONE, received.findViewById(R.id.rel_null).getVisibility());

        ((RecyclerView) home.findViewById(R.id.rv_cash_tickets)).getChildAt(0).findViewById(R.id.used_all).performClick();
        UsedListActivity used = screens.next(UsedListActivity.class);
        screens.waitUntil("the used copies", () -> column(used, R.id.tv_receive_list, R.id.user_id_tv)
                .equals(Arrays.asList("Customer 12", "Customer 11")));

        screens.click(home, R.id.navigation_home);
        screens.click(home, R.id.rl_coupon);
        CouponsListActivity coupons = screens.next(CouponsListActivity.class);
        // ll_get only exists once the coupon row is bound, so waiting on it stands in for waiting
        // on the load.
        screens.waitUntil("the coupon", () -> coupons.findViewById(R.id.ll_get) != null);
        coupons.findViewById(R.id.ll_get).performClick();
        ReceiveListActivity allDays = screens.next(ReceiveListActivity.class);
        screens.waitUntil("the first page", () -> count(allDays) == 10);
        loadMore(allDays);
        screens.waitUntil("every day's", () -> count(allDays) == 13);
        // The adapter's data is read directly because row 12 may not be attached; the oldest copy,
        // from yesterday, sorts last.
        assertEquals("Early", ((ReceivedListAdapter) ((RecyclerView) allDays.findViewById(R.id.tv_receive_list)).getAdapter())
                .datas.get(12).getUser_name());
    }

    /** A coupon in the stand-in's list under CouponsBean's keys, on the shelf, made now; validity in hours. */
    private Map<String, Object> coupon(Store.Account owner, int category, String name, double mPrice, double dPrice, int stock, int validity) {
        // A LinkedHashMap keeps the keys in insertion order; the returned map is the very object
        // the store lists, so tests read the app's updates to its counters from it.
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", store.nextId());
        c.put("merchant_id", owner.merchant_id);
        c.put("create_time", System.currentTimeMillis());
        c.put("ticket_category", category);
        c.put("ticket_name", name);
        c.put("ticket_name_en", name);
        c.put("ticket_name_zh", name);
        c.put("status", 1);
        // total_num and ticket_num both start at the stock; handing out lowers ticket_num and
        // raises pick_up_num, as the phone test checks (10 → 7 and 0 → 3).
        c.put("total_num", stock);
        c.put("ticket_num", stock);
        c.put("used_num", 0);
        c.put("pick_up_num", 0);
        c.put("m_price", mPrice);
        c.put("d_price", dPrice);
        c.put("validity", validity);
        Map<String, Object> dis = new LinkedHashMap<>();
        dis.put("dis_cn", "8");
        dis.put("dis_us", "20");
        c.put("ticket_dis", dis);
        // Appended while holding the store's monitor, so it does not interleave with other code
        // that synchronizes on the store.
        synchronized (store) {
            store.coupons.add(c);
        }
        return c;
    }

    /**
     * Reuses a new account from screens.owner and rewrites its type, merchant id and name, so it
     * shows as a customer named as given on the screens.
     */
    private Store.Account customer(String name) {
        Store.Account a = screens.owner();
        a.user_type = 4;
        a.merchant_id = "0";
        a.name = name;
        return a;
    }

    /**
     * Counts held copies by identity, so it must be given the same account and coupon map objects
     * the store holds.
     */
    private int held(Store.Account customer, Map<String, Object> coupon) {
        int n = 0;
        for (Store.Held h : store.held) {
            n += h.customer == customer && h.coupon == coupon ? 1 : 0;
        }
        return n;
    }

    /** A copy handed out to the customer and redeemed at noon of the day. */
    private void redeemed(Store.Account customer, Map<String, Object> coupon, LocalDate day) {
        // Noon in the system zone puts the timestamp well inside that calendar day, so day and
        // month grouping cannot slip across a midnight.
        long time = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        store.redeem(store.handOut(customer, coupon, 1, time).get(0), time);
    }

    private void handedOut(Store.Account customer, Map<String, Object> coupon, LocalDate day) {
        store.handOut(customer, coupon, 1, day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private int count(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.tv_receive_list)).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end and pulls up for more, as a finger does. */
    private void loadMore(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.tv_receive_list);
        // Scrolling to the last row first matters because the layout only loads more when the list
        // is at its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screens.advance(100);
        View refresh = screen.findViewById(R.id.upRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp; the 300 px upward drag, from y 400 to 100, is what
        // triggers the pull-up load.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** The texts of one view in each row of a list. */
    private List<String> column(Activity screen, int listId, int viewId) {
        // The pause lets pending loads and layout finish; only attached children are read, so rows
        // scrolled out of view are missing and an empty list gives an empty result.
        screens.advance(100);
        RecyclerView list = screen.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /** Opens the year-and-month picker with the control, turns its wheels to the month and confirms. */
    private void pickMonth(Activity screen, int control, YearMonth month) {
        screens.click(screen, control);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The pause lays out the dialog, so each wheel has a height before it is dragged from its
        // middle.
        screens.advance(100);
        turn(picker.findViewById(R.id.w_pv_year), String.valueOf(month.getYear()));
        // The month wheel's entries are two digits, so March is looked up as "03".
        turn(picker.findViewById(R.id.w_pv_month), String.format("%02d", month.getMonthValue()));
        picker.findViewById(R.id.w_tv_confirm).performClick();
    }

    /** Opens the day picker with the control, turns its day wheel to the day ("dd") and confirms. */
    private void pickDay(Activity screen, int control, String day) {
        screens.click(screen, control);
        Dialog picker = ShadowDialog.getLatestDialog();
        screens.advance(100);
        turn(picker.findViewById(R.id.w_pv_day), day);
        picker.findViewById(R.id.w_tv_confirm).performClick();
    }

    /** Drags a picker wheel, as a finger does, until the entry is in the middle. */
    private void turn(PickerView wheel, String entry) {
        int index;
        try {
            // The wheel's entries are in the private mDataList field, read by reflection to find
            // the target's index; a missing entry fails the assertion rather than looping.
            Field list = PickerView.class.getDeclaredField("mDataList");
            list.setAccessible(true);
            index = ((List<?>) list.get(wheel)).indexOf(entry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        assertNotEquals(entry + " on the wheel", -1, index);
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves the finger 2 px per event, down while the selection is past the target and up
        // while it is before it, checking the selected index after each move.
        while (wheel.getSelectedIndex() != index) {
            y += wheel.getSelectedIndex() > index ? 2 : -2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        // The pause lets the wheel settle on the released entry before the confirm click reads it.
        screens.advance(300);
    }

    /** Shows the scanner a QR code: the preview surface comes up and the back camera's next frame (NV21) holds it. */
    private void showCode(CaptureActivity scanner, String text) throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registers a back-facing camera at id 0 with orientation 90, so the scanner finds a
        // camera to open when the surface comes up.
        ShadowCamera.addCameraInfo(0, back);
        SurfaceView preview = scanner.findViewById(R.id.base_capture_preview);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that changes the holder's list while
        // running cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The scanner keeps its opened camera in a private field; its preview size sets the frame
        // and code dimensions.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame is a width × height luminance plane followed by half as many interleaved
        // chroma bytes; a 640 × 480 preview needs 640 × 480 × 3 / 2 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Chroma 128 is neutral, so the frame is pure grey scale; the loop below then writes only
        // the luminance plane.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become luminance 0 and light ones 255, the strongest contrast for
                // the decoder.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Opens the coupon picker and taps the kind (null: as it reopens) and then the coupon. */
    private void pick(DistributeDetialsActivity details, String kind, String coupon) {
        // screens.popup opens the popup through rl_add_coupon; the pause lays out its rows before
        // they are searched.
        View popup = screens.popup("the coupons on the shelf", details, R.id.rl_add_coupon).getContentView();
        screens.advance(100);
        // On reopening the popup starts on the last chosen kind, so passing null skips the kind
        // list and goes straight to the coupons.
        if (kind != null) {
            tap(popup.findViewById(R.id.list), kind);
            screens.advance(100);
        }
        tap(popup.findViewById(R.id.list2), coupon);
        screens.advance(100);
    }

    private void tap(RecyclerView list, String text) {
        // Only rows currently attached are searched, matching on the tv_item text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.tv_item)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // The failure lists every text in the list so the rows actually shown can be seen.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Walks the view tree depth first and collects the texts of all TextViews in child order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
