package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering a GetUseBean ticket detail, a data-less confirmDeduction, and two raw
 * ModelResponse results declared as in AllCouponView.
 */
public interface GenerateCouponsView extends BaseView {
    void getTicketDetail(GetUseBean getUseBean);
    void confirmDeduction();
    void getConfigCoupons(ModelResponse confirmDeduction);
    void getAddNumb(ModelResponse confirmDeduction);
}
