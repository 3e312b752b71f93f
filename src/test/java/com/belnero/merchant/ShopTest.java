package com.belnero.merchant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.ShopOpeningEditActivity;
import com.belnero.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The home dashboard and the shop: opening it, viewing it, editing it, calling and navigating to it. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private final Screens s = new Screens();

    @Test
    public void homeShowsTheShopAsThePlatformReviewsIt() {
        Store.Account owner = s.owner();
        HomeActivity home = s.home(owner, "secret1");
        s.waitUntil("the no-shop panel", () -> shown(home, R.id.merchant_body));

        s.click(home, R.id.kaidian_tv);
        assertEquals("phunited", s.nextIntent().getStringExtra("phunited"));

        Map<String, Object> shop = s.server.store.openShop(owner, "Lola's Kitchen");
        shop.put("merchant_status", 0);
        pull(home.findViewById(R.id.upRefreshLayout));
        s.waitUntil("the review panel", () -> shown(home, R.id.shenhe_rl) && !shown(home, R.id.merchant_body));
        assertEquals(s.string(R.string.dianpu_shenhe), s.text(home, R.id.kaidian_shenhezhon));

        shop.put("merchant_status", 2);
        shop.put("reject_content", "The storefront photo is blurred");
        pull(home.findViewById(R.id.upRefreshLayout));
        s.waitUntil("the rejection", () -> "The storefront photo is blurred".equals(s.text(home, R.id.kaidian_shenhezhon_tip)));
        assertEquals(s.string(R.string.dianpu_shenhe_not_pass), s.text(home, R.id.kaidian_shenhezhon));

        shop.put("merchant_status", 1);
        shop.put("show_function", 1);
        s.server.store.advertise("/files/adverts/summer.jpg", "http://www.example.com/summer");
        pull(home.findViewById(R.id.upRefreshLayout));
        s.waitUntil("the open shop", () -> !shown(home, R.id.shenhe_rl) && shown(home, R.id.gaoji_ll) && shown(home, R.id.img_banner));
    }

    @Test
    public void withoutAShopTheTilesAndTheReportTabOfferToOpenOne() {
        HomeActivity home = s.home(s.owner(), "secret1");
        s.click(home, R.id.tv_menu);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s.string(R.string.zanweikaidian), shadowMessage(tip));
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("phunited", s.nextIntent().getStringExtra("phunited"));

        s.click(home, R.id.navigation_report);
        tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s.string(R.string.zanweikaidian), shadowMessage(tip));
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ShopOpeningEditActivity.class.getName(), s.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aCashierIsRefusedTheOwnersTilesAndTheReportTab() {
        Store.Account cashier = s.owner();
        cashier.user_type = 3;
        cashier.merchant_id = s.server.store.shopOf(s.shopOwner()).get("id").toString();
        HomeActivity home = s.home(cashier, "secret1");
        for (int id : new int[]{R.id.tv_store_Information, R.id.navigation_report}) {
            s.click(home, id);
            AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(s.string(R.string.no_permission), shadowMessage(tip));
            tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertNull(org.robolectric.Shadows.shadowOf(s.app()).getNextStartedActivity());
        }
        assertEquals(0, ((com.belnero.merchant.widget.CustomViewPager) home.findViewById(R.id.vp)).getCurrentItem());
    }

    private static String shadowMessage(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }

    private static boolean shown(android.app.Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A finger pulling the list down from its top. */
    private void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 810, 0));
        s.settle();
    }
}
