package com.belnero.merchant;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.StartActivity;
import com.belnero.merchant.ui.login.LoginActivity;
import com.belnero.stub.Store;
import com.belnero.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens as a user does, against the stand-in backend. */
public class Screens {

    public final StubServer server = StubServer.start();

    public Screens() {
        // Each test starts as a new process would: no answer of the last test's requests left to act in it,
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        try {
            advance(2000);
        } catch (RuntimeException lastTestsScreenIsGone) {
            // what it did belongs to the last test
        }
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // dropped
        }
        File[] prefs = new File(app().getApplicationInfo().dataDir, "shared_prefs").listFiles();
        for (File file : prefs == null ? new File[0] : prefs) {
            app().getSharedPreferences(file.getName().replace(".xml", ""), 0).edit().clear().commit();
        }
        // no session or shop time kept from the last test's app,
        MyApplication.setLoginEntit(null);
        MyApplication.setCreateTime(0);
        // and FileProvider keeps the paths of the first test's app in a static cache; each test has its own.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main thread, its clock moving with the wait, until the condition holds. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            advance(10);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the screen's delayed and background work finish (the app waits up to a second before moving on). */
    public void settle() {
        for (int i = 0; i < 15; i++) {
            advance(100);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets delayed work (timers, postDelayed) run. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Waits for the screen the app starts next, and opens it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next(Class<T> expected) {
        waitUntil(expected.getSimpleName() + " to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    public Intent nextIntent() {
        waitUntil("a screen to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    public void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view until the popup it opens shows; one built only when a reply arrives shows nothing before. */
    public PopupWindow popup(String what, Activity a, int id) {
        waitUntil(what, () -> {
            click(a, id);
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        return shadowOf(app()).getLatestPopupWindow();
    }

    public String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public String string(int id, Object... args) {
        return app().getString(id, args);
    }

    public void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new owner account in the stand-in backend, phone "63-<digits>", password "secret1". */
    public Store.Account owner() {
        String phone = "63-9" + String.format("%09d", ++accounts + System.nanoTime() % 1000000 * 1000);
        Store.Account account = server.store.addAccount(phone, "secret1", 1);
        account.mobile = phone;
        return account;
    }

    private static int accounts;

    /** An owner whose shop is open. */
    public Store.Account shopOwner() {
        Store.Account account = owner();
        server.store.openShop(account, "Shop " + account.id);
        return account;
    }

    /** Starts the app past its first run, signs in on the login screen and returns the home screen. */
    public HomeActivity home(Store.Account account, String password) {
        new SPHelper(app(), "fileUser").putValues(new SPHelper.ContentValue("is_first_login", true));
        launch(StartActivity.class, new Intent(app(), StartActivity.class));
        LoginActivity login = next(LoginActivity.class);
        String phone = account.account;
        type(login, R.id.area_code, "+" + phone.substring(0, phone.indexOf('-')));
        type(login, R.id.edit_login_username_or_phonenum, phone.substring(phone.indexOf('-') + 1));
        type(login, R.id.edit_login_password, password);
        click(login, R.id.btn_login);
        return next(HomeActivity.class);
    }

    /** Presses Back on the screen. */
    public void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /** Answers the screen's permission request as a user allowing it. */
    public void allowAskedPermissions(Activity a) {
        waitUntil("the permission request", () -> shadowOf(app()).peekNextStartedActivity() != null);
        shadowOf(app()).getNextStartedActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** Forgets the screens started so far that no test opened. */
    public void clearStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
    }
}
