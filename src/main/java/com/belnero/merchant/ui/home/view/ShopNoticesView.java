package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks matching MerchantActivityView's list, save and delete methods for
 * MerchantActivityInfo, without its picture callbacks.
 */
public interface ShopNoticesView extends BaseView {
    void getSLimit(ListResponse<MerchantActivityInfo> s);
    void SaveSuccess(String s);
    void DeleteSuccess(String s);
}
