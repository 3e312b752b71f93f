/*
 * Shows the signed-in user's account, name, phone and avatar from the shared login record in
 * MyApplication, and turns taps into edit screens, an avatar change or a logout. The avatar change
 * runs through permission checks, a Matisse single-image picker, a UCrop circular crop and
 * presenter.sendP; the SettingView callbacks then write the new avatar URL into the shared user
 * and send it back to the presenter. Logout goes through a confirm dialog, and logOutOk then
 * clears stored info and opens LoginActivity. onResume rereads the shared record each time, so any
 * values changed there while another screen was on top are shown again.
 */
package com.belnero.merchant.ui.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.Constants;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.login.LoginActivity;
import com.belnero.merchant.ui.mine.presenter.SettingPresenter;
import com.belnero.merchant.ui.mine.view.SettingView;
import com.belnero.merchant.utils.CropCutUtil;
import com.belnero.merchant.utils.GlideUtils;
import com.belnero.merchant.utils.Helper.MyGlideEngine;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.face_arrow)
    ImageView faceArrow;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.updata_img)
    RelativeLayout updataImg;
    @BindView(R.id.tv_name_arrow)
    ImageView tvNameArrow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lay_name)
    RelativeLayout layName;
    @BindView(R.id.layzhanghao)
    RelativeLayout layzhanghao;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tvp_hone_arrow)
    ImageView tvpHoneArrow;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lay_phone)
    RelativeLayout layPhone;
    @BindView(R.id.tvp_password_arrow)
    ImageView tvpPasswordArrow;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.lay_password)
    RelativeLayout layPassword;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.name_user)
    TextView name_user;

    private UserBean mUserBean;
    /**
     * Passed to Matisse.forResult and matched in onActivityResult, which tells picker results
     * apart from UCrop.REQUEST_CROP results.
     */
    private static final int REQUEST_CODE_CHOOSE = 104;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // Only the status bar is set up here; the user's values are filled in by onResume.
        setTranslucentStatus();

    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.setting);
    }

    @Override
    protected SettingPresenter getmPresenter() {
        // The activity is handed over both as the Context and as the SettingView that receives the
        // result callbacks.
        return new SettingPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume instead of once, so a name or phone that was changed in the
        // shared record while a child screen was open is shown on return.
        mUserBean = MyApplication.getLoginEntit().getJsonObject().getUser();
        if (mUserBean != null) {
            tvZhanghao.setText(mUserBean.getAccount());
            tvName.setText(mUserBean.getName());
            tvPhone.setText(mUserBean.getMobile());
            if (!TextUtils.isEmpty(mUserBean.getAvatar())) {
                // A stored avatar can be an absolute URL or a bare path; a path such as "/a.png"
                // gets the fixed media host put in front of it before Glide loads it.
                if (mUserBean.getAvatar().startsWith("http")) {
                    GlideUtils.loadImageViewCircularWithBorder(this, mUserBean.getAvatar(), imgFace, 20);
                } else {
                    GlideUtils.loadImageViewCircularWithBorder(this, "http://media.shop.example" + mUserBean.getAvatar(), imgFace, 20);
                }
            }
            // The phone row is shown only for user_type 1; every other type hides it, so those
            // users cannot open UpdatePhoneActivity.
            if (1 != mUserBean.getUser_type()) {
                layPhone.setVisibility(View.GONE);
            } else {
                layPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void logOutOk() {
        // Stored login info is cleared before LoginActivity starts.
        Constants.ClearInfo();
        LoginActivity.startActivity(getContext());
        PageAnimationUtil.left_right(getContext());
    }

    @Override
    public void passwordOk() {

    }

    @Override
    public void updataCode(String code) {

    }

    @Override
    public void uploadImageSuccess(String url) {
        // A null or empty URL is ignored, and nothing is stored or sent.
        if (!TextUtils.isEmpty(url)) {
            // This local bean shadows the field and carries only the avatar, which is what goes to
            // uploadUserImg; the shared login user gets the same absolute URL, so the next
            // onResume shows it too.
            UserBean mUserBean = new UserBean();
            if (url.startsWith("http")) {
                //直接保存
                mUserBean.setAvatar(url);
                MyApplication.getLoginEntit().getJsonObject().getUser().setAvatar(url);
                GlideUtils.loadImageViewCircularWithBorder(this, url, imgFace, 20);
            } else {
                mUserBean.setAvatar("http://media.shop.example" + url);
                MyApplication.getLoginEntit().getJsonObject().getUser().setAvatar("http://media.shop.example" + url);
                GlideUtils.loadImageViewCircularWithBorder(this, "http://media.shop.example" + url, imgFace, 20);
            }
            //编辑提交
            getmPresenter().uploadUserImg(mUserBean);
        }
    }

    @Override
    public void updataImageSuccess(String url) {
        // The trimmed name and phone shown on screen are copied into the shared user before the
        // broadcast.
        MyApplication.getLoginEntit().getJsonObject().getUser().setName(tvName.getText().toString().trim());
        MyApplication.getLoginEntit().getJsonObject().getUser().setMobile(tvPhone.getText().toString().trim());
        sendBroadcast();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.img_face, R.id.lay_name, R.id.lay_phone, R.id.lay_password, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_face:
                showPopueWindow();
                break;
            case R.id.lay_name:
                // The current name is passed trimmed, so the edit screen starts from the displayed
                // value.
                ChangeNickNameActivity.startActivity(getContext(), tvName.getText().toString().trim());
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.lay_phone:
                UpdatePhoneActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.lay_password:
                ChangePasswordActivity.startActivity(getContext());
                PageAnimationUtil.right_left(getContext());
                break;
            case R.id.submit:
                //弹出提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.remind)).setMessage(getResources().getString(R.string.dialog_tips_titile))
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.submit_suer), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getmPresenter().logOut();
                            }
                        }).create().show();
                break;
        }
    }


    /**
     * Storage permission is checked first and camera permission second; when either is missing,
     * only a request is made and the picker does not open, so the user has to tap the avatar again
     * after granting.
     */
    public void showPopueWindow() {
        // 申请存储权限
        if (!XXPermissions.isHasPermission(getContext(), Permission.Group.STORAGE)) {
            XXPermissions.with(getContext())
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {

                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When the request is denied, a short toast is the only response.
                            ToastUtils.showShort(getResources().getString(R.string.app_jujue_quanxian));
                        }
                    });
        } else {
            // 申请摄像头权限
            if (!XXPermissions.isHasPermission(getContext(), Manifest.permission.CAMERA)) {
                XXPermissions.with(getContext())
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {

                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.showShort(getResources().getString(R.string.app_jujue_quanxian));
                            }
                        });
            } else {
                // Allows one image at a time and shows a camera option; photos taken with it go
                // through the FileProvider authority given to CaptureStrategy.
                Matisse.from(getContext())
                        .choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.belnero.merchant.fileprovider"))
                        .imageEngine(new MyGlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // Both branches need RESULT_OK; a cancelled picker or crop does nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                List<String> mSelected = Matisse.obtainPathResult(intent);
                if (mSelected != null && mSelected.size() > 0) {
                    // Only the first selected path is used, which matches maxSelectable(1).
                    File file = new File(mSelected.get(0));
                    // The file is wrapped in a content Uri under CropCutUtil.PROVIDER before it is
                    // passed to the crop screen.
                    Uri sourceUri = FileProvider.getUriForFile(this, CropCutUtil.PROVIDER, file);
                    CropCutUtil.startCropCircle(this, sourceUri);
                } else {
                    Toast.makeText(this, getString(R.string.toast_cannot_retrieve_selected_image), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A null crop output is skipped with no message.
                final Uri resultUri = UCrop.getOutput(intent);
                if (resultUri != null) {
                    try {
                        // The cropped file's path and the user id loaded in onResume go to the
                        // presenter; any exception is shown as a long toast instead of being
                        // thrown.
                        mPresenter.sendP(this, resultUri.getPath(), mUserBean.getId());
                    } catch (Exception e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // Checked apart from the RESULT_OK block, because a failed crop returns UCrop.RESULT_ERROR
        // instead.
        if (resultCode == UCrop.RESULT_ERROR) {
            CropCutUtil.handleCropError(intent, this);
        }
    }

    private void sendBroadcast() {
        Intent intent = new Intent();
        // The action is MineFragment's class name, so only a receiver registered for that exact
        // string will get it.
        intent.setAction(MineFragment.class.getName());
        sendBroadcast(intent);
    }

}
