package com.belnero.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.PopupWindow;

import com.belnero.merchant.global.Constants;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.MainActivity;
import com.belnero.merchant.ui.StartActivity;
import com.belnero.merchant.ui.WebViewActivity;
import com.belnero.merchant.ui.login.FindPassActivity;
import com.belnero.merchant.ui.login.LoginActivity;
import com.belnero.merchant.ui.login.LoginCodeActivity;
import com.belnero.merchant.ui.login.LoginStaffActivity;
import com.belnero.merchant.ui.login.RegistActivity;
import com.belnero.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting the app and signing in: first run, the log-in screens, staying signed in, leaving. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final Screens s = new Screens();

    private SPHelper prefs() {
        return new SPHelper(s.app(), "fileUser");
    }

    /** The start of a user who has been through the guide and is signed out: the login screen. */
    private LoginActivity loginScreen() {
        Constants.ClearInfo();
        prefs().putValues(new SPHelper.ContentValue("is_first_login", true));
        s.launch(StartActivity.class, new Intent(s.app(), StartActivity.class));
        return s.next(LoginActivity.class);
    }

    private static String phone(Store.Account account) {
        return account.account.substring(account.account.indexOf('-') + 1);
    }

    /** Signs in with an SMS code on LoginCodeActivity, reached from the login screen. */
    private HomeActivity homeByCode(Store.Account account) {
        s.click(loginScreen(), R.id.btn_yanzhengma);
        LoginCodeActivity code = s.next(LoginCodeActivity.class);
        s.type(code, R.id.edit_login_username_or_phonenum, phone(account));
        s.click(code, R.id.tv_yzm);
        s.waitForToast(s.string(R.string.logion_code_send));
        s.type(code, R.id.edit_code, s.server.store.codeFor(account.account));
        s.click(code, R.id.btn_yanzhengma);
        return s.next(HomeActivity.class);
    }

    private void showMine(HomeActivity home, Store.Account account) {
        s.click(home, R.id.navigation_mine);
        s.waitUntil("the user's name on Mine", () -> home.findViewById(R.id.tv_me_name) != null
                && account.name.equals(s.text(home, R.id.tv_me_name)));
        // The home screen's other calls may renew the session too; they save it before the test goes on.
        s.settle();
    }

    @Test
    public void firstRunAsksForStorageThenShowsTheGuideOnce() {
        Activity start = s.launch(StartActivity.class, new Intent(s.app(), StartActivity.class));
        s.allowAskedPermissions(start);
        MainActivity guide = s.next(MainActivity.class);
        assertEquals(View.GONE, guide.findViewById(R.id.btn_go).getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_go).getVisibility());
        s.click(guide, R.id.btn_go);
        s.next(LoginActivity.class);
        assertTrue(guide.isFinishing());
        assertTrue(prefs().getBoolean("is_first_login"));

        Activity again = s.launch(StartActivity.class, new Intent(s.app(), StartActivity.class));
        s.next(LoginActivity.class);
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void passwordLogInOpensHomeWithItsThreeTabs() {
        Store.Account account = s.owner();
        LoginActivity login = loginScreen();
        s.click(login, R.id.area_code);
        PopupWindow areas = shadowOf(s.app()).getLatestPopupWindow();
        assertTrue(areas.isShowing());
        areas.getContentView().findViewById(R.id.pop_phone_two).performClick();
        assertEquals("+86", s.text(login, R.id.area_code));
        s.click(login, R.id.area_code);
        areas.getContentView().findViewById(R.id.pop_phone_one).performClick();
        assertFalse(areas.isShowing());
        s.type(login, R.id.edit_login_username_or_phonenum, phone(account));
        s.type(login, R.id.edit_login_password, "secret1");
        s.click(login, R.id.btn_login);

        HomeActivity home = s.next(HomeActivity.class);
        assertTrue(login.isFinishing());
        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).getMenu();
        assertEquals(3, tabs.size());
        assertEquals(s.string(R.string.mine), tabs.getItem(2).getTitle().toString());
        showMine(home, account);
        assertEquals(account.account, prefs().getString("userName"));
        assertEquals(0, prefs().getInt("login_type"));
    }

    @Test
    public void logInRefusesAWrongPasswordAndAPhoneOfTheWrongLength() {
        Store.Account account = s.owner();
        LoginActivity login = loginScreen();
        s.type(login, R.id.edit_login_username_or_phonenum, phone(account));
        s.type(login, R.id.edit_login_password, "wrong");
        s.click(login, R.id.btn_login);
        s.waitForToast("Wrong account or password");

        s.type(login, R.id.edit_login_username_or_phonenum, phone(account).substring(1));
        s.type(login, R.id.edit_login_password, "secret1");
        s.click(login, R.id.btn_login);
        s.waitForToast(s.string(R.string.logion_input_phone_lengh));
        s.settle();
        assertNull(shadowOf(s.app()).getNextStartedActivity());
    }

    @Test
    public void codeLogInCountsDownThenOpensHome() {
        Store.Account account = s.owner();
        s.click(loginScreen(), R.id.btn_yanzhengma);
        LoginCodeActivity code = s.next(LoginCodeActivity.class);
        s.type(code, R.id.edit_login_username_or_phonenum, phone(account));
        s.click(code, R.id.tv_yzm);
        s.waitForToast(s.string(R.string.logion_code_send));
        s.advance(1000);
        assertEquals(s.string(R.string.logion_surplus) + "58" + s.string(R.string.logion_min), s.text(code, R.id.tv_yzm));
        assertFalse(code.findViewById(R.id.tv_yzm).isClickable());

        s.type(code, R.id.edit_code, s.server.store.codeFor(account.account));
        s.click(code, R.id.btn_yanzhengma);
        s.next(HomeActivity.class);
        assertEquals(1, prefs().getInt("login_type"));
        assertFalse(prefs().getString("token").isEmpty());
    }

    @Test
    public void staffLogInOpensHomeAndLinksToResetAndPhoneLogIn() {
        Store.Account clerk = s.server.store.addAccount("clerk" + System.nanoTime(), "12345678", 3);
        LoginActivity login = loginScreen();
        s.click(login, R.id.login_type);
        LoginStaffActivity staff = s.next(LoginStaffActivity.class);
        s.click(staff, R.id.login_type);
        assertTrue(staff.isFinishing());

        s.click(login, R.id.login_type);
        staff = s.next(LoginStaffActivity.class);
        s.click(staff, R.id.forget_password);
        assertEquals(FindPassActivity.class.getName(), s.nextIntent().getComponent().getClassName());
        s.type(staff, R.id.edit_login_username_or_phonenum, clerk.account);
        s.type(staff, R.id.edit_login_password, "12345678");
        s.click(staff, R.id.btn_login);
        s.next(HomeActivity.class);
        assertEquals(clerk.account, prefs().getString("userName"));
    }

    @Test
    public void registeringATenDigitPhoneLogsIn() {
        String phone = String.format("9%09d", System.nanoTime() % 1000000000L);
        s.click(loginScreen(), R.id.regist);
        RegistActivity regist = s.next(RegistActivity.class);
        s.click(regist, R.id.regist_tips);
        WebViewActivity privacy = s.next(WebViewActivity.class);
        assertEquals("https://www.shopfront.example/conceal/privacy.html", privacy.getIntent().getStringExtra("url"));
        assertEquals(s.string(R.string.user_offer), s.text(privacy, R.id.tv_title));

        s.type(regist, R.id.edit_regis_phonenum, phone);
        s.click(regist, R.id.tv_yzm);
        s.waitForToast(s.string(R.string.logion_code_send));
        s.type(regist, R.id.edit_code, s.server.store.codeFor("63-" + phone));
        s.type(regist, R.id.edit_regis_password, "newpass1");
        assertTrue(regist.findViewById(R.id.btn_regis).isEnabled());
        s.click(regist, R.id.btn_regis);
        s.next(HomeActivity.class);
        Store.Account account = s.server.store.byAccount("63-" + phone);
        assertEquals("newpass1", account.password);
        assertEquals("63-" + phone, account.mobile);
    }

    @Test
    public void resetPasswordWorksAtLogInAndTheOldOneFails() {
        Store.Account account = s.owner();
        LoginActivity login = loginScreen();
        s.click(login, R.id.forget_password);
        FindPassActivity find = s.next(FindPassActivity.class);
        s.type(find, R.id.edit_regis_phonenum, phone(account));
        s.click(find, R.id.tv_yzm);
        s.waitForToast(s.string(R.string.logion_code_send));
        s.advance(1000);
        assertEquals(s.string(R.string.logion_surplus) + "58" + s.string(R.string.logion_min), s.text(find, R.id.tv_yzm));
        s.advance(60000);
        assertEquals(s.string(R.string.logion_get_code), s.text(find, R.id.tv_yzm));

        s.type(find, R.id.edit_code, s.server.store.codeFor(account.account));
        s.type(find, R.id.edit_set_password, "renewed1");
        s.type(find, R.id.edit_set_again_password, "renewed2");
        s.click(find, R.id.btn_save);
        s.waitForToast(s.string(R.string.pwd_tip_confirm));
        s.type(find, R.id.edit_set_again_password, "renewed1");
        s.click(find, R.id.btn_save);
        s.waitForToast(s.string(R.string.findpass_success));
        assertTrue(find.isFinishing());

        s.type(login, R.id.edit_login_username_or_phonenum, phone(account));
        s.type(login, R.id.edit_login_password, "secret1");
        s.click(login, R.id.btn_login);
        s.waitForToast("Wrong account or password");
        s.type(login, R.id.edit_login_password, "renewed1");
        s.click(login, R.id.btn_login);
        s.next(HomeActivity.class);
    }

    @Test
    public void theNextStartLogsInByTheSavedLogInType() {
        Store.Account byPassword = s.owner();
        s.home(byPassword, "secret1");
        s.launch(StartActivity.class, new Intent(s.app(), StartActivity.class));
        showMine(s.next(HomeActivity.class), byPassword);

        Store.Account byCode = s.owner();
        homeByCode(byCode);
        s.launch(StartActivity.class, new Intent(s.app(), StartActivity.class));
        showMine(s.next(HomeActivity.class), byCode);
        assertEquals(1, prefs().getInt("login_type"));

        Store.Account stale = s.owner();
        Constants.ClearInfo();
        s.home(stale, "secret1");
        stale.password = "changed-elsewhere";
        s.launch(StartActivity.class, new Intent(s.app(), StartActivity.class));
        s.waitForToast("Wrong account or password");
        s.next(LoginActivity.class);
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheCallRetried() {
        Store.Account byPassword = s.owner();
        HomeActivity home = s.home(byPassword, "secret1");
        s.server.store.expire(byPassword);
        showMine(home, byPassword);
        assertEquals(0, prefs().getInt("login_type"));

        Store.Account byCode = s.owner();
        home = homeByCode(byCode);
        String token = prefs().getString("token");
        s.server.store.expire(byCode);
        showMine(home, byCode);
        assertEquals(1, prefs().getInt("login_type"));
        assertEquals(token, prefs().getString("token"));
    }

    @Test
    public void anEndedSessionSendsTheUserToLogIn() {
        Store.Account disabled = s.owner();
        HomeActivity home = s.home(disabled, "secret1");
        s.settle();
        disabled.enabled = false;
        s.click(home, R.id.navigation_mine);
        Intent intent = s.nextIntent();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(prefs().getString("userName"));
        assertFalse(MyApplication.isLogined);
        s.settle();
        s.clearStarted();

        Store.Account moved = s.owner();
        home = s.home(moved, "secret1");
        s.settle();
        s.server.store.expire(moved);
        moved.password = "changed-elsewhere";
        s.click(home, R.id.navigation_mine);
        assertEquals(LoginActivity.class.getName(), s.nextIntent().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesFromLogInAndHome() {
        LoginActivity login = loginScreen();
        s.back(login);
        s.waitForToast(s.string(R.string.logion_exit_app));
        assertFalse(login.isFinishing());
        s.advance(2100);
        ShadowToast.reset();
        s.back(login);
        s.waitForToast(s.string(R.string.logion_exit_app));
        s.back(login);
        assertTrue(login.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        s.advance(2100);

        ShadowProcess.clearKilledProcesses();
        HomeActivity home = s.home(s.owner(), "secret1");
        s.back(home);
        s.waitForToast(s.string(R.string.logion_exit_app));
        assertFalse(home.isFinishing());
        s.back(home);
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        s.advance(2100);
    }
}
