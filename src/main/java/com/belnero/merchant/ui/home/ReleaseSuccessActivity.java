/*
 * Confirmation screen whose text and image are chosen by the "success_type" extra: "releases",
 * "distribute", or anything else, with the last case meaning a deduction. Leaving by the back
 * arrow, the close button or the Back key always sends the same broadcast and then finishes. The
 * broadcast's action is HomeActivity's class name, so a receiver registered for that action hears
 * of every exit. No presenter is used.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;

/**
 * 释放成功 Activity
 */
public class ReleaseSuccessActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.release_success)
    TextView releaseSuccess;
    @BindView(R.id.btn_shut_down)
    TextView btnShutDown;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    /**
     * Title and back arrow are found by id in initView rather than bound by annotation, so the
     * binding class does not touch them.
     */
    private TextView title;
    private ImageView tv_left;

    private String success_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * title
     */
    @Override
    public String setTitle() {
        return getResources().getString(R.string.release_success);
    }

    /**
     * ContentView
     *
     * @return int
     */
    @Override
    public int setmContentView() {
        return R.layout.activity_release_success;
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_title);
        tv_left = findViewById(R.id.tv_left);
        //判断类型 为了适用于释放 派发 扣减
        success_type = getIntent().getStringExtra("success_type");
        // Any string other than the two named ones falls through to the deduction branch.
        if (success_type.equals("releases")){
            title.setText(getResources().getString(R.string.release_success));
            releaseSuccess.setText(getResources().getString(R.string.release_success));
            imgBg.setImageDrawable(getResources().getDrawable(R.mipmap.release_success));
        }else if (success_type.equals("distribute")){
            title.setText(getResources().getString(R.string.paifa));
            releaseSuccess.setText(getResources().getString(R.string.paifa));
            // The distribute case reuses the release image and differs only in its text.
            imgBg.setImageDrawable(getResources().getDrawable(R.mipmap.release_success));
        }else {
            title.setText(getResources().getString(R.string.deduct_success));
            releaseSuccess.setText(getResources().getString(R.string.deduct_success));
            imgBg.setImageDrawable(getResources().getDrawable(R.mipmap.deduction_success));
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow, the close button and the Back key all broadcast before
                // finishing, so the listener is told either way.
                sendBroadcast();
                finish();
            }
        });

    }

    @Override
    protected BasePresenter getmPresenter() {
        // Returns no presenter; nothing on this screen calls one.
        return null;
    }

    @OnClick(R.id.btn_shut_down)
    public void onViewClicked() {
        sendBroadcast();
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the finish call here is what closes the screen.
        sendBroadcast();
        finish();
    }

    /**
     * 发送广播
     */
    private void sendBroadcast() {
        Intent intent = new Intent();//创建Intent对象
        // The action is HomeActivity's fully qualified class name, so a receiver must filter on
        // that exact string to get this broadcast.
        intent.setAction(HomeActivity.class.getName());
        sendBroadcast(intent);
    }
}
