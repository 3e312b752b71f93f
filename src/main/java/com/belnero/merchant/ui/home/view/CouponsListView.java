package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.AlpyBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.PayListBean;
import com.belnero.merchant.model.PayRequestBean;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering an OnlyCouponsBean, a PayListBean of payment types, and two pay-request
 * results: a PayRequestBean for requestWxPay and an AlpyBean for requestAplyPay.
 */
public interface CouponsListView extends BaseView {
    void getCouponsOnly(OnlyCouponsBean onlyCouponsBean);

    void payTypes(PayListBean payListBean);

    void requestWxPay(PayRequestBean payRequestBean);

    void requestAplyPay(AlpyBean alpyBean);
}
