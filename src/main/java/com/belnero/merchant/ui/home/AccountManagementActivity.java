/*
 * Shows the merchant's accounts in two lists, one for user_type 2 and one for user_type 3, and
 * reloads them from the presenter whenever the screen resumes or the user pulls to refresh. The
 * presenter calls back into getAccountUserBeanList on success. That callback splits the result
 * into the two lists and shows or hides each list with its header. On failure the presenter calls
 * showError, which stops the refresh animation and shows a toast. Tapping the create row opens
 * AddAccountActivity.
 */
package com.belnero.merchant.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.R;
import com.belnero.merchant.model.AccountUserBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.AccountUserAdapter;
import com.belnero.merchant.ui.home.presenter.AccountManagementPresenter;
import com.belnero.merchant.ui.home.view.AccountManagementView;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountManagementActivity extends BaseActivity<AccountManagementPresenter> implements AccountManagementView {


    @BindView(R.id.contract_me)
    TextView contractMe;
    @BindView(R.id.employers_sheareds_me)
    RecyclerView employersShearedsMe;
    @BindView(R.id.contract_other)
    TextView contractOther;
    @BindView(R.id.employers_sheareds_other)
    RecyclerView employersShearedsOther;
    @BindView(R.id.tv_chuangjian)
    TextView tvChuangjian;
    @BindView(R.id.tv_chuangjian_rl)
    RelativeLayout tv_chuangjian_rl;
    @BindView(R.id.upRefreshLayout)
    SmartRefreshLayout upRefreshLayout;
    /**
     * Each adapter is built over the list object below it. getAccountUserBeanList clears and
     * refills those same objects in place and then passes them to updateChange, so the lists must
     * never be reassigned.
     */
    private AccountUserAdapter dianzhangAccountUserAdapter;
    private AccountUserAdapter shouyinyuanUserAdapter;
    private List<AccountUserBean> dianzhangList = new ArrayList<>();
    private List<AccountUserBean> shouyingList = new ArrayList<>();

    /**
     * Plain launcher that puts no extras on the intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AccountManagementActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_account;
    }

    @Override
    protected AccountManagementPresenter getmPresenter() {
        // Each call builds a new presenter with this activity as both context and view. That
        // includes the calls in onResume and in the refresh listener.
        return new AccountManagementPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.zhanghaoguanli);
    }

    @Override
    public void initView() {
        // Both RecyclerViews are set up the same way: vertical, nested scrolling off and fixed
        // size, each with its own adapter.
        dianzhangAccountUserAdapter = new AccountUserAdapter(getContext(), dianzhangList);
        employersShearedsMe.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        employersShearedsMe.setNestedScrollingEnabled(false);
        employersShearedsMe.setHasFixedSize(true);
        employersShearedsMe.setAdapter(dianzhangAccountUserAdapter);
        shouyinyuanUserAdapter = new AccountUserAdapter(getContext(), shouyingList);
        employersShearedsOther.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        employersShearedsOther.setNestedScrollingEnabled(false);
        employersShearedsOther.setHasFixedSize(true);
        employersShearedsOther.setAdapter(shouyinyuanUserAdapter);
        // Pull-to-refresh shows the dialog and asks for the list again. The refresh animation is
        // finished later in getAccountUserBeanList or showError.
        upRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showProgressDialog();
                getmPresenter().listUser();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes accounts added or changed on other screens appear when
        // the user comes back here.
        getmPresenter().listUser();
    }

    @Override
    public void showProgressDialog() {
        // The null and isShowing checks make repeated calls harmless, and they do nothing before
        // the dialog exists.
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
        // upRefreshLayout is null-checked because this callback can arrive after the view bindings
        // have been cleared.
        if (upRefreshLayout != null) {
            upRefreshLayout.finishRefresh();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.showShort(msg);
    }

    /**
     * These callbacks are part of the shared view interface but have no work on this screen; only
     * the list result is handled here.
     */
    @Override
    public void getAccountUserBean(AccountUserBean accountUserBean) {

    }

    @Override
    public void accountUserBeanAdd() {

    }

    @Override
    public void accountUserBeanDelete() {

    }

    @Override
    public void accountUserBeanUpdate() {

    }

    @Override
    public void accountUserrest() {

    }


    @Override
    public void getAccountUserBeanList(List<AccountUserBean> list) {
        if (upRefreshLayout != null) {
            upRefreshLayout.finishRefresh();
        }

        // Both lists are emptied first, so a null or empty result hides both sections and their
        // headers.
        dianzhangList.clear();
        shouyingList.clear();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only user_type 2 and 3 are kept. For types [2, 3, 3, 1], the first list gets one
                // entry, the second gets two, and the type-1 entry is dropped.
                if (2 == list.get(i).getUser_type()) {
                    dianzhangList.add(list.get(i));
                } else if (3 == list.get(i).getUser_type()) {
                    shouyingList.add(list.get(i));
                }
            }
        }
        // updateChange runs only when a list has entries. When a list is empty, its RecyclerView
        // and header are set to GONE instead.
        if (dianzhangList.size() > 0) {
            employersShearedsMe.setVisibility(View.VISIBLE);
            contractMe.setVisibility(View.VISIBLE);
            dianzhangAccountUserAdapter.updateChange(dianzhangList);
        } else {
            employersShearedsMe.setVisibility(View.GONE);
            contractMe.setVisibility(View.GONE);
        }
        if (shouyingList.size() > 0) {
            employersShearedsOther.setVisibility(View.VISIBLE);
            contractOther.setVisibility(View.VISIBLE);
            shouyinyuanUserAdapter.updateChange(shouyingList);
        } else {
            employersShearedsOther.setVisibility(View.GONE);
            contractOther.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_chuangjian_rl)
    public void onViewClicked() {
        AddAccountActivity.startActivity(getContext());
        // Applies a right-to-left page transition to the AddAccountActivity launch.
        PageAnimationUtil.right_left(getContext());
    }
}
