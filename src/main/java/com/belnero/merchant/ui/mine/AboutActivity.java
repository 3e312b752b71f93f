/*
 * Shows an about screen whose tvZhanghao text view displays the app version name from
 * Utils.getVersionName. The static startActivity helper opens the screen. The content comes from
 * activity_about, with the about string as the title. It creates a SettingPresenter, but every
 * SettingView callback in this class has an empty body, so presenter results change nothing on
 * this screen.
 */
package com.belnero.merchant.ui.mine;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.mine.presenter.SettingPresenter;
import com.belnero.merchant.ui.mine.view.SettingView;
import com.belnero.merchant.utils.Utils;

public class AboutActivity extends BaseActivity<SettingPresenter> implements SettingView {


    @BindView(R.id.tv_zhanghao_arrow)
    ImageView tvZhanghaoArrow;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.layzhanghao)
    RelativeLayout layzhanghao;

    /**
     * Needs only a Context and adds no extras, because initView reads nothing from the intent.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, AboutActivity.class);
        mContext.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setTranslucentStatus();
        // tvZhanghao must already be bound to its view when this runs, otherwise the call fails on
        // a null field.
        tvZhanghao.setText(Utils.getVersionName(this));
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public int setmContentView() {
        return R.layout.activity_about;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.about);
    }

    @Override
    protected SettingPresenter getmPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    public void updataImageSuccess(String str) {

    }

    @Override
    public void logOutOk() {

    }

    @Override
    public void updataCode(String str) {

    }

    @Override
    public void uploadImageSuccess(String str) {

    }

    @Override
    public void passwordOk() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields from the activity's view tree; each of them stays null
        // until this call.
        ButterKnife.bind(this);
    }

}
