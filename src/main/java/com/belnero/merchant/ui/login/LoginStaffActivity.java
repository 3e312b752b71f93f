/*
 * Collects a staff account and password, checks that neither is empty, and passes them to
 * LoginPresenter.login. The presenter reports back through LoginView callbacks: progress and
 * errors become a dialog and toasts, and a successful login opens the home screen and closes this
 * one. The code-related callbacks are left empty because this screen never asks for codes.
 */
package com.belnero.merchant.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.widget.ClearEditText;

/**
 * Staff login screen: an account made by the shop owner and its password, sent as they are typed.
 * On success it opens the home screen and closes itself; login_type goes back to the phone login.
 */
public class LoginStaffActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.img_logon)
    ImageView imgLogon;
    @BindView(R.id.login_type)
    TextView loginType;
    @BindView(R.id.edit_login_username_or_phonenum)
    EditText editLoginUsernameOrPhonenum;
    @BindView(R.id.edit_login_password)
    ClearEditText editLoginPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.lay_edit)
    LinearLayout layEdit;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginStaffActivity.class));
    }

    @Override
    protected LoginPresenter getmPresenter() {
        // The activity serves as both the lifecycle provider and the view, so requests end with it
        // and results return to it.
        return new LoginPresenter(this, this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView() {
        setFullScreen(true, R.color.pop_bg);
    }

    @Override
    public int setmContentView() {
        return R.layout.base_login_staff;
    }

    @Override
    public void showProgressDialog() {
        // loadingDialog comes from the base activity and may be null, in which case no dialog is
        // shown.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Dismissing only while showing lets the presenter's repeated hide calls after one request
        // pass without effect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void senCodeError(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * This screen requests no SMS codes, registration or password reset, so these callbacks do
     * nothing.
     */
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
        // The login result is passed on to the home screen, and finish removes this screen so Back
        // does not return to it.
        HomeActivity.startActivity(getContext(), value);
        PageAnimationUtil.left_right(getContext());
        finish();
    }

    @OnClick({R.id.login_type, R.id.btn_login, R.id.forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The account is trimmed but the password is not, so spaces typed in the password
                // are sent as part of it.
                String account = editLoginUsernameOrPhonenum.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    // The empty account is checked first, so a form with both fields empty shows
                    // only the account prompt.
                    ToastUtils.showShort(getResources().getString(R.string.base_staff_input_account));
                } else if (TextUtils.isEmpty(editLoginPassword.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.logion_pd_failed));
                } else {
                    mPresenter.login(account, editLoginPassword.getText().toString());
                }
                break;
            case R.id.forget_password:
                // Password reset opens over this screen, which stays open underneath.
                FindPassActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.login_type:
                // Only the phone login screens open this one, so closing it returns there.
                finish();
                break;
        }
    }
}
