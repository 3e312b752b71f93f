package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.MenuClassificationBean;
import com.belnero.merchant.view.BaseView;

import java.util.List;

/**
 * Callbacks delivering a MenuClassificationBean list and a string after a delete; MenuShopListView
 * declares the same getDeleteSuccess.
 */
public interface MenuClassificationView extends BaseView {
    void getProductList(List<MenuClassificationBean> data);
    void getDeleteSuccess(String s);
}
