/*
 * Shows one account passed in under the intent extra "result". From here the user can switch its
 * status, change its user_type through a bottom popup, reset it or delete it. Every change is
 * applied to the local bean first and then sent through the presenter; results come back through
 * the view callbacks. The popup is built only after explainUser's details arrive in
 * getAccountUserBean, and until then showPop does nothing. A successful delete finishes the
 * activity, so the list screen reloads in its onResume.
 */
package com.belnero.merchant.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class AccountUpdataActivity extends BaseActivity<AccountManagementPresenter> implements AccountManagementView {

    @BindView(R.id.login_name)
    TextView loginName;
    @BindView(R.id.login_name_value)
    TextView loginNameValue;
    @BindView(R.id.my_nectic)
    TextView myNectic;
    @BindView(R.id.my_nectic_value)
    TextView myNecticValue;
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
    @BindView(R.id.chongzhimima)
    TextView chongzhimima;
    @BindView(R.id.morenmima)
    TextView morenmima;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    /**
     * The bean read from the intent. The checkbox and the popup change it in place, and the whole
     * bean is then sent to updataUser.
     */
    private AccountUserBean mAccountUserBean;
    /**
     * These popup fields are all reassigned each time initPopupWindow runs.
     */
    private PopupWindow popupWindow;
    private TextView tv_content;
    private ImageView close_pop;
    private RelativeLayout itme1;
    private RelativeLayout itme2;
    private TextView tv_content2;
    private TextView rl_itme1_choice;
    private TextView rl_itme1_choice2;

    /**
     * The bean is stored under "result" and read back in initView with getSerializableExtra.
     */
    public static void startActivity(Context context, AccountUserBean result) {
        Intent intent = new Intent(context, AccountUpdataActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_account_updata;
    }

    @Override
    protected AccountManagementPresenter getmPresenter() {
        return new AccountManagementPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.zhanghaoxinxi);
    }

    @Override
    public void initView() {
        // If the extra is absent, the views keep their layout text, but the details request below
        // still runs.
        mAccountUserBean = (AccountUserBean) getIntent().getSerializableExtra("result");
        if (null != mAccountUserBean) {
            loginNameValue.setText(mAccountUserBean.getAccount());
            myNecticValue.setText(mAccountUserBean.getName());
            // Only user_type 2 and 3 set the label. Any other value leaves the layout's text.
            if (2 == mAccountUserBean.getUser_type()){
                storePositionValue.setText(getResources().getString(R.string.dianzhang));
            }
            if (3 == mAccountUserBean.getUser_type()){
                storePositionValue.setText(getResources().getString(R.string.shouyinyuan));
            }
            // Status 1 means checked. Any other value, such as 0, means unchecked.
            if (1 == mAccountUserBean.getStatus()) {
                checkBoxIsOpen.setChecked(true);
                chongzhimima.setText(getResources().getString(R.string.qiyong));
            } else {
                checkBoxIsOpen.setChecked(false);
                chongzhimima.setText(getResources().getString(R.string.weiqiyong));
            }
        }
        // The reply arrives in getAccountUserBean, which builds the role popup.
        getmPresenter().explainUser();
    }

    @Override
    public void showProgressDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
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
    public void showError(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Empty or null messages dismiss the dialog without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getAccountUserBean(AccountUserBean accountUserBean) {
        // A null reply leaves popupWindow unchanged, so before the first successful reply showPop
        // does nothing.
        if (null != accountUserBean) {
            initPopupWindow(accountUserBean);
        }
    }

    @Override
    public void accountUserBeanAdd() {

    }

    @Override
    public void accountUserBeanDelete() {
        // Closing here returns to the list screen, whose onResume fetches the list again.
        finish();
    }

    @Override
    public void accountUserBeanUpdate() {
        ToastUtils.showShort("success");
    }

    @Override
    public void accountUserrest() {
        ToastUtils.showShort("success");
    }

    @Override
    public void getAccountUserBeanList(List<AccountUserBean> list) {

    }

    @OnClick({R.id.store_position_value, R.id.check_box_is_open, R.id.tv_chongzhi, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A CheckBox toggles itself before its click listener runs, so isChecked already holds
            // the new state. For example, tapping an unchecked box yields status 1 and sends the
            // bean. The label and bean change before the server answers, and showError does not
            // revert them.
            case R.id.check_box_is_open:
                if (checkBoxIsOpen.isChecked()) {
                    mAccountUserBean.setStatus(1);
                    chongzhimima.setText(getResources().getString(R.string.qiyong));
                } else {
                    mAccountUserBean.setStatus(0);
                    chongzhimima.setText(getResources().getString(R.string.weiqiyong));
                }
                getmPresenter().updataUser(mAccountUserBean);
                break;
            case R.id.store_position_value:
                showPop();
                break;
            case R.id.tv_chongzhi:
                // Only the id is sent; accountUserrest shows the success toast.
                getmPresenter().resetUser(mAccountUserBean.getId());
                break;
            case R.id.delete_tv:
                // Deletion goes through a confirmation dialog first.
                if (null != mAccountUserBean) {
                    showDialog(mAccountUserBean.getId());
                }
                break;
        }
    }

    /**
     * Builds a fresh popup each time details arrive and replaces the previous one. Picking an item
     * changes user_type on the local bean and the label, and sends the bean through updataUser.
     */
    private void initPopupWindow(AccountUserBean accountUserBean) {
        // Inflated with no parent because the popup window supplies its own container.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_account, null);
        popupWindow = new SupportPopupWindow(inflate);
        popupWindow.setContentView(inflate);
        // 设置宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        itme1 = inflate.findViewById(R.id.rl_itme);
        itme2 = inflate.findViewById(R.id.rl_itme2);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_content2 = inflate.findViewById(R.id.tv_content2);
        rl_itme1_choice = inflate.findViewById(R.id.rl_itme1_choice);
        rl_itme1_choice2 = inflate.findViewById(R.id.rl_itme1_choice2);
        close_pop = inflate.findViewById(R.id.close_pop);
        // Both entries take their text from the details bean, not from the account being edited.
        tv_content.setText(accountUserBean.getDirector());
        tv_content2.setText(accountUserBean.getClerk());
        //设置PopupWindow背景是透明的
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Picking the first entry sets user_type 2, updates the label, sends the bean and
        // highlights this row with its check mark. The popup stays open until the user closes it.
        itme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storePositionValue.setText(getResources().getString(R.string.dianzhang));
                mAccountUserBean.setUser_type(2);
                getmPresenter().updataUser(mAccountUserBean);
                itme1.setBackground(getResources().getDrawable(R.drawable.shape_shop_open_orange));
                itme2.setBackground(getResources().getDrawable(R.color.white));
                rl_itme1_choice.setVisibility(View.VISIBLE);
                rl_itme1_choice2.setVisibility(View.GONE);

            }
        });
        // Same as the first entry but for user_type 3. The steps run in a different order, but the
        // end state matches.
        itme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAccountUserBean.setUser_type(3);
                getmPresenter().updataUser(mAccountUserBean);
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
        // Dismissal by any route, whether the close icon, an outside tap or back, restores the
        // window alpha that showPop lowered to 0.5.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.setBackgroundAlpha(1.0f, AccountUpdataActivity.this);
            }
        });

    }

    /**
     * Dims the window and then shows the popup at the bottom with zero offsets.
     */
    private void showPop() {
        if (null != popupWindow) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_account_updata, null);
            // 显示弹窗时调暗背景
            Utils.setBackgroundAlpha(0.5f, this);
            // 设置PopupWindow布局的父布局
            popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

        }

    }

    /**
     * Cancel only closes the dialog. Confirm sends deleteUser with the current bean's id, and
     * success arrives in accountUserBeanDelete.
     */
    private void showDialog(final long id) {
        new AlertDialog.Builder(this).setMessage("您确认要删除该账号？").
                setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getmPresenter().deleteUser(mAccountUserBean.getId());
            }
        }).create().show();
    }

}
