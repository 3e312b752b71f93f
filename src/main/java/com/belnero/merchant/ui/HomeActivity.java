/*
 * Hosts the merchant's main screen: a bottom navigation bar with three tabs (home, report, mine)
 * over a swipeable pager holding the matching fragments. Tapping a tab goes through the navigation
 * listener. That listener may refresh the target fragment, may block the report tab, then moves
 * the pager and swaps the tab icons. Swiping the pager goes the other way, through the page
 * listener, which checks the matching menu item. Both listeners share the last checked item in
 * menuItem, and both depend on menu positions 0, 1 and 2 matching the fragment list order. A back
 * press is handled as a two-press exit, with a 2-second window kept in a static flag and cleared
 * by a delayed handler message.
 */
package com.belnero.merchant.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.AppManager;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.adapter.ViewPagerAdapter;
import com.belnero.merchant.ui.home.HomeFragment;
import com.belnero.merchant.ui.home.ShopOpeningEditActivity;
import com.belnero.merchant.ui.mine.MineFragment;
import com.belnero.merchant.ui.report.ReportFragment;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
    /**
     * Login object passed in the "loginBaseBean" extra; read back in initView with
     * getSerializableExtra.
     */
    private JsonObject mLoginBaseBean;
    /**
     * Static, so it is shared across the process; set to true in onResume and onRestart.
     */
    public static boolean isForeground = false;
    private BottomNavigationView bottomNavigationView;
    private CustomViewPager viewPager;
    /**
     * Static two-press exit flag; stays true for 2000 ms after the first back press, until
     * mHandler clears it.
     */
    private static boolean isExit = false;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Looked up from the bottom menu in initView; resetToDefaultIcon dereferences all three, so
     * they must be found before it runs.
     */
    MenuItem home, report, me;
    HomeFragment homeFrament;
    ReportFragment reportFragment;
    MineFragment mineFragment;

    private BasicBroadcast broadCast;
    /**
     * Written with the index (0, 1 or 2) of the tab last accepted by the navigation listener.
     */
    private int tagLogin = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Puts the login object under "loginBaseBean", which initView reads back as a Serializable.
     */
    public static void startActivity(Context context, JsonObject object) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("loginBaseBean",object);
        context.startActivity(intent);
    }
    List<Fragment> list;
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {

        setFullScreen(true, R.color.pop_bg);
        setTranslucentStatus();
        mLoginBaseBean = (JsonObject) getIntent().getSerializableExtra("loginBaseBean");

        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        // The listener is attached before setSelectedItemId, so selecting home fires it; viewPager
        // is still null then, so the listener's null checks skip the page switch.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        bottomNavigationView.setItemIconTintList(null);

        home = bottomNavigationView.getMenu().findItem(R.id.navigation_home);
        report = bottomNavigationView.getMenu().findItem(R.id.navigation_report);
        me = bottomNavigationView.getMenu().findItem(R.id.navigation_mine);

        bottomNavigationView.setSelectedItemId(home.getItemId());

        // Sets home's selected icon directly, because the listener's startCurrentItem call was a
        // no-op while viewPager was null.
        resetToDefaultIcon(0);
        viewPager = (CustomViewPager) findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // List order fixes page positions: 0 home, 1 report, 2 mine. These must match the menu
        // item order, since onPageSelected uses the page position as a menu index.
        list = new ArrayList<>();
        homeFrament = HomeFragment.newInstance(getResources().getString(R.string.home));
        mineFragment = MineFragment.newInstance(getResources().getString(R.string.mine));
        reportFragment = ReportFragment.newInstance(getResources().getString(R.string.statistics));
        list.add(homeFrament);
        list.add(reportFragment);
        list.add(mineFragment);
        viewPagerAdapter.setList(list);
        viewPager.setAdapter(viewPagerAdapter);
        // The "switch_type_index" extra defaults to 0; for example, 2 opens the mine page on
        // start.
        switchFragmentByIndex(getIntent().getIntExtra("switch_type_index",0));
        // The receiver registered here is unregistered in onDestroy.
        registerReceiver();
    }

    /**
     * 根据index跳转到相应的fragment界面
      */
    private void switchFragmentByIndex(int index){
        // Index 0 is the home page, which is already showing; any jump is also skipped when
        // MyApplication.isLogined is false. This calls startCurrentItem directly rather than the
        // navigation listener, so no updateData call or report-tab check runs.
        if (index==0 || !MyApplication.isLogined){
            return;
        }
        startCurrentItem(index);
    }
    /**
     * Keeps the bottom bar's checked item in step with the pager when the page changes by swiping.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // menuItem is null before any tab selection, so menu item 0 is unchecked instead.
            if (menuItem != null) {
                menuItem.setChecked(false);
            } else {
                bottomNavigationView.getMenu().getItem(0).setChecked(false);
            }

            // The page position doubles as the menu item index, e.g. page 2 checks the third item.
            menuItem = bottomNavigationView.getMenu().getItem(position);
            menuItem.setChecked(true);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Shared by both listeners: the tab listener stores the tapped item, and the page listener
     * unchecks it on the next page change.
     */
    private MenuItem menuItem;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            menuItem = item;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    tagLogin = 0;
                    if (viewPager != null) {
                        // The fragment is refreshed only when arriving from another page; tapping
                        // the tab already shown does not refresh it.
                        if (viewPager.getCurrentItem() != 0) {
                            if (homeFrament != null) {
                                homeFrament.updateData();
                            }
                        }
                    }
                    startCurrentItem(0);
                    return true;

                case R.id.navigation_report:

                    // A merchant_id of "0" shows the zanweikaidian tip, whose confirm button opens
                    // ShopOpeningEditActivity. Returning false leaves the tab unselected.
                    if (MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_id().equals("0")) {
                        showTipDialog(getResources().getString(R.string.zanweikaidian));
                        return false;
                    }else {
                        // Only user types below 3 may open the report: type 2 opens it, while type
                        // 3 or higher gets the no_permission tip and the tab is not selected.
                        if (MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type()<3){
                            tagLogin = 1;
                            if (viewPager != null) {
                                if (viewPager.getCurrentItem() != 1) {
                                    if (reportFragment != null) {
                                        reportFragment.updateData();
                                    }
                                }
                            }
                            startCurrentItem(1);
                        }else {
                            showTipDialog(getResources().getString(R.string.no_permission));
                            return false;
                        }

                    }
                    return true;
                case R.id.navigation_mine:
                    tagLogin = 2;
                    if (viewPager != null) {
                        if (viewPager.getCurrentItem() != 2) {
                            if (mineFragment != null) {
                                mineFragment.updateData();
                            }
                        }
                    }

                    startCurrentItem(2);
                    return true;
            }
            // Ids other than the three tabs are not accepted.
            return false;
        }
    };

    /**
     * Public entry for switching pages; does nothing until initView has created viewPager, and it
     * updates the tab icons together with the page.
     */
    public void startCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
            resetToDefaultIcon(position);
        }
    }


    /**
     * Resets all three icons to their plain images, then marks only the given index as selected;
     * an index outside 0–2 leaves every icon plain.
     */
    private void resetToDefaultIcon(int i) {
        home.setIcon(R.mipmap.home);
        report.setIcon(R.mipmap.vitasphere_ss);
        me.setIcon(R.mipmap.me);

        switch (i) {
            case 0:
                home.setIcon(R.mipmap.home_selected);
                break;
            case 1:
                report.setIcon(R.mipmap.vitasphere_selected_ss);
                break;
            case 2:
                me.setIcon(R.mipmap.me_selected);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadCast);
    }

    @Override
    protected void onResume() {

        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onRestart() {
        isForeground = true;
        super.onRestart();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by exit(), so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        // For other keys, an open loadingDialog is closed only while this window has focus.
        if (loadingDialog != null && loadingDialog.isShowing() && isIsFore) {
            loadingDialog.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Two-press exit: a press at 0 s shows a toast and arms the flag, and a second press at 1.5 s
     * calls AppExit. A second press at 2.5 s finds the flag cleared, so it only shows the toast
     * again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort(getResources().getString(R.string.logion_exit_app));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().AppExit(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Mirrors window focus from onWindowFocusChanged, for onKeyDown.
     */
    private boolean isIsFore = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.isIsFore = hasFocus;
    }

    /**
     * Cancel only closes the dialog; the confirm action depends on the message text.
     */
    private void showTipDialog(String s) {
        new android.app.AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.remind))
                .setMessage(s)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.submit_suer), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Matches by text, so only the zanweikaidian message opens
                        // ShopOpeningEditActivity; for the no_permission message, confirm just
                        // closes the dialog.
                        if (s.equals(getResources().getString(R.string.zanweikaidian))){
                            startActivity(new Intent(getContext(), ShopOpeningEditActivity.class).putExtra("phunited","phunited"));
                        }
                    }
                }).create().show();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        broadCast = new BasicBroadcast();
        // The action string is this class's fully qualified name, so only broadcasts sent with
        // that exact action reach the receiver.
        filter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, filter);
    }

    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
