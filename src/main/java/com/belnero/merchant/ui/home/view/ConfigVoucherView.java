package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.PackSelectBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering two raw ModelResponse results, a PackSelectBean of selection data and a
 * GetUseBean of ticket detail; the first two match GenerateCouponsView's signatures.
 */
public interface ConfigVoucherView extends BaseView {
    void getConfigCoupons(ModelResponse confirmDeduction);
    void getAddNumb(ModelResponse confirmDeduction);
    void getSelectData(PackSelectBean packSelectBean);
    void getTicketDetail(GetUseBean getUseBean);
}
