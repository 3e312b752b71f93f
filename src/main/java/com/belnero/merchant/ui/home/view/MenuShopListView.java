package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.ProductListBean;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering a ProductListBean, rather than a list, and a string through
 * getDeleteSuccess.
 */
public interface MenuShopListView extends BaseView {
    void getProductList(ProductListBean data);
    void getDeleteSuccess(String s);
}
