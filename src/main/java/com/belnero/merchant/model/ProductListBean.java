package com.belnero.merchant.model;

import java.util.List;

/**
 * One page of /director/product/product/list.
 */
public class ProductListBean {

    private List<CommodityTypeBean> list;

    public List<CommodityTypeBean> getList() {
        return list;
    }
}
