package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.ShopOpenBean;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.view.BaseView;

/**
 * One callback delivering a ListResponse of ShopOpenBean entries through getSuccess.
 */
public interface ShopOpeningView extends BaseView {
    void getSuccess(ListResponse<ShopOpenBean> type);
}
