/*
 * Runs the merchant registration form: a phone number with a chosen area code, an SMS verification
 * code and a password. Text watchers enable the get-code button and the register button only while
 * the input is long enough. Taps are passed on to LoginPresenter, and its results come back
 * through the LoginView callbacks. A sent code starts a 60-second countdown that blocks repeat
 * requests, and a successful registration logs in at once with the same phone and password.
 */
package com.belnero.merchant.ui.login;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.WebViewActivity;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;

public class RegistActivity extends BaseActivity<LoginPresenter> implements LoginView {


    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.edit_regis_phonenum)
    EditText editRegisPhonenum;
    @BindView(R.id.phone_register_img)
    ImageView phoneRegisterImg;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.pass_register_img)
    ImageView passRegisterImg;
    @BindView(R.id.edit_regis_password)
    EditText editRegisPassword;
    @BindView(R.id.tip_text)
    TextView tipText;
    @BindView(R.id.regist_tips)
    TextView registTips;
    @BindView(R.id.regist_tip)
    LinearLayout registTip;
    @BindView(R.id.btn_regis)
    TextView btnRegis;
    @BindView(R.id.login_type)
    TextView btnLogin;

    /**
     * Created in initView with a 60-second span and 1-second ticks, started by senCode and
     * cancelled in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Area-code picker shown under areaCode, whose two options each overwrite areaCode's text.
     */
    private PopupWindow phonePop;
    private TextView pop_phone_one;
    private TextView pop_phone_two;
    //弹出窗口的View
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first, then ButterKnife fills the @BindView fields and wires the @OnClick
        // handler, so those fields stay null until bind returns.
        super.onCreate(savedInstanceState);
        //初始化注解框架
        ButterKnife.bind(this);
    }


    @OnClick({R.id.area_code, R.id.btn_regis, R.id.tv_yzm, R.id.regist_tips, R.id.login_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_code:
                // Tapping the area code toggles the picker, which opens as a drop-down 9 pixels
                // below the label.
                if (phonePop.isShowing()) {
                    phonePop.dismiss();
                } else {
                    phonePop.showAsDropDown(areaCode, 0, 9);
                }
                break;
            case R.id.btn_regis:
                // The phone is sent as the area code without its first character, then a hyphen,
                // then the number, so "+1" and "5551234567" become "1-5551234567".
                if (validateInfo()) {
                    mPresenter.regist(areaCode.getText().toString().substring(1) + "-" + editRegisPhonenum.getText().toString(), editCode.getText().toString(), editRegisPassword.getText().toString());
                }
                break;
            // Checks run in order: an empty number, then a trimmed length under 10. Only a number
            // of 10 or more characters requests a code, and it uses the same area-code format as
            // registration.
            case R.id.tv_yzm:
                //获取验证码，先检查手机号是否已填写及长度
                if (TextUtils.isEmpty(editRegisPhonenum.getText())) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone));
                } else if (editRegisPhonenum.getText().toString().trim().length() < 10) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone_lengh));
                } else {
                    mPresenter.getRegisteCode(areaCode.getText().toString().substring(1) + "-" + editRegisPhonenum.getText().toString());
                }
                break;
            case R.id.regist_tips:
                // Opens the terms page in the in-app web view, titled with the user_offer string,
                // and slides the new page in.
                WebViewActivity.startActivity(getContext(), "https://www.shopfront.example/conceal/privacy.html", getResources().getString(R.string.user_offer));
                PageAnimationUtil.left_right(getContext());

                break;
            case R.id.login_type:
                LoginActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    protected LoginPresenter getmPresenter() {
        return new LoginPresenter(this, this);
    }

    /**
     * Starts the registration screen from any context, with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegistActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_regist;
    }

    /**
     * Countdown shown on the get-code button; all times are in milliseconds.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button again and shows the whole seconds left between two
            // label strings: 45300 ms left shows as 45.
            tv_yzm.setClickable(false);
            tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
            tv_yzm.setText(getResources().getString(R.string.logion_surplus) + millisUntilFinished / 1000 + getResources().getString(R.string.logion_min));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button comes back only if the number still has at least
            // 10 characters, the same rule the phone watcher uses. Otherwise it stays greyed out.
            if (editRegisPhonenum.getText().toString().length() >= 10) {
                tv_yzm.setClickable(true);
                tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_bg));
                tv_yzm.setTextColor(Color.parseColor("#1C1C1C"));
            } else {
                tv_yzm.setClickable(false);

                tv_yzm.setTextColor(Color.parseColor("#8E8E93"));
                tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
            }

            tv_yzm.setText(getResources().getString(R.string.logion_get_code));
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView() {
        setFullScreen(true, R.color.pop_bg);
        // 60000 ms in total with a tick every 1000 ms, so there is a 60-second wait between code
        // requests and the label changes each second.
        timeCount = new TimeCount(60000, 1000);
        initPopupWindow();
        // The get-code button starts disabled until the phone watcher sees 10 characters.
        tv_yzm.setClickable(false);
        editRegisPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ten characters is the minimum phone length used everywhere here. Every edit also
                // re-checks the register button.
                if (s.toString().length() >= 10) {
                    tv_yzm.setClickable(true);
                    tv_yzm.setTextColor(Color.parseColor("#1C1C1C"));
                    tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_bg));
                    verifyBt();
                } else {
                    verifyBt();
                    tv_yzm.setClickable(false);
                    tv_yzm.setTextColor(Color.parseColor("#8E8E93"));
                    tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
                }
            }
        });
        editRegisPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches call verifyBt, so the register button's state is worked out again
                // on every password edit. The code field's watcher below does the same.
                if (s.toString().length() >= 4) {
                    verifyBt();
                } else {
                    verifyBt();
                }
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() >= 4) {
                    verifyBt();
                } else {
                    verifyBt();
                }
            }
        });

    }

    /**
     * The register button is enabled only when the phone has at least 10 characters, the code at
     * least 4 and the password at least 5. For example, a 4-character password keeps it disabled.
     */
    private void verifyBt() {
        if (editRegisPhonenum.getText().toString().length() >= 10 && editCode.getText().toString().length() > 3 && editRegisPassword.getText().toString().length() > 4) {
            btnRegis.setEnabled(true);
            btnRegis.setBackground(getResources().getDrawable(R.drawable.button_bg));
        } else {
            btnRegis.setEnabled(false);
            btnRegis.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
        }
    }

    private void initPopupWindow() {
        // The layout is inflated with no parent, and the popup takes its size from WRAP_CONTENT on
        // both axes.
        contentView = getLayoutInflater().inflate(R.layout.popup_window_layout_phone, null);
        phonePop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        phonePop.setOutsideTouchable(true);
        initCodeClick();
    }

    private void initCodeClick() {
        // Each option closes the popup and copies its own label into areaCode. The requests later
        // read that label with its first character dropped.
        pop_phone_one = contentView.findViewById(R.id.pop_phone_one);
        pop_phone_two = contentView.findViewById(R.id.pop_phone_two);
        pop_phone_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonePop.dismiss();
                areaCode.setText(pop_phone_one.getText().toString());
            }
        });
        pop_phone_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonePop.dismiss();
                areaCode.setText(pop_phone_two.getText().toString());
            }
        });
    }

    @Override
    public void showProgressDialog() {
        // loadingDialog is inherited from the base class and may be null, so both dialog methods
        // check it first.
        if (loadingDialog != null) {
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
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        // Closes a picker that is still open and stops the countdown before teardown, so neither
        // keeps working on this activity's views after it is destroyed.
        if (phonePop != null && phonePop.isShowing()) {
            phonePop.dismiss();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void regisOk() {
        ToastUtils.showShort(getResources().getString(R.string.regis_ok));
        mPresenter.login(areaCode.getText().toString().substring(1) + "-" + editRegisPhonenum.getText().toString(), editRegisPassword.getText().toString());
    }

    @Override
    public void senCodeError(String msg) {
        ToastUtils.showShort(msg);
        tv_yzm.setClickable(true);
        tv_yzm.setTextColor(Color.parseColor("#1C1C1C"));
        tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_bg));
    }

    @Override
    public void findPaw(String jsonObject) {

    }

    @Override
    public void findPawCode(String jsonObject) {

    }

    @Override
    public void loginCode(String jsonObject) {

    }

    @Override
    public void login(JsonObject jsonObject) {
        // The login response object is passed to the home screen, which slides in from right to
        // left.
        HomeActivity.startActivity(getContext(), jsonObject);
        PageAnimationUtil.right_left(getContext());
    }

    @Override
    public void senCode(String jsonObject) {
        ToastUtils.showShort(getResources().getString(R.string.logion_code_send));
        // The button is greyed out here, and the countdown started next keeps it blocked for 60
        // seconds.
        tv_yzm.setClickable(false);
        tv_yzm.setTextColor(Color.parseColor("#8E8E93"));
        tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
        timeCount.start();
    }


    /**
     * Returns false and shows one toast for the first problem found: any empty field, or else a
     * code that is not exactly 4 characters long.
     */
    private Boolean validateInfo() {
        String err = "";
        if (TextUtils.isEmpty(editCode.getText()) || TextUtils.isEmpty(editRegisPassword.getText()) || TextUtils.isEmpty(editRegisPhonenum.getText())) {
            err = getResources().getString(R.string.empty_info);
        } else if (editCode.getText().length() != 4) {
            err = getResources().getString(R.string.input_right_code);
        }

        if (err != null && err != "") {
            ToastUtils.showShort(err);
            return false;
        }
        return true;
    }


}
