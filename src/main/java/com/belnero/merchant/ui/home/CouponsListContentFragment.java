/*
 * Shows one coupon category as a paged list inside a CouponsListActivity tab. The category comes
 * from the "type" argument, and pages are requested through the presenter's getTicksList(category,
 * page). Results arrive in getTacksList, which replaces or appends adapter data, and failures
 * arrive in showError. PAGE_NUM and PAGES are shared by the pull-to-refresh, load-more and
 * onResume paths. A page 1 request is made on view creation, on refresh, and on resume while
 * UPDATA_FLAG is "0".
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.CouponsListContentBean;
import com.belnero.merchant.ui.BaseFragment;
import com.belnero.merchant.ui.adapter.TicketListRVAdapter;
import com.belnero.merchant.ui.home.presenter.CouponsContetnFragmentPresenter;
import com.belnero.merchant.ui.report.ReceiveListActivity;
import com.belnero.merchant.ui.report.UsedListActivity;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.view.CouponsListContentFragmentView;

import java.util.ArrayList;
import java.util.List;

/***
 * 优惠券 Vouchers
 */
public class CouponsListContentFragment extends BaseFragment<CouponsContetnFragmentPresenter> implements CouponsListContentFragmentView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_recycle_view)
    RecyclerView rvRecycleView;
    @BindView(R.id.rel_null)
    LinearLayout relNull;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    SmartRefreshLayout smartRefreshLayout;
    private SPHelper spHelper;
    private String ticket_category;  //当前页面的优惠券类型
    /**
     * The 1-based page number of the latest request. showError steps it back after a failure.
     */
    private int PAGE_NUM = 1;
    /**
     * The total page count reported by the last non-empty response. It stays 0 until then, so a
     * load-more before any data finds PAGES > PAGE_NUM false and turns load-more off.
     */
    private int PAGES = 0;
    private List<CouponsBean> couponsBeans = new ArrayList<>();
    private TicketListRVAdapter ticketListRVAdapter; //优惠券 adapter

    @Override
    protected CouponsContetnFragmentPresenter getmPresenter() {
        return new CouponsContetnFragmentPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content_list_coupons;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Steps the page back so the next load-more asks for the same page again. For example, if page
     * 3 fails, PAGE_NUM goes from 3 to 2, and the next load-more requests 3 again. Page 1 is never
     * lowered.
     */
    @Override
    public void showError(String msg) {
        if (PAGE_NUM > 1) {
            PAGE_NUM = PAGE_NUM - 1;
        }
        smartRefreshLayout.finishRefresh(1000);
    }

    //获取优惠券
    @Override
    public void getTacksList(CouponsListContentBean bean) {
        // A page 1 response replaces the adapter's data; later pages append. An empty page 1
        // shows the empty placeholder.
        if (PAGE_NUM == 1) {
            // Clearing here covers the onResume reload, which resets PAGE_NUM to 1 without
            // clearing the list itself.
            ticketListRVAdapter.datas.clear();
            ticketListRVAdapter.notifyDataSetChanged();
        }
        // A null or empty response on a later page leaves the list and the placeholder as they
        // are.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            addList(bean, bean.getList());
            relNull.setVisibility(View.GONE);
        } else if (PAGE_NUM == 1) {
            relNull.setVisibility(View.VISIBLE);
        }
        smartRefreshLayout.finishRefresh(1000);
    }

    /**
     * Must run before any response arrives, because getTacksList uses ticketListRVAdapter;
     * initViews calls it before the first request.
     */
    private void initList() {
        ticketListRVAdapter = new TicketListRVAdapter(getActivity());
        rvRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvRecycleView.setNestedScrollingEnabled(false);
        rvRecycleView.setHasFixedSize(true);
        rvRecycleView.setAdapter(ticketListRVAdapter);
        ticketListRVAdapter.setOnItemClickLitener(new TicketListRVAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, View v, int ticket_category, int state, CouponsBean item) {
                switch (v.getId()) {
                    case R.id.img_state:
                        // Category 2 (gift packs) opens ConfigPacksActivity with packs_type "add".
                        // Every other category opens AddCouponCollectionActivity with its category
                        // number.
                        if (ticket_category == 2) {
                            startActivity(new Intent(getActivity(), ConfigPacksActivity.class)
                                    .putExtra("packs_type", "add")
                                    .putExtra("CoupDetailBean", item));
                        } else {
                            startActivity(new Intent(getActivity(), AddCouponCollectionActivity.class)
                                    .putExtra("ticket_category", ticket_category)
                                    .putExtra("CoupDetailBean", item));
                        }
                        break;
                    case R.id.ll_show_content://显示详情
                        // State 3 opens RemoveShelvesActivity. Any other state opens
                        // VouchersDetailsActivity.
                        if (state == 3) {
                            startActivity(new Intent(getActivity(), RemoveShelvesActivity.class)
                                    .putExtra("ticket_category", ticket_category)
                                    .putExtra("CoupDetailBean", item));
                        } else {
                            startActivity(new Intent(getActivity(), VouchersDetailsActivity.class)
                                    .putExtra("ticket_category", ticket_category)
                                    .putExtra("CoupDetailBean", item));
                        }
                        break;
                    case R.id.tv_state: //下架
                        // Only state 3 reacts, and it also passes the list position. Clicks on
                        // items in other states do nothing.
                        if (state == 3) {
                            startActivity(new Intent(getActivity(), RemoveShelvesActivity.class)
                                    .putExtra("ticket_category", ticket_category)
                                    .putExtra("CoupDetailBean", item)
                                    .putExtra("position", position));
                        }
                        break;
                    case R.id.ll_used:
                        UsedListActivity.startActivity(getActivity(), null, item, null);
                        // Plays the PageAnimationUtil.right_left transition after the list
                        // activity is started.
                        PageAnimationUtil.right_left(getActivity());
                        break;
                    case R.id.ll_get:
                        ReceiveListActivity.startActivity(getActivity(), null, item, null);
                        PageAnimationUtil.right_left(getActivity());
                        break;
                    default:
                        break;
                }
            }


        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from BaseFragment is bound before initViews, which writes into tip and
        // tv_tip_content.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        smartRefreshLayout = view.findViewById(R.id.lay_smart);
        tip.setText("\u4f18\u60e0\u5238\u5c45\u7136\u662f\u7a7a\u7684");//优惠券
        tv_tip_content.setText("\"\u53d1\u5e03\u4e00\u4e0b\uff0c\u6551\u6551\u5403\u8d27\uff5e\"");// 发布一下吧
        // getArguments must be non-null and carry "type", as CouponsListActivity.setCouponsType
        // supplies.
        ticket_category = getArguments().getString("type");// fragment 传过来的type值
        // Opens the same "fileUser" file that CouponsListActivity reads, so onResume sees the same
        // UPDATA_FLAG.
        spHelper = new SPHelper(getActivity(), "fileUser");
        initList();
        //刷新
        addRefreshListener();
        getmPresenter().getTicksList(ticket_category, PAGE_NUM);
    }

    private void addRefreshListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page only while pages remain. With PAGES 3 and PAGE_NUM 2, it
                // requests page 3. The next load-more finds 3 > 3 false and turns load-more off.
                if (PAGES > PAGE_NUM) {
                    smartRefreshLayout.setEnableLoadMore(true);
                    PAGE_NUM = PAGE_NUM + 1;
                    getmPresenter().getTicksList(ticket_category, PAGE_NUM);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // The loading indicator is finished after a 1000 ms delay, whether or not the
                // requested page has arrived.
                smartRefreshLayout.finishLoadMore(1000);
            }
        });
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list at once and restarts at page 1. Load-more is re-enabled because
                // an earlier last page may have turned it off.
                ticketListRVAdapter.datas.clear();
                ticketListRVAdapter.notifyDataSetChanged();
                PAGE_NUM = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getmPresenter().getTicksList(ticket_category, PAGE_NUM);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 only when the "fileUser" UPDATA_FLAG is "0"; CouponsListActivity sets it
        // to "1" once every resumed tab has seen it. Load-more is re-enabled because an earlier
        // last page may have turned it off.
        String Flag = spHelper.getString(SPHelper.UPDATA_FLAG);
        // A null, empty or non-"0" flag leaves the current list untouched.
        if (Flag != null && !TextUtils.isEmpty(Flag) && Flag.equals("0")) {
            PAGE_NUM = 1;
            smartRefreshLayout.setEnableLoadMore(true);
            getmPresenter().getTicksList(ticket_category, PAGE_NUM);
        }
    }

    /**
     * The couponsBeans parameter shadows the field; items reach the adapter only through
     * addItemChange. A response marked as the last page turns load-more off even when PAGES is
     * still larger than PAGE_NUM.
     */
    private void addList(CouponsListContentBean b, List<CouponsBean> couponsBeans) {
        PAGES = b.getPages();
        ticketListRVAdapter.addItemChange(couponsBeans);
        if (b.isLastPage()) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the four bound views. A later onCreateView binds them again to the new
        // view.
        super.onDestroyView();
        unbinder.unbind();
    }
}
