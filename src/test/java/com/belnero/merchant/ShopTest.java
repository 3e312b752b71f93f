/*
 * Exercises the home dashboard and the shop's own screens under Robolectric: the panels that
 * follow the shop's review status, the refusals shown to an owner without a shop and to a cashier,
 * the multi-step opening form, its edit and resubmission, the details screen with its tabs, and
 * calling and navigating to the shop. Tests seed the server's store directly, by opening shops,
 * changing merchant_status or adding products and coupons, then make the app load again by a pull
 * to refresh or a broadcast. Each step of the opening form is its own activity started for a
 * result: step opens one, and done saves it and hands its result back to the form. Two nested
 * classes replace platform pieces, a Geocoder shadow that names every place it is asked about and
 * a content provider serving given video rows.
 */
package com.belnero.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.previewPicture.CustomActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.AddCouponsActivity;
import com.belnero.merchant.ui.home.AddMerchantActivity;
import com.belnero.merchant.ui.home.AddShopNoticesActivity;
import com.belnero.merchant.ui.home.HomeMenuActivity;
import com.belnero.merchant.ui.home.NavigationActivity;
import com.belnero.merchant.ui.home.ShopDetailsActivity;
import com.belnero.merchant.ui.home.BusinessCategoryActivity;
import com.belnero.merchant.ui.home.DoorPhotoActivity;
import com.belnero.merchant.ui.home.DoorVideoActivity;
import com.belnero.merchant.ui.home.InteriorSceneryActivity;
import com.belnero.merchant.ui.home.OtherBusinessInformationActivity;
import com.belnero.merchant.ui.home.PlayVideoActivity;
import com.belnero.merchant.ui.home.ShopOpeningEditActivity;
import com.belnero.merchant.ui.home.ShopOpeningNameActivity;
import com.belnero.merchant.ui.home.StoreAddressActivity;
import com.belnero.merchant.video.VideoPickerActivity;
import com.belnero.merchant.widget.CustomViewPager;
import com.belnero.merchant.widget.PickerView;
import com.belnero.stub.Store;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.belnero.stub.StubServer;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard and the shop: opening it, viewing it, editing it, calling and navigating to it. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Formats times as the shop's open_time and close_time are stored, for example 09:00.
     */
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * The Screens helper used by every test and helper in this class.
     */
    private final Screens s = new Screens();

    /**
     * The panel follows merchant_status. With no shop merchant_body shows, at 0 shenhe_rl shows
     * with dianpu_shenhe, and at 2 it shows dianpu_shenhe_not_pass and the reject_content text. At
     * 1, with show_function set and an advert stored, gaoji_ll and the banner appear.
     */
    @Test
    public void homeShowsTheShopAsThePlatformReviewsIt() {
        Store.Account owner = s.owner();
        HomeActivity home = s.home(owner, "secret1");
        s.waitUntil("the no-shop panel", () -> shown(home, R.id.merchant_body));

        s.click(home, R.id.kaidian_tv);
        // kaidian_tv starts an intent whose "phunited" extra holds the string "phunited".
        assertEquals("phunited", s.nextIntent().getStringExtra("phunited"));

        // openShop hands back the store's own map of the shop, so the later puts on it show up in
        // the app after each pull to refresh.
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

    /**
     * Without a shop both the menu tile and the report tab show the zanweikaidian alert; the
     * tile's positive button starts the intent carrying the phunited extra, while the tab's opens
     * ShopOpeningEditActivity directly.
     */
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

    /**
     * A cashier gets the no_permission alert from the shop information tile and from the report
     * tab; nothing starts, and the pager and the bottom navigation stay on home.
     */
    @Test
    public void aCashierIsRefusedTheOwnersTilesAndTheReportTab() {
        Store.Account cashier = s.owner();
        // A second owner is turned into a cashier of shopOwner's shop by changing the account
        // before it signs in.
        cashier.user_type = 3;
        cashier.merchant_id = s.server.store.shopOf(s.shopOwner()).get("id").toString();
        HomeActivity home = s.home(cashier, "secret1");
        for (int id : new int[]{R.id.tv_store_Information, R.id.navigation_report}) {
            s.click(home, id);
            AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(s.string(R.string.no_permission), shadowMessage(tip));
            tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A null next started activity shows that neither the tile nor the tab started a
            // screen behind the alert.
            assertNull(shadowOf(s.app()).getNextStartedActivity());
        }
        assertEquals(0, ((CustomViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(R.id.navigation_home, ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }

    /**
     * Places makes every geocoder lookup answer, so the address step can name the tapped place.
     */
    @Test
    @Config(shadows = Places.class)
    public void openAShopStepByStep() throws Exception {
        // Every permission the steps use is granted up front, so no step stops at a permission
        // request.
        shadowOf(s.app()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, RECORD_AUDIO);
        Store.Account owner = s.owner();
        HomeActivity home = s.home(owner, "secret1");
        s.waitUntil("the no-shop panel", () -> shown(home, R.id.merchant_body));
        s.click(home, R.id.kaidian_tv);
        ShopOpeningEditActivity form = s.next(ShopOpeningEditActivity.class);
        // The title tells the opening form apart from the update form, which uses
        // home_shop_update_opening_detail_title.
        assertEquals(s.string(R.string.home_shop_opening_detail_title), s.text(form, R.id.tv_title));

        // The name, phone and WeChat steps all use ShopOpeningNameActivity; the second language
        // goes into et_content_lange.
        ShopOpeningNameActivity name = step(form, R.id.ly_shop_name, ShopOpeningNameActivity.class);
        s.type(name, R.id.et_content, "王记面馆");
        s.type(name, R.id.et_content_lange, "Wang's Noodles");
        done(form, name, R.id.btn_commit);
        ShopOpeningNameActivity tel = step(form, R.id.ly_door_tel, ShopOpeningNameActivity.class);
        s.type(tel, R.id.et_content, "09171234567");
        done(form, tel, R.id.btn_commit);
        ShopOpeningNameActivity wx = step(form, R.id.ly_door_wx, ShopOpeningNameActivity.class);
        s.type(wx, R.id.et_content, "wang_noodles");
        done(form, wx, R.id.btn_commit);
        // The form shows the second-language name once the name step's result is back.
        assertEquals("Wang's Noodles", s.text(form, R.id.tv_shop_name_lange));

        StoreAddressActivity address = step(form, R.id.ly_door_address, StoreAddressActivity.class);
        // Settling first lets the address screen finish starting before its city row is tapped.
        s.settle();
        s.click(address, R.id.ly_shop_name);
        pick("Makati");
        s.type(address, R.id.stoe_address_details_et, "6750 Ayala Avenue");
        s.type(address, R.id.address_dibiao_et, "Greenbelt 5");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(14.5547);
        fix.setLongitude(121.0244);
        // simulateLocation delivers the fix to the app's location listeners; the marker then takes
        // the locality Places returns, "Makati".
        shadowOf((LocationManager) s.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        s.waitUntil("the fix's marker", () -> title(address).equals("Makati"));
        View map = address.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long t = SystemClock.uptimeMillis();
        // A tap 40 px right of the map's centre, down and up at the same point; the new marker's
        // title is the address line Places returns, "Ayala Avenue, Makati".
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f + 40, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f + 40, map.getHeight() / 2f, 0));
        s.waitUntil("the tapped place's marker", () -> title(address).equals("Ayala Avenue, Makati"));
        done(form, address, R.id.tv_right);
        // The form shows the typed street address, not the geocoded line.
        assertEquals("6750 Ayala Avenue", s.text(form, R.id.tv_address));

        BusinessCategoryActivity category = step(form, R.id.ly_door_style, BusinessCategoryActivity.class);
        ExpandableListView groups = category.findViewById(R.id.list_right);
        // The adapter holds three groups; clicking position 0 expands the first, and its
        // "Filipino" child is picked, which the form writes as "Food-Filipino".
        s.waitUntil("the categories", () -> groups.getExpandableListAdapter().getGroupCount() == 3);
        groups.performItemClick(null, 0, 0);
        s.advance(100);
        clickText(groups, "Filipino");
        done(form, category, R.id.tv_right);
        assertEquals("Food-Filipino", s.text(form, R.id.tv_business_category_name));

        DoorPhotoActivity door = step(form, R.id.ly_door_phone, DoorPhotoActivity.class);
        clickAdd(door);
        answer(door, new Intent().setData(Uri.fromFile(photo("front"))));
        // After the pick the screen starts UCropActivity; a JPEG is copied to the output path the
        // app chose before the crop result is delivered, so the upload finds a real file.
        Intent crop = s.nextIntent();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        File cropped = new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        Files.copy(photo("front-cropped").toPath(), cropped.toPath());
        shadowOf(door).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // tv_number counts the storefront photos out of one.
        s.waitUntil("the uploaded storefront", () -> s.text(door, R.id.tv_number).equals("1/1"));
        done(form, door, R.id.btn_commit);

        DoorVideoActivity video = step(form, R.id.ly_door_video, DoorVideoActivity.class);
        File clip = new File(s.app().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The cursor uses the media columns _data, _display_name, date_added and _id, with one row
        // for the clip.
        MatrixCursor videos = new MatrixCursor(new String[]{"_data", "_display_name", "date_added", "_id"});
        videos.addRow(new Object[]{clip.getPath(), "clip.mp4", 1700000000L, 7});
        // The provider is registered under the "media" authority, so the picker's queries of the
        // device's media return these rows.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreOf(videos));
        s.click(video, R.id.add_pic);
        VideoPickerActivity picker = s.next(VideoPickerActivity.class);
        GridView grid = picker.findViewById(R.id.grid);
        // With one video row the grid holds two cells, and position 1 is the one picked.
        s.waitUntil("the videos", () -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // The picker's result is handed back by hand, since it was started for a result.
        shadowOf(video).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        s.settle();
        // With a video chosen, add_pic opens the player with the uploaded file's path under
        // /files/video/.
        s.click(video, R.id.add_pic);
        PlayVideoActivity play = s.next(PlayVideoActivity.class);
        assertTrue(play.getIntent().getStringExtra("path").startsWith(StubServer.IMAGE_URL + "/files/video/"));
        done(form, video, R.id.btn_commit);

        InteriorSceneryActivity inside = step(form, R.id.ly_interior_phone, InteriorSceneryActivity.class);
        clickAdd(inside);
        ClipData three = ClipData.newRawUri("", Uri.fromFile(photo("inside1")));
        three.addItem(new ClipData.Item(Uri.fromFile(photo("inside2"))));
        three.addItem(new ClipData.Item(Uri.fromFile(photo("inside3"))));
        Intent picked = new Intent();
        picked.setClipData(three);
        answer(inside, picked);
        // Three photos give four grid items, the three pictures and the add tile.
        s.waitUntil("three interior photos", () -> ((RecyclerView) inside.findViewById(R.id.grid_view)).getAdapter().getItemCount() == 4);
        done(form, inside, R.id.btn_commit);

        OtherBusinessInformationActivity other = step(form, R.id.ly_other_info, OtherBusinessInformationActivity.class);
        // Each of the four rows opens a bottom list that pick answers; parking is the only answer
        // that is no.
        s.click(other, R.id.ly_is_room);
        pick(s.string(R.string.other_business_have));
        s.click(other, R.id.ly_is_wifi);
        pick(s.string(R.string.other_business_have));
        s.click(other, R.id.ly_is_park);
        pick(s.string(R.string.other_business_no));
        s.click(other, R.id.ly_is_yy);
        pick(s.string(R.string.yes_s));
        s.type(other, R.id.et_china_distre, "手工拉面");
        s.type(other, R.id.et_english_distre, "Hand-pulled noodles");
        s.type(other, R.id.et_consumption, "250");
        s.click(other, R.id.ly_shop_name);
        Dialog hours = ShadowDialog.getLatestDialog();
        // With the start wheel turned 9 entries and the end wheel 12, the field reads "09:00 -
        // 21:00".
        turn(hours.findViewById(R.id.start_hour), 9);
        turn(hours.findViewById(R.id.end_hour), 12);
        hours.findViewById(R.id.tv_confirm).performClick();
        assertEquals("09:00 - 21:00", s.text(other, R.id.open_time));
        done(form, other, R.id.tv_right);

        s.click(form, R.id.ly_door_type);
        // "Chain store" is stored as store_type 1.0.
        pick("Chain store");
        s.click(form, R.id.ly_is_have_food);
        pick(s.string(R.string.other_have_food));
        s.click(form, R.id.tv_merchant_clause);
        // The clause row opens a page whose url extra is the merchant agreement address.
        assertEquals("http://api.shop.example:9292/agreement/merchant.html", s.nextIntent().getStringExtra("url"));
        s.click(form, R.id.btn_commit);
        // The order_save_submmit toast and the form finishing mark a submission the server
        // accepted.
        s.waitForToast(s.string(R.string.order_save_submmit));
        assertTrue(form.isFinishing());

        Map<String, Object> shop = s.server.store.shopOf(owner);
        // The signed-in user's merchant_id now holds the new shop's id.
        assertEquals(shop.get("id"), MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_id());
        assertEquals("Wang's Noodles", shop.get("merchant_english_name"));
        // Numbers come back from the store as doubles, so ids and flags compare as 101.0, 1.0 and
        // so on.
        assertEquals(101.0, shop.get("area_id"));
        assertEquals(14.5547, (Double) shop.get("latitude"), 0.01);
        // The fields are joined into one string so a mismatch shows them all at once; Filipino is
        // merchant_sub_type 112.0 and parking "no" is 0.0.
        assertEquals("09171234567 wang_noodles 1.0 112.0 1.0 1.0 09:00 21:00 1.0 1.0 0.0 1.0 250 手工拉面",
                String.join(" ", String.valueOf(shop.get("mobile")), String.valueOf(shop.get("wx_account")),
                        String.valueOf(shop.get("merchant_type")), String.valueOf(shop.get("merchant_sub_type")),
                        String.valueOf(shop.get("store_type")), String.valueOf(shop.get("delivery")),
                        String.valueOf(shop.get("open_time")), String.valueOf(shop.get("close_time")),
                        String.valueOf(shop.get("room")), String.valueOf(shop.get("wifi")), String.valueOf(shop.get("park")),
                        String.valueOf(shop.get("appointment")), String.valueOf(shop.get("consumption")),
                        String.valueOf(shop.get("chinese_content"))));
        assertTrue(String.valueOf(shop.get("storefront_image")).startsWith(StubServer.IMAGE_URL + "/files/merchant/"));
        assertTrue(String.valueOf(shop.get("video")).startsWith(StubServer.IMAGE_URL + "/files/video/"));
        assertEquals(3, ((List<?>) shop.get("interior_images")).size());

        // After submission a pull to refresh shows the review panel with dianpu_shenhe.
        pull(home.findViewById(R.id.upRefreshLayout));
        s.waitUntil("the review panel", () -> shown(home, R.id.shenhe_rl));
        assertEquals(s.string(R.string.dianpu_shenhe), s.text(home, R.id.kaidian_shenhezhon));
    }

    /**
     * Opening an hour ago and closing in an hour puts now within the hours; near midnight the
     * closing time sorts before the opening one and the expected text gets the next-day marker.
     */
    @Test
    public void viewTheShop() {
        LocalTime now = LocalTime.now();
        String open = now.minusHours(1).format(HH_MM);
        String close = now.plusHours(1).format(HH_MM);
        ShopDetailsActivity details = details(ownerOfAFullShop(open, close));

        assertEquals("王记面馆", s.text(details, R.id.merchant_details_name));
        assertEquals(View.GONE, details.findViewById(R.id.tv_state).getVisibility());
        assertEquals("Chain store", s.text(details, R.id.tv_base_icon));
        // The base line joins the category's group and child with " I ", then the per_capita
        // string followed by the consumption.
        assertEquals("Food I Filipino I " + s.string(R.string.per_capita) + "250", s.text(details, R.id.merchant_details_base_info));
        assertEquals(s.string(R.string.in_the_business) + " " + open + (close.compareTo(open) < 0 ? " - 次日" : " - ") + close,
                s.text(details, R.id.merchant_details_base_info_a));
        assertEquals("09171234567", s.text(details, R.id.merchant_details_tele));
        assertEquals(s.string(R.string.merchants_wx) + "wang_noodles", s.text(details, R.id.merchant_details_wx));
        assertEquals("6750 Ayala Avenue", s.text(details, R.id.merchant_address_details));
        assertEquals(s.string(R.string.address_near) + "Greenbelt 5", s.text(details, R.id.merchant_address_near));
        assertEquals("手工拉面", s.text(details, R.id.tv_shop_content));
        assertTrue(shown(details, R.id.img_bus));

        RecyclerView pictures = details.findViewById(R.id.merchant_img_recycler);
        // Four pictures; tapping the second opens the preview at "2/4".
        assertEquals(4, pictures.getAdapter().getItemCount());
        pictures.getChildAt(1).findViewById(R.id.face_img).performClick();
        CustomActivity preview = s.next(CustomActivity.class);
        assertEquals("2/4", s.text(preview, R.id.base_preview_number));

        // The empty tabs in order (coupons, menu, promotions, notices) each show a tip that opens
        // the matching add screen.
        String[] tips = {s.string(R.string.not_create_yh_info), s.string(R.string.not_create_menu),
                s.string(R.string.not_activity), s.string(R.string.weifabu)};
        Class<?>[] opens = {AddCouponsActivity.class, HomeMenuActivity.class, AddMerchantActivity.class, AddShopNoticesActivity.class};
        XTabLayout tabs = details.findViewById(R.id.tabLayout);
        ViewPager pager = details.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            s.advance(100);
            // Each tab's view is reached through its fragment from the pager's adapter after 100
            // ms lets the selection settle.
            View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertTrue(tab.findViewById(R.id.rel_null).getVisibility() == View.VISIBLE);
            TextView tip = tab.findViewById(R.id.tip);
            assertEquals(tips[i], tip.getText().toString());
            tip.performClick();
            assertEquals(opens[i].getName(), s.nextIntent().getComponent().getClassName());
        }
    }

    /**
     * One product and one coupon are put in the store directly; the promotion and the notice go
     * through DataManager with the signed-in owner's token.
     */
    @Test
    public void theTabsShowTheShopsMenuPromotionsAndNotices() {
        Store.Account owner = ownerOfAFullShop("09:00", "21:00");
        s.server.store.addProduct(owner, "面", "牛肉面", 38);
        Map<String, Object> pack = new HashMap<>();
        pack.put("ticket_category", 2);
        pack.put("ticket_num", 5);
        pack.put("ticket_name_zh", "双人套餐");
        s.server.store.addCoupon(owner, pack);
        HomeActivity home = s.home(owner, "secret1");
        String token = MyApplication.getLoginEntit().getJsonObject().getAccess_token();
        MerchantActivityInfo promotion = new MerchantActivityInfo();
        promotion.setName_chinese("周末特惠");
        promotion.setIntroduce_chinese("全场八折");
        promotion.setRule_chinese("周六周日有效");
        promotion.setStart_time(LocalDate.now().toString());
        promotion.setEnd_time(LocalDate.now().toString());
        promotion.setImage(Collections.singletonList(StubServer.IMAGE_URL + "/files/activity/front.jpg"));
        DataManager.getInstance().addMechartActivity(token, MyApplication.language, json(promotion)).blockingFirst();
        MerchantActivityInfo notice = new MerchantActivityInfo();
        notice.setChinese_message("本周日店休");
        DataManager.getInstance().addNotices(token, MyApplication.language, json(notice)).blockingFirst();

        s.click(home, R.id.tv_store_Information);
        ShopDetailsActivity details = s.next(ShopDetailsActivity.class);
        s.waitUntil("the shop's details", () -> shown(details, R.id.rl_details));
        XTabLayout tabs = details.findViewById(R.id.tabLayout);
        ViewPager pager = details.findViewById(R.id.viewPager);
        // The texts expected on each tab in order; the product's price 38 is shown as "₱ 38".
        String[][] shown = {{"双人套餐"}, {"牛肉面", "₱ 38"}, {"周末特惠", "活动状态： 活动中"}, {"本周日店休"}};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            s.advance(100);
            View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertEquals(View.GONE, tab.findViewById(R.id.rel_null).getVisibility());
            for (String text : shown[i]) {
                // The missing text is the assertion's message, so a failure names what was not
                // found.
                assertTrue(text, find(tab, text) != null);
            }
        }
    }

    private static RequestBody json(Object bean) {
        // Gson turns the bean into JSON, sent with the UTF-8 JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
    }

    /**
     * Submitting the edit form unchanged leaves the stored shop exactly as before; a second edit
     * that only changes the landmark changes that field alone.
     */
    @Test
    public void editTheShop() {
        Store.Account owner = ownerOfAFullShop("09:00", "21:00");
        // The interior list is emptied before the snapshot, and no later step opens the interior
        // screen, so both comparisons see it empty.
        s.server.store.shopOf(owner).put("interior_images", Collections.emptyList());
        Map<String, String> before = flat(s.server.store.shopOf(owner));
        ShopDetailsActivity details = details(owner);
        s.click(details, R.id.tv_right);
        ShopOpeningEditActivity form = s.next(ShopOpeningEditActivity.class);
        // The form fills in after loading the shop, so the test waits for the store type before
        // reading its fields.
        s.waitUntil("the store type", () -> s.text(form, R.id.tv_door_type).equals("Chain store"));
        assertEquals(s.string(R.string.home_shop_update_opening_detail_title), s.text(form, R.id.tv_title));
        assertEquals("王记面馆 6750 Ayala Avenue 09171234567 wang_noodles Food-Filipino 09:00-21:00",
                String.join(" ", s.text(form, R.id.tv_shop_name), s.text(form, R.id.tv_address), s.text(form, R.id.tv_tel),
                        s.text(form, R.id.tv_wx), s.text(form, R.id.tv_business_category_name), s.text(form, R.id.tv_other_time)));
        s.click(form, R.id.btn_commit);
        s.waitForToast(s.string(R.string.order_save_submmit));
        assertTrue(form.isFinishing());
        // flat makes the comparison by text, so 1 and 1.0 count as the same value.
        assertEquals(before, flat(s.server.store.shopOf(owner)));

        s.click(details, R.id.tv_right);
        ShopOpeningEditActivity again = s.next(ShopOpeningEditActivity.class);
        StoreAddressActivity address = step(again, R.id.ly_door_address, StoreAddressActivity.class);
        assertEquals("Makati", s.text(address, R.id.tv_store_address));
        s.type(address, R.id.address_dibiao_et, "Glorietta 4");
        done(again, address, R.id.tv_right);
        BusinessCategoryActivity category = step(again, R.id.ly_door_style, BusinessCategoryActivity.class);
        // Settling lets the categories load so saving keeps the shop's category, "Food-Filipino".
        s.settle();
        done(again, category, R.id.tv_right);
        assertEquals("Food-Filipino", s.text(again, R.id.tv_business_category_name));
        // The photo and other-info steps are opened and saved without changes, each result handed
        // back to the form.
        done(again, step(again, R.id.ly_door_phone, DoorPhotoActivity.class), R.id.btn_commit);
        done(again, step(again, R.id.ly_other_info, OtherBusinessInformationActivity.class), R.id.tv_right);
        s.click(again, R.id.btn_commit);
        // The details screen under the form shows the new landmark without being reopened.
        s.waitUntil("the details to show the change", () -> s.text(details, R.id.merchant_address_near).endsWith("Glorietta 4"));

        // Only the landmark differs from the first snapshot.
        before.put("landmark", "Glorietta 4");
        assertEquals(before, flat(s.server.store.shopOf(owner)));
    }

    @Test
    @Config(shadows = Places.class)
    public void callAndNavigateToTheShop() throws Exception {
        ShopDetailsActivity details = details(ownerOfAFullShop("09:00", "21:00"));
        s.click(details, R.id.merchant_base_contant_rl);
        Intent call = s.nextIntent();
        // Tapping the contact row starts ACTION_DIAL with a tel: URI of the stored mobile number.
        assertEquals(Intent.ACTION_DIAL + " tel:09171234567", call.getAction() + " " + call.getData());

        // A maps activity with a google.navigation VIEW filter is registered, so the navigation
        // option finds an app to start.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        ShadowPackageManager packages = shadowOf(s.app().getPackageManager());
        packages.addActivityIfNotPresent(maps);
        IntentFilter guidance = new IntentFilter(Intent.ACTION_VIEW);
        guidance.addCategory(Intent.CATEGORY_DEFAULT);
        guidance.addDataScheme("google.navigation");
        packages.addIntentFilterForActivity(maps, guidance);

        s.click(details, R.id.merchant_address_rl);
        NavigationActivity navigation = s.next(NavigationActivity.class);
        s.waitUntil("the shop's marker", () -> !title(navigation).isEmpty());
        Marker marker = (Marker) markers(navigation).get(0);
        // The marker takes the title from Places and the position from the stored latitude and
        // longitude.
        assertEquals("Ayala Avenue, Makati 14.5547 121.0244", marker.getTitle() + " " + marker.getPosition().latitude + " " + marker.getPosition().longitude);
        s.click(navigation, R.id.tv_right);
        // The popup opened by tv_right offers text_daohang, which starts guidance aimed at the
        // maps package.
        shadowOf(s.app()).getLatestPopupWindow().getContentView().findViewById(R.id.text_daohang).performClick();
        Intent guide = s.nextIntent();
        assertEquals("com.google.android.apps.maps google.navigation:q=14.5547,121.0244", guide.getPackage() + " " + guide.getData());
    }

    @Test
    public void aRejectedShopThatIsMendedGoesBackForReview() {
        Store.Account owner = ownerOfAFullShop("09:00", "21:00");
        s.server.store.shopOf(owner).put("merchant_status", 2);
        s.server.store.shopOf(owner).put("reject_content", "Landmark unclear");
        ShopDetailsActivity details = details(owner);
        assertEquals(s.string(R.string.in_the_review_no_pass), s.text(details, R.id.tv_state));

        s.click(details, R.id.tv_right);
        ShopOpeningEditActivity form = s.next(ShopOpeningEditActivity.class);
        StoreAddressActivity address = step(form, R.id.ly_door_address, StoreAddressActivity.class);
        // Typing an empty string clears the landmark so saving is refused with
        // address_landmark_ts.
        s.type(address, R.id.address_dibiao_et, "");
        s.click(address, R.id.tv_right);
        s.waitForToast(s.string(R.string.address_landmark_ts));
        s.type(address, R.id.address_dibiao_et, "Across Greenbelt 5");
        done(form, address, R.id.tv_right);
        s.waitUntil("the store type", () -> s.text(form, R.id.tv_door_type).equals("Chain store"));
        s.click(form, R.id.btn_commit);
        s.waitUntil("the details to show the review", () -> s.text(details, R.id.tv_state).equals(s.string(R.string.in_the_review)));
        assertEquals(0, s.server.store.shopOf(owner).get("merchant_status"));
        assertNull(s.server.store.shopOf(owner).get("reject_content"));
    }

    @Test
    public void theDetailsTellWhetherTheShopIsOpenNow() {
        LocalTime now = LocalTime.now();
        String later = now.plusHours(1).format(HH_MM);
        String evenLater = now.plusHours(2).format(HH_MM);
        Store.Account owner = ownerOfAFullShop(later, evenLater);
        ShopDetailsActivity details = details(owner);
        assertEquals(s.string(R.string.in_the_rest), s.text(details, R.id.merchant_details_base_info_a));

        // Opening two hours on and closing one hour on takes in now (across the night, unless the opening is past midnight).
        s.server.store.shopOf(owner).put("open_time", evenLater);
        s.server.store.shopOf(owner).put("close_time", later);
        // The broadcast's action is HomeActivity's class name; after it the details screen shows
        // the new hours.
        s.app().sendBroadcast(new Intent(HomeActivity.class.getName()));
        // The next-day marker is added only when the closing time sorts before the opening time.
        String open = s.string(R.string.in_the_business) + " " + evenLater + (later.compareTo(evenLater) < 0 ? " - 次日" : " - ") + later;
        s.waitUntil("the night hours", () -> s.text(details, R.id.merchant_details_base_info_a).equals(open));
    }

    @Test
    public void interiorPhotosStayBetweenThreeAndTen() throws Exception {
        shadowOf(s.app()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Store.Account owner = ownerOfAFullShop("09:00", "21:00");
        ShopDetailsActivity details = details(owner);
        s.click(details, R.id.tv_right);
        ShopOpeningEditActivity form = s.next(ShopOpeningEditActivity.class);
        InteriorSceneryActivity inside = step(form, R.id.ly_interior_phone, InteriorSceneryActivity.class);
        // Advancing lets the grid lay out, so the first delete button is found.
        s.advance(100);
        inside.findViewById(R.id.base_grid_del).performClick();
        s.click(inside, R.id.btn_commit);
        s.waitForToast(s.string(R.string.interior_update_ts));

        clickAdd(inside);
        ClipData nine = ClipData.newRawUri("", Uri.fromFile(photo("more0")));
        for (int i = 1; i < 9; i++) {
            nine.addItem(new ClipData.Item(Uri.fromFile(photo("more" + i))));
        }
        Intent picked = new Intent();
        picked.setClipData(nine);
        answer(inside, picked);
        RecyclerView grid = inside.findViewById(R.id.grid_view);
        s.waitUntil("ten interior photos", () -> grid.getAdapter().getItemCount() == 10);
        s.settle();
        done(form, inside, R.id.btn_commit);
        s.waitUntil("the store type", () -> s.text(form, R.id.tv_door_type).equals("Chain store"));
        s.click(form, R.id.btn_commit);
        s.waitForToast(s.string(R.string.order_save_submmit));
        assertEquals(10, ((List<?>) s.server.store.shopOf(owner).get("interior_images")).size());
    }

    /**
     * The agreement box starts ticked, so the first tap unticks it and submission is refused with
     * agress_tk; ticked again, the empty form is refused for the missing name.
     */
    @Test
    public void theOpeningFormAsksForTheAgreementAndTheName() {
        HomeActivity home = s.home(s.owner(), "secret1");
        s.click(home, R.id.tv_store_Information);
        // The positive button of the alert shown for a shopless owner opens the opening form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopOpeningEditActivity form = s.next(ShopOpeningEditActivity.class);
        s.click(form, R.id.cb_agress);
        s.click(form, R.id.btn_commit);
        s.waitForToast(s.string(R.string.agress_tk));
        s.click(form, R.id.cb_agress);
        s.click(form, R.id.btn_commit);
        s.waitForToast(s.string(R.string.please_in_fill) + s.string(R.string.home_shop_opening_name));
        // Neither refused submission creates a shop in the store.
        assertNull(s.server.store.shopOf(s.owner()));
    }

    /** An owner whose shop the platform has approved, with what the opening form sends. */
    private Store.Account ownerOfAFullShop(String open, String close) {
        // The fields are stored with numbers as doubles, as the opening form test reads them back.
        Store.Account owner = s.owner();
        Map<String, Object> shop = s.server.store.openShop(owner, "王记面馆");
        String pictures = StubServer.IMAGE_URL + "/files/merchant/";
        Object[] fields = {"merchant_english_name", "Wang's Noodles", "area_id", 101.0, "merchant_address", "6750 Ayala Avenue",
                "landmark", "Greenbelt 5", "latitude", 14.5547, "longitude", 121.0244, "merchant_type", 1.0,
                "merchant_sub_type", 112.0, "mobile", "09171234567", "wx_account", "wang_noodles",
                "storefront_image", pictures + "front.jpg", "video", StubServer.IMAGE_URL + "/files/video/clip.jpg",
                "interior_images", Arrays.asList(pictures + "in1.jpg", pictures + "in2.jpg", pictures + "in3.jpg"),
                "consumption", "250", "room", 1.0, "wifi", 1.0, "park", 0.0, "appointment", 1.0,
                "chinese_content", "手工拉面", "english_content", "Hand-pulled noodles", "store_type", 1.0,
                "delivery", 1.0, "open_time", open, "close_time", close, "gold", 0.0, "silver", 0.0};
        // The array holds key and value pairs, so i steps by two and reads the value at i + 1.
        for (int i = 0; i < fields.length; i += 2) {
            shop.put((String) fields[i], fields[i + 1]);
        }
        return owner;
    }

    private ShopDetailsActivity details(Store.Account owner) {
        HomeActivity home = s.home(owner, "secret1");
        s.click(home, R.id.tv_store_Information);
        ShopDetailsActivity details = s.next(ShopDetailsActivity.class);
        // The screen loads the shop first; the extra 100 ms lets its tabs lay out.
        s.waitUntil("the shop's details", () -> shown(details, R.id.rl_details));
        s.advance(100);
        return details;
    }

    /** The shop's fields as text, numbers as decimals. */
    private static Map<String, String> flat(Map<String, Object> shop) {
        // A TreeMap keeps the keys sorted, so a failing comparison lists fields in the same order.
        Map<String, String> flat = new TreeMap<>();
        for (Map.Entry<String, Object> e : shop.entrySet()) {
            Object v = e.getValue();
            // Any number becomes its double text, so an Integer 0 and a Double 0.0 both read
            // "0.0".
            flat.put(e.getKey(), v instanceof Number ? String.valueOf(((Number) v).doubleValue()) : String.valueOf(v));
        }
        return flat;
    }

    /** Opens the step screen that the form's row starts for a result. */
    private <T extends Activity> T step(Activity form, int row, Class<T> type) {
        // The row's click starts the step screen, and next returns it as the asked type.
        s.click(form, row);
        return s.next(type);
    }

    /** Saves the step and hands its result back to the form. */
    private void done(Activity form, Activity step, int save) {
        s.click(step, save);
        // The latest toast is the assertion's message, so a step that refuses to save shows why.
        assertTrue(ShadowToast.getTextOfLatestToast(), step.isFinishing());
        shadowOf(form).receiveResult(step.getIntent(), shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        // The 100 ms advance lets the form handle the result before the next step.
        s.advance(100);
    }

    /** Answers the system picker that the screen opened, as a user picking the files. */
    private void answer(Activity screen, Intent picked) {
        // The picker intent the screen started is answered with RESULT_OK and the picked files, as
        // the request it was started for.
        Intent pick = s.nextIntent();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
    }

    /** Taps the grid's add tile, the cell after the pictures. */
    private void clickAdd(Activity screen) {
        s.advance(100);
        RecyclerView grid = screen.findViewById(R.id.grid_view);
        // The add tile is the last child; with three photos it is child 3.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.base_grid_add).performClick();
    }

    /** A small JPEG in the app's cache, as a camera or the gallery would give it. */
    private File photo(String name) throws IOException {
        // A 16 by 16 RGB JPEG named after the argument, written over any earlier file of that
        // name.
        File file = new File(s.app().getCacheDir(), name + ".jpg");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Picks the entry of the bottom list that is showing. */
    private void pick(String label) {
        // The popup is taken before advancing, and the click is followed by 100 ms so the choice
        // takes effect.
        PopupWindow popup = shadowOf(s.app()).getLatestPopupWindow();
        s.advance(100);
        clickText(popup.getContentView(), label);
        s.advance(100);
    }

    private static void clickText(View root, String text) {
        // The search starts at root; a missing text fails the test with its name.
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        // A text view inside a row is often not clickable itself, so the climb goes up to the
        // first clickable ancestor, stopping at root.
        while (!found.isClickable() && found != root) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first, so the first match in child order wins; the match is on the whole text, not
        // a part.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns a wheel by whole entries, a finger dragging it up. */
    private void turn(PickerView wheel, int entries) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves up 2 px per event until the selected index reaches the current one plus
        // entries; a wheel that never moves would keep this loop going.
        int target = wheel.getSelectedIndex() + entries;
        while (wheel.getSelectedIndex() < target) {
            y -= 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // One second lets the wheel settle on its entry after the finger lifts.
        s.advance(1000);
    }

    /** The markers of the map stand-in on the screen. */
    private static List<?> markers(FragmentActivity screen) throws Exception {
        Object fragment = screen.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map fragment's mMap field and that map's mMarkers list are read by reflection.
        Field mapField = fragment.getClass().getDeclaredField("mMap");
        mapField.setAccessible(true);
        Object map = mapField.get(fragment);
        Field markers = map.getClass().getDeclaredField("mMarkers");
        markers.setAccessible(true);
        return (List<?>) markers.get(map);
    }

    /** The title of the marker on the screen's map, empty while there is none. */
    private static String title(FragmentActivity screen) {
        try {
            List<?> shown = markers(screen);
            // Any reflection failure is rethrown unchecked so it can be used inside waitUntil's
            // lambda.
            return shown.isEmpty() ? "" : ((Marker) shown.get(0)).getTitle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's geocoder, which names every place it is asked about; it looks them up over the network, never on the main thread. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Fails any lookup made on the main thread, so such a call shows up as a test failure.
            if (Looper.getMainLooper().isCurrentThread()) {
                throw new NetworkOnMainThreadException();
            }
            // Every lookup gets the same single address, carrying the coordinates asked for.
            Address place = new Address(Locale.US);
            place.setAddressLine(0, "Ayala Avenue, Makati");
            place.setLocality("Makati");
            place.setLatitude(latitude);
            place.setLongitude(longitude);
            return Collections.singletonList(place);
        }
    }

    /** The device's video library holding the rows given. */
    public static class MediaStoreOf extends ContentProvider {
        /**
         * One shared cursor holding the rows given.
         */
        private final MatrixCursor rows;

        MediaStoreOf(MatrixCursor rows) {
            this.rows = rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rewinding before each query makes every caller read from the first row.
            rows.moveToPosition(-1);
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the video/mp4 type.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String shadowMessage(AlertDialog dialog) {
        // The message the alert dialog was built with, as Robolectric records it.
        return shadowOf(dialog).getMessage().toString();
    }

    private static boolean shown(android.app.Activity a, int id) {
        // Visible only; a hidden or gone view both count as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A finger pulling the list down from its top. */
    private void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger goes down 10 px from the top and moves down 80 px per step to 810, then
        // settles for the refresh to finish.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 810, 0));
        s.settle();
    }
}
