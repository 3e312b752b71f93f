/*
 * Lets the logged-in user replace the mobile number stored for their account, showing the current
 * one and collecting a new number, an area-code prefix and a verification code. Typing enables the
 * code button once the number reaches 10 characters; tapping it sends the prefixed number to the
 * presenter, and a successful send (updataCode) starts a 60-second countdown that locks the
 * button. The update button sends the same prefixed number plus a 4-character code through the
 * presenter; on success the activity broadcasts, rewrites the cached user's mobile and finishes.
 * The area-code prefix comes from a two-option popup that is inflated once in initView and reused.
 */
package com.belnero.merchant.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.mine.presenter.SettingPresenter;
import com.belnero.merchant.ui.mine.view.SettingView;
import com.belnero.merchant.utils.ToastUtils;

public class UpdatePhoneActivity extends BaseActivity<SettingPresenter> implements SettingView, View.OnClickListener {
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.phone_v_code_bt)
    TextView phoneVCodeBt;
    @BindView(R.id.v_code)
    EditText vCode;
    @BindView(R.id.phone_update_bt)
    TextView phoneUpdateBt;
    @BindView(R.id.tv_phone_mobile)
    TextView tvPhoneMobile;
    @BindView(R.id.area_code)
    TextView areaCode;
    /**
     * The two prefix options inside the popup; onClick copies the tapped one's text into areaCode.
     */
    private TextView pop_phone_one;
    private TextView pop_phone_two;
    private PopupWindow phonePop;
    private View contentView;
    private String code = "";
    private ArrayAdapter<CharSequence> adapter;

    @Override
    protected SettingPresenter getmPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.logion_update_phone);
    }

    @Override
    public String setRightTitle() {
        return "";
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initView() {
        // Must run before initCodeClick, which looks up the option views inside contentView, and
        // contentView is only set here.
        initPopupWindow();
        initCodeClick();
        // The code button starts with the disabled background, but only its look changes here; the
        // text watcher below sets clickability as the user types.
        phoneVCodeBt.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
        tvPhoneMobile.setText(MyApplication.getLoginEntit().getJsonObject().getUser().getMobile());
        // 60000 ms in total with a tick every 1000 ms; it has to exist before updataCode calls
        // start() and onDestroy calls cancel().
        timeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        phoneNum.setClickable(false);
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw length, spaces included: nine characters keep the code button
                // disabled, and the tenth enables it.
                if (s.toString().length() >= 10) {
                    phoneVCodeBt.setClickable(true);
                    phoneVCodeBt.setTextColor(Color.parseColor("#1C1C1C"));
                    phoneVCodeBt.setBackground(getResources().getDrawable(R.drawable.button_bg));
                } else {
                    phoneVCodeBt.setClickable(false);
                    phoneVCodeBt.setTextColor(Color.parseColor("#8E8E93"));
                    phoneVCodeBt.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
                }
            }
        });
        vCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables update only with at least 4 code characters and at least 10 trimmed
                // number characters, and it is rechecked only when the code field changes, not
                // when the number changes.
                if (s.toString().length() >= 4 && phoneNum.getText().toString().trim().length() >= 10) {
                    phoneUpdateBt.setClickable(true);
                    phoneUpdateBt.setTextColor(Color.parseColor("#1C1C1C"));
                    phoneUpdateBt.setBackground(getResources().getDrawable(R.drawable.button_bg));
                } else {
                    phoneUpdateBt.setClickable(false);
                    phoneUpdateBt.setTextColor(Color.parseColor("#8E8E93"));
                    phoneUpdateBt.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
                }
            }
        });
    }

    private void initCodeClick() {
        pop_phone_one = contentView.findViewById(R.id.pop_phone_one);
        pop_phone_two = contentView.findViewById(R.id.pop_phone_two);
        pop_phone_one.setOnClickListener(this);
        pop_phone_two.setOnClickListener(this);
    }

    private void initPopupWindow() {
        contentView = getLayoutInflater().inflate(R.layout.popup_window_layout_phone, null);
        phonePop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phonePop.setOutsideTouchable(true);
    }

    @Override
    public void showProgressDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Whatever failed, both buttons are made clickable and styled as enabled again, regardless of
     * the current input lengths.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
        phoneVCodeBt.setClickable(true);
        phoneVCodeBt.setTextColor(Color.parseColor("#1C1C1C"));
        phoneVCodeBt.setBackground(getResources().getDrawable(R.drawable.button_bg));
        phoneUpdateBt.setClickable(true);
        phoneUpdateBt.setTextColor(Color.parseColor("#1C1C1C"));
        phoneUpdateBt.setBackground(getResources().getDrawable(R.drawable.button_bg));
    }

    /**
     * Starts the screen with no extras; everything shown comes from the cached login user.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup and stops the countdown so no tick updates views of a destroyed
        // activity.
        if (phonePop != null && phonePop.isShowing()) {
            phonePop.dismiss();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_phone_two:
                phonePop.dismiss();
                areaCode.setText(pop_phone_two.getText().toString());
                break;
            case R.id.pop_phone_one:
                phonePop.dismiss();
                areaCode.setText(pop_phone_one.getText().toString());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.phone_v_code_bt, R.id.phone_update_bt, R.id.area_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_code:
                if (phonePop.isShowing()) {
                    phonePop.dismiss();
                } else {
                    // Tapping the area code toggles the popup, which drops below it with a 9-pixel
                    // vertical offset.
                    phonePop.showAsDropDown(areaCode, 0, 9);
                }
                break;
            case R.id.phone_v_code_bt:
                if (TextUtils.isEmpty(phoneNum.getText().toString().trim())) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone));
                } else if (phoneNum.getText().toString().trim().length() < 10) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone_lengh));
                } else {
                    // The plus sign is stripped and joined with a dash: area code "+44" and number
                    // "7123456789" become "44-7123456789"; the number part itself is not trimmed.
                    mPresenter.updateUserInfoCode(areaCode.getText().toString().trim().replace("+", "") + "-" + phoneNum.getText().toString());
                }
                break;
            case R.id.phone_update_bt:
                // Accepts a number of 10 or more characters and a code of exactly 4, while the
                // watcher already enables the button at 4 or more.
                if (TextUtils.isEmpty(vCode.getText()) || TextUtils.isEmpty(phoneNum.getText())) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone_code));
                } else if (phoneNum.getText().length() < 10 || vCode.getText().length() != 4) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_phone_true));
                } else {
                    UserBean userBean = new UserBean();
                    userBean.setMobile(areaCode.getText().toString().trim().replace("+", "") + "-" + phoneNum.getText().toString());
                    userBean.setCheck_code(vCode.getText().toString());
                    // The changed mobile and code go through uploadUserImg; the success reply
                    // arrives in updataImageSuccess.
                    mPresenter.uploadUserImg(userBean);
                }
                break;
        }
    }

    @Override
    public void uploadImageSuccess(String Msg) {

    }

    @Override
    public void passwordOk() {

    }

    @Override
    public void logOutOk() {

    }

    @Override
    public void updataImageSuccess(String msg) {
        // The cached mobile is rebuilt from the current fields in the same "prefix-number" format
        // used for the request, not taken from the server reply.
        sendBroadcast();
        MyApplication.getLoginEntit().getJsonObject().getUser().setMobile(areaCode.getText().toString().trim().replace("+", "") + "-" + phoneNum.getText().toString());
        ToastUtils.showShort(getResources().getString(R.string.logion_update_success));
        finish();
    }

    @Override
    public void updataCode(String msg) {
        // Runs after the server accepts the code request: the button is locked and the countdown
        // takes over its label until onFinish.
        ToastUtils.showShort(getResources().getString(R.string.logion_code_send));
        phoneVCodeBt.setClickable(false);
        phoneVCodeBt.setTextColor(Color.parseColor("#8E8E93"));
        phoneVCodeBt.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
        timeCount.start();
    }

    private TimeCount timeCount;

    /**
     * Inner, non-static class so its callbacks can reach the activity's views and resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            phoneVCodeBt.setClickable(false);
            phoneVCodeBt.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
            // Integer division gives whole seconds: 59400 ms remaining shows as 59.
            phoneVCodeBt.setText(getResources().getString(R.string.logion_surplus) + millisUntilFinished / 1000 + getResources().getString(R.string.logion_min));//重写此方法，可获取剩余时间
        }

        @Override
        public void onFinish() {
            // After the countdown the button comes back only if the number still has 10 or more
            // characters; the label returns to the get-code text either way.
            if (phoneNum.getText().toString().length() >= 10) {
                phoneVCodeBt.setClickable(true);
                phoneVCodeBt.setBackground(getResources().getDrawable(R.drawable.button_bg));
                phoneVCodeBt.setTextColor(Color.parseColor("#1C1C1C"));
            } else {
                phoneVCodeBt.setClickable(false);
                phoneVCodeBt.setTextColor(Color.parseColor("#8E8E93"));
                phoneVCodeBt.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
            }
            phoneVCodeBt.setText(getResources().getString(R.string.logion_get_code));//重写此方法,计时时间到之后的操作
        }
    }

    /**
     * 发送广播
     */
    private void sendBroadcast() {
        // The action is the MineFragment class name with no extras, so only receivers registered
        // for that action get it.
        Intent intent = new Intent();
        intent.setAction(MineFragment.class.getName());
        sendBroadcast(intent);
    }
}
