/*
 * Collects a new store account's login name, display name, position and enabled state, and hands
 * them to AccountManagementPresenter through the title bar's right-hand button. initView wires the
 * save and cancel buttons, sets defaults and calls explainUser. getAccountUserBean then builds a
 * bottom popup whose two rows set userType. showPop does nothing until that popup exists, and
 * saving is refused until a row has been picked. The activity is the presenter's
 * AccountManagementView, and among the result callbacks only accountUserBeanAdd acts, closing the
 * screen.
 */
package com.belnero.merchant.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.AccountUserBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.AccountManagementPresenter;
import com.belnero.merchant.ui.home.view.AccountManagementView;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.utils.Utils;
import com.belnero.merchant.widget.SupportPopupWindow;

import java.util.List;

/**
 * rTitle, tv_left_title and loadingDialog are not declared here, so they come from BaseActivity.
 */
public class AddAccountActivity extends BaseActivity<AccountManagementPresenter>  implements AccountManagementView {


    @BindView(R.id.login_name)
    TextView loginName;
    @BindView(R.id.login_name_value)
    EditText loginNameValue;
    @BindView(R.id.my_nectic)
    TextView myNectic;
    @BindView(R.id.my_nectic_value)
    EditText myNecticValue;
    @BindView(R.id.store_position)
    TextView storePosition;
    @BindView(R.id.arrow_img)
    ImageView arrowImg;
    @BindView(R.id.store_position_value)
    TextView storePositionValue;
    @BindView(R.id.is_open)
    TextView isOpen;
    @BindView(R.id.check_box_is_open)
    CheckBox checkBoxIsOpen;
    @BindView(R.id.select_zhiwei)
    RelativeLayout select_zhiwei;
    /**
     * Views inside the popup layout, looked up in initPopupWindow; they stay null until a non-null
     * bean reaches getAccountUserBean.
     */
    private RelativeLayout itme1 , itme2;
    private PopupWindow popupWindow;
    private TextView tv_content , tv_content2 , rl_itme1_choice , rl_itme1_choice2;
    private ImageView close_pop;

    /**
     * Position code sent as user_type: -1 means nothing chosen yet, the first popup row sets 2 and
     * the second sets 3.
     */
    private int userType = -1 ;
    /**
     * Replaced by every call to getAccountUserBean, so it can become null again.
     */
    private AccountUserBean mAccountUserBean;

    /**
     * Starts the screen with no extras; nothing is read from the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AccountManagementPresenter getmPresenter() {
        return new AccountManagementPresenter(this, this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_add_account;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.xinjianzhanghao);
    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.baocun);
    }

    @Override
    protected String setLeftTitle() {
        return getResources().getString(R.string.cancel);
    }

    @Override
    public void initView() {
        rTitle.setTextColor(getResources().getColor(R.color.tittle));
        // The right title acts as the save button. It reads the trimmed fields into a fresh bean,
        // so blank or space-only input never reaches the bean. Example: login " ann " with an
        // empty name sets account "ann", leaves the name unset, and shows the add_acount_tip
        // toast.
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountUserBean mAccountUserBean = new AccountUserBean();
                if (!TextUtils.isEmpty(loginNameValue.getText().toString().trim())){
                    mAccountUserBean.setAccount(loginNameValue.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(myNecticValue.getText().toString().trim())){
                    mAccountUserBean.setName(myNecticValue.getText().toString().trim());
                }
                // userType is copied even while it is still -1; the check below keeps such a bean
                // from being sent.
                mAccountUserBean.setUser_type(userType);
                // Status is 1 when the enable box is checked and 0 otherwise.
                if (checkBoxIsOpen.isChecked()){
                    mAccountUserBean.setStatus(1);
                }else {
                    mAccountUserBean.setStatus(0);
                }
                // Names are checked before the position, so a form missing everything shows the
                // name tip, not the position tip.
                if (!TextUtils.isEmpty(mAccountUserBean.getAccount()) &&
                        !TextUtils.isEmpty(mAccountUserBean.getName())){
                    if (userType == -1){
                        ToastUtils.showShort(getResources().getString(R.string.chose_acount_clerck));
                    }else {
                        getmPresenter().addUser(mAccountUserBean);
                    }
                }else {
                    ToastUtils.showShort(getResources().getString(R.string.add_acount_tip));
                }
            }
        });
        storePositionValue.setTextColor(getResources().getColor(R.color.text_namal_blank));
        // The box starts checked, so a new account gets status 1 unless the user clears it.
        checkBoxIsOpen.setChecked(true);
        tv_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAccountUserBean = new AccountUserBean();
        // Until getAccountUserBean receives a non-null bean, popupWindow stays null and tapping
        // the position row does nothing.
        getmPresenter().explainUser();
    }

    @Override
    public void showProgressDialog() {
        // Both dialog methods check the dialog's state first, so repeated show or hide calls have
        // no effect.
        if(loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

    }

    @Override
    public void showError(String err) {
        // An error also closes the loading dialog; an empty message closes it without showing a
        // toast.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if(!TextUtils.isEmpty(err)){
            ToastUtils.showShort(err);
        }
    }

    @Override
    public void getAccountUserBeanList(List<AccountUserBean> mAccountUserBeanList) {

    }

    @Override
    public void getAccountUserBean(AccountUserBean mAccountUserBean) {
        this.mAccountUserBean = mAccountUserBean;
        // A null bean leaves any earlier popup in place, while each non-null bean builds a new
        // popup.
        if (this.mAccountUserBean!=null){
            initPopupWindow(this.mAccountUserBean);
        }
    }

    @Override
    public void accountUserBeanAdd() {
        // Closes the screen once the presenter reports the account as added.
        finish();
    }

    @Override
    public void accountUserBeanUpdate() {

    }

    @Override
    public void accountUserrest() {

    }

    @Override
    public void accountUserBeanDelete() {

    }

    /**
     * Builds the full-width, content-height position popup, labelling its two rows with the bean's
     * director and clerk texts. Each row click records its userType, shows its label in
     * storePositionValue, highlights itself and resets the other row, so at most one row looks
     * chosen.
     */
    private void initPopupWindow(AccountUserBean mAccountUserBean) {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_account,null);
        //新建弹出框
        popupWindow = new SupportPopupWindow(contentView);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        itme1 = contentView.findViewById(R.id.rl_itme);
        itme2 = contentView.findViewById(R.id.rl_itme2);
        tv_content = contentView.findViewById(R.id.tv_content);
        tv_content2 = contentView.findViewById(R.id.tv_content2);
        rl_itme1_choice = contentView.findViewById(R.id.rl_itme1_choice);
        rl_itme1_choice2 = contentView.findViewById(R.id.rl_itme1_choice2);
        close_pop = contentView.findViewById(R.id.close_pop);
        tv_content.setText(mAccountUserBean.getDirector());
        tv_content2.setText(mAccountUserBean.getClerk());

        // A background drawable is set so that touches outside close the popup on older Android
        // versions; focusable lets the popup take key input such as back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        itme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userType = 2;
                storePositionValue.setTextColor(getResources().getColor(R.color.text_namal));
                storePositionValue.setText(getResources().getString(R.string.dianzhang));
                itme1.setBackground(getResources().getDrawable(R.drawable.shape_shop_open_orange));
                itme2.setBackground(getResources().getDrawable(R.color.white));
                rl_itme1_choice.setVisibility(View.VISIBLE);
                rl_itme1_choice2.setVisibility(View.GONE);
            }
        });

        itme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userType = 3;
                storePositionValue.setTextColor(getResources().getColor(R.color.text_namal));
                storePositionValue.setText(getResources().getString(R.string.shouyinyuan));
                itme2.setBackground(getResources().getDrawable(R.drawable.shape_shop_open_orange));
                itme1.setBackground(getResources().getDrawable(R.color.white));
                rl_itme1_choice.setVisibility(View.GONE);
                rl_itme1_choice2.setVisibility(View.VISIBLE);
            }
        });

        close_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Every way of closing (the close icon, an outside touch or back) ends here and restores
        // the full window alpha lowered in showPop.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Utils.setBackgroundAlpha(1f,AddAccountActivity.this);
            }
        });
    }

    private void showPop() {
        if (popupWindow!=null){
            // The anchor is a newly inflated copy of the screen layout; the popup sits at the
            // bottom with zero offsets.
            View contentView = LayoutInflater.from(this).inflate(R.layout.activity_add_account,null);
            // Dims the window to half alpha while the popup shows; the dismiss listener undoes
            // this.
            Utils.setBackgroundAlpha(0.5f,AddAccountActivity.this);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM , 0 , 0);
        }
    }

    @OnClick(R.id.select_zhiwei)
    public void onViewClicked() {
        // The keyboard is hidden first so it does not cover the bottom popup.
        hideSoftKeyboard(select_zhiwei);
        showPop();
    }


    @OnClick(R.id.check_box_is_open)
    public void onClicked() {
        // Runs after the click has toggled the box, so the label follows the new state.
        if (checkBoxIsOpen.isChecked()){
            isOpen.setText(getResources().getString(R.string.qiyong));
        }else {
            isOpen.setText(getResources().getString(R.string.weiqiyong));
        }
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
        if (im.isActive()) {
            im.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
