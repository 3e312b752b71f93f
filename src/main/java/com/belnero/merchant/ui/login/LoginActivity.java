/*
 * Password login screen for a phone account. The user picks an area code from a drop-down popup,
 * then types a phone number and a password. A login tap checks both locally and passes an
 * "areacode-number" account string and the password to the presenter. Results come back through
 * the LoginView methods implemented here, and login() moves on to HomeActivity. Other taps open
 * LoginCodeActivity, FindPassActivity, RegistActivity or LoginStaffActivity, and leaving the app
 * with back takes two presses within two seconds.
 */
package com.belnero.merchant.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.global.AppManager;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.widget.ClearEditText;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.img_logon)
    ImageView imgLogon;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.edit_login_username_or_phonenum)
    EditText editPhonenum;
    @BindView(R.id.edit_login_password)
    ClearEditText editPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_yanzhengma)
    TextView btnYanzhengma;
    @BindView(R.id.lay_edit)
    LinearLayout layEdit;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.regist)
    TextView regist;
    @BindView(R.id.login_type)
    TextView loginType;

    private boolean isHideFirst = true;
    /**
     * Created once in initPopupWindow and reused: onViewClicked toggles it and onDestroy dismisses
     * it if it is still showing.
     */
    private PopupWindow phonePop;
    private View contentView;
    private TextView pop_phone_one;
    private TextView pop_phone_two;

    /**
     * The context should be an Activity, since no new-task flag is added to the intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected LoginPresenter getmPresenter() {
        // The presenter gets this activity, whose LoginView methods receive its results.
        return new LoginPresenter(this, this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView() {
        setFullScreen(true, R.color.pop_bg);
        // The popup must exist before any tap on the area code, because onViewClicked uses
        // phonePop without a null check.
        initPopupWindow();
    }

    private void initPopupWindow() {
        // Inflated with a null parent, so the root's layout params are ignored and the
        // PopupWindow's WRAP_CONTENT sizes below decide its size.
        contentView = getLayoutInflater().inflate(R.layout.popup_window_layout_phone, null);
        phonePop = new PopupWindow(contentView
                , WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        phonePop.setOutsideTouchable(true);
        initCodeClick();
    }

    private void initCodeClick() {
        // Each choice copies its own label into areaCode and closes the popup. That label's first
        // character is later dropped when the account string is built.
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
        // Does nothing while the inherited loadingDialog is null.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // The isShowing check skips dismissing a dialog that is not on screen.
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
        // Dismissing before super.onDestroy keeps the popup window from outliving its activity,
        // which Android would report as a leaked window.
        if (phonePop != null && phonePop.isShowing()) {
            phonePop.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void senCodeError(String error) {
        // Only a toast here, because this screen has no code countdown to reset.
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

    }

    @Override
    public void findPawCode(String sess) {

    }

    @Override
    public void findPaw(String user) {

    }

    @Override
    public void login(JsonObject value) {
        // Passes the login result on to the home screen and plays the left-right transition.
        // Finishing means back from home does not return here.
        HomeActivity.startActivity(getContext(), value);
        PageAnimationUtil.left_right(getContext());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for back, so the default back handling does not run and exit()
        // decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * Static, so the flag belongs to the class and not to a single instance.
     */
    private static boolean isExit = false;

    /**
     * First press: sets isExit, shows a toast and schedules the reset 2000 ms later. A second
     * press at 1.5 s calls AppExit. A press at 2.5 s finds the flag cleared and only starts the
     * cycle again.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so it can only find them once the layout from
        // setmContentView is in place.
        ButterKnife.bind(this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_login;
    }

    /**
     * Every bound click arrives here and is handled by view id.
     */
    @OnClick({R.id.area_code, R.id.btn_login, R.id.btn_yanzhengma, R.id.forget_password, R.id.regist, R.id.login_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_code:
                if (phonePop.isShowing()) {
                    phonePop.dismiss();
                } else {
                    // Anchored under the area code label and shifted 9 pixels down. A second tap
                    // on the label closes it.
                    phonePop.showAsDropDown(areaCode, 0, 9);
                }
                break;
            case R.id.btn_login:
                // The number must be 10 or 11 characters long, so 9 or 12 characters show the
                // length toast and nothing is sent. Only the length is checked, not the
                // characters.
                if (editPhonenum.getText().toString().length() < 10 || editPhonenum.getText().toString().length() > 11) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_input_phone_lengh));
                } else if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_pd_failed));
                } else {
                    // substring(1) drops the label's first character and a hyphen joins it to the
                    // number. A label "+44" with number 7700900123 gives "44-7700900123". An empty
                    // label would make substring(1) throw.
                    mPresenter.login(areaCode.getText().toString().substring(1) + "-" + editPhonenum.getText().toString(), editPassword.getText().toString());
                }
                break;
            case R.id.btn_yanzhengma:
                // Opens the code-login screen; this activity is not finished and stays in the back
                // stack.
                LoginCodeActivity.startActivity(this);
                PageAnimationUtil.left_right(getContext());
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
        }
    }
}
