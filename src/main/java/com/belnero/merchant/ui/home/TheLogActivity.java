/*
 * Shows a paged log list in a RecyclerView inside a SmartRefreshLayout, asking
 * CouponsListPresenter for pages and getting them back through the LogListView callbacks. initView
 * sets up the refresh listeners and the list, then asks for page 1. Pull-to-refresh empties the
 * adapter and starts again at page 1, and load-more moves PAGE_NUM forward only while the last
 * reported page count is larger. getLogList appends each page and records the page count, and
 * showError moves PAGE_NUM back so a failed page can be asked for again.
 */
package com.belnero.merchant.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.R;
import com.belnero.merchant.model.LogBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.LogListRVAdapter;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.view.LogListView;

public class TheLogActivity extends BaseActivity<CouponsListPresenter> implements LogListView {

    @BindView(R.id.rv_recycle_view)
    RecyclerView rvRecycleView;
    @BindView(R.id.lay_smart)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page number last requested; it starts at 1 and goes back to 1 on each refresh.
     */
    private int PAGE_NUM = 1;
    private int PAGE_SIZE = 10;
    /**
     * Total page count from the latest getLogList response. It is 0 until the first response, so a
     * load-more before then takes the else branch and turns load-more off.
     */
    private int PAGES = 0;
    private LogListRVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_the_log;
    }

    @Override
    protected CouponsListPresenter getmPresenter() {
        return new CouponsListPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.the_log);
    }

    @Override
    public void initView() {
        addRefreshListener();
        initLogListView();
        // getmPresenter() returns a new CouponsListPresenter bound to this activity on each call,
        // here and in both listeners.
        getmPresenter().getLogList(PAGE_NUM);
    }

    private void initLogListView() {
        rvRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecycleView.setNestedScrollingEnabled(false);
        rvRecycleView.setHasFixedSize(true);
        adapter = new LogListRVAdapter(this);
        ((SimpleItemAnimator) rvRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        rvRecycleView.setAdapter(adapter);
    }

    /**
     * 增加刷新的监听
     */
    private void addRefreshListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // A next page is requested only while the reported page count exceeds the
                // current page. Otherwise load-more is switched off.
                if (PAGES > PAGE_NUM) {
                    smartRefreshLayout.setEnableLoadMore(true);
                    PAGE_NUM += 1;
                    getmPresenter().getLogList(PAGE_NUM);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // Closes the footer after 1000 ms whichever branch ran; the page itself comes
                // later through getLogList.
                smartRefreshLayout.finishLoadMore(1000);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshL) {
                // Empties adapter.datas and redraws before PAGE_NUM is reset and page 1 is asked
                // for again.
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                PAGE_NUM = 1;
                getmPresenter().getLogList(PAGE_NUM);
            }
        });
    }


    @Override
    public void getLogList(LogBean model) {
        // A null model or a null list leaves PAGES and the adapter unchanged, but the refresh
        // header is still closed below.
        if (model != null && model.getList() != null) {
            PAGES = model.getPages();
            adapter.addItemChange(model.getList());
            // Compares the total page count with the page number the response reports. For
            // example, pages 3 and pageNum 2 keep load-more on; the footer switches to
            // no-more-data only when pageNum exceeds pages.
            if (PAGES >= model.getPageNum()) {
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        smartRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void showError(String msg) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again,
        // and never goes below page 1. For example, if page 3 fails, PAGE_NUM drops to 2 and the
        // next load-more requests 3.
        if (PAGE_NUM > 1) {
            PAGE_NUM -= 1;
        }
        // Both animations are closed because the failed call may have come from either a refresh
        // or a load-more.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
