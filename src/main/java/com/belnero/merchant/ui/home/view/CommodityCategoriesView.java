package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.model.ProductListBean;
import com.belnero.merchant.view.BaseView;

import java.util.List;

/**
 * Callbacks delivering a CommodityTypeBean list and a ProductListBean, so one screen can receive
 * both categories and products.
 */
public interface CommodityCategoriesView extends BaseView {
    void getCommodityCategories(List<CommodityTypeBean> data);
    void getProductList(ProductListBean productListBean);
}
