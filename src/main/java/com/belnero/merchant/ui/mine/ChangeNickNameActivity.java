/*
 * Edits the nickname passed in the "name" extra and saves it through
 * SettingPresenter.uploadUserImg, using a UserBean that holds only the new name. The input is
 * checked by a weighted length: each character in the CJK range counts 2, any other counts 1, and
 * the total must be between 4 and 12. On updataImageSuccess it sends a broadcast with
 * MineFragment's action, writes the name into the cached login user and closes.
 */
package com.belnero.merchant.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.mine.presenter.SettingPresenter;
import com.belnero.merchant.ui.mine.view.SettingView;
import com.belnero.merchant.utils.ToastUtils;

public class ChangeNickNameActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.nickName)
    EditText nickNmae;

    public static void startActivity(Context mContext, String name) {
        Intent intent = new Intent(mContext, ChangeNickNameActivity.class);
        intent.putExtra("name", name);
        mContext.startActivity(intent);
    }

    @Override
    protected SettingPresenter getmPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        nickNmae.setText(name);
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
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_change_name;
    }

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    public void updataImageSuccess(String str) {
        sendBroadcast();
        // Reads the EditText again, so the cached name is the trimmed text at success time. This
        // requires the login entity and its user to be present.
        MyApplication.getLoginEntit().getJsonObject().getUser().setName(nickNmae.getText().toString().trim());
        ToastUtils.showShort("success");
        finish();

    }

    @OnClick(R.id.save_nickname)
    public void saveNickName() {
        // Checks the raw text, so input of only spaces passes here and is then rejected by the
        // length range, since trimming leaves length 0.
        if (TextUtils.isEmpty(nickNmae.getText())) {
            ToastUtils.showShort(R.string.nicheng_tip);
        } else if (nickNameLength(nickNmae.getText().toString().trim()) >= 4 && nickNameLength(nickNmae.getText().toString().trim()) <= 12) {
            UserBean bean = new UserBean();
            bean.setName(nickNmae.getText().toString().trim());
            mPresenter.uploadUserImg(bean);
        } else {
            ToastUtils.showShort(R.string.qingshuruzifu);
        }

    }

    public int nickNameLength(String value) {
        // A null value has length 0, which the 4-to-12 rule rejects.
        if (value == null) {
            return 0;
        }
        int valueLength = 0;
        char[] name = value.toCharArray();
        for (char chinese : name) {
            if (isChinese(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }


    private void sendBroadcast() {
        Intent intent1 = new Intent();
        // The action is MineFragment's class name, so only receivers registered for that exact
        // action get this broadcast; it carries no extras.
        intent1.setAction(MineFragment.class.getName());
        sendBroadcast(intent1);

    }

    public boolean isChinese(char c) {
        // U+4E00 to U+9FA5 covers the basic CJK unified ideographs; letters, digits, punctuation
        // and other scripts fall outside the range and count 1.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    @Override
    public void updataCode(String str) {

    }

    @Override
    public void uploadImageSuccess(String str) {

    }

    @Override
    public void logOutOk() {

    }

    @Override
    public void passwordOk() {

    }
}
