/*
 * Drives the merchant app's shop-management screens end to end under Robolectric, one scenario per
 * test: menu categories, dishes, paging, promotions, notices and staff accounts. Each test signs a
 * shop owner in through the Screens helper and walks from the home screen into a feature. It acts
 * through view clicks, typed text, synthetic touch gestures and answered activity results, then
 * checks both the views and the server's store. The private helpers at the end make those actions
 * repeatable. returnResult and answer hand results back to screens that started others for a
 * result. swipeMenu, pull and drag build MotionEvent sequences and advance time between events,
 * and titles reads a list back as its row titles.
 */
package com.belnero.merchant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnero.merchant.global.Constants;
import com.belnero.merchant.model.AddMenuShopEntity;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.StartActivity;
import com.belnero.merchant.ui.home.AccountManagementActivity;
import com.belnero.merchant.ui.home.AccountUpdataActivity;
import com.belnero.merchant.ui.home.AddAccountActivity;
import com.belnero.merchant.ui.home.AddMenuClassificationActivity;
import com.belnero.merchant.ui.home.AddMerchantActivity;
import com.belnero.merchant.ui.home.AddShopNoticesActivity;
import com.belnero.merchant.ui.home.HomeAddMenuActivity;
import com.belnero.merchant.ui.home.HomeMenuActivity;
import com.belnero.merchant.ui.home.HomeMenuDetailActivity;
import com.belnero.merchant.ui.home.MerchantActivity;
import com.belnero.merchant.ui.home.ShopNoticesActivity;
import com.belnero.merchant.ui.home.ShopOpeningNameActivity;
import com.belnero.merchant.ui.login.LoginActivity;
import com.belnero.merchant.ui.login.LoginStaffActivity;
import com.belnero.merchant.utils.DateUtils;
import com.belnero.merchant.utils.MyDialog;
import com.belnero.stub.Store;
import com.belnero.stub.StubServer;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Running the shop: menu categories and items, promotions, notices and staff accounts. */
@RunWith(RobolectricTestRunner.class)
public class ShopRunTest {

    /**
     * Every navigation, typing, waiting and server check in this class goes through this one
     * helper; JUnit builds a new test object for each method, so each test gets its own.
     */
    private final Screens screens = new Screens();

    /**
     * Takes categories from creation through rename, reorder and deletion; on the default category
     * the swipe buttons only show a toast, while on other rows they open the editor or delete.
     */
    @Test
    public void menuCategories() {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = screens.home(owner, "secret1");
        screens.click(home, R.id.tv_menu);
        HomeMenuActivity menu = screens.next(HomeMenuActivity.class);
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        // titles() counts only rows that carry a tv_title view, so one entry means only the
        // default category is listed.
        screens.waitUntil("the default category", () -> titles(list).size() == 1);

        screens.click(menu, R.id.btn_commit);
        AddMenuClassificationActivity add = screens.next(AddMenuClassificationActivity.class);
        screens.type(add, R.id.et_menu_shop_name, "饮料");
        screens.type(add, R.id.et_menu_shop_name_lange, "Drinks");
        screens.click(add, R.id.tv_right);
        // The add screen was started for a result, so finishing it does not update the menu by
        // itself; returnResult waits for the finish and delivers its result code and intent to the
        // menu.
        returnResult(menu, add);
        screens.waitUntil("the new category", () -> titles(list).size() == 2);
        // Each title carries the category's item count in parentheses, so "Drinks(0)" is the new,
        // empty category listed after the default one.
        assertEquals(Arrays.asList("Default(0)", "Drinks(0)"), titles(list));

        // Row 0 is the default category; button 0 opens the editor on row 1 just below, but here
        // it only raises a toast.
        swipeMenu(list, 0, 0);
        screens.waitForToast("默认分类不能修改");
        swipeMenu(list, 1, 0);
        // The same add screen opens for editing, prefilled with the stored Chinese name.
        AddMenuClassificationActivity edit = screens.next(AddMenuClassificationActivity.class);
        assertEquals("饮料", screens.text(edit, R.id.et_menu_shop_name));
        screens.type(edit, R.id.et_menu_shop_name_lange, "Soft drinks");
        screens.click(edit, R.id.tv_right);
        returnResult(menu, edit);
        screens.waitUntil("the renamed category", () -> titles(list).contains("Soft drinks(0)"));

        // tv_choice is tapped once before the drag and once after it; the toast log is cleared in
        // between so the awaited "success" can only come from the second tap.
        screens.click(menu, R.id.tv_choice);
        drag(list, 0, 1);
        ShadowToast.reset();
        screens.click(menu, R.id.tv_choice);
        screens.waitForToast("success");
        // Finishing and reopening the menu gives a new list, so the order checked below is what a
        // fresh screen loads rather than the rows left by the drag.
        menu.finish();
        screens.click(home, R.id.tv_menu);
        HomeMenuActivity again = screens.next(HomeMenuActivity.class);
        RecyclerView sorted = again.findViewById(R.id.recycler_view);
        screens.waitUntil("the new order", () -> titles(sorted).equals(Arrays.asList("Soft drinks(0)", "Default(0)")));

        // After the reorder the default category sits at row 1; the same button that deletes row 0
        // just below answers here with the menu_classfication_nomal text.
        swipeMenu(sorted, 1, 1);
        screens.waitForToast(screens.string(R.string.menu_classfication_nomal));
        swipeMenu(sorted, 0, 1);
        screens.waitUntil("the category deleted", () -> titles(sorted).equals(Arrays.asList("Default(0)")));
    }

    /**
     * Adds a dish with one photo to the default category, edits its price and deletes it, checking
     * after each step that the category count on the menu screen follows.
     */
    @Test
    public void menuItems() throws Exception {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = screens.home(owner, "secret1");
        screens.click(home, R.id.tv_menu);
        HomeMenuActivity menu = screens.next(HomeMenuActivity.class);
        RecyclerView categories = menu.findViewById(R.id.recycler_view);
        screens.waitUntil("the default category", () -> titles(categories).size() == 1);
        // clickRow taps the row's own view inside the swipe layout, which opens the category's
        // product list.
        clickRow(categories, 0);
        HomeMenuDetailActivity detail = screens.next(HomeMenuDetailActivity.class);
        RecyclerView products = detail.findViewById(R.id.recycler_view);

        screens.click(detail, R.id.r_title_img);
        HomeAddMenuActivity add = screens.next(HomeAddMenuActivity.class);
        screens.type(add, R.id.et_menu_shop_name, "宫保鸡丁");
        screens.type(add, R.id.et_menu_shop_name_lange, "Kung Pao chicken");
        screens.type(add, R.id.et_menu_shop_privce, "38.5");
        // Permissions are granted before the add tile is tapped; the two answer calls below each
        // take the next started intent, first the picker and then the cropper.
        shadowOf(screens.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = add.findViewById(R.id.grid_view);
        grid.getChildAt(0).findViewById(R.id.base_grid_add).performClick();
        // Two results in order: the picked file as the intent's data, then the cropped file under
        // UCrop.EXTRA_OUTPUT_URI.
        answer(add, new Intent().setData(Uri.fromFile(image(add, "dish.jpg"))));
        answer(add, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(image(add, "dish-cropped.jpg"))));
        // After the upload the grid holds a single cell, and that cell's picture view is visible.
        screens.waitUntil("the uploaded picture", () -> grid.getChildCount() == 1
                && grid.getChildAt(0).findViewById(R.id.base_grid_img).getVisibility() == View.VISIBLE);
        screens.click(add, R.id.tv_right);
        returnResult(detail, add);
        screens.waitUntil("the new dish", () -> titles(products).equals(Arrays.asList("宫保鸡丁")));
        // The price was typed as 38.5 but the row's tv_total reads 38, while the editor below
        // still shows 38.5.
        assertEquals("38", ((TextView) products.getChildAt(0).findViewById(R.id.tv_total)).getText().toString());
        // categories belongs to the menu screen, still alive under the detail screen; its title
        // reaching "Default(1)" shows the count updated on that covered screen.
        screens.waitUntil("the category's count", () -> titles(categories).equals(Arrays.asList("Default(1)")));

        clickRow(products, 0);
        HomeAddMenuActivity edit = screens.next(HomeAddMenuActivity.class);
        assertEquals("Kung Pao chicken", screens.text(edit, R.id.et_menu_shop_name_lange));
        assertEquals("38.5", screens.text(edit, R.id.et_menu_shop_privce));
        screens.type(edit, R.id.et_menu_shop_privce, "42");
        screens.click(edit, R.id.tv_right);
        returnResult(detail, edit);
        // Only the price changed, so the same single row is re-read until its total becomes 42.
        screens.waitUntil("the new price", () -> "42".equals(
                ((TextView) products.getChildAt(0).findViewById(R.id.tv_total)).getText().toString()));

        // Deleting the only dish from its swipe menu takes the count back to 0 and empties the
        // product list.
        swipeMenu(products, 0, 0);
        screens.waitUntil("the category emptied", () -> titles(categories).equals(Arrays.asList("Default(0)")));
        screens.waitUntil("the dish gone", () -> titles(products).isEmpty());
    }

    /**
     * Eleven dishes, one more than the ten that the first load shows, check that loading more
     * appends the rest once, that pulling past the end adds nothing and that a refresh starts
     * again from the first page.
     */
    @Test
    public void productsLoadPageByPage() {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = screens.home(owner, "secret1");
        // Reads the token of the session that home() just opened, so the dishes below are added as
        // this owner straight through DataManager, without the screens.
        String token = MyApplication.getLoginEntit().getJsonObject().getAccess_token();
        // blockingFirst waits for the reply; the first product type returned gives the id of the
        // category the dishes go into.
        String typeId = DataManager.getInstance().getProductType(token, MyApplication.language).blockingFirst().getData().get(0).getId();
        // i runs from 1 to 11, so prices run from 1 to 11 and each dish name ends in its number.
        for (int i = 1; i <= 11; i++) {
            AddMenuShopEntity dish = new AddMenuShopEntity();
            dish.setChinese_name("菜" + i);
            dish.setProduct_price(String.valueOf(i));
            dish.setImages(StubServer.IMAGE_URL + "/files/product/none.jpg");
            dish.setType(typeId);
            // Each dish is sent as a JSON body and blockingFirst waits for the server, so all
            // eleven exist before the menu opens.
            DataManager.getInstance().addShopMenu(token, MyApplication.language,
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(dish))).blockingFirst();
        }
        screens.click(home, R.id.tv_menu);
        HomeMenuActivity menu = screens.next(HomeMenuActivity.class);
        RecyclerView categories = menu.findViewById(R.id.recycler_view);
        screens.waitUntil("the category's count", () -> titles(categories).equals(Arrays.asList("Default(11)")));
        clickRow(categories, 0);
        HomeMenuDetailActivity detail = screens.next(HomeMenuDetailActivity.class);
        RecyclerView products = detail.findViewById(R.id.recycler_view);
        // Only ten of the eleven rows arrive at first, one page's worth.
        screens.waitUntil("the first page", () -> products.getAdapter().getItemCount() == 10);

        // The list is scrolled to its last row first so the upward pull lands at the end of the
        // list and asks for more.
        products.scrollToPosition(9);
        pull(detail.findViewById(R.id.lay_smart), -200);
        screens.waitUntil("the second page", () -> products.getAdapter().getItemCount() == 11);
        products.scrollToPosition(10);
        pull(detail.findViewById(R.id.lay_smart), -200);
        // A second load-more past row 11 adds nothing, and the empty-list panel stays hidden.
        assertEquals(11, products.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.rel_null).getVisibility());

        products.scrollToPosition(0);
        // A positive dy pulls down from the top, which refreshes: the adapter drops back to the
        // first ten, and loading more afterwards reaches 11 again.
        pull(detail.findViewById(R.id.lay_smart), 300);
        screens.waitUntil("page 1 again", () -> products.getAdapter().getItemCount() == 10);
        products.scrollToPosition(9);
        pull(detail.findViewById(R.id.lay_smart), -200);
        screens.waitUntil("the second page after the refresh", () -> products.getAdapter().getItemCount() == 11);
    }

    /**
     * Creates a promotion with a name, two texts in each language, today's date range and two
     * photos, then edits it from its card and deletes it.
     */
    @Test
    public void promotions() throws Exception {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = screens.home(owner, "secret1");
        screens.click(home, R.id.tv_movable);
        MerchantActivity promotions = screens.next(MerchantActivity.class);
        RecyclerView cards = promotions.findViewById(R.id.recycler_view);
        // rel_null is the empty-list panel; it is visible while the shop has no promotion.
        screens.waitUntil("the empty list", () -> promotions.findViewById(R.id.rel_null).getVisibility() == View.VISIBLE);

        screens.click(promotions, R.id.r_title_img);
        AddMerchantActivity add = screens.next(AddMerchantActivity.class);
        screens.click(add, R.id.ly_shop_name);
        ShopOpeningNameActivity name = screens.next(ShopOpeningNameActivity.class);
        screens.type(name, R.id.et_content, "周末特惠");
        screens.type(name, R.id.et_content_lange, "Weekend deal");
        screens.click(name, R.id.btn_commit);
        // The name step is a screen started for a result, so its result is handed back to the add
        // screen before the remaining fields are typed.
        returnResult(add, name);
        screens.type(add, R.id.et_china_distre, "全场八折");
        screens.type(add, R.id.et_english_distre, "20% off everything");
        screens.type(add, R.id.et_china_rule, "周六周日有效");
        screens.type(add, R.id.et_english_rule, "Saturdays and Sundays");
        screens.click(add, R.id.time);
        // The date dialog is confirmed without changing it, so both ends of the range are today,
        // shown as "today - today" in the DATE_TO_STRING_SHORT format.
        ShadowDialog.getLatestDialog().findViewById(R.id.w_tv_confirm).performClick();
        String today = DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_SHORT);
        assertEquals(today + " - " + today, screens.text(add, R.id.time));
        shadowOf(screens.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = add.findViewById(R.id.grid_view);
        grid.getChildAt(0).findViewById(R.id.base_grid_add).performClick();
        Intent picked = new Intent();
        // A multi-select answer: the ClipData holds both files, the first item created with an
        // empty label and the second appended.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(image(add, "front.jpg"))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(image(add, "inside.jpg"))));
        answer(add, picked);
        // tv_pic_total counts uploaded pictures out of nine, so two files give "(2/9)".
        screens.waitUntil("two uploaded pictures", () -> screens.text(add, R.id.tv_pic_total).equals("活动图片(2/9)"));
        // Saving here updates the list with no returnResult call, unlike the name step above.
        screens.click(add, R.id.tv_right);
        screens.waitUntil("the new promotion", () -> cards.getChildCount() == 1);
        View card = cards.getChildAt(0);
        assertEquals("周末特惠", text(card, R.id.tv_name));
        assertEquals("全场八折", text(card, R.id.tv_introduce));
        String day = DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_SHORT_YEAR);
        // The card writes the dates in the DATE_TO_STRING_SHORT_YEAR format, joined by "-" without
        // spaces, unlike the editor's time field.
        assertEquals("活动日期： " + day + "-" + day, text(card, R.id.tv_date));
        // A range of today to today covers the present day, so the card's state is the in-progress
        // one.
        assertEquals("活动状态： 活动中", text(card, R.id.tv_state));
        // The card's picture list holds one view per uploaded picture, here two.
        assertEquals(2, ((ViewGroup) card.findViewById(R.id.recycle_pic)).getChildCount());

        // Tapping the card body opens the same editor prefilled with the stored texts.
        card.findViewById(R.id.ly_item).performClick();
        AddMerchantActivity edit = screens.next(AddMerchantActivity.class);
        assertEquals("Saturdays and Sundays", screens.text(edit, R.id.et_english_rule));
        screens.type(edit, R.id.et_china_distre, "全场七折");
        screens.click(edit, R.id.tv_right);
        screens.waitUntil("the changed promotion", () -> cards.getChildCount() == 1
                && text(cards.getChildAt(0), R.id.tv_introduce).equals("全场七折"));

        // ly_delete asks for confirmation, and the positive button of the latest alert dialog
        // confirms it.
        cards.getChildAt(0).findViewById(R.id.ly_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.waitUntil("the promotion gone", () -> cards.getChildCount() == 0);
        // The list is closed and reopened so that the empty panel checked below comes from a new
        // load.
        promotions.finish();
        screens.click(home, R.id.tv_movable);
        MerchantActivity again = screens.next(MerchantActivity.class);
        screens.waitUntil("no promotion", () -> again.findViewById(R.id.rel_null).getVisibility() == View.VISIBLE);
    }

    /**
     * Notices go through the same add, edit and delete cycle; the home tile that opens them has
     * the id tv_employee_account.
     */
    @Test
    public void notices() {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = screens.home(owner, "secret1");
        screens.click(home, R.id.tv_employee_account);
        ShopNoticesActivity notices = screens.next(ShopNoticesActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        screens.waitUntil("the empty list", () -> notices.findViewById(R.id.rel_null).getVisibility() == View.VISIBLE);

        screens.click(notices, R.id.r_title_img);
        AddShopNoticesActivity add = screens.next(AddShopNoticesActivity.class);
        screens.type(add, R.id.et_china_distre, "本周日店休");
        screens.type(add, R.id.et_english_distre, "Closed this Sunday");
        screens.click(add, R.id.tv_right);
        returnResult(notices, add);
        screens.waitUntil("the new notice", () -> titles(list).equals(Arrays.asList("本周日店休")));
        assertEquals(View.GONE, notices.findViewById(R.id.rel_null).getVisibility());
        String date = DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_SHORT_YEAR);
        // startsWith, so the row's date text may go on after the day.
        assertTrue(text(list.getChildAt(0), R.id.tv_date).startsWith(date));

        clickRow(list, 0);
        AddShopNoticesActivity edit = screens.next(AddShopNoticesActivity.class);
        assertEquals("Closed this Sunday", screens.text(edit, R.id.et_english_distre));
        screens.type(edit, R.id.et_china_distre, "本周六日店休");
        screens.click(edit, R.id.tv_right);
        returnResult(notices, edit);
        screens.waitUntil("the changed notice", () -> titles(list).equals(Arrays.asList("本周六日店休")));

        // Unlike a category, a notice deleted from its swipe menu is only removed once the alert
        // dialog is confirmed.
        swipeMenu(list, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.waitUntil("the notice gone", () -> titles(list).isEmpty());
        notices.finish();
        screens.click(home, R.id.tv_employee_account);
        ShopNoticesActivity again = screens.next(ShopNoticesActivity.class);
        screens.waitUntil("no notice", () -> again.findViewById(R.id.rel_null).getVisibility() == View.VISIBLE);
    }

    /**
     * A cashier added by the owner signs in with 12345678, is held by a password dialog until the
     * new password is typed twice alike, and is not shown the dialog again on the next sign-in.
     */
    @Test
    public void newStaffSetsTheirPassword() {
        Store.Account owner = screens.shopOwner();
        AccountManagementActivity accounts = accountManagement(screens.home(owner, "secret1"));
        // contract_other is hidden while the shop has no cashier.
        assertEquals(View.GONE, accounts.findViewById(R.id.contract_other).getVisibility());
        screens.click(accounts, R.id.tv_chuangjian_rl);
        AddAccountActivity add = screens.next(AddAccountActivity.class);
        String login = "cashier" + owner.id;
        screens.type(add, R.id.login_name_value, login);
        screens.type(add, R.id.my_nectic_value, "Wang");
        // The positions popup opens from select_zhiwei; its rl_itme2 entry sets the field to the
        // shouyinyuan string.
        PopupWindow roles = screens.popup("the positions", add, R.id.select_zhiwei);
        assertTrue(roles.isShowing());
        roles.getContentView().findViewById(R.id.rl_itme2).performClick();
        assertEquals(screens.string(R.string.shouyinyuan), screens.text(add, R.id.store_position_value));
        screens.click(add, R.id.tv_right);
        // The add screen finishes on save, but the account list under it only picks the change up
        // once backTo pauses and resumes it.
        screens.waitUntil("the account saved", add::isFinishing);
        backTo(accounts);
        RecyclerView cashiers = accounts.findViewById(R.id.employers_sheareds_other);
        screens.waitUntil("the new cashier", () -> cashiers.getChildCount() == 1);
        assertEquals("Wang", text(cashiers.getChildAt(0), R.id.name_tv));
        assertEquals("(" + screens.string(R.string.qiyong) + ")", text(cashiers.getChildAt(0), R.id.status_tv));
        Store.Account cashier = screens.server.store.byAccount(login);
        // Choosing rl_itme2 stores user_type 3, and the new account takes the owner's merchant_id.
        assertEquals(3, cashier.user_type);
        assertEquals(owner.merchant_id, cashier.merchant_id);

        // staffHome clears the saved login and signs in again on the staff screen with the
        // starting password.
        staffHome(login, "12345678");
        assertEquals(1, passwordDialogs().size());
        Dialog forced = passwordDialogs().get(0);
        ((TextView) forced.findViewById(R.id.password_new)).setText("mine4321");
        ((TextView) forced.findViewById(R.id.password_new_agin)).setText("mine1234");
        // The two new passwords differ: the dialog stays open and the input_old_password_and_new
        // toast shows.
        forced.findViewById(R.id.btn_notify).performClick();
        screens.waitForToast(screens.string(R.string.input_old_password_and_new));
        assertTrue(forced.isShowing());
        ((TextView) forced.findViewById(R.id.password_new_agin)).setText("mine4321");
        forced.findViewById(R.id.btn_notify).performClick();
        screens.waitForToast(screens.string(R.string.updata_password));
        // Once the pair matches, the store's update_password flag for this account drops to 0.
        assertEquals(0, cashier.update_password);
        // Launching StartActivity again with the saved session leads straight to HomeActivity.
        screens.launch(StartActivity.class, new Intent(screens.app(), StartActivity.class));
        screens.next(HomeActivity.class);

        staffHome(login, "mine4321");
        // getShownDialogs keeps every dialog shown in this test, so a count still at 1 means this
        // second sign-in showed no new password dialog.
        assertEquals(1, passwordDialogs().size());
    }

    /**
     * The manager is placed in the store directly, with user_type 2, and changed from its account
     * screen; the position, the enable box, the password reset and the deletion each show up in
     * the store right away.
     */
    @Test
    public void staffAccountChanges() {
        Store.Account owner = screens.shopOwner();
        Store.Account manager = screens.server.store.addAccount("manager" + owner.id, "their-own1", 2);
        // Sharing the owner's merchant_id is what lists the manager on the owner's account screen.
        manager.merchant_id = owner.merchant_id;
        manager.name = "Li";
        AccountManagementActivity accounts = accountManagement(screens.home(owner, "secret1"));
        RecyclerView managers = accounts.findViewById(R.id.employers_sheareds_me);
        screens.waitUntil("the manager", () -> managers.getChildCount() == 1);
        managers.getChildAt(0).findViewById(R.id.root_rl).performClick();
        AccountUpdataActivity account = screens.next(AccountUpdataActivity.class);
        assertEquals(screens.string(R.string.dianzhang), screens.text(account, R.id.store_position_value));

        // The toast log is cleared before each action, so each "success" awaited belongs to that
        // action alone.
        ShadowToast.reset();
        screens.popup("the positions", account, R.id.store_position_value).getContentView().findViewById(R.id.rl_itme2).performClick();
        screens.waitForToast("success");
        // As on the add screen, rl_itme2 stores user_type 3.
        assertEquals(3, manager.user_type);

        ShadowToast.reset();
        screens.click(account, R.id.check_box_is_open);
        screens.waitForToast("success");
        // After the box is toggled the chongzhimima field shows the weiqiyong string and the
        // account is disabled in the store.
        assertEquals(screens.string(R.string.weiqiyong), screens.text(account, R.id.chongzhimima));
        assertFalse(manager.enabled);

        ShadowToast.reset();
        screens.click(account, R.id.tv_chongzhi);
        screens.waitForToast("success");
        // The reset gives the account the same password a new account starts with, and sets
        // update_password to 1.
        assertEquals("12345678", manager.password);
        assertEquals(1, manager.update_password);

        screens.click(account, R.id.delete_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.waitUntil("the account deleted", account::isFinishing);
        // Confirming the delete dialog removes the account from the store and finishes the screen.
        assertNull(screens.server.store.byAccount(manager.account));
        backTo(accounts);
        // contract_me is hidden once no manager is left.
        screens.waitUntil("no staff", () -> accounts.findViewById(R.id.contract_me).getVisibility() == View.GONE);
    }

    /**
     * Saving a new account is refused first with no position picked and then with a login name
     * already in use; a disabled account made afterwards cannot sign in.
     */
    @Test
    public void staffRules() {
        Store.Account owner = screens.shopOwner();
        // A second owner whose login name is already taken in the store.
        Store.Account taken = screens.owner();
        AccountManagementActivity accounts = accountManagement(screens.home(owner, "secret1"));
        screens.click(accounts, R.id.tv_chuangjian_rl);
        AddAccountActivity add = screens.next(AddAccountActivity.class);
        screens.type(add, R.id.login_name_value, taken.account);
        screens.type(add, R.id.my_nectic_value, "Zhao");
        screens.click(add, R.id.tv_right);
        screens.waitForToast(screens.string(R.string.chose_acount_clerck));
        // rl_itme picks the first position, so the next refusal is about the name alone.
        screens.popup("the positions", add, R.id.select_zhiwei).getContentView().findViewById(R.id.rl_itme).performClick();
        screens.click(add, R.id.tv_right);
        screens.waitForToast("This login name is taken");
        // A refused save leaves the add screen open, so the same screen is reused with a new name
        // below.
        assertFalse(add.isFinishing());

        String login = "off" + owner.id;
        screens.type(add, R.id.login_name_value, login);
        // Toggling check_box_is_open before saving stores the account as disabled.
        screens.click(add, R.id.check_box_is_open);
        screens.click(add, R.id.tv_right);
        screens.waitUntil("the account saved", add::isFinishing);
        assertFalse(screens.server.store.byAccount(login).enabled);
        // staffLogin rather than staffHome, since a disabled account never reaches the home
        // screen.
        staffLogin(login, "12345678");
        screens.waitForToast("account disabled");
    }

    /** The forced password dialogs shown so far. */
    private List<Dialog> passwordDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        // Filtering by the MyDialog type leaves out the alert dialogs shown by other steps.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MyDialog) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    /** Opens Mine's account management, as the owner does. */
    private AccountManagementActivity accountManagement(HomeActivity home) {
        // The Mine tab is selected and settled first, so rl_server is on screen when it is
        // clicked.
        home.findViewById(R.id.navigation_mine).performClick();
        screens.settle();
        screens.click(home, R.id.rl_server);
        return screens.next(AccountManagementActivity.class);
    }

    /** Signs out and signs in again on the staff login screen. */
    private HomeActivity staffHome(String account, String password) {
        staffLogin(account, password);
        HomeActivity home = screens.next(HomeActivity.class);
        screens.settle();
        return home;
    }

    private void staffLogin(String account, String password) {
        // The saved login is cleared first so StartActivity leads to LoginActivity; login_type
        // then switches to the staff sign-in screen.
        Constants.ClearInfo();
        screens.launch(StartActivity.class, new Intent(screens.app(), StartActivity.class));
        screens.click(screens.next(LoginActivity.class), R.id.login_type);
        LoginStaffActivity staff = screens.next(LoginStaffActivity.class);
        screens.type(staff, R.id.edit_login_username_or_phonenum, account);
        screens.type(staff, R.id.edit_login_password, password);
        screens.click(staff, R.id.btn_login);
    }

    /** Comes back to a screen that another one covered: it pauses and resumes. */
    private void backTo(Activity a) {
        // Robolectric does not resume a covered activity when the one above it finishes, so this
        // pause and resume drives the lifecycle the tests rely on to see a list refresh.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        screens.settle();
    }

    private String text(View parent, int id) {
        // The view must be a TextView; any other type fails the cast.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A small JPEG in the app's cache, as a picker or cropper hands back. */
    private File image(Activity a, String name) throws Exception {
        // An 8 by 8 RGB image written as a JPEG under the given name in the activity's cache
        // directory; a later call with the same name writes over it.
        File file = new File(a.getCacheDir(), name);
        BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(picture, "jpg", file);
        return file;
    }

    /** Answers the screen the activity started for a result (a picker, the cropper) with OK and the data. */
    private void answer(Activity a, Intent data) {
        // nextIntent yields the intent the activity started, and receiveResult uses it as the
        // request being answered with RESULT_OK.
        Intent started = screens.nextIntent();
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, data);
        screens.settle();
    }

    private List<String> titles(RecyclerView list) {
        // Reads only rows that are laid out as children, so rows scrolled out of view are missing
        // from the list.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Taps a row of a SwipeRecyclerView (its own view sits in the swipe layout's content). */
    private void clickRow(RecyclerView list, int row) {
        // findViewByPosition gives null for a row that is not laid out, which makes the cast and
        // lookup below fail.
        ViewGroup item = (ViewGroup) list.getLayoutManager().findViewByPosition(row);
        ((ViewGroup) item.findViewById(com.yanzhenjie.recyclerview.R.id.swipe_content)).getChildAt(0).performClick();
        screens.settle();
    }

    /** Swipes the row open and taps its right menu's button. */
    private void swipeMenu(RecyclerView list, int row, int button) {
        ViewGroup item = (ViewGroup) list.getLayoutManager().findViewByPosition(row);
        // The finger goes down 5 px inside the right edge and moves left in ten 40 px steps ten
        // milliseconds apart, lifting 400 px from where it started at 120 ms.
        long t = SystemClock.uptimeMillis();
        float x = item.getWidth() - 5, y = item.getHeight() / 2f;
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            item.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        // Twenty 50 ms clock advances, each followed by computeScroll, let the swipe layout's
        // scroller run for a full second until the menu stands open.
        for (int i = 0; i < 20; i++) {
            screens.advance(50);
            item.computeScroll();
        }
        // swipe_right is the swipe library's right menu; button is an index into its children.
        ViewGroup menu = item.findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right);
        menu.getChildAt(button).performClick();
        screens.settle();
    }

    /** Pulls the list up past its end (dy < 0), as a user asks for more, or down from its top (dy > 0), to refresh it. */
    private void pull(View layout, float dy) {
        // Settling first gives the layout a size, since the gesture starts at its centre.
        screens.settle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        // The finger moves dy in ten equal steps; dy of -200 moves it up 20 px at a time and lifts
        // 200 px above the centre.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        screens.settle();
    }

    /** Drags a row by its handle onto another row's place. */
    private void drag(RecyclerView list, int from, int to) {
        // Settling first makes sure both rows are laid out before their positions are read.
        screens.settle();
        View row = list.getLayoutManager().findViewByPosition(from);
        View handle = row.findViewById(R.id.tv_menu_icon);
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The handle's centre is taken in window coordinates and moved into the list's own,
        // because the events go to the list.
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        // The move is 1.2 times the distance between the two rows' tops; with rows 100 px apart
        // the finger travels 120 px, past the target row's place.
        float dy = (list.getLayoutManager().findViewByPosition(to).getTop() - row.getTop()) * 1.2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each of the ten moves is followed by a 20 ms clock advance, so the drag spans 200 ms
        // before the finger lifts at 300 ms.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            screens.advance(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + dy, 0));
        screens.settle();
    }

    /** Waits for the screen started for a result to finish, and hands its result back. */
    private void returnResult(Activity parent, Activity child) {
        // The child's result code and result intent are read after it finishes and delivered to
        // the parent with the child's starting intent as the request.
        screens.waitUntil(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        screens.settle();
    }
}
