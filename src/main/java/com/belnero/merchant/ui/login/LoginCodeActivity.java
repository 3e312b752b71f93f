/*
 * Login screen for a phone number plus a one-time code. Once the number reaches 10 characters the
 * tv_yzm view becomes clickable, and a tap asks the presenter to send a code. On the loginCode
 * callback tv_yzm is locked and TimeCount counts down 60 seconds; senCodeError unlocks it at once.
 * A btn_yanzhengma tap checks the number and the code and calls loginByCode, and login() then
 * opens HomeActivity. btn_login switches to password login, other taps open the recovery,
 * registration and LoginStaffActivity screens, and back needs two presses within two seconds to
 * exit.
 */
package com.belnero.merchant.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.global.AppManager;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;

public class LoginCodeActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.img_logon)
    ImageView imgLogon;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.edit_login_username_or_phonenum)
    EditText editPhonenum;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_yanzhengma)
    TextView btnYanzhengma;
    @BindView(R.id.lay_edit)
    LinearLayout layEdit;
    @BindView(R.id.login_type)
    TextView login_type;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;

    private boolean isHideFirst = true;
    /**
     * Built in initView and started only in loginCode. onDestroy cancels it.
     */
    private TimeCount timeCount;
    private PopupWindow phonePop;
    private View contentView;
    private TextView pop_phone_one;
    private TextView pop_phone_two;
    public static LoginCodeActivity instance = null;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginCodeActivity.class));
    }

    @Override
    protected LoginPresenter getmPresenter() {
        return new LoginPresenter(this, this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView() {
        setFullScreen(true, R.color.pop_bg);
        initPopupWindow();
        // Ticks once a second for 60 seconds in total.
        timeCount = new TimeCount(60000, 1000);
        // Starts locked; while it is not clickable, taps on it do not reach onViewClicked.
        tv_yzm.setClickable(false);
        editPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ten or more characters unlock the request, with no upper bound here, unlike the
                // 10-to-11 check before loginByCode. This also runs during a countdown, and the
                // next onTick locks the view again within a second.
                if (s.toString().length() >= 10) {
                    tv_yzm.setClickable(true);
                    // Enabled style. The else branch and the other places that lock tv_yzm use the
                    // disabled colour and button_frobit_bg.
                    tv_yzm.setTextColor(Color.parseColor("#1C1C1C"));
                    tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_bg));
                } else {
                    tv_yzm.setClickable(false);
                    tv_yzm.setTextColor(Color.parseColor("#8E8E93"));
                    tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
                }
            }
        });
    }

    private void initPopupWindow() {
        // Same single reusable area code popup as on the password screen. Its choices write into
        // areaCode, whose first character is dropped when requests are built.
        contentView = getLayoutInflater().inflate(R.layout.popup_window_layout_phone, null);
        phonePop = new PopupWindow(contentView
                , WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        phonePop.setOutsideTouchable(true);
        initCodeClick();
    }

    private void initCodeClick() {
        pop_phone_one = contentView.findViewById(R.id.pop_phone_one);
        pop_phone_two = contentView.findViewById(R.id.pop_phone_two);
        pop_phone_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phonePop.dismiss();
                areaCode.setText(pop_phone_one.getText().toString());
            }
        });
        pop_phone_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phonePop.dismiss();
                areaCode.setText(pop_phone_two.getText().toString());
            }
        });
    }

    @Override
    public void showProgressDialog() {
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
        // The popup is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (phonePop != null && phonePop.isShowing()) {
            phonePop.dismiss();
        }
        // Cancelling stops further ticks from touching this activity's views after it is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back skips super, so the screen stays put unless exit() sees a second press within
            // 2000 ms.
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Static and separate from LoginActivity's flag of the same name, so each screen has its own
     * two-second window.
     */
    private static boolean isExit = false;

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
    public void senCodeError(String error) {
        // A failed request unlocks the view at once, so the user can retry without waiting for a
        // countdown.
        tv_yzm.setClickable(true);
        tv_yzm.setTextColor(Color.parseColor("#1C1C1C"));
        tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_bg));
        ToastUtils.showShort(error);
    }

    @Override
    public void senCode(String sess) {

    }

    @Override
    public void regisOk() {

    }

    @Override
    public void loginCode(String sess) {
        // On success tv_yzm is locked and the countdown starts. TimeCount.onFinish later decides
        // whether to unlock it.
        ToastUtils.showShort(getResources().getString(R.string.logion_code_send));
        tv_yzm.setClickable(false);
        tv_yzm.setTextColor(Color.parseColor("#8E8E93"));
        tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
        timeCount.start();
    }

    @Override
    public void findPawCode(String sess) {

    }

    @Override
    public void findPaw(String user) {

    }

    @Override
    public void login(JsonObject value) {
        // Hands the login result to the home screen and finishes, so back from home does not
        // return here.
        HomeActivity.startActivity(getContext(), value);
        PageAnimationUtil.left_right(getContext());
        finish();
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_login_code;
    }

    /**
     * Handled by id: btn_yanzhengma submits the code login, while btn_login only opens the
     * password screen.
     */
    @OnClick({R.id.area_code, R.id.tv_yzm, R.id.btn_yanzhengma, R.id.btn_login, R.id.forget_password, R.id.regist, R.id.login_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_code:
                if (phonePop.isShowing()) {
                    phonePop.dismiss();
                } else {
                    phonePop.showAsDropDown(areaCode, 0, 9);
                }
                break;
            case R.id.btn_yanzhengma:
                // The number must be 10 or 11 characters long and the code non-empty. The account
                // uses the same form as the code request, e.g. "44-7700900123" for label "+44".
                if (editPhonenum.getText().toString().length() < 10 || editPhonenum.getText().toString().length() > 11) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone_lengh));
                } else if (TextUtils.isEmpty(editCode.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.hint_regis_username));
                } else {
                    mPresenter.loginByCode(areaCode.getText().toString().substring(1) + "-" + editPhonenum.getText().toString(), editCode.getText().toString());
                }
                break;
            case R.id.btn_login:
                // Opens password login without finishing this screen.
                LoginActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.forget_password:
                FindPassActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.regist:
                RegistActivity.startActivity(getContext());
                PageAnimationUtil.left_right(getContext());
                break;
            case R.id.login_type:
                LoginStaffActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.tv_yzm:
                // Checks for an empty field first, then for a trimmed length under 10. With no
                // upper bound, 12 characters pass here but would fail the length check before
                // loginByCode.
                if (TextUtils.isEmpty(editPhonenum.getText())) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone));
                } else if (editPhonenum.getText().toString().trim().length() < 10) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone_lengh));
                } else {
                    // The result comes back through loginCode on success or senCodeError on
                    // failure.
                    mPresenter.getLoginCode(areaCode.getText().toString().substring(1) + "-" + editPhonenum.getText().toString());
                }
                break;
        }
    }

    /**
     * An inner class, so its callbacks can reach this activity's views. Each tick keeps tv_yzm
     * locked.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_yzm.setClickable(false);
            tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
            // Integer division shows whole seconds: 42,700 ms left shows 42 between the two
            // resource strings.
            tv_yzm.setText(getResources().getString(R.string.logion_surplus) + millisUntilFinished / 1000 + getResources().getString(R.string.logion_min));
        }

        @Override
        public void onFinish() {
            // Unlocks only if the number still has 10 or more characters, the same rule as the
            // text watcher. Either way the label goes back to the get-code text.
            if (editPhonenum.getText().toString().length() >= 10) {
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
}
