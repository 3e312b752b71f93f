/*
 * Drives a password-reset screen: the user picks a dialling prefix from a popup, enters a phone
 * number, requests a verification code, then submits that code with a new password typed twice.
 * The phone-number length controls whether the code button is enabled. The save button is enabled
 * only while phone, prefix and both password fields are non-empty. Both buttons are restyled by
 * hand on each relevant text change. Requests go through a LoginPresenter, which answers through
 * the LoginView callbacks senCode, senCodeError and findPaw. A 60-second TimeCount locks the code
 * button after each successful send and, when it ends, re-enables it only if the number is still
 * long enough.
 */
package com.belnero.merchant.ui.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belnero.merchant.R;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.utils.DensityUtil;
import com.belnero.merchant.utils.ToastUtils;

public class FindPassActivity extends BaseActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    @BindView(R.id.edit_regis_phonenum)
    EditText phoneNum;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.edit_set_password)
    EditText password;
    @BindView(R.id.edit_code)
    EditText tvCode;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.img_pass_v)
    ImageView passV;
    @BindView(R.id.edit_set_again_password)
    EditText password_again;
    @BindView(R.id.img_pass_again_v)
    ImageView passV_again;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.set_pass_img)
    ImageView setPassImg;
    @BindView(R.id.set_pass_again_img)
    ImageView setPassAgainImg;
    @BindView(R.id.lay_all)
    RelativeLayout all_lay;
    @BindView(R.id.btn_save)
    TextView btn_save;

    /**
     * Popup with the two selectable area-code rows; created once in initPopupWindow and dismissed
     * in onDestroy if still showing.
     */
    private PopupWindow phonePop;
    /**
     * True while the first password field is masked; onViewPassWordV flips it together with the
     * eye icon and the transformation method.
     */
    private boolean isHideFirst = true;
    private boolean isHideFirstAgain = true;
    private TextView pop_phone_one;
    private TextView pop_phone_two;
    private View contentView;
    /**
     * Resend countdown; created in initView and started only from senCode.
     */
    private TimeCount timeCount;


    /**
     * Starts the screen without the phone extra, so the prefill branch in initView does not run.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FindPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected LoginPresenter getmPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void initView() {
        // The popup must be inflated before initCodeClick, which looks up its two rows inside
        // contentView.
        initPopupWindow();
        initCodeClick();
        // 60 000 ms in total with 1 000 ms ticks, so the button label counts down from about 60 in
        // one-second steps.
        timeCount = new TimeCount(60000, 1000);
        setWindowStatusBarColor(this, R.color.white);
        // Disabled until the phone field holds at least ten characters.
        tv_yzm.setClickable(false);
        // A caller may pass the number as the phone extra; the prefilled text goes through the
        // same ten-character rule as the watcher below, e.g. ten digits enable the button and nine
        // keep it grey.
        if (getIntent().hasExtra("phone")) {
            phoneNum.setText(getIntent().getStringExtra("phone"));
            if (phoneNum.getText().toString().length() >= 10) {
                tv_yzm.setClickable(true);
                tv_yzm.setTextColor(Color.parseColor("#1C1C1C"));
                tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_bg));
                isDisplaySave();
            } else {
                tv_yzm.setClickable(false);
                tv_yzm.setTextColor(Color.parseColor("#8E8E93"));
                tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
            }
        }
        // The phone field has no @OnTextChanged binding, so its watcher is added here; it restyles
        // the code button and re-checks the save button in both branches.
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() >= 10) {
                    tv_yzm.setClickable(true);
                    tv_yzm.setTextColor(Color.parseColor("#1C1C1C"));
                    tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_bg));
                    isDisplaySave();
                } else {
                    tv_yzm.setClickable(false);
                    tv_yzm.setTextColor(Color.parseColor("#8E8E93"));
                    tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
                    isDisplaySave();
                }

            }
        });
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_find_pass;
    }

    /**
     * Both popup rows share this activity's onClick, which tells them apart by view id.
     */
    private void initCodeClick() {
        pop_phone_one = contentView.findViewById(R.id.pop_phone_one);
        pop_phone_two = contentView.findViewById(R.id.pop_phone_two);
        pop_phone_one.setOnClickListener(this);
        pop_phone_two.setOnClickListener(this);
    }


    private void initPopupWindow() {
        contentView = getLayoutInflater().inflate(
                R.layout.popup_window_layout_phone, null);
        phonePop = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Touching outside the popup dismisses it.
        phonePop.setOutsideTouchable(true);
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            Rect localRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
            int heightDiff = getWindow().getDecorView().getRootView().getHeight() - localRect.bottom - DensityUtil.getVirtualBarHeigh(FindPassActivity.this);
            Log.e("dddd", "OnGlobalLayoutListener   screenHeight:" + getWindow().getDecorView().getRootView().getHeight() + "  VirtualBarHeigh:  " + DensityUtil.getVirtualBarHeigh(FindPassActivity.this) + "  bottom:  " + localRect.bottom + "  heightDifference: " + heightDiff);

            if (heightDiff <= 0) {
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(all_lay,
                        "translationY", 0);
                AnimatorSet animatorSet1 = new AnimatorSet();
                animatorSet1.setDuration(200);
                animatorSet1.playTogether(objectAnimator1);
                animatorSet1.start();
            } else {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(all_lay,
                        "translationY", -400);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(200);
                animatorSet.playTogether(objectAnimator);
                animatorSet.start();
            }

        }
    };

    @Override
    public void onClick(View view) {
        // Copies the chosen row's text into areaCode; the resulting text change fires
        // phTextChanged through the binding, which re-checks the save button.
        switch (view.getId()) {
            case R.id.pop_phone_one:
                phonePop.dismiss();
                areaCode.setText(pop_phone_one.getText().toString());
                break;
            case R.id.pop_phone_two:
                phonePop.dismiss();
                areaCode.setText(pop_phone_two.getText().toString());
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void onClickRegist(View view) {
        // Validation runs first; only a form that passes reaches the presenter.
        if (validateInfo()) {
            // The account key is the area code without its first character, a dash, then the
            // number: "+86" and "1234567890" give "86-1234567890"; the new password and the code
            // are passed as typed.
            mPresenter.findPaw(areaCode.getText().toString().substring(1) + "-" + phoneNum.getText().toString(), password.getText().toString(), tvCode.getText().toString());
        }
    }


    /**
     * Success callback from the presenter: shows a confirmation toast and closes the screen; msg
     * is not used.
     */
    @Override
    public void findPaw(String msg) {
        ToastUtils.showShort(getResources().getString(R.string.findpass_success));
        finish();
    }


    /**
     * Checks in order and reports only the first failure: the code must be exactly 4 characters,
     * the password 6 to 20 characters inclusive, and the confirmation must equal the password. For
     * example, a 4-character code with a 5-character password shows the length message and returns
     * false without checking the confirmation.
     */
    private Boolean validateInfo() {
        String msg = "";
        if (tvCode.getText().length() != 4) {
            msg = getString(R.string.input_right_code);
        } else if (password.getText().toString().length() < 6 || password.getText().toString().length() > 20) {
            msg = getResources().getString(R.string.old_pwd_length);
        } else if (!password_again.getText().toString().equals(password.getText().toString())) {
            msg = getResources().getString(R.string.pwd_tip_confirm);
        }

        // A non-empty message means a rule failed; it is shown centred and submission stops.
        if (msg != null && msg != "") {
            ToastUtils.showShort(msg, Gravity.CENTER, 0, 0);
            return false;
        }

        return true;

    }

    @Override
    public void findPawCode(String msg) {
    }

    /**
     * Called after the presenter sends a code: shows a toast, greys and disables the button, then
     * starts the countdown, whose ticks keep the button disabled.
     */
    @Override
    public void senCode(String msg) {
        ToastUtils.showShort(getResources().getString(R.string.logion_code_send));
        tv_yzm.setClickable(false);
        tv_yzm.setTextColor(Color.parseColor("#8E8E93"));
        tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
        timeCount.start();
    }


    /**
     * A send failed: shows the server message and re-enables the button at once so the user can
     * retry, with no countdown.
     */
    @Override
    public void senCodeError(String msg) {
        ToastUtils.showShort(msg);
        tv_yzm.setClickable(true);
        tv_yzm.setTextColor(Color.parseColor("#1C1C1C"));
        tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_bg));
    }

    @Override
    public void regisOk() {
    }

    @Override
    public void login(JsonObject jsonObject) {
    }

    @Override
    public void loginCode(String msg) {

    }


    /**
     * Does nothing while loadingDialog is null; hideProgressDialog also skips a dialog that is not
     * showing.
     */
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
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Rejects a blank number, or one shorter than ten characters, with a toast; both checks use
     * the trimmed text.
     */
    @OnClick(R.id.tv_yzm)
    public void onViewCode() {
        if (TextUtils.isEmpty(phoneNum.getText().toString().trim())) {
            ToastUtils.showShort(getResources().getString(R.string.logion_input_phone), Gravity.CENTER, 0, 0);
        } else if (phoneNum.getText().toString().trim().length() < 10) {
            ToastUtils.showShort(getResources().getString(R.string.logion_input_phone_lengh));
        } else {
            String code = areaCode.getText().toString();
            // Every plus sign is removed from the area code before the dash is added, so "+86" and
            // "1234567890" give "86-1234567890", the same form that onClickRegist sends.
            mPresenter.findPawCode(code.replaceAll("\\+", "") + "-" + phoneNum.getText().toString());
        }


    }

    /**
     * Toggles masking of the first password field and its eye icon, then places the cursor after
     * the last character.
     */
    @OnClick(R.id.img_pass_v)
    public void onViewPassWordV() {
        if (isHideFirst) {
            passV.setImageResource(R.mipmap.pass_vis);
            HideReturnsTransformationMethod instance = HideReturnsTransformationMethod.getInstance();
            password.setTransformationMethod(instance);
            isHideFirst = false;
        } else {
            passV.setImageResource(R.mipmap.pass_close);
            PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
            password.setTransformationMethod(instance);
            isHideFirst = true;
        }
        int index = password.getText().toString().length();
        password.setSelection(index);
    }

    /**
     * Opens or closes the area-code popup, anchored 9 px below the areaCode view.
     */
    @OnClick(R.id.area_code)
    public void onAreaCode() {
        if (phonePop.isShowing()) {
            phonePop.dismiss();
        } else {
            phonePop.showAsDropDown(areaCode, 0, 9);
        }

    }

    /**
     * Same toggle as onViewPassWordV, for the confirmation field with its own flag and icon.
     */
    @OnClick(R.id.img_pass_again_v)
    public void onAgainViewPassWordV() {
        if (isHideFirstAgain) {
            passV_again.setImageResource(R.mipmap.pass_vis);
            HideReturnsTransformationMethod instance = HideReturnsTransformationMethod.getInstance();
            password_again.setTransformationMethod(instance);
            isHideFirstAgain = false;
        } else {
            passV_again.setImageResource(R.mipmap.pass_close);
            PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
            password_again.setTransformationMethod(instance);
            isHideFirstAgain = true;
        }
        int index = password_again.getText().toString().length();
        password_again.setSelection(index);
    }

    /**
     * The prefix and both password fields re-check the save button on each change through their
     * bindings; the phone field does so from the watcher in initView.
     */
    @OnTextChanged(R.id.area_code)
    public void phTextChanged() {
        isDisplaySave();
    }

    @OnTextChanged(R.id.edit_set_password)
    public void spTextChanged() {
        isDisplaySave();
    }

    @OnTextChanged(R.id.edit_set_again_password)
    public void cpTextChanged() {
        isDisplaySave();
    }

    /**
     * Enables save only when phone, area code, password and confirmation are all non-empty; the
     * length and match rules are left to validateInfo at click time.
     */
    private void isDisplaySave() {
        if (!TextUtils.isEmpty(phoneNum.getText()) && !TextUtils.isEmpty(areaCode.getText()) && !TextUtils.isEmpty(password.getText()) && !TextUtils.isEmpty(password_again.getText())) {
            btn_save.setBackground(getResources().getDrawable(R.drawable.button_bg));
            btn_save.setTextColor(getResources().getColor(R.color.work_time_text));
            btn_save.setClickable(true);
        } else {
            btn_save.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
            btn_save.setTextColor(getResources().getColor(R.color.performance_data));
            btn_save.setClickable(false);
        }
    }

    /**
     * Inner class, so it can restyle tv_yzm and read phoneNum of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);/**//*参数依次为总时长,和计时的时间间隔*/
        }

        @Override
        public void onFinish() {/**//*计时完毕时触发*/
            // At the end, the button follows the current number length and is not simply
            // re-enabled, e.g. a number edited down to 8 characters leaves it grey.
            if (phoneNum.getText().toString().length() >= 10) {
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

        @Override
        public void onTick(long millisUntilFinished) {/**//*计时过程显示*/
            // Each tick disables the button again, because the phone watcher may have enabled it
            // during the countdown. It then shows the whole seconds left, e.g. 42 500 ms left
            // shows 42.
            tv_yzm.setClickable(false);
            tv_yzm.setText(getResources().getString(R.string.logion_surplus) + millisUntilFinished / 1000 + getResources().getString(R.string.logion_min));
            tv_yzm.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
        }
    }

    @OnClick(R.id.back)
    void onClickBack(View view) {
        finish();
    }

    /**
     * Dismisses a visible popup and cancels the timer, so onTick and onFinish stop updating the
     * views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (phonePop != null && phonePop.isShowing()) {
            phonePop.dismiss();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Colours the status bar only on API 21 and above, where setStatusBarColor needs
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; older versions are left as they are, and any exception is
     * printed, not thrown.
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
