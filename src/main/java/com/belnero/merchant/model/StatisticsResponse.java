package com.belnero.merchant.model;

import java.util.List;

/**
 * /director/ticket/statistics/data: a day's figures, one StatisticsBean per coupon.
 */
public class StatisticsResponse {

    private List<StatisticsBean> list;

    public List<StatisticsBean> getList() {
        return list;
    }
}
