/*
 * Builds the merchant "mine" screen: it binds the profile views, asks MineFragmentPresenter for
 * the service URL and the user's details, and fills the header when getUserData is called back.
 * The avatar is loaded twice. Glide draws it as a circle, and a separate thread downloads the same
 * image into the shared bitmap field, which mHandler blurs into the background image.
 * Pull-to-refresh, and any broadcast whose action is this class's name, both rerun the user-info
 * request. initView registers that receiver, and onDestroy unregisters it.
 */
package com.belnero.merchant.ui.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.UrlBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.ui.BaseFragment;
import com.belnero.merchant.ui.WebViewActivity;
import com.belnero.merchant.ui.home.AccountManagementActivity;
import com.belnero.merchant.ui.home.ShopOpeningEditActivity;
import com.belnero.merchant.ui.mine.presenter.MineFragmentPresenter;
import com.belnero.merchant.ui.mine.view.MineFragmentView;
import com.belnero.merchant.utils.GlideUtils;
import com.belnero.merchant.utils.PageAnimationUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 我的Fragment
 *
 */
public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentView,View.OnClickListener{

    ImageView imgMeIcon;
    ImageView img_user;
    TextView tvMeName;
    TextView tvMeNamePhone;
    LinearLayout baseInfo;
    LinearLayout tittleLl;
    TextView yue;
    TextView yueValue;
    RelativeLayout tittleBar;
    TextView tvServer;
    TextView payOrder;
    RelativeLayout rlServer;
    RelativeLayout rlLanguge;
    RelativeLayout rlYijian;
    RelativeLayout rlYaoqing;
    RelativeLayout rlAbout;
    LinearLayout mainLay;
    RelativeLayout rv_balance;
    SmartRefreshLayout upRefreshLayout;
    ImageView service_im;
    ImageView set_im;
    /**
     * Written by the download thread in returnBitMap and read by mHandler on its looper; holds the
     * most recently decoded avatar, or null when decoding failed.
     */
    private Bitmap bitmap;
    /**
     * Stays null until getUrlData is called back, so taps on set_im do nothing before then.
     */
    private UrlBean mUrlBean;

    /**
     * Stores the name under the "name" argument key; nothing in this class reads it back.
     */
    public static MineFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once per view: it finds each view, routes the clickable rows and icons to onClick, then
     * starts the URL request, loads user info and registers the update receiver last. onDestroy
     * expects broadCast to have been set here.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        imgMeIcon = (ImageView) view.findViewById(R.id.img_me_icon);
        img_user = (ImageView) view.findViewById(R.id.img_user);
        tvMeName = (TextView) view.findViewById(R.id.tv_me_name);
        tvMeNamePhone = (TextView) view.findViewById(R.id.tv_me_name_phone);
        baseInfo = (LinearLayout) view.findViewById(R.id.base_info);
        tittleLl = (LinearLayout) view.findViewById(R.id.tittle_ll);
        yue = (TextView) view.findViewById(R.id.yue);
        yueValue = (TextView) view.findViewById(R.id.yue_value);
        tittleBar = (RelativeLayout) view.findViewById(R.id.tittle_bar);
        tvServer = (TextView) view.findViewById(R.id.tv_server);
        payOrder = (TextView) view.findViewById(R.id.pay_order);
        rlServer = (RelativeLayout) view.findViewById(R.id.rl_server);
        rlLanguge = (RelativeLayout) view.findViewById(R.id.rl_languge);
        rlYijian = (RelativeLayout) view.findViewById(R.id.rl_yijian);
        rlYaoqing = (RelativeLayout) view.findViewById(R.id.rl_yaoqing);
        rlAbout = (RelativeLayout) view.findViewById(R.id.rl_about);
        mainLay = (LinearLayout) view.findViewById(R.id.main_lay);
        rv_balance = (RelativeLayout) view.findViewById(R.id.rv_balance);
        upRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.upRefreshLayout);
        service_im = (ImageView) view.findViewById(R.id.service_im);
        set_im = (ImageView) view.findViewById(R.id.set_im);
        rlServer.setOnClickListener(this);
        rlLanguge.setOnClickListener(this);
        rlYijian.setOnClickListener(this);
        rlYaoqing.setOnClickListener(this);
        rlYaoqing.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rv_balance.setOnClickListener(this);
        service_im.setOnClickListener(this);
        set_im.setOnClickListener(this);
        payOrder.setOnClickListener(this);
        getActivity().setTitle(getResources().getString(R.string.mine));
        // Pulling down reruns userInfo; getUserData and showError are the callbacks that end the
        // refresh animation.
        upRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getmPresenter().userInfo();
            }
        });
        // The account-management row is hidden only when the whole login chain is present and
        // user_type is not 1. If any link is null, the row stays visible, and onClick then handles
        // the permission check.
        if(MyApplication.getLoginEntit() != null && MyApplication.getLoginEntit().getJsonObject() != null && MyApplication.getLoginEntit().getJsonObject().getUser() != null
                && 1 != MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type()){
            rlServer.setVisibility(View.GONE);
        }
        getmPresenter().getUrl();
        updateData();
        registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Builds a new presenter object on every call, so getUrl, each userInfo and each refresh go
     * through separate instances.
     */
    @Override
    protected MineFragmentPresenter getmPresenter() {
        return new MineFragmentPresenter(this, this);
    }




    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void getUrlData(UrlBean urlBean) {
        mUrlBean = urlBean;
    }
    /**
     * Always ends the refresh first, even for a null bean. Name and account are left as they were
     * when the server sends them empty, while the balance is always rewritten: a balance of 12.5
     * is shown as "12.5" through string concatenation.
     */
    @Override
    public void getUserData(UserBean bean) {
        if(upRefreshLayout != null){
            upRefreshLayout.finishRefresh();
        }
        if(bean != null){
            if(!TextUtils.isEmpty(bean.getName())){
                tvMeName.setText(bean.getName());
            }
            if(!TextUtils.isEmpty(bean.getAccount())){
                tvMeNamePhone.setText(bean.getAccount());
            }
            yueValue.setText(""+bean.getBalance());
            // Puts the default background back before each update, so a stale blur stays hidden
            // until the new download finishes.
            img_user.setImageDrawable(getResources().getDrawable(R.drawable.home_report_bg));
            if(!TextUtils.isEmpty(bean.getAvatar())){
                // An avatar that starts with "http" is used as is. Otherwise it is treated as a
                // path and appended to the fixed image host, for example "/a.png" becomes host +
                // "/a.png". The same full URL goes to both Glide and the blur download.
                if(bean.getAvatar().startsWith("http")){
                    GlideUtils.loadImageViewCircular(getActivity(), bean.getAvatar(), imgMeIcon);
                    // 高斯模糊背景
                    returnBitMap(bean.getAvatar());
                }else {
                    GlideUtils.loadImageViewCircular(getActivity(), "http://image.merchant-host.example"+bean.getAvatar(), imgMeIcon);
                    // 高斯模糊背景
                    returnBitMap("http://image.merchant-host.example"+bean.getAvatar());
                }
            }
            // 是否展示服务信息
            if(bean.isService()){
                // The service-charge record entry is shown only for users the server marks as
                // having service.
                payOrder.setVisibility(View.VISIBLE);
            }else {
                payOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Only stops the refresh animation; fields already on screen keep their previous values.
     */
    @Override
    public void showError(String message) {
        if (upRefreshLayout != null) {
            upRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * Starts a new thread on each call, so repeated refreshes can overlap, and the last download
     * to finish decides the background. An IOException is printed and no message is sent.
     */
    public void returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    // Signals the handler once the decode is done. The handler ignores what, and a
                    // bitmap that failed to decode arrives as null and is skipped.
                    mHandler.sendEmptyMessage(1);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * The no-argument Handler attaches to the looper of the thread that builds the fragment.
     * handleMessage blurs whatever bitmap currently holds with radius 5, and any exception is
     * swallowed, leaving the default background in place.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (bitmap != null) {
                try {
                    img_user.setImageBitmap(GlideUtils.rsBlur(getActivity(), bitmap, 5));
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Shared entry point for the first load and for BasicBroadcast.
     */
    public void updateData() {
        getmPresenter().userInfo();
    }
    /**
     * Each case opens a screen picked by the clicked view's id; ids without a case fall through to
     * default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_about:
                AboutActivity.startActivity(getActivity());
                PageAnimationUtil.right_left(getActivity());
                break;
            case R.id.rl_languge:
                LanguageSetActivity.startActivity(getActivity());
                PageAnimationUtil.right_left(getActivity());
                break;
            case R.id.rl_server:
                // Opening account management needs a merchant account and user_type below 2. For
                // example, type 1 opens the screen and type 2 gets the no-permission tip. A user
                // without a shop gets the not-opened tip, whose confirm button leads to shop
                // opening.
                if(isMechant()){
                    if(MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() < 2){
                        AccountManagementActivity.startActivity(getActivity());
                        PageAnimationUtil.right_left(getActivity());
                    }else {
                        showTipDialog(getResources().getString(R.string.no_permission));
                    }
                }else {
                    showTipDialog(getResources().getString(R.string.zanweikaidian));
                }

                break;
            case R.id.rl_yijian:
                startActivity(new Intent(getActivity(), AddAdviceActivity.class));
                break;
            case R.id.rv_balance:
                // Hands over the balance text as currently displayed, not a fresh server value.
                startActivity(new Intent(getActivity(), BalanceSubsidiaryActivity.class).putExtra("balance",yueValue.getText().toString().trim()));
                break;
            case R.id.service_im:
                SettingActivity.startActivity(getActivity());
                PageAnimationUtil.right_left(getActivity());
                break;
            case R.id.pay_order:
                startActivity(new Intent(getActivity(), ServiceChargeRecordActivity.class));
                break;
            case R.id.set_im:
                if(mUrlBean!= null){
                    Intent intent = new Intent();
                    intent.putExtra("url", mUrlBean.getAgentUrl());
                    intent.putExtra("title", "联系客服");
                    intent.setClass(getActivity(), WebViewActivity.class);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Both buttons close the dialog. Confirm does more only when msg matches the not-opened
     * string, compared as text, so the no-permission tip simply closes.
     */
    private void showTipDialog(String msg){
        new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.remind)).setMessage(msg)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.submit_suer), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(msg.equals(getResources().getString(R.string.zanweikaidian))){
                            startActivity(new Intent(getActivity(), ShopOpeningEditActivity.class).putExtra("phunited","phunited"));
                        }

                    }
                }).create().show();
    }



    /****
     * 判断是否开店
     */
    private boolean isMechant(){
        // True only when the login chain is complete and merchant_id is not the string "0"; a
        // missing login, wrapper or user gives false.
        return MyApplication.getLoginEntit() != null && MyApplication.getLoginEntit().getJsonObject() != null && MyApplication.getLoginEntit().getJsonObject().getUser() != null
                && !MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_id().equals("0");
    }

    /**
     * Created by registerReceiver and unregistered in onDestroy through the same activity.
     */
    private BasicBroadcast broadCast;
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broadCast);
    }
    /**
     * Any broadcast whose action is this class's fully qualified name triggers a reload of user
     * info.
     */
    private void registerReceiver() {
        broadCast = new BasicBroadcast();
        IntentFilter it = new IntentFilter();
        it.addAction(MineFragment.class.getName());
        getActivity().registerReceiver(broadCast, it);
    }

    /**
     * Inner class that reaches the fragment's updateData; it does nothing with the received
     * intent.
     */
    public class BasicBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateData();
        }

    }
}
