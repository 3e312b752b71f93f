package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering a ListResponse of MerchantActivityInfo, picture results keyed by an int id,
 * and strings for save and delete.
 */
public interface MerchantActivityView extends BaseView {
    void getSLimit(ListResponse<MerchantActivityInfo> s);
    void sendPic(String url, int id);
    void senPicError(int id);
    void SaveSuccess(String s);
    void DeleteSuccess(String s);
}
