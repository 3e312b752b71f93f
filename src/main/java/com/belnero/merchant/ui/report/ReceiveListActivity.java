/*
 * Shows one ticket's received records as a paged list with pull-to-refresh and load-more.
 * startActivity packs a CouponsBean or StatisticsBean and a time string into the Intent. initView
 * reads them back, derives the ticket category and id, styles the header, and requests page 1 from
 * ReceivedPresenter. Refresh and load-more change PAGE_NUM before each request. The replies in
 * getReceived and showError keep that page, adopt the page number the response reports, or step it
 * back. The adapter holds the rows: page 1 replaces them and later pages append.
 */
package com.belnero.merchant.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.ReceivedBean;
import com.belnero.merchant.model.ReceivedResponse;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.model.StatisticsBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.ReceivedListAdapter;
import com.belnero.merchant.ui.report.presenter.ReceivedPresenter;
import com.belnero.merchant.ui.report.view.ReceivedView;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.view.PopupwindowDrop;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the ReceivedView whose callbacks deliver list results and errors, and as a
 * PopupwindowDrop.BackUpCallBack whose callback does nothing here.
 */
public class ReceiveListActivity extends BaseActivity<ReceivedPresenter> implements ReceivedView, PopupwindowDrop.BackUpCallBack {
    private CouponsBean mCouponsBean;
    private StatisticsBean mStatisticsBean;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_vouchers_name)
    TextView tvVouchersName;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.juan_type_img)
    ImageView juan_type_img;
    @BindView(R.id.rl_vouchers)
    RelativeLayout rlVouchers;
    @BindView(R.id.user_id_tv)
    TextView userIdTv;
    @BindView(R.id.tv_receive_time_tv)
    TextView tvReceiveTimeTv;
    @BindView(R.id.tv_receive_sum_tv)
    TextView tvReceiveSumTv;
    @BindView(R.id.receive_type_tv)
    TextView receiveTypeTv;
    @BindView(R.id.condition_tittle)
    LinearLayout conditionTittle;
    @BindView(R.id.tv_receive_list)
    RecyclerView tvReceiveList;
    @BindView(R.id.upRefreshLayout)
    SmartRefreshLayout upRefreshLayout;
    @BindView(R.id.rel_null)
    LinearLayout rel_null;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    /**
     * Ticket category picked in initView; it alone selects the header styling in bundviwe.
     */
    private int ticket_type;
    /**
     * Ticket id sent with every list request; it stays 0 if neither bean arrives in the Intent.
     */
    private long merchant_ticket_id;
    /**
     * Backing list handed to the adapter when the adapter is built.
     */
    private List<ReceivedBean> date = new ArrayList<>();
    /**
     * One-based page of the latest request: refresh resets it to 1, load-more adds 1, and
     * showError or an empty later page steps it back by one.
     */
    private int PAGE_NUM = 1;
    /**
     * Number of rows asked for in each request.
     */
    private int SIZE = 10;
    private ReceivedListAdapter mReceivedListAdapter;
    /**
     * Time string from the Intent, passed unchanged to every request.
     */
    private String time;

    /**
     * Both beans travel as Serializable extras under the keys initView reads back. Either may be
     * null, and the coupon bean wins when both are set.
     */
    public static void startActivity(Context mContext, StatisticsBean item, CouponsBean mCouponsBean, String time) {
        Intent intent = new Intent(mContext, ReceiveListActivity.class);
        intent.putExtra("mStatisticsBean", item);
        intent.putExtra("mCouponsBean", mCouponsBean);
        intent.putExtra("time", time);
        mContext.startActivity(intent);
    }

    /**
     * Each call builds a fresh ReceivedPresenter and passes this activity for both constructor
     * arguments.
     */
    @Override
    protected ReceivedPresenter getmPresenter() {
        return new ReceivedPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.receive_list);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_receive_list;
    }

    @Override
    public void initView() {
        tv_tip_content.setVisibility(View.GONE);
        mStatisticsBean = (StatisticsBean) getIntent().getSerializableExtra("mStatisticsBean");
        mCouponsBean = (CouponsBean) getIntent().getSerializableExtra("mCouponsBean");
        time = getIntent().getStringExtra("time");
        // A coupon bean takes precedence over a statistics bean, and the two expose the ticket id
        // through different getters (getId versus getTicket_id).
        if (mCouponsBean != null) {
            ticket_type = mCouponsBean.getTicket_category();
            merchant_ticket_id = mCouponsBean.getId();
        } else if (mStatisticsBean != null) {
            ticket_type = mStatisticsBean.getTicket_category();
            merchant_ticket_id = mStatisticsBean.getTicket_id();
        }
        bundviwe(ticket_type);
        tvReceiveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mReceivedListAdapter = new ReceivedListAdapter(this, date);
        mReceivedListAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) tvReceiveList.getItemAnimator()).setSupportsChangeAnimations(false);
        tvReceiveList.setAdapter(mReceivedListAdapter);
        // First load, for page 1; the leading 2 goes to the presenter as is, as in the refresh and
        // load-more requests.
        getmPresenter().reveiveList(2, merchant_ticket_id, time, PAGE_NUM, SIZE);
        upRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so getReceived replaces the rows instead of
                // appending.
                PAGE_NUM = 1;
                getmPresenter().reveiveList(2, merchant_ticket_id, time, PAGE_NUM, SIZE);
            }
        });
        upRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, showError lowers it
                // again, e.g. 3 back to 2, so the same page is retried.
                PAGE_NUM = PAGE_NUM + 1;
                getmPresenter().reveiveList(2, merchant_ticket_id, time, PAGE_NUM, SIZE);

            }
        });
        // Merchant type 2 gets the entertainment header image, and every other type gets the food
        // image.
        if (MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_type() == 2) {
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.entertainment_write_bg));
        } else {
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.food_white_bg_pic));
        }
    }

    /**
     * Sets the header background, badge, icon and label for categories 1 to 6. Any other value
     * matches no case and keeps the layout's defaults, but the ticket name is still set.
     */
    private void bundviwe(int ticket_type) {
        switch (ticket_type) {
            case 1:
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_yellow));
                juan_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.yelloe_vouchers_pic));
                img_icon.setImageDrawable(getResources().getDrawable(R.mipmap.vouchers_little));
                tvMerchantName.setText(getResources().getString(R.string.vouchers));
                break;
            case 2:
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_org));
                juan_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.vouchers_p_pic));
                img_icon.setImageDrawable(getResources().getDrawable(R.mipmap.package_little));
                tvMerchantName.setText(getResources().getString(R.string.packs));
                break;
            case 3:
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_blue));
                juan_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.blue_vouchers_pic));
                img_icon.setImageDrawable(getResources().getDrawable(R.mipmap.full_reduction_little));
                tvMerchantName.setText(getResources().getString(R.string.full_jian));
                break;
            case 4:
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_red));
                juan_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.origin_vouchers_pic));
                img_icon.setImageDrawable(getResources().getDrawable(R.mipmap.sale_little));
                tvMerchantName.setText(getResources().getString(R.string.zhekou));
                break;
            case 5:
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_green));
                juan_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.green_new_person));
                img_icon.setImageDrawable(getResources().getDrawable(R.mipmap.new_little));
                tvMerchantName.setText(getResources().getString(R.string.new_person));
                break;
            case 6:
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_green80));
                juan_type_img.setImageDrawable(getResources().getDrawable(R.mipmap.free_che));
                img_icon.setImageDrawable(getResources().getDrawable(R.mipmap.free_little));
                tvMerchantName.setText(getResources().getString(R.string.mian_dan));
                break;
        }
        setTicketName(ticket_type);
    }

    /**
     * Popup selections have no effect on this screen.
     */
    @Override
    public void callbackPop(TextView mTextView, List<SelectEntity> mDate, int postion) {

    }

    /**
     * Shows the inherited loadingDialog only if it exists and is hidden, so repeated calls don't
     * stack.
     */
    @Override
    public void showProgressDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Dismisses the dialog only if it exists and is showing.
     */
    @Override
    public void hideProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Closes the dialog itself instead of relying on hideProgressDialog being called.
     */
    @Override
    public void showError(String errorMsg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Both indicators are finished because either refresh or load-more may have started the
        // failed request.
        upRefreshLayout.finishRefresh();
        upRefreshLayout.finishLoadMore();
        // Undoes the load-more increment so the next load-more asks for the same page. Page 1 is
        // never lowered.
        if (PAGE_NUM > 1) {
            PAGE_NUM--;
        }
        ToastUtils.showShort(errorMsg);
    }

    /**
     * Takes the name from the coupon bean when present, otherwise from the statistics bean,
     * matching the precedence used in initView.
     */
    private void setTicketName(int typeId) {
        if (mCouponsBean != null) {
            tvVouchersName.setText(mCouponsBean.getTicket_name());
        } else {
            tvVouchersName.setText(mStatisticsBean.getTicket_name());
        }

    }

    /**
     * Any reply finishes both indicators first. A non-empty list hides the empty view and takes
     * the page number from the response rather than trusting the local counter.
     */
    @Override
    public void getReceived(ReceivedResponse mStatisticsResponse) {
        upRefreshLayout.finishRefresh();
        upRefreshLayout.finishLoadMore();
        if (mStatisticsResponse != null && mStatisticsResponse.getList().size() > 0) {
            rel_null.setVisibility(View.GONE);
            PAGE_NUM = mStatisticsResponse.getPageNum();
            // Page 2 or above appends to the existing rows, and page 1 replaces them. For example,
            // a refresh that returns 10 rows leaves exactly those 10.
            if (PAGE_NUM >= 2) {
                mReceivedListAdapter.addItemChange(mStatisticsResponse.getList());
            } else {
                mReceivedListAdapter.updateChange(mStatisticsResponse.getList());
            }

        } else if (PAGE_NUM == 1) {
            // An empty or null first page clears the rows and shows the empty view.
            mReceivedListAdapter.updateChange(new ArrayList<ReceivedBean>());
            rel_null.setVisibility(View.VISIBLE);
        } else {
            // Past the last page: the rows stay, and the page goes back to the last one loaded.
            PAGE_NUM--;
            // For example, with pages 1 and 2 loaded, load-more asks for 3. An empty reply sets
            // PAGE_NUM back to 2, and the layout stops offering further load-more.
            upRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
