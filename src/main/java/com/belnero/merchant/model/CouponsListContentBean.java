/*
 * One page of coupons, with the total page count and a flag for the final page.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of /director/ticket/list.
 */
public class CouponsListContentBean implements Serializable {

    private List<CouponsBean> list;
    private int pages;
    private boolean isLastPage;

    public List<CouponsBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * This flag lets a pager stop asking for more without comparing page numbers.
     */
    public boolean isLastPage() {
        return isLastPage;
    }
}
