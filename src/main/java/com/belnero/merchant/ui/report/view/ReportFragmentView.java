package com.belnero.merchant.ui.report.view;

import com.belnero.merchant.model.ReportBean;
import com.belnero.merchant.model.StatisticsBean;
import com.belnero.merchant.view.BaseView;

import java.util.List;

/**
 * Results of the statistics tab: the month's totals and the day's per-ticket rows.
 */
public interface ReportFragmentView extends BaseView {
    void getReportList(ReportBean data);

    void getReportDataList(List<StatisticsBean> datas);

    void getReportMouthList(StatisticsBean data);
}
