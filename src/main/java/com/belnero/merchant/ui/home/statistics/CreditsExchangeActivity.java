/*
 * Collects either a voucher token or a customer phone number and hands it to SettlementPresenter,
 * with the mode chosen by the "type" extra that startActivity puts on the intent. In "qr_use" mode
 * only the token field is shown and confirm sends the token to scanInfo. In "qr_distribute" mode
 * only the phone field is shown, confirm stays disabled until it holds ten characters, and confirm
 * sends the number to geThandoutInformation. The view callbacks getQrcodeResult and
 * getdistributeInfo then open the next screen using the token or phone captured at the last
 * confirm click. A receiver registered in initView closes this screen when a broadcast whose
 * action is HomeActivity's class name arrives, and onDestroy unregisters it.
 */
package com.belnero.merchant.ui.home.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponResultBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.AllCouponActivity;
import com.belnero.merchant.ui.home.GenerateMealCouponsActivity;
import com.belnero.merchant.ui.home.presenter.SettlementPresenter;
import com.belnero.merchant.ui.home.view.SettlementView;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;

/**
 * Exchange Points
 */
public class CreditsExchangeActivity extends BaseActivity<SettlementPresenter> implements SettlementView {

    /**
     * Mode read from the "qr_use" / "qr_distribute" intent extra; any other value, or none, leaves
     * both inputs as laid out and confirm disabled.
     */
    private String type;

    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.edt_token)
    EditText edtToken;

    /**
     * Set from the inputs on each confirm click and read again by the result callbacks, so they
     * hold the values of the latest submission.
     */
    private String phone;
    private String token;
    /**
     * Kept so onDestroy can unregister the receiver; stays null if initView never ran.
     */
    private BasicBroadcast broadCast;
    /**
     * @param context
     * @param type to distinguish between distributing coupons: qr_distribute, using coupons: qr_use
     */
    public static void startActivity(Context context, String type) {
        // The mode travels under the "type" key, which initView reads back.
        Intent intent = new Intent(context, CreditsExchangeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SettlementPresenter getmPresenter() {
        // Returns a new presenter bound to this activity as both context and view on every call.
        return new SettlementPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.distribute_info_tittle);
    }

    @Override
    public void initView() {
        // Registered before anything else so a close broadcast is caught from the moment the
        // screen is built.
        registerReceiver();
        type = getIntent().getStringExtra("type");
        // setView disables confirm first, so the branches below decide the final state: "qr_use"
        // re-enables it, "qr_distribute" keeps it disabled until the watcher sees enough input.
        setView();
        addLister();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("qr_use")) {//To use voucher
                mtitle.setText(getResources().getString(R.string.user_quan));
                edtToken.setVisibility(View.VISIBLE);
                edtPhoneNum.setVisibility(View.GONE);
                // The token field has no text watcher, so in this mode confirm stays enabled and
                // onViewClicked's empty check is the only guard.
                btnCommit.setEnabled(true);//确定按钮初始状态可点击
                btnCommit.setTextColor(getResources().getColor(R.color.text_namal_blank));
                btnCommit.setBackground(getResources().getDrawable(R.drawable.down_order_commit_btn_bg));
            } else if (type.equals("qr_distribute")) {//Distribution
                mtitle.setText(getResources().getString(R.string.distribute_info_tittle));
                edtToken.setVisibility(View.GONE);
                edtPhoneNum.setVisibility(View.VISIBLE);
                btnCommit.setEnabled(false);//初始无法点击
                btnCommit.setTextColor(getResources().getColor(R.color.text_namal));
                btnCommit.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
            }
        }
    }

    /**
     * Gives confirm its label and the disabled default that initView may override.
     */
    private void setView() {
        btnCommit.setText(getResources().getString(R.string.confirm));
        btnCommit.setEnabled(false);//初始无法点击
    }

    private void addLister() {
        // Only the phone field is watched, so the size and enable rules below apply to
        // distribution mode alone.
        edtPhoneNum.addTextChangedListener(new TextWatcher() {//输入框
            //输入而变化
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input uses 15sp so the hint fits; any typed character switches to 38sp.
                if (s.length() == 0) {
                    edtPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    edtPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);//enter the input that has changed the font size
                }
            }

            //输入结束后数据操作
            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included: 9 characters leave confirm disabled and
                // grey, 10 or more enable it with the active colour and background.
                if (s.length() >= 10) {
                    btnCommit.setEnabled(true);//确定按钮开启点击状态
                    btnCommit.setTextColor(getResources().getColor(R.color.text_namal_blank));
                    btnCommit.setBackground(getResources().getDrawable(R.drawable.down_order_commit_btn_bg));
                } else {
                    btnCommit.setEnabled(false);
                    btnCommit.setTextColor(getResources().getColor(R.color.text_namal));
                    btnCommit.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
                }
            }

            //输入之前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }


    @Override
    public void getdistributeInfo(UserBean usersBean) {
        // Opens the detail screen for the phone captured at the last confirm click, with a
        // right-to-left page animation.
        DistributeDetialsActivity.startActivity(getContext(),phone);
        PageAnimationUtil.right_left(getContext());
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void getQrcodeResult(CouponResultBean couponResultBean) {
        // Does nothing when the result or its ticket is missing.
        if (couponResultBean!=null&&couponResultBean.getTicket()!=null) {
            // Categories 1 and 3 to 6 open AllCouponActivity, 2 opens GenerateMealCouponsActivity,
            // and any other category opens nothing; both screens receive "deduction" as config
            // type plus the ticket's category and id.
            switch (couponResultBean.getTicket().getTicket_category()) {
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    // The token passed on is the one from the last confirm click with all spaces
                    // removed, e.g. "AB 12 CD" becomes "AB12CD".
                    startActivity(new Intent(this, AllCouponActivity.class).putExtra("config_type", "deduction").
                            putExtra("ticket_category", couponResultBean.getTicket().
                                    getTicket_category()).putExtra("ticket_id", couponResultBean.getTicket().getId()).putExtra("token", token.replaceAll(" ", "")));
                    break;
                case 2:
                    startActivity(new Intent(this, GenerateMealCouponsActivity.class).putExtra("config_type", "deduction").
                            putExtra("ticket_category", couponResultBean.getTicket().
                                    getTicket_category()).putExtra("ticket_id", couponResultBean.getTicket().getId()).putExtra("token", token.replaceAll(" ", "")));
            }
        }
    }

    private void setContent(StringBuffer sb) {
        // Replaces the phone text and moves the cursor to the end so typing continues after it.
        edtPhoneNum.setText(sb.toString());
        edtPhoneNum.setSelection(sb.length());
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Both fields are read on every click whatever the mode, so both fields update even though
        // only one is sent.
        phone = edtPhoneNum.getText().toString().trim();
        token = edtToken.getText().toString().trim();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("qr_use")) {
                if (!TextUtils.isEmpty(token)) {
                    // Spaces are stripped before sending and empty input sends nothing, e.g. "AB
                    // 12 CD" is sent as "AB12CD".
                    getmPresenter().scanInfo(token.replaceAll(" ", "").trim());
                }
            } else if (type.equals("qr_distribute")) {
                if (!TextUtils.isEmpty(phone)) {
                    // Internal spaces are removed, e.g. "12 345 678 90" is sent as "1234567890";
                    // an empty field sends nothing.
                    getmPresenter().geThandoutInformation(phone.replaceAll(" ", ""));
                }
            }
        }
    }
    @Override
    public int setmContentView() {
        return R.layout.activity_credits_exchange;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters if initView registered it.
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
    }

    private void registerReceiver() {
        IntentFilter intent = new IntentFilter();
        broadCast = new BasicBroadcast();
        // The filter matches only broadcasts whose action string equals HomeActivity's fully
        // qualified class name.
        intent.addAction(HomeActivity.class.getName());
        this.registerReceiver(broadCast, intent);
    }

    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast closes this screen; the intent contents are not read.
            finish();
        }
    }
}
