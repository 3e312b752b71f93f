package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.view.BaseView;

/**
 * getShopDetails receives a single MerchantDetailsBean.
 */
public interface ShopDetailsView extends BaseView {
    void getShopDetails(MerchantDetailsBean data);
}
