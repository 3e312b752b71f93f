package com.belnero.merchant.model;

import java.util.List;

/**
 * Body of /director/product/productType/sort: the category ids in their new order.
 */
public class MenuClassfIclyBodyBean {

    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
