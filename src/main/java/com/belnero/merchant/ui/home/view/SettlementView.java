package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.CouponResultBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering a UserBean, declared as in DistributeView, and a CouponResultBean through
 * getQrcodeResult.
 */
public interface SettlementView extends BaseView {
    void getdistributeInfo(UserBean userBean);
    void getQrcodeResult(CouponResultBean userBean);
}
