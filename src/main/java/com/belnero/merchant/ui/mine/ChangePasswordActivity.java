/*
 * Lets the user change the login password. savePassWord checks the three fields in turn,
 * AES-encodes the old and new passwords into an UpdataPasswordBean and passes it to
 * SettingPresenter.updatePwd. The presenter answers through the SettingView methods. When
 * passwordOk is called, the new plain password is saved in the "fileUser" preferences, a broadcast
 * goes out, a toast is shown and the screen closes.
 */
package com.belnero.merchant.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.UpdataPasswordBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.mine.presenter.SettingPresenter;
import com.belnero.merchant.ui.mine.view.SettingView;
import com.belnero.merchant.utils.AESUtils;
import com.belnero.merchant.utils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity<SettingPresenter> implements SettingView {

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.lay_old_password)
    EditText old_password;
    @BindView(R.id.lay_new_password)
    EditText new_password;
    @BindView(R.id.lay_confirm_password)
    EditText confirm_password;
    @BindView(R.id.tittle_tv)
    TextView tittlTv;

    @Override
    protected SettingPresenter getmPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    public String setTitle() {
        // The title here is empty because initView puts the visible heading on tittlTv.
        return "";
    }

    @Override
    public int setmContentView() {

        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {

        tittlTv.setText(getString(R.string.notify_password));
    }

    /**
     * The first failing check shows its toast and stops, so only one message appears per tap.
     * Lengths count characters from 6 to 20 inclusive, so "abc12" (5) is rejected and "abc123"
     * passes.
     */
    @OnClick(R.id.save_password)
    public void savePassWord() {
        if (TextUtils.isEmpty(old_password.getText())) {
            ToastUtils.showShort(getResources().getString(R.string.input_old_pwd));
        } else if (old_password.getText().length() < 6 || old_password.getText().length() > 20) {
            ToastUtils.showShort(getResources().getString(R.string.old_pwd_length));
        } else if (TextUtils.isEmpty(new_password.getText())) {
            ToastUtils.showShort(getResources().getString(R.string.input_new_pwd));
        } else if (new_password.getText().length() < 6 || new_password.getText().length() > 20) {
            ToastUtils.showShort(getResources().getString(R.string.old_pwd_length));
        } else if (!new_password.getText().toString().equals(confirm_password.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.pwd_tip_confirm));
        } else {
            // Only the two encoded values go into the bean; the confirmation text is never sent.
            UpdataPasswordBean updataPasswordBean = new UpdataPasswordBean();
            updataPasswordBean.setOldPwd(AESUtils.AESEncode(old_password.getText().toString()));
            updataPasswordBean.setPassword(AESUtils.AESEncode(new_password.getText().toString()));
            mPresenter.updatePwd(updataPasswordBean);
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog may be null, so it is shown only when one exists.
        if (loadingDialog != null)
            loadingDialog.show();
    }


    @Override
    public void hideProgressDialog() {
        // Dismissing only while it is showing avoids dismissing a dialog that is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void logOutOk() {

    }

    @Override
    public void passwordOk() {
        // The next start and token renewals log in with the new password.
        new SPHelper(this, "fileUser").putValues(new SPHelper.ContentValue("passWord", new_password.getText().toString()));
        // This calls the private no-argument helper below, not Context.sendBroadcast.
        sendBroadcast();
        ToastUtils.showShort(getResources().getString(R.string.updata_password));
        // The new password is read from the field before finish closes the screen.
        finish();
    }

    private void sendBroadcast(){
        Intent intent = new Intent();
        // The action is MineFragment's class name, so the broadcast reaches whatever receiver is
        // registered for that action string.
        intent.setAction(MineFragment.class.getName());
        sendBroadcast(intent);
    }

    /**
     * The image and code callbacks in SettingView are left empty on this screen.
     */
    @Override
    public void uploadImageSuccess(String path) {

    }

    @Override
    public void updataCode(String imgUrl) {

    }

    @Override
    public void updataImageSuccess(String imgUrl) {

    }
}
