/*
 * Shows the merchant home screen: each resume asks a presenter for home data, and its callback
 * getHomeData fills the banner, shows or hides the gaoji_ll block and picks which status panel is
 * visible from the merchant status. Tile clicks go through onClick, which mostly requires
 * isMechant (a merchant id other than "0" on the logged-in user) and often a user type below 3,
 * otherwise showing a tip dialog. When the login marks the password for update and the user type
 * is not 1, initView opens a non-cancelable static dialog whose submit sends the new password
 * through the presenter; passwordOk later saves that same static newPassword in the "fileUser"
 * preferences. The back key is swallowed while that dialog is open.
 */
package com.belnero.merchant.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.Constants;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.HomeDataBean;
import com.belnero.merchant.model.UpdataPasswordBean;
import com.belnero.merchant.ui.BaseFragment;
import com.belnero.merchant.ui.home.presenter.HomeFragmentPresenter;
import com.belnero.merchant.ui.home.statistics.DistributeActivity;
import com.belnero.merchant.ui.home.view.HomeFragmentView;
import com.belnero.merchant.utils.AESUtils;
import com.belnero.merchant.utils.BannerUtil;
import com.belnero.merchant.utils.MyDialog;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.zxing.activity.CaptureActivity;
import com.youth.banner.Banner;

import java.util.List;

public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentView, View.OnClickListener {
    /**
     * Static, so it is shared by every instance; it is reassigned in each initView and read by
     * passwordOk.
     */
    private static SPHelper spHelper;
    /**
     * Written by the dialog's submit handler just before the update request and read by passwordOk
     * once the presenter reports success; static because showDialog is static.
     */
    private static String newPassword;
    TextView tvTittle;
    RelativeLayout tvScan;
    RelativeLayout tvReconciliation;
    RelativeLayout tvCoupon;
    RelativeLayout tittleBar;
    TextView tvStoreInformation;
    TextView tvMovable;
    TextView tvMenu;
    TextView tvEmployeeAccount;
    CoordinatorLayout mainLay;
    LinearLayout menuLl;

    TextView kaidianTip;
    TextView kaidianTipS;
    TextView kaidianTv;

    RelativeLayout rlBody;
    ImageView weikaiyeImg;
    RelativeLayout merchantBody;

    Banner imgBanner;
    RelativeLayout ly01;

    RelativeLayout shenhe_rl;

    TextView kaidianShenhezhon;

    TextView kaidianShenhezhonTip;
    SmartRefreshLayout upRefreshLayout;

    LinearLayout gaoji_ll_ ;
    LinearLayout gaiji_tv_  ;

    TextView recruit_b_tv_ ;
    TextView order_tv_;
    TextView appointment_tv_;
    TextView wholesaler_tv_;
    TextView recruit_tv_;
    TextView vip_tv_;
    TextView reconciliation_tv_;

    /**
     * Stores the name under the "name" argument key; nothing in this class reads it back.
     */
    public static HomeFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Has to exist before passwordOk runs, since that callback writes through it.
        spHelper = new SPHelper(getActivity(), "fileUser");
        tvTittle = view.findViewById(R.id.tv_tittle);
        tvScan = view.findViewById(R.id.tv_scan);
        tvReconciliation = view.findViewById(R.id.tv_reconciliation);
        tvCoupon = view.findViewById(R.id.rl_coupon);
        tittleBar = view.findViewById(R.id.tittle_bar);
        tvStoreInformation = view.findViewById(R.id.tv_store_Information);
        tvMovable = view.findViewById(R.id.tv_movable);
        tvMenu = view.findViewById(R.id.tv_menu);
        tvEmployeeAccount = view.findViewById(R.id.tv_employee_account);
        mainLay = view.findViewById(R.id.main_lay);
        menuLl = view.findViewById(R.id.menu_ll);
        kaidianTip = view.findViewById(R.id.kaidian_tip);
        kaidianTipS = view.findViewById(R.id.kaidian_tip_s);
        kaidianTv = view.findViewById(R.id.kaidian_tv);
        rlBody = view.findViewById(R.id.rl_body);
        weikaiyeImg = view.findViewById(R.id.weikaiye_img);
        merchantBody = view.findViewById(R.id.merchant_body);
        imgBanner = view.findViewById(R.id.img_banner);

        ly01 = view.findViewById(R.id.ly_01);
        shenhe_rl = view.findViewById(R.id.shenhe_rl);
        kaidianShenhezhon = view.findViewById(R.id.kaidian_shenhezhon);
        kaidianShenhezhonTip = view.findViewById(R.id.kaidian_shenhezhon_tip);
        upRefreshLayout = view.findViewById(R.id.upRefreshLayout);
        gaoji_ll_ = view.findViewById(R.id.gaoji_ll);
        gaiji_tv_ = view.findViewById(R.id.gaiji_tv);
        recruit_b_tv_ = view.findViewById(R.id.recruit_b_tv);
        order_tv_ = view.findViewById(R.id.order_tv);
        appointment_tv_ = view.findViewById(R.id.appointment_tv);
        wholesaler_tv_ = view.findViewById(R.id.wholesaler_tv);
        recruit_tv_ = view.findViewById(R.id.recruit_tv);
        vip_tv_ = view.findViewById(R.id.vip_tv);
        reconciliation_tv_ = view.findViewById(R.id.reconciliation_tv);

        // Every clickable tile routes to the single onClick below, which dispatches on the view
        // id.
        recruit_b_tv_.setOnClickListener(this);
        order_tv_.setOnClickListener(this);
        appointment_tv_.setOnClickListener(this);
        wholesaler_tv_.setOnClickListener(this);
        recruit_tv_.setOnClickListener(this);
        vip_tv_.setOnClickListener(this);
        reconciliation_tv_.setOnClickListener(this);

        tvScan.setOnClickListener(this);
        tvReconciliation.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
        tvStoreInformation.setOnClickListener(this);
        tvMovable.setOnClickListener(this);
        tvMenu.setOnClickListener(this);
        tvEmployeeAccount.setOnClickListener(this);
        kaidianTv.setOnClickListener(this);
        getActivity().setTitle(getResources().getString(R.string.home));
        // Pull-to-refresh requests the home data again; the spinner is stopped in getHomeData or
        // in showError, depending on which callback the presenter uses.
        upRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                getmPresenter().getHomeData();
            }
        });
        // Checks each level of the login chain, so a missing login or user skips the password
        // prompt instead of throwing.
        if(MyApplication.getLoginEntit() != null && MyApplication.getLoginEntit().getJsonObject() != null &&
                MyApplication.getLoginEntit().getJsonObject().getUser() != null){
            // Example: update_password 1 with user_type 2 opens the dialog; user_type 1, or
            // update_password 0, does not.
            if( 1 == MyApplication.getLoginEntit().getJsonObject().getUser().getUpdate_password()
                && 1 != MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type()
            ){
                   showDialog(getActivity(),getmPresenter());
            }
        }

        // The root view has to be focusable in touch mode to receive key events, otherwise
        // backlistener never sees the back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(backlistener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from any activity opened here refreshes the
        // banner and the status panels.
        updateData();
    }


    /**
     * Applies one home-data response to the views: banner shown only when there is at least one
     * advert, then the extra-function block, then the status panels chosen by merchant status.
     */
    private void refreshMerchant(HomeDataBean HomeDataBean) {
        /*0 为 待审核  商户审核
        * 1 为 正常营业
        * 2 为 商户已拒绝
        * -1 未开店
        * */
        if (HomeDataBean.getAdverts() != null && HomeDataBean.getAdverts().size() > 0) {
            imgBanner.setVisibility(View.VISIBLE);

            BannerUtil.initBanner(HomeDataBean.getAdverts(), imgBanner, 1);//展示图
        } else {
            imgBanner.setVisibility(View.GONE);
        }

        // Show_function equal to 1 shows the gaoji_ll block; any other value hides it.
        if (HomeDataBean != null && HomeDataBean.getShow_function() == 1) {
            gaoji_ll_.setVisibility(View.VISIBLE);
        } else {
            gaoji_ll_.setVisibility(View.GONE);
        }
        // A status other than -1, 0, 1 or 2 matches no case and leaves both panels as they were.
        switch (HomeDataBean.getMerchant_status()) {

            // Only status -1 shows merchantBody.
            case -1:
                merchantBody.setVisibility(View.VISIBLE);
                shenhe_rl.setVisibility(View.GONE);
                break;
            case 0:
                shenhe_rl.setVisibility(View.VISIBLE);
                merchantBody.setVisibility(View.GONE);
                kaidianShenhezhon.setText(getResources().getString(R.string.dianpu_shenhe));
                kaidianShenhezhonTip.setText(getResources().getString(R.string.shenhezhong_tip));
                break;

            // Status 1 hides both panels, leaving the normal tiles.
            case 1:
                shenhe_rl.setVisibility(View.GONE);
                merchantBody.setVisibility(View.GONE);
                break;

            // Status 2 reuses the shenhe_rl panel but shows the dianpu_shenhe_not_pass title and
            // the reject content from the response as its tip.
            case 2:
                shenhe_rl.setVisibility(View.VISIBLE);
                merchantBody.setVisibility(View.GONE);
                kaidianShenhezhon.setText(getResources().getString(R.string.dianpu_shenhe_not_pass));
                kaidianShenhezhonTip.setText( HomeDataBean.getReject_content());
                break;
        }

    }


    @Override
    public HomeFragmentPresenter getmPresenter() {
        // Builds a new presenter on each call, with this fragment passed as both arguments, so
        // every refresh, resume and password dialog works through its own instance.
        return new HomeFragmentPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData(); 
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Left empty, so no progress indicator appears while requests run.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Stops the refresh spinner on errors too, so a pull does not stay stuck; the toast appears
     * only for a non-empty message.
     */
    @Override
    public void showError(String errMsg) {
        if (upRefreshLayout != null) {
            upRefreshLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.showShort(errMsg);
        }
    }


    @Override
    public void passwordOk(){
        // Saves whatever newPassword holds at that moment under the "passWord" key, that is, the
        // value most recently submitted from the dialog.
        spHelper.putValues(new SPHelper.ContentValue("passWord", newPassword));
        ToastUtils.showShort(getResources().getString(R.string.updata_password));
    }

    @Override
    public void getHomeData(HomeDataBean homeDataBean) {
        if (upRefreshLayout != null) {
            upRefreshLayout.finishRefresh();
        }
        // A null response still stops the spinner but leaves every view unchanged.
        if (homeDataBean != null) {
            // Keeps the creation time on MyApplication before updating views, where getCreateTime
            // returns it.
            MyApplication.setCreateTime(homeDataBean.getCreate_time());
            Log.e("dddddddddd","initDataPicker:000000 "+homeDataBean.getCreate_time());
            Log.e("dddddddddd","initDataPicker: 111111"+MyApplication.getCreateTime());
            refreshMerchant(homeDataBean);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates to the superclass.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void updateData() {
        getmPresenter().getHomeData(); //更新首页数据-
    }

    @Override
    public void onClick(View v) {
        // Scan and tv_reconciliation check only isMechant; the coupon, store, movable, menu and
        // employee-account tiles also need user_type below 3, e.g. a merchant with type 3 gets the
        // no_permission tip while type 2 opens the screen.
        switch (v.getId()) {
            case R.id.tv_scan:
                if (isMechant()) {  //扫码核销
                    goScanQrcode();
                } else {
                    showTipDialog(getResources().getString(R.string.zanweikaidian));
                }
                break;

            case R.id.tv_reconciliation:  //点击收银对账
                if (isMechant()) {
                    DistributeActivity.startActivity(getActivity());
                    PageAnimationUtil.right_left(getActivity());
                } else {
                    showTipDialog(getResources().getString(R.string.zanweikaidian));
                }
                break;

            case R.id.rl_coupon:  //优惠券管理
                if (isMechant()) {
                    if(MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() < 3){
                        startActivity(new Intent(getActivity(), CouponsListActivity.class));
                    }else{
                        showTipDialog(getResources().getString(R.string.no_permission));
                    }

                } else {
                    showTipDialog(getResources().getString(R.string.zanweikaidian));
                }
                break;

            case R.id.tv_store_Information:  //店铺概况
                if (isMechant()) {
                    if(MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() < 3){
                        startActivity(new Intent(getActivity(), ShopDetailsActivity.class));
                    }else{
                        showTipDialog(getResources().getString(R.string.no_permission));
                    }
                } else {
                    showTipDialog(getResources().getString(R.string.zanweikaidian));
                }
                break;

            case R.id.tv_movable:  //移动商户
                if (isMechant()) {
                    if(MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() < 3){
                        startActivity(new Intent(getActivity(), MerchantActivity.class));
                    }else{
                        showTipDialog(getResources().getString(R.string.no_permission));
                    }
                } else {
                    showTipDialog(getResources().getString(R.string.zanweikaidian));
                }
                break;

            case R.id.tv_menu:  //服务菜单
                if (isMechant()) {
                    if(MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() < 3){
                        startActivity(new Intent(getActivity(), HomeMenuActivity.class));
                    }else{
                        showTipDialog(getResources().getString(R.string.no_permission));
                    }
                } else {
                    showTipDialog(getResources().getString(R.string.zanweikaidian));
                }
                break;
            case R.id.tv_employee_account:  //公告
                if (isMechant()) {
                    if(MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() < 3){
                        startActivity(new Intent(getActivity(), ShopNoticesActivity.class));
                    }else{
                        showTipDialog(getResources().getString(R.string.no_permission));
                    }
                } else {
                    showTipDialog(getResources().getString(R.string.zanweikaidian));
                }
                break;
            // Opens ShopOpeningEditActivity with no merchant check, passing the same "phunited"
            // extra that showTipDialog passes.
            case R.id.kaidian_tv:  //马上去开店
                Intent intent = new Intent(getActivity(), ShopOpeningEditActivity.class)
                        .putExtra("phunited", "phunited");
                startActivity(intent);
                break;
            // These six ids fall through to one shared toast, so each shows the same
            // in-development message.
            case R.id.recruit_b_tv:

            case R.id.order_tv:

            case R.id.appointment_tv:

            case R.id.wholesaler_tv:

            case R.id.recruit_tv:

            case R.id.vip_tv:
                ToastUtils.showShort("开发中...");
                break;
            // Unlike tv_reconciliation, this tile has no merchant or user-type check.
            case R.id.reconciliation_tv:
                startActivity(new Intent(getActivity(), ReconciliationActivity.class));
                break;
        }
    }





    @Override
    public void onDestroy() {
        // Dismisses and clears the static dialog so backlistener and a later showDialog do not see
        // a leftover instance.
        if (mMyDialog != null) {
            mMyDialog.dismiss();
            mMyDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Static so the static showDialog can assign it; non-null means the password dialog is open.
     */
    private static MyDialog mMyDialog;
    private View.OnKeyListener backlistener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Consumes a back press only while mMyDialog is set; once a valid submit clears it,
            // back behaves normally.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mMyDialog != null) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
    };
    //员工号弹框
    public static void showDialog(final Activity context, final HomeFragmentPresenter mPresenter) {
        // Inflates the password form into a MyDialog, stores it in the static field and shows it;
        // it works only from the Activity and presenter passed in, not from fragment state.
        View view = context.getLayoutInflater().inflate(R.layout.dialog_staff_login,
                null);
        mMyDialog = new MyDialog(context, 0,
                0, view, R.style.ResumeListDialog);
        // Not cancelable, so neither back nor an outside touch closes it; only a valid submit
        // does.
        mMyDialog.setCancelable(false);
        context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mMyDialog
                .getWindow().getAttributes();
        mMyDialog.getWindow().setAttributes(params);
        final EditText password_new = view.findViewById(R.id.password_new);
        final EditText password_new_agin = view.findViewById(R.id.password_new_agin);

        TextView btn_notify = view.findViewById(R.id.btn_notify);
        btn_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //提交
                // Both fields must be non-empty after trimming and equal; e.g. "abc " and "abc"
                // pass, while "abc" and "abd" show the toast and keep the dialog open.
                if (!TextUtils.isEmpty(password_new_agin.getText().toString().trim()) &&
                        !TextUtils.isEmpty(password_new.getText().toString().trim())
                        && password_new_agin.getText().toString().trim().equals(password_new.getText().toString().trim())) {
                    UpdataPasswordBean bean = new UpdataPasswordBean();
                    // The old password sent is a fixed literal, AES-encoded through AESUtils the
                    // same way as the new one.
                    bean.setOldPwd(AESUtils.AESEncode("12345678"));  //默认密码
                    // Kept in the static field before the request so passwordOk can save it when
                    // the presenter reports success.
                    newPassword = password_new_agin.getText().toString().trim();
                    bean.setPassword(AESUtils.AESEncode(newPassword));
                    mPresenter.updatePwd(bean);
                    // Closed as soon as the request is sent, before any reply, and the field is
                    // cleared so the back key works again.
                    mMyDialog.dismiss();
                    mMyDialog = null;
                }else{
                    ToastUtils.showShort(context.getResources().getString(R.string.input_old_password_and_new));
                }
            }
        });
        mMyDialog.show();
    }

    private void showTipDialog(String tip) {
        // The positive button opens ShopOpeningEditActivity only when the tip text equals the
        // resolved zanweikaidian string; for other tips, such as no_permission, both buttons just
        // close the dialog.
        new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.remind))
                .setMessage(tip).setNegativeButton(getResources().getString(R.string.cancel), null).setPositiveButton(getResources().getString(R.string.submit_suer), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tip.equals(getResources().getString(R.string.zanweikaidian))) {
                    Intent intent = new Intent(getActivity(), ShopOpeningEditActivity.class)
                            .putExtra("phunited", "phunited");
                    startActivity(intent);
                }

            }
        }).create().show();
    }

    //这个条件是 用户是否开过店
    private boolean isMechant() {
        // True only when login, its JSON object and user all exist and the merchant id is not "0";
        // any missing level returns false.
        if (MyApplication.getLoginEntit() != null && MyApplication.getLoginEntit().getJsonObject() != null
                && MyApplication.getLoginEntit().getJsonObject().getUser() != null &&
                !MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_id().equals("0")) {
            return true;
        } else {
            return false;
        }

    }


    public void goScanQrcode() {

        // Checks Constants.STORAGE through XXPermissions and requests it only if missing; both
        // paths open CaptureActivity with "settlement" and the right-to-left page animation.
        if (!XXPermissions.isHasPermission(getContext(), Constants.STORAGE)) {
            XXPermissions.with(getActivity())
                    // 申请单个权限
                    .permission(Constants.STORAGE)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            //跳转到扫码界面扫码即可
                            CaptureActivity.startActivity(getActivity(),"settlement");
                            PageAnimationUtil.right_left(getActivity());
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // On denial only a toast is shown and the scanner is not opened.
                            ToastUtils.showShort(getResources().getString(R.string.app_jujue_quanxian));
                        }
                    });
        } else {
            CaptureActivity.startActivity(getActivity(),"settlement");
            PageAnimationUtil.right_left(getActivity());
        }




    }


}
