/*
 * Wraps one page of service-charge records, reusing CouponsBean for each row; pageNum is this
 * page's number and pages the server's page total.
 */
package com.belnero.merchant.model;

import java.util.List;

/**
 * One page of /director/merchant/order/list, the service-charge records.
 */
public class ServerRecordBean {

    private List<CouponsBean> list;
    private int pageNum;
    private int pages;

    public List<CouponsBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
