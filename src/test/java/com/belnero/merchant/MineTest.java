/*
 * Robolectric tests that drive the Mine tab and the screens it opens through the Screens helper,
 * against the StubServer backend. Each test creates a new owner account and signs in through
 * mine(). It then taps views and waits for toasts or started intents, and checks the result in the
 * app and in the server's Store, which it reads directly. Some orders are set up by calling the
 * backend through send(), using the signed-in session's access token. The service-charge record
 * screens are built with an ActivityController, so a test can pause and resume them to reload the
 * list after a change.
 */
package com.belnero.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.StartActivity;
import com.belnero.merchant.ui.WebViewActivity;
import com.belnero.merchant.ui.home.PaymentOrderActivity;
import com.belnero.merchant.ui.login.LoginActivity;
import com.belnero.merchant.ui.mine.AboutActivity;
import com.belnero.merchant.ui.mine.AddAdviceActivity;
import com.belnero.merchant.ui.mine.BalanceSubsidiaryActivity;
import com.belnero.merchant.ui.mine.ChangeNickNameActivity;
import com.belnero.merchant.ui.mine.ChangePasswordActivity;
import com.belnero.merchant.ui.mine.LanguageSetActivity;
import com.belnero.merchant.ui.mine.ServiceChargeRecordActivity;
import com.belnero.merchant.ui.mine.SettingActivity;
import com.belnero.merchant.ui.mine.UpdatePhoneActivity;
import com.belnero.merchant.ui.mine.WaitingPayDetailsActivity;
import com.belnero.merchant.ui.mine.WaitingPayPacksActivity;
import com.belnero.stub.Store;
import com.belnero.stub.StubServer;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: profile, log out, language, feedback, about, balance, service charges and paying. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * JUnit creates a new MineTest for each test method, so every test gets its own Screens. Its
     * constructor clears the shared preferences, the stored login session and any leftover started
     * screens before the test body runs.
     */
    private final Screens screens = new Screens();

    /**
     * A freshly created owner has no balance entries, so the balance reads "0.0". The
     * customer-service icon starts WebViewActivity with a URL whose lan parameter is en_US here;
     * the language test expects zh_CN after switching.
     */
    @Test
    public void mineTabShowsTheAccountAndOpensCustomerService() {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = mine(owner);
        assertEquals(owner.account, screens.text(home, R.id.tv_me_name_phone));
        assertEquals("0.0", screens.text(home, R.id.yue_value));

        screens.settle();
        screens.click(home, R.id.set_im);
        Intent web = screens.nextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.shop.example:9292/static/service.html?lan=en_US", web.getStringExtra("url"));
    }

    /**
     * The avatar is cleared to test the no-avatar case. The storage and camera permissions are
     * granted up front, so the tap on the face image is expected to start the content picker for a
     * result.
     */
    @Test
    public void avatarIsPickedCroppedAndUploadedForAUserWhoHadNone() throws Exception {
        Store.Account owner = screens.shopOwner();
        owner.avatar = null;
        SettingActivity settings = settings(mine(owner));
        shadowOf(screens.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        screens.click(settings, R.id.img_face);
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = image(new File(screens.app().getCacheDir(), "picked.png"));
        // The pick result carries a file Uri. The screen answers it by starting the crop activity
        // for a result, and the test reads the output Uri named in that crop request.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Robolectric records started activities without running them, so the test writes an image
        // to the requested crop output path itself. It then returns that Uri as the crop result.
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        image(new File(cropped.getPath()));
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // The upload finishes in the background. The wait ends when the server's store holds an
        // avatar URL for the account, and fetching that URL must return at least one byte.
        screens.waitUntil("the avatar to be saved", () -> owner.avatar != null);
        assertTrue(owner.avatar.startsWith(StubServer.IMAGE_URL + "/files/avatar/"));
        try (InputStream in = new URL(owner.avatar).openStream()) {
            assertTrue(in.read(new byte[64]) > 0);
        }
    }

    /**
     * "Bob" is refused with the qingshuruzifu toast. "张三" is accepted: the server account takes
     * the new name, the screen finishes, and the Mine tab's name view shows it.
     */
    @Test
    public void nicknameKeepsItsLengthRuleAndTheMineTabFollows() {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = mine(owner);
        screens.click(settings(home), R.id.lay_name);
        ChangeNickNameActivity name = screens.next(ChangeNickNameActivity.class);
        assertEquals(owner.name, screens.text(name, R.id.nickName));

        screens.type(name, R.id.nickName, "Bob");
        screens.click(name, R.id.save_nickname);
        screens.waitForToast(screens.string(R.string.qingshuruzifu));
        screens.type(name, R.id.nickName, "张三");
        screens.click(name, R.id.save_nickname);
        screens.waitForToast("success");
        assertEquals("张三", owner.name);
        assertTrue(name.isFinishing());
        screens.waitUntil("the Mine tab to show the new name", () -> "张三".equals(screens.text(home, R.id.tv_me_name)));
    }

    @Test
    public void phoneChangesOnlyWithTheCodeSentToTheNewNumber() {
        Store.Account owner = screens.shopOwner();
        screens.click(settings(mine(owner)), R.id.lay_phone);
        UpdatePhoneActivity phone = screens.next(UpdatePhoneActivity.class);
        // The number is "9" plus nanoTime mod 10^9, padded to nine digits. For example, a nanoTime
        // ending in 000123456 gives "9000123456", and the mobile becomes "63-9000123456".
        String number = "9" + String.format("%09d", System.nanoTime() % 1000000000L);
        String mobile = "63-" + number;

        screens.type(phone, R.id.phone_num, number);
        screens.click(phone, R.id.phone_v_code_bt);
        screens.waitForToast(screens.string(R.string.logion_code_send));
        // The code the server stored for the new mobile is read, and a different one is typed
        // first: "1111" when the real code is "0000", otherwise "0000".
        String code = screens.server.store.codeFor(mobile);
        screens.type(phone, R.id.v_code, "0000".equals(code) ? "1111" : "0000");
        screens.click(phone, R.id.phone_update_bt);
        screens.waitForToast("wrong verification code");
        // After the wrong code, mobile still equals account, the phone number the owner was
        // created with in Screens.owner.
        assertEquals(owner.account, owner.mobile);
        screens.type(phone, R.id.v_code, code);
        screens.click(phone, R.id.phone_update_bt);
        screens.waitForToast(screens.string(R.string.logion_update_success));
        assertEquals(mobile, owner.mobile);
    }

    @Test
    public void passwordChangeTakesEffectAtTheNextLogIn() {
        Store.Account owner = screens.shopOwner();
        screens.click(settings(mine(owner)), R.id.lay_password);
        ChangePasswordActivity password = screens.next(ChangePasswordActivity.class);
        screens.type(password, R.id.lay_old_password, "secret1");
        screens.type(password, R.id.lay_new_password, "secret2");
        screens.type(password, R.id.lay_confirm_password, "secret2");
        screens.click(password, R.id.save_password);
        screens.waitForToast(screens.string(R.string.updata_password));
        assertEquals("secret2", owner.password);

        screens.launch(StartActivity.class, new Intent(screens.app(), StartActivity.class));
        screens.next(HomeActivity.class);
    }

    @Test
    public void passwordIsKeptWhenTheOldOneIsWrongOrTheNewOnesDiffer() {
        Store.Account owner = screens.shopOwner();
        screens.click(settings(mine(owner)), R.id.lay_password);
        ChangePasswordActivity password = screens.next(ChangePasswordActivity.class);
        screens.type(password, R.id.lay_old_password, "secret1");
        screens.type(password, R.id.lay_new_password, "secret2");
        screens.type(password, R.id.lay_confirm_password, "secret3");
        screens.click(password, R.id.save_password);
        screens.waitForToast(screens.string(R.string.pwd_tip_confirm));
        screens.type(password, R.id.lay_old_password, "secret9");
        screens.type(password, R.id.lay_confirm_password, "secret2");
        screens.click(password, R.id.save_password);
        screens.waitForToast("The old password is wrong");
        assertEquals("secret1", owner.password);
    }

    @Test
    public void logOutEndsTheSessionAndTheNextStartAsksToLogIn() throws Exception {
        Store.Account owner = screens.shopOwner();
        SettingActivity settings = settings(mine(owner));
        // The token is read before logging out, because the session held by MyApplication is what
        // the log out ends.
        String token = MyApplication.getLoginEntit().getJsonObject().getAccess_token();
        screens.click(settings, R.id.submit);
        // The confirm dialog's positive button performs the log out. The test checks it three
        // ways: the login screen opens, the user-info request with the old token answers code 801,
        // and a fresh start lands on the login screen again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.next(LoginActivity.class);
        assertTrue(send("/clerk/user/info", token, null).contains("\"code\":801"));

        screens.launch(StartActivity.class, new Intent(screens.app(), StartActivity.class));
        screens.next(LoginActivity.class);
    }

    @Test
    public void languageSwitchChangesTheTextsAndTheLanSent() {
        HomeActivity home = mine(screens.shopOwner());
        assertEquals("Balance", screens.text(home, R.id.yue));
        screens.click(home, R.id.rl_languge);
        LanguageSetActivity language = screens.next(LanguageSetActivity.class);
        screens.click(language, R.id.china_rl);
        screens.click(language, R.id.tv_right);

        HomeActivity chinese = screens.next(HomeActivity.class);
        screens.click(chinese, R.id.navigation_mine);
        screens.waitUntil("the Mine tab", () -> chinese.findViewById(R.id.yue) != null);
        assertEquals("余额", screens.text(chinese, R.id.yue));
        screens.settle();
        screens.click(chinese, R.id.set_im);
        // The same service icon now sends lan=zh_CN instead of en_US, so the language choice
        // reaches the URL as well as the texts.
        assertEquals("http://api.shop.example:9292/static/service.html?lan=zh_CN", screens.nextIntent().getStringExtra("url"));
    }

    @Test
    public void feedbackIsKeptAndAnEmptyOneIsRefused() {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = mine(owner);
        screens.click(home, R.id.rl_yijian);
        AddAdviceActivity advice = screens.next(AddAdviceActivity.class);
        screens.click(advice, R.id.sure_txt);
        screens.waitForToast(screens.string(R.string.jianyi));

        String text = "Let staff print receipts " + owner.id;
        screens.type(advice, R.id.evlEt, text);
        assertEquals(text.length() + "/200", screens.text(advice, R.id.show_length_tip));
        screens.click(advice, R.id.sure_txt);
        screens.waitForToast(screens.string(R.string.subimit_succsess));
        assertTrue(advice.isFinishing());
        // The newest feedback is the last entry in the store's list. It carries the typed text,
        // the account id, and the en_US lan that send-side headers report for the app language.
        Map<String, Object> kept = screens.server.store.feedback.get(screens.server.store.feedback.size() - 1);
        assertEquals(text, kept.get("description"));
        assertEquals(owner.id, kept.get("account_id"));
        assertEquals("en_US", kept.get("lan"));
    }

    @Test
    public void aboutShowsTheVersion() {
        HomeActivity home = mine(screens.shopOwner());
        screens.click(home, R.id.rl_about);
        AboutActivity about = screens.next(AboutActivity.class);
        assertEquals("1.0", screens.text(about, R.id.tv_zhanghao));
    }

    @Test
    public void balanceListsTheRecordedEntriesPageByPageOnce() {
        Store.Account owner = screens.shopOwner();
        screens.server.store.addBalanceEntry(owner, 1, 0, 100, 2);
        for (int i = 0; i < 11; i++) {
            screens.server.store.addBalanceEntry(owner, 0, 1, 5, 1);
        }
        HomeActivity home = mine(owner);
        assertEquals("45.0", screens.text(home, R.id.yue_value));
        screens.click(home, R.id.rv_balance);
        BalanceSubsidiaryActivity balance = screens.next(BalanceSubsidiaryActivity.class);
        assertEquals("45.0", screens.text(balance, R.id.tv_account_balance_num));
        RecyclerView list = balance.findViewById(R.id.rv_account_balance);
        // Rows come newest first. The first page holds 10 of the 12 entries, and row 0 is a "-5"
        // entry whose running balance is 45.
        screens.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        View newest = row(list, 0);
        assertEquals("-5", text(newest, R.id.tv_money));
        assertEquals("45", text(newest, R.id.tv_account_balance_num));
        assertEquals(screens.string(R.string.config), text(newest, R.id.tv_pack_state));

        loadMore(list);
        screens.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        View oldest = row(list, 11);
        assertEquals("+100", text(oldest, R.id.tv_money));
        assertEquals(screens.string(R.string.back), text(oldest, R.id.tv_pack_state));
        assertEquals(screens.string(R.string.packs), text(oldest, R.id.tv_pack_name_type));
        // A third pull finds nothing more, so the count stays at 12 and no rows are repeated.
        loadMore(list);
        screens.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void serviceChargesListEachOrderOnceAndCancelOne() throws IOException {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = mine(owner);
        release(2, "Family set", 10);
        send("/boss/ticket/num/add?pay_type=1&num=5&id=" + screens.server.store.couponsOf(owner).get(0).get("id"), "");
        ActivityController<ServiceChargeRecordActivity> records = records(home);
        RecyclerView list = records.get().findViewById(R.id.rv_server_record);
        screens.waitUntil("both orders", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(screens.string(R.string.wait_pay), text(row(list, 0), R.id.tv_state));
        assertEquals(screens.string(R.string.wait_pay), text(row(list, 1), R.id.tv_state));

        row(list, 1).performClick();
        WaitingPayPacksActivity released = screens.next(WaitingPayPacksActivity.class);
        assertEquals("Family set", screens.text(released, R.id.tv_vouchers_name));
        released.finish();
        // Pausing and resuming the records screen reloads the list. After returning from a detail,
        // the list must still hold two rows; settle lets late replies land, and the count is
        // checked again to rule out duplicates.
        records.pause().resume();
        screens.waitUntil("the list again", () -> list.getAdapter().getItemCount() == 2);
        screens.settle();
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        WaitingPayPacksActivity added = screens.next(WaitingPayPacksActivity.class);
        // Cancelling the newer order from its detail closes that screen. After the reload, row 0
        // shows the cancelled state and row 1 still waits for payment.
        screens.click(added, R.id.tv_cancel_order);
        screens.waitUntil("the order to close", added::isFinishing);
        records.pause().resume();
        screens.waitUntil("the cancelled order", () -> list.getAdapter().getItemCount() == 2
                && screens.string(R.string.has_been_cancelled).equals(text(row(list, 0), R.id.tv_state)));
        assertEquals(screens.string(R.string.wait_pay), text(row(list, 1), R.id.tv_state));
    }

    @Test
    public void continuingToPayOpensThePaymentAndTheBillingAnswersUnpaid() throws IOException {
        Store.Account owner = screens.shopOwner();
        HomeActivity home = mine(owner);
        release(1, "", 20);
        ActivityController<ServiceChargeRecordActivity> records = records(home);
        RecyclerView list = records.get().findViewById(R.id.rv_server_record);
        screens.waitUntil("the order", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        WaitingPayDetailsActivity details = screens.next(WaitingPayDetailsActivity.class);
        screens.click(details, R.id.tv_go_on_pay);
        Intent intent = screens.nextIntent();
        assertEquals(PaymentOrderActivity.class.getName(), intent.getComponent().getClassName());
        // nextIntent only takes the recorded start, so the payment screen is built from that
        // intent with a controller that can later be destroyed.
        ActivityController<PaymentOrderActivity> controller = Robolectric.buildActivity(PaymentOrderActivity.class, intent).setup();
        PaymentOrderActivity pay = controller.get();
        RecyclerView types = pay.findViewById(R.id.pay_type_list);
        screens.waitUntil("the amount and pay types", () -> "40.0".equals(screens.text(pay, R.id.tv_pay_money))
                && types.getAdapter().getItemCount() == 2);
        assertTrue(screens.text(pay, R.id.tv_only_time).startsWith(screens.string(R.string.only_pay_time) + "29"));

        // Paying with the preselected type ends with the wx_pay_failed toast. Selecting row 1's
        // type and paying again ends with ali_pay_failed and finishes the screen. After the
        // reload, the order is still waiting for payment.
        screens.click(pay, R.id.tv_pay);
        screens.waitForToast(screens.string(R.string.wx_pay_failed));
        row(types, 1).findViewById(R.id.selected_rl).performClick();
        screens.click(pay, R.id.tv_pay);
        screens.waitForToast(screens.string(R.string.ali_pay_failed));
        assertTrue(pay.isFinishing());
        controller.destroy();
        records.pause().resume();
        screens.waitUntil("the order still waiting", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(screens.string(R.string.wait_pay), text(row(list, 0), R.id.tv_state));
    }

    @Test
    public void anOrderPastItsPayTimeShowsExpiredWithoutPaying() {
        Store.Account owner = screens.shopOwner();
        Map<String, Object> voucher = new LinkedHashMap<>();
        voucher.put("ticket_category", 1);
        voucher.put("ticket_num", 20);
        screens.server.store.addOrder(owner, screens.server.store.addCoupon(owner, voucher), 20, 40).put("expire_time", System.currentTimeMillis() - 1);
        ActivityController<ServiceChargeRecordActivity> records = records(mine(owner));
        RecyclerView list = records.get().findViewById(R.id.rv_server_record);
        screens.waitUntil("the order", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(screens.string(R.string.expired), text(row(list, 0), R.id.tv_state));
        row(list, 0).performClick();
        WaitingPayDetailsActivity details = screens.next(WaitingPayDetailsActivity.class);
        assertEquals(View.GONE, details.findViewById(R.id.rl_bottom).getVisibility());
    }

    /** Signs in and opens the Mine tab, the bottom bar's third item. */
    private HomeActivity mine(Store.Account account) {
        // Signs in with secret1, the password Screens.owner gives every account. The wait ends
        // when the name view equals the account's name, which shows the tab's data has loaded.
        // ViewPager page 2 is the third page, counted from zero.
        HomeActivity home = screens.home(account, "secret1");
        screens.click(home, R.id.navigation_mine);
        screens.waitUntil("the Mine tab", () -> account.name.equals(screens.text(home, R.id.tv_me_name)));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        return home;
    }

    /**
     * Opens SettingActivity from the service_im icon. Screens.next fails the test if a different
     * screen starts first.
     */
    private SettingActivity settings(HomeActivity home) {
        screens.click(home, R.id.service_im);
        return screens.next(SettingActivity.class);
    }

    /** Opens the service-charge records from the Mine tab; the controller lets a test bring the list back. */
    private ActivityController<ServiceChargeRecordActivity> records(HomeActivity home) {
        // Uses the controller rather than Screens.launch, which returns only the activity, so
        // tests keep control of the screen's lifecycle.
        screens.click(home, R.id.pay_order);
        Intent intent = screens.nextIntent();
        assertEquals(ServiceChargeRecordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ServiceChargeRecordActivity.class, intent).setup();
    }

    /** Releases copies of a coupon of the kind (₱80 for ₱100) as the coupon screens do; the stand-in makes its service-charge order. */
    private void release(int category, String name, int count) throws IOException {
        send("/boss/ticket/add", "{\"ticket_category\":" + category + ",\"m_price\":100,\"d_price\":80,\"ticket_num\":" + count
                + ",\"ticket_name_en\":\"" + name + "\"}");
    }

    private String send(String path, String body) throws IOException {
        // Uses the current session's token, so this overload only works after sign-in. Screens
        // sets the session to null at the start of each test.
        return send(path, MyApplication.getLoginEntit().getJsonObject().getAccess_token(), body);
    }

    /** The row the list's adapter makes for a position, bound as the list would bind it. */
    private View row(RecyclerView list, int position) {
        // Calls createViewHolder and bindViewHolder directly, without layout, so rows past the
        // visible ones can be read. Each call builds a fresh view, and a click on it runs whatever
        // listener the bind set.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String text(View row, int id) {
        // A missing id or a view that is not a TextView makes this throw instead of returning
        // text.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and drags it up, as a user asks for more rows. */
    private void loadMore(RecyclerView list) {
        // The test first lets earlier work finish, scrolls to the last row, and lets layout catch
        // up. It then sends the list's parent a down at y=300, a move to y=100 50 ms later, and an
        // up at 100 ms: a 200-pixel upward drag.
        screens.advance(1000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screens.advance(100);
        View layout = (View) list.getParent();
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private File image(File file) throws IOException {
        // Creates the parent folder because the crop output path's folder may not exist yet. The
        // decoded Base64 bytes are written as the file's content, replacing any earlier file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT));
        }
        return file;
    }

    /** A GET, or a POST of the JSON body where there is one, to the stand-in backend. */
    private String send(String path, String token, String body) throws IOException {
        // Every request goes to the api.shop.example host on StubServer.API_PORT. It carries the
        // token and the app's current language as the access_token and lan headers.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://api.shop.example:" + StubServer.API_PORT + path).openConnection();
        connection.setRequestProperty("access_token", token);
        connection.setRequestProperty("lan", MyApplication.language);
        // A null body leaves HttpURLConnection on its default GET. Otherwise the body is POSTed as
        // JSON, encoded in UTF-8.
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // The \A delimiter makes next() return the whole reply at once. An empty reply makes
        // next() throw NoSuchElementException, and an error status makes getInputStream throw
        // IOException.
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
