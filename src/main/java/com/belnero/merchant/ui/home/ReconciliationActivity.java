/*
 * Shows one month of reconciliation figures: total transaction amount, amount received, number of
 * paying users, and a per-day list. initView asks the presenter for data with no month given.
 * getReconciliation fills the totals, the year and month labels and the list from the response.
 * Tapping the year or month opens a date picker preset to the shown month. A chosen date is cut
 * down to year and month and requested again, and the result comes back through the same callback.
 */
package com.belnero.merchant.ui.home;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;
import com.belnero.merchant.model.ReconciliationBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.ReconciliationAdapter;
import com.belnero.merchant.ui.home.presenter.ReconciliationPresenter;
import com.belnero.merchant.ui.home.view.ReconciliationView;
import com.belnero.merchant.utils.DateUtils;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.widget.CustomDatePicker;
import com.belnero.merchant.widget.MyRecyclerView;

public class ReconciliationActivity extends BaseActivity<ReconciliationPresenter> implements ReconciliationView {

    @BindView(R.id.toolbar_behavior)
    ConstraintLayout toolbarBehavior;
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.amount_value)
    TextView amountValue;
    @BindView(R.id.reality_value)
    TextView realityValue;
    @BindView(R.id.value_user_num)
    TextView valueUserNum;
    @BindView(R.id.label_user_num)
    TextView labelUserNum;
    @BindView(R.id.lable_amount)
    TextView lableAmount;
    @BindView(R.id.label_reality)
    TextView labelReality;
    @BindView(R.id.tittle_bar)
    RelativeLayout tittleBar;
    @BindView(R.id.rv_day_list)
    MyRecyclerView rvDayList;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.upRefreshLayout)
    SmartRefreshLayout upRefreshLayout;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_moth)
    TextView tvMoth;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.help)
    ImageView help;

    /**
     * Created with no data; each response passes its day list to updateChange.
     */
    private ReconciliationAdapter reconciliationAdapter;
    /**
     * Raw parts of the response's time, kept to preset the picker; they stay null until the first
     * response whose time contains a dash.
     */
    private String year;
    private String month;

    @Override
    public int setmContentView() {
        return R.layout.activity_reconciliation;
    }

    @Override
    protected ReconciliationPresenter getmPresenter() {
        return new ReconciliationPresenter(this, this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView() {
        setFullScreen(true, R.color.pop_bg);
        setTranslucentStatus();
        initAdapter();
        initDataPicker();
        getmPresenter().getReconciliation(null);
    }

    @Override
    public void getReconciliation(ReconciliationBean bean) {
        if (bean != null) {
            amountValue.setText(bean.getAmount() + "");//交易总金额
            realityValue.setText(bean.getReality() + "");//实收总金额
            valueUserNum.setText(bean.getUser_num() + "");//消费用户数

            // For example, "2019-03" splits into "2019" and "03". The year label shows 2019, and
            // the month label shows 3 because parseInt drops the leading zero, while month keeps
            // "03".
            String[] times = bean.getTime().split("-");
            Log.e("aaaaaaaaaaaaaa==", bean.getTime());
            // A time without a dash leaves the labels and the stored year and month unchanged, but
            // the totals and the list are still updated.
            if (times != null && times.length > 1) {
                tvYear.setText(times[0] + getResources().getString(R.string.year));
                tvMoth.setText(Integer.parseInt(times[1]) + getResources().getString(R.string.month));
                year = times[0];
                month = times[1];
            }
            reconciliationAdapter.updateChange(bean.getResponseList());
        }
    }

    private void initAdapter() {
        rvDayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        reconciliationAdapter = new ReconciliationAdapter(this, null);
        reconciliationAdapter.setHasStableIds(true);
        // Turning off change animations stops updated rows from cross-fading when updateChange
        // refreshes them; the adapter also reports stable ids.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvDayList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        rvDayList.setAdapter(reconciliationAdapter);
    }

    private void initDataPicker() {
        // Dates can be picked from the start of 2018 up to the moment the picker is built.
        long beginTimestamp = DateUtils.str2Long("2018-01-01", false);
        long endTimestamp = System.currentTimeMillis();

        mStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(String datetime) {
                updateData(datetime);
            }
        }, beginTimestamp, endTimestamp);
        mStartDatePicker.setCancelable(true);
        mStartDatePicker.setmCanShowMonthDay(false);
        mStartDatePicker.setScrollLoop(false);
        mStartDatePicker.setCanShowAnim(false);
    }

    /**
     * Built once in initDataPicker and reused for every tap on the year or month label.
     */
    private CustomDatePicker mStartDatePicker;

    public void updateData(String dateTime) {
        // Strings of 7 or fewer characters are ignored. For example, "2019-03-15" gives 2019 and
        // 3, so the request uses "2019-3" without the leading zero.
        if (dateTime != null && dateTime.length() > 7) {
            Integer time1 = Integer.parseInt(dateTime.substring(0, 4));
            Integer time2 = Integer.parseInt(dateTime.substring(5, 7));
            getmPresenter().getReconciliation(time1 + "-" + time2);
        }
    }

    @OnClick({R.id.back, R.id.help, R.id.tv_moth, R.id.tv_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            // Both labels open the same picker at the year and month last shown.
            case R.id.tv_moth:
            case R.id.tv_year:
                Log.e("aaaaaaaaaaaa", year + "-" + month);
                mStartDatePicker.show(year + "-" + month);
                break;
            case R.id.help://说明
                // Shows a dialog with the reconciliation title and explanation text.
                PopupwindowUtil.showDialog(getResources().getString(R.string.reconciliation_title), getResources().getString(R.string.reconciliation_desc), this);
                break;

        }
    }

    /**
     * The presenter's progress and error callbacks are empty on this screen.
     */
    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showProgressDialog() {

    }
}
