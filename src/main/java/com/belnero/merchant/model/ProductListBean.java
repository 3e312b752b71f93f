/*
 * Wraps one page of product categories; pages is the total page count the server reports with this
 * page's list.
 */
package com.belnero.merchant.model;

import java.util.List;

/**
 * One page of /director/product/product/list.
 */
public class ProductListBean {

    private List<CommodityTypeBean> list;
    private int pages;

    public List<CommodityTypeBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
