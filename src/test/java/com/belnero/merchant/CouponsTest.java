/*
 * Robolectric tests that drive the merchant app's coupon screens end to end against a stub store.
 * Each test seeds records through screens.server.store, signs in and opens the coupon list from
 * the home screen, and taps through the create, restock, details and shelf screens. It then checks
 * both the text on screen and the records the store holds. The private helpers cover four jobs:
 * navigation (openList, openPackForm, steps, back, pick), list access (rows, row, names, texts,
 * drag), the package cart (plus, minus, count, cartRow, picked) and record builders (coupon, pack,
 * values). The tests pass each finished child screen's result to its parent with back() before
 * using the parent again.
 */
package com.belnero.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import com.androidkun.xtablayout.XTabLayout;
import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.AddCouponCollectionActivity;
import com.belnero.merchant.ui.home.AddCouponsActivity;
import com.belnero.merchant.ui.home.AddPacksContentActivity;
import com.belnero.merchant.ui.home.AllCouponActivity;
import com.belnero.merchant.ui.home.ConfigPacksActivity;
import com.belnero.merchant.ui.home.ConfigureCouponCollectionActivity;
import com.belnero.merchant.ui.home.ConfirmShelvesActivity;
import com.belnero.merchant.ui.home.CouponsListActivity;
import com.belnero.merchant.ui.home.GenerateMealCouponsActivity;
import com.belnero.merchant.ui.home.GetConditionsActivity;
import com.belnero.merchant.ui.home.PackageInstructionsActivity;
import com.belnero.merchant.ui.home.PacksNameActivity;
import com.belnero.merchant.ui.home.ReleaseSuccessActivity;
import com.belnero.merchant.ui.home.RemoveShelvesActivity;
import com.belnero.merchant.ui.home.UseRulesActivity;
import com.belnero.merchant.ui.home.UsefulLifeActivity;
import com.belnero.merchant.ui.home.VouchersDetailsActivity;
import com.belnero.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's coupons: browsing, creating each kind, packages, stock, details and taking one off the shelf. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * Every helper uses this field. JUnit builds a fresh test instance for each test method, so
     * each test starts with its own Screens.
     */
    private final Screens screens = new Screens();

    @Test
    public void browseByKind() {
        Store.Account owner = screens.shopOwner();
        // The records are seeded in this order. The all-kinds tab lists them newest first, so the
        // discount coupon added last heads it.
        screens.server.store.addCoupon(owner, coupon(1, 50, 0, 20));
        screens.server.store.addCoupon(owner, pack("Noodle set", 6));
        screens.server.store.addCoupon(owner, coupon(4, 0, 0, 5));
        CouponsListActivity list = openList(owner).get();
        // (20) and (6) equal the stock counts passed to coupon() and pack(), not the number of
        // records.
        screens.waitUntil("the counters", () -> screens.text(list, R.id.tv_vouchers_num).equals("(20)"));
        assertEquals("(6)", screens.text(list, R.id.tv_packs_num));
        assertEquals(Arrays.asList("8.5 discount coupon", "Noodle set", "₱50 voucher"), names(list, 0));
        // Tabs 1, 2 and 4 each hold one kind, matching the ticket_category values 1, 2 and 4 that
        // coupon() and pack() set. Tab 3 holds category 3, as detailsOfASpendAndSaveCoupon shows.
        assertEquals(Collections.singletonList("₱50 voucher"), names(list, 1));
        assertEquals(Collections.singletonList("Noodle set"), names(list, 2));
        assertEquals(Collections.singletonList("8.5 discount coupon"), names(list, 4));
        // The discount of 0.85 set by coupon() shows as "15% off", and the stock of 5 shows as
        // "5".
        assertTrue(texts(row(rows(list, 4), 0)).containsAll(Arrays.asList("15% off", "5", "0")));
    }

    @Test
    public void pagesLoadOnToTheLastAndARefreshDropsWhatIsGone() {
        Store.Account owner = screens.shopOwner();
        // There are twenty-two vouchers with face values 1 to 22 and one unit of stock each, so
        // the "₱n voucher" name tells every row apart.
        for (int i = 1; i <= 22; i++) {
            screens.server.store.addCoupon(owner, coupon(1, i, 0, 1));
        }
        // Index 21 is the last record added, which the list shows first. Its status 3 makes only
        // row 0 read "Withdraw in progress", as the loop below checks.
        screens.server.store.couponsOf(owner).get(21).put("status", 3);
        CouponsListActivity list = openList(owner).get();
        RecyclerView rows = rows(list, 0);
        View empty = ((View) rows.getParent().getParent()).findViewById(R.id.rel_null);
        // The first page holds ten rows. Another page comes only from dragging at the bottom of
        // the list.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Scrolling to the last loaded row first puts the list at its end, where an upward drag
        // (from y=400 to y=100) asks for the next page.
        row(rows, 9);
        drag(rows.getParent(), 400, 100);
        screens.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 20);
        // Rows run newest first, so row i shows face value 22 − i. Row 19 is therefore ₱3.
        assertEquals("₱3 voucher", texts(row(rows, 19)).get(0));
        for (int i = 19; i >= 0; i--) {
            assertEquals(i == 0 ? "Withdraw in progress" : "", ((TextView) row(rows, i).findViewById(R.id.tv_remove)).getText().toString());
        }
        screens.settle();
        row(rows, 19);
        drag(rows.getParent(), 400, 100);
        // The third page carries only the two remaining records: 20 + 2 = 22.
        screens.waitUntil("the last page", () -> rows.getAdapter().getItemCount() == 22);
        screens.settle();
        // Back at the top, a downward drag from 50 to 600 refreshes the list and resets it to the
        // first page of ten rows.
        row(rows, 0);
        drag(rows.getParent(), 50, 600);
        screens.waitUntil("page 1 again", () -> rows.getAdapter().getItemCount() == 10);
        screens.settle();
        row(rows, 9);
        drag(rows.getParent(), 400, 100);
        screens.waitUntil("the second page after the refresh", () -> rows.getAdapter().getItemCount() == 20);
        screens.settle();

        // Entries 0 and 1 are the two oldest records, ₱1 and ₱2, which are exactly the third page.
        // Moving them to another merchant leaves that page empty.
        List<Map<String, Object>> stored = screens.server.store.couponsOf(owner);
        stored.get(0).put("merchant_id", "gone");
        stored.get(1).put("merchant_id", "gone");
        // Asking for more now returns nothing. The twenty rows already shown stay, and the empty
        // view stays hidden, so an empty further page does not blank the list.
        drag(rows.getParent(), 400, 100);
        screens.settle();
        assertEquals(20, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());

        // With every record moved away, the following refresh returns no rows at all.
        for (Map<String, Object> c : stored) {
            c.put("merchant_id", "gone");
        }
        row(rows, 0);
        drag(rows.getParent(), 50, 600);
        rows.scrollBy(0, 300);
        // rel_null sits two levels above the RecyclerView. It appears only once a refresh has
        // nothing to show.
        screens.waitUntil("the empty list", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void createVoucher() {
        Store.Account owner = screens.shopOwner();
        ActivityController<CouponsListActivity> list = openList(owner);
        rows(list.get(), 1);
        screens.click(list.get(), R.id.r_title_img);
        AddCouponsActivity kinds = screens.next(AddCouponsActivity.class);
        // Row 0 of the kind list leads to the voucher form; openPackForm takes row 1 for the
        // package form.
        row(kinds.findViewById(R.id.list), 0).performClick();
        ConfigureCouponCollectionActivity form = screens.next(ConfigureCouponCollectionActivity.class);
        screens.settle();
        screens.type(form, R.id.edt_voucher_face_value, "50");
        // This tick is what the record later stores as pay_cash 1.
        screens.click(form, R.id.check_box_is_open);
        screens.type(form, R.id.edt_voucher_face_pay, "40");
        screens.type(form, R.id.edt_voucher_num, "20");
        steps(form, "7 days", R.id.ll_get_the_way);
        screens.click(form, R.id.ll_get_limit);
        GetConditionsActivity limit = screens.next(GetConditionsActivity.class);
        screens.type(limit, R.id.edt_multilingual_description, "Spend 500 in one visit");
        screens.click(limit, R.id.tv_right);
        // Until back() passes the condition screen's result, the form lacks the typed condition,
        // and the preview could not show it.
        back(form, limit);

        screens.click(form, R.id.btn_commit);
        AllCouponActivity preview = screens.next(AllCouponActivity.class);
        // Pay 40 and face 50 give the name "₱40 for ₱50 voucher".
        assertEquals("₱40 for ₱50 voucher", screens.text(preview, R.id.tv_vouchers_name));
        assertEquals("· Spend 500 in one visit", screens.text(preview, R.id.tv_get_conditions));
        // The rules line is built from the per-visit count 1, the "Refundable" choice and the
        // English extra rule typed in steps().
        assertEquals("· Use up to 1 per visit, refundable, not exchangeable, no reservation,No takeaway", screens.text(preview, R.id.tv_use_rules));
        screens.click(preview, R.id.submit_distribute);
        ReleaseSuccessActivity done = screens.next(ReleaseSuccessActivity.class);
        screens.click(done, R.id.btn_shut_down);
        // Closing the success screen finishes the whole create chain (preview, form and kind list)
        // and leaves only the coupon list.
        assertTrue(preview.isFinishing() && form.isFinishing() && kinds.isFinishing());

        // The list is paused and resumed as when the user returns to it. The waits below then poll
        // until it shows the new record.
        list.pause().resume();
        screens.waitUntil("the new coupon", () -> names(list.get(), 1).equals(Collections.singletonList("₱40 for ₱50 voucher")));
        screens.waitUntil("the counters", () -> screens.text(list.get(), R.id.tv_vouchers_num).equals("(20)"));
        Map<String, Object> stored = screens.server.store.couponsOf(owner).get(0);
        // Expected values, in key order: face 50.0 and pay 40.0 as decimals, pay_cash 1 from the
        // tick, 20 as both current and total stock, validity 168 with its label "7 days", use
        // count "1" as text, cancel_ticket 1 for "Refundable", then the English scope and extra
        // rule.
        assertEquals(Arrays.asList(50.0, 40.0, 1, 20, 20, 168, "7 days", "1", 1, "Every dish", "No takeaway"), values(stored,
                "m_price", "d_price", "pay_cash", "ticket_num", "total_num", "validity", "validity_content", "use_ticket_num", "cancel_ticket", "scope_en", "content_en"));
    }

    @Test
    public void createPackage() {
        Store.Account owner = screens.shopOwner();
        // Three products in two categories. Noodles, listed first, has two, which is the count
        // waitForMenu waits for.
        menu(owner);
        ActivityController<CouponsListActivity> list = openList(owner);
        ConfigPacksActivity form = openPackForm(list.get());
        screens.click(form, R.id.ll_pick_name);
        PacksNameActivity name = screens.next(PacksNameActivity.class);
        // Both a Chinese and an English name are typed; the list later shows the English one.
        screens.type(name, R.id.et_content, "牛肉面套餐");
        screens.type(name, R.id.et_content_lange, "Beef noodle set");
        screens.click(name, R.id.btn_commit);
        back(form, name);
        screens.click(form, R.id.ll_pick_des);
        PackageInstructionsActivity des = screens.next(PackageInstructionsActivity.class);
        screens.type(des, R.id.edt_other_get_inter, "含一杯饮料");
        screens.type(des, R.id.edt_multilingual_description, "With a drink");
        screens.click(des, R.id.tv_right);
        back(form, des);

        screens.click(form, R.id.ll_add_packs_content);
        AddPacksContentActivity content = screens.next(AddPacksContentActivity.class);
        RecyclerView products = waitForMenu(content);
        // This picks two of row 0 in Noodles (Beef noodles, ₱120), then one Milk tea (₱60) after
        // switching to category row 1.
        plus(products, 0, 2);
        row(content.findViewById(R.id.list_left), 1).performClick();
        plus(products, 0, 1);
        assertEquals("Selected(3)", screens.text(content, R.id.tv_select));
        screens.click(content, R.id.tv_btn_save);
        back(form, content);
        // The face value is summed from the picks: 2 × 120 + 1 × 60 = 300.
        assertEquals("₱300.0", screens.text(form, R.id.edt_packs_face));

        screens.type(form, R.id.edt_packs_face_pay, "200");
        screens.type(form, R.id.edt_packs_face_num, "10");
        // "long term" validity is stored as validity 0.
        steps(form, "long term", R.id.tv_get_the_way);
        screens.click(form, R.id.btn_commit);
        GenerateMealCouponsActivity preview = screens.next(GenerateMealCouponsActivity.class);
        screens.settle();
        assertTrue(texts(preview.findViewById(R.id.rv_meal)).containsAll(Arrays.asList("Beef noodles", " * 2", "Milk tea", " * 1")));
        assertEquals("· ₱200.0 ", screens.text(preview, R.id.tv_pay_money));
        screens.click(preview, R.id.btn_commit);
        screens.click(screens.next(ReleaseSuccessActivity.class), R.id.btn_shut_down);
        assertTrue(form.isFinishing());

        list.pause().resume();
        screens.waitUntil("the new package", () -> names(list.get(), 2).equals(Collections.singletonList("Beef noodle set")));
        Map<String, Object> stored = screens.server.store.couponsOf(owner).get(0);
        // ticket_category 2 marks a package, and both prices come back as decimals.
        assertEquals(Arrays.asList(2, 300.0, 200.0, 10, 0, "With a drink"), values(stored,
                "ticket_category", "m_price", "d_price", "ticket_num", "validity", "package_instructions_en"));
        // Two distinct products give two content entries, even though three units were picked.
        assertEquals(2, ((List<?>) stored.get("package_content_list")).size());

        // Once closed, neither the list nor the preview is still registered for the close broadcast.
        list.pause().stop().destroy();
        // The preview was not built through a controller, so its destroy callback is driven
        // through the instrumentation directly.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(preview);
        // Receivers are looked up by an intent whose action is HomeActivity's class name. If
        // either screen's nested BasicBroadcast were still registered, anyMatch would be true.
        assertFalse(shadowOf(screens.app()).getReceiversForIntent(new Intent(HomeActivity.class.getName())).stream().anyMatch(
                receiver -> receiver instanceof CouponsListActivity.BasicBroadcast || receiver instanceof GenerateMealCouponsActivity.BasicBroadcast));
    }

    @Test
    public void addStockFromTheList() {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> discount = coupon(4, 0, 0, 20);
        // A use count of 2 shows up as "Use up to 2 per visit". cancel_ticket is left unset here,
        // which reads as "non-refundable".
        discount.put("use_ticket_num", 2);
        screens.server.store.addCoupon(owner, discount);
        ActivityController<CouponsListActivity> list = openList(owner);
        // A row's img_state icon opens the add-stock form for that coupon.
        row(rows(list.get(), 0), 0).findViewById(R.id.img_state).performClick();
        AddCouponCollectionActivity form = screens.next(AddCouponCollectionActivity.class);
        // The form loads the coupon's detail itself; the wait lasts until the 0.85 discount shows
        // as "15% off".
        screens.waitUntil("the coupon's detail", () -> screens.text(form, R.id.edt_zk).equals("15% off"));
        assertEquals("Use up to 2 per visit, non-refundable, not exchangeable, no reservation", screens.text(form, R.id.tv_use_ruses_add));
        screens.settle();
        screens.type(form, R.id.edt_discount_num, "30");
        screens.click(form, R.id.btn_commit);
        AllCouponActivity preview = screens.next(AllCouponActivity.class);
        // The preview shows the amount being added, 30, not the new total.
        assertTrue(screens.text(preview, R.id.tv_number).startsWith("· 30 "));
        // back on the form, the allowance is still the cap less the coupon's 20, not less the 30 asked for
        preview.onBackPressed();
        // 981 is one more than the allowance of 1000 − 20 = 980. The 1000 cap for new coupons
        // shows up in countsOutsideTheLimitsAreRefused.
        screens.type(form, R.id.edt_discount_num, "981");
        screens.click(form, R.id.btn_commit);
        screens.waitForToast(screens.string(R.string.add_ticket_num_than) + 980);
        screens.type(form, R.id.edt_discount_num, "30");
        screens.click(form, R.id.btn_commit);
        preview = screens.next(AllCouponActivity.class);
        screens.click(preview, R.id.submit_distribute);
        screens.next(ReleaseSuccessActivity.class).onBackPressed();
        // Idling lets the finish calls triggered by leaving the success screen run before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(preview.isFinishing() && form.isFinishing());

        list.pause().resume();
        screens.waitUntil("the counts", () -> texts(row(rows(list.get(), 0), 0)).containsAll(Arrays.asList("50", "0")));
        // Both stock and total reach 20 + 30 = 50.
        assertEquals(Arrays.asList(50, 50), values(screens.server.store.couponsOf(owner).get(0), "ticket_num", "total_num"));
    }

    @Test
    public void packageDetailsAndMoreOfThem() {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> pack = pack("Noodle set", 6);
        // cancel_ticket 1 becomes "refundable" in the rules text the form shows later.
        pack.put("cancel_ticket", 1);
        screens.server.store.addCoupon(owner, pack);
        ActivityController<CouponsListActivity> list = openList(owner);
        row(rows(list.get(), 2), 0).findViewById(R.id.ll_show_content).performClick();
        VouchersDetailsActivity details = screens.next(VouchersDetailsActivity.class);
        screens.settle();
        // The face value of 300 from pack() is shown with the currency sign after it.
        assertEquals("· 300 ₱", screens.text(details, R.id.tv_packs_face));
        assertEquals("· A drink included", screens.text(details, R.id.tv_picks_desc));
        // pack() gave four content entries, one per category, each Beef noodles × 2. The details
        // list shows the category names alongside the product.
        assertTrue(texts(details.findViewById(R.id.rv_packs_name)).containsAll(Arrays.asList("Noodles", "Rice", "Soups", "Drinks", "Beef noodles", " * 2")));

        // From the details, btn_commit opens the package form filled with this package to add
        // stock, not an empty one.
        screens.click(details, R.id.btn_commit);
        ConfigPacksActivity form = screens.next(ConfigPacksActivity.class);
        screens.waitUntil("the package's detail", () -> screens.text(form, R.id.tv_pack_name).equals("Noodle set"));
        assertEquals("Use up to 1 per visit, refundable, not exchangeable, no reservation", screens.text(form, R.id.tv_use_ruses_add));
        screens.settle();
        screens.type(form, R.id.edt_packs_face_num, "4");
        screens.click(form, R.id.btn_commit);
        GenerateMealCouponsActivity preview = screens.next(GenerateMealCouponsActivity.class);
        screens.click(preview, R.id.btn_commit);
        screens.click(screens.next(ReleaseSuccessActivity.class), R.id.btn_shut_down);
        assertTrue(details.isFinishing() && form.isFinishing());
        // The 6 seeded plus the 4 added give 10 in both counts.
        assertEquals(Arrays.asList(10, 10), values(screens.server.store.couponsOf(owner).get(0), "ticket_num", "total_num"));
    }

    @Test
    public void detailsOfASpendAndSaveCoupon() {
        Store.Account owner = screens.shopOwner();
        // A category-3 record with threshold 100, pay 80 and 12 in stock.
        Map<String, Object> bean = coupon(3, 100, 80, 12);
        bean.put("validity", 168);
        bean.put("validity_content", "7 days");
        bean.put("scope_en", "Every dish");
        screens.server.store.addCoupon(owner, bean);
        CouponsListActivity list = openList(owner).get();
        row(rows(list, 3), 0).findViewById(R.id.ll_show_content).performClick();
        VouchersDetailsActivity details = screens.next(VouchersDetailsActivity.class);
        // The saving is face minus pay, 100 − 80 = 20. It appears both in the name and in the
        // amount field.
        assertEquals("Over ₱100 minus ₱20", screens.text(details, R.id.tv_vouchers_name));
        assertEquals("· 100 ₱", screens.text(details, R.id.tv_full_reduction));
        assertEquals("· 20 ₱", screens.text(details, R.id.tv_amount_paid_full));
        assertEquals("· 7 days", screens.text(details, R.id.tv_use_period_of_validity));
        assertEquals("· Every dish", screens.text(details, R.id.tv_scope_application));
        // Total and remaining both equal the seeded stock of 12. The last two are 0 because the
        // record carries no usage.
        assertEquals(Arrays.asList("12", "12", "0", "0"), Arrays.asList(screens.text(details, R.id.tv_all_num),
                screens.text(details, R.id.tv_only_num), screens.text(details, R.id.tv_used_num), screens.text(details, R.id.tv_get_num)));
    }

    @Test
    public void takeOffTheShelf() {
        Store.Account owner = screens.shopOwner();
        // Category 6 is checked on tab 0, which lists every kind.
        screens.server.store.addCoupon(owner, coupon(6, 0, 0, 8));
        ActivityController<CouponsListActivity> list = openList(owner);
        row(rows(list.get(), 0), 0).findViewById(R.id.ll_show_content).performClick();
        VouchersDetailsActivity details = screens.next(VouchersDetailsActivity.class);
        screens.click(details, R.id.tv_right);
        ConfirmShelvesActivity confirm = screens.next(ConfirmShelvesActivity.class);
        // The confirmation screen loads its notice text, and the wait covers that load.
        screens.waitUntil("the notice", () -> screens.text(confirm, R.id.tv_warm_prompt_content).startsWith("Once off the shelf"));
        screens.click(confirm, R.id.tv_confirm_shelves);
        // The result of taking the coupon down comes back as an alert dialog carrying the success
        // string.
        screens.waitUntil("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screens.string(R.string.rv_success), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(confirm.isFinishing() && details.isFinishing());

        list.pause().resume();
        // After the reload, the row reads "Withdraw", its add-stock icon is hidden, and the stored
        // status is 3, the same value that reads "Withdraw in progress" on the paging test's first
        // row.
        screens.waitUntil("the removed coupon", () -> texts(row(rows(list.get(), 0), 0)).contains("Withdraw"));
        assertEquals(View.GONE, row(rows(list.get(), 0), 0).findViewById(R.id.img_state).getVisibility());
        assertEquals(3, screens.server.store.couponsOf(owner).get(0).get("status"));
        // A withdrawn coupon opens RemoveShelvesActivity rather than VouchersDetailsActivity.
        row(rows(list.get(), 0), 0).findViewById(R.id.ll_show_content).performClick();
        RemoveShelvesActivity removed = screens.next(RemoveShelvesActivity.class);
        assertEquals("Free of charge voucher", screens.text(removed, R.id.tv_vouchers_name));
    }

    @Test
    public void staffSeeNoAddButtons() {
        Store.Account owner = screens.shopOwner();
        screens.server.store.addCoupon(owner, coupon(1, 50, 0, 20));
        // The second account becomes a clerk through user_type 2 and the owner's merchant_id. It
        // sees the owner's coupon but neither the title add button nor the row's stock icon.
        Store.Account clerk = screens.owner();
        clerk.user_type = 2;
        clerk.merchant_id = owner.merchant_id;
        CouponsListActivity list = openList(clerk).get();
        View first = row(rows(list, 0), 0);
        assertEquals(View.GONE, list.findViewById(R.id.r_title_img).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.img_state).getVisibility());
    }

    @Test
    public void cartCountsStayWithTheirProduct() {
        Store.Account owner = screens.shopOwner();
        menu(owner);
        ConfigPacksActivity form = openPackForm(openList(owner).get());
        screens.click(form, R.id.ll_add_packs_content);
        AddPacksContentActivity content = screens.next(AddPacksContentActivity.class);
        RecyclerView products = waitForMenu(content);
        RecyclerView categories = content.findViewById(R.id.list_left);
        // In Noodles this picks Beef noodles × 1 at row 0 and Chicken noodles × 2 at row 1.
        plus(products, 0, 1);
        plus(products, 1, 2);
        screens.click(content, R.id.car_main_rl);
        RecyclerView cart = content.findViewById(R.id.car_rv);
        // Cart rows are found by product name, so the test does not depend on their order.
        cartRow(cart, "Chicken noodles").findViewById(R.id.img_num_add).performClick();
        cartRow(cart, "Beef noodles").findViewById(R.id.img_num_add).performClick();
        // 1 + 1 Beef and 2 + 1 Chicken give 5.
        assertEquals("Selected(5)", screens.text(content, R.id.tv_select));
        assertEquals("2", count(products, 0));

        // With Drinks shown, row 0 is Milk tea. Lowering Beef in the cart must leave that row's
        // count empty, which proves counts follow the product and not the row position.
        row(categories, 1).performClick();
        cartRow(cart, "Beef noodles").findViewById(R.id.img_num_down).performClick();
        assertEquals("", count(products, 0));
        row(categories, 0).performClick();
        // Back in Noodles, row 0 is Beef again at 1, and one tap takes it to zero, leaving
        // Chicken's 3.
        minus(products, 0);
        assertEquals("Selected(3)", screens.text(content, R.id.tv_select));
        screens.click(content, R.id.tv_btn_save);
        // Beef, now at zero, is left out of the result.
        assertEquals(Collections.singletonList("Chicken noodles * 3"), picked(content));
    }

    @Test
    public void reopenedCartKeepsEarlierPicks() {
        Store.Account owner = screens.shopOwner();
        menu(owner);
        ConfigPacksActivity form = openPackForm(openList(owner).get());
        screens.click(form, R.id.ll_add_packs_content);
        AddPacksContentActivity content = screens.next(AddPacksContentActivity.class);
        plus(waitForMenu(content), 0, 2);
        screens.click(content, R.id.tv_btn_save);
        back(form, content);

        screens.click(form, R.id.ll_add_packs_content);
        AddPacksContentActivity again = screens.next(AddPacksContentActivity.class);
        RecyclerView products = again.findViewById(R.id.list_right);
        // The reopened screen starts from the two Beef noodles picked the first time.
        assertEquals("Selected(2)", screens.text(again, R.id.tv_select));
        plus(products, 1, 1);
        screens.click(again, R.id.tv_btn_save);
        assertEquals(Arrays.asList("Beef noodles * 2", "Chicken noodles * 1"), picked(again));
    }

    @Test
    public void countsOutsideTheLimitsAreRefused() {
        Store.Account owner = screens.shopOwner();
        // A category-5 record with 990 in stock, 10 short of the 1000 cap.
        screens.server.store.addCoupon(owner, coupon(5, 10, 0, 990));
        CouponsListActivity list = openList(owner).get();
        row(rows(list, 0), 0).findViewById(R.id.img_state).performClick();
        AddCouponCollectionActivity more = screens.next(AddCouponCollectionActivity.class);
        screens.settle();
        // 11 exceeds the remaining 10, and the refusal toast ends with that 10.
        screens.type(more, R.id.edt_new_person_num, "11");
        screens.click(more, R.id.btn_commit);
        screens.waitForToast(screens.string(R.string.add_ticket_num_than) + 10);

        screens.click(list, R.id.r_title_img);
        Activity kinds = screens.next(AddCouponsActivity.class);
        row(kinds.findViewById(R.id.list), 0).performClick();
        ConfigureCouponCollectionActivity form = screens.next(ConfigureCouponCollectionActivity.class);
        screens.settle();
        screens.type(form, R.id.edt_voucher_face_value, "50");
        screens.type(form, R.id.edt_voucher_num, "1001");
        steps(form, "1 day", R.id.ll_get_the_way);
        screens.click(form, R.id.btn_commit);
        // A new coupon is capped at 1000 units, and the toast ends with the cap.
        screens.waitForToast(screens.string(R.string.ticket_num_than) + 1000);
        screens.type(form, R.id.edt_voucher_num, "10");
        screens.click(form, R.id.check_box_is_open);
        // A pay value equal to the face value of 50 is refused as well.
        screens.type(form, R.id.edt_voucher_face_pay, "50");
        screens.click(form, R.id.btn_commit);
        screens.waitForToast(screens.string(R.string.packs_less_pay));
        // None of the three refused commits started a screen, and the store still holds only the
        // seeded record.
        assertNull(shadowOf(screens.app()).peekNextStartedActivity());
        assertEquals(1, screens.server.store.couponsOf(owner).size());
    }

    /** Signs in and opens the coupons from the home screen, keeping the list screen's lifecycle at hand. */
    private ActivityController<CouponsListActivity> openList(Store.Account account) {
        // The home screen's coupon entry only starts an intent. The list is then built from that
        // intent so the test holds its controller for pause, resume and destroy.
        screens.click(screens.home(account, "secret1"), R.id.rl_coupon);
        Intent intent = screens.nextIntent();
        assertEquals(CouponsListActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(CouponsListActivity.class, intent).setup();
    }

    private ConfigPacksActivity openPackForm(CouponsListActivity list) {
        screens.click(list, R.id.r_title_img);
        AddCouponsActivity kinds = screens.next(AddCouponsActivity.class);
        row(kinds.findViewById(R.id.list), 1).performClick();
        ConfigPacksActivity form = screens.next(ConfigPacksActivity.class);
        screens.settle();
        return form;
    }

    /** Picks the way, the use rules (1 a visit, refundable, "No takeaway"), the validity and the scope. */
    private void steps(Activity form, String validity, int way) {
        screens.click(form, way);
        // Each choice in this helper is made in a popup opened by the click just before it, and
        // pick() taps the matching row.
        pick("Picked up on the platform");
        screens.click(form, R.id.ll_used_rules);
        UseRulesActivity rules = screens.next(UseRulesActivity.class);
        screens.type(rules, R.id.edt_num, "1");
        screens.click(rules, R.id.tv_refund);
        pick("Refundable");
        screens.type(rules, R.id.edt_other_rules_en, "No takeaway");
        screens.click(rules, R.id.tv_right);
        back(form, rules);
        screens.click(form, R.id.ll_useful_life);
        UsefulLifeActivity life = screens.next(UsefulLifeActivity.class);
        // The validity label chosen here is stored as validity_content.
        screens.click(life, R.id.ll_useful_life);
        pick(validity);
        screens.click(life, R.id.tv_right);
        back(form, life);
        screens.click(form, R.id.ll_scope_of_application);
        GetConditionsActivity scope = screens.next(GetConditionsActivity.class);
        // The scope takes a Chinese text and an English description; the English one is stored as
        // scope_en.
        screens.type(scope, R.id.edt_other_get_inter, "全部菜品");
        screens.type(scope, R.id.edt_multilingual_description, "Every dish");
        screens.click(scope, R.id.tv_right);
        back(form, scope);
    }

    /** Hands the finished child screen's result back to the screen that asked for it. */
    private void back(Activity parent, Activity child) {
        // This fails fast if the child did not finish, for example because it refused its input.
        assertTrue(child.isFinishing());
        // The child's own intent goes back as the request, together with its result code and data.
        // Idling then lets the parent's handling run.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row showing exactly the text in the popup list that is open. */
    private void pick(String text) {
        PopupWindow popup = shadowOf(screens.app()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.list);
        // Idling first lets the popup's list lay out its rows. Without it, the loop could find no
        // children.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i)).contains(text)) {
                options.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // The failure message lists every text the popup offered.
        throw new AssertionError("no " + text + " in " + texts(options));
    }

    private void menu(Store.Account owner) {
        screens.server.store.addProduct(owner, "Noodles", "Beef noodles", 120);
        screens.server.store.addProduct(owner, "Noodles", "Chicken noodles", 100);
        screens.server.store.addProduct(owner, "Drinks", "Milk tea", 60);
    }

    private RecyclerView waitForMenu(AddPacksContentActivity content) {
        RecyclerView products = content.findViewById(R.id.list_right);
        // Two is the product count of Noodles, the first category, so reaching it means the
        // right-hand list has loaded.
        screens.waitUntil("the menu", () -> products.getAdapter().getItemCount() == 2);
        return products;
    }

    private void plus(RecyclerView products, int position, int times) {
        for (int i = 0; i < times; i++) {
            // row() is called again for each tap, so a row rebound after a tap is not used stale.
            row(products, position).findViewById(R.id.img_num_add).performClick();
        }
    }

    private void minus(RecyclerView products, int position) {
        row(products, position).findViewById(R.id.img_num_down).performClick();
    }

    private String count(RecyclerView products, int position) {
        // Settling first makes the field reflect the last tap. An empty string means the product
        // has no pick.
        screens.settle();
        return ((TextView) row(products, position).findViewById(R.id.edt_num)).getText().toString();
    }

    private View cartRow(RecyclerView cart, String product) {
        // Idling lets the cart apply earlier taps before it is scanned. row() scrolls each
        // position into view so its holder exists.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < cart.getAdapter().getItemCount(); i++) {
            View row = row(cart, i);
            if (texts(row).contains(product)) {
                return row;
            }
        }
        throw new AssertionError("no " + product + " in the cart");
    }

    /** What the package-content screen handed back, as "name * count", by name. */
    private List<String> picked(Activity content) {
        // The save must finish with result code 103 and a pick_list extra of CommodityTypeBean.
        assertEquals(103, shadowOf(content).getResultCode());
        @SuppressWarnings("unchecked")
        List<CommodityTypeBean> list = (List<CommodityTypeBean>) shadowOf(content).getResultIntent().getSerializableExtra("pick_list");
        List<String> out = new ArrayList<>();
        for (CommodityTypeBean b : list) {
            out.add(b.getProduct_name() + " * " + b.getNum());
        }
        // Sorting by the "name * count" strings makes the comparison independent of the order the
        // screen returns.
        Collections.sort(out);
        return out;
    }

    /** A coupon of the kind as the create screens send it (counts, prices, rules left at zero). */
    private static Map<String, Object> coupon(int category, double m, double d, int count) {
        // A LinkedHashMap keeps the keys in insertion order.
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("ticket_category", category);
        bean.put("m_price", m);
        bean.put("d_price", d);
        // Only category 4 gets 0.85, which shows as "15% off" and in the name "8.5 discount
        // coupon".
        bean.put("discount", category == 4 ? 0.85 : 0);
        bean.put("ticket_num", count);
        // A use count of 1 reads "Use up to 1 per visit" on the forms.
        bean.put("use_ticket_num", 1);
        return bean;
    }

    private static Map<String, Object> pack(String name, int count) {
        // Built on a category-2 coupon with face 300 and pay 200, which the details show as "· 300
        // ₱".
        Map<String, Object> bean = coupon(2, 300, 200, count);
        bean.put("ticket_name_en", name);
        bean.put("package_instructions_en", "A drink included");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("product_id", 1);
        item.put("num", 2);
        item.put("price", 120);
        item.put("name", "Beef noodles");
        item.put("category", "Noodles");
        // The list is a mutable copy so that entries can be appended to it.
        List<Object> content = new ArrayList<>(Collections.singletonList(item));
        for (String category : new String[]{"Rice", "Soups", "Drinks"}) {
            // Each extra entry copies the Beef noodles item and changes only its category, giving
            // four entries in four categories.
            Map<String, Object> more = new LinkedHashMap<>(item);
            more.put("category", category);
            content.add(more);
        }
        bean.put("package_content", content);
        return bean;
    }

    private static List<Object> values(Map<String, Object> record, String... keys) {
        List<Object> out = new ArrayList<>();
        for (String key : keys) {
            // A missing key adds null, so an absent field shows up as null in the assertion.
            out.add(record.get(key));
        }
        return out;
    }

    /** Selects the tab and answers its list. */
    private RecyclerView rows(CouponsListActivity a, int tab) {
        ((XTabLayout) a.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        ViewPager pager = a.findViewById(R.id.viewPager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // The tab's fragment may not have a view right after selection, so the wait lasts until it
        // does before searching it.
        screens.waitUntil("the tab's list", () -> page.getView() != null);
        screens.settle();
        return page.getView().findViewById(R.id.rv_recycle_view);
    }

    private List<String> names(CouponsListActivity a, int tab) {
        RecyclerView rv = rows(a, tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(rv, i).findViewById(R.id.tv_show_contet)).getText().toString());
        }
        return names;
    }

    /** The row at the position, scrolled into view. */
    private View row(RecyclerView rv, int position) {
        // The wait lasts until the adapter holds at least position + 1 items, so pages still
        // loading are covered.
        screens.waitUntil("row " + position, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        // Idling lets layout bind the holder. Without it, findViewHolderForAdapterPosition can
        // return null.
        ShadowLooper.idleMainLooper();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger moved down or up the view, from one height to another (nothing else runs meanwhile). */
    private void drag(Object view, float fromY, float toY) {
        View v = (View) view;
        // Event times are built from the uptime clock, spaced 10 ms apart.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves are spread over ten equal steps. For drag(v, 400, 100), step 5 lands at 400 +
            // (100 − 400) × 5 / 10 = 250.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        // The finger lifts 20 ms after the last move, at the target height.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Texts are collected depth first, parent before children. Only TextViews that are
        // themselves visible count, so checks see shown labels.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
