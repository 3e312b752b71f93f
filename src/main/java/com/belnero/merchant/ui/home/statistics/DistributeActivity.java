/*
 * Entry screen for distributing coupons, offering two routes: typing the customer's phone, which
 * opens CreditsExchangeActivity in "qr_distribute" mode, or scanning a QR code, which opens
 * CaptureActivity with "distribute" after the storage permission is checked. initView registers a
 * receiver that closes the screen on a broadcast carrying HomeActivity's class name, then asks
 * DistributePresenter for the handout explanation. handoutExplain shows that text in tvHint or
 * hides the hint. showProgressDialog, hideProgressDialog and showError drive the inherited
 * loadingDialog, each checking it for null and its current state first.
 */
package com.belnero.merchant.ui.home.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.belnero.merchant.R;
import com.belnero.merchant.global.Constants;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.statistics.presenter.DistributePresenter;
import com.belnero.merchant.ui.home.statistics.view.DistributeView;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.zxing.activity.CaptureActivity;

import java.util.List;

/**
 * Distribute
 */
public class DistributeActivity extends BaseActivity<DistributePresenter> implements DistributeView {


    @BindView(R.id.arrow_img)
    ImageView arrowImg;
    @BindView(R.id.store_position)
    TextView storePosition;
    @BindView(R.id.select_scan_qr)
    RelativeLayout selectScanQr;
    @BindView(R.id.arrow_img2)
    ImageView arrowImg2;
    @BindView(R.id.store_position2)
    TextView storePosition2;
    @BindView(R.id.select_phone)
    RelativeLayout selectPhone;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Kept so onDestroy can unregister the receiver created in initView.
     */
    private BasicBroadcast broadCast;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DistributeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected DistributePresenter getmPresenter() {
        return new DistributePresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.publish);
    }

    @Override
    public void initView() {
        registerReceiver();
        // Starts the request whose answer arrives in handoutExplain.
        getmPresenter().handoutExplain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity right after the superclass
        // has created it.
        ButterKnife.bind(this);
    }

    @Override
    public void distribute() {

    }

    @Override
    public void showProgressDialog() {
        // Showing only when not already visible avoids calling show on an open dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        // The dialog is dismissed before the toast so a failed request does not leave the loading
        // dialog on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.showShort(error);
    }

    @Override
    public void getdistribute(List<CouponsBean> couponsBeanList) {
    }

    @Override
    public void getdistributeInfo(UserBean usersBean) {

    }


    @Override
    public void handoutExplain(ModelResponse modelResponse) {
        // The hint is shown only when the code is 0 and the data's text is non-empty, prefixed by
        // the kc_use_des string; code 1, a null body, null data or empty text all hide the hint.
        if (modelResponse != null && modelResponse.getCode() == 0) {
            if (modelResponse.getData() != null && !TextUtils.isEmpty(modelResponse.getData().toString())) {
                tvHint.setText(getResources().getString(R.string.kc_use_des)+modelResponse.getData());
            } else {
                tvHint.setVisibility(View.GONE);
            }
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.select_phone, R.id.select_scan_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_phone://Enter mobile number
                // The phone route reuses CreditsExchangeActivity with the mode string it checks
                // for distribution.
                CreditsExchangeActivity.startActivity(getContext(), "qr_distribute");
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.select_scan_qr://Scan QR code
                goScanQrcode();
                break;
        }
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_distributie;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
    }

    /**
     * Same close-on-broadcast setup as in CreditsExchangeActivity: the filter matches only
     * HomeActivity's fully qualified class name as action.
     */
    private void registerReceiver() {
        IntentFilter intent = new IntentFilter();
        broadCast = new BasicBroadcast();
        intent.addAction(HomeActivity.class.getName());
        this.registerReceiver(broadCast, intent);
    }

    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    public void goScanQrcode() {//Scan QR code
        // Without the storage permission the scanner opens only from the grant callback; a denial
        // shows a toast and nothing opens.
        if (!XXPermissions.isHasPermission(getContext(), Constants.STORAGE)) {
            XXPermissions.with(getContext())
                    .permission(Constants.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            CaptureActivity.startActivity(getContext(), "distribute");
                            PageAnimationUtil.right_left(getContext());
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.showShort(getResources().getString(R.string.app_jujue_quanxian));
                        }
                    });
        } else {
            // Permission already held, so the scanner opens directly with the same "distribute"
            // mode and animation.
            CaptureActivity.startActivity(getContext(), "distribute");
            PageAnimationUtil.right_left(getContext());
        }
    }

}
