/*
 * Shows a statistics screen with a one-month summary and a list of per-day StatisticsBean rows.
 * Both are requested through ReportFragmentPresenter, and the results come back through the
 * ReportFragmentView callbacks below. The month and day fields hold the current selection and
 * every request reads them, so initView sets them before calling updateData. Picking a month runs
 * updateData(String), which requests both parts again and rebuilds the day picker for that month;
 * picking a day runs updateDatadate, which requests only the list. Two sortable headers switch
 * sort_tpe among four codes and request the list again, pull-to-refresh resets the selection to
 * today, and a scroll listener fades the toolbar in.
 */
package com.belnero.merchant.ui.report;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.ReportBean;
import com.belnero.merchant.model.StatisticsBean;
import com.belnero.merchant.ui.BaseFragment;
import com.belnero.merchant.ui.adapter.ReportTicketsAdapter;
import com.belnero.merchant.ui.report.presenter.ReportFragmentPresenter;
import com.belnero.merchant.ui.report.view.ReportFragmentView;
import com.belnero.merchant.utils.DateUtils;
import com.belnero.merchant.widget.CustomDataTimer;
import com.belnero.merchant.widget.CustomDatePicker;
import com.belnero.merchant.widget.MyRecyclerView;

import java.util.List;

public class ReportFragment extends BaseFragment<ReportFragmentPresenter> implements ReportFragmentView, View.OnClickListener {

    TextView tvData;
    TextView tvMoth;
    TextView data_value;
    TextView tvRecociliation;
    TextView tvRecociliationValue;
    TextView tvRecociliationAction;
    TextView recociliationActionValue;
    TextView tvUseAction;
    TextView useAllValue;
    RelativeLayout tittleBar;
    View viewLableOne;
    LinearLayout memberCardTitle;
    LinearLayout selecteData;
    TextView sorftTv;
    ImageView sorftImg;
    LinearLayout sorftTake;
    TextView usedTv;
    ImageView usedImg;
    LinearLayout used;
    LinearLayout vilidate;
    LinearLayout goldCardTitle;
    MyRecyclerView rvCashTickets;
    LinearLayout layMemberCard;
    NestedScrollView nestedScrollview;
    SmartRefreshLayout upRefreshLayout;
    Toolbar toolbarBehavior;
    TextView tvTittle;
    RelativeLayout mainLay;
    RelativeLayout selete_mounth;
    TextView tip;
    TextView tv_tip_content;
    LinearLayout rel_null;
    private List<StatisticsBean> datas;
    private ReportTicketsAdapter reportTicketsAdapter;
    private CustomDatePicker mStartDatePicker;
    private CustomDataTimer mDatePicker;
    /**
     * Sort code sent with every list request: 0 and 1 come from the sorft_take header, 2 and 3
     * from the used header; it starts at 0.
     */
    private int sort_tpe=0;
    /**
     * Year-month of the selection; onClick appends "-01" to it and updateData(String) compares it
     * with the current year-month, so it is expected to hold exactly the 7-character year-month.
     */
    private String month;
    /**
     * Selected day passed to getDataReportList and to the adapter, in the short date pattern or
     * the first 10 characters of a picked date.
     */
    private String day;
    /**
     * Toggle flags for the two sort headers; each header flips only its own flag, so returning to
     * a column continues its own ascending/descending alternation.
     */
    private boolean isUsed=false;
    private boolean isTaked=false;
    /**
     * True once a month has been picked through updateData(String); it tells onClick that
     * mDatePicker already matches the chosen month and can be shown without rebuilding.
     */
    boolean isChoice=false;
    /**
     * Stores the given name in the arguments bundle under the key "name".
     */
    public static ReportFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        ReportFragment contentFragment = new ReportFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvData = (TextView) view.findViewById(R.id.tv_data);
        tvMoth = (TextView) view.findViewById(R.id.tv_moth);
        data_value = (TextView) view.findViewById(R.id.data_value);
        tvRecociliation = (TextView) view.findViewById(R.id.tv_recociliation);
        tvRecociliationValue = (TextView) view.findViewById(R.id.tv_recociliation_value);
        tvRecociliationAction = (TextView) view.findViewById(R.id.tv_recociliation_action);
        recociliationActionValue = (TextView) view.findViewById(R.id.recociliation_action_value);
        tvUseAction = (TextView) view.findViewById(R.id.tv_use_action);
        useAllValue = (TextView) view.findViewById(R.id.use_all_value);
        tittleBar = (RelativeLayout) view.findViewById(R.id.tittle_bar);
        viewLableOne = view.findViewById(R.id.view_lable_one);
        memberCardTitle = (LinearLayout) view.findViewById(R.id.member_card_title);
        selecteData = (LinearLayout) view.findViewById(R.id.selecte_data);
        sorftTv = (TextView) view.findViewById(R.id.sorft_tv);
        sorftImg = (ImageView) view.findViewById(R.id.sorft_img);
        sorftTake = (LinearLayout) view.findViewById(R.id.sorft_take);
        usedTv = (TextView) view.findViewById(R.id.used_tv);
        usedImg = (ImageView) view.findViewById(R.id.used_img);
        used = (LinearLayout) view.findViewById(R.id.used);
        vilidate = (LinearLayout) view.findViewById(R.id.vilidate);
        goldCardTitle = (LinearLayout) view.findViewById(R.id.gold_card_title);
        rvCashTickets = (MyRecyclerView) view.findViewById(R.id.rv_cash_tickets);
        layMemberCard = (LinearLayout) view.findViewById(R.id.lay_member_card);
        nestedScrollview = (NestedScrollView) view.findViewById(R.id.nested_scrollview);
        upRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.upRefreshLayout);
        toolbarBehavior = (Toolbar) view.findViewById(R.id.toolbar_behavior);
        tvTittle = (TextView) view.findViewById(R.id.tv_tittle);
        mainLay = (RelativeLayout) view.findViewById(R.id.main_lay);
        selete_mounth = (RelativeLayout) view.findViewById(R.id.selete_mounth);
        tip= (TextView) view.findViewById(R.id.tip);
        tv_tip_content= (TextView) view.findViewById(R.id.tv_tip_content);
        rel_null= (LinearLayout) view.findViewById(R.id.rel_null);

        // Bound to the same listener as sorftTake and used; onClick tells the views apart by id.
        tv_tip_content.setVisibility(View.GONE);
        selete_mounth.setOnClickListener(this);
        selecteData.setOnClickListener(this);
        selecteData.setOnClickListener(this);
        sorftTake.setOnClickListener(this);
        used.setOnClickListener(this);
        getActivity().setTitle(getResources().getString(R.string.statistics));
        // The adapter must exist before updateData, because getReportDataList calls
        // reportTicketsAdapter.updateChange on the result.
        cashTickets();
        initDataPicker();
        toob();
        // month and day are filled with today's values before updateData, which reads both for its
        // two requests.
        month= DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH);
        day=DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN);
        updateData();
        upRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always returns to today and clears isChoice, so the next day-picker
                // tap rebuilds the picker from the current month.
                month= DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH);
                isChoice=false;
                getmPresenter().getMonthReportList(month);
                day=DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN);
                getmPresenter().getDataReportList(day, sort_tpe);
                data_value.setText(DateUtils.currentFormatDate(DateUtils.DATE_TO_MOUTH_DATA_REPORT));
            }
        });
    }

    @Override
    protected ReportFragmentPresenter getmPresenter() {
        // Each call constructs a new presenter with this fragment passed as both arguments; every
        // request in this class goes through a fresh call.
        return new ReportFragmentPresenter(this, this);
    }

    private void cashTickets() {
        rvCashTickets.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        reportTicketsAdapter = new ReportTicketsAdapter(getActivity(), datas);
        reportTicketsAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) rvCashTickets.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCashTickets.setFocusableInTouchMode(false);
        rvCashTickets.requestFocus();
        rvCashTickets.setAdapter(reportTicketsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void getReportList(ReportBean data) {
        // Only ends the pull-to-refresh spinner; the ReportBean is not read here.
        upRefreshLayout.finishRefresh();

    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {

    }

    private void initDataPicker() {
        long mnowTime = 0;
        // A zero create time means none is known, so a fixed fallback date becomes the earliest
        // selectable month.
        if (0 != MyApplication.getCreateTime()) {
            // The create timestamp is turned into a short date string and parsed back to millis,
            // which becomes the picker's lower bound; the upper bound is the current time.
            mnowTime = DateUtils.str2Long(DateUtils.timeStampToString(MyApplication.getCreateTime(), DateUtils.DATE_TO_STRING_SHORT_PATTERN), false);
        } else {
            mnowTime = DateUtils.str2Long("2019-10-01", false);
        }
        long endTime = System.currentTimeMillis();
        mStartDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(String date) {

                Log.e("dddddd", "onTimeSelected: " + date);
                // The picked month string goes through updateData(String), which needs more than 7
                // characters to act.
                updateData(date);
            }

        }, mnowTime, endTime);
        mStartDatePicker.setCancelable(true);
        mStartDatePicker.setmCanShowMonthDay(false);
        mStartDatePicker.setScrollLoop(false);
        mStartDatePicker.setCanShowAnim(false);

    }

    /**
     * dated must be "yyyy-MM-dd": the year is read from positions 0-4 and the month from 5-7. The
     * day picker spans from that date to the last day of the same month (no later than now), and
     * starts with the current time selected.
     */
    private void initDatad(String dated) {
        long start = DateUtils.str2Long(dated, false);
        // For a value such as yyyy-MM-01, substring(0, 4) gives the year and substring(5, 7) the
        // month; the month's last day is capped by the current time so the current month cannot go
        // past today.
        long endTime = Math.min(DateUtils.getLastDayOfMonth(Integer.parseInt(dated.substring(0, 4)), Integer.parseInt(dated.substring(5, 7))), System.currentTimeMillis());
        mDatePicker = new CustomDataTimer(getActivity(), new CustomDataTimer.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Picked timestamps are formatted with the short-year pattern; updateDatadate then
                // reads the month at 5-7 and the day at 8-10 from that string.
                updateDatadate(DateUtils.timeStampToString(timestamp, DateUtils.DATE_TO_STRING_SHORT_YEAR));
            }
        }, start, endTime, System.currentTimeMillis());
        mDatePicker.setSelectedTime(System.currentTimeMillis(), true);
        mDatePicker.setCancelable(true);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    public void showError(String errorMsg) {
        // Errors only stop the refresh spinner; the views keep whatever they showed before.
        upRefreshLayout.finishRefresh();
    }

    /**
     * A null or empty list shows the empty placeholder instead of rows.
     */
    @Override
    public void getReportDataList(List<StatisticsBean> datas) {
        // The adapter gets the rows together with the current day field, so day must already be
        // set when this callback runs.
        reportTicketsAdapter.updateChange(datas,day);
        if (datas != null && datas.size() > 0) {
            rel_null.setVisibility(View.GONE);
        }else{
            rel_null.setVisibility(View.VISIBLE);
        }
        // Ends the spinner whether or not rows came back.
        upRefreshLayout.finishRefresh();
    }

    /**
     * The year and month of the report are compared with the current year and month. An earlier
     * month shows its last day; otherwise today's date is shown.
     */
    @Override
    public void getReportMouthList(StatisticsBean data) {
        if (data != null) {

            // Characters 5-7 of the month string are the two-digit month, shown with the localized
            // month suffix; tvData is not changed here.
            tvMoth.setText(data.getMonth().substring(5, 7) + getResources().getString(R.string.month));
            // The month field takes the value sent back with the report, so later day-picker
            // builds use that month.
            month = data.getMonth();
            // String comparison of two year-month values matches calendar order while both are
            // zero-padded; for example month "05" sorts before "11" in the same year.
            if (data.getMonth().substring(0, 7).compareTo(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH)) < 0) {
                data_value.setText(DateUtils.getLastDayOfMonth1(Integer.parseInt(data.getMonth().substring(0, 4)), Integer.parseInt(data.getMonth().substring(5, 7))));
            } else {
                data_value.setText(DateUtils.currentFormatDate(DateUtils.DATE_TO_MOUTH_DATA_REPORT));
            }
            // Concatenating with "" passes text to setText; a bare int would be read as a string
            // resource id.
            tvRecociliationValue.setText(data.getPublish() + "");
            useAllValue.setText(data.getUse() + "");
            recociliationActionValue.setText(data.getGain() + "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    public void updateData() {
        // The month summary and the day list are two independent requests; their callbacks may
        // arrive in either order.
        getmPresenter().getMonthReportList(month);
        getmPresenter().getDataReportList(day, sort_tpe);
    }

    /**
     * 选择
     *
     * @param date
     */
    public void updateData(String date) {
        isChoice=true;
        // Strings of 7 characters or fewer are ignored, but isChoice has already been set above.
        if (date != null && date.length() > 7) {
            tvData.setText(date.substring(0, 4) + getResources().getString(R.string.year));
            tvMoth.setText(date.substring(5, 7) + getResources().getString(R.string.month));
            month = date.substring(0, 7);
            getmPresenter().getMonthReportList(month);
            // By default the day list shows the last day of the picked month.
            String data = DateUtils.getLastDayOfMonth1(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)));
            // The current month has no days past today.
            if (month.equals(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH))) {
                data = DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN);
            }
            day = data;
            data_value.setText(data);
            getmPresenter().getDataReportList(day, sort_tpe);
            // Characters 0-7 are the year, month and dash, so for example an input ending in
            // "-07-15" yields the first day of that month, which the new day picker starts from.
            initDatad(date.substring(0, 8) + "01");
        }
    }

    public void updateDatadate(String date) {
        // date must be at least 10 characters: the month is read at 5-7 and the day at 8-10, each
        // followed by its localized suffix.
        data_value.setText(date.substring(5, 7) + getResources().getString(R.string.month) + date.substring(8, 10) + getResources().getString(R.string.day));
        // Only the date part is kept for day, and the month summary is not requested again.
        day = date.substring(0, 10);
        getmPresenter().getDataReportList(day, sort_tpe);
    }

    private void toob() {
        // Starts fully transparent, the same state the listener uses at scrollY <= 0.
        toolbarBehavior.setBackgroundColor(Color.argb(0, 248, 248, 248));
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // When the view has not been laid out, toolbar height is 0, so a positive scroll
                // falls through to the last branch and the division below never sees zero.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    toolbarBehavior.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTittle.setTextColor(Color.argb(255, 255, 255, 255));

                } else if (scrollY > 0 && scrollY <= toolbarBehavior.getHeight()) {
                    // fade the toolbar in and darken the title as the content scrolls
                    float scale = (float) scrollY / toolbarBehavior.getHeight();
                    // Example with a 100 px toolbar and scrollY 25: scale 0.25 gives background
                    // alpha 63 and title gray 191; at scrollY 100 the background is opaque and the
                    // title black.
                    float alpha = (255 * scale);
                    int gray = (int) ((1 - scale) * 255);
                    tvTittle.setTextColor(Color.argb(255, gray, gray, gray));
                    toolbarBehavior.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {    //滑动到banner下面设置普通颜色
                    toolbarBehavior.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTittle.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selete_mounth: {
                // Passes the current year-month string to the month picker built in
                // initDataPicker.
                mStartDatePicker.show(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH));
            }
            break;
            case R.id.selecte_data: {
                // When a month was already picked, mDatePicker was rebuilt for it in
                // updateData(String) and is shown as is.
                if(isChoice){
                    mDatePicker.show(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH));
                }else {
                    if (!TextUtils.isEmpty(month)) {
                        // Without a picked month, the day picker is rebuilt from the first day of
                        // the month field, which refresh and the month callback keep up to date.
                        initDatad(month + "-01");
                        mDatePicker.show(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH));
                        isChoice=false;
                    }
                }
            }
            break;
            case R.id.sorft_take: {
                // The first tap sets code 0, which is also the starting value, so only the icon
                // changes for that first request.
                if (!isTaked) {
                    sorftImg.setImageDrawable(getResources().getDrawable(R.mipmap.ascending));
                    usedImg.setImageDrawable(getResources().getDrawable(R.mipmap.default_sort));
                    isTaked = true;
                    sort_tpe = 0;
                } else {
                    sort_tpe = 1;
                    isTaked = false;
                    sorftImg.setImageDrawable(getResources().getDrawable(R.mipmap.descending_order_d));
                    usedImg.setImageDrawable(getResources().getDrawable(R.mipmap.default_sort));
                }
                // Only the day list is requested again; the month summary is unaffected by
                // sorting.
                getmPresenter().getDataReportList(day, sort_tpe);
            }
            break;
            case R.id.used: {
                // Codes 2 and 3 alternate on each tap, and the other header's icon is reset to the
                // default sort image.
                if (!isUsed) {
                    sort_tpe = 2;
                    isUsed = true;
                    usedImg.setImageDrawable(getResources().getDrawable(R.mipmap.ascending));
                    sorftImg.setImageDrawable(getResources().getDrawable(R.mipmap.default_sort));
                } else {
                    sort_tpe = 3;
                    isUsed = false;
                    usedImg.setImageDrawable(getResources().getDrawable(R.mipmap.descending_order_d));
                    sorftImg.setImageDrawable(getResources().getDrawable(R.mipmap.default_sort));
                }
                getmPresenter().getDataReportList(day, sort_tpe);
            }
            break;
        }

    }
}
