/*
 * Runs at launch and chooses where to go from values saved in the "fileUser" preferences. With a
 * saved user name or token, it logs in through LoginPresenter, by password or by token as
 * login_type says. The presenter's callbacks then open HomeActivity on success or LoginActivity on
 * failure, each after a 1-second delay. Without saved credentials, the "is_first_login" flag picks
 * between the guide screen, reached after a storage permission request, and LoginActivity.
 */
package com.belnero.merchant.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.belnero.merchant.R;
import com.belnero.merchant.global.Constants;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.ui.login.LoginActivity;
import com.belnero.merchant.ui.login.LoginPresenter;
import com.belnero.merchant.ui.login.LoginView;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;

import java.util.List;

public class StartActivity extends BaseActivity<LoginPresenter> implements LoginView {
    private JsonObject mLoginBaseBean;
    private SPHelper spHelper;
    /**
     * True when either a user name or a token is stored.
     */
    private boolean isAutoLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LoginPresenter getmPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        setFullScreen(true);
        spHelper = new SPHelper(this, "fileUser");
        int loginType = spHelper.getInt("login_type");//0：账号密码登录，1：token登录

        // One non-empty value is enough; for example, a stored user name with no token still
        // counts as auto-login.
        if (!TextUtils.isEmpty(spHelper.getString("userName")) ||
                !TextUtils.isEmpty(spHelper.getString("token")))
            isAutoLogin = true;
        else
            isAutoLogin = false;
        // login_type 0 replays the stored user name and password, and 1 logs in by token.
        // Auto-login with any other login_type falls through to the guide-or-login branch.
        if (spHelper != null && isAutoLogin && loginType == 0) {
            String name = spHelper.getString("userName");
            String paw = spHelper.getString("passWord");
            mPresenter.login(name,paw);
        } else if (spHelper != null && isAutoLogin && loginType == 1) {
            mPresenter.loginByToken();
        } else {
            // Reading false leads to the guide after the permission request; true goes to
            // LoginActivity.
            boolean is_fist_login = spHelper.getBoolean("is_first_login");
            if (!is_fist_login) {
                perssion();
            } else
                startHome();
        }

    }

    /**
     * Opens LoginActivity after 1000 ms on a Handler created on the main thread.
     */
    private void startHome() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
            }
        }, 1000);
    }

    /**
     * Same 1000 ms delay, but opens HomeActivity with the login object as its extra.
     */
    private void startHome2(JsonObject jsonObject) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeActivity.startActivity(getContext(),jsonObject);
                PageAnimationUtil.right_left(getContext());
            }
        }, 1000);
    }

    /**
     * Below API 23, or when storage is already granted, the guide opens at once.
     */
    private void perssion() {
        if (Build.VERSION.SDK_INT >= 23) {
            // The guide opens whether the permission is granted or denied.
            if (!XXPermissions.isHasPermission(this, Constants.STORAGE)) {
                XXPermissions.with(this).permission(Constants.STORAGE).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        startActivity(new Intent(getContext(), MainActivity.class));
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        startActivity(new Intent(getContext(), MainActivity.class));
                    }
                });
            } else
                startActivity(new Intent(getContext(), MainActivity.class));
        } else
            startActivity(new Intent(getContext(), MainActivity.class));
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        startHome();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void senCode(String msg) {

    }

    /**
     * Opens LoginActivity at once, without the delay, and shows the message.
     */
    @Override
    public void senCodeError(String msg) {
        LoginActivity.startActivity(getContext());
        PageAnimationUtil.right_left(getContext());
        ToastUtils.showShort(msg);
    }

    @Override
    public void regisOk() {

    }

    @Override
    public void findPaw(String s) {

    }

    @Override
    public void findPawCode(String s) {

    }

    /**
     * Success callback from the presenter; keeps the login object and forwards it to HomeActivity.
     */
    @Override
    public void login(JsonObject loginBaseBean) {
        mLoginBaseBean = loginBaseBean;
        startHome2(loginBaseBean);
    }

    @Override
    public void loginCode(String s) {

    }
}
