/*
 * Shows a paged list of records for one ticket, fetched through ReceivedPresenter and shown by
 * ReceivedListAdapter inside a SmartRefreshLayout. startActivity packs the ticket beans and a time
 * string into the Intent, and initView unpacks them, styles the header card from the ticket
 * category and requests page 1. Pull-to-refresh and load-more listeners change PAGE_NUM before
 * each request, and the ReceivedView callbacks getReceived and showError settle it afterwards, so
 * PAGE_NUM is state shared between the listeners and the callbacks. The presenter also drives the
 * loading dialog and the error toast through the same view interface.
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

public class UsedListActivity extends BaseActivity<ReceivedPresenter> implements ReceivedView, PopupwindowDrop.BackUpCallBack {
    @BindView(R.id.tv_receive_list)
    RecyclerView tvReceiveList;
    @BindView(R.id.upRefreshLayout)
    SmartRefreshLayout upRefreshLayout;
    @BindView(R.id.rel_null)
    LinearLayout rel_null;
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
    @BindView(R.id.condition_tittle)
    LinearLayout conditionTittle;
    @BindView(R.id.tv_receive_sum_tv)
    TextView tvReceiveSumTv;
    @BindView(R.id.tv_receive_time_tv)
    TextView tvReceiveTimeTv;
    @BindView(R.id.receive_type_tv)
    TextView receiveTypeTv;
    @BindView(R.id.user_id_tv)
    TextView userIdTv;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    private ReceivedListAdapter mReceivedListAdapter;
    /**
     * Backing list handed to the adapter when it is built; later updates go through the adapter's
     * updateChange and addItemChange, not through this field.
     */
    private List<ReceivedBean> date = new ArrayList<>();
    private CouponsBean mCouponsBean;
    /**
     * Page last requested or shown, starting at 1: load-more raises it, refresh resets it, a
     * non-empty response overwrites it, and a failure or an empty later page steps it back.
     */
    private int PAGE_NUM = 1;
    /**
     * Rows asked for per page, passed unchanged to every reveiveList call.
     */
    private int SIZE = 10;
    private StatisticsBean mStatisticsBean;
    /**
     * Filled from whichever bean initView finds; ticket_type and merchant_ticket_id both stay 0
     * when neither extra is present.
     */
    private int ticket_type;
    private long merchant_ticket_id;
    private String time;

    /**
     * The extra keys written here must match the ones initView reads back; initView null-checks
     * both beans, so either may be null.
     */
    public static void startActivity(Context context, StatisticsBean mStatisticsBean, CouponsBean bean,
                                     String time) {
        Intent intent = new Intent(context, UsedListActivity.class);
        intent.putExtra("mStatisticsBean", mStatisticsBean);
        intent.putExtra("mCouponsBean", bean);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected ReceivedPresenter getmPresenter() {
        // Each call builds a new presenter with this activity as both its context and its view.
        return new ReceivedPresenter(this, this);
    }


    @Override
    public String setTitle() {
        return getResources().getString(R.string.use_list);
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
        // The coupon bean takes precedence, and the statistics bean supplies the category and its
        // ticket_id only when no coupon bean was passed.
        if (mCouponsBean != null) {
            ticket_type = mCouponsBean.getTicket_category();
            merchant_ticket_id = mCouponsBean.getId();
        } else if (mStatisticsBean != null) {
            ticket_type = mStatisticsBean.getTicket_category();
            merchant_ticket_id = mStatisticsBean.getTicket_id();
        }
        // Header styling depends on ticket_type, so this must run after the extras are read.
        bundviwe(ticket_type);
        tvReceiveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mReceivedListAdapter = new ReceivedListAdapter(this, date);
        // Stable ids plus disabled change animations keep rows from cross-fading when the adapter
        // replaces data in place.
        mReceivedListAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) tvReceiveList.getItemAnimator()).setSupportsChangeAnimations(false);
        tvReceiveList.setAdapter(mReceivedListAdapter);
        // The first load always asks for page 1, because PAGE_NUM still has its initial value
        // here.
        getmPresenter().reveiveList(3, merchant_ticket_id, time, PAGE_NUM, SIZE);

        upRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getReceived replace the adapter contents instead of
                // appending to them.
                PAGE_NUM = 1;
                getmPresenter().reveiveList(3, merchant_ticket_id, time, PAGE_NUM, SIZE);
            }
        });
        upRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the next page is asked for; if that request for
                // page 3 fails, showError puts PAGE_NUM back to 2, so the next load-more asks for
                // page 3 again.
                PAGE_NUM = PAGE_NUM + 1;
                getmPresenter().reveiveList(3, merchant_ticket_id, time, PAGE_NUM, SIZE);
            }
        });
        // The logged-in user's merchant type picks one of two header background images.
        if (MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_type() == 2) {
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.entertainment_write_bg));
        } else {
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.food_white_bg_pic));
        }
    }

    /**
     * Sets the header card's background, two images and label from ticket_type; a value outside 1
     * to 6 matches no case and leaves the layout as it is, but the ticket name is still set.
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
     * Uses the same precedence as initView, taking the coupon bean's name when it exists and the
     * statistics bean's otherwise; the parameter is not read.
     */
    private void setTicketName(int ticket_type) {
        if (mCouponsBean != null
                ) {
            tvVouchersName.setText(mCouponsBean.getTicket_name());
        } else {
            tvVouchersName.setText(mStatisticsBean.getTicket_name());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public void showProgressDialog() {
        // The two checks make this a no-op when there is no dialog or it is already showing.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideProgressDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The dialog is closed here too, because a failed request does not reach
        // hideProgressDialog through this method.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        // Both spinners are finished because the failed request may have come from either gesture.
        upRefreshLayout.finishRefresh();
        upRefreshLayout.finishLoadMore();
        // Undoes the load-more increment so a retry asks for the same page; the counter never
        // drops below 1.
        if (PAGE_NUM > 1) {
            PAGE_NUM--;
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void getReceived(ReceivedResponse mReceivedResponse) {
        // Stops whichever spinner started the request before the response is looked at.
        upRefreshLayout.finishRefresh();
        upRefreshLayout.finishLoadMore();
        if (mReceivedResponse != null) {
            if (mReceivedResponse.getList().size() > 0) {
                rel_null.setVisibility(View.GONE);
                // The page number from the response replaces the local counter and decides between
                // appending and replacing: page 2 and above are appended, page 1 replaces the
                // list.
                PAGE_NUM = mReceivedResponse.getPageNum();
                if (PAGE_NUM >= 2) {
                    mReceivedListAdapter.addItemChange(mReceivedResponse.getList());
                } else {
                    mReceivedListAdapter.updateChange(mReceivedResponse.getList());
                }
            } else if (PAGE_NUM == 1) {
                // An empty first page clears the list and shows the empty view.
                mReceivedListAdapter.updateChange(new ArrayList<ReceivedBean>());
                rel_null.setVisibility(View.VISIBLE);
            } else {
                // An empty later page means the list has run out: if load-more moved PAGE_NUM from
                // 4 to 5, it goes back to 4 and load-more is marked as having no more data.
                PAGE_NUM--;
                upRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null response is handled like a failure: the page counter is rolled back and the
            // empty view is shown, but the rows already in the adapter are not cleared.
            if (PAGE_NUM > 1) {
                PAGE_NUM--;
            }
            rel_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callbackPop(TextView tv, List<SelectEntity> selectBean, int pos) {

    }
}
