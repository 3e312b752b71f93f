/*
 * Shows the merchant's service-charge records as a paged list. Page 1 reloads on every resume and
 * on each pull-down, while pulling up asks the presenter for the next page. getServerRecord
 * appends each returned page to the adapter and stores the server's page total, which onLoadMore
 * compares with PAGE_NUM. showError rolls PAGE_NUM back so a failed page is asked for again.
 */
package com.belnero.merchant.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.ServerRecordBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.ServerRecordListRVAdapter;
import com.belnero.merchant.ui.mine.presenter.ServerRecordPresenter;
import com.belnero.merchant.ui.mine.view.ServerRecordView;

import java.util.List;

/**
 * 服务费记录
 */
public class ServiceChargeRecordActivity extends BaseActivity<ServerRecordPresenter> implements ServerRecordView {

    @BindView(R.id.rv_server_record)
    RecyclerView rvServerRecord;
    @BindView(R.id.lay_smart)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The page most recently requested, starting at 1; only resume or refresh resets it.
     */
    private int PAGE_NUM = 1;
    /**
     * Total page count reported by the server; 0 until the first response, so load-more fetches
     * nothing before that.
     */
    private int PAGES = 0;
    private ServerRecordListRVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ServerRecordPresenter getmPresenter() {
        return new ServerRecordPresenter(this, this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_service_charge_record;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.server_recond);
    }

    /**
     * initLogListView must run before onResume, which clears the adapter it creates.
     */
    @Override
    public void initView() {
        initLogListView();
        addRefreshListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes back to the foreground.
        adapter.datas.clear();
        adapter.notifyDataSetChanged();
        PAGE_NUM = 1;
        getmPresenter().getMerchantDetailsData(PAGE_NUM);
    }

    private void initLogListView() {
        rvServerRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvServerRecord.setNestedScrollingEnabled(false);
        rvServerRecord.setHasFixedSize(true);
        adapter = new ServerRecordListRVAdapter(this);
        ((SimpleItemAnimator) rvServerRecord.getItemAnimator()).setSupportsChangeAnimations(false);
        rvServerRecord.setAdapter(adapter);
        // Opens a different detail screen depending on the ticket category and passes the clicked
        // record as "serverBean". The row is then painted white.
        adapter.setOnItemClickLitener(new ServerRecordListRVAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, int type, List<CouponsBean> list) {
                if (list.get(position).getTicket_category() == 1) { // 1 => 服务费    2=>红包
                    startActivity(new Intent(ServiceChargeRecordActivity.this, WaitingPayDetailsActivity.class).putExtra("serverBean",list.get(position)));

                } else {
                    startActivity(new Intent(ServiceChargeRecordActivity.this, WaitingPayPacksActivity.class).putExtra("serverBean",list.get(position)));
                }
                view.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

    }

    private void addRefreshListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Fetches the next page while PAGE_NUM is below the server's page total.
                // After that, load-more is switched off.
                if (PAGES > PAGE_NUM) {
                    smartRefreshLayout.setEnableLoadMore(true);
                    PAGE_NUM += 1;
                    getmPresenter().getMerchantDetailsData(PAGE_NUM);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // Closes the load-more footer after one second on both branches, whether or not a
                // request was sent.
                smartRefreshLayout.finishLoadMore(1000);
            }
        });//拉到底部

        // Clears the list before asking again for page 1, so refreshed rows are not added after
        // the old ones.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                PAGE_NUM = 1;
                getmPresenter().getMerchantDetailsData(PAGE_NUM);
            }
        });//拉到顶部
    }

    /**
     * Appends rather than replaces, so clearing on refresh or resume is what prevents duplicates.
     * With pages 3 and pageNum 1, load-more stays enabled. Later pulls request 2 and then 3, and
     * the pull after page 3 disables it, because 3 > 3 is false.
     */
    @Override
    public void getServerRecord(ServerRecordBean bean) {
        if (bean != null) {
            if (bean.getList() != null) {
                PAGES = bean.getPages();
                adapter.addItemChange(bean.getList());
                if (PAGES >= bean.getPageNum()) {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            }
        }
        smartRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Undoes a failed page step. If page 3 fails, PAGE_NUM drops back to 2, and the next pull-up
     * requests 3 again; page 1 is never decremented.
     */
    @Override
    public void showError(String message) {
        smartRefreshLayout.finishRefresh(1000);
        if (PAGE_NUM > 1) {
            PAGE_NUM -= 1;
        }
    }
}
