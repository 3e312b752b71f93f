/*
 * Shows the balance passed in the "balance" intent extra, plus a paged list of entries fetched
 * through BalancePresenter.getMerchantDetailsData. PAGE_NUM holds the last requested page and
 * PAGES holds the page count from the latest response. Pull-to-refresh clears the list and starts
 * again at page 1, and load-more asks for the next page while any remain. getRemainder appends
 * each page to the adapter, and on error the page counter steps back so the same page is requested
 * again.
 */
package com.belnero.merchant.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.R;
import com.belnero.merchant.model.BalanceBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.BalanceListRVAdapter;
import com.belnero.merchant.ui.mine.presenter.BalancePresenter;
import com.belnero.merchant.ui.mine.view.BalanceView;

// 账户余额总记录界面
public class BalanceSubsidiaryActivity extends BaseActivity<BalancePresenter> implements BalanceView {
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_account_balance_num)
    TextView tvAccountBalanceNum;
    @BindView(R.id.rv_account_balance)
    RecyclerView rvAccountBalance;
    @BindView(R.id.lay_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Starts at 1, the first page requested. PAGES stays 0 until a response arrives, so a
     * load-more before then finds no further page and turns load-more off.
     */
    private int PAGE_NUM = 1;
    private int PAGES = 0;

    @Override
    public int setmContentView() {
        return R.layout.activity_balance_subsidiary;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.balance);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMsg) {
        // Ends any running refresh after 1000 ms and undoes the last increment. If page 3 fails,
        // PAGE_NUM drops to 2, so the next load-more asks for page 3 again; it never goes below 1.
        smartRefreshLayout.finishRefresh(1000);
        if (PAGE_NUM > 1) {
            PAGE_NUM -= 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BalancePresenter getmPresenter() {
        return new BalancePresenter(this, this);
    }

    private BalanceListRVAdapter adapter;

    @Override
    public void initView() {
        // 获取账户余额
        tvAccountBalanceNum.setText(getIntent().getStringExtra("balance"));
        initLogListView();
        addRefreshListener();
        // 获取账户明细流水
        getmPresenter().getMerchantDetailsData(PAGE_NUM);

    }

    private void initLogListView() {
        rvAccountBalance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAccountBalance.setNestedScrollingEnabled(false);
        rvAccountBalance.setHasFixedSize(true);
        // The cast below assumes the default item animator, a SimpleItemAnimator; turning off
        // change animations stops updated rows from cross-fading.
        adapter = new BalanceListRVAdapter(this);
        ((SimpleItemAnimator) rvAccountBalance.getItemAnimator()).setSupportsChangeAnimations(false);
        rvAccountBalance.setAdapter(adapter);

    }

    private void addRefreshListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page while pages remain after the current one.
                // Otherwise load-more is turned off until a response turns it back on.
                if (PAGES > PAGE_NUM) {
                    smartRefreshLayout.setEnableLoadMore(true);
                    PAGE_NUM = PAGE_NUM + 1;
                    getmPresenter().getMerchantDetailsData(PAGE_NUM);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                smartRefreshLayout.finishLoadMore(1000);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the shown items before asking for page 1, so the fresh first page
                // replaces the old list instead of being appended after it.
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                PAGE_NUM = 1;
                getmPresenter().getMerchantDetailsData(PAGE_NUM);
            }
        });
    }

    @Override
    public void getRemainder(BalanceBean balanceBean) {
        // A null bean or list leaves PAGES and the adapter unchanged, but the refresh below is
        // still finished.
        if (balanceBean != null && balanceBean.getList() != null) {
            this.PAGES = balanceBean.getPages();
            adapter.addItemChange(balanceBean.getList());
            // Turns load-more back on whenever the reported page count is at least the reported
            // page number. For example, 5 pages at page 2 gives 5 >= 2, which re-enables it after
            // the last-page branch had disabled it.
            if (PAGES >= balanceBean.getPageNum()) {
                smartRefreshLayout.setEnableLoadMore(true);
            }
        }
        smartRefreshLayout.finishRefresh(1000);
    }
}
